/*
 * RecyclerView row holder that keeps the item binding, whose root is the item view, together with
 * the adapter that created it.
 */
package app.ui;

import androidx.recyclerview.widget.RecyclerView;
import app.ui.binding.FeedItemBinding;

public final class BindingHolder extends RecyclerView.ViewHolder {
    public final PageAdapter host;
    public final FeedItemBinding binding;


    public BindingHolder(PageAdapter host, FeedItemBinding binding) {
        super(binding.root);
        this.host = host;
        this.binding = binding;
    }
}
