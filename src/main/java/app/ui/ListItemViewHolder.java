/*
 * Holds an SqPageBinding for one RecyclerView row, using its rootView as the item view.
 */
package app.ui;

import androidx.recyclerview.widget.RecyclerView;
import app.ui.binding.SqPageBinding;

public final class ListItemViewHolder extends RecyclerView.ViewHolder {

    public final SqPageBinding binding;

    public ListItemViewHolder(SqPageBinding binding) {
        super(binding.rootView);
        this.binding = binding;
    }
}
