/*
 * Routes taps from many list rows and screens through one View.OnClickListener, with the branch
 * chosen by an integer kind. The other two fields hold whatever objects that branch needs. Most
 * branches first cast both objects and null-check them with Intrinsics.checkNotNullParameter. Then
 * they do one of four things: call back a Function1, start an activity with extras, change a
 * screen's status, tab or sort field and reload it, or show a toast. Objects that don't match the
 * kind fail only when the view is tapped, as a ClassCastException or a failed null check.
 */
package app.ui;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import app.api.ApiClient;
import app.api.AppPrefs;
import app.model.CouponItem;
import app.model.CouponTab;
import app.model.DiyLink;
import app.model.Job;
import app.model.JyEntry;
import app.model.LocalFieldInfo;
import app.model.LocalVip;
import app.model.MineItem;
import app.model.ModuleList;
import app.model.MyCouponPage;
import app.model.MyPageCell;
import app.model.MyPageRow;
import app.model.MyPageTab;
import app.model.NavItem;
import app.model.NoticeItem;
import app.model.PageButton;
import app.model.PtAct;
import app.model.PtCard;
import app.model.PtPoolRow;
import app.model.PubCell;
import app.model.PublishAdCfg;
import app.model.PublishType;
import app.model.QgCategory;
import app.model.QzTopic;
import app.model.ResumeItem;
import app.model.TelRule;
import app.model.LocalGg;
import app.model.ThirdLogin;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import cn.velbedex.ui.BargainViewActivity;
import cn.velbedex.ui.CouponDetailActivity;
import cn.velbedex.ui.LocalActivity;
import cn.velbedex.ui.LocalCenterActivity;
import cn.velbedex.ui.LoginActivity;
import cn.velbedex.ui.MainActivity;
import cn.velbedex.ui.MyBargainActivity;
import cn.velbedex.ui.MyCouponActivity;
import cn.velbedex.ui.MyPageActivity;
import cn.velbedex.ui.NoticeActivity;
import cn.velbedex.ui.PostTypeActivity;
import cn.velbedex.ui.PtOrderActivity;
import cn.velbedex.ui.PtRiderActivity;
import cn.velbedex.ui.QzCircleActivity;
import cn.velbedex.ui.SignActivity;
import cn.velbedex.ui.WebActivity;

import java.text.SimpleDateFormat;
import java.util.List;

public final class ClickDispatcher implements View.OnClickListener {
    /**
     * Holds the tapped item for most kinds. For kinds 7, 11, 12, 15, 16 and 27 the roles swap:
     * payload holds the host screen and target holds the item.
     */
    public final Object payload;
    /**
     * Holds the host activity, fragment, adapter or Function1 callback for most kinds. See payload
     * for the kinds where the roles are reversed.
     */
    public final Object target;
    /**
     * Selects the branch in onClick. Values 0 to 28 each have their own case, and every other
     * value runs the QzCircleActivity sort branch.
     */
    public final int kind;

