/*
 * Click handler for a chat-list screen whose action code picks what a tap does. Action 0 closes
 * the activity, and any other value opens its compose dialog.
 */
package app.ui;

import android.view.View;

import cn.velbedex.ui.ChatListActivity;
import kotlin.jvm.internal.Intrinsics;

public final class ChatListClickListener implements View.OnClickListener {
    public final int action;
    public final ChatListActivity activity;

    public ChatListClickListener(ChatListActivity chatListActivity, int i) {
        this.action = i;
        this.activity = chatListActivity;
    }

    @Override
    public final void onClick(View view) {
        ChatListActivity actv = this.activity;
        switch (action) {
            case 0: {
                int i = ChatListActivity.REQUEST_CODE;
                Intrinsics.checkNotNullParameter(actv, "this$0");
                actv.finish();
                return;
            }
            // Every action other than 0, including negative values, ends up here and opens the
            // compose dialog.
            default: {
                int i2 = ChatListActivity.REQUEST_CODE;
                Intrinsics.checkNotNullParameter(actv, "this$0");
                actv.openComposeDialog();
                return;
            }
        }
    }
}
