/*
 * Handles clicks on a post detail's circle controls for ThreadFeedAdapter and picks the branch
 * from the mode given at construction. Mode 0 passes the post's circle to the adapter's topic
 * listener. Any other mode passes it to the topic listener when the post is joined, and to the
 * reply listener otherwise.
 */
package app.ui;

import android.view.View;

import app.model.Circle;
import app.model.PostDetail;
import kotlin.jvm.internal.Intrinsics;

public final class DetailClickListener implements View.OnClickListener {
    public final int mode;

    public final PostDetail detail;

    public final ThreadFeedAdapter adapter;

    public DetailClickListener(PostDetail postDetail, ThreadFeedAdapter threadFeedAdapter, int i2) {
        this.mode = i2;
        this.detail = postDetail;
        this.adapter = threadFeedAdapter;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        ThreadFeedAdapter threadFeedAdapter = this.adapter;
        PostDetail postDetail = this.detail;
        switch (this.mode) {
            case 0:
                Intrinsics.checkNotNullParameter(postDetail, "$d");
                Intrinsics.checkNotNullParameter(threadFeedAdapter, "this$0");
                Circle circle = postDetail.circle;
                // Circles whose id is 0 or below are skipped, so the topic listener only ever
                // receives a positive id.
                if (circle.id > 0) {
                    threadFeedAdapter.topicListener.invoke(circle);
                    break;
                }
                break;
            default:
                Intrinsics.checkNotNullParameter(postDetail, "$d");
                Intrinsics.checkNotNullParameter(threadFeedAdapter, "this$0");
                (postDetail.joined ? threadFeedAdapter.topicListener : threadFeedAdapter.replyListener).invoke(postDetail.circle);
                break;
        }
    }
}
