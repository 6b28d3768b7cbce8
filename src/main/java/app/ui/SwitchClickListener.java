/*
 * Handles taps for many different screens through one View.OnClickListener: kind picks one of 30
 * branches (0 to 28, plus a default), and each branch casts target and extra to the types it
 * expects. A listener built with objects of the wrong types therefore fails with
 * ClassCastException only when it is tapped, not when it is built. Most branches navigate, by
 * starting an activity, opening a URL or route link, or showing a dialog. Others hand the tapped
 * model to a callback, or change state on the host: the category and sort on ChannelActivity, the
 * slot list on TimeSlotEditor, and pendingListRefresh on BrandAdminActivity.
 */
package app.ui;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.ScrollView;
import android.widget.TextView;

import app.ui.binding.ModulesBinding;
import app.api.ActivityActions;
import app.api.ApiClient;
import app.ui.binding.CityPickerDialog;
import cn.velbedex.R;
import cn.velbedex.ui.ActListActivity;
import cn.velbedex.ui.AdFormActivity;
import cn.velbedex.ui.ArticleActivity;
import cn.velbedex.ui.BargainViewActivity;
import cn.velbedex.ui.BmxDetailActivity;
import cn.velbedex.ui.BrandActivity;
import cn.velbedex.ui.BrandAdminActivity;
import cn.velbedex.ui.BrandAdminFormActivity;
import cn.velbedex.ui.BrandFormActivity;
import cn.velbedex.ui.ChannelActivity;
import cn.velbedex.ui.ChannelDetailActivity;
import cn.velbedex.ui.ChannelPublishActivity;
import cn.velbedex.ui.ChatActivity;
import cn.velbedex.ui.ChatListActivity;
import cn.velbedex.ui.CollageRuleActivity;
import cn.velbedex.ui.DjDetailActivity;
import cn.velbedex.ui.DjSrvActivity;
import cn.velbedex.ui.GalleryActivity;
import cn.velbedex.ui.LoginActivity;
import cn.velbedex.ui.PayActivity;
import cn.velbedex.ui.QzCircleActivity;
import cn.velbedex.ui.WebActivity;

import java.util.ArrayList;
import java.util.LinkedHashMap;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

/**
 * Shared click listener: {@code kind} selects the action, {@code target} and {@code extra}
 * hold the values that action works on.
 */
public final class SwitchClickListener implements View.OnClickListener {
    /**
     * Values 0 to 28 each select their own branch; any other value falls to the default branch,
     * which opens DjSrvActivity.
     */
    public final int kind;
    /**
     * What target holds depends on kind: in kind 0 it is the tapped page model, while in kind 1 it
     * is the host activity.
     */
    public final Object target;
    /**
     * The counterpart of target for the chosen branch. In kind 0 it is the host activity, in kind
     * 1 it is the pay method string.
     */
    public final Object extra;

    /**
     * The argument order (target, kind, extra) differs from the field order, so check call sites
     * against this signature.
     */
    public SwitchClickListener(Object target, int kind, Object extra) {
        this.kind = kind;
        this.target = target;
        this.extra = extra;
    }

