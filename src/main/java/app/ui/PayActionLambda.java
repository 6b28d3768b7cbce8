/*
 * Zero-argument callback for a PayActivity whose kind selects one action: start the payment, open
 * primaryLink or secondaryLink through UrlRouter.openExternal, or close the screen.
 */
package app.ui;

import cn.velbedex.ui.PayActivity;

public final class PayActionLambda extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
    public final int kind;
    public final PayActivity owner;

    public PayActionLambda(PayActivity payActivity, int kind) {
        super(0);
        this.kind = kind;
        this.owner = payActivity;
    }

    @Override
    public final Object invoke() {
        // Each branch returns Unit, so callers get no result back.
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        PayActivity payActivity = this.owner;
        switch (this.kind) {
            case 0:
                payActivity.startPayment();
                return unit;
            case 1:
                UrlRouter.openExternal(payActivity, payActivity.primaryLink);
                return unit;
            case 2:
                payActivity.finish();
                return unit;
            default:
                // Any kind other than 0, 1 and 2 opens secondaryLink.
                UrlRouter.openExternal(payActivity, payActivity.secondaryLink);
                return unit;
        }
    }
}
