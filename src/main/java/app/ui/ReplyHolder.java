package app.ui;

import androidx.recyclerview.widget.RecyclerView;
import app.ui.binding.DetailBinding;

/**
 * Reply row holder that keeps both its owning adapter and its binding.
 */
public final class ReplyHolder extends RecyclerView.ViewHolder {
    public final ListAdapter owner;
    public final DetailBinding state;

    public ReplyHolder(ListAdapter listAdapter, DetailBinding binding) {
        super(binding.rootLayout);
        this.owner = listAdapter;
        this.state = binding;
    }
}
