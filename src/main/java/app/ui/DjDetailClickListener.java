/*
 * Routes clicks on a detail screen to one of eleven behaviours selected by action: closing,
 * forwarding to the action button, reloading, an overflow menu, a runWithLogin call, sharing,
 * messaging, contacting, the main bid or buy flow, replying, and loading more comments. Branches
 * that use the activity's detail read it at click time and do nothing while it is still null.
 * Follow-up work is handed to DjDetailActionHandler, DjDetailRefreshTask, ActionDispatcher or
 * DjDetailDialogListener instances, and their int argument selects what each one does.
 */
package app.ui;

import android.content.Intent;
import android.view.View;

import app.api.AppPrefs;
import app.model.DjBj;
import app.model.DjCard;
import app.model.DjDetail;
import app.model.DjItem;
import app.model.DjServiceInfo;
import app.ui.binding.DjDetailBinding;
import kotlin.collections.CollectionsKt;
import cn.velbedex.ui.ChatActivity;
import cn.velbedex.ui.DjDetailActivity;
import cn.velbedex.ui.LoginActivity;
import cn.velbedex.ui.WebActivity;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.List;

public final class DjDetailClickListener implements View.OnClickListener {
    /**
     * Set at construction. Values 0 to 9 each select a case, and any other value loads the next
     * comment page.
     */
    public final int action;
    public final DjDetailActivity activity;


