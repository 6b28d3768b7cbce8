/*
 * A RecyclerView row holder that keeps the owning ForumListAdapter and a DetailBinding, using the
 * binding's rootLayout as its item view.
 */
package app.ui;

import androidx.recyclerview.widget.RecyclerView;
import app.ui.binding.DetailBinding;

public final class ReplyHolder extends RecyclerView.ViewHolder {
    public final ForumListAdapter owner;
    public final DetailBinding state;

    public ReplyHolder(ForumListAdapter listAdapter, DetailBinding binding) {
        super(binding.rootLayout);
        this.owner = listAdapter;
        this.state = binding;
    }

    /** The adapter and binding under the names ForumListAdapter reads. */
    public ForumListAdapter getAdapter() {
        return owner;
    }

    public DetailBinding getBinding() {
        return state;
    }
}
