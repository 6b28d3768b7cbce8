package app.ui.support;

import androidx.recyclerview.widget.DiffUtil;

import app.ui.BoardItem;

import java.util.List;

/**
 * Compares an old and a new list for a diff (kind 27: board cards, the same item when the ids
 * match, the same content when equal).
 */
public final class DiffCallback extends DiffUtil.Callback {
    public final List oldList;
    public final int kind;
    public final List newList;

    public DiffCallback(List oldList, int kind, List newList) {
        this.oldList = oldList;
        this.kind = kind;
        this.newList = newList;
    }

    @Override
    public int getOldListSize() {
        return oldList.size();
    }

    @Override
    public int getNewListSize() {
        return newList.size();
    }

    @Override
    public boolean areItemsTheSame(int oldPosition, int newPosition) {
        return ((BoardItem) oldList.get(oldPosition)).id == ((BoardItem) newList.get(newPosition)).id;
    }

    @Override
    public boolean areContentsTheSame(int oldPosition, int newPosition) {
        return oldList.get(oldPosition).equals(newList.get(newPosition));
    }

    /** Whether the diff may step along the diagonal here: the two items are the same item. */
    public boolean canMove(int oldPosition, int newPosition) {
        return areItemsTheSame(oldPosition, newPosition);
    }
}
