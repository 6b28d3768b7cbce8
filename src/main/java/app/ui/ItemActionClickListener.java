/*
 * Click handler for a Circle shown by a FeedAdapter. Mode 0 passes the circle to the onJoin
 * callback, and any other mode passes it to onCircle. Both callbacks are read from the adapter's
 * source after a cast to QzActions, so the cast throws ClassCastException if source holds another
 * type.
 */
package app.ui;

import android.view.View;

import app.model.Circle;

public final class ItemActionClickListener implements View.OnClickListener {

    public final int mode;
    public final FeedAdapter activity;
    public final Circle target;

    public ItemActionClickListener(FeedAdapter feedAdapter, Circle circle, int i) {
        this.mode = i;
        this.activity = feedAdapter;
        this.target = circle;
    }

    @Override
    public final void onClick(View view) {
        switch (this.mode) {
            // The adapter and the circle are checked for null before the callback is looked up.
            case 0:
                FeedAdapter feedAdapter = this.activity;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(feedAdapter, "this$0");
                Circle circle = this.target;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(circle, "$c");
                ((QzActions) feedAdapter.source).onJoin.invoke(circle);
                return;
            default:
                FeedAdapter feedAdapter2 = this.activity;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(feedAdapter2, "this$0");
                Circle circle2 = this.target;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(circle2, "$c");
                ((QzActions) feedAdapter2.source).onCircle.invoke(circle2);
                return;
        }
    }
}
