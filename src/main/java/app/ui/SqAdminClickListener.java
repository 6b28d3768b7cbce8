/*
 * Click listener for SqAdminActivity. Kind 0 closes the screen, and any other kind calls the
 * activity's loadData. The activity reference is held for as long as the listener is attached.
 */
package app.ui;

import android.view.View;

import cn.velbedex.ui.SqAdminActivity;
import kotlin.jvm.internal.Intrinsics;

public final class SqAdminClickListener implements View.OnClickListener {
    public final int kind;
    public final SqAdminActivity owner;

    public SqAdminClickListener(SqAdminActivity sqAdminActivity, int kind) {
        this.kind = kind;
        this.owner = sqAdminActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                SqAdminActivity sqAdminActivity = this.owner;
                int page = SqAdminActivity.DEFAULT_PAGE;
                // Throws a NullPointerException before closing if the activity reference is null.
                Intrinsics.checkNotNullParameter(sqAdminActivity, "this$0");
                sqAdminActivity.finish();
                return;
            default:
                SqAdminActivity sqAdminActivity2 = this.owner;
                int page2 = SqAdminActivity.DEFAULT_PAGE;
                Intrinsics.checkNotNullParameter(sqAdminActivity2, "this$0");
                // Reached for every kind other than 0.
                sqAdminActivity2.loadData();
                return;
        }
    }
}
