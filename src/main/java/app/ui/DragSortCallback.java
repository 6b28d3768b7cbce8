/*
 * ItemTouchHelper callback that reorders the items list of a TabChipAdapter while the user drags a
 * chip. getMovementFlags reports the allowed gestures, and onMove changes the list and notifies
 * the adapter. onSwiped leaves the list unchanged. The constructor's mode only decides whether a
 * moved element is cast to TabEditItem2 (mode 0) or to TabEditItem (any other mode).
 */
package app.ui;

import androidx.recyclerview.widget.RecyclerView;

/** Tab 编辑器拖动排序逻辑。 */
public final class DragSortCallback extends androidx.recyclerview.widget.ItemTouchHelper.Callback {
    public final int mode;
    /**
     * Typed as a plain Adapter but cast to TabChipAdapter in onMove, so any other adapter type
     * throws ClassCastException on the first accepted move.
     */
    public final androidx.recyclerview.widget.RecyclerView.Adapter adapter;

    public DragSortCallback(androidx.recyclerview.widget.RecyclerView.Adapter chatAdapter, int n) {
        super();
        this.mode = n;
        this.adapter = chatAdapter;
    }

    /**
     * Both modes return the same constant 983055, so mode has no effect on which gestures are
     * allowed.
     */
    @Override
    public final int getMovementFlags(RecyclerView recyclerView, androidx.recyclerview.widget.RecyclerView.ViewHolder viewHolder) {
        switch (this.mode) {
            case 0:
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(recyclerView, "r");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(viewHolder, "v");
                int allFlags = 983055;
                return allFlags;
            default:
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(recyclerView, "r");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(viewHolder, "v");
                int dragFlags = 983055;
                return dragFlags;
        }
    }

    /**
     * Returns true only after both the list and the adapter have been updated; false means nothing
     * changed.
     */
    @Override
    public final boolean onMove(RecyclerView recyclerView, androidx.recyclerview.widget.RecyclerView.ViewHolder viewHolder, androidx.recyclerview.widget.RecyclerView.ViewHolder viewHolder2) {
        switch (this.mode) {
            case 0:
                {
                    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(recyclerView, "r");
                    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(viewHolder, "s");
                    // A move is refused when either adapter position is negative or the item is
                    // dropped onto itself.
                    int from = viewHolder.getBindingAdapterPosition();
                    int to = viewHolder2.getBindingAdapterPosition();
                    if (from < 0) return false;
                    if (to < 0) return false;
                    if (from == to) return false;
                    TabChipAdapter chipAdapter = (TabChipAdapter) this.adapter;
                    // Removing and then inserting keeps every other item in order. Example with
                    // [A, B, C, D], from 1 and to 3: the removal gives [A, C, D], and inserting B
                    // at 3 gives [A, C, D, B].
                    TabEditItem2 tabEditItem2 = (TabEditItem2) chipAdapter.items.remove(from);
                    chipAdapter.items.add(to, tabEditItem2);
                    // The list changes before notifyItemMoved is called with from and to, so the two stay in
                    // step.
                    chipAdapter.notifyItemMoved(from, to);
                    return true;
                }
            default:
                {
                    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(recyclerView, "r");
                    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(viewHolder, "s");
                    int from = viewHolder.getBindingAdapterPosition();
                    int to = viewHolder2.getBindingAdapterPosition();
                    if (from < 0) return false;
                    if (to < 0) return false;
                    if (from == to) return false;
                    TabChipAdapter chipAdapter = (TabChipAdapter) this.adapter;
                    // Same remove, insert and notify order as mode 0, but with the element cast to
                    // TabEditItem.
                    TabEditItem tabEditItem = (TabEditItem) chipAdapter.items.remove(from);
                    chipAdapter.items.add(to, tabEditItem);
                    chipAdapter.notifyItemMoved(from, to);
                    return true;
                }
        }
    }

    /**
     * Only the null check on the holder runs, so swiping never touches the list or the adapter.
     */
    @Override
    public final void onSwiped(androidx.recyclerview.widget.RecyclerView.ViewHolder viewHolder, int direction) {
        switch (this.mode) {
            case 0:
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(viewHolder, "v");
                break;
            default:
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(viewHolder, "v");
                break;
        }
    }
}
