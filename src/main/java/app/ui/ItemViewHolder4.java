/*
 * RecyclerView row for FeedAdapter that keeps its ImageUploader binding, using binding.root as the
 * item view and remembering the owning adapter.
 */
package app.ui;

import androidx.recyclerview.widget.RecyclerView;
import android.widget.LinearLayout;

public final class ItemViewHolder4 extends RecyclerView.ViewHolder {
    public final a0.ImageUploader binding;
    public final FeedAdapter owner;

    public ItemViewHolder4(FeedAdapter feedAdapter, a0.ImageUploader binding) {
        super(binding.root);
        this.owner = feedAdapter;
        this.binding = binding;
    }
}
