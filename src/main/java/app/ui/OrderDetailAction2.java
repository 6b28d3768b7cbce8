package app.ui;

import app.model.Shipment;
import cn.velbedex.ui.ScOrderDetailActivity;
import cn.velbedex.ui.WebActivity;
import g4.Unit;
import java.text.SimpleDateFormat;
import s4.Function0;
import t4.Intrinsics;
import t4.Lambda;

/**
 * Mode 0 copies the shipment number to the clipboard. Any other mode opens the shipment URL in a
 * web page titled "物流跟踪".
 */
public final class OrderDetailAction2 extends Lambda implements Function0 {
    public final int mode;
    public final ScOrderDetailActivity activity;
    public final Shipment order;

    public OrderDetailAction2(ScOrderDetailActivity activity, Shipment order, int mode) {
        super(0);
        this.mode = mode;
        this.activity = activity;
        this.order = order;
    }

    @Override
    public final Object invoke() {
        Unit unit = Unit.INSTANCE;
        ScOrderDetailActivity activity = this.activity;
        Shipment order = this.order;
        switch (this.mode) {
            case 0:
                SimpleDateFormat dateFormat = ActivityUiHelper.monthDayFormat;
                ActivityUiHelper.copyToClipboard(activity, order.number);
                return unit;
            default:
                String url = order.url;
                // A null activity or url throws here, before any toast or navigation.
                Intrinsics.checkNotNullParameter(activity, "ctx");
                Intrinsics.checkNotNullParameter(url, "url");
                // When this check on url holds, only a toast is shown and no page is opened.
                if (b5.t_2.Y(url)) {
                    UrlRouter.showToast(activity, "该功能暂未开放");
                } else if (b5.t_2.Y(url)) {
                    UrlRouter.showToast(activity, "暂时无法打开支付页");
                } else {
                    int flag = WebActivity.DEFAULT_FLAG;
                    SqNavigation.openWeb(activity, url, "物流跟踪");
                }
                return unit;
        }
    }
}
