/*
 * Holds a DetailBinding2 row together with the ForumListAdapter it was created with, and uses the
 * binding's rootView as the item view.
 */
package app.ui;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.binding.DetailBinding2;

public final class FormSectionHolder extends RecyclerView.ViewHolder {
    public final ForumListAdapter holder;
    public final DetailBinding2 info;

    public FormSectionHolder(ForumListAdapter forumListAdapter, DetailBinding2 detailListBinding) {
        // The row view is the binding's rootView, so the binding must already be inflated when the
        // holder is built.
        super(detailListBinding.rootView);
        this.holder = forumListAdapter;
        this.info = detailListBinding;
    }

    /** The adapter and binding under the names ForumListAdapter reads. */
    public ForumListAdapter getAdapter() {
        return holder;
    }

    public DetailBinding2 getBinding() {
        return info;
    }
}
