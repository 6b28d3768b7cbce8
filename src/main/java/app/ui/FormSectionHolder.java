package app.ui;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.binding.DetailListBinding;

/**
 * Row holder that keeps its adapter and a binding whose root is the item view.
 */
public final class FormSectionHolder extends RecyclerView.ViewHolder {
    public final ForumListAdapter holder;
    public final DetailListBinding info;

    public FormSectionHolder(ForumListAdapter forumListAdapter, DetailListBinding detailListBinding) {
        super(detailListBinding.root);
        this.holder = forumListAdapter;
        this.info = detailListBinding;
    }
}
