/*
 * Zero-argument callback that opens ActivityUiHelper's reject dialog for a detail page's card,
 * passing the card lid and the page's webUrl. Mode 0 passes true with an HdDetailRefreshAction in
 * mode 0; any other mode passes false with refresh mode 1. The two branches differ only in that
 * flag and in the refresh callback handed over.
 */
package app.ui;

import app.model.HdDetail;
import cn.velbedex.ui.HdDetailActivity;

import java.text.SimpleDateFormat;

public final class HdDetailDateAction extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
    public final int mode;
    public final HdDetailActivity activity;
    public final HdDetail data;

    public HdDetailDateAction(HdDetailActivity hdDetailActivity, HdDetail hdDetail, int i) {
        super(0);
        this.mode = i;
        this.activity = hdDetailActivity;
        this.data = hdDetail;
    }

    @Override
    public final Object invoke() {
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        HdDetailActivity hdDetailActivity = this.activity;
        HdDetail hdDetail = this.data;
        switch (this.mode) {
            case 0: {
                SimpleDateFormat dateFormat = ActivityUiHelper.monthDayFormat;
                ActivityUiHelper.showRejectDialog(hdDetailActivity, hdDetail.card.lid, true, hdDetail.webUrl, new HdDetailRefreshAction(hdDetailActivity, 0));
                return unit;
            }
            default: {
                SimpleDateFormat dateFormat = ActivityUiHelper.monthDayFormat;
                ActivityUiHelper.showRejectDialog(hdDetailActivity, hdDetail.card.lid, false, hdDetail.webUrl, new HdDetailRefreshAction(hdDetailActivity, 1));
                return unit;
            }
        }
    }
}
