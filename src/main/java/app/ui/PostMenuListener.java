/*
 * Sends taps on a forum post's controls to the thread screen by action code. 0 replies, 1 and 3
 * open the author's space when uid is positive, 2 copies the post's text, 4 likes, 5 reports, 6
 * opens the edit box for the post's pid, and any other code builds a moderation sheet from the
 * thread's permissions. Only codes 0 and 1 check the post for null; the others read its fields or
 * pass it on directly. Both constructors set the same three fields and differ only in argument
 * order.
 */
package app.ui;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import app.model.Permission;
import app.model.Post;
import app.model.ThreadDetail;

import cn.velbedex.R;
import cn.velbedex.ui.SpaceActivity;
import cn.velbedex.ui.ThreadActivity;

import java.util.ArrayList;

/**
 * Handles post menu taps. owner.primaryListener is cast to ThreadActivity, so the adapter's
 * primary listener must be that activity.
 */
public final class PostMenuListener implements View.OnClickListener {
    public final int action;
    public final Post post;
    public final ForumListAdapter owner;

    public PostMenuListener(Post post, ForumListAdapter forumListAdapter, int n) {
        this.action = n;
        this.post = post;
        this.owner = forumListAdapter;
    }

    @Override
    public final void onClick(View view) {
        Post post = this.post;
        ForumListAdapter forumListAdapter = this.owner;
        switch (this.action) {
            case 0:
                if (post != null) {
                    ((ThreadActivity) forumListAdapter.primaryListener).onReplyClicked(post);
                }
                return;
            case 1:
                if (post != null) {
                    int uid = post.author.uid;
                    Context activity = (ThreadActivity) forumListAdapter.primaryListener;
                    // A uid of 0 or less opens nothing.
                    if (uid > 0) {
                        activity.startActivity(new Intent(activity, SpaceActivity.class).putExtra("uid", uid));
                    }
                }
                return;
            case 2: {
                String content = post.text;
                ((ThreadActivity) forumListAdapter.primaryListener).copyLink(content);
                return;
            }
            case 3: {
                // Same as code 1 but without the null check, so post must be non-null here.
                int uid = post.author.uid;
                Context activity = (ThreadActivity) forumListAdapter.primaryListener;
                if (uid > 0) {
                    activity.startActivity(new Intent(activity, SpaceActivity.class).putExtra("uid", uid));
                }
                return;
            }
            case 4:
                ((ThreadActivity) forumListAdapter.primaryListener).onLikeClicked(post);
                return;
            case 5: {
                ThreadActivity activity = (ThreadActivity) forumListAdapter.primaryListener;
                activity.reportPost(post);
                return;
            }
            case 6: {
                ThreadActivity activity = (ThreadActivity) forumListAdapter.primaryListener;
                activity.openReplyBox(post.pid, "\u7f16\u8f91\u697c\u5c42", "edit");
                return;
            }
            default: {
                ThreadActivity activity = (ThreadActivity) forumListAdapter.primaryListener;
                ThreadDetail thread = activity.thread;
                // Without loaded thread detail no sheet is shown.
                if (thread != null) {
                    ArrayList list = new ArrayList<>();
                    Permission permission = thread.perm;
                    // Entries are added in a fixed order, each only when its flag is set:
                    // canPickGodComment, canWarn, canBlock, canEdit, canDelete, with
                    // ThreadPostAction2 codes 3 to 7.
                    if (permission.canPickGodComment) {
                        ThreadActivity.addMenuItem(list, "\u795e\u8bc4", "shen", new ThreadPostAction2(activity, post, 3));
                    }
                    if (permission.canWarn) {
                        ThreadActivity.addMenuItem(list, "\u8b66\u544a", "shishijinggao", new ThreadPostAction2(activity, post, 4));
                    }
                    if (permission.canBlock) {
                        ThreadActivity.addMenuItem(list, "\u5c4f\u853d", "pingbi", new ThreadPostAction2(activity, post, 5));
                    }
                    // Editing needs both the thread-level canEdit permission and the post's own
                    // canEdit flag.
                    if (permission.canEdit && post.canEdit) {
                        ThreadActivity.addMenuItem(list, "\u7f16\u8f91", "bianji1", new ThreadPostAction2(activity, post, 6));
                    }
                    if (permission.canDelete) {
                        ThreadActivity.addMenuItem(list, "\u5220\u9664", "shanchu1", new ThreadPostAction2(activity, post, 7));
                    }
                    String title = activity.getString(R.string.gg_post_mod);
                    // Runs even if no flag was set, in which case the sheet gets an empty list.
                    EmojiPanel.showSheet(activity, title, list);
                }
                return;
            }
        }
    }

    /**
     * Same as the first constructor with the adapter and post arguments swapped.
     */
    public PostMenuListener(ForumListAdapter forumListAdapter, Post post, int n) {
        this.action = n;
        this.owner = forumListAdapter;
        this.post = post;
    }
}
