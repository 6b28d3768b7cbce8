/*
 * Wraps one HdBm as a placeholder item, and the Kotlin null check rejects a null bitmap when the
 * holder is built.
 */
package app.ui;

import app.model.HdBm;
import kotlin.jvm.internal.Intrinsics;

public final class BitmapHolder extends AbstractPlaceholder {
    public final HdBm bitmap;

    public BitmapHolder(HdBm hdBm) {
        Intrinsics.checkNotNullParameter((Object)((Object)hdBm), (String)"bm");
        this.bitmap = hdBm;
    }
}
