package app.ui;

import androidx.recyclerview.widget.RecyclerView;
import app.ui.binding.ReplyItemBinding;

/**
 * Reply row holder that keeps both its owning adapter and its binding.
 */
public final class ReplyHolder extends RecyclerView.ViewHolder {
    public final ListAdapter owner;
    public final ReplyItemBinding state;

    public ReplyHolder(ListAdapter listAdapter, ReplyItemBinding binding) {
        super(binding.rootLayout);
        this.owner = listAdapter;
        this.state = binding;
    }
}
