/*
 * Routes AbstractSet's size to the abstract getSize that subclasses implement.
 */
package app.util.collect;

import java.util.AbstractSet;
import java.util.Set;

import kotlin.jvm.internal.markers.KMappedMarker;

public abstract class SetBase extends AbstractSet implements Set, KMappedMarker {
    public abstract int getSize();

    @Override
    public final int size() {
        return getSize();
    }
}
