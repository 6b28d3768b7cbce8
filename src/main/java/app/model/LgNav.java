/*
 * Holds a navigation entry's link, image and name, with value equality, a hash and a text form
 * over all three.
 */
package app.model;

import androidx.emoji2.text.HashUtils;
import kotlin.jvm.internal.Intrinsics;

public final class LgNav {
    public final String url;
    public final String img;
    public final String name;

    public LgNav(String url, String img, String name) {
        this.url = url;
        this.img = img;
        this.name = name;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof LgNav)) return false;
        LgNav that = (LgNav) other;
        if (!Intrinsics.areEqual(url, that.url)) return false;
        if (!Intrinsics.areEqual(img, that.img)) return false;
        if (!Intrinsics.areEqual(name, that.name)) return false;
        return true;
    }

    @Override
    public final int hashCode() {
        // hashCode is called directly on url and name, so both must be non-null for hashing. img
        // goes through the helper instead, and equals accepts nulls in any field.
        int acc = HashUtils.hashWithString(url.hashCode() * 31, 31, img);
        return name.hashCode() + acc;
    }

    @Override
    public final String toString() {
        StringBuilder builder = new StringBuilder("LgNav(url=").append(url).append(", img=").append(img).append(", name=");
        return HashUtils.closeWithString(builder, name, ")");
    }
}
