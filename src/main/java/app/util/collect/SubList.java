/*
 * A read-only view of an index range of another list: positions are shifted by offset and read
 * from the backing list, with no elements copied.
 */
package app.util.collect;

import java.util.RandomAccess;

import core.CollectionSupport;

import kotlin.collections.AbstractList;

import kotlin.jvm.internal.Intrinsics;

public final class SubList extends AbstractList implements RandomAccess {
    public final AbstractList list;
    public final int offset;
    public final int size;

    public SubList(AbstractList list, int fromIndex, int toIndex) {
        super();
        Intrinsics.checkNotNullParameter(list, "list");
        this.list = list;
        this.offset = fromIndex;
        // The range is checked against the backing list's size only here, and the size is fixed
        // afterwards; for example, from 2 to 5 gives size 3, and get(0) reads list.get(2).
        CollectionSupport.checkRangeIndexes(fromIndex, toIndex, list.getSize());
        this.size = toIndex - fromIndex;
    }

    @Override
    public final int getSize() {
        return this.size;
    }

    @Override
    public final Object get(int i) {
        int currentSize = this.size;
        // Bounds are checked against this view's size, not the backing list's.
        if (i < 0 || i >= currentSize) {
            throw new IndexOutOfBoundsException("index: " + i + ", size: " + currentSize);
        }
        return this.list.get(this.offset + i);
    }
}
