/*
 * Click listener for the buttons of an author screen, with kind picking the action on the stored
 * QzAuthorActivity. Kind 0 closes the screen, and kind 1 pops up a one-item menu handled by
 * QzAuthorAction. Kinds 2 and 3 require a logged-in user before starting a follow-toggle coroutine
 * or opening a chat. Kind 4 opens FollowActivity, kind 5 opens the author's fans list, and any
 * other kind reloads the posts. The user id and name are read from the activity when the click
 * happens, not when the listener is built.
 */
package app.ui;

import android.content.Intent;
import android.view.View;

import app.api.AppPrefs;
import cn.velbedex.ui.ChatActivity;
import cn.velbedex.ui.FollowActivity;
import cn.velbedex.ui.LoginActivity;
import cn.velbedex.ui.QzAuthorActivity;
import cn.velbedex.ui.QzPeopleActivity;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;

public final class QzAuthorClickListener implements View.OnClickListener {
    public final QzAuthorActivity activity;
    public final int kind;

    public QzAuthorClickListener(QzAuthorActivity qzAuthorActivity, int kind) {
        this.kind = kind;
        this.activity = qzAuthorActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        QzAuthorActivity qzAuthorActivity = this.activity;
        switch (this.kind) {
            case 0: {
                int flag = QzAuthorActivity.DEFAULT_FLAG;
                Intrinsics.checkNotNullParameter(qzAuthorActivity, "this$0");
                qzAuthorActivity.finish();
                return;
            }
            case 1: {
                int flag = QzAuthorActivity.DEFAULT_FLAG;
                Intrinsics.checkNotNullParameter(qzAuthorActivity, "this$0");
                // The menu is anchored on the clicked view, so a null view throws here.
                Intrinsics.checkNotNull(view);
                // The list holds a single label, and the QzAuthorAction built with kind 9 receives
                // the pick.
                ArrayList list = new ArrayList();
                list.add("刷新");
                QzAuthorAction action = new QzAuthorAction(qzAuthorActivity, 9);
                AppUi.showLabelMenu(view, list, CheckFunctions.CAST_STRING, action);
                return;
            }
            case 2: {
                int flag = QzAuthorActivity.DEFAULT_FLAG;
                Intrinsics.checkNotNullParameter(qzAuthorActivity, "this$0");
                // Login is checked first, so a logged-out user gets a toast and the login screen
                // and no follow request is started.
                if (!AppPrefs.isLoggedIn()) {
                    UrlRouter.showToast(qzAuthorActivity, "请先登录");
                    qzAuthorActivity.startActivity(new Intent(qzAuthorActivity, LoginActivity.class));
                    return;
                }
                // Runs in the activity's lifecycle scope, so the coroutine is cancelled when the
                // activity is destroyed; the click returns right away without waiting for it.
                kotlinx.coroutines.BuildersKt.launch(androidx.lifecycle.LifecycleOwnerKt.getLifecycleScope(qzAuthorActivity), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, (scope, cont) -> new AuthorFollowToggle(qzAuthorActivity).invoke((kotlin.coroutines.Continuation) cont));
                return;
            }
            case 3: {
                int flag = QzAuthorActivity.DEFAULT_FLAG;
                Intrinsics.checkNotNullParameter(qzAuthorActivity, "this$0");
                // Same login gate as kind 2: without a session, the chat screen is never opened.
                if (!AppPrefs.isLoggedIn()) {
                    UrlRouter.showToast(qzAuthorActivity, "请先登录");
                    qzAuthorActivity.startActivity(new Intent(qzAuthorActivity, LoginActivity.class));
                    return;
                }
                int userId = qzAuthorActivity.userId;
                // A null name throws in the check below before any screen opens.
                String name = qzAuthorActivity.userInfo.name;
                Intrinsics.checkNotNullParameter(name, "name");
                // Extras: peer is the author's int id, name the display name, and tip an empty
                // string.
                Intent intent = new Intent(qzAuthorActivity, ChatActivity.class).putExtra("peer", userId).putExtra("name", name).putExtra("tip", "");
                qzAuthorActivity.startActivity(intent);
                return;
            }
            case 4: {
                int flag = QzAuthorActivity.DEFAULT_FLAG;
                Intrinsics.checkNotNullParameter(qzAuthorActivity, "this$0");
                qzAuthorActivity.startActivity(new Intent(qzAuthorActivity, FollowActivity.class));
                return;
            }
            case 5: {
                int flag = QzAuthorActivity.DEFAULT_FLAG;
                Intrinsics.checkNotNullParameter(qzAuthorActivity, "this$0");
                int userId = qzAuthorActivity.userId;
                // Extras passed: uid is the author's id, kind is set to "fans", and name is a
                // fixed display label.
                Intent intent = new Intent(qzAuthorActivity, QzPeopleActivity.class).putExtra("uid", userId).putExtra("kind", "fans").putExtra("name", "粉丝");
                qzAuthorActivity.startActivity(intent);
                return;
            }
            default: {
                int flag = QzAuthorActivity.DEFAULT_FLAG;
                Intrinsics.checkNotNullParameter(qzAuthorActivity, "this$0");
                // Reached for 6 and every other unlisted kind; the true argument is passed
                // unchanged to loadPosts.
                qzAuthorActivity.loadPosts(true);
                return;
            }
        }
    }
}
