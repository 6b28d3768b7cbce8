/*
 * Routes clicks from views of a forum thread list to the ThreadActivity held as the adapter's
 * primaryListener, choosing the handler by the action fixed at construction. Actions open the
 * thread's board, forward header and page clicks, reload from the first page, or build a
 * moderation sheet. The sheet is built from the thread's permission flags. Each granted flag adds
 * one labelled entry with an icon key and a handler bound to the activity, and the list is shown
 * through EmojiPanel.showSheet. Every action casts primaryListener to ThreadActivity, so the
 * adapter must be wired to that activity.
 */
package app.ui;

import android.content.Intent;
import android.view.View;

import app.model.ThreadDetail;
import app.model.ThreadPermissions;
import cn.velbedex.R;
import cn.velbedex.ui.ThreadActivity;
import cn.velbedex.ui.ThreadsActivity;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.List;

public final class ThreadMenuClickListener implements View.OnClickListener {
    public final int action;
    public final ForumListAdapter adapter;

    public ThreadMenuClickListener(ForumListAdapter forumListAdapter, int i) {
        this.action = i;
        this.adapter = forumListAdapter;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        ForumListAdapter forumListAdapter = this.adapter;
        switch (this.action) {
            case 0:
                Intrinsics.checkNotNullParameter(forumListAdapter, "this$0");
                // Nothing happens until the thread has loaded and has a positive fid. The board
                // list then opens with fid and the board name as extras.
                ThreadActivity threadActivity = (ThreadActivity) forumListAdapter.primaryListener;
                ThreadDetail threadDetail = threadActivity.thread;
                if (threadDetail != null) {
                    int i = threadDetail.fid;
                    if (i > 0) {
                        threadActivity.startActivity(new Intent(threadActivity, ThreadsActivity.class).putExtra("fid", i).putExtra("name", threadDetail.board));
                    }
                }
                return;
            case 1:
                Intrinsics.checkNotNullParameter(forumListAdapter, "this$0");
                ((ThreadActivity) forumListAdapter.primaryListener).onHeaderClick();
                return;
            case 2:
                Intrinsics.checkNotNullParameter(forumListAdapter, "this$0");
                ThreadActivity threadActivity2 = (ThreadActivity) forumListAdapter.primaryListener;
                // With no thread loaded the click is ignored and no sheet appears.
                ThreadDetail threadDetail2 = threadActivity2.thread;
                if (threadDetail2 != null) {
                    ArrayList arrayList = new ArrayList();
                    ThreadPermissions permissions = threadDetail2.perm;
                    // Entries are added in the order of these checks, and the sheet lists them in
                    // that order. Toggling entries choose their label from the current state; for
                    // example, a thread with top true shows the cancel-pin label.
                    if (permissions.canTop) {
                        ThreadActivity.addMenuItem(arrayList, threadDetail2.top ? "取消置顶" : "置顶主题", "zhiding-copy", new ThreadMenuAction(threadActivity2, threadDetail2, 1));
                    }
                    if (permissions.canDigest) {
                        // A digest value above 0 counts as already marked, which gives the cancel
                        // label.
                        ThreadActivity.addMenuItem(arrayList, threadDetail2.digest > 0 ? "取消精华" : "设置精华", "zuanshi", new ThreadMenuAction(threadActivity2, threadDetail2, 2));
                    }
                    if (permissions.canRecommend) {
                        // The number given to ThreadActionListener selects the operation it runs.
                        // Each entry in this sheet uses a different number, so no two entries
                        // share a handler.
                        ThreadActivity.addMenuItem(arrayList, "推举主题", "tuijian1", new ThreadActionListener(threadActivity2, 7));
                    }
                    if (permissions.canBump) {
                        ThreadActivity.addMenuItem(arrayList, "升/降调", "shengjiangji", new ThreadActionListener(threadActivity2, 8));
                    }
                    if (permissions.canClose) {
                        ThreadActivity.addMenuItem(arrayList, threadDetail2.closed ? "开放回复" : "关闭回复", "suo", new ThreadMenuAction(threadActivity2, threadDetail2, 3));
                    }
                    if (permissions.canHighlight) {
                        ThreadActivity.addMenuItem(arrayList, "高亮", "wenzigaoliang", new ThreadActionListener(threadActivity2, 9));
                    }
                    if (permissions.canLive) {
                        ThreadActivity.addMenuItem(arrayList, "主题直播", "live-start", new ThreadActionListener(threadActivity2, 10));
                    }
                    if (permissions.canStamp) {
                        ThreadActivity.addMenuItem(arrayList, "主题图章", "gaizhangzuobiaopeizhi", new ThreadActionListener(threadActivity2, 11));
                    }
                    if (permissions.canSetIcon) {
                        ThreadActivity.addMenuItem(arrayList, "图标选择", "biaoji", new ThreadActionListener(threadActivity2, 12));
                    }
                    if (permissions.canMove) {
                        ThreadActivity.addMenuItem(arrayList, "移动主题", "yidong", new ThreadActionListener(threadActivity2, 1));
                    }
                    if (permissions.canClassify) {
                        ThreadActivity.addMenuItem(arrayList, "分类设置", "classifi", new ThreadActionListener(threadActivity2, 2));
                    }
                    if (permissions.canCopy) {
                        ThreadActivity.addMenuItem(arrayList, "复制主题", "fuzhi", new ThreadActionListener(threadActivity2, 3));
                    }
                    if (permissions.canMerge) {
                        ThreadActivity.addMenuItem(arrayList, "合并主题", "hebing", new ThreadActionListener(threadActivity2, 4));
                    }
                    if (permissions.canSplit) {
                        // Split uses the two-argument ThreadMenuAction constructor, with the
                        // thread first, unlike the kinded ThreadMenuAction entries above.
                        ThreadActivity.addMenuItem(arrayList, "分割主题", "fengexian", new ThreadMenuAction(threadDetail2, threadActivity2));
                    }
                    if (permissions.canEdit) {
                        ThreadActivity.addMenuItem(arrayList, "编辑主题", "bianji1", new ThreadActionListener(threadActivity2, 5));
                    }
                    if (permissions.canDelete) {
                        ThreadActivity.addMenuItem(arrayList, "删除主题", "shanchu1", new ThreadActionListener(threadActivity2, 6));
                    }
                    List list = EmojiPanel.EMOJIS;
                    // The sheet title comes from the gg_thread_mod string resource. With no
                    // permissions granted, the sheet is still shown, with an empty list.
                    String string = threadActivity2.getString(R.string.gg_thread_mod);
                    Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
                    EmojiPanel.showSheet(threadActivity2, string, arrayList);
                    return;
                }
                return;
            // Actions 3 and 4 both call onPageClick, passing false and true respectively;
            // ThreadActivity decides what the flag means.
            case 3:
                Intrinsics.checkNotNullParameter(forumListAdapter, "this$0");
                ((ThreadActivity) forumListAdapter.primaryListener).onPageClick(false);
                return;
            case 4:
                Intrinsics.checkNotNullParameter(forumListAdapter, "this$0");
                ((ThreadActivity) forumListAdapter.primaryListener).onPageClick(true);
                return;
            default:
                Intrinsics.checkNotNullParameter(forumListAdapter, "this$0");
                ThreadActivity threadActivity3 = (ThreadActivity) forumListAdapter.primaryListener;
                // forceReload is set before reloadFirstPage is called. Any action outside 0 to 4
                // lands in this branch.
                threadActivity3.forceReload = true;
                threadActivity3.reloadFirstPage();
                return;
        }
    }
}
