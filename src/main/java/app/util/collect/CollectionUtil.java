package app.util.collect;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/** Collection helpers that the parsers and lists size and copy with. */
public final class CollectionUtil {
    private CollectionUtil() {}

    /** The size of a collection, else 10 as a starting capacity. */
    public static int sizeOrDefault(Iterable<?> items) {
        return items instanceof Collection ? ((Collection<?>) items).size() : 10;
    }

    /** A fresh list holding the items in their order. */
    public static <T> List<T> copyOf(Iterable<? extends T> items) {
        List<T> out = new ArrayList<>();
        for (T item : items) {
            out.add(item);
        }
        return out;
    }
}
