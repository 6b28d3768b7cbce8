/*
 * Row holder for PostAdapter whose item view is the binding's HorizontalScrollView; it keeps the
 * owning adapter and the binding for use when the row is bound.
 */
package app.ui;

import androidx.recyclerview.widget.RecyclerView;
import android.widget.HorizontalScrollView;

public final class HorizontalTabHolder extends RecyclerView.ViewHolder {
    public final PostAdapter owner;
    public final androidx.emoji2.text.MergedRowBinding binding;

    public HorizontalTabHolder(PostAdapter postAdapter, androidx.emoji2.text.MergedRowBinding binding) {
        super((HorizontalScrollView) binding.b);
        this.owner = postAdapter;
        this.binding = binding;
    }
}
