/*
 * Handles two kinds of callbacks for the HdDetailActivity screen, chosen by the mode fixed at
 * construction. Mode 0 takes a Boolean and swaps a rebuilt HdDetail into the activity. Any other
 * mode takes a menu label string and either reports, refreshes, copies a link or opens a review
 * action sheet. Every path except the review sheet reads the HdDetail captured at construction;
 * the review sheet reads the activity's current detail.
 */
package app.ui;

import app.model.ActionPermissions;
import app.model.HdBody;
import app.model.HdCard;
import app.model.HdDetail;
import app.model.MyPageState;
import cn.velbedex.ui.HdDetailActivity;
import cn.velbedex.ui.ReportActivity;

import java.text.SimpleDateFormat;
import java.util.List;

public final class HdDetailAction extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
    public final HdDetail detail;
    public final int mode;
    public final HdDetailActivity activity;

    public HdDetailAction(HdDetailActivity hdDetailActivity, HdDetail hdDetail, int i) {
        // Declares an arity of one to the Kotlin Lambda base, matching the single argument of
        // invoke.
        super(1);
        this.mode = i;
        this.activity = hdDetailActivity;
        this.detail = hdDetail;
    }

    @Override
    public final Object invoke(Object obj) {
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        final HdDetail hdDetail = this.detail;
        final HdDetailActivity hdDetailActivity = this.activity;
        switch (this.mode) {
            case 0:
                // The argument must be a non-null Boolean here: another type throws
                // ClassCastException, and null throws NullPointerException on unboxing.
                boolean booleanValue = ((Boolean) obj).booleanValue();
                MyPageState myPageState = hdDetail.my;
                boolean z = myPageState.logged;
                List list = myPageState.orderIds;
                // Copies every MyPageState field from the captured state except the second
                // constructor argument, which takes the new Boolean.
                MyPageState myPageState2 = new MyPageState(z, booleanValue, list, myPageState.bmNum, myPageState.isOwner, myPageState.isAdmin, myPageState.card);
                HdCard hdCard = hdDetail.card;
                HdBody hdBody = hdDetail.detail;
                List list2 = hdDetail.tickets;
                List list3 = hdDetail.fields;
                ActionPermissions actionPermissions = hdDetail.can;
                List list4 = hdDetail.manage;
                List list5 = hdDetail.related;
                String str = hdDetail.webUrl;
                // The replacement is built from the detail captured at construction, so anything
                // assigned to activity.detail since then is overwritten by this copy.
                hdDetailActivity.detail = new HdDetail(hdCard, hdBody, hdDetail.store, list2, list3, myPageState2, actionPermissions, list4, list5, str);
                return unit;
            default:
                String str2 = (String) obj;
                if (str2 != null) {
                    // The hashCode switch narrows to a candidate label and equals confirms it; a
                    // hash match with a different string breaks out to the review sheet below.
                    switch (str2.hashCode()) {
                        case 646183:
                            if (str2.equals("举报")) {
                                kotlin.text.Regex phonePattern = ReportActivity.PHONE_PATTERN;
                                NavHelper.openReport(hdDetail.card.lid, hdDetailActivity, hdDetail.webUrl);
                                return unit;
                            }
                            break;
                        case 678489:
                            if (str2.equals("刷新")) {
                                int i = HdDetailActivity.DEFAULT_LID;
                                hdDetailActivity.loadDetail();
                                return unit;
                            }
                            break;
                        case 700578544:
                            if (str2.equals("复制链接")) {
                                SimpleDateFormat simpleDateFormat = ActivityUiHelper.monthDayFormat;
                                String str3 = hdDetail.webUrl;
                                // card.url is used when StringsKt.isBlank returns true for webUrl.
                                ActivityUiHelper.copyToClipboard(hdDetailActivity, kotlin.text.StringsKt.isBlank(str3) ? hdDetail.card.url : str3);
                                return unit;
                            }
                            break;
                    }
                }
                // Null labels and any label other than the three above end up here; nothing is
                // shown while the activity has no detail loaded.
                final HdDetail hdDetail2 = hdDetailActivity.detail;
                if (hdDetail2 != null) {
                    // Both sheet entries hand this current detail to HdDetailDateAction, told
                    // apart by mode 0 or 1.
                    SqNavigation.showActionSheet(hdDetailActivity, "审核活动", hdDetail2.card.title, kotlin.collections.CollectionsKt.listOf(new TitledItem[]{new TitledItem("通过审核", "活动将上架到活动列表", false, new HdDetailDateAction(hdDetailActivity, hdDetail2, 0), 4), new TitledItem("驳回活动", "驳回理由会发送给发布人", true, new HdDetailDateAction(hdDetailActivity, hdDetail2, 1))}));
                }
                return unit;
        }
    }
}
