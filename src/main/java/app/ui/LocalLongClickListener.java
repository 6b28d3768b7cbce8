/*
 * Long-press handler for a LocalDetail's contact. When preferPhone is set and the contact is not
 * blank, the activity copies the contact. Otherwise a logged-out user is sent to LoginActivity,
 * and a logged-in user gets a toast saying the contact must be unlocked first. Every path returns
 * true, so the long press is always consumed.
 */
package app.ui;

import android.content.Intent;
import android.view.View;

import app.api.AppPrefs;
import app.model.LocalDetail;

import cn.velbedex.ui.LocalActivity;
import cn.velbedex.ui.LoginActivity;

public final class LocalLongClickListener implements View.OnLongClickListener {

    public final boolean preferPhone;
    public final LocalDetail item;
    public final LocalActivity activity;

    public LocalLongClickListener(boolean z, LocalDetail localDetail, LocalActivity localActivity) {
        this.preferPhone = z;
        this.item = localDetail;
        this.activity = localActivity;
    }

    @Override
    public final boolean onLongClick(View v) {
        int i = LocalActivity.REQUEST_CODE;
        LocalDetail localDetail = this.item;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(localDetail, "$d");
        LocalActivity localActivity = this.activity;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(localActivity, "this$0");
        if (this.preferPhone) {
            String localPhone = localDetail.contact;
            // A blank contact such as "  " skips copying and falls through to the login check,
            // even when preferPhone is true.
            if (!kotlin.text.StringsKt.isBlank(localPhone)) {
                localActivity.copyContact(localPhone);
                return true;
            }
        }
        if (!AppPrefs.isLoggedIn()) {
            localActivity.startActivity(new Intent(localActivity, LoginActivity.class));
            return true;
        }
        UrlRouter.showToast(localActivity, "解锁后可查看并复制联系方式");
        return true;
    }
}
