package app.recyclerview.scroll;

import app.ui.support.DiffCallback;

import java.util.Arrays;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

/**
 * The diagonals of a diff and the status of each old and new item: the low four bits say how the
 * item matched (1 unchanged, 2 changed, 4 moved and changed, 8 moved), the bits above hold the
 * partner position.
 */
public final class DiffResult {
    public final List<Diagonal> diagonals;
    public final int[] oldItemStatuses;
    public final int[] newItemStatuses;
    public final DiffCallback callback;
    public final int oldSize;
    public final int newSize;

    public DiffResult(DiffCallback callback, List<Diagonal> diagonals, int[] oldItemStatuses, int[] newItemStatuses) {
        this.diagonals = diagonals;
        this.oldItemStatuses = oldItemStatuses;
        this.newItemStatuses = newItemStatuses;
        Arrays.fill(oldItemStatuses, 0);
        Arrays.fill(newItemStatuses, 0);
        this.callback = callback;
        this.oldSize = callback.getOldListSize();
        this.newSize = callback.getNewListSize();
        Diagonal first = diagonals.isEmpty() ? null : diagonals.get(0);
        if (first == null || first.x != 0 || first.y != 0) {
            diagonals.add(0, new Diagonal(0, 0, 0));
        }
        diagonals.add(new Diagonal(oldSize, newSize, 0));
        for (Diagonal diagonal : diagonals) {
            for (int offset = 0; offset < diagonal.size; offset++) {
                int posX = diagonal.x + offset;
                int posY = diagonal.y + offset;
                int flag = callback.areContentsTheSame(posX, posY) ? 1 : 2;
                oldItemStatuses[posX] = (posY << 4) | flag;
                newItemStatuses[posY] = (posX << 4) | flag;
            }
        }
        // Old items left unmatched are looked for among the unmatched new items, as moves.
        int posX = 0;
        for (Diagonal diagonal : diagonals) {
            while (posX < diagonal.x) {
                if (oldItemStatuses[posX] == 0) {
                    findMatchingAddition(posX);
                }
                posX++;
            }
            posX = diagonal.endX();
        }
    }

    private void findMatchingAddition(int posX) {
        int posY = 0;
        for (Diagonal diagonal : diagonals) {
            while (posY < diagonal.y) {
                if (newItemStatuses[posY] == 0 && callback.areItemsTheSame(posX, posY)) {
                    int flag = callback.areContentsTheSame(posX, posY) ? 8 : 4;
                    oldItemStatuses[posX] = (posY << 4) | flag;
                    newItemStatuses[posY] = (posX << 4) | flag;
                    return;
                }
                posY++;
            }
            posY = diagonal.endY();
        }
    }

    /**
     * Takes the postponed update for pos out of updates; the updates after it shift by one, down
     * for a removal and up for an insertion.
     */
    public static PostponedUpdate findMatchingItem(Collection<PostponedUpdate> updates, int pos, boolean removal) {
        PostponedUpdate found = null;
        Iterator<PostponedUpdate> it = updates.iterator();
        while (it.hasNext()) {
            PostponedUpdate update = it.next();
            if (update.posInOwnerList == pos && update.removal == removal) {
                found = update;
                it.remove();
                break;
            }
        }
        while (it.hasNext()) {
            PostponedUpdate update = it.next();
            if (removal) {
                update.currentPos--;
            } else {
                update.currentPos++;
            }
        }
        return found;
    }
}
