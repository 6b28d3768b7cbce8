package app.util;

import java.util.WeakHashMap;

/** Values kept per view, dropped with the view. */
public final class ViewTagStore {
    public static final WeakHashMap tags = new WeakHashMap();

    private ViewTagStore() {}
}
