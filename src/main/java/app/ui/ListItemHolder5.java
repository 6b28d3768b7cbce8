/*
 * RecyclerView view holder for a forum board row. The binding's root becomes the item view, and
 * the binding and its ForumAdapter are held for later use.
 */
package app.ui;

import androidx.recyclerview.widget.RecyclerView;
import app.ui.binding.BoardItemBinding;

public final class ListItemHolder5 extends RecyclerView.ViewHolder {
    public final ForumAdapter host;
    public final BoardItemBinding item;

    public ListItemHolder5(ForumAdapter forumAdapter, BoardItemBinding boardItemBinding) {
        super(boardItemBinding.root);
        this.host = forumAdapter;
        this.item = boardItemBinding;
    }
}
