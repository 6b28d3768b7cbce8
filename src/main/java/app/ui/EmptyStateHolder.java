package app.ui;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.binding.SmallRowBinding;

/** ForumAdapter's placeholder row: an image and a line of text. */
public final class EmptyStateHolder extends RecyclerView.ViewHolder {
    public final SmallRowBinding binding;

    public EmptyStateHolder(SmallRowBinding binding) {
        super(binding.rootView);
        this.binding = binding;
    }
}
