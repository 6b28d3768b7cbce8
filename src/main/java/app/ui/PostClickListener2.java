/*
 * Routes taps on parts of a circle post to callbacks held by QzActions. Code 0 calls onPic with
 * the post and index 0, code 1 calls onCircle, code 2 calls onLike, and any other code calls
 * onPost with the post.
 */
package app.ui;

import android.view.View;

import app.model.Circle;
import app.model.QzPost;
import kotlin.jvm.internal.Intrinsics;

public final class PostClickListener2 implements View.OnClickListener {
    public final int which;
    public final QzPost post;
    public final QzActions presenter;

    /**
     * This constructor fixes the code at 1, so the listener always handles the circle tap.
     */
    public PostClickListener2(QzPost qzPost, QzActions qzActions) {
        this.which = 1;
        this.post = qzPost;
        this.presenter = qzActions;
    }

    /**
     * The general constructor takes the code explicitly; any value outside 0 to 2 opens the post.
     */
    public PostClickListener2(QzActions qzActions, QzPost qzPost, int i) {
        this.which = i;
        this.presenter = qzActions;
        this.post = qzPost;
    }

    @Override
    public final void onClick(View view) {
        int i = this.which;
        QzPost qzPost = this.post;
        QzActions qzActions = this.presenter;
        switch (i) {
            case 0:
                Intrinsics.checkNotNullParameter(qzActions, "$act");
                Intrinsics.checkNotNullParameter(qzPost, "$p");
                qzActions.onPic.invoke(qzPost, 0);
                return;
            case 1:
                Intrinsics.checkNotNullParameter(qzPost, "$p");
                Intrinsics.checkNotNullParameter(qzActions, "$act");
                Circle circle = qzPost.circle;
                // A circle id of 0 or below counts as no circle, and the tap is ignored.
                if (circle.id > 0) {
                    qzActions.onCircle.invoke(circle);
                    return;
                }
                return;
            case 2:
                Intrinsics.checkNotNullParameter(qzActions, "$act");
                Intrinsics.checkNotNullParameter(qzPost, "$p");
                qzActions.onLike.invoke(qzPost);
                return;
            default:
                Intrinsics.checkNotNullParameter(qzActions, "$act");
                Intrinsics.checkNotNullParameter(qzPost, "$p");
                qzActions.onPost.invoke(qzPost);
                return;
        }
    }
}
