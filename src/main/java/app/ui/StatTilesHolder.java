package app.ui;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.binding.TextRowBinding;

/** The four community stat tiles at the top of ForumAdapter's overview (today, yesterday, posts, members). */
public final class StatTilesHolder extends RecyclerView.ViewHolder {
    public final TextRowBinding binding;

    public StatTilesHolder(TextRowBinding binding) {
        super(binding.root);
        this.binding = binding;
    }
}
