/*
 * Builds and drives a column of floating buttons over an activity, inside the given FrameLayout.
 * setConfig and setKey pick the effective FabConfig for the current page key and call rebuild.
 * rebuild clears the layer, then adds a hidden column of item buttons, a menu button and an
 * optional main button, aligned to the bottom on the configured side. Sizes pass through
 * scaleByLevel, so the stored size level scales every button. handleItemClick hides the column,
 * then acts on the built-in keys publish, top, back and refresh, or passes the item to AppUi.
 */
package app.ui;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import cn.velbedex.R;

import java.util.Iterator;
import java.util.List;

import app.api.ApiClient;
import app.api.AppPrefs;
import app.model.FabConfig;
import app.model.FabPage;
import app.model.FabPub;
import app.model.NavItem;

public final class FloatingMenu {
    /**
     * Indexed by the stored fab_level, 0 to 2. Level 1 is the default and leaves sizes unchanged;
     * labels uses the same index.
     */
    public static final float[] scales = {0.8f, 1.0f, 1.25f};
    public static final String[] labels = {"小", "标准", "大"};
    public final Activity activity;
    /**
     * The item column that the menu button reveals and hide collapses. It stays null after rebuild
     * unless items exist, and hide then does nothing.
     */
    public LinearLayout menuLayout;
    /**
     * Supplies the page's publish actions: getPrimary runs on a publish item tap, and getSecondary
     * is used by findActivePopup.
     */
    public PriceSource popup;
    /**
     * The config that rebuild draws from: overrideConfig when set, otherwise baseConfig narrowed
     * to the current key by forTab.
     */
    public FabConfig config;
    public FabConfig baseConfig;
    /**
     * When set, setConfig uses it in place of the per-key config; setKey clears it on every key
     * change.
     */
    public FabConfig overrideConfig;
    public final FrameLayout layer;
    public String key;
    /**
     * True while the item column counts as open; rebuild and hide reset it.
     */
    public boolean visible;

