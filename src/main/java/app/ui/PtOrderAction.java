/*
 * Zero-argument action for a PtOrderActivity tracking entry, with the mode set by constructor
 * argument order. Mode 0 dials the track's phone number. Mode 1 opens a map at the track's
 * coordinates, or falls back to the track's web page when either coordinate is exactly 0.0.
 */
package app.ui;

import java.text.SimpleDateFormat;

import kotlin.text.StringsKt;
import cn.velbedex.ui.PtOrderActivity;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import app.model.PtTrack;

public final class PtOrderAction extends Lambda implements Function0 {
    public final int mode;
    public final PtOrderActivity activity;
    public final PtTrack track;

    /**
     * Activity first sets mode 0, the dial action.
     */
    public PtOrderAction(PtOrderActivity orderActivity, PtTrack ptTrack) {
        super(0);
        this.mode = 0;
        this.activity = orderActivity;
        this.track = ptTrack;
    }

    /**
     * Track first sets mode 1, the location action.
     */
    public PtOrderAction(PtTrack ptTrack, PtOrderActivity orderActivity) {
        super(0);
        this.mode = 1;
        this.track = ptTrack;
        this.activity = orderActivity;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        SimpleDateFormat simpleDateFormat;
        Unit unit = Unit.INSTANCE;
        int i = this.mode;
        PtTrack ptTrack = this.track;
        PtOrderActivity orderActivity = this.activity;
        switch (i) {
            case 0:
                simpleDateFormat = ActivityUiHelper.monthDayFormat;
                String str = ptTrack.tel;
                // The tel value is passed to dialPhone as stored, with no blank check here.
                ActivityUiHelper.dialPhone(orderActivity, str);
                return unit;
            default:
                double d = ptTrack.lat;
                // A coordinate of exactly 0.0 counts as missing, so lat 0.0 with any lng uses the
                // web page.
                if (d == 0.0d || ptTrack.lng == 0.0d) {
                    String str2 = ptTrack.webUrl;
                    Intrinsics.checkNotNullParameter(orderActivity, "ctx");
                    Intrinsics.checkNotNullParameter(str2, "url");
                    // When StringsKt.isBlank holds for webUrl, a "not yet available" toast is shown and
                    // nothing opens.
                    if (StringsKt.isBlank(str2)) {
                        UrlRouter.showToast(orderActivity, "该功能暂未开放");
                    } else if (StringsKt.isBlank(str2)) {
                        UrlRouter.showToast(orderActivity, "暂时无法打开支付页");
                    } else {
                        // The web page opens with the same default title that the map uses for an
                        // unnamed track.
                        SqNavigation.openWeb(orderActivity, str2, "骑手位置");
                    }
                } else {
                    simpleDateFormat = ActivityUiHelper.monthDayFormat;
                    String str3 = ptTrack.name;
                    if (StringsKt.isBlank(str3)) {
                        // A blank track name is replaced by the default title before the map
                        // opens.
                        str3 = "骑手位置";
                    }
                    // Both coordinates are nonzero here, and they are passed on in latitude,
                    // longitude order.
                    ActivityUiHelper.openMap(orderActivity, d, ptTrack.lng, str3);
                }
                return unit;
        }
    }
}