    /**
     * The clicked view is never read; the action depends only on kind, target and extra.
     */
    @Override
    public final void onClick(View v) {
        final Object act = target;
        switch (kind) {
            case 0: {
                int i = ActListActivity.DEFAULT_FLAG;
                app.model.QgPage qgPage = (app.model.QgPage) act;
                ActListActivity actListActivity = (ActListActivity) extra;
                String url = qgPage.webUrl;
                // A blank webUrl makes the tap do nothing. Otherwise the header's current title
                // text goes to WebActivity along with the URL.
                if (!kotlin.text.StringsKt.isBlank(url)) {
                    String title = ((TextView) ((ActListActivity.TitleBar) actListActivity.getBinding().header).title).getText().toString();
                    if (!kotlin.text.StringsKt.isBlank(url)) {
                        Intent intent = new Intent(actListActivity, WebActivity.class);
                        intent.putExtra("url", url);
                        intent.putExtra("title", title);
                        actListActivity.startActivity(intent);
                    }
                }
                break;
            }
            case 1: {
                int i = AdFormActivity.REQUEST_CODE;
                AdFormActivity adFormActivity = (AdFormActivity) act;
                String pay = (String) extra;
                int i2 = PayActivity.DEFAULT_FLAG;
                // Opens payment using the method string held in extra, a fixed title, and an empty
                // final argument.
                Navigator.openPayWithMethod(adFormActivity, pay, "广告位支付", "");
                break;
            }
            case 2: {
                app.model.PortalDetail portalDetail = (app.model.PortalDetail) act;
                // A blank url makes the tap do nothing.
                if (!kotlin.text.StringsKt.isBlank(portalDetail.url)) {
                    UrlRouter.openUrl((ArticleActivity) extra, portalDetail.url);
                    break;
                }
                break;
            }
            case 3: {
                int i = BargainViewActivity.defaultId;
                Dialog dialog = (Dialog) act;
                BargainViewActivity bargainViewActivity = (BargainViewActivity) extra;
                // The dialog is dismissed first, so it closes even when the detail, goods or link
                // below turns out to be null and nothing opens.
                dialog.dismiss();
                app.model.KjView kjView = bargainViewActivity.detail;
                if (kjView != null) {
                    app.model.Goods goods = kjView.goods;
                    if (goods != null) {
                        app.model.DiyLink diyLink = goods.link;
                        if (diyLink != null) {
                            String name = goods.name;
                            // A null goods name is passed as "" so the route link always receives
                            // a non-null title.
                            if (name == null) {
                                name = "";
                            }
                            NavHelper.openRouteLink(bargainViewActivity, diyLink, name);
                            break;
                        }
                    }
                }
                break;
            }
            case 4: {
                int i = BmxDetailActivity.UNSET_ID;
                BmxDetailActivity bmxDetailActivity = (BmxDetailActivity) act;
                app.model.BmxTel bmxTel = (app.model.BmxTel) extra;
                NavHelpersKt.dialPhone(bmxDetailActivity, bmxTel.tel);
                break;
            }
            case 5: {
                Function1 onCall = (Function1) act;
                app.model.BmxTel bmxTel = (app.model.BmxTel) extra;
                // Hands the whole BmxTel to the callback rather than dialing here, leaving the
                // action to whoever built the listener.
                onCall.invoke(bmxTel);
                break;
            }
            case 6: {
                int i = BrandAdminActivity.DEFAULT_INDEX;
                BrandAdminActivity brandAdminActivity = (BrandAdminActivity) act;
                app.model.BaEntry baEntry = (app.model.BaEntry) extra;
                String url = baEntry.url;
                // A nonblank url takes precedence over the view name; only entries without a url
                // are routed by view.
                if (!kotlin.text.StringsKt.isBlank(url)) {
                    UrlRouter.openRawUrl(brandAdminActivity, url, baEntry.title);
                    break;
                } else {
                    String viewName = baEntry.view;
                    int hashCode = viewName.hashCode();
                    int i2 = BrandAdminFormActivity.UNSET;
                    // The switch uses the string hash, and each case then confirms with equals, so
                    // a different name that shares a hash still ends in openList. Any name that is
                    // not one of the listed forms opens the list with the "all" filter.
                    switch (hashCode) {
                        case -1407254715:
                            if (viewName.equals("attest")) {
                                // Every branch that opens a form sets pendingListRefresh before
                                // leaving. The switch branch does not, because it finishes this
                                // activity.
                                brandAdminActivity.pendingListRefresh = true;
                                // Unlike the other form names, "attest" is passed as is rather
                                // than through normalizeFormName.
                                AppUi.openBrandAdmin(brandAdminActivity, brandAdminActivity.brandId, "attest", 0, 0, baEntry.title, 24);
                                return;
                            }
                            brandAdminActivity.openList(viewName, "all");
                            return;
                        case -1268746340:
                            if (viewName.equals("noticeform")) {
                                brandAdminActivity.pendingListRefresh = true;
                                AppUi.openBrandAdmin(brandAdminActivity, brandAdminActivity.brandId, app.model.AppUtils.normalizeFormName(viewName), 0, 0, baEntry.title, 24);
                                return;
                            }
                            brandAdminActivity.openList(viewName, "all");
                            return;
                        case -889473228:
                            if (viewName.equals("switch")) {
                                // Starts BrandActivity and finishes this one, so the admin screen
                                // does not stay on the back stack.
                                brandAdminActivity.startActivity(new Intent(brandAdminActivity, BrandActivity.class));
                                brandAdminActivity.finish();
                                return;
                            }
                            brandAdminActivity.openList(viewName, "all");
                            return;
                        case -786784751:
                            // brandedit opens BrandFormActivity directly, passing the brand id
                            // under the extra key "bid", instead of going through openBrandAdmin.
                            if (viewName.equals("brandedit")) {
                                brandAdminActivity.pendingListRefresh = true;
                                int brandId = brandAdminActivity.brandId;
                                Intent intent = new Intent(brandAdminActivity, BrandFormActivity.class);
                                intent.putExtra("bid", brandId);
                                brandAdminActivity.startActivity(intent);
                                return;
                            }
                            brandAdminActivity.openList(viewName, "all");
                            return;
                        case 73629839:
                            if (viewName.equals("settleform")) {
                                brandAdminActivity.pendingListRefresh = true;
                                AppUi.openBrandAdmin(brandAdminActivity, brandAdminActivity.brandId, app.model.AppUtils.normalizeFormName(viewName), 0, 0, baEntry.title, 24);
                                return;
                            }
                            brandAdminActivity.openList(viewName, "all");
                            return;
                        case 250002355:
                            if (viewName.equals("albumform")) {
                                brandAdminActivity.pendingListRefresh = true;
                                AppUi.openBrandAdmin(brandAdminActivity, brandAdminActivity.brandId, app.model.AppUtils.normalizeFormName(viewName), 0, 0, baEntry.title, 24);
                                return;
                            }
                            brandAdminActivity.openList(viewName, "all");
                            return;
                        case 555856282:
                            if (viewName.equals("catform")) {
                                brandAdminActivity.pendingListRefresh = true;
                                AppUi.openBrandAdmin(brandAdminActivity, brandAdminActivity.brandId, app.model.AppUtils.normalizeFormName(viewName), 0, 0, baEntry.title, 24);
                                return;
                            }
                            brandAdminActivity.openList(viewName, "all");
                            return;
                        case 610165226:
                            if (viewName.equals("couponform")) {
                                brandAdminActivity.pendingListRefresh = true;
                                AppUi.openBrandAdmin(brandAdminActivity, brandAdminActivity.brandId, app.model.AppUtils.normalizeFormName(viewName), 0, 0, baEntry.title, 24);
                                return;
                            }
                            brandAdminActivity.openList(viewName, "all");
                            return;
                        case 1333488575:
                            if (viewName.equals("videoform")) {
                                brandAdminActivity.pendingListRefresh = true;
                                AppUi.openBrandAdmin(brandAdminActivity, brandAdminActivity.brandId, app.model.AppUtils.normalizeFormName(viewName), 0, 0, baEntry.title, 24);
                                return;
                            }
                            brandAdminActivity.openList(viewName, "all");
                            return;
                        case 1395132698:
                            if (viewName.equals("goodsform")) {
                                brandAdminActivity.pendingListRefresh = true;
                                AppUi.openBrandAdmin(brandAdminActivity, brandAdminActivity.brandId, app.model.AppUtils.normalizeFormName(viewName), 0, 0, baEntry.title, 24);
                                return;
                            }
                            brandAdminActivity.openList(viewName, "all");
                            return;
                        case 1692511525:
                            if (viewName.equals("storeform")) {
                                brandAdminActivity.pendingListRefresh = true;
                                AppUi.openBrandAdmin(brandAdminActivity, brandAdminActivity.brandId, app.model.AppUtils.normalizeFormName(viewName), 0, 0, baEntry.title, 24);
                                return;
                            }
                            brandAdminActivity.openList(viewName, "all");
                            return;
                        case 1809735588:
                            if (viewName.equals("staffform")) {
                                brandAdminActivity.pendingListRefresh = true;
                                AppUi.openBrandAdmin(brandAdminActivity, brandAdminActivity.brandId, app.model.AppUtils.normalizeFormName(viewName), 0, 0, baEntry.title, 24);
                                return;
                            }
                            brandAdminActivity.openList(viewName, "all");
                            return;
                        default:
                            brandAdminActivity.openList(viewName, "all");
                            return;
                    }
                }
            }
            case 7: {
                int i = BrandAdminActivity.DEFAULT_INDEX;
                BrandAdminActivity brandAdminActivity = (BrandAdminActivity) act;
                app.model.BaAd baAd = (app.model.BaAd) extra;
                // The ad URL opens with the current brand name as its title.
                UrlRouter.openRawUrl(brandAdminActivity, baAd.url, brandAdminActivity.brandName);
                break;
            }
            case 8: {
                int i = BrandAdminFormActivity.UNSET;
                BrandAdminFormActivity brandAdminFormActivity = (BrandAdminFormActivity) act;
                String name = (String) extra;
                // While finished is true, the tap only shows a fixed toast and the picker is not
                // launched.
                if (brandAdminFormActivity.finished) {
                    UrlRouter.showToast(brandAdminFormActivity, "图片上传中，请稍候");
                    break;
                } else {
                    // The field key is stored before the picker is launched.
                    brandAdminFormActivity.pickTargetKey = name;
                    // The picker is limited to image MIME types.
                    brandAdminFormActivity.pickLauncher.launch(new String[]{"image/*"});
                    break;
                }
            }
            case 9: {
                int i = BrandFormActivity.DEFAULT_SORT;
                Function1 onPick = (Function1) act;
                app.model.BrandTreeNode brandTreeNode = (app.model.BrandTreeNode) extra;
                onPick.invoke(brandTreeNode);
                break;
            }
            case 10: {
                PickCardAdapter pickCardAdapter = (PickCardAdapter) act;
                BoardItem boardItem = (BoardItem) extra;
                // Selection is delegated to the adapter's pickListener, with the tapped BoardItem
                // as its argument.
                pickCardAdapter.pickListener.invoke(boardItem);
                break;
            }
            case 11: {
                int i = ChannelActivity.ZERO;
                app.model.ChanTab chanTab = (app.model.ChanTab) act;
                ChannelActivity channelActivity = (ChannelActivity) extra;
                String chan = chanTab.chan;
                // Tapping the tab of the channel already shown does nothing; any other tab opens
                // that channel with mode 0 and an empty final argument.
                if (!Intrinsics.areEqual(chan, channelActivity.channelId)) {
                    AppUi.openChannel(0, channelActivity, chan, chanTab.name, "");
                    break;
                }
                break;
            }
            case 12: {
                int i = ChannelActivity.ZERO;
                ChannelActivity channelActivity = (ChannelActivity) act;
                app.model.ChanCat chanCat = (app.model.ChanCat) extra;
                // Re-selecting the current category does nothing; a new category is stored first
                // and then the list reloads from page 1.
                if (channelActivity.category != chanCat.id) {
                    channelActivity.category = chanCat.id;
                    channelActivity.loadPage(1);
                    break;
                }
                break;
            }
            case 13: {
                int i = ChannelActivity.ZERO;
                ChannelActivity channelActivity = (ChannelActivity) act;
                app.model.ChanSort chanSort = (app.model.ChanSort) extra;
                String current = channelActivity.sort;
                String key = chanSort.key;
                // Tapping the active sort key clears it. Example: with sort "hot", tapping "hot"
                // sets "", and tapping "new" sets "new". Either way the list reloads from page 1.
                channelActivity.sort = (Intrinsics.areEqual(current, key) ? "" : key);
                channelActivity.loadPage(1);
                break;
            }
            case 14: {
                int i = ChannelDetailActivity.DEFAULT_FLAG;
                app.model.DiyUser diyUser = (app.model.DiyUser) act;
                ChannelDetailActivity channelDetailActivity = (ChannelDetailActivity) extra;
                String space = diyUser.space;
                // A user without a space link makes the tap do nothing.
                if (!kotlin.text.StringsKt.isBlank(space)) {
                    UrlRouter.openRawUrl(channelDetailActivity, space, "");
                    break;
                }
                break;
            }
            case 15: {
                int i = ChannelDetailActivity.DEFAULT_FLAG;
                app.model.ChanSub chanSub = (app.model.ChanSub) act;
                ChannelDetailActivity channelDetailActivity = (ChannelDetailActivity) extra;
                String chan = chanSub.chan;
                // A blank sub-channel key makes the tap do nothing; otherwise the channel opens
                // with mode 0.
                if (!kotlin.text.StringsKt.isBlank(chan)) {
                    int i2 = ChannelActivity.ZERO;
                    AppUi.openChannel(0, channelDetailActivity, chan, chanSub.name, "");
                    break;
                }
                break;
            }
            case 16: {
                int i = ChannelDetailActivity.DEFAULT_FLAG;
                ChannelDetailActivity channelDetailActivity = (ChannelDetailActivity) act;
                app.model.ChanCard chanCard = (app.model.ChanCard) extra;
                String chan = chanCard.chan;
                // A card with a blank channel falls back to the channel of the activity showing
                // it.
                if (kotlin.text.StringsKt.isBlank(chan)) {
                    chan = channelDetailActivity.channelName;
                }
                NavHelpersKt.openChannelDetail(channelDetailActivity, chan, chanCard.id, chanCard.title);
                break;
            }
            case 17: {
                int i = ChannelPublishActivity.ZERO_VALUE;
                ChannelPublishActivity channelPublishActivity = (ChannelPublishActivity) act;
                app.model.ChannelField channelField = (app.model.ChannelField) extra;
                String title = channelField.note;
                // A blank note falls back to a fixed default title.
                if (kotlin.text.StringsKt.isBlank(title)) {
                    title = "相关条款";
                }
                String content = channelField.content;
                // With no content, a plain message dialog is shown. Otherwise the content goes in
                // a selectable, padded TextView inside a ScrollView, so long terms can be scrolled
                // and copied.
                if (kotlin.text.StringsKt.isBlank(content)) {
                    com.google.android.material.dialog.MaterialAlertDialogBuilder dialogBuilder = new com.google.android.material.dialog.MaterialAlertDialogBuilder(channelPublishActivity);
                    androidx.appcompat.app.AlertDialog.Builder alertParams = dialogBuilder;
                    alertParams.setTitle(title);
                    alertParams.setMessage("暂无协议内容");
                    dialogBuilder.setPositiveButton("我知道了", null);
                    dialogBuilder.show();
                    break;
                } else {
                    TextView textView = new TextView(channelPublishActivity);
                    textView.setText(content);
                    UrlRouter.setTextSizeRes(textView, R.dimen.text_md);
                    textView.setTextColor(channelPublishActivity.getColor(R.color.ink_sub));
                    textView.setPadding(channelPublishActivity.dp(16), channelPublishActivity.dp(8), channelPublishActivity.dp(16), channelPublishActivity.dp(8));
                    textView.setTextIsSelectable(true);
                    ScrollView scrollView = new ScrollView(channelPublishActivity);
                    scrollView.addView(textView);
                    com.google.android.material.dialog.MaterialAlertDialogBuilder dialogBuilder = new com.google.android.material.dialog.MaterialAlertDialogBuilder(channelPublishActivity);
                    androidx.appcompat.app.AlertDialog.Builder alertParams = dialogBuilder;
                    alertParams.setTitle(title);
                    alertParams.setView(scrollView);
                    dialogBuilder.setPositiveButton("我知道了", null);
                    dialogBuilder.show();
                    break;
                }
            }
            case 18: {
                TimeSlotEditor timeSlotEditor = (TimeSlotEditor) act;
                ScheduleConfig scheduleConfig = (ScheduleConfig) extra;
                // The entry is removed by equality, and populate then redraws the editor; without
                // that call the removed slot would stay on screen.
                timeSlotEditor.slots.remove(scheduleConfig);
                timeSlotEditor.populate();
                break;
            }
            case 19: {
                ChatActivity chatActivity = (ChatActivity) act;
                app.model.ChatMessage chatMessage = (app.model.ChatMessage) extra;
                int i2 = GalleryActivity.DEFAULT_FLAG;
                // Opens the gallery with the message's single image, starting at index 0.
                NavHelpersKt.openGallery(chatActivity, kotlin.collections.CollectionsKt.listOf(chatMessage.image), 0);
                break;
            }
            case 20: {
                ChatListActivity chatListActivity = (ChatListActivity) act;
                app.model.ChatRoom chatRoom = (app.model.ChatRoom) extra;
                int i2 = ChatActivity.DEFAULT_FLAG;
                // Opens the chat with the room's peer and name and an empty final argument.
                AppUi.openChat(chatListActivity, chatRoom.peer, chatRoom.name, "");
                break;
            }
            case 21: {
                CityPickerDialog cityPickerDialog = (CityPickerDialog) act;
                String letter = (String) extra;
                // indexMap maps an index letter to its section view; a letter with no section does
                // nothing.
                View view = (View) ((LinkedHashMap) cityPickerDialog.indexMap).get(letter);
                if (view != null) {
                    // Posting the task defers it through the view's message queue, so it runs
                    // after the current event has been handled.
                    view.post(new androidx.activity.DeferredTask(cityPickerDialog, 9, view));
                    break;
                }
                break;
            }
            case 22: {
                int i = WebActivity.DEFAULT_FLAG;
                String url = ((app.model.CollageRule) extra).webUrl;
                CollageRuleActivity collageRuleActivity = (CollageRuleActivity) act;
                ModulesBinding modulesBinding = collageRuleActivity.binding;
                // The web page takes its title from the current toolbar text.
                SqNavigation.openWeb(collageRuleActivity, url, ((TextView) ((app.ui.binding.ToolbarBinding) modulesBinding.titleBar).titleView).getText().toString());
                break;
            }
            case 23: {
                ForumAdapter forumAdapter = (ForumAdapter) act;
                app.model.Board board = (app.model.Board) extra;
                forumAdapter.onNav.invoke(board);
                break;
            }
            case 24: {
                app.model.DiyUser diyUser = (app.model.DiyUser) act;
                Activity activity = (Activity) extra;
                // Only a logged-in user with a nonblank space link opens the space. Example: a
                // logged-in user with a blank space, like a logged-out user, is sent to
                // LoginActivity.
                if (diyUser.isLoggedIn()) {
                    String space = diyUser.space;
                    if (!kotlin.text.StringsKt.isBlank(space)) {
                        UrlRouter.openRawUrl(activity, space, "我的空间");
                        break;
                    }
                }
                activity.startActivity(new Intent(activity, LoginActivity.class));
                break;
            }
            case 25: {
                Activity activity = (Activity) act;
                app.model.DiyLink diyLink = (app.model.DiyLink) extra;
                NavHelper.openRouteLink(activity, diyLink, "购物车");
                break;
            }
            case 26: {
                Activity activity = (Activity) act;
                View menuView = (View) extra;
                Iterable iterable = ApiClient.getAppConfig().moreMenu.items;
                ArrayList arrayList = new ArrayList();
                // Menu items with blank names are dropped before the menu is shown.
                for (Object obj : iterable) {
                    if (!kotlin.text.StringsKt.isBlank(((app.model.NavItem) obj).name)) {
                        arrayList.add(obj);
                    }
                }
                // If no named items remain, a fixed toast is shown instead of an empty popup menu.
                if (arrayList.isEmpty()) {
                    UrlRouter.showToast(activity, "还没有配置右上角菜单");
                    break;
                } else {
                    // The popup menu is anchored to the view held in extra.
                    AppUi.showFilteredMenu(menuView, arrayList, new ActivityActions(activity, 6));
                    break;
                }
            }
            case 27: {
                Activity activity = (Activity) act;
                app.model.DiyChromeItem diyChromeItem = (app.model.DiyChromeItem) extra;
                // The route link opens using the item's own name as its title.
                NavHelper.openRouteLink(activity, diyChromeItem.link, diyChromeItem.name);
                break;
            }
            case 28: {
                int i = QzCircleActivity.ZERO;
                int circleId = ((app.model.Circle) extra).id;
                // Opens the circle by its id alone, without passing a name.
                Navigator.openQzCircleNoName((Activity) act, circleId);
                break;
            }
            default: {
                int i = DjDetailActivity.DEFAULT_VALUE;
                DjDetailActivity djDetailActivity = (DjDetailActivity) act;
                app.model.DjServiceInfo djServiceInfo = (app.model.DjServiceInfo) extra;
                // The default branch passes the service's lid and name to DjSrvActivity under the
                // keys "lid" and "title".
                int lid = djServiceInfo.lid;
                String title = djServiceInfo.name;
                Intent intent = new Intent(djDetailActivity, DjSrvActivity.class);
                intent.putExtra("lid", lid);
                intent.putExtra("title", title);
                djDetailActivity.startActivity(intent);
                break;
            }
        }
    }
}
