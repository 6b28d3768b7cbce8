/*
 * One click listener serves several buttons of the service detail screen, and the action code
 * fixed at construction chooses the branch. Code 0 closes the screen, 1 opens an overflow menu, 2
 * runs a login-gated action, 3 shares, 4 opens a private chat, 5 handles phone contact, and any
 * other code lists the goods on sale. Every branch except closing reads the activity's
 * serviceDetail and returns without effect while it is null, so clicks before the detail is set
 * are ignored. Menu choices and login-gated work are delegated to DjSrvActionHandler, in mode 1
 * and mode 0 respectively.
 */
package app.ui;

import android.content.Intent;
import android.view.View;

import app.api.AppPrefs;
import app.model.DjCard;
import app.model.DjServiceInfo;
import app.model.DjSrvDetail;

import cn.velbedex.ui.ChatActivity;
import cn.velbedex.ui.DjSrvActivity;
import cn.velbedex.ui.LoginActivity;
import cn.velbedex.ui.WebActivity;

import java.util.ArrayList;
import java.util.Iterator;

public final class DjSrvClickHandler implements View.OnClickListener {
    /**
     * Fixed per instance. Values 0 to 5 have their own branch, and anything else falls into the
     * goods branch.
     */
    public final int action;
    public final DjSrvActivity activity;

