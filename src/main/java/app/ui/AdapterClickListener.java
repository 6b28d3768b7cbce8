/*
 * Routes a click on a comment row to one of the thread feed adapter's callbacks, picked by an
 * action code fixed at construction. Codes 0 and 1 pass the comment author's uid to the avatar
 * callback. Code 2 passes the whole comment to the reward callback. Code 3, code 4 and every other
 * value pass it to the favorite callback. One instance holds one adapter, one comment and one code
 * for its whole life.
 */
package app.ui;

import android.view.View;

import app.model.QzComment;

public final class AdapterClickListener implements View.OnClickListener {
    /**
     * Chooses the branch in onClick; every value of 3 and above reaches the favorite callback.
     */
    public final int action;
    public final ThreadFeedAdapter adapter;
    public final QzComment comment;

    public AdapterClickListener(ThreadFeedAdapter threadFeedAdapter, QzComment qzComment, int i) {
        this.action = i;
        this.adapter = threadFeedAdapter;
        this.comment = qzComment;
    }

    public final void onClick(View view) {
        // Each branch checks both fields for null before calling back, so a listener built with a
        // null adapter or comment throws only when clicked.
        switch (this.action) {
            case 0:
                ThreadFeedAdapter threadFeedAdapter = this.adapter;
                QzComment qzComment = this.comment;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(threadFeedAdapter, "this$0");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(qzComment, "$c");
                // Only the author's uid is handed on, not the comment, so a comment with a null
                // author fails here.
                threadFeedAdapter.avatarLoader.invoke(qzComment.author.uid);
                return;
            case 1:
                ThreadFeedAdapter threadFeedAdapter2 = this.adapter;
                QzComment qzComment2 = this.comment;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(threadFeedAdapter2, "this$0");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(qzComment2, "$c");
                threadFeedAdapter2.avatarLoader.invoke(qzComment2.author.uid);
                return;
            case 2:
                ThreadFeedAdapter threadFeedAdapter3 = this.adapter;
                QzComment qzComment3 = this.comment;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(threadFeedAdapter3, "this$0");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(qzComment3, "$c");
                // The reward and favorite callbacks get the comment object itself, so they can
                // read any of its fields.
                threadFeedAdapter3.rewardListener.invoke(qzComment3);
                return;
            case 3:
                ThreadFeedAdapter threadFeedAdapter4 = this.adapter;
                QzComment qzComment4 = this.comment;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(threadFeedAdapter4, "this$0");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(qzComment4, "$c");
                threadFeedAdapter4.favoriteListener.invoke(qzComment4);
                return;
            case 4:
                ThreadFeedAdapter threadFeedAdapter5 = this.adapter;
                QzComment qzComment5 = this.comment;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(threadFeedAdapter5, "this$0");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(qzComment5, "$k");
                threadFeedAdapter5.favoriteListener.invoke(qzComment5);
                return;
            default:
                ThreadFeedAdapter threadFeedAdapter6 = this.adapter;
                QzComment qzComment6 = this.comment;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(threadFeedAdapter6, "this$0");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(qzComment6, "$c");
                threadFeedAdapter6.favoriteListener.invoke(qzComment6);
                return;
        }
    }
}
