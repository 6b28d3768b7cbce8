/*
 * Click listener for a feed row that forwards the captured FeedItem to the owning PostAdapter's
 * onItemClick callback. Both branches of the action switch make the same call, so the action code
 * does not change the outcome.
 */
package app.ui;

import android.view.View;

import app.model.FeedItem;

public final class ItemClickHandler implements View.OnClickListener {
    public final int action;
    public final FeedItem item;
    public final PostAdapter owner;

    public ItemClickHandler(PostAdapter postAdapter, FeedItem feedItem, int i) {
        this.action = i;
        this.owner = postAdapter;
        this.item = feedItem;
    }

    @Override
    public final void onClick(View view) {
        switch (this.action) {
            case 0:
                PostAdapter postAdapter = this.owner;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(postAdapter, "this$0");
                FeedItem feedItem = this.item;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(feedItem, "$item");
                // onItemClick is read from the adapter at click time, not at construction, so the
                // call goes to whatever callback the adapter holds then.
                postAdapter.onItemClick.invoke(feedItem);
                return;
            default:
                PostAdapter adapter = this.owner;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(adapter, "this$0");
                FeedItem clickedItem = this.item;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(clickedItem, "$item");
                adapter.onItemClick.invoke(clickedItem);
                return;
        }
    }
}
