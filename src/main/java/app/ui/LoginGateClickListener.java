/*
 * Click listener with two behaviours chosen by kind, each steered by the boolean flag. Kind 0
 * starts the login screen from the captured activity when flag is true, and the sign screen
 * otherwise. Any other kind invokes the ThreadFeedAdapter's moreListener only when flag is true.
 */
package app.ui;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import cn.velbedex.ui.LoginActivity;
import cn.velbedex.ui.SignActivity;

public final class LoginGateClickListener implements View.OnClickListener {
    public final int kind;
    public final boolean flag;
    public final Object target;

    /**
     * Parameters come as kind, target, flag, which is not the field order.
     */
    public LoginGateClickListener(int i, Object obj, boolean z) {
        this.kind = i;
        this.flag = z;
        this.target = obj;
    }

    @Override
    public final void onClick(View view) {
        boolean z = this.flag;
        Object obj = this.target;
        switch (this.kind) {
            case 0:
                Activity activity = (Activity) obj;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(activity, "$act");
                if (z) {
                    activity.startActivity(new Intent(activity, LoginActivity.class));
                    return;
                } else {
                    int i = SignActivity.MARKER;
                    activity.startActivity(new Intent(activity, SignActivity.class));
                    return;
                }
            default:
                ThreadFeedAdapter threadFeedAdapter = (ThreadFeedAdapter) obj;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(threadFeedAdapter, "this$0");
                // When flag is false the tap is ignored.
                if (z) {
                    threadFeedAdapter.moreListener.invoke();
                    return;
                }
                return;
        }
    }
}
