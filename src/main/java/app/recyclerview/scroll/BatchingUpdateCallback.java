/*
 * Gives BatchingListUpdateCallback short method names. Each call forwards to the matching
 * on-method, which merges it with a pending update of the same kind. The last pending update
 * reaches the wrapped callback only when dispatchLastEvent is called.
 */
package app.recyclerview.scroll;

import androidx.recyclerview.widget.BatchingListUpdateCallback;
import androidx.recyclerview.widget.ListUpdateCallback;

/** Merges consecutive list updates of the same kind before they reach the wrapped callback. */
public final class BatchingUpdateCallback extends BatchingListUpdateCallback {

    public BatchingUpdateCallback(ListUpdateCallback callback) {
        super(callback);
    }

    public void insert(int position, int count) {
        onInserted(position, count);
    }

    public void remove(int position, int count) {
        onRemoved(position, count);
    }

    public void move(int fromPosition, int toPosition) {
        onMoved(fromPosition, toPosition);
    }

    /**
     * The payload is always null, so adjacent change ranges can merge into one.
     */
    public void change(int position, int count) {
        onChanged(position, count, null);
    }
}
