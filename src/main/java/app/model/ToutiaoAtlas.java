/*
 * Immutable pair of a picture string and a text string, equal when both match.
 */
package app.model;

import kotlin.jvm.internal.Intrinsics;

public final class ToutiaoAtlas {
    public final String pic;
    public final String text;

    public String toString() {
        return "ToutiaoAtlas(pic=" + this.pic + ", text=" + this.text + ")";
    }

    public int hashCode() {
        // Example: pic "a" and text "b" give 97*31 + 98 = 3105. A null pic or text throws here.
        return (this.pic.hashCode() * 31) + this.text.hashCode();
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ToutiaoAtlas)) {
            return false;
        }
        ToutiaoAtlas toutiaoAtlas = (ToutiaoAtlas) obj;
        return Intrinsics.areEqual(this.pic, toutiaoAtlas.pic) && Intrinsics.areEqual(this.text, toutiaoAtlas.text);
    }

    /**
     * Neither argument is null-checked.
     */
    public ToutiaoAtlas(String pic, String text) {
        this.pic = pic;
        this.text = text;
    }
}
