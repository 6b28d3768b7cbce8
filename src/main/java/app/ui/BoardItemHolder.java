/*
 * Wraps a TicketBinding as a RecyclerView holder, giving its root view to the base class and
 * keeping the binding so the item's views can be reached later.
 */
package app.ui;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.binding.TicketBinding;

public final class BoardItemHolder extends RecyclerView.ViewHolder {
    public final TicketBinding board;

    public BoardItemHolder(TicketBinding boardItemBinding) {
        super(boardItemBinding.root);
        this.board = boardItemBinding;
    }
}
