/*
 * Zero-argument action for the order detail screen. Mode 0 copies the ScoWuliu number to the
 * clipboard through ActivityUiHelper. Other modes open the order's url in a web page titled "物流跟踪"
 * through SqNavigation, or show a toast instead when the url is blank.
 */
package app.ui;

import app.model.ScoWuliu;
import cn.velbedex.ui.ScOrderDetailActivity;
import cn.velbedex.ui.WebActivity;
import kotlin.Unit;
import java.text.SimpleDateFormat;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class OrderDetailAction2 extends Lambda implements Function0 {
    public final int mode;
    public final ScOrderDetailActivity activity;
    public final ScoWuliu order;

    public OrderDetailAction2(ScOrderDetailActivity activity, ScoWuliu order, int mode) {
        super(0);
        this.mode = mode;
        this.activity = activity;
        this.order = order;
    }

    @Override
    public final Object invoke() {
        // The same Unit instance is returned from both branches.
        Unit unit = Unit.INSTANCE;
        ScOrderDetailActivity activity = this.activity;
        ScoWuliu order = this.order;
        switch (this.mode) {
            case 0:
                SimpleDateFormat dateFormat = ActivityUiHelper.monthDayFormat;
                ActivityUiHelper.copyToClipboard(activity, order.number);
                return unit;
            default:
                String url = order.url;
                // Throws NullPointerException for a null activity or url, so a null url fails here
                // instead of inside isBlank.
                Intrinsics.checkNotNullParameter(activity, "ctx");
                Intrinsics.checkNotNullParameter(url, "url");
                // A url that is empty or whitespace only shows the not-open toast and stops; only
                // a non-blank url reaches openWeb.
                if (kotlin.text.StringsKt.isBlank(url)) {
                    UrlRouter.showToast(activity, "该功能暂未开放");
                } else if (kotlin.text.StringsKt.isBlank(url)) {
                    UrlRouter.showToast(activity, "暂时无法打开支付页");
                } else {
                    int flag = WebActivity.DEFAULT_FLAG;
                    SqNavigation.openWeb(activity, url, "物流跟踪");
                }
                return unit;
        }
    }
}
