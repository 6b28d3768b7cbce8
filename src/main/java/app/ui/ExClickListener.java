/*
 * Click listener for a post in ThreadFeedAdapter that passes the post to one of the adapter's
 * callbacks, chosen by mode. Modes 0 and 1 call avatarLoader with the author's uid, and mode 2
 * calls imageLoader with the same uid. Any other mode calls scope with the whole post and 0.
 */
package app.ui;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;
import app.model.QzPost;

public final class ExClickListener implements View.OnClickListener {
    /**
     * Chosen when the listener is built. Values above 2 all take the default branch.
     */
    public final int mode;
    public final ThreadFeedAdapter owner;
    public final QzPost payload;

    public ExClickListener(ThreadFeedAdapter adapter, QzPost qzPost, int i) {
        this.mode = i;
        this.owner = adapter;
        this.payload = qzPost;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        ThreadFeedAdapter adapter = this.owner;
        switch (this.mode) {
            case 0:
                Intrinsics.checkNotNullParameter(adapter, "this$0");
                QzPost qzPost = this.payload;
                Intrinsics.checkNotNullParameter(qzPost, "$p");
                // uid is a boxed Integer and is handed to the callback exactly as stored,
                // including when it is null.
                Integer num = qzPost.author.uid;
                adapter.avatarLoader.invoke(num);
                return;
            case 1:
                Intrinsics.checkNotNullParameter(adapter, "this$0");
                QzPost qzPost2 = this.payload;
                Intrinsics.checkNotNullParameter(qzPost2, "$p");
                Integer num2 = qzPost2.author.uid;
                adapter.avatarLoader.invoke(num2);
                return;
            case 2:
                Intrinsics.checkNotNullParameter(adapter, "this$0");
                QzPost qzPost3 = this.payload;
                Intrinsics.checkNotNullParameter(qzPost3, "$p");
                Integer num3 = qzPost3.author.uid;
                adapter.imageLoader.invoke(num3);
                return;
            default:
                Intrinsics.checkNotNullParameter(adapter, "this$0");
                QzPost qzPost4 = this.payload;
                Intrinsics.checkNotNullParameter(qzPost4, "$p");
                // The only branch that passes the post itself rather than its author's uid.
                adapter.scope.invoke(qzPost4, 0);
                return;
        }
    }
}
