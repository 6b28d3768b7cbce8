/*
 * RecyclerView view holder whose item view is the binding's b, cast to FrameLayout. It keeps that
 * binding and the owning FeedAdapter.
 */
package app.ui;

import android.widget.FrameLayout;

public final class FrameHolder extends androidx.recyclerview.widget.RecyclerView.ViewHolder {
    public final androidx.emoji2.text.MergedRowBinding binding;
    public final FeedAdapter parent;

    public FrameHolder(FeedAdapter feedAdapter, androidx.emoji2.text.MergedRowBinding binding) {
        super((FrameLayout) binding.b);
        this.parent = feedAdapter;
        this.binding = binding;
    }
}
