/*
 * Describes a poster layout: a background string, a canvas value, bottom and right values, width
 * and height, and a QR code string. It is a plain value holder whose equals and hashCode cover all
 * seven fields.
 */
package app.model;

import androidx.emoji2.text.w_2;
import kotlin.jvm.internal.Intrinsics;

public final class GdPoster {
    public final String background;
    public final int bottom;
    public final int canvas;
    public final int height;
    public final String qrCode;
    public final int right;
    public final int width;

    public final String toString() {
        StringBuilder sb = new StringBuilder("GdPoster(bg=");
        sb.append(this.background);
        sb.append(", canvas=");
        sb.append(this.canvas);
        sb.append(", bottom=");
        sb.append(this.bottom);
        sb.append(", right=");
        sb.append(this.right);
        sb.append(", width=");
        sb.append(this.width);
        sb.append(", height=");
        sb.append(this.height);
        sb.append(", qr=");
        return w_2.m(sb, this.qrCode, ")");
    }

    public final int hashCode() {
        // background and qrCode are dereferenced directly, so both must be non-null before
        // hashing. equals accepts nulls through Intrinsics.areEqual.
        return this.qrCode.hashCode() + w_2.b(this.height, w_2.b(this.width, w_2.b(this.right, w_2.b(this.bottom, w_2.b(this.canvas, this.background.hashCode() * 31, 31), 31), 31), 31), 31);
    }

    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof GdPoster)) {
            return false;
        }
        GdPoster other2 = (GdPoster) other;
        if (!Intrinsics.areEqual(this.background, other2.background) || this.canvas != other2.canvas || this.bottom != other2.bottom || this.right != other2.right || this.width != other2.width || this.height != other2.height || !Intrinsics.areEqual(this.qrCode, other2.qrCode)) {
            return false;
        }
        return true;
    }

    /**
     * The argument order differs from the field and toString order. The five ints come first and
     * background is sixth, not first, so positional calls must follow this signature.
     */
    public GdPoster(int canvas, int bottom, int right, int width, int height, String background, String qrCode) {
        this.background = background;
        this.canvas = canvas;
        this.bottom = bottom;
        this.right = right;
        this.width = width;
        this.height = height;
        this.qrCode = qrCode;
    }
}
