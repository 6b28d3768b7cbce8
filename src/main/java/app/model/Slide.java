/*
 * Immutable slide value with a kind, id, title, image, url, label and adKey, plus isAd to tell ad
 * slides from others. The constructor refuses null strings, which lets hashCode dereference kind
 * and adKey without null branches. equals, hashCode and toString all follow field order, with kind
 * first.
 */
package app.model;

public final class Slide {
    public final String kind;
    public final int id;
    public final String title;
    public final String image;
    public final String url;
    public final String label;
    public final String adKey;

    /**
     * id comes first here, while kind is the first field. All six strings go through Intrinsics.checkNotNullParameter
     * before assignment. Swapping two of the String arguments still compiles.
     */
    public Slide(int id, String kind, String title, String image, String url, String label, String adKey) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(kind, "kind");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(title, "title");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(image, "image");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(url, "url");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(label, "label");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(adKey, "adKey");
        this.kind = kind;
        this.id = id;
        this.title = title;
        this.image = image;
        this.url = url;
        this.label = label;
        this.adKey = adKey;
    }

    /**
     * True only when kind is exactly "ad" (case-sensitive) and adKey holds at least one
     * non-whitespace character. Kind "ad" with adKey "" or "  " gives false, and kind "Ad" gives
     * false whatever adKey holds.
     */
    public final boolean isAd() {
        return kotlin.jvm.internal.Intrinsics.areEqual(this.kind, "ad") && !kotlin.text.StringsKt.isBlank(this.adKey);
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof Slide)) {
            return false;
        }
        Slide other = (Slide) o;
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.kind, other.kind)) {
            return false;
        }
        if (this.id != other.id) {
            return false;
        }
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.title, other.title)) {
            return false;
        }
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.image, other.image)) {
            return false;
        }
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.url, other.url)) {
            return false;
        }
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.label, other.label)) {
            return false;
        }
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.adKey, other.adKey)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Starts from kind's hash times 31, then passes id, title, image, url and label through
        // the w_2 helpers with 31, and adds adKey's hash last. Changing this order changes every
        // hash.
        int result = this.kind.hashCode() * 31;
        result = androidx.emoji2.text.w_2.c(androidx.emoji2.text.w_2.c(androidx.emoji2.text.w_2.c(androidx.emoji2.text.w_2.c(androidx.emoji2.text.w_2.b(this.id,
                result, 31), 31, this.title), 31, this.image), 31, this.url), 31, this.label);
        return this.adKey.hashCode() + result;
    }

    @Override
    public final String toString() {
        return androidx.emoji2.text.w_2.m(new StringBuilder("Slide(kind=").append(this.kind).append(", id=").append(this.id)
                .append(", title=").append(this.title).append(", image=").append(this.image).append(", url=").append(this.url).append(", label=")
                .append(this.label).append(", adKey="), this.adKey, ")");
    }
}
