/*
 * Handles three kinds of click in ChatActivity, chosen by mode: closing the screen, reloading
 * messages, and sending the typed text. A send checks for non-empty text, an idle flag and a
 * login, in that order. It then adds a local placeholder message to the list and adapter, clears
 * the input, scrolls to the end and starts a coroutine that does the network send. The activity's
 * binding and adapter must already be initialised, because each null check throws when they are
 * missing.
 */
package app.ui;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import androidx.lifecycle.LifecycleOwnerKt;
import androidx.recyclerview.widget.RecyclerView;

import app.api.AppPrefs;
import app.filter.PhotoPickerHolder;
import app.model.ChatMessage;
import app.model.UiHelper;
import cn.velbedex.ui.ChatActivity;
import cn.velbedex.ui.LoginActivity;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;

public final class ChatSendClickListener implements View.OnClickListener {
    /**
     * 0 closes the activity, 1 reloads messages, and any other value sends.
     */
    public final int mode;
    public final ChatActivity activity;

    public ChatSendClickListener(ChatActivity chatActivity, int mode) {
        this.mode = mode;
        this.activity = chatActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        ChatActivity chatActivity = this.activity;
        switch (mode) {
            case 0: {
                int classFlags = ChatActivity.CLASS_FLAGS;
                Intrinsics.checkNotNullParameter(chatActivity, "this$0");
                chatActivity.finish();
                return;
            }
            case 1: {
                int classFlags = ChatActivity.CLASS_FLAGS;
                Intrinsics.checkNotNullParameter(chatActivity, "this$0");
                // Passes 1 to loadMessages.
                chatActivity.loadMessages(1);
                return;
            }
            default: {
                int classFlags = ChatActivity.CLASS_FLAGS;
                Intrinsics.checkNotNullParameter(chatActivity, "this$0");
                // A null binding means the view was never initialised; this falls through to the
                // throw below instead of failing silently.
                PhotoPickerHolder photoPickerHolder = chatActivity.binding;
                if (photoPickerHolder != null) {
                    String trimmedText = UiHelper.trimmedText((EditText) photoPickerHolder.limit);
                    // Whitespace-only input trims to empty, so it shows a toast and nothing is
                    // sent.
                    if (trimmedText.length() == 0) {
                        ViewUtils.showToast(chatActivity, "先说点什么");
                        return;
                    } else if (chatActivity.hasMore) {
                        return;
                    } else {
                        // A signed-out user is sent to the login screen and the typed text stays
                        // in the box.
                        if (!AppPrefs.isLoggedIn()) {
                            chatActivity.startActivity(new Intent(chatActivity, LoginActivity.class));
                            return;
                        }
                        // Set before the coroutine starts so a quick second tap is rejected at the
                        // check above.
                        chatActivity.hasMore = true;
                        PhotoPickerHolder photoPickerHolder2 = chatActivity.binding;
                        if (photoPickerHolder2 != null) {
                            photoPickerHolder2.countText.setEnabled(false);
                            // Builds a local placeholder with id 0, marked as the user's own
                            // message, and a timestamp in whole seconds, shown until the send job
                            // updates it.
                            ChatMessage chatMessage = new ChatMessage(0, AppPrefs.getUid(), AppPrefs.getUsername(), AppPrefs.getAvatar(), true, trimmedText, "", 0, System.currentTimeMillis() / 1000, "发送中", "");
                            ArrayList arrayList = chatActivity.messages;
                            arrayList.add(chatMessage);
                            RecyclerView.Adapter chatAdapter = chatActivity.adapter;
                            if (chatAdapter != null) {
                                // The message was just appended, so its index is size minus one;
                                // with five earlier messages it is inserted at index 5.
                                chatAdapter.notifyItemRangeInserted(arrayList.size() - 1, 1);
                                PhotoPickerHolder photoPickerHolder3 = chatActivity.binding;
                                if (photoPickerHolder3 != null) {
                                    ((EditText) photoPickerHolder3.limit).setText("");
                                    PhotoPickerHolder photoPickerHolder4 = chatActivity.binding;
                                    if (photoPickerHolder4 != null) {
                                        ((RecyclerView) photoPickerHolder4.paths).scrollToPosition(arrayList.size() - 1);
                                        // Launched in the activity's lifecycle scope, so the job
                                        // is cancelled if the activity is destroyed. The trimmed
                                        // text was captured before the input was cleared.
                                        kotlinx.coroutines.BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(chatActivity), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, (scope, continuation) -> SendChatMessageJobKt.sendChatMessageJob(chatActivity, trimmedText, continuation));
                                        return;
                                    }
                                    Intrinsics.throwUninitializedPropertyAccessException("b");
                                    throw null;
                                }
                                Intrinsics.throwUninitializedPropertyAccessException("b");
                                throw null;
                            }
                            Intrinsics.throwUninitializedPropertyAccessException("adapter");
                            throw null;
                        }
                        Intrinsics.throwUninitializedPropertyAccessException("b");
                        throw null;
                    }
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("b");
                    throw null;
                }
            }
        }
    }
}
