/*
 * Routes every click from many screens through one listener, where the integer action picks one of
 * thirty branches: cases 0 to 28 plus a default for any other value. Each branch casts the two
 * captured objects, actionResolver and spanSize, to the types it expects and checks them for null
 * with Kotlin's Intrinsics helpers. It then does one of three things: forwards an item to a
 * Function1 callback, changes a field on its activity or fragment and then refreshes or reloads,
 * or opens a screen, dialog, web page or coroutine. The settings branch also reads and writes
 * AppPrefs and the static ApiClient.client job, which later clicks can see.
 */
package app.ui;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebStorage;
import android.widget.FrameLayout;
import android.widget.ImageView;

import app.api.ApiClient;
import app.api.AppPrefs;
import app.api.DialogChoiceListener;
import app.api.FontScales;
import app.api.Notifications;
import app.api.UpdateCheckerKt;
import app.model.BusinessNav;
import app.model.Circle;
import app.model.Coupon;
import app.model.DiyLink;
import app.model.FabConfig;
import app.model.Goods2;
import app.model.QzNavItem;
import app.model.QzPerson;
import app.model.QzRank;
import app.model.RankItem;
import app.model.ScoAct;
import app.model.ScoOrder;
import app.model.ScoTab;
import app.model.ShangquanBlock;
import app.model.ShangquanDetail;
import app.model.ShangquanDongtai;
import app.model.ShangquanNewbd;
import app.model.ShangquanStore;
import app.model.ShdBrand;
import app.model.ShdTab;
import app.model.ShopGood;
import app.model.WordLink;
import app.util.ViewUtils;

import cn.velbedex.R;
import cn.velbedex.ui.CouponDetailActivity;
import cn.velbedex.ui.DocActivity;
import cn.velbedex.ui.LaunchActivity;
import cn.velbedex.ui.LoginActivity;
import cn.velbedex.ui.NoticeActivity;
import cn.velbedex.ui.QzPublishActivity;
import cn.velbedex.ui.QzSearchActivity;
import cn.velbedex.ui.ReportActivity;
import cn.velbedex.ui.ScGoodsDetailActivity;
import cn.velbedex.ui.ScOrderDetailActivity;
import cn.velbedex.ui.ScOrdersActivity;
import cn.velbedex.ui.SettingsActivity;
import cn.velbedex.ui.ShangquanDetailActivity;
import cn.velbedex.ui.ShdActivity;
import cn.velbedex.ui.StoreServiceActivity;
import cn.velbedex.ui.WebActivity;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.List;

/**
 * Shared click listener; {@link #action} selects which handler runs with the two captured objects.
 */
public final class ClickDispatcher2 implements View.OnClickListener {
    /**
     * Selects the branch in onClick. Values 0 to 28 have their own cases, and any other value
     * reaches the default branch, which treats the two objects as a ShdActivity and a ShdBrand.
     */
    public final int action;

    /**
     * First captured object. Its runtime type depends on action and may be an activity, adapter,
     * fragment, model item or Function1 callback. A pairing that does not match the chosen case
     * fails with ClassCastException only when the view is clicked.
     */
    public final Object actionResolver;

    /**
     * Second captured object, typed per branch in the same way as actionResolver. Some branches
     * hold the item here, and others hold the owning activity or callback.
     */
    public final Object spanSize;

