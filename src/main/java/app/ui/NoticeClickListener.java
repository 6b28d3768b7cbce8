/*
 * Click handler for NoticeActivity controls, where the index chooses the action. The actions are
 * close, open the chat list, mark all notices read, or pick one of three list filters. Marking
 * read runs NoticeReadAllJob in the activity's lifecycle scope and is skipped when no user is
 * logged in.
 */
package app.ui;

import android.content.Intent;
import android.view.View;

import app.api.AppPrefs;
import cn.velbedex.ui.ChatListActivity;
import cn.velbedex.ui.NoticeActivity;

public final class NoticeClickListener implements View.OnClickListener {
    public final int index;
    public final NoticeActivity activity;

    public NoticeClickListener(NoticeActivity noticeActivity, int i) {
        this.index = i;
        this.activity = noticeActivity;
    }

    @Override public final void onClick(View view) {
        NoticeActivity noticeActivity = this.activity;
        switch (index) {
            case 0: {
                int i = NoticeActivity.DEFAULT_TYPE;
                noticeActivity.finish();
                return;
            }
            case 1: {
                int i2 = NoticeActivity.DEFAULT_TYPE;
                noticeActivity.startActivity(new Intent(noticeActivity, ChatListActivity.class));
                return;
            }
            case 2: {
                int i3 = NoticeActivity.DEFAULT_TYPE;
                // When signed out, a tap does nothing: no toast and no login prompt.
                if (AppPrefs.isLoggedIn()) {
                    kotlinx.coroutines.BuildersKt.launch(androidx.lifecycle.LifecycleOwnerKt.getLifecycleScope(noticeActivity), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new NoticeReadAllJob(noticeActivity, null));
                }
                return;
            }
            case 3: {
                int i4 = NoticeActivity.DEFAULT_TYPE;
                // Filter buttons set the filter string first and then call updateTabs and
                // updateList, so both redraws read the new value. Index 3 maps to all, 4 to forum,
                // and 5 or above to push.
                noticeActivity.filter = "all";
                noticeActivity.updateTabs();
                noticeActivity.updateList();
                return;
            }
            case 4: {
                int i5 = NoticeActivity.DEFAULT_TYPE;
                noticeActivity.filter = "forum";
                noticeActivity.updateTabs();
                noticeActivity.updateList();
                return;
            }
            default: {
                int i6 = NoticeActivity.DEFAULT_TYPE;
                noticeActivity.filter = "push";
                noticeActivity.updateTabs();
                noticeActivity.updateList();
                return;
            }
        }
    }
}
