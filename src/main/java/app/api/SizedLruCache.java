/*
 * Sizes LruCache entries by kind: kind 0 weighs each entry as one, any other kind weighs a Bitmap
 * by its byte count in KiB, so the first constructor argument caps entries or kilobytes.
 */
package app.api;

import android.graphics.Bitmap;
import android.util.LruCache;
import kotlin.jvm.internal.Intrinsics;

public final class SizedLruCache extends LruCache {
    public final int kind;

    public SizedLruCache(int i, int i2) {
        super(i);
        this.kind = i2;
    }

    @Override
    public final int sizeOf(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                String str = (String) obj;
                ((Number) obj2).intValue();
                Intrinsics.checkNotNullParameter(str, "key");
                // Every entry weighs 1 here, so maxSize is an entry count.
                return 1;
            default:
                String str2 = (String) obj;
                Bitmap bitmap = (Bitmap) obj2;
                Intrinsics.checkNotNullParameter(str2, "key");
                Intrinsics.checkNotNullParameter(bitmap, "value");
                // Integer division: a 100x100 bitmap at 4 bytes per pixel is 40000 bytes, giving
                // 39.
                return bitmap.getByteCount() / 1024;
        }
    }
}
