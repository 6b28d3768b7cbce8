/*
 * Resolves the app's colours from a swappable ThemeConfig palette laid over resource defaults, and
 * paints view trees according to string tags. Every lookup reads the current palette, so a
 * setPalette call affects colours resolved afterwards, though views already painted keep their
 * colours. resolveColor is the common path: it starts from the resource colour and takes the
 * palette's hex value only when the palette is enabled and the value parses. In dark mode it drops
 * near-grey dark custom colours, and the result passes through ApiClient.pickReadableColor.
 * applyThemeTints walks a view tree recursively and colours each view whose tag matches one of a
 * fixed set of names. Several public methods are just other names for these.
 */
package app.api;

import cn.velbedex.R;

public abstract class ThemeColors {
    /**
     * Being volatile, a palette set on one thread is seen by readers on other threads.
     */
    public static volatile app.model.ThemeConfig palette = new app.model.ThemeConfig();

    public static void setPalette(app.model.ThemeConfig themeConfig) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(themeConfig, "c");
        palette = themeConfig;
    }

    public static int getBrandColor(android.content.Context context) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(context, "ctx");
        return resolveColor(context, R.color.brand, palette.brand);
    }

    /** The current theme colour (the palette's brand colour). */
    public static int current(android.content.Context context) {
        return getBrandColor(context);
    }

    /** The brand colour under the name the sign-in dialog (SignClickListener) reads as the primary colour. */
    public static int primary(android.content.Context context) {
        return getBrandColor(context);
    }

    /** Colours a pull-to-refresh spinner with the palette's brand colour. */
    public static void styleRefresh(androidx.swiperefreshlayout.widget.SwipeRefreshLayout refresh) {
        refresh.setColorSchemeColors(getBrandColor(refresh.getContext()));
    }

    public static int getInkColor(android.content.Context context) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(context, "ctx");
        return resolveColor(context, R.color.ink, palette.ink);
    }

    /** The ink colour under the name ClickAction's tab row reads as the theme text colour. */
    public static int textColor(android.content.Context context) {
        return getInkColor(context);
    }

    public static int getBgColor(android.content.Context context) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(context, "ctx");
        return resolveColor(context, R.color.bg, palette.background);
    }

    /**
     * Only hex strings of 7 or 9 characters, such as "#RRGGBB" or "#AARRGGBB", are parsed. Other
     * lengths, parse errors and a null hex (its NullPointerException is caught) fall back to the
     * resource colour.
     */
    public static int resolveColor(android.content.Context context, int colorRes, String hex) {
        int color = context.getColor(colorRes);
        // A disabled palette returns the resource colour directly, skipping the dark-mode and
        // readability checks below.
        if (!palette.enabled) return color;
        // In dark mode, a custom colour falls back to the resource colour when it is opaque (alpha
        // at least 250), its channel spread is at most 40 and ApiClient.relativeLuminance reports
        // under 0.25. For example, "#333333" has a spread of 0 and is dark, so the resource colour
        // is used.
        int color2;
        try {
            if (hex.length() == 7 || hex.length() == 9) {
                color2 = android.graphics.Color.parseColor(hex);
            } else {
                color2 = color;
            }
        } catch (Exception e) {
            color2 = color;
        }
        // 深色模式下，不透明、近灰且偏暗的自定义色退回默认色
        return ApiClient.pickReadableColor(context, (ApiClient.isDarkMode(context) && android.graphics.Color.alpha(color2) >= 250 && Math.max(android.graphics.Color.red(color2), Math.max(android.graphics.Color.green(color2), android.graphics.Color.blue(color2))) - Math.min(android.graphics.Color.red(color2), Math.min(android.graphics.Color.green(color2), android.graphics.Color.blue(color2))) <= 40 && ApiClient.relativeLuminance(color2) < 0.25d ? color : color2), color);
    }

    public static android.content.res.ColorStateList getCheckedTintList(android.content.Context context) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(context, "ctx");
        // Index 0 pairs with state_checked and gets the navOn colour made readable. The empty
        // state set matches every other state, so it must come last, because a ColorStateList uses
        // the first set that matches.
        int[] iArr = new int[2];
        iArr[0] = ApiClient.ensureReadableColor(context, resolveColor(context, R.color.brand, palette.navOn));
        iArr[1] = resolveColor(context, R.color.ink_faint, palette.navOff);
        return new android.content.res.ColorStateList(new int[][]{new int[]{android.R.attr.state_checked}, new int[0]}, iArr);
    }

    /** The same walk as applyThemeTints, under the name the community tab calls. */
    public static void applyRoot(android.view.View view) {
        applyThemeTints(view);
    }

    /** Whether the app runs in dark mode. */
    public static boolean isDarkMode(android.content.Context context) {
        return app.ui.ViewUtils.isDarkMode(context);
    }

    /** Fills row with one tag chip per entry of tags, marginEnd dp apart. */
    public static void bindTagRow(android.content.Context context, android.widget.LinearLayout row, java.util.List<?> tags, int marginEnd) {
        app.ui.ViewUtils.bindTagRow(context, row, tags, marginEnd);
    }

    /** The same walk as applyThemeTints, under the name BrandFormActivity calls. */
    public static void applyThemeColors(android.view.View view) {
        applyThemeTints(view);
    }

    /**
     * Background tags on a view that already has a drawable tint that drawable, which keeps its
     * shape, instead of replacing it with a flat colour. Text and icon tags are ignored on views
     * of the wrong type. Unknown or missing tags change nothing, but children are still visited.
     */
    public static void applyThemeTints(android.view.View view) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(view, "root");
        android.content.Context context = view.getContext();
        Object tag = view.getTag();
        if (kotlin.jvm.internal.Intrinsics.areEqual(tag, "brand_bg")) {
            kotlin.jvm.internal.Intrinsics.checkNotNull(context);
            // Only brand_bg and accent_bg run the resolved colour through
            // ApiClient.ensureReadableColor; the other background tags use it as resolved.
            view.setBackgroundColor(ApiClient.ensureReadableColor(context, resolveColor(context, R.color.brand, palette.brand)));
        } else if (kotlin.jvm.internal.Intrinsics.areEqual(tag, "brand_dark_bg")) {
            kotlin.jvm.internal.Intrinsics.checkNotNull(context);
            view.setBackgroundColor(resolveColor(context, R.color.brand_dark, palette.brandDark));
        } else if (kotlin.jvm.internal.Intrinsics.areEqual(tag, "brand_light_bg")) {
            kotlin.jvm.internal.Intrinsics.checkNotNull(context);
            view.setBackgroundColor(resolveColor(context, R.color.brand_light, palette.brandLight));
        } else if (kotlin.jvm.internal.Intrinsics.areEqual(tag, "accent_bg")) {
            kotlin.jvm.internal.Intrinsics.checkNotNull(context);
            int color = ApiClient.ensureReadableColor(context, resolveColor(context, R.color.accent, palette.accent));
            android.graphics.drawable.Drawable background = view.getBackground();
            if(background == null) {
                view.setBackgroundColor(color);
              } else {
                background.setTint(color);
              }
        } else if (kotlin.jvm.internal.Intrinsics.areEqual(tag, "page_bg")) {
            kotlin.jvm.internal.Intrinsics.checkNotNull(context);
            view.setBackgroundColor(getBgColor(context));
        } else if (kotlin.jvm.internal.Intrinsics.areEqual(tag, "card_bg")) {
            kotlin.jvm.internal.Intrinsics.checkNotNull(context);
            int color2 = resolveColor(context, R.color.card, palette.card);
            android.graphics.drawable.Drawable background2 = view.getBackground();
            if(background2 == null) {
                view.setBackgroundColor(color2);
              } else {
                background2.setTint(color2);
              }
        } else if (kotlin.jvm.internal.Intrinsics.areEqual(tag, "nav_bg")) {
            kotlin.jvm.internal.Intrinsics.checkNotNull(context);
            // nav_bg reads the palette's navBg value but falls back to the card resource colour,
            // not a separate navigation colour.
            int color3 = resolveColor(context, R.color.card, palette.navBg);
            android.graphics.drawable.Drawable background3 = view.getBackground();
            if(background3 == null) {
                view.setBackgroundColor(color3);
              } else {
                background3.setTint(color3);
              }
        } else if (kotlin.jvm.internal.Intrinsics.areEqual(tag, "text_brand")) {
            android.widget.TextView view2 = (view instanceof android.widget.TextView ? (android.widget.TextView) view : null);
            if(view2 == null) {
              } else {
                kotlin.jvm.internal.Intrinsics.checkNotNull(context);
                view2.setTextColor(getBrandColor(context));
              }
        } else if (kotlin.jvm.internal.Intrinsics.areEqual(tag, "text_accent")) {
            android.widget.TextView view3 = (view instanceof android.widget.TextView ? (android.widget.TextView) view : null);
            if(view3 == null) {
              } else {
                kotlin.jvm.internal.Intrinsics.checkNotNull(context);
                view3.setTextColor(resolveColor(context, R.color.accent, palette.accent));
              }
        } else if (kotlin.jvm.internal.Intrinsics.areEqual(tag, "text_ink")) {
            android.widget.TextView view4 = (view instanceof android.widget.TextView ? (android.widget.TextView) view : null);
            if(view4 == null) {
              } else {
                kotlin.jvm.internal.Intrinsics.checkNotNull(context);
                view4.setTextColor(getInkColor(context));
              }
        } else if (kotlin.jvm.internal.Intrinsics.areEqual(tag, "icon_brand")) {
            android.widget.ImageView view5 = (view instanceof android.widget.ImageView ? (android.widget.ImageView) view : null);
            if(view5 == null) {
              } else {
                kotlin.jvm.internal.Intrinsics.checkNotNull(context);
                view5.setImageTintList(android.content.res.ColorStateList.valueOf(getBrandColor(context)));
              }
        }
        // Recursing into every child lets tags work at any depth of the tree, including under
        // untagged groups.
        if(!(view instanceof android.view.ViewGroup)) {
            return;
          }
        int childCount = ((android.view.ViewGroup) view).getChildCount();
        for(int i = 0; i < childCount; ++i) {
            android.view.View childAt = ((android.view.ViewGroup) view).getChildAt(i);
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(childAt, "getChildAt(...)");
            applyThemeTints(childAt);
          }
    }
}
