/*
 * Holds an on/off flag, image and url strings, width and height integers, and a scale string.
 * Equality, hashing and a text form cover all six in field order.
 */
package app.model;

public final class PublishAdCfg {

    public final boolean on;
    public final String image;
    public final String url;
    public final int width;
    public final int height;
    public final String scale;

    /**
     * Arguments come as width, height, image, url, scale and on, an order different from the
     * fields, so a positional call must follow this list. image, url and scale must be non-null or
     * the Kotlin check throws.
     */
    public PublishAdCfg(final int width, final int height, final String image, final String url, final String scale, final boolean on) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(image, "image");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(url, "url");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(scale, "scale");
        this.on = on;
        this.image = image;
        this.url = url;
        this.width = width;
        this.height = height;
        this.scale = scale;
    }

    @Override
    public final boolean equals(final Object o) {

        if (this == o) {
            return true;
        }
        if (!(o instanceof PublishAdCfg)) {
            return false;
        }

        final PublishAdCfg publishAdCfg = (PublishAdCfg) o;

        // Fields are compared in declaration order, and the first difference returns false.
        if (this.on != publishAdCfg.on) {
            return false;
        }
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.image, publishAdCfg.image)) {
            return false;
        }
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.url, publishAdCfg.url)) {
            return false;
        }
        if (this.width != publishAdCfg.width) {
            return false;
        }
        if (this.height != publishAdCfg.height) {
            return false;
        }
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.scale, publishAdCfg.scale)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {

        // Starts from the hash of on, folds in image, url, width and height with the multiplier
        // 31, then adds the scale hash last.
        return this.scale.hashCode() + androidx.emoji2.text.w_2.b(this.height, androidx.emoji2.text.w_2.b(this.width, androidx.emoji2.text.w_2.c(androidx.emoji2.text.w_2.c(Boolean.hashCode(this.on) * 31, 31, this.image), 31, this.url), 31), 31);
    }

    @Override
    public final String toString() {

        final StringBuilder sb = new StringBuilder("PublishAdCfg(on=");
        sb.append(this.on);
        sb.append(", image=");
        sb.append(this.image);
        sb.append(", url=");
        sb.append(this.url);
        sb.append(", width=");
        sb.append(this.width);
        sb.append(", height=");
        sb.append(this.height);
        sb.append(", scale=");
        return androidx.emoji2.text.w_2.m(sb, this.scale, ")");
    }
}
