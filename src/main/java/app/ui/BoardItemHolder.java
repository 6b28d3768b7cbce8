package app.ui;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.binding.BoardItemBinding;

public final class BoardItemHolder extends RecyclerView.ViewHolder {
    public final BoardItemBinding board;

    /**
     * The binding is kept so callers reach its child views directly.
     */
    public BoardItemHolder(BoardItemBinding boardItemBinding) {
        super(boardItemBinding.root);
        this.board = boardItemBinding;
    }
}