    public FloatingMenu(Activity activity, FrameLayout frameLayout) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(activity, "act");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(frameLayout, "layer");
        this.activity = activity;
        this.layer = frameLayout;
        FabConfig fabConfig = new FabConfig();
        this.baseConfig = fabConfig;
        // Starts from a default FabConfig and an empty key until setConfig and setKey supply real
        // ones.
        this.config = fabConfig.forTab("");
        this.key = "";
    }

    /**
     * Searches depth first for the view that the top item scrolls. A hidden view ends its branch,
     * and children are visited from last to first, so the child drawn on top wins when several can
     * scroll.
     */
    public static View findScrollable(View view) {
        if (!view.isShown()) {
            return null;
        }
        if (view instanceof RecyclerView) {
            androidx.recyclerview.widget.RecyclerView.LayoutManager layoutManager = ((RecyclerView) view).getLayoutManager();
            // A RecyclerView counts only when its layout manager can scroll vertically. Otherwise
            // its children are searched like any ViewGroup.
            if (layoutManager != null && layoutManager.canScrollVertically()) {
                return view;
            }
        }
        if (view instanceof NestedScrollView) {
            return view;
        }
        if (view instanceof ScrollView) {
            return view;
        }
        if (!(view instanceof ViewGroup)) {
            return null;
        }
        ViewGroup viewGroup = (ViewGroup) view;
        int childCount = viewGroup.getChildCount();
        while (true) {
            childCount--;
            // The counter passes below 0 once every child has been tried without a match.
            if (-1 >= childCount) {
                return null;
            }
            View childAt = viewGroup.getChildAt(childCount);
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(childAt, "getChildAt(...)");
            View found = findScrollable(childAt);
            if (found != null) {
                return found;
            }
        }
    }

    public static int parseColorOr(String str, int i) {
        try {
            // Only strings of 7 or 9 characters, such as #RRGGBB or #AARRGGBB, are parsed. "red",
            // with 3 characters, gets the fallback, and a bad string of the right length throws
            // and also gets it.
            return (str.length() == 7 || str.length() == 9) ? Color.parseColor(str) : i;
        } catch (Exception unused) {
            return i;
        }
    }

    public final void setConfig(FabConfig fabConfig) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(fabConfig, "c");
        this.baseConfig = fabConfig;
        FabConfig override = this.overrideConfig;
        // An override stays in force across new base configs; only setKey drops it.
        this.config = override == null ? fabConfig.forTab(this.key) : override;
        rebuild();
    }

    /**
     * Turns a size in dp into pixels after scaling it by the stored level, rounding half up. For
     * example, 38 at level 2 gives 38 × 1.25 = 47.5; adding 0.5 and truncating gives 48, which
     * then goes through dp(48). Until AppPrefs is initialized, level 1 is used.
     */
    public final int scaleByLevel(int i) {
        boolean initialized = AppPrefs.isInitialized();
        int level = 1;
        if (initialized) {
            SharedPreferences sharedPreferences = AppPrefs.prefs;
            if (sharedPreferences == null) {
                kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("sp");
                throw null;
            }
            // A stored level out of range is clamped to 0..2, so the index into scales never
            // overflows.
            level = SqNavigation.clampInt(sharedPreferences.getInt("fab_level", 1), 0, 2);
        }
        return dp((int) ((i * scales[SqNavigation.clampInt(level, 0, 2)]) + 0.5f));
    }

    public final FrameLayout createCircleBackground(String str, int i) {
        FrameLayout frameLayout = new FrameLayout(this.activity);
        GradientDrawable gradientDrawable = new GradientDrawable();
        // Shape 1 is GradientDrawable.OVAL, so the frame is a filled circle. A config colour that
        // does not parse falls back to the fixed constant.
        gradientDrawable.setShape(1);
        gradientDrawable.setColor(parseColorOr(str, 1711276032));
        frameLayout.setBackground(gradientDrawable);
        frameLayout.setElevation(dp(6));
        // These are minimums in pixels; makeLayoutParams gives each button its actual square size.
        frameLayout.setMinimumWidth(i);
        frameLayout.setMinimumHeight(i);
        return frameLayout;
    }

    public final void hide() {
        LinearLayout linearLayout = this.menuLayout;
        if (linearLayout == null) {
            return;
        }
        // Checks the view as well as the flag, so a column that is still showing is hidden even
        // when the flag is already false.
        if (this.visible || linearLayout.getVisibility() == 0) {
            this.visible = false;
            Context ctx = this.activity;
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(ctx, "ctx");
            boolean animate = false;
            int animChoice = AppPrefs.isInitialized() ? AppPrefs.getAnimChoice() : -1;
            // a stored choice wins, otherwise the remote config decides
            if (animChoice >= 0 ? animChoice == 1 : ApiClient.getAppConfig().animOn) {
                float scale = 1.0f;
                try {
                    scale = Settings.Global.getFloat(ctx.getContentResolver(), "animator_duration_scale", 1.0f);
                } catch (Exception unused) {
                }
                // A system animator duration scale of 0.05 or less, as when animations are turned
                // off in settings, skips the animation and sets the column to GONE at once.
                if (scale > 0.05f) {
                    animate = true;
                }
            }
            if (!animate) {
                linearLayout.setVisibility(8);
            } else {
                // Fades the column out and slides it up 8dp over 120 ms. DeferredTask receives the
                // layout as the end action.
                linearLayout.animate().alpha(0.0f).translationY(-dp(8)).setDuration(120L).withEndAction(new androidx.activity.DeferredTask(this, 11, linearLayout)).start();
            }
        }
    }

    public final int dp(int i) {
        // Truncates instead of rounding: 14 at density 2.75 gives 38.5, so 38 pixels.
        return (int) (i * this.activity.getResources().getDisplayMetrics().density);
    }

    public final void setKey(String str) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(str, "key");
        // The same key returns early, so repeated calls do not rebuild the views.
        if (str.equals(this.key)) {
            return;
        }
        this.key = str;
        // A new key drops the override, so the new page gets its own per-key config.
        this.overrideConfig = null;
        this.config = this.baseConfig.forTab(str);
        rebuild();
    }

    /**
     * Returns the popup's secondary action only when no page entry matches the key or the matching
     * entry has no action. A match with an action, or a missing popup, gives null.
     */
    public final PagePublish findActivePopup() {
        Object next;
        Iterator it = this.baseConfig.pages.iterator();
        while (true) {
            if (!it.hasNext()) {
                next = null;
                break;
            }
            next = it.next();
            if (kotlin.jvm.internal.Intrinsics.areEqual(((FabPage) next).page, this.key)) {
                break;
            }
        }
        FabPage fabPage = (FabPage) next;
        if ((fabPage != null ? fabPage.action : null) == null) {
            PriceSource priceSource = this.popup;
            if (priceSource != null) {
                return priceSource.getSecondary();
            }
            return null;
        }
        return null;
    }

    public final void rebuild() {
        this.visible = false;
        FrameLayout frameLayout = this.layer;
        frameLayout.removeAllViews();
        this.menuLayout = null;
        // When the config is turned off, or on the publish page, the layer stays empty and
        // menuLayout stays null.
        if (!this.config.on || kotlin.jvm.internal.Intrinsics.areEqual(this.key, "publish")) {
            return;
        }
        // 8388611 and 8388613 are Gravity.START and Gravity.END. OR-ing in 1 centres children
        // horizontally, and OR-ing in 80 pins the column to the bottom.
        int i = kotlin.jvm.internal.Intrinsics.areEqual(this.config.side, "left") ? 8388611 : 8388613;
        Activity activity = this.activity;
        LinearLayout linearLayout = new LinearLayout(activity);
        linearLayout.setOrientation(1);
        int i2 = i | 1;
        linearLayout.setGravity(i2);
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(-2, -2);
        layoutParams.gravity = i | 80;
        layoutParams.setMarginStart(dp(14));
        layoutParams.setMarginEnd(dp(14));
        layoutParams.bottomMargin = dp(this.config.bottom);
        frameLayout.addView(linearLayout, layoutParams);
        LinearLayout linearLayout2 = new LinearLayout(activity);
        linearLayout2.setOrientation(1);
        linearLayout2.setGravity(i2);
        // The item column starts GONE and is added before the menu button, so it sits above it.
        linearLayout2.setVisibility(8);
        int itemSize = scaleByLevel(38);
        for (NavItem navItem : (List<NavItem>) this.config.items) {
            int buttonSize = scaleByLevel(38);
            FrameLayout button = createCircleBackground(this.config.bgColor, buttonSize);
            String str = navItem.name;
            // The content description falls back from name to key to a fixed label, so every
            // button has one for accessibility.
            if (kotlin.text.StringsKt.isBlank(str)) {
                str = navItem.key;
                if (kotlin.text.StringsKt.isBlank(str)) {
                    str = "快捷按钮";
                }
            }
            button.setContentDescription(str);
            LinearLayout linearLayout3 = new LinearLayout(activity);
            linearLayout3.setOrientation(1);
            linearLayout3.setGravity(17);
            ImageView imageView = new ImageView(activity);
            imageView.setImageResource(NavHelpersKt.iconResId(navItem.icon, R.drawable.ic_more));
            imageView.setImageTintList(ColorStateList.valueOf(parseColorOr(this.config.fgColor, -1)));
            linearLayout3.addView(imageView, new LinearLayout.LayoutParams(scaleByLevel(17), scaleByLevel(17)));
            String str2 = navItem.name;
            // A blank name leaves the icon alone, with no text line.
            if (!kotlin.text.StringsKt.isBlank(str2)) {
                TextView textView = new TextView(activity);
                textView.setText(str2);
                UrlRouter.setTextSizeRes(textView, R.dimen.text_nano);
                textView.setTextColor(parseColorOr(this.config.fgColor, -1));
                textView.setGravity(17);
                textView.setMaxLines(1);
                textView.setIncludeFontPadding(false);
                linearLayout3.addView(textView);
            }
            button.addView(linearLayout3, new FrameLayout.LayoutParams(-2, -2, 17));
            // The tap goes to MultiClickListener3 along with this menu and the item.
            button.setOnClickListener(new MultiClickListener3(this, 10, navItem));
            linearLayout2.addView(button, makeLayoutParams(0, itemSize));
        }
        // With no items, neither the item column nor the menu button is added.
        if (!this.config.items.isEmpty()) {
            linearLayout.addView(linearLayout2, makeLayoutParams(0, 0));
            this.menuLayout = linearLayout2;
        }
        if (!this.config.items.isEmpty()) {
            int expandSize = scaleByLevel(34);
            FrameLayout expandButton = createCircleBackground(this.config.bgColor, expandSize);
            expandButton.setContentDescription("展开快捷菜单");
            ImageView imageView2 = new ImageView(activity);
            imageView2.setImageResource(R.drawable.ic_more);
            imageView2.setImageTintList(ColorStateList.valueOf(parseColorOr(this.config.fgColor, -1)));
            // The icon with its word under it, as the items show theirs: the tap lists the items.
            LinearLayout expandColumn = new LinearLayout(activity);
            expandColumn.setOrientation(1);
            expandColumn.setGravity(17);
            expandColumn.addView(imageView2, new LinearLayout.LayoutParams(scaleByLevel(17), scaleByLevel(17)));
            TextView expandWord = new TextView(activity);
            expandWord.setText("菜单");
            UrlRouter.setTextSizeRes(expandWord, R.dimen.text_nano);
            expandWord.setTextColor(parseColorOr(this.config.fgColor, -1));
            expandWord.setIncludeFontPadding(false);
            expandColumn.addView(expandWord);
            expandButton.addView(expandColumn, new FrameLayout.LayoutParams(-2, -2, 17));
            expandButton.setOnClickListener(new FloatingMenuClickListener(this, 0));
            linearLayout.addView(expandButton, makeLayoutParams(6, expandSize));
        }
        if (this.config.mainOn) {
            PagePublish activePopup = findActivePopup();
            // Publish styling applies when a secondary popup action exists or the main action's
            // key is publish. In that case the main button is shown only when pub is on.
            int i4 = (activePopup != null || kotlin.jvm.internal.Intrinsics.areEqual(this.config.action.key, "publish")) ? 1 : 0;
            if (i4 == 0 || this.config.pub.on) {
                FabPub fabPub = this.config.pub;
                int i5 = this.config.size;
                // The pub settings replace the base size, colours and label only under publish
                // styling, and only when they are set: a size above 0 or a non-blank string.
                if (i4 != 0 && fabPub.size > 0) {
                    i5 = fabPub.size;
                }
                int mainSize = scaleByLevel(i5);
                String bgColor = this.config.bgColor;
                if (i4 != 0 && !kotlin.text.StringsKt.isBlank(fabPub.bg)) {
                    bgColor = fabPub.bg;
                }
                FrameLayout mainButton = createCircleBackground(bgColor, mainSize);
                String fgColor = this.config.fgColor;
                if (i4 != 0 && !kotlin.text.StringsKt.isBlank(fabPub.fg)) {
                    fgColor = fabPub.fg;
                }
                int fgColorInt = parseColorOr(fgColor, -1);
                String label = (i4 == 0 || kotlin.text.StringsKt.isBlank(fabPub.label)) ? this.config.label : fabPub.label;
                String icon;
                if (i4 != 0) {
                    icon = fabPub.icon;
                    // The icon falls back from the pub icon to the popup action's icon, and then
                    // to the base config icon.
                    if (kotlin.text.StringsKt.isBlank(icon) && (activePopup == null || (icon = activePopup.icon) == null)) {
                        icon = this.config.icon;
                    }
                } else {
                    icon = this.config.icon;
                }
                // The description falls back from the label to the action name, and then to a
                // fixed text.
                String description = label;
                if (kotlin.text.StringsKt.isBlank(label)) {
                    description = this.config.action.name;
                    if (kotlin.text.StringsKt.isBlank(description)) {
                        description = "悬浮按钮";
                    }
                }
                mainButton.setContentDescription(description);
                LinearLayout linearLayout4 = new LinearLayout(activity);
                linearLayout4.setOrientation(1);
                linearLayout4.setGravity(17);
                // The icon takes 20/48 of the button, so a 132-pixel button gets a 55-pixel icon.
                int i6 = (mainSize * 20) / 48;
                ImageView imageView3 = new ImageView(activity);
                imageView3.setImageResource(NavHelpersKt.iconResId(icon, R.drawable.ic_more));
                imageView3.setImageTintList(ColorStateList.valueOf(fgColorInt));
                linearLayout4.addView(imageView3, new LinearLayout.LayoutParams(i6, i6));
                if (!kotlin.text.StringsKt.isBlank(label)) {
                    TextView textView2 = new TextView(activity);
                    textView2.setText(label);
                    UrlRouter.setTextSizeRes(textView2, R.dimen.text_nano);
                    textView2.setTextColor(fgColorInt);
                    textView2.setGravity(17);
                    textView2.setMaxLines(1);
                    textView2.setIncludeFontPadding(false);
                    linearLayout4.addView(textView2);
                }
                mainButton.addView(linearLayout4, new FrameLayout.LayoutParams(-2, -2, 17));
                mainButton.setOnClickListener(new FloatingMenuClickListener(this, 1));
                // Added last, so the main button sits at the bottom, below the menu button and the
                // item column.
                linearLayout.addView(mainButton, makeLayoutParams(8, mainSize));
            }
        }
    }

    public final LinearLayout.LayoutParams makeLayoutParams(int i, int i2) {
        // A positive size makes a square of that many pixels, while zero or less wraps the
        // content. The top margin is dp(extra + 8), so (6, 94) gives 94 × 94 pixels with a 14dp
        // gap.
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(i2 > 0 ? i2 : -2, i2 <= 0 ? -2 : i2);
        layoutParams.topMargin = dp(i + 8);
        return layoutParams;
    }

    public final void handleItemClick(NavItem navItem) {
        // Hides the column first, so every item closes the menu before it acts.
        hide();
        String str = navItem.key;
        // Dispatches by hashCode and then equals. A key that shares a hash but differs in text
        // falls through to the generic handler below.
        switch (str.hashCode()) {
            case -235365105:
                if (str.equals("publish")) {
                    PriceSource priceSource = this.popup;
                    PagePublish primary = priceSource != null ? priceSource.getPrimary() : null;
                    // Without a primary publish action, the item is handled like any other.
                    if (primary != null) {
                        primary.run.invoke();
                        return;
                    } else {
                        AppUi.handleMenuItemClick(this.activity, navItem, null, 12);
                        return;
                    }
                }
                break;
            case 115029:
                if (str.equals("top")) {
                    ViewGroup viewGroup = (ViewGroup) this.activity.findViewById(android.R.id.content);
                    if (viewGroup == null) {
                        return;
                    }
                    // Scrolls the first scrollable view found; if there is none, the tap does
                    // nothing.
                    View target = findScrollable(viewGroup);
                    if (!(target instanceof RecyclerView)) {
                        if (target instanceof NestedScrollView) {
                            NestedScrollView nestedScrollView = (NestedScrollView) target;
                            // Scrolling by minus the current offsets brings the view to 0,0.
                            nestedScrollView.smoothScrollBy(0 - nestedScrollView.getScrollX(), 0 - nestedScrollView.getScrollY());
                            return;
                        } else {
                            if (target instanceof ScrollView) {
                                ((ScrollView) target).smoothScrollTo(0, 0);
                                return;
                            }
                            return;
                        }
                    }
                    ((RecyclerView) target).smoothScrollToPosition(0);
                    return;
                }
                break;
            case 3015911:
                if (str.equals("back")) {
                    this.activity.onBackPressed();
                    return;
                }
                break;
            case 1085444827:
                if (str.equals("refresh")) {
                    this.activity.recreate();
                    return;
                }
                break;
        }
        // A blank key does nothing; any other key goes to AppUi.
        if (kotlin.text.StringsKt.isBlank(navItem.key)) {
            return;
        }
        AppUi.handleMenuItemClick(this.activity, navItem, null, 12);
    }
}
