/*
 * Decoder header listener that forces a software bitmap and shrinks any image whose longer side
 * exceeds maxSize, keeping the aspect ratio.
 */
package app.api;

import android.graphics.ImageDecoder;

import kotlin.jvm.internal.Intrinsics;
import kotlin.math.MathKt;

/**
 * 解码时若长边超过 maxSize, 按比例缩小到长边为 maxSize (宽高至少 1 像素).
 */
public final class ImageDownscaler implements ImageDecoder.OnHeaderDecodedListener {
    public final int maxSize;

    public ImageDownscaler(int maxSize) {
        this.maxSize = maxSize;
    }

    @Override
    public final void onHeaderDecoded(ImageDecoder dec, ImageDecoder.ImageInfo info, ImageDecoder.Source source) {
        Intrinsics.checkNotNullParameter(dec, "dec");
        Intrinsics.checkNotNullParameter(info, "info");
        Intrinsics.checkNotNullParameter(source, "<anonymous parameter 2>");
        dec.setAllocator(ImageDecoder.ALLOCATOR_SOFTWARE);
        int w = info.getSize().getWidth();
        int h = info.getSize().getHeight();
        int longEdge = Math.max(w, h);
        if (longEdge <= this.maxSize) {
            return;
        }
        // Example: 4000x3000 with maxSize 1000 gives scale 0.25 and a 1000x750 target.
        float s = this.maxSize / (float) longEdge;
        int z = MathKt.roundToInt(w * s);
        int z2 = MathKt.roundToInt(h * s);
        // The floor of 1 keeps very thin images valid: 5000x1 at maxSize 1000 scales the height to
        // 0.2, which rounds to 0 and becomes 1.
        int targetW = Math.max(1, z);
        dec.setTargetSize(targetW, Math.max(1, z2));
    }
}
