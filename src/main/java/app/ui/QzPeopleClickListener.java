/*
 * Click listener bound to one person row in QzPeopleActivity. Mode 0 opens that person's author
 * page by uid. Any other mode needs a login and then starts a coroutine on the activity's
 * lifecycle scope that toggles following that person.
 */
package app.ui;

import android.content.Intent;
import android.view.View;

import androidx.lifecycle.LifecycleOwnerKt;

import cn.velbedex.ui.LoginActivity;
import cn.velbedex.ui.QzAuthorActivity;
import cn.velbedex.ui.QzPeopleActivity;

import app.api.AppPrefs;
import app.model.QzPerson;
import kotlin.jvm.internal.Intrinsics;

public final class QzPeopleClickListener implements View.OnClickListener {
    public final int mode;

    public final QzPeopleActivity activity;

    public final QzPerson person;

    public QzPeopleClickListener(QzPeopleActivity qzPeopleActivity, QzPerson qzPerson, int i2) {
        this.mode = i2;
        this.activity = qzPeopleActivity;
        this.person = qzPerson;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        QzPeopleActivity qzPeopleActivity = this.activity;
        QzPerson qzPerson = this.person;
        switch (this.mode) {
            case 0:
                Intrinsics.checkNotNullParameter(qzPeopleActivity, "this$0");
                Intrinsics.checkNotNullParameter(qzPerson, "$p");
                int i3 = QzAuthorActivity.DEFAULT_FLAG;
                NavHelper.openQzAuthor(qzPeopleActivity, qzPerson.uid);
                break;
            default:
                Intrinsics.checkNotNullParameter(qzPeopleActivity, "this$0");
                Intrinsics.checkNotNullParameter(qzPerson, "$p");
                int i = QzPeopleActivity.DEFAULT_VALUE;
                // Without a login, the toast is shown, LoginActivity is started and no follow
                // request is made.
                if (!AppPrefs.isLoggedIn()) {
                    UrlRouter.showToast(qzPeopleActivity, "请先登录");
                    qzPeopleActivity.startActivity(new Intent(qzPeopleActivity, LoginActivity.class));
                    break;
                } else {
                    // The lifecycle scope ties the coroutine to the activity, so it is cancelled
                    // when the activity is destroyed rather than outliving the screen.
                    kotlinx.coroutines.BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(qzPeopleActivity), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, (scope, cont) -> FollowToggler2Kt.toggleFollowAction(qzPeopleActivity, qzPerson, (kotlin.coroutines.Continuation) cont));
                    break;
                }
        }
    }
}