    /**
     * The parameter order differs from the field order: first becomes actionResolver, action sits
     * in the middle, and second becomes spanSize. A caller must pass the pair in the order the
     * chosen case casts them.
     */
    public ClickDispatcher2(Object first, int action, Object second) {
        this.action = action;
        this.actionResolver = first;
        this.spanSize = second;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // Each case ends in a return, so no case falls through into the next one.
        switch (this.action) {
            case 0:
                ViewGroup row = (ViewGroup) this.actionResolver;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(row, "$row");
                String url = (String) this.spanSize;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(url, "$url");
                Context context = row.getContext();
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(context, "getContext(...)");
                // A url that is empty or only whitespace shows a toast and opens nothing.
                // Otherwise the url opens in the in-app web page with a fixed title.
                if (kotlin.text.StringsKt.isBlank(url)) {
                    UrlRouter.showToast(context, "暂时无法打开支付页");
                    return;
                } else {
                    int webFlag = WebActivity.DEFAULT_VALUE;
                    SqNavigation.openWeb(context, url, "视频");
                    return;
                }
            case 1:
                int publishFlag = QzPublishActivity.NO_ID;
                com.google.android.material.bottomsheet.BottomSheetDialog dialog = (com.google.android.material.bottomsheet.BottomSheetDialog) this.actionResolver;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(dialog, "$dlg");
                QzPublishActivity qzPublishActivity = (QzPublishActivity) this.spanSize;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(qzPublishActivity, "this$0");
                // The sheet is dismissed first, and then the topic is cleared to id 0 with an
                // empty name. The chips are redrawn only after that, so they show no topic
                // selected.
                dialog.dismiss();
                qzPublishActivity.topicId = 0;
                qzPublishActivity.topicName = "";
                qzPublishActivity.refreshTopicChips();
                return;
            case 2:
                MixedListAdapter mixedListAdapter = (MixedListAdapter) this.actionResolver;
                Circle circle = (Circle) this.spanSize;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(mixedListAdapter, "this$0");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(circle, "$c");
                ((kotlin.jvm.functions.Function1) mixedListAdapter.listener).invoke(circle);
                return;
            case 3:
                MultiTypeAdapter multiTypeAdapter = (MultiTypeAdapter) this.actionResolver;
                QzPerson qzPerson = (QzPerson) this.spanSize;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(multiTypeAdapter, "this$0");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(qzPerson, "$p");
                // Passes the clicked person to the adapter's callback without checking the uid,
                // unlike case 7.
                multiTypeAdapter.listener.invoke(qzPerson);
                return;
            case 4:
                MixedListAdapter mixedListAdapter2 = (MixedListAdapter) this.actionResolver;
                ItemRow itemRow = (ItemRow) this.spanSize;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(mixedListAdapter2, "this$0");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(itemRow, "$r");
                ((kotlin.jvm.functions.Function1) mixedListAdapter2.listener).invoke(itemRow);
                return;
            case 5:
                QzSearchActivity qzSearchActivity = (QzSearchActivity) this.spanSize;
                // A WordLink with a blank url runs an in-page search for its word. One with a url
                // is routed through UrlRouter instead.
                if (kotlin.text.StringsKt.isBlank(((WordLink) this.actionResolver).url)) {
                    int searchFlag = QzSearchActivity.DEFAULT_VALUE;
                    qzSearchActivity.search(((WordLink) this.actionResolver).word);
                    return;
                } else {
                    UrlRouter.openUrl(qzSearchActivity, ((WordLink) this.actionResolver).url);
                    return;
                }
            case 6:
                kotlin.jvm.functions.Function1 onOpen = (kotlin.jvm.functions.Function1) this.spanSize;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(onOpen, "$onOpen");
                String navUrl = ((QzNavItem) this.actionResolver).url;
                // A nav item with a blank url ignores the click, so the callback only ever
                // receives a non-blank url.
                if (kotlin.text.StringsKt.isBlank(navUrl)) {
                    return;
                }
                onOpen.invoke(navUrl);
                return;
            case 7:
                QzPerson qzPerson2 = (QzPerson) this.actionResolver;
                kotlin.jvm.functions.Function1 onOpen2 = (kotlin.jvm.functions.Function1) this.spanSize;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(qzPerson2, "$p");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(onOpen2, "$onOpen");
                // Only a positive uid reaches the callback, boxed as an Integer. A uid of 0 or
                // below makes the click do nothing.
                if (qzPerson2.uid > 0) {
                    onOpen2.invoke(Integer.valueOf(qzPerson2.uid));
                    return;
                }
                return;
            case 8:
                QzRank qzRank = (QzRank) this.actionResolver;
                kotlin.jvm.functions.Function1 onOpen3 = (kotlin.jvm.functions.Function1) this.spanSize;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(qzRank, "$t");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(onOpen3, "$onOpen");
                String rankUrl = qzRank.url;
                // Same guard as the nav item: a blank rank url ignores the click.
                if (kotlin.text.StringsKt.isBlank(rankUrl)) {
                    return;
                }
                onOpen3.invoke(rankUrl);
                return;
            case 9:
                ForumAdapter forumAdapter = (ForumAdapter) this.actionResolver;
                RankItem rankItem = (RankItem) this.spanSize;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(forumAdapter, "this$0");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(rankItem, "$item");
                // Forwards the rank item to the adapter's onNav callback.
                forumAdapter.onNav.invoke(rankItem);
                return;
            case 10:
                ReportActivity reportActivity = (ReportActivity) this.actionResolver;
                String name = (String) this.spanSize;
                kotlin.text.Regex phonePattern = ReportActivity.PHONE_PATTERN;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(reportActivity, "this$0");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(name, "$name");
                // Toggles the selection. With selectedType "A", clicking "A" clears it to "" while
                // clicking "B" selects "B". The chips are redrawn afterwards so they match the new
                // value.
                if (kotlin.jvm.internal.Intrinsics.areEqual(reportActivity.selectedType, name)) {
                    name = "";
                }
                reportActivity.selectedType = name;
                reportActivity.refreshTypeChips();
                return;
            case 11:
                ScGoodsDetailActivity scGoodsDetailActivity = (ScGoodsDetailActivity) this.actionResolver;
                MiniGoods miniGoods = (MiniGoods) this.spanSize;
                int goodsFlag = ScGoodsDetailActivity.NONE;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(scGoodsDetailActivity, "this$0");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(miniGoods, "$g");
                // Opens another goods detail by the mini item's id, starting from the detail page
                // that is already showing.
                NavHelper.openScGoods(scGoodsDetailActivity, miniGoods.id);
                return;
            case 12:
                ScGoodsDetailActivity scGoodsDetailActivity2 = (ScGoodsDetailActivity) this.actionResolver;
                ShopGoodsItem shopGoodsItem = (ShopGoodsItem) this.spanSize;
                int goodsFlag2 = ScGoodsDetailActivity.NONE;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(scGoodsDetailActivity2, "this$0");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(shopGoodsItem, "$s");
                // Opens the shop of a listed shop item through the activity's openShop.
                scGoodsDetailActivity2.openShop(shopGoodsItem);
                return;
            case 13:
                ScGoodsDetail goodsDetail = (ScGoodsDetail) this.actionResolver;
                ScGoodsDetailActivity scGoodsDetailActivity3 = (ScGoodsDetailActivity) this.spanSize;
                int goodsFlag3 = ScGoodsDetailActivity.NONE;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(goodsDetail, "$x");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(scGoodsDetailActivity3, "this$0");
                ShopGoodsItem shopGoodsItem2 = goodsDetail.shop;
                // A detail with no shop shows a toast rather than calling openShop with null.
                if (shopGoodsItem2 == null) {
                    UrlRouter.toast(scGoodsDetailActivity3, "暂无店铺页");
                    return;
                } else {
                    scGoodsDetailActivity3.openShop(shopGoodsItem2);
                    return;
                }
            case 14:
                ScOrderDetailActivity scOrderDetailActivity = (ScOrderDetailActivity) this.actionResolver;
                ScoOrder scoOrder = (ScoOrder) this.spanSize;
                int orderDetailFlag = ScOrderDetailActivity.DEFAULT_VALUE;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(scOrderDetailActivity, "this$0");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(scoOrder, "$c");
                SimpleDateFormat simpleDateFormat = ActivityUiHelper.monthDayFormat;
                // Opens the order detail by the order's oid.
                Navigator.openScOrderDetail(scOrderDetailActivity, scoOrder.oid);
                return;
            case 15:
                ScoTab scoTab = (ScoTab) this.actionResolver;
                int ordersFlag = ScOrdersActivity.DEFAULT_FLAG;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(scoTab, "$t");
                ScOrdersActivity scOrdersActivity = (ScOrdersActivity) this.spanSize;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(scOrdersActivity, "this$0");
                String tabId = scoTab.id;
                // Only a different tab id changes the status and reloads from page 1, so paging
                // restarts for the new filter. Clicking the current tab does nothing.
                if (!kotlin.jvm.internal.Intrinsics.areEqual(tabId, scOrdersActivity.status)) {
                    scOrdersActivity.status = tabId;
                    scOrdersActivity.loadPage(1);
                    return;
                }
                return;
            case 16:
                ((kotlin.jvm.functions.Function1) this.actionResolver).invoke((ShopGood) this.spanSize);
                return;
            case 17:
                ((kotlin.jvm.functions.Function1) this.actionResolver).invoke((ScoAct) this.spanSize);
                return;
            case 18:
                ColumnFeedView columnFeedView = (ColumnFeedView) this.actionResolver;
                Goods2 goods2 = (Goods2) this.spanSize;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(columnFeedView, "this$0");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(goods2, "$g");
                // Uses the feed view's activity field as the context and the goods title as the
                // page title.
                NavHelper.openRouteLink(columnFeedView.activity, goods2.link, goods2.title);
                return;
            case 19:
                int settingsFlag = SettingsActivity.FLAG_NONE;
                SettingsActivity settingsActivity = (SettingsActivity) this.actionResolver;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(settingsActivity, "this$0");
                InfoRow infoRow = (InfoRow) this.spanSize;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(infoRow, "$row");
                // Each settings row dispatches on its string key. An unknown key reaches the
                // default and does nothing.
                switch (infoRow.key) {
                    case "about":
                        // Shows the about text in a document sheet rather than starting a new
                        // screen.
                        NavHelpersKt.showDocSheet(settingsActivity, "关于掌上社区");
                        return;
                    case "agreement":
                        // The agreement and privacy rows both open DocActivity. Extra "k" names
                        // the document and "title" sets the heading.
                        Intent intent = new Intent(settingsActivity, (Class<?>) DocActivity.class);
                        intent.putExtra("k", "agreement");
                        intent.putExtra("title", "用户协议");
                        settingsActivity.startActivity(intent);
                        return;
                    case "anim":
                        String[] animOptions = {"跟随后台", "开启", "关闭"};
                        int animMode = AppPrefs.getAnimChoice();
                        // Maps the stored choice to a radio index: stored 0 checks index 2, stored
                        // 1 checks index 1, and any other value checks index 0. The order of the
                        // options array has to stay in line with this mapping.
                        int checkedAnim = animMode != 0 ? animMode != 1 ? 0 : 1 : 2;
                        com.google.android.material.dialog.MaterialAlertDialogBuilder dialogBuilder = new com.google.android.material.dialog.MaterialAlertDialogBuilder(settingsActivity);
                        dialogBuilder.setTitle("界面动效");
                        dialogBuilder.setMessage("页面切换、列表逐行入场与按压缩放。关掉后所有页面瞬时呈现；系统的「动画缩放」设为 0 时也会自动跳过。");
                        // The dialog's choice listener receives the activity, the value 2 and the
                        // options array.
                        dialogBuilder.setSingleChoiceItems(animOptions, checkedAnim, new ActionDialogListener(settingsActivity, 2, animOptions));
                        dialogBuilder.show();
                        return;
                    case "cache":
                        try {
                            // Deletes the internal cache directory first, then the external one
                            // when getExternalCacheDir returns a directory (it returns null when
                            // shared storage is unavailable), then all WebView storage data. Any
                            // exception thrown skips the rest and shows the failure toast.
                            kotlin.io.FilesKt.deleteRecursively(settingsActivity.getCacheDir());
                            File externalCacheDir = settingsActivity.getExternalCacheDir();
                            if (externalCacheDir != null) {
                                kotlin.io.FilesKt.deleteRecursively(externalCacheDir);
                            }
                            WebStorage.getInstance().deleteAllData();
                            UrlRouter.toast(settingsActivity, "缓存已清理");
                        } catch (Exception unused) {
                            UrlRouter.toast(settingsActivity, "清理失败，请稍后重试");
                        }
                        // The settings list is rebuilt after both success and failure, so any row
                        // that shows cache state gets redrawn.
                        settingsActivity.buildSettings();
                        return;
                    case "dark":
                        String[] darkOptions = {"跟随系统", "浅色", "深色"};
                        int darkMode = AppPrefs.getDarkMode();
                        // Maps the stored dark mode to an index: 1 checks index 1, 2 checks index
                        // 2, and any other value, including 0, checks index 0.
                        int checkedDark = darkMode != 1 ? darkMode != 2 ? 0 : 2 : 1;
                        com.google.android.material.dialog.MaterialAlertDialogBuilder dialogBuilder2 = new com.google.android.material.dialog.MaterialAlertDialogBuilder(settingsActivity);
                        dialogBuilder2.setTitle("深色模式");
                        dialogBuilder2.setSingleChoiceItems(darkOptions, checkedDark, new DialogChoiceListener(4));
                        dialogBuilder2.show();
                        return;
                    case "debugFloat":
                        int debugFloat = AppPrefs.getDebugFloat();
                        // Flips the flag: any positive value becomes 0, and 0 or below becomes 1.
                        // apply() writes the in-memory preferences at once and saves to disk in
                        // the background.
                        AppPrefs.sp.edit().putInt("debug_float", debugFloat > 0 ? 0 : 1).apply();
                        if (AppPrefs.getDebugFloat() > 0) {
                            // While the flag is on, the layout debug mark is shown over this
                            // activity.
                            ViewUtils.showLayoutDebugMark(settingsActivity, "设置", settingsActivity);
                        } else {
                            // When the flag is off, this looks up the view tagged
                            // "zssq_debug_mark" in the content root and removes it. The null
                            // checks cover a missing root or a mark that was never added.
                            ViewGroup viewGroup = (ViewGroup) settingsActivity.findViewById(android.R.id.content);
                            if (viewGroup != null) {
                                View findViewWithTag = viewGroup.findViewWithTag("zssq_debug_mark");
                                if (findViewWithTag != null) {
                                    viewGroup.removeView(findViewWithTag);
                                }
                            }
                        }
                        settingsActivity.buildSettings();
                        return;
                    case "fab":
                        String[] fabOptions = {"小", "标准", "大"};
                        FabConfig fabConfig = ApiClient.getAppConfig().fab;
                        // Clamps the configured size to the range 28 to 96. For example, 120
                        // becomes 96, 10 becomes 28 and 48 stays 48.
                        int size = SqNavigation.clampInt(fabConfig.size, 28, 96);
                        ImageView imageView = new ImageView(settingsActivity);
                        // Resolves the configured icon name to a drawable, with ic_more as the
                        // fallback.
                        imageView.setImageResource(NavHelpersKt.iconRes(fabConfig.icon, R.drawable.ic_more));
                        imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
                        int color = settingsActivity.getColor(R.color.white);
                        try {
                            // Only strings of 7 or 9 characters are parsed, matching
                            // Color.parseColor's "#RRGGBB" and "#AARRGGBB" forms. Any other
                            // length, or a parse exception, keeps the white default.
                            if (fabConfig.fgColor.length() == 7 || fabConfig.fgColor.length() == 9) {
                                color = Color.parseColor(fabConfig.fgColor);
                            }
                        } catch (Exception ignored) {
                        }
                        imageView.setImageTintList(ColorStateList.valueOf(color));
                        GradientDrawable gradientDrawable = new GradientDrawable();
                        // Shape 1 is GradientDrawable.OVAL, so the preview background is a filled
                        // circle.
                        gradientDrawable.setShape(1);
                        int color2 = settingsActivity.getColor(R.color.brand);
                        try {
                            // Same rule for the background: a 7 or 9 character string is parsed,
                            // otherwise the brand color stays.
                            if (fabConfig.bgColor.length() == 7 || fabConfig.bgColor.length() == 9) {
                                color2 = Color.parseColor(fabConfig.bgColor);
                            }
                        } catch (Exception ignored2) {
                        }
                        gradientDrawable.setColor(color2);
                        imageView.setBackground(gradientDrawable);
                        FrameLayout frameLayout = new FrameLayout(settingsActivity);
                        frameLayout.setPadding(settingsActivity.dpToPx(20), settingsActivity.dpToPx(12), settingsActivity.dpToPx(20), settingsActivity.dpToPx(8));
                        // Gravity 17 is Gravity.CENTER (CENTER_VERTICAL 16 plus CENTER_HORIZONTAL
                        // 1). The view is added with zero width and height, and applyFabPreview is
                        // then called with the computed size and this image view.
                        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(0, 0);
                        layoutParams.gravity = 17;
                        frameLayout.addView(imageView, layoutParams);
                        // Reads the stored level (default 1) clamped to 0 to 2, or uses 1 when
                        // AppPrefs is not initialized. For example, a stored 5 becomes 2.
                        int fabLevel = AppPrefs.isInitialized() ? SqNavigation.clampInt(AppPrefs.sp.getInt("fab_level", 1), 0, 2) : 1;
                        SettingsActivity.applyFabPreview(settingsActivity, size, imageView, fabLevel);
                        com.google.android.material.dialog.MaterialAlertDialogBuilder dialogBuilder3 = new com.google.android.material.dialog.MaterialAlertDialogBuilder(settingsActivity);
                        dialogBuilder3.setTitle("悬浮按钮");
                        dialogBuilder3.setView(frameLayout);
                        // The checked item repeats the level expression from above. The picker
                        // listener receives the clamped size and the preview image, while the
                        // positive button gets its own listener.
                        dialogBuilder3.setSingleChoiceItems(fabOptions, AppPrefs.isInitialized() ? SqNavigation.clampInt(AppPrefs.sp.getInt("fab_level", 1), 0, 2) : 1, new PickerDialogClickListener(settingsActivity, size, imageView));
                        dialogBuilder3.setPositiveButton("完成", new DialogChoiceListener(5));
                        dialogBuilder3.show();
                        return;
                    case "font":
                        String[] fontOptions = {"小", "标准", "大"};
                        com.google.android.material.dialog.MaterialAlertDialogBuilder dialogBuilder4 = new com.google.android.material.dialog.MaterialAlertDialogBuilder(settingsActivity);
                        dialogBuilder4.setTitle("字体大小");
                        float[] fontScales = FontScales.scales;
                        // The checked index is font_level clamped to 0 to 2 with a default of 1.
                        // Unlike the fab row, this reads AppPrefs.sp without an isInitialized
                        // check.
                        dialogBuilder4.setSingleChoiceItems(fontOptions, SqNavigation.clampInt(AppPrefs.sp.getInt("font_level", 1), 0, 2), new SettingsClickListener(settingsActivity, 2));
                        dialogBuilder4.show();
                        return;
                    case "login":
                        settingsActivity.startActivity(new Intent(settingsActivity, (Class<?>) LoginActivity.class));
                        return;
                    case "logout":
                        com.google.android.material.dialog.MaterialAlertDialogBuilder dialogBuilder5 = new com.google.android.material.dialog.MaterialAlertDialogBuilder(settingsActivity);
                        dialogBuilder5.setTitle("退出登录");
                        dialogBuilder5.setMessage("退出后需要重新登录才能发帖、回复。");
                        // The logout action runs only from the positive button of this
                        // confirmation. The negative button has a null listener, so it just closes
                        // the dialog.
                        dialogBuilder5.setPositiveButton("退出", new SettingsClickListener(settingsActivity, 0));
                        dialogBuilder5.setNegativeButton("取消", null);
                        dialogBuilder5.show();
                        return;
                    case "notice":
                        settingsActivity.startActivity(new Intent(settingsActivity, (Class<?>) NoticeActivity.class));
                        return;
                    case "notify":
                        Notifications notifications = Notifications.INSTANCE;
                        // The toast appears only when notifications are disabled. When they are
                        // enabled, the click has no visible effect.
                        if (!Notifications.areEnabled(settingsActivity)) {
                            UrlRouter.toast(settingsActivity, "请在系统设置中打开通知权限");
                            return;
                        }
                        return;
                    case "privacy":
                        Intent intent2 = new Intent(settingsActivity, (Class<?>) DocActivity.class);
                        intent2.putExtra("k", "privacy");
                        intent2.putExtra("title", "隐私政策");
                        settingsActivity.startActivity(intent2);
                        return;
                    case "replay":
                        // Resets both the splash and guide flags before starting LaunchActivity.
                        // The settings screen is then finished so it does not stay on the back
                        // stack behind the launch flow.
                        AppPrefs.sp.edit().putInt("splash_seen", 0).apply();
                        AppPrefs.setGuideSeen(0);
                        settingsActivity.startActivity(new Intent(settingsActivity, (Class<?>) LaunchActivity.class));
                        settingsActivity.finish();
                        return;
                    case "update":
                        kotlinx.coroutines.Job job = ApiClient.client;
                        // A new check starts only when no job is stored or it is no longer active;
                        // otherwise the user is told to wait.
                        if (job == null || !job.isActive()) {
                            SharedPreferences updatePrefs = AppPrefs.sp;
                            // The check time is saved before the job starts. The coroutine runs in
                            // this activity's lifecycle scope, so it is cancelled when the
                            // activity is destroyed, and then isActive turns false.
                            AppPrefs.setUpdateCheckAt(System.currentTimeMillis());
                            // The job is kept in the static ApiClient.client, and later taps read
                            // that field for the guard above. The true argument and this activity
                            // are passed to runUpdateCheck.
                            ApiClient.client = kotlinx.coroutines.BuildersKt.launch(androidx.lifecycle.LifecycleOwnerKt.getLifecycleScope(settingsActivity), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, (scope, continuation) -> UpdateCheckerKt.runUpdateCheck(true, settingsActivity, continuation));
                            return;
                        }
                        UrlRouter.toast(settingsActivity, "正在检查更新，请稍候");
                        return;
                    case "withdraw":
                        com.google.android.material.dialog.MaterialAlertDialogBuilder dialogBuilder6 = new com.google.android.material.dialog.MaterialAlertDialogBuilder(settingsActivity);
                        dialogBuilder6.setTitle("撤回同意");
                        dialogBuilder6.setMessage("撤回后，下次启动需要重新阅读并同意《用户协议》与《隐私政策》。是否继续？");
                        // Withdrawal of consent runs only from the positive button of this
                        // confirmation dialog.
                        dialogBuilder6.setPositiveButton("撤回", new SettingsClickListener(settingsActivity, 1));
                        dialogBuilder6.setNegativeButton("取消", null);
                        dialogBuilder6.show();
                        return;
                    default:
                        return;
                }
            case 20:
                ((kotlin.jvm.functions.Function1) this.actionResolver).invoke((ShangquanStore) this.spanSize);
                return;
            case 21:
                ShangquanDongtai shangquanDongtai = (ShangquanDongtai) this.actionResolver;
                ShangquanDetailActivity shangquanDetailActivity = (ShangquanDetailActivity) this.spanSize;
                int detailFlag = ShangquanDetailActivity.INITIAL_VALUE;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(shangquanDongtai, "$d");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(shangquanDetailActivity, "this$0");
                // A non-blank link action is routed with openRouteLink. When the action is blank,
                // the item's plain url opens through UrlRouter.openLink, with the title in both
                // cases.
                if (!kotlin.text.StringsKt.isBlank(shangquanDongtai.link.action)) {
                    NavHelper.openRouteLink(shangquanDetailActivity, shangquanDongtai.link, shangquanDongtai.title);
                    return;
                } else {
                    UrlRouter.openLink(shangquanDetailActivity, shangquanDongtai.url, shangquanDongtai.title);
                    return;
                }
            case 22:
                ShangquanDetailActivity shangquanDetailActivity2 = (ShangquanDetailActivity) this.actionResolver;
                ShangquanBlock shangquanBlock = (ShangquanBlock) this.spanSize;
                int detailFlag2 = ShangquanDetailActivity.INITIAL_VALUE;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(shangquanDetailActivity2, "this$0");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(shangquanBlock, "$block");
                DiyLink diyLink = shangquanBlock.moreLink;
                // The order of checks sets the priority: the "store_service" action first, then
                // any other non-blank action, then the link's url, then the block's more url, and
                // a toast when all are blank.
                if (kotlin.jvm.internal.Intrinsics.areEqual(diyLink.action, "store_service")) {
                    String type = (String) diyLink.args.get("type");
                    // A missing "type" argument becomes "", so the extra is never null.
                    String serviceType = type == null ? "" : type;
                    int shopId = shangquanDetailActivity2.shopId;
                    String title = shangquanBlock.title;
                    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(title, "title");
                    // StoreServiceActivity receives the service type, the activity's shopId and
                    // the block title as extras "type", "id" and "title".
                    Intent intent3 = new Intent(shangquanDetailActivity2, (Class<?>) StoreServiceActivity.class);
                    intent3.putExtra("type", serviceType);
                    intent3.putExtra("id", shopId);
                    intent3.putExtra("title", title);
                    shangquanDetailActivity2.startActivity(intent3);
                    return;
                }
                if (!kotlin.text.StringsKt.isBlank(diyLink.action)) {
                    NavHelper.openRouteLink(shangquanDetailActivity2, shangquanBlock.moreLink, shangquanBlock.title);
                    return;
                }
                if (!kotlin.text.StringsKt.isBlank(diyLink.url)) {
                    UrlRouter.openPage(shangquanDetailActivity2, diyLink.url, shangquanBlock.title);
                    return;
                } else if (!kotlin.text.StringsKt.isBlank(shangquanBlock.more)) {
                    UrlRouter.openPage(shangquanDetailActivity2, shangquanBlock.more, shangquanBlock.title);
                    return;
                } else {
                    UrlRouter.toast(shangquanDetailActivity2, "暂无更多");
                    return;
                }
            case 23:
                Coupon coupon = (Coupon) this.spanSize;
                ShangquanDetailActivity shangquanDetailActivity3 = (ShangquanDetailActivity) this.actionResolver;
                int detailFlag3 = ShangquanDetailActivity.INITIAL_VALUE;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(shangquanDetailActivity3, "this$0");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(coupon, "$c");
                Intent intent4 = new Intent(shangquanDetailActivity3, (Class<?>) CouponDetailActivity.class);
                // The coupon's id goes to the detail screen under the extra "cid".
                intent4.putExtra("cid", coupon.id);
                shangquanDetailActivity3.startActivity(intent4);
                return;
            case 24:
                ShangquanDetailActivity shangquanDetailActivity4 = (ShangquanDetailActivity) this.spanSize;
                ShangquanDetail clickedDetail = (ShangquanDetail) this.actionResolver;
                int detailFlag4 = ShangquanDetailActivity.INITIAL_VALUE;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(clickedDetail, "$x");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(shangquanDetailActivity4, "this$0");
                // A store with no owner (ownerUid 0 or below) opens the claim action instead of
                // following it.
                if (clickedDetail.ownerUid <= 0) {
                    shangquanDetailActivity4.openAction("claim", "认领门店");
                    return;
                }
                // The follow toggle uses the activity's current detail field, not the captured
                // one. While that field is null, the click does nothing.
                ShangquanDetail shangquanDetail = shangquanDetailActivity4.detail;
                if (shangquanDetail != null) {
                    if (!AppPrefs.isLoggedIn()) {
                        // A user who is not logged in is sent to the login screen, and no follow
                        // request starts.
                        shangquanDetailActivity4.startActivity(new Intent(shangquanDetailActivity4, (Class<?>) LoginActivity.class));
                        return;
                    } else {
                        // toggleFollow runs in the activity's lifecycle scope, so leaving the
                        // screen cancels it.
                        kotlinx.coroutines.BuildersKt.launch(androidx.lifecycle.LifecycleOwnerKt.getLifecycleScope(shangquanDetailActivity4), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, (scope, continuation) -> FollowToggleTaskKt.toggleFollow(shangquanDetailActivity4, shangquanDetail, continuation));
                        return;
                    }
                }
                return;
            case 25:
                BusinessCircleFragment businessCircleFragment = (BusinessCircleFragment) this.actionResolver;
                String key = (String) this.spanSize;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(businessCircleFragment, "this$0");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(key, "$k");
                // The new key is stored before renderTabs and loadData, so the tab highlight and
                // the request both use it. Unlike cases 15 and 28, clicking the current tab still
                // reloads.
                businessCircleFragment.tab = key;
                businessCircleFragment.renderTabs();
                businessCircleFragment.loadData();
                return;
            case 26:
                ((kotlin.jvm.functions.Function1) this.actionResolver).invoke(((ShangquanNewbd) kotlin.collections.CollectionsKt.first((List) this.spanSize)).id);
                return;
            case 27:
                String navLink = ((BusinessNav) this.actionResolver).link;
                // A blank nav link ignores the click, and only a non-blank link reaches the
                // callback in spanSize.
                if (kotlin.text.StringsKt.isBlank(navLink)) {
                    return;
                }
                ((kotlin.jvm.functions.Function1) this.spanSize).invoke(navLink);
                return;
            case 28:
                ShdTab shdTab = (ShdTab) this.actionResolver;
                int shdFlag = ShdActivity.START_PAGE;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(shdTab, "$t");
                ShdActivity shdActivity = (ShdActivity) this.spanSize;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(shdActivity, "this$0");
                String shdTabId = shdTab.id;
                // Same rule as the order tabs: only a different tab id changes the tab and reloads
                // from page 1.
                if (!kotlin.jvm.internal.Intrinsics.areEqual(shdTabId, shdActivity.tab)) {
                    shdActivity.tab = shdTabId;
                    shdActivity.loadPage(1);
                    return;
                }
                return;
            default:
                ShdActivity shdActivity2 = (ShdActivity) this.actionResolver;
                ShdBrand shdBrand = (ShdBrand) this.spanSize;
                int shdFlag2 = ShdActivity.START_PAGE;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(shdActivity2, "this$0");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(shdBrand, "$x");
                String brandName = shdBrand.name;
                // Any action value outside 0 to 28 lands here and opens the brand's route link,
                // titled with the brand name.
                NavHelper.openRouteLink(shdActivity2, shdBrand.link, brandName);
                return;
        }
    }
}
