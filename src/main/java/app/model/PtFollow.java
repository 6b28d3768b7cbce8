/*
 * Holds seven display strings (image, title, description, button text, color, tip line and confirm
 * text) plus a seconds count, compared, hashed and printed by value. Four accessors return some of
 * these fields under other names, so renaming a field means updating its accessor too.
 */
package app.model;

import androidx.emoji2.text.HashUtils;
import kotlin.jvm.internal.Intrinsics;

public final class PtFollow {
    public final String img;
    public final String title;
    public final String desc;
    public final String btn;
    public final String color;
    public final String tips;
    public final String ok;
    public final int seconds;

    public PtFollow(String img, String title, String desc, String btn, String color, String tips, String ok, int seconds) {
        this.img = img;
        this.title = title;
        this.desc = desc;
        this.btn = btn;
        this.color = color;
        this.tips = tips;
        this.ok = ok;
        this.seconds = seconds;
    }

    /* The prompt's image, extra line, button text and count under the names ErrandOrderFragment reads. */
    public final String getPic() {
        return this.img;
    }

    public final String getExtra() {
        return this.tips;
    }

    public final String getButtonText() {
        return this.btn;
    }

    public final int getStatus() {
        // getStatus returns the seconds count, not a separate status value. A caller reading the
        // status gets the same number that toString prints as seconds.
        return this.seconds;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof PtFollow)) return false;
        PtFollow that = (PtFollow) other;
        if (!Intrinsics.areEqual(img, that.img)) return false;
        if (!Intrinsics.areEqual(title, that.title)) return false;
        if (!Intrinsics.areEqual(desc, that.desc)) return false;
        if (!Intrinsics.areEqual(btn, that.btn)) return false;
        if (!Intrinsics.areEqual(color, that.color)) return false;
        if (!Intrinsics.areEqual(tips, that.tips)) return false;
        if (!Intrinsics.areEqual(ok, that.ok)) return false;
        // seconds is compared last, after all seven strings, which mirrors its final place in
        // hashCode and toString.
        if (seconds != that.seconds) return false;
        return true;
    }

    @Override
    public final int hashCode() {
        // img must be non-null because its hashCode is called directly. The remaining six strings
        // pass through the helper one at a time in declaration order, and seconds is added last.
        int acc = HashUtils.hashWithString(img.hashCode() * 31, 31, title);
        acc = HashUtils.hashWithString(acc, 31, desc);
        acc = HashUtils.hashWithString(acc, 31, btn);
        acc = HashUtils.hashWithString(acc, 31, color);
        acc = HashUtils.hashWithString(acc, 31, tips);
        acc = HashUtils.hashWithString(acc, 31, ok);
        return Integer.hashCode(seconds) + acc;
    }

    @Override
    public final String toString() {
        StringBuilder builder = new StringBuilder("PtFollow(img=").append(img).append(", title=").append(title).append(", desc=").append(desc).append(", btn=").append(btn).append(", color=").append(color);
        builder.append(", tips=").append(tips).append(", ok=").append(ok).append(", seconds=");
        return HashUtils.closeWithInt(builder, seconds, ")");
    }
}