    public DjDetailClickListener(DjDetailActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // Stays empty unless a non-blank webUrl produces a purchase link in the buy branch, so an
        // empty value means no link could be built.
        String url = "";
        // Used as the contact id when the item has no srv, which sends the contact branch to its
        // toast fallback.
        int fallbackId = 0;
        DjDetailActivity activity = this.activity;
        switch (this.action) {
            case 0:
                {
                    int defaultValue = DjDetailActivity.DEFAULT_VALUE;
                    Intrinsics.checkNotNullParameter(activity, "this$0");
                    activity.finish();
                    return;
                }
            case 1:
                {
                    int defaultValue = DjDetailActivity.DEFAULT_VALUE;
                    Intrinsics.checkNotNullParameter(activity, "this$0");
                    DjDetailBinding binding = activity.binding;
                    // If the activity's binding has not been assigned yet, this throws the
                    // uninitialized-property exception naming b instead of a NullPointerException.
                    if (binding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("b");
                        throw null;
                    }
                    // Delegates to the action button's own listener, so this control acts exactly
                    // like a tap on actionButton.
                    binding.actionButton.performClick();
                    return;
                }
            case 2:
                {
                    int defaultValue = DjDetailActivity.DEFAULT_VALUE;
                    Intrinsics.checkNotNullParameter(activity, "this$0");
                    activity.loadDetail();
                    return;
                }
            case 3:
                {
                    int defaultValue = DjDetailActivity.DEFAULT_VALUE;
                    Intrinsics.checkNotNullParameter(activity, "this$0");
                    // The popup menu is anchored to the clicked view, so that view must not be
                    // null.
                    Intrinsics.checkNotNull(view);
                    DjDetail detail = activity.detail;
                    if (detail != null) {
                        // The menu starts with two fixed labels; a non-owner gets a third, and
                        // canManage adds two more. So an owner who can manage sees four entries,
                        // and a non-owner who cannot manage sees three. The chosen label goes to
                        // DjDetailActionHandler in mode 2, and CheckFunctions.TO_STRING renders
                        // each entry.
                        List items = CollectionsKt.listOf(new String[]{"\u5237\u65b0", "\u590d\u5236\u94fe\u63a5"});
                        ArrayList arrayList = new ArrayList(items);
                        if (!detail.isOwner) {
                            arrayList.add("\u4e3e\u62a5");
                        }
                        if (detail.canManage) {
                            arrayList.add("\u7ba1\u7406\u4fe1\u606f");
                            arrayList.add("\u7f6e\u9876\u63a8\u5e7f");
                        }
                        DjDetailActionHandler handler = new DjDetailActionHandler(activity, detail, 2);
                        AppUi.showLabelMenu(view, arrayList, CheckFunctions.TO_STRING, handler);
                    }
                    return;
                }
            case 4:
                {
                    int defaultValue = DjDetailActivity.DEFAULT_VALUE;
                    Intrinsics.checkNotNullParameter(activity, "this$0");
                    DjDetail detail = activity.detail;
                    if (detail != null) {
                        // Passes the listing id and the tag "dj" to runWithLogin, with
                        // DjDetailActionHandler in mode 0 as its callback.
                        AppUi.runWithLogin(detail.item.card.listingId, activity, "dj", new DjDetailActionHandler(activity, detail, 0));
                    }
                    return;
                }
            case 5:
                {
                    int defaultValue = DjDetailActivity.DEFAULT_VALUE;
                    Intrinsics.checkNotNullParameter(activity, "this$0");
                    DjDetail detail = activity.detail;
                    if (detail != null) {
                        DjItem item = detail.item;
                        String title = item.card.title;
                        String webUrl = detail.webUrl;
                        // Shares the card URL instead of detail.webUrl when StringsKt.isBlank holds for
                        // webUrl.
                        AppUi.shareContent(activity, title, kotlin.text.StringsKt.isBlank(webUrl) ? item.card.url : webUrl);
                    }
                    return;
                }
            case 6:
                {
                    int defaultValue = DjDetailActivity.DEFAULT_VALUE;
                    Intrinsics.checkNotNullParameter(activity, "this$0");
                    DjDetail detail = activity.detail;
                    if (detail != null) {
                        // Without a login the user gets a toast and the login screen, and no chat
                        // opens; nothing resumes afterwards, so the click has to be repeated.
                        if (!AppPrefs.isLoggedIn()) {
                            UrlRouter.showToast(activity, "\u8bf7\u5148\u767b\u5f55");
                            activity.startActivity(new Intent(activity, LoginActivity.class));
                            return;
                        }
                        DjCard card = detail.item.card;
                        int userId = card.userId;
                        // Cards with userId 0 or below stop here with a toast.
                        if (userId <= 0) {
                            UrlRouter.showToast(activity, "\u6682\u65f6\u65e0\u6cd5\u79c1\u4fe1");
                            return;
                        }
                        String peerName = card.username;
                        Intrinsics.checkNotNullParameter(peerName, "name");
                        String tip = card.title;
                        Intrinsics.checkNotNullParameter(tip, "tip");
                        // The chat screen receives the card's userId as peer, its username as name
                        // and its title as tip.
                        activity.startActivity(new Intent(activity, ChatActivity.class).putExtra("peer", userId).putExtra("name", peerName).putExtra("tip", tip));
                        return;
                    }
                    return;
                }
            case 7:
                {
                    int defaultValue = DjDetailActivity.DEFAULT_VALUE;
                    DjDetail detail = activity.detail;
                    if (detail != null) {
                        DjItem item = detail.item;
                        // Contact options are tried in order. A non-blank telFull opens the call
                        // dialog with lxr, then a usable tel is dialled directly, and only after
                        // both fail does the contact dialog or toast below apply.
                        if (!kotlin.text.StringsKt.isBlank(item.telFull)) {
                            AppUi.showCallDialog(activity, item.lxr, item.telFull);
                            return;
                        }
                        if (item.telOk) {
                            String tel = item.tel;
                            // tel is dialled only when telOk is set and StringsKt.isBlank and StringsKt.contains
                            // with '*' both report false for it.
                            if (!kotlin.text.StringsKt.isBlank(tel) && !kotlin.text.StringsKt.contains(tel, '*', false)) {
                                AppUi.dialNumber(activity, tel);
                                return;
                            }
                        }
                        String telTip = item.telTip;
                        // Falls back to a fixed message when telTip is blank. The result appears
                        // either as a toast or inside the contact dialog.
                        String tip2 = kotlin.text.StringsKt.isBlank(telTip) ? "\u62a5\u4ef7\u88ab\u9009\u4e2d\u540e\u53ef\u67e5\u770b\u8054\u7cfb\u7535\u8bdd" : telTip;
                        DjServiceInfo service = item.srv;
                        int lid = service != null ? service.lid : fallbackId;
                        // Example: an item whose srv is null gives lid 0, so only the tip toast
                        // appears. srv.lid 15 opens the contact dialog for 15 with a
                        // DjDetailRefreshTask in mode 8.
                        if (lid <= 0) {
                            UrlRouter.showToast(activity, tip2);
                            return;
                        }
                        DjDetailRefreshTask task = new DjDetailRefreshTask(activity, 8);
                        AppUi.showContactDialog(activity, lid, tip2, item.lxr, "", task);
                        return;
                    }
                    return;
                }
            case 8:
                {
                    int defaultValue = DjDetailActivity.DEFAULT_VALUE;
                    Intrinsics.checkNotNullParameter(activity, "this$0");
                    DjDetail detail = activity.detail;
                    if (detail != null) {
                        DjItem item = detail.item;
                        DjCard card = item.card;
                        // The branches below are checked in order and the first match wins: not
                        // logged in, owner, canBj, canBuy with wanted equal to 3, canBuy alone,
                        // and finally the bjTip fallback.
                        if (!AppPrefs.isLoggedIn()) {
                            UrlRouter.showToast(activity, "\u8bf7\u5148\u767b\u5f55");
                            activity.startActivity(new Intent(activity, LoginActivity.class));
                            return;
                        } else if (detail.isOwner) {
                            DjDetail current = activity.detail;
                            if (current != null) {
                                // Re-reads activity.detail instead of reusing detail. An owner
                                // whose bjList is empty gets a toast instead of an empty sheet.
                                List list = current.bjList;
                                if (list.isEmpty()) {
                                    UrlRouter.showToast(activity, "\u8fd8\u6ca1\u6709\u6536\u5230\u62a5\u4ef7");
                                    return;
                                }
                                ArrayList actions = new ArrayList(CollectionsKt.collectionSizeOrDefault(list, 10));
                                for (DjBj djBj : (List<DjBj>) list) {
                                    // Each bid becomes one sheet row, titled with its price or a
                                    // fixed placeholder. The subtitle uses serviceName, else
                                    // username, else a fixed label, followed by a separator and
                                    // statusText. Example: a blank price, a blank serviceName,
                                    // username u1 and statusText x give the placeholder title and
                                    // a subtitle of u1, the separator, then x.
                                    String price = djBj.price;
                                    if (kotlin.text.StringsKt.isBlank(price)) {
                                        price = "\u672a\u586b\u91d1\u989d";
                                    }
                                    String serviceName = djBj.serviceName;
                                    if (kotlin.text.StringsKt.isBlank(serviceName)) {
                                        serviceName = djBj.username;
                                    }
                                    if (kotlin.text.StringsKt.isBlank(serviceName)) {
                                        serviceName = "\u670d\u52a1\u5546";
                                    }
                                    String subtitle = serviceName + " \u00b7 " + djBj.statusText;
                                    // Only status 1 marks a row as checked, and the
                                    // ActionDispatcher in mode 7 carries this bid.
                                    boolean checked = djBj.status == 1;
                                    ActionDispatcher dispatcher = new ActionDispatcher(activity, 7, djBj);
                                    actions.add(new TitledItem(price, subtitle, checked, dispatcher));
                                }
                                SqNavigation.showActionSheet(activity, "\u6536\u5230\u7684\u62a5\u4ef7", "\u9009\u5b9a\u540e\u8be5\u9700\u6c42\u6807\u8bb0\u4e3a\u5df2\u63a5\u5355", actions);
                                return;
                            }
                            return;
                        } else if (item.canBj) {
                            // Opens the bid dialog for the listing with a refresh task in mode 0;
                            // the canBuy-only path below uses the same dialog with mode 1.
                            AppUi.showBidDialog(activity, card.listingId, item, new DjDetailRefreshTask(activity, 0));
                            return;
                        } else {
                            boolean canBuy = item.canBuy;
                            // True only when wanted equals 3. Together with canBuy it selects the
                            // web purchase page over the bid dialog.
                            boolean isAuthed = card.wanted == 3;
                            if (canBuy && isAuthed) {
                                DjDetail current2 = activity.detail;
                                if (current2 != null) {
                                    int gid = current2.item.card.listingId;
                                    String webUrl2 = current2.webUrl;
                                    Intrinsics.checkNotNullParameter(webUrl2, "webUrl");
                                    if (!kotlin.text.StringsKt.isBlank(webUrl2)) {
                                        // For gid 42 the appended suffix is "&a=buy&gid=42". When
                                        // StringsKt.isBlank holds for webUrl, url keeps its initial value,
                                        // which leads to the toast below.
                                        url = kotlin.text.StringsKt.substringBefore(webUrl2, "&a=", webUrl2) + "&a=buy&gid=" + gid;
                                    }
                                    if (kotlin.text.StringsKt.isBlank(url)) {
                                        UrlRouter.showToast(activity, "\u6682\u65f6\u65e0\u6cd5\u4e0b\u5355");
                                        return;
                                    } else if (kotlin.text.StringsKt.isBlank(url)) {
                                        UrlRouter.showToast(activity, "\u6682\u65f6\u65e0\u6cd5\u6253\u5f00\u652f\u4ed8\u9875");
                                        return;
                                    } else if (kotlin.text.StringsKt.isBlank(url)) {
                                        return;
                                    } else {
                                        // Only a non-blank url gets this far; it opens the web
                                        // screen with the link and a fixed title.
                                        Intent intent = new Intent(activity, WebActivity.class);
                                        intent.putExtra("url", url);
                                        intent.putExtra("title", "\u786e\u8ba4\u8ba2\u5355");
                                        activity.startActivity(intent);
                                        return;
                                    }
                                } else {
                                    return;
                                }
                            } else if (canBuy) {
                                AppUi.showBidDialog(activity, card.listingId, item, new DjDetailRefreshTask(activity, 1));
                                return;
                            } else {
                                String bjTip = item.bjTip;
                                // A blank bjTip gives a toast. A tip containing one specific
                                // phrase gets a dialog whose positive button runs
                                // DjDetailDialogListener in mode 1. Any other tip gets an info
                                // dialog whose neutral button runs mode 0 and whose positive
                                // button only closes it.
                                if (kotlin.text.StringsKt.isBlank(bjTip)) {
                                    UrlRouter.showToast(activity, "\u8fd9\u6761\u4fe1\u606f\u6682\u65f6\u4e0d\u80fd\u64cd\u4f5c");
                                    return;
                                } else if (kotlin.text.StringsKt.contains(bjTip, "\u5165\u9a7b", false)) {
                                    com.google.android.material.dialog.MaterialAlertDialogBuilder builder = new com.google.android.material.dialog.MaterialAlertDialogBuilder(activity);
                                    builder.setTitle("\u9700\u8981\u670d\u52a1\u5546\u8eab\u4efd");
                                    builder.setMessage(bjTip);
                                    builder.setPositiveButton("\u53bb\u5165\u9a7b", new DjDetailDialogListener(activity, 1));
                                    builder.setNegativeButton("\u53d6\u6d88", null);
                                    builder.create().show();
                                    return;
                                } else {
                                    com.google.android.material.dialog.MaterialAlertDialogBuilder builder2 = new com.google.android.material.dialog.MaterialAlertDialogBuilder(activity);
                                    builder2.setTitle("\u63d0\u793a");
                                    builder2.setMessage(bjTip);
                                    builder2.setNeutralButton("\u5237\u65b0\u4e00\u4e0b", new DjDetailDialogListener(activity, 0));
                                    builder2.setPositiveButton("\u77e5\u9053\u4e86", null);
                                    builder2.create().show();
                                    return;
                                }
                            }
                        }
                    }
                    return;
                }
            case 9:
                {
                    int defaultValue = DjDetailActivity.DEFAULT_VALUE;
                    Intrinsics.checkNotNullParameter(activity, "this$0");
                    activity.showReplyDialog("", 0);
                    return;
                }
            default:
                {
                    int defaultValue = DjDetailActivity.DEFAULT_VALUE;
                    Intrinsics.checkNotNullParameter(activity, "this$0");
                    // Requests the page after the activity's current page; this code does not
                    // change page itself.
                    activity.loadComments(activity.page + 1);
                    return;
                }
        }
    }
}
