/*
 * Turns one Kotlin Function1 into many click callbacks, choosing the behavior in invoke by the
 * kind fixed at construction and reading the two captured values data and target as whatever types
 * that kind needs. Most branches check the clicked argument for null and then do one of three
 * things: look up a matching model item and open it, forward the click to a callback held by an
 * adapter or captured directly, or open a screen, dialog or map on an activity. The errand order
 * branch routes an action name to a pay page, a delete confirmation, a map, a web page or the
 * order operation dialog. Any action name it does not recognise goes to a status coroutine. Every
 * branch returns Unit.
 */
package app.ui;

import android.content.Context;
import android.content.Intent;

import app.api.DialogClickListener;
import app.model.GridItem;
import app.model.MyPageRow;
import app.model.ModItem;
import app.model.NavItem;
import app.model.PageButton;
import app.model.PubCell;
import app.model.PtAct;
import app.model.PtCard;
import app.model.PtDetail;
import app.model.PtPoolRow;
import app.model.PtTrack;
import app.model.QzPost;
import app.model.ScoAct;
import app.model.ScoOrder;
import app.model.ShopGood;
import app.model.ShopGroup;
import app.model.TagFilter;
import app.model.ToutiaoRewardPage;
import app.model.TreeNode;

import cn.velbedex.ui.GalleryActivity;
import cn.velbedex.ui.ModulesActivity;
import cn.velbedex.ui.MyPageActivity;
import cn.velbedex.ui.PostTypeActivity;
import cn.velbedex.ui.PtOrderActivity;
import cn.velbedex.ui.QzTopicActivity;
import cn.velbedex.ui.SqDetailActivity;
import cn.velbedex.ui.ToutiaoRewardActivity;
import cn.velbedex.ui.WebActivity;
import cn.velbedex.ui.WxqPostActivity;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.text.StringsKt;

import java.text.SimpleDateFormat;
import java.util.Iterator;
import java.util.List;

public final class ClickHandler extends Lambda implements Function1 // Lambda
{
    /**
     * First captured value; its runtime type depends on kind, for example the module list for kind
     * 0, an adapter for kinds 4, 7 and 10, and the activity for kinds 2, 5, 8, 13, 14 and the
     * default branch.
     */
    public final Object data;
    /**
     * Second captured value, paired with data by kind: the activity or fragment to act on for
     * kinds 0, 1, 3, 11 and 12, the row, card or post the click belongs to for kinds 2, 4, 5, 6, 7
     * and 10, the filter for 8, the context for 9, a string for 13, the reward page for 14 and the
     * parent tree node for the default branch.
     */
    public final Object target;
    /**
     * Selects the branch in invoke; any value other than 0 to 14 takes the default tree-node
     * branch.
     */
    public final int kind;

    /**
     * Kind 1 constructor: the photo list becomes data and the activity becomes target, so invoke
     * can open the gallery at the clicked index.
     */
    public ClickHandler(MyPageActivity activity, List list) {
        super(1);
        this.kind = 1;
        this.target = activity;
        this.data = list;
    }

    /**
     * The first argument is stored as data and the third as target; invoke casts them according to
     * kind, so a mismatched pair fails with a ClassCastException only when the click happens.
     */
    public ClickHandler(Object obj, int i2, Object obj2) {
        super(1);
        this.kind = i2;
        this.data = obj;
        this.target = obj2;
    }

