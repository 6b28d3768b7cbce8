/*
 * Iterates one of three sources chosen by kind: 0 a Kotlin read-only list, 1 the child views of a
 * ViewGroup, and any other value an object array. position holds the index of the next element and
 * is shared by hasNext, next and remove. Only the ViewGroup form supports remove, which deletes
 * the child that was last returned.
 */
package app.util.collect;

import android.view.View;
import android.view.ViewGroup;

import java.util.Iterator;
import java.util.NoSuchElementException;

import kotlin.collections.AbstractList;
import kotlin.jvm.internal.markers.KMappedMarker;

public class MultiIterator implements Iterator, KMappedMarker {
    public final int kind;
    public final Object source;
    /**
     * Starts at 0 and is advanced by next after each read.
     */
    public int position;

    public MultiIterator(int kind, Object source) {
        this.kind = kind;
        this.source = source;
    }

    @Override
    public final boolean hasNext() {
        switch (this.kind) {
            case 0:
                return this.position < ((AbstractList) this.source).getSize();
            case 1:
                return this.position < ((ViewGroup) this.source).getChildCount();
            default:
                return this.position < ((Object[]) this.source).length;
        }
    }

    @Override
    public final Object next() {
        switch (this.kind) {
            case 0:
                if (hasNext()) {
                    int i = this.position;
                    this.position = i + 1;
                    return ((AbstractList) this.source).get(i);
                }
                throw new NoSuchElementException();
            case 1:
                int childIndex = this.position;
                this.position = childIndex + 1;
                // getChildAt returns null for an index out of range, which is turned into
                // IndexOutOfBoundsException.
                View view = ((ViewGroup) this.source).getChildAt(childIndex);
                if (view == null) {
                    throw new IndexOutOfBoundsException();
                }
                return view;
            default:
                try {
                    Object[] array = (Object[]) this.source;
                    int index = this.position;
                    this.position = index + 1;
                    return array[index];
                } catch (ArrayIndexOutOfBoundsException e) {
                    // Undoes the advance, so a failed next leaves position where it was; for
                    // example, with length 2 and position 2, the read of index 2 fails and
                    // position goes back to 2.
                    this.position--;
                    throw new NoSuchElementException(e.getMessage());
                }
        }
    }

    @Override
    public final void remove() {
        switch (this.kind) {
            case 0:
                throw new UnsupportedOperationException("Operation is not supported for read-only collection");
            case 1:
                // Stepping back keeps the next child from being skipped; for example, after next
                // returns child 0, position is 1, and remove deletes index 0 and sets position to
                // 0, where the old child 1 now sits.
                int i = this.position - 1;
                this.position = i;
                ((ViewGroup) this.source).removeViewAt(i);
                return;
            default:
                throw new UnsupportedOperationException("Operation is not supported for read-only collection");
        }
    }
}
