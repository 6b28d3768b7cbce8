/*
 * Maps java.util.List's size and remove(int) onto the abstract getSize and removeAt, so subclasses
 * implement only those Kotlin-style members.
 */
package app.util.collect;

import java.util.AbstractList;
import java.util.List;

import kotlin.jvm.internal.markers.KMappedMarker;

public abstract class ListBase extends AbstractList implements List, KMappedMarker {
    public abstract int getSize();

    @Override
    public final Object remove(int index) {
        return removeAt(index);
    }

    public abstract Object removeAt(int index);

    @Override
    public final int size() {
        return getSize();
    }
}