    /**
     * obj is the clicked value, and its type also depends on kind: a grid cell, a button, an
     * action, an index, a key string, a good, a phone number, an amount or a tree node.
     */
    @Override
    public final Object invoke(Object obj) {
        Object t;
        // Stays null unless kinds 11 or 12 find a match, so a cell with no matching entry opens
        // nothing.
        Object t2 = null;
        Unit unit = Unit.INSTANCE;
        // Kind 8 keeps this 0 as the range when the text after the prefix is not an integer.
        int i = 0;
        int i2 = this.kind;
        Object obj2 = this.target;
        Object obj3 = this.data;
        switch (i2) {
            case 0:
                GridItem gridItem = (GridItem) obj;
                Intrinsics.checkNotNullParameter(gridItem, "cell");
                // Linear search for the first module whose key equals the cell's sub;
                // Intrinsics.areEqual also treats two nulls as equal, and when no module matches,
                // nothing is opened.
                Iterator it = ((List) obj3).iterator();
                while (true) {
                    if (it.hasNext()) {
                        Object next = it.next();
                        if (Intrinsics.areEqual(((ModItem) next).key, gridItem.sub)) {
                            t = next;
                            break;
                        }
                    } else {
                        t = null;
                        break;
                    }
                }
                ModItem mod = (ModItem) t;
                if (mod != null) {
                    NavHelper.openModule((ModulesActivity) obj2, mod);
                }
                return unit;
            case 1:
                // The clicked position is passed unchanged as the gallery's starting index.
                int intValue = ((Number) obj).intValue();
                int i3 = GalleryActivity.REQUEST_CODE;
                NavHelpersKt.openGallery((MyPageActivity) obj2, (List) obj3, intValue);
                return unit;
            case 2:
                PageButton pageButton = (PageButton) obj;
                Intrinsics.checkNotNullParameter(pageButton, "btn");
                // Hands the activity, the pressed button and the row captured with it to the
                // activity's shared click handler.
                MyPageActivity.handleItemClick((MyPageActivity) obj3, pageButton, (MyPageRow) obj2);
                return unit;
            case 3:
                GridItem gridItem2 = (GridItem) obj;
                Intrinsics.checkNotNullParameter(gridItem2, "cell");
                // Cell ids are read as 1-based, so id 1 selects index 0; getOrNull returns null
                // for id 0 or an id past the end, and such a cell is ignored.
                PubCell pubCell = (PubCell) kotlin.collections.CollectionsKt.getOrNull((List) obj3, gridItem2.id - 1);
                if (pubCell != null) {
                    int i4 = PostTypeActivity.REQUEST_CODE;
                    ((PostTypeActivity) obj2).handleUrlClick(pubCell);
                }
                return unit;
            // Forwards the card and the chosen action to the adapter's action field, which is cast
            // to Function2.
            case 4:
                PtAct ptAct = (PtAct) obj;
                Intrinsics.checkNotNullParameter(ptAct, "a");
                ((Function2) ((FeedAdapter2) obj3).action).invoke((PtCard) obj2, ptAct);
                return unit;
            case 5:
                PtAct ptAct2 = (PtAct) obj;
                Intrinsics.checkNotNullParameter(ptAct2, "a");
                int i5 = PtOrderActivity.REQUEST_CODE;
                PtOrderActivity ptOrderActivity = (PtOrderActivity) obj3;
                ptOrderActivity.getClass();
                String str = ptAct2.act;
                // Dispatches on String.hashCode and then confirms with equals, so text that only
                // shares a hash with refund, del, pay, urge or track breaks out to the status
                // coroutine below.
                int hashCode = str.hashCode();
                PtCard ptCard = (PtCard) obj2;
                switch (hashCode) {
                    case -934813832:
                        if (str.equals("refund")) {
                            // The last PtOrderActions argument picks the operation run inside the
                            // order dialog: 3 here for refund, 0 for pay, 1 for urge, and 2 in
                            // OrderAction2 after delete is confirmed.
                            PtOrderActions ptOrderActions = new PtOrderActions(ptCard, ptOrderActivity, null, 3);
                            RequestHelper.showOrderOperationDialog(8, ptOrderActivity, ptOrderActivity.orderCache.getValue(), ptOrderActions);
                            return unit;
                        }
                        break;
                    case 99339:
                        if (str.equals("del")) {
                            // Delete does not start at once: OrderAction2 kind 0 opens the order
                            // dialog only when the positive button is pressed.
                            OrderAction2 orderAction2 = new OrderAction2(ptOrderActivity, ptCard, 0);
                            com.google.android.material.dialog.MaterialAlertDialogBuilder dialogBuilder = new com.google.android.material.dialog.MaterialAlertDialogBuilder(ptOrderActivity);
                            dialogBuilder.setTitle("删除订单");
                            dialogBuilder.setMessage("删除后订单不再显示，确定删除？");
                            // A null listener on the negative button only dismisses the dialog.
                            dialogBuilder.setNegativeButton("取消", null);
                            dialogBuilder.setPositiveButton("删除", new DialogClickListener(orderAction2, 14));
                            dialogBuilder.create().show();
                            return unit;
                        }
                        break;
                    case 110760:
                        if (str.equals("pay")) {
                            PtDetail ptDetail = ptOrderActivity.orderDetail;
                            // A missing detail and a missing payUrl both become an empty string,
                            // so a single blank check decides between the page and the dialog.
                            String str2 = ptDetail != null ? ptDetail.payUrl : null;
                            if (str2 == null) {
                                str2 = "";
                            }
                            // With a usable pay URL the pay page opens directly (the cashier for a link with an orderid). Without one, the
                            // order operation dialog handles payment instead.
                            if (!StringsKt.isBlank(str2)) {
                                if (StringsKt.isBlank(str2)) {
                                    ViewUtils.showToast(ptOrderActivity, "暂时无法打开支付页");
                                } else {
                                    NavHelper.openPayOrWeb(ptOrderActivity, str2, "跑腿支付");
                                }
                                return unit;
                            }
                            PtOrderActions ptOrderActions2 = new PtOrderActions(ptCard, ptOrderActivity, null, 0);
                            RequestHelper.showOrderOperationDialog(8, ptOrderActivity, ptOrderActivity.orderCache.getValue(), ptOrderActions2);
                            return unit;
                        }
                        break;
                    case 3598395:
                        if (str.equals("urge")) {
                            PtOrderActions ptOrderActions3 = new PtOrderActions(ptCard, ptOrderActivity, null, 1);
                            RequestHelper.showOrderOperationDialog(8, ptOrderActivity, ptOrderActivity.orderCache.getValue(), ptOrderActions3);
                            return unit;
                        }
                        break;
                    case 110621003:
                        if (str.equals("track")) {
                            // The map opens only when a track exists and neither coordinate is
                            // exactly 0.0; for example lat 31.2 with lng 0.0 is treated as no
                            // position and falls through to the web page.
                            PtDetail ptDetail2 = ptOrderActivity.orderDetail;
                            PtTrack ptTrack = ptDetail2 != null ? ptDetail2.track : null;
                            if (ptTrack != null) {
                                double d2 = ptTrack.lat;
                                if (d2 != 0.0) {
                                    double d3 = ptTrack.lng;
                                    if (d3 != 0.0) {
                                        SimpleDateFormat simpleDateFormat = ActivityUiHelper.monthDayFormat;
                                        // A blank rider name is replaced by a fixed default label
                                        // on the map.
                                        ActivityUiHelper.openMap(ptOrderActivity, d2, d3, StringsKt.isBlank(ptTrack.name) ? "骑手位置" : ptTrack.name);
                                        return unit;
                                    }
                                }
                            }
                            String webUrl = ptTrack != null ? ptTrack.webUrl : null;
                            // The track's webUrl is used when it is non-blank, otherwise the
                            // cached order value; if both are blank, a toast is shown instead.
                            String value = (webUrl == null || StringsKt.isBlank(webUrl)) ? ptOrderActivity.orderCache.getValue() : webUrl;
                            if (StringsKt.isBlank(value)) {
                                ViewUtils.showToast(ptOrderActivity, "该功能暂未开放");
                            } else if (StringsKt.isBlank(value)) {
                                ViewUtils.showToast(ptOrderActivity, "暂时无法打开支付页");
                            } else if (!StringsKt.isBlank(value)) {
                                // The page URL and a fixed title travel as the url and title
                                // extras of WebActivity.
                                Intent intent = new Intent(ptOrderActivity, WebActivity.class);
                                intent.putExtra("url", value);
                                intent.putExtra("title", "订单详情");
                                ptOrderActivity.startActivity(intent);
                            }
                            return unit;
                        }
                        break;
                }
                // Any other action name, and any name whose hash matched without equals matching,
                // runs the status coroutine for this card and action through the same order
                // dialog.
                OrderStatusCoroutine orderStatusCoroutine = new OrderStatusCoroutine(ptCard, ptAct2, ptOrderActivity, null);
                RequestHelper.showOrderOperationDialog(8, ptOrderActivity, ptOrderActivity.orderCache.getValue(), orderStatusCoroutine);
                return unit;
            // Forwards the pool row and the chosen action to the captured Function2.
            case 6:
                PtAct ptAct3 = (PtAct) obj;
                Intrinsics.checkNotNullParameter(ptAct3, "a");
                ((Function2) obj3).invoke((PtPoolRow) obj2, ptAct3);
                return unit;
            case 7:
                // The adapter callback receives the position plus one, so a click at index 0
                // arrives as 1.
                int intValue2 = ((Number) obj).intValue() + 1;
                ((Function2) ((ThreadFeedAdapter) obj3).scope).invoke((QzPost) obj2, Integer.valueOf(intValue2));
                return unit;
            case 8:
                String str4 = (String) obj;
                Intrinsics.checkNotNullParameter(str4, "key");
                // Only keys with the range: prefix are handled; substring(6) drops those six
                // characters, so range:7 sets 7, range:abc sets 0 and other keys do nothing.
                if (StringsKt.startsWith(str4, "range:", false)) {
                    String substring = str4.substring(6);
                    Intrinsics.checkNotNullExpressionValue(substring, "substring(...)");
                    Integer parseIntOrNull = StringsKt.toIntOrNull(substring);
                    if (parseIntOrNull != null) {
                        i = parseIntOrNull.intValue();
                    }
                    QzTopicActivity qzTopicActivity = (QzTopicActivity) obj3;
                    qzTopicActivity.range = i;
                    QzTopicActivity.bindFilters(qzTopicActivity, (TagFilter) obj2);
                    // The range is stored before the filters are rebound and the list is reloaded,
                    // so both see the new value.
                    qzTopicActivity.loadTopics(true);
                }
                return unit;
            case 9:
                ShopGood shopGood = (ShopGood) obj;
                Intrinsics.checkNotNullParameter(shopGood, "it");
                Context context = (Context) obj2;
                Intrinsics.checkNotNullExpressionValue(context, "$ctx");
                ((OrderViewHolder) obj3).getClass();
                // A blank rate URL does nothing, not even a toast; otherwise the rating page opens
                // with a fixed title.
                String str5 = shopGood.rateUrl;
                if (!StringsKt.isBlank(str5)) {
                    if (StringsKt.isBlank(str5)) {
                        ViewUtils.showToast(context, "该功能暂未开放");
                    } else if (StringsKt.isBlank(str5)) {
                        ViewUtils.showToast(context, "暂时无法打开支付页");
                    } else {
                        int i6 = WebActivity.REQUEST_CODE;
                        SqNavigation.openWeb(context, str5, "评价晒单");
                    }
                }
                return unit;
            // Forwards the order and the chosen action to the adapter's onActionClick callback.
            case 10:
                ScoAct scoAct = (ScoAct) obj;
                Intrinsics.checkNotNullParameter(scoAct, "a");
                ((OrderAdapter) obj3).onActionClick.invoke((ScoOrder) obj2, scoAct);
                return unit;
            case 11:
                GridItem gridItem3 = (GridItem) obj;
                Intrinsics.checkNotNullParameter(gridItem3, "cell");
                // Kinds 11 and 12 run the same search for the first NavItem whose key equals the
                // cell's sub, kind 11 over a ShopGroup's items and kind 12 over a plain list, and
                // open it through the fragment.
                Iterator it2 = ((ShopGroup) obj3).items.iterator();
                while (true) {
                    if (it2.hasNext()) {
                        Object next2 = it2.next();
                        if (Intrinsics.areEqual(((NavItem) next2).key, gridItem3.sub)) {
                            t2 = next2;
                            break;
                        }
                    } else {
                        break;
                    }
                }
                NavItem navItem = (NavItem) t2;
                if (navItem != null) {
                    ShopFragment.openEntry((ShopFragment) obj2, navItem);
                }
                return unit;
            case 12:
                GridItem gridItem4 = (GridItem) obj;
                Intrinsics.checkNotNullParameter(gridItem4, "cell");
                Iterator it3 = ((List) obj3).iterator();
                while (true) {
                    if (it3.hasNext()) {
                        Object next3 = it3.next();
                        if (Intrinsics.areEqual(((NavItem) next3).key, gridItem4.sub)) {
                            t2 = next3;
                            break;
                        }
                    } else {
                        break;
                    }
                }
                NavItem navItem2 = (NavItem) t2;
                if (navItem2 != null) {
                    ShopFragment.openEntry((ShopFragment) obj2, navItem2);
                }
                return unit;
            case 13:
                String str6 = (String) obj;
                Intrinsics.checkNotNullParameter(str6, "tel");
                // The phone number just entered is captured with the activity and the target
                // string, so it is in hand when the explanation dialog calls back, making the
                // request two steps: phone first, then text.
                FormCallbackHandler formCallbackHandler = new FormCallbackHandler((SqDetailActivity) obj3, (String) obj2, str6, 8);
                int i7 = SqDetailActivity.REQUEST_CODE;
                SqDetailActivity sqDetailActivity = (SqDetailActivity) obj3;
                sqDetailActivity.showInputDialog("申请说明", "说说你为什么适合做管理员", "提交申请", formCallbackHandler);
                return unit;
            case 14:
                String str7 = (String) obj;
                Intrinsics.checkNotNullParameter(str7, "v");
                // Despite its name this flag holds the blank test, so whitespace-only input shows
                // the page's invalid message.
                boolean isEmpty = StringsKt.isBlank(str7);
                ToutiaoRewardActivity toutiaoRewardActivity = (ToutiaoRewardActivity) obj3;
                if (isEmpty) {
                    ToutiaoRewardPage toutiaoRewardPage = (ToutiaoRewardPage) obj2;
                    ViewUtils.showToast(toutiaoRewardActivity, toutiaoRewardPage.invalid);
                } else {
                    // The text must parse as a float greater than zero, and text that fails to
                    // parse counts as 0: 0, -1 and abc are rejected, while 5.5 is submitted as the
                    // original string, not the parsed number.
                    Float parseFloatOrNull = StringsKt.toFloatOrNull(str7);
                    if ((parseFloatOrNull != null ? parseFloatOrNull.floatValue() : 0.0f) <= 0.0f) {
                        ToutiaoRewardPage toutiaoRewardPage2 = (ToutiaoRewardPage) obj2;
                        ViewUtils.showToast(toutiaoRewardActivity, toutiaoRewardPage2.invalid);
                    } else {
                        int[] iArr = ToutiaoRewardActivity.PRICE_COLORS;
                        toutiaoRewardActivity.submitReward(str7);
                    }
                }
                return unit;
            default:
                TreeNode treeNode = (TreeNode) obj;
                Intrinsics.checkNotNullParameter(treeNode, "c");
                WxqPostActivity wxqPostActivity = (WxqPostActivity) obj3;
                // The chosen child's code becomes the category and the fee code is reset to 0
                // before the follow-up coroutine runs.
                wxqPostActivity.categoryCode = treeNode.v;
                wxqPostActivity.feeCode = 0;
                TreeNode treeNode2 = (TreeNode) obj2;
                // The region label is the parent label, a space and the child label.
                wxqPostActivity.regionText = treeNode2.label + ' ' + treeNode.label;
                WxqPostActivity.updateRegionText(wxqPostActivity);
                // The coroutine runs in the activity's lifecycle scope, so it is cancelled when
                // that lifecycle is destroyed, and it receives the child node, the activity and
                // the parent node.
                kotlinx.coroutines.BuildersKt.launch(androidx.lifecycle.LifecycleOwnerKt.getLifecycleScope(wxqPostActivity), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new WxqDistrictPickCoroutine(treeNode, wxqPostActivity, treeNode2, null));
                return unit;
        }
    }
}
