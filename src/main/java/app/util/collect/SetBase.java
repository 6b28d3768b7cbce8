package app.util.collect;

import java.util.AbstractSet;
import java.util.Set;

import markers.CollectionMarker;

/**
 * size() forwards to getSize, so subclasses implement only getSize.
 */
public abstract class SetBase extends AbstractSet implements Set, CollectionMarker {
    public abstract int getSize();

    @Override
    public final int size() {
        return getSize();
    }
}