    /**
     * Arguments arrive in the order target, kind, payload and are stored with no checks. All
     * casting and null checking is put off until onClick runs.
     */
    public ClickDispatcher(Object target, int kind, Object payload) {
        this.kind = kind;
        this.target = target;
        this.payload = payload;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                // Kinds 0, 1, 2, 17, 23 and 25 only pass the payload to a Function1 supplied by
                // the caller, and the value that invoke returns is dropped.
                Function1 onClick = (Function1) this.target;
                Intrinsics.checkNotNullParameter(onClick, "$onClick");
                JyEntry entry = (JyEntry) this.payload;
                Intrinsics.checkNotNullParameter(entry, "$e");
                onClick.invoke(entry);
                break;
            case 1:
                Function1 onJobClick = (Function1) this.target;
                Intrinsics.checkNotNullParameter(onJobClick, "$on");
                Job job = (Job) this.payload;
                Intrinsics.checkNotNullParameter(job, "$j");
                onJobClick.invoke(job);
                break;
            case 2:
                Function1 onResumeClick = (Function1) this.target;
                Intrinsics.checkNotNullParameter(onResumeClick, "$on");
                ResumeItem resumeItem = (ResumeItem) this.payload;
                Intrinsics.checkNotNullParameter(resumeItem, "$r");
                onResumeClick.invoke(resumeItem);
                break;
            case 3:
                int telRequestCode = LocalActivity.REQUEST_CODE;
                LocalActivity localActivity = (LocalActivity) this.target;
                Intrinsics.checkNotNullParameter(localActivity, "this$0");
                String tel = (String) this.payload;
                Intrinsics.checkNotNullParameter(tel, "$tel");
                // The captured number goes to the activity's own callTel as it is. No blank check
                // or formatting happens here.
                localActivity.callTel(tel);
                break;
            case 4:
                int ruleRequestCode = LocalActivity.REQUEST_CODE;
                LocalActivity ruleActivity = (LocalActivity) this.target;
                Intrinsics.checkNotNullParameter(ruleActivity, "this$0");
                TelRule telRule = (TelRule) this.payload;
                Intrinsics.checkNotNullParameter(telRule, "$r");
                String ruleState = telRule.state;
                String ruleTag = telRule.tag;
                int ruleCost = telRule.cost;
                String ruleCreditTitle = telRule.creditTitle;
                int ruleBalance = telRule.balance;
                boolean ruleEnough = telRule.enough;
                String rulePayUrl = telRule.payUrl;
                // payUrl falls back to viewUrl when StringsKt.isBlank accepts it. The rule dialog always
                // passes cid 0 and its own tipLinks, unlike kind 5.
                if (kotlin.text.StringsKt.isBlank(rulePayUrl)) {
                    rulePayUrl = telRule.viewUrl;
                }
                // Example: payUrl "" and viewUrl "/v" send "/v" to the dialog, while a payUrl that
                // isn't blank is sent unchanged whatever viewUrl holds.
                ruleActivity.showUnlockDialog(ruleState, ruleTag, ruleCost, ruleCreditTitle, ruleBalance, ruleEnough, rulePayUrl, 0, telRule.tips, telRule.tipLinks);
                break;
            case 5:
                int fieldRequestCode = LocalActivity.REQUEST_CODE;
                LocalActivity fieldActivity = (LocalActivity) this.target;
                Intrinsics.checkNotNullParameter(fieldActivity, "this$0");
                LocalFieldInfo localFieldInfo = (LocalFieldInfo) this.payload;
                Intrinsics.checkNotNullParameter(localFieldInfo, "$f");
                String fieldState = localFieldInfo.state;
                String fieldTag = localFieldInfo.tag;
                int fieldCost = localFieldInfo.cost;
                String fieldCreditTitle = localFieldInfo.creditTitle;
                int fieldBalance = localFieldInfo.balance;
                boolean fieldEnough = localFieldInfo.enough;
                String fieldPayUrl = localFieldInfo.payUrl;
                // Same fallback as kind 4, but this dialog gets the field's own cid and kotlin.collections.EmptyList.INSTANCE
                // in place of tip links.
                if (kotlin.text.StringsKt.isBlank(fieldPayUrl)) {
                    fieldPayUrl = localFieldInfo.viewUrl;
                }
                fieldActivity.showUnlockDialog(fieldState, fieldTag, fieldCost, fieldCreditTitle, fieldBalance, fieldEnough, fieldPayUrl, localFieldInfo.cid, localFieldInfo.tips, kotlin.collections.EmptyList.INSTANCE);
                break;
            case 6:
                int vipRequestCode = LocalCenterActivity.REQUEST_CODE;
                LocalCenterActivity centerActivity = (LocalCenterActivity) this.target;
                Intrinsics.checkNotNullParameter(centerActivity, "this$0");
                LocalVip localVip = (LocalVip) this.payload;
                Intrinsics.checkNotNullParameter(localVip, "$v");
                String vipTitle = localVip.tip;
                // The link is opened under tip, or under title when StringsKt.isBlank accepts tip.
                if (kotlin.text.StringsKt.isBlank(vipTitle)) {
                    vipTitle = localVip.title;
                }
                centerActivity.openLink(vipTitle, localVip.link);
                break;
            case 7:
                int linkRequestCode = LocalCenterActivity.REQUEST_CODE;
                LocalGg textLink = (LocalGg) this.target;
                Intrinsics.checkNotNullParameter(textLink, "$g");
                LocalCenterActivity linkCenterActivity = (LocalCenterActivity) this.payload;
                Intrinsics.checkNotNullParameter(linkCenterActivity, "this$0");
                String linkText = textLink.text;
                DiyLink link = textLink.link;
                // A blank link only shows its text as a toast. Navigation happens only for
                // links that isBlank rejects.
                if (link.isBlank()) {
                    UrlRouter.showToast(linkCenterActivity, linkText);
                } else {
                    linkCenterActivity.openLink(linkText, link);
                }
                break;
            case 8:
                int loginMode = LoginActivity.INITIAL_MODE;
                Context context = (LoginActivity) this.target;
                Intrinsics.checkNotNullParameter(context, "this$0");
                ThirdLogin thirdLogin = (ThirdLogin) this.payload;
                Intrinsics.checkNotNullParameter(thirdLogin, "$item");
                String loginUrl = thirdLogin.url;
                // Both url and name are null-checked before the blank test, so a null name fails
                // the tap even when the url is blank.
                Intrinsics.checkNotNullParameter(loginUrl, "u");
                String loginTitle = thirdLogin.name;
                Intrinsics.checkNotNullParameter(loginTitle, "title");
                // WebActivity is started only when the url is not accepted by StringsKt.isBlank; otherwise
                // the tap does nothing.
                if (!kotlin.text.StringsKt.isBlank(loginUrl)) {
                    Intent intent = new Intent(context, (Class<?>) WebActivity.class);
                    intent.putExtra("url", loginUrl);
                    intent.putExtra("title", loginTitle);
                    context.startActivity(intent);
                    break;
                }
                break;
            case 9:
                List bargainTabs = MyBargainActivity.STATUS_TABS;
                MyBargainActivity myBargainActivity = (MyBargainActivity) this.target;
                Intrinsics.checkNotNullParameter(myBargainActivity, "this$0");
                MineItem mineItem = (MineItem) this.payload;
                Intrinsics.checkNotNullParameter(mineItem, "$item");
                int gid = mineItem.gid;
                // Only a positive gid opens BargainViewActivity, which gets gid and kid as extras.
                // A gid of 0 or below makes the tap do nothing.
                if (gid > 0) {
                    Intent bargainIntent = new Intent(myBargainActivity, (Class<?>) BargainViewActivity.class);
                    bargainIntent.putExtra("gid", gid);
                    bargainIntent.putExtra("kid", mineItem.kid);
                    myBargainActivity.startActivity(bargainIntent);
                    break;
                }
                break;
            case 10:
                List statusTabs = MyBargainActivity.STATUS_TABS;
                MyBargainActivity bargainActivity = (MyBargainActivity) this.target;
                Intrinsics.checkNotNullParameter(bargainActivity, "this$0");
                QgCategory qgCategory = (QgCategory) this.payload;
                Intrinsics.checkNotNullParameter(qgCategory, "$c");
                int currentStatus = bargainActivity.status;
                int categoryId = qgCategory.categoryId;
                // Tapping the active category again is ignored. Example: status 2 and categoryId 5
                // set status to 5, redraw the tabs and reload page 1, while status 5 and
                // categoryId 5 do nothing. Status is written first so that renderTabs and load
                // both see the new value.
                if (currentStatus != categoryId) {
                    bargainActivity.status = categoryId;
                    bargainActivity.renderTabs();
                    bargainActivity.load(1, true);
                    break;
                }
                break;
            case 11:
                int couponNoStatus = MyCouponActivity.NO_STATUS;
                CouponItem couponItem = (CouponItem) this.target;
                Intrinsics.checkNotNullParameter(couponItem, "$c");
                Context couponContext = (MyCouponActivity) this.payload;
                Intrinsics.checkNotNullParameter(couponContext, "this$0");
                int id = couponItem.id;
                // Only a positive coupon id opens CouponDetailActivity, passed as the cid extra.
                // An id of 0 or below does nothing.
                if (id > 0) {
                    Intent couponIntent = new Intent(couponContext, (Class<?>) CouponDetailActivity.class);
                    couponIntent.putExtra("cid", id);
                    couponContext.startActivity(couponIntent);
                    break;
                }
                break;
            case 12:
                int tabNoStatus = MyCouponActivity.NO_STATUS;
                CouponTab couponTab = (CouponTab) this.target;
                Intrinsics.checkNotNullParameter(couponTab, "$t");
                MyCouponActivity myCouponActivity = (MyCouponActivity) this.payload;
                Intrinsics.checkNotNullParameter(myCouponActivity, "this$0");
                Integer tabStatus = kotlin.text.StringsKt.toIntOrNull(couponTab.key);
                // A key that StringsKt.toIntOrNull turns into null is ignored. The status is left unchanged and
                // nothing reloads.
                if (tabStatus != null) {
                    int newStatus = tabStatus.intValue();
                    // Example: key "3" with status 0 sets status to 3 and loads page 1, while key
                    // "3" with status 3 changes nothing.
                    if (newStatus != myCouponActivity.status) {
                        myCouponActivity.status = newStatus;
                        myCouponActivity.loadPage(1);
                        break;
                    }
                }
                break;
            case 13:
                int webFlag = WebActivity.DEFAULT_FLAG;
                MyCouponActivity pageActivity = (MyCouponActivity) this.target;
                // This kind runs no null checks. It passes the activity's keyword and the page's
                // name straight to SqNavigation.openWeb.
                SqNavigation.openWeb(pageActivity, pageActivity.keyword, ((MyCouponPage) this.payload).name);
                break;
            case 14:
                List tabInvalidStatuses = MyPageActivity.invalidStatuses;
                MyPageActivity myPageActivity = (MyPageActivity) this.target;
                Intrinsics.checkNotNullParameter(myPageActivity, "this$0");
                MyPageTab myPageTab = (MyPageTab) this.payload;
                Intrinsics.checkNotNullParameter(myPageTab, "$t");
                String currentTab = myPageActivity.tabName;
                String tabKey = myPageTab.key;
                // A tap is ignored when its tab is already selected or when loading is set.
                // tabName is updated before loadPage(1) so the load uses the new tab.
                if (!Intrinsics.areEqual(currentTab, tabKey) && !myPageActivity.loading) {
                    myPageActivity.tabName = tabKey;
                    myPageActivity.loadPage(1);
                    break;
                }
                break;
            case 15:
                List cellInvalidStatuses = MyPageActivity.invalidStatuses;
                MyPageCell myPageCell = (MyPageCell) this.target;
                Intrinsics.checkNotNullParameter(myPageCell, "$c");
                MyPageActivity cellActivity = (MyPageActivity) this.payload;
                Intrinsics.checkNotNullParameter(cellActivity, "this$0");
                String cellLabel = myPageCell.label;
                DiyLink cellLink = myPageCell.link;
                // A blank link shows a toast built from the cell's texts instead of navigating.
                // With label "Rank", value "3" and sub "top" the toast reads "Rank 3 top". When
                // StringsKt.isBlank accepts sub, the text is built by w_2.u from label, a space and value.
                if (cellLink.isBlank()) {
                    String cellText = myPageCell.sub;
                    String cellValue = myPageCell.value;
                    if (kotlin.text.StringsKt.isBlank(cellText)) {
                        cellText = androidx.emoji2.text.w_2.u(cellLabel, " ", cellValue);
                    } else {
                        cellText = cellLabel + ' ' + cellValue + ' ' + cellText;
                    }
                    UrlRouter.showToast(cellActivity, cellText);
                } else {
                    // A link that isn't blank is routed by NavHelper, with the cell label passed
                    // as its title.
                    NavHelper.openRouteLink(cellActivity, cellLink, cellLabel);
                }
                break;
            case 16:
                List rowInvalidStatuses = MyPageActivity.invalidStatuses;
                MyPageRow myPageRow = (MyPageRow) this.target;
                Intrinsics.checkNotNullParameter(myPageRow, "$r");
                MyPageActivity rowActivity = (MyPageActivity) this.payload;
                Intrinsics.checkNotNullParameter(rowActivity, "this$0");
                DiyLink rowLink = myPageRow.link;
                // Only links that are not blank navigate. The row title falls back to the screen's
                // pageTitle.
                if (!rowLink.isBlank()) {
                    String rowTitle = myPageRow.title;
                    if (kotlin.text.StringsKt.isBlank(rowTitle)) {
                        rowTitle = rowActivity.pageTitle;
                    }
                    NavHelper.openRouteLink(rowActivity, rowLink, rowTitle);
                    break;
                }
                break;
            case 17:
                List pickInvalidStatuses = MyPageActivity.invalidStatuses;
                Function1 onPick = (Function1) this.target;
                Intrinsics.checkNotNullParameter(onPick, "$onPick");
                PageButton pageButton = (PageButton) this.payload;
                Intrinsics.checkNotNullParameter(pageButton, "$btn");
                onPick.invoke(pageButton);
                break;
            case 18:
                NoticeActivity noticeActivity = (NoticeActivity) this.target;
                NoticeItem noticeItem = (NoticeItem) this.payload;
                Intrinsics.checkNotNullParameter(noticeActivity, "this$0");
                Intrinsics.checkNotNullParameter(noticeItem, "$n");
                int noticeType = NoticeActivity.DEFAULT_TYPE;
                // The read mark is sent only for unread notices while logged in. It runs as a
                // coroutine in the activity's lifecycle scope, so navigation below does not wait
                // for it.
                if (noticeItem.unread && AppPrefs.isLoggedIn()) {
                    kotlinx.coroutines.BuildersKt.launch(androidx.lifecycle.LifecycleOwnerKt.getLifecycleScope(noticeActivity), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, (scope, continuation) -> MarkNoticeReadTaskKt.markNoticeReadTask(noticeItem.kind, noticeItem.id, noticeActivity, continuation));
                }
                // url falls back to href. If both are accepted by StringsKt.isBlank, the tap only marks the
                // notice read.
                String noticeUrl = noticeItem.url;
                if (kotlin.text.StringsKt.isBlank(noticeUrl)) {
                    noticeUrl = noticeItem.href;
                }
                if (!kotlin.text.StringsKt.isBlank(noticeUrl)) {
                    if (kotlin.text.StringsKt.startsWith(noticeUrl, "zssq://", false)) {
                        noticeActivity.startActivity(new Intent(noticeActivity, (Class<?>) MainActivity.class).setData(Uri.parse(noticeUrl)));
                    } else if (!noticeUrl.equals("notice")) {
                        if (noticeUrl.equals("checkin") || noticeUrl.equals("sign")) {
                            noticeActivity.startActivity(new Intent(noticeActivity, (Class<?>) SignActivity.class));
                        } else {
                            // Known module keys and diy- pages open in-app; anything else is treated as a raw link.
                            if (noticeActivity.moduleNames.contains(noticeUrl) || kotlin.text.StringsKt.startsWith(noticeUrl, "diy-", false)) {
                                NavHelper.openModuleByKey(noticeActivity, noticeUrl, noticeItem.title);
                            } else {
                                // Keys this screen doesn't know are looked up in
                                // ApiClient.cachedModules, with ModuleList.EMPTY used when nothing
                                // is cached. A match opens as a module, and a miss goes to
                                // openRawUrl with the notice title.
                                ModuleList moduleList = ApiClient.cachedModules;
                                if (moduleList == null) {
                                    moduleList = ModuleList.EMPTY;
                                }
                                if (moduleList.findItem(noticeUrl) != null) {
                                    NavHelper.openModuleByKey(noticeActivity, noticeUrl, noticeItem.title);
                                } else {
                                    UrlRouter.openRawUrl(noticeActivity, noticeUrl, noticeItem.title);
                                }
                            }
                        }
                    }
                    break;
                }
                break;
            case 19:
                PlazaFragment plazaFragment = (PlazaFragment) this.target;
                Intrinsics.checkNotNullParameter(plazaFragment, "this$0");
                NavItem navItem = (NavItem) this.payload;
                Intrinsics.checkNotNullParameter(navItem, "$item");
                // requireActivity throws if the fragment is not attached to an activity when the
                // tap arrives.
                AppUi.handleMenuItemClick(plazaFragment.requireActivity(), navItem, null, 12);
                break;
            case 20:
                int postTypeValue = PostTypeActivity.DEFAULT_VALUE;
                PostTypeActivity postTypeActivity = (PostTypeActivity) this.target;
                Intrinsics.checkNotNullParameter(postTypeActivity, "this$0");
                PubCell pubCell = (PubCell) this.payload;
                Intrinsics.checkNotNullParameter(pubCell, "$c");
                // All handling of the tapped cell is left to the activity's handleUrlClick.
                postTypeActivity.handleUrlClick(pubCell);
                break;
            case 21:
                FeedAdapter2 feedAdapter2 = (FeedAdapter2) this.target;
                Intrinsics.checkNotNullParameter(feedAdapter2, "this$0");
                PtCard ptCard = (PtCard) this.payload;
                Intrinsics.checkNotNullParameter(ptCard, "$c");
                ((Function1) feedAdapter2.listener).invoke(ptCard);
                break;
            case 22:
                int orderValue = PtOrderActivity.INITIAL_VALUE;
                PtOrderActivity ptOrderActivity = (PtOrderActivity) this.target;
                Intrinsics.checkNotNullParameter(ptOrderActivity, "this$0");
                PtCard orderCard = (PtCard) this.payload;
                Intrinsics.checkNotNullParameter(orderCard, "$c");
                SimpleDateFormat dateFormat = ActivityUiHelper.monthDayFormat;
                // Copies the card's orderid to the clipboard through ActivityUiHelper. Nothing
                // else on the screen changes.
                ActivityUiHelper.copyToClipboard(ptOrderActivity, orderCard.orderid);
                break;
            case 23:
                Function1 onCard = (Function1) this.target;
                Intrinsics.checkNotNullParameter(onCard, "$onCard");
                PtPoolRow ptPoolRow = (PtPoolRow) this.payload;
                Intrinsics.checkNotNullParameter(ptPoolRow, "$r");
                onCard.invoke(ptPoolRow);
                break;
            case 24:
                int riderTab = PtRiderActivity.DEFAULT_TAB;
                PtRiderActivity ptRiderActivity = (PtRiderActivity) this.target;
                Intrinsics.checkNotNullParameter(ptRiderActivity, "this$0");
                String riderUrl = (String) this.payload;
                Intrinsics.checkNotNullParameter(riderUrl, "$url");
                String riderTitle = ptRiderActivity.riderState.btn;
                // The rider state label is the page title, with a fixed default when StringsKt.isBlank
                // accepts the label.
                if (kotlin.text.StringsKt.isBlank(riderTitle)) {
                    riderTitle = "前往处理";
                }
                // A url that StringsKt.isBlank accepts shows the "not yet open" toast instead of a page.
                if (!kotlin.text.StringsKt.isBlank(riderUrl)) {
                    if (kotlin.text.StringsKt.isBlank(riderUrl)) {
                        UrlRouter.showToast(ptRiderActivity, "暂时无法打开支付页");
                    } else if (!kotlin.text.StringsKt.isBlank(riderUrl)) {
                        // A url that isn't blank opens WebActivity, with the url and the chosen
                        // title as extras.
                        Intent riderIntent = new Intent(ptRiderActivity, (Class<?>) WebActivity.class);
                        riderIntent.putExtra("url", riderUrl);
                        riderIntent.putExtra("title", riderTitle);
                        ptRiderActivity.startActivity(riderIntent);
                        break;
                    }
                } else {
                    UrlRouter.showToast(ptRiderActivity, "该功能暂未开放");
                    break;
                }
                break;
            case 25:
                Function1 onActPick = (Function1) this.target;
                Intrinsics.checkNotNullParameter(onActPick, "$onPick");
                PtAct ptAct = (PtAct) this.payload;
                Intrinsics.checkNotNullParameter(ptAct, "$a");
                onActPick.invoke(ptAct);
                break;
            case 26:
                MultiTypeAdapter multiTypeAdapter = (MultiTypeAdapter) this.target;
                Intrinsics.checkNotNullParameter(multiTypeAdapter, "this$0");
                PublishType publishType = (PublishType) this.payload;
                Intrinsics.checkNotNullParameter(publishType, "$t");
                // The adapter's listener receives the publish type whose view was tapped.
                multiTypeAdapter.listener.invoke(publishType);
                break;
            case 27:
                PublishAdCfg publishAdCfg = (PublishAdCfg) this.target;
                Intrinsics.checkNotNullParameter(publishAdCfg, "$ad");
                PublishFragment publishFragment = (PublishFragment) this.payload;
                Intrinsics.checkNotNullParameter(publishFragment, "this$0");
                String adUrl = publishAdCfg.url;
                // Only an ad url that isn't blank opens a page, with an empty title. A blank url
                // leaves the tap with no effect.
                if (!kotlin.text.StringsKt.isBlank(adUrl)) {
                    int adWebFlag = WebActivity.DEFAULT_FLAG;
                    SqNavigation.openWeb(publishFragment.requireContext(), adUrl, "");
                    break;
                }
                break;
            case 28:
                FeedAdapter feedAdapter = (FeedAdapter) this.target;
                Intrinsics.checkNotNullParameter(feedAdapter, "this$0");
                QzTopic qzTopic = (QzTopic) this.payload;
                Intrinsics.checkNotNullParameter(qzTopic, "$t");
                ((QzActions) feedAdapter.source).onTopic.invoke(qzTopic);
                break;
            default:
                int circleZero = QzCircleActivity.ZERO;
                QzCircleActivity qzCircleActivity = (QzCircleActivity) this.target;
                Intrinsics.checkNotNullParameter(qzCircleActivity, "this$0");
                String sortKey = (String) this.payload;
                Intrinsics.checkNotNullParameter(sortKey, "$key");
                // Any kind outside 0 to 28 lands here. The new sort key is stored and searching
                // and filterMode are cleared before the topic segment and tabs are rebuilt. That
                // way the rebuilt views and loadPosts(true) both see the fresh state.
                qzCircleActivity.sortKey = sortKey;
                qzCircleActivity.searching = false;
                qzCircleActivity.filterMode = 0;
                qzCircleActivity.buildTopicSegment();
                qzCircleActivity.buildTabs();
                qzCircleActivity.loadPosts(true);
                break;
        }
    }
}
