/*
 * Click handler for one payment option on PayActivity. An unavailable option only shows a toast,
 * and the balance option gets its own message. An available balance option pays from the balance.
 * wxpay and alipay start the matching payment, and any other method opens the activity's payUrl
 * outside the app.
 */
package app.ui;

import android.view.View;

import cn.velbedex.ui.PayActivity;

import kotlin.jvm.internal.Intrinsics;

public final class PayClickListener implements View.OnClickListener {

    public final boolean available;

    public final PayActivity activity;

    public final boolean isBalance;

    public final String method;

    public PayClickListener(boolean z, PayActivity payActivity, boolean z2, String str) {
        this.available = z;
        this.activity = payActivity;
        this.isBalance = z2;
        this.method = str;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        String string;
        int i = PayActivity.DEFAULT_VALUE;
        PayActivity payActivity = this.activity;
        Intrinsics.checkNotNullParameter(payActivity, "this$0");
        boolean z = this.available;
        boolean z2 = this.isBalance;
        // Availability is checked first, so an unavailable option never reaches any payment call.
        if (!z) {
            if (z2) {
                string = "余额不足或尚未设置支付密码";
            } else {
                string = "该支付方式暂不可用";
            }
            UrlRouter.showToast(payActivity, string);
            return;
        }
        if (z2) {
            payActivity.payWithBalance();
            return;
        }
        String str = this.method;
        if (Intrinsics.areEqual(str, "wxpay") || Intrinsics.areEqual(str, "alipay")) {
            // The areEqual checks above already prove that str is not null here.
            Intrinsics.checkNotNull(str);
            payActivity.startPay(str);
        } else {
            UrlRouter.openExternal(payActivity, payActivity.payUrl);
        }
    }
}
