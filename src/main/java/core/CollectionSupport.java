package core;

import java.util.Collections;
import java.util.List;

/**
 * Base of the array helpers (app.util.collect.ArrayUtilsKt): the range check of a sub-list and a
 * one-element list.
 */
public abstract class CollectionSupport {
    /** Throws unless 0 <= fromIndex <= toIndex <= size. */
    public static void checkRangeIndexes(int fromIndex, int toIndex, int size) {
        if (fromIndex < 0 || toIndex > size) {
            throw new IndexOutOfBoundsException("fromIndex: " + fromIndex + ", toIndex: " + toIndex + ", size: " + size);
        }
        if (fromIndex > toIndex) {
            throw new IllegalArgumentException("fromIndex: " + fromIndex + " > toIndex: " + toIndex);
        }
    }

    public static List listOf(Object element) {
        return Collections.singletonList(element);
    }
}
