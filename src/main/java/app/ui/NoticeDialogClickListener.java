/*
 * Dialog button listener for the notice screen. Action 0 starts LoginActivity and then finishes
 * the notice activity; any other action just finishes it.
 */
package app.ui;

import android.content.DialogInterface;
import android.content.Intent;

import cn.velbedex.ui.LoginActivity;
import cn.velbedex.ui.NoticeActivity;

public final class NoticeDialogClickListener implements DialogInterface.OnClickListener {

    public final int action;
    public final NoticeActivity activity;

    public NoticeDialogClickListener(NoticeActivity noticeActivity, int i) {
        this.action = i;
        this.activity = noticeActivity;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        switch (this.action) {
            case 0:
                NoticeActivity noticeActivity = this.activity;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(noticeActivity, "this$0");
                Intent intent = new Intent(noticeActivity, LoginActivity.class);
                // The login screen is started before finish, so the notice screen closes once the
                // login screen has been requested.
                noticeActivity.startActivity(intent);
                noticeActivity.finish();
                return;
            default:
                NoticeActivity noticeActivity2 = this.activity;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(noticeActivity2, "this$0");
                noticeActivity2.finish();
                return;
        }
    }
}
