/*
 * Zero-argument menu action for a thread screen, where kind picks what to do with the given
 * ThreadDetail. It can open a split reply box, launch one of three ThreadActionTask modes, or jump
 * to the previous or next thread.
 */
package app.ui;

import app.model.ThreadDetail;

import cn.velbedex.ui.ThreadActivity;

public final class ThreadMenuAction extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
    public final int kind;

    public final ThreadActivity activity;

    public final ThreadDetail thread;

    public ThreadMenuAction(ThreadActivity threadActivity, ThreadDetail threadDetail, int kind) {
        super(0);
        this.kind = kind;
        this.activity = threadActivity;
        this.thread = threadDetail;
    }

    @Override
    public final Object invoke() {
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        ThreadActivity threadActivity = this.activity;
        ThreadDetail threadDetail = this.thread;
        switch (this.kind) {
            case 0:
                // A split needs at least one reply; with none, only a message is shown.
                if (threadDetail.replies > 0) {
                    int defaultInt = ThreadActivity.DEFAULT_INT;
                    threadActivity.openReplyBox(0, "\u5206\u5272\u4e3b\u9898", "split");
                    return unit;
                }
                UrlRouter.showToast(threadActivity, "\u4e3b\u9898\u8fd8\u6ca1\u6709\u56de\u590d\uff0c\u65e0\u6cd5\u5206\u5272");
                return unit;
            case 1:
                // Kinds 1 to 3 differ only in the mode passed to ThreadActionTask (0, 1 or 2), and
                // launchAction runs the task for the activity.
                ThreadActivity.launchAction(threadActivity, new ThreadActionTask(threadActivity, threadDetail, null, 0));
                return unit;
            case 2:
                ThreadActivity.launchAction(threadActivity, new ThreadActionTask(threadActivity, threadDetail, null, 1));
                return unit;
            case 3:
                ThreadActivity.launchAction(threadActivity, new ThreadActionTask(threadActivity, threadDetail, null, 2));
                return unit;
            case 4: {
                // prev is read without a null check, so it must be set whenever this kind is used.
                int prevId = threadDetail.prev.tid;
                int defaultInt = ThreadActivity.DEFAULT_INT;
                threadActivity.openThreadById(prevId);
                return unit;
            }
            default: {
                // Any kind above 4 lands here and opens the next thread, whose next must be set.
                int nextId = threadDetail.next.tid;
                int defaultInt = ThreadActivity.DEFAULT_INT;
                threadActivity.openThreadById(nextId);
                return unit;
            }
        }
    }

    /**
     * This constructor always builds kind 0, the split action.
     */
    public ThreadMenuAction(ThreadDetail threadDetail, ThreadActivity threadActivity) {
        super(0);
        this.kind = 0;
        this.thread = threadDetail;
        this.activity = threadActivity;
    }
}