    public DjSrvClickHandler(DjSrvActivity activity, int i) {
        this.action = i;
        this.activity = activity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        DjSrvActivity djSrvActivity = this.activity;
        switch (this.action) {
            case 0:
                int closeId = DjSrvActivity.DEFAULT_ID;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(djSrvActivity, "this$0");
                djSrvActivity.finish();
                return;
            case 1:
                int menuId = DjSrvActivity.DEFAULT_ID;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(djSrvActivity, "this$0");
                // The anchor view must be non-null because the menu is shown against it.
                kotlin.jvm.internal.Intrinsics.checkNotNull(view);
                DjSrvDetail djSrvDetail = djSrvActivity.serviceDetail;
                if (djSrvDetail != null) {
                    // The menu always starts with two fixed entries, and the others are appended
                    // after them, so positions depend on the viewer. A non-owner gets a report
                    // entry third, and a manager gets two management entries at the end; a
                    // non-owner who can manage sees five entries.
                    ArrayList menuItems = new ArrayList<>(kotlin.collections.CollectionsKt.listOf(new String[]{"刷新", "复制链接"}));
                    if (!djSrvDetail.isOwner) {
                        menuItems.add("举报");
                    }
                    if (djSrvDetail.canManage) {
                        menuItems.add("管理资料");
                        menuItems.add("置顶推广");
                    }
                    DjSrvActionHandler djSrvActionHandler = new DjSrvActionHandler(djSrvActivity, djSrvDetail, 1);
                    CheckFunctions siblingOrder = CheckFunctions.TO_STRING;
                    // CheckFunctions.TO_STRING is passed as the label function, together with the
                    // handler that receives the chosen entry.
                    AppUi.showLabelMenu(view, menuItems, siblingOrder, djSrvActionHandler);
                    return;
                }
                return;
            case 2:
                int servicerId = DjSrvActivity.DEFAULT_ID;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(djSrvActivity, "this$0");
                DjSrvDetail loginDetail = djSrvActivity.serviceDetail;
                if (loginDetail != null) {
                    // Hands the service's lid, the "servicer" tag and a mode-0 DjSrvActionHandler
                    // to runWithLogin, which decides whether that work runs.
                    AppUi.runWithLogin(loginDetail.srv.lid, djSrvActivity, "servicer", new DjSrvActionHandler(djSrvActivity, loginDetail, 0));
                    return;
                }
                return;
            case 3:
                int shareId = DjSrvActivity.DEFAULT_ID;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(djSrvActivity, "this$0");
                DjSrvDetail shareDetail = djSrvActivity.serviceDetail;
                if (shareDetail != null) {
                    String title = shareDetail.srv.name;
                    // If StringsKt.isBlank holds for the service name, a fixed label is shared in its
                    // place.
                    if (kotlin.text.StringsKt.isBlank(title)) {
                        // Shared in place of a blank service name.
                        title = "到家服务商";
                    }
                    String webUrl = shareDetail.webUrl;
                    // The detail's web URL is preferred. When it is blank, the service's own url
                    // field is shared instead.
                    AppUi.shareContent(djSrvActivity, title, kotlin.text.StringsKt.isBlank(webUrl) ? shareDetail.srv.url : webUrl);
                    return;
                }
                return;
            case 4:
                int chatId = DjSrvActivity.DEFAULT_ID;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(djSrvActivity, "this$0");
                DjSrvDetail chatDetail = djSrvActivity.serviceDetail;
                if (chatDetail != null) {
                    if (AppPrefs.isLoggedIn()) {
                        DjServiceInfo djServiceInfo = chatDetail.srv;
                        int serviceId = djServiceInfo.uid;
                        // A uid of zero or less means there is no peer to message, so only a toast
                        // is shown.
                        if (serviceId <= 0) {
                            UrlRouter.showToast(djSrvActivity, "暂时无法私信");
                            return;
                        }
                        String name = djServiceInfo.name;
                        if (kotlin.text.StringsKt.isBlank(name)) {
                            // A blank display name falls back to the username.
                            name = djServiceInfo.username;
                        }
                        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(name, "name");
                        String tip = djServiceInfo.title;
                        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(tip, "tip");
                        // ChatActivity receives the peer uid, the resolved name and the service
                        // title under the extras "peer", "name" and "tip".
                        djSrvActivity.startActivity(new Intent(djSrvActivity, ChatActivity.class).putExtra("peer", serviceId).putExtra("name", name).putExtra("tip", tip));
                        return;
                    }
                    // Without a login, a toast is shown and LoginActivity opens instead of the
                    // chat.
                    UrlRouter.showToast(djSrvActivity, "请先登录");
                    djSrvActivity.startActivity(new Intent(djSrvActivity, LoginActivity.class));
                    return;
                }
                return;
            case 5:
                int callId = DjSrvActivity.DEFAULT_ID;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(djSrvActivity, "this$0");
                DjSrvDetail callDetail = djSrvActivity.serviceDetail;
                if (callDetail != null) {
                    DjServiceInfo djServiceInfo = callDetail.srv;
                    // Contact is tried in three tiers. A non-blank full number opens the call
                    // dialog with the contact name. Failing that, a service accepted by
                    // canCallDirectly has its plain tel dialed. Otherwise a contact dialog is
                    // shown with a tip and a price.
                    if (!kotlin.text.StringsKt.isBlank(djServiceInfo.telFull)) {
                        AppUi.showCallDialog(djSrvActivity, djServiceInfo.lxr, djServiceInfo.telFull);
                        return;
                    }
                    if (DjSrvActivity.canCallDirectly(djServiceInfo)) {
                        AppUi.dialNumber(djSrvActivity, djServiceInfo.tel);
                        return;
                    }
                    String telTip = djServiceInfo.telTip;
                    if (kotlin.text.StringsKt.isBlank(telTip)) {
                        // Fixed tip used when the service supplies none.
                        telTip = "服务商未开启电话查看";
                    }
                    double price = djServiceInfo.openTelPrice;
                    String priceText = "";
                    // The price text stays empty unless the price is positive. It uses Java's
                    // double formatting, so 3.5 becomes "3.5 元" and 3 becomes "3.0 元".
                    if (price > 0.0d) {
                        priceText = price + " 元";
                    }
                    // A mode-2 DjSrvLambda bound to the activity is passed as the dialog's
                    // callback, along with the service lid.
                    AppUi.showContactDialog(djSrvActivity, djServiceInfo.lid, telTip, djServiceInfo.lxr, priceText, new DjSrvLambda(djSrvActivity, 2));
                    return;
                }
                return;
            default:
                int goodsId = DjSrvActivity.DEFAULT_ID;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(djSrvActivity, "this$0");
                DjSrvDetail goodsDetail = djSrvActivity.serviceDetail;
                if (goodsDetail != null) {
                    // With goods present, each card becomes one sheet row. A blank card title gets
                    // a fixed label, and a blank summary falls back to the card's price.
                    if (!goodsDetail.goods.isEmpty()) {
                        // collectionSizeOrDefault sizes the list from the goods collection, using
                        // 10 only when goods is not a Collection.
                        ArrayList sheetItems = new ArrayList<>(kotlin.collections.CollectionsKt.collectionSizeOrDefault(goodsDetail.goods, 10));
                        Iterator it = goodsDetail.goods.iterator();
                        while (it.hasNext()) {
                            DjCard djCard = (DjCard) it.next();
                            String cardTitle = djCard.title;
                            if (kotlin.text.StringsKt.isBlank(cardTitle)) {
                                cardTitle = "到家服务";
                            }
                            String cardSummary = djCard.summary;
                            if (kotlin.text.StringsKt.isBlank(cardSummary)) {
                                cardSummary = djCard.price;
                            }
                            // Each row carries its own ActionDispatcher with code 10, bound to
                            // that card.
                            sheetItems.add(new TitledItem(cardTitle, cardSummary, false, new ActionDispatcher(djSrvActivity, 10, djCard)));
                        }
                        SqNavigation.showActionSheet(djSrvActivity, "在售服务", "点击查看服务详情", sheetItems);
                        return;
                    }
                    DjServiceInfo djServiceInfo = goodsDetail.srv;
                    // With no goods, a non-blank service url opens in WebActivity titled with the
                    // service name. A blank url shows a toast instead.
                    if (!kotlin.text.StringsKt.isBlank(djServiceInfo.url)) {
                        String url = djServiceInfo.url;
                        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(url, "u");
                        String title = djServiceInfo.name;
                        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(title, "title");
                        if (!kotlin.text.StringsKt.isBlank(url)) {
                            Intent intent = new Intent(djSrvActivity, WebActivity.class);
                            intent.putExtra("url", url);
                            intent.putExtra("title", title);
                            djSrvActivity.startActivity(intent);
                        }
                        return;
                    } else {
                        UrlRouter.showToast(djSrvActivity, "暂时没有可看的服务");
                        return;
                    }
                }
                return;
        }
    }
}
