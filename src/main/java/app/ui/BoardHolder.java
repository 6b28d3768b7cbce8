package app.ui;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.binding.BoardItemBinding;

/** A board row of ForumAdapter's overview; host is the adapter whose callbacks the row uses. */
public final class BoardHolder extends RecyclerView.ViewHolder {
    public final ForumAdapter host;
    public final BoardItemBinding item;

    public BoardHolder(ForumAdapter host, BoardItemBinding item) {
        super(item.root);
        this.host = host;
        this.item = item;
    }
}
