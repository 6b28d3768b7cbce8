/*
 * No-argument action on an order detail screen that always returns Unit. Kind 0 copies the order's
 * oid to the clipboard. Any other kind opens the order's detailUrl through SqNavigation.openWeb
 * titled 订单详情 (order details).
 */
package app.ui;

import cn.velbedex.ui.ScOrderDetailActivity;
import cn.velbedex.ui.WebActivity;

import app.model.ScoOrder;

import java.text.SimpleDateFormat;

public final class OrderDetailAction3 extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
    public final int kind;
    public final ScOrderDetailActivity activity;
    public final ScoOrder order;

    /**
     * kind comes last; every kind uses the same activity and order.
     */
    public OrderDetailAction3(ScOrderDetailActivity scOrderDetailActivity, ScoOrder scoOrder, int i) {
        super(0);
        this.kind = i;
        this.activity = scOrderDetailActivity;
        this.order = scoOrder;
    }

    @Override
    public final Object invoke() {
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        ScOrderDetailActivity scOrderDetailActivity = this.activity;
        ScoOrder scoOrder = this.order;
        switch (this.kind) {
            case 0:
                SimpleDateFormat simpleDateFormat = ActivityUiHelper.monthDayFormat;
                ActivityUiHelper.copyToClipboard(scOrderDetailActivity, scoOrder.oid);
                return unit;
            default:
                String str = scoOrder.detailUrl;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(scOrderDetailActivity, "ctx");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(str, "url");
                // A blank URL, including one made only of whitespace, shows a toast that the
                // feature isn't open yet instead of opening a page.
                if (kotlin.text.StringsKt.isBlank(str)) {
                    UrlRouter.showToast(scOrderDetailActivity, "该功能暂未开放");
                } else if (kotlin.text.StringsKt.isBlank(str)) {
                    UrlRouter.showToast(scOrderDetailActivity, "暂时无法打开支付页");
                } else {
                    int i = WebActivity.MARKER;
                    SqNavigation.openWeb(scOrderDetailActivity, str, "订单详情");
                }
                return unit;
        }
    }
}
