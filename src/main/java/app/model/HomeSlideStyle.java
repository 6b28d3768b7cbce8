/*
 * Immutable set of four int settings (height, radius, gap, autoplay); equals, hashCode and
 * toString cover all four in declaration order, and getInterval exposes autoplay.
 */
package app.model;

public final class HomeSlideStyle {
    public final int height;
    public final int radius;
    public final int gap;
    public final int autoplay;

    /**
     * There are no range checks, so zero or negative values are stored unchanged.
     */
    public HomeSlideStyle(int height, int radius, int gap, int autoplay) {
        this.height = height;
        this.radius = radius;
        this.gap = gap;
        this.autoplay = autoplay;
    }

    /** Seconds between auto-scrolls. */
    public final int getInterval() { return this.autoplay; }

    public final String toString() {
        StringBuilder sb = new StringBuilder("HomeSlideStyle(height=");
        sb.append(this.height);
        sb.append(", radius=");
        sb.append(this.radius);
        sb.append(", gap=");
        sb.append(this.gap);
        sb.append(", autoplay=");
        return androidx.emoji2.text.w_2.l(sb, this.autoplay, ")");
    }

    public final int hashCode() {
        // The hash is built from height outward: Integer.hashCode(height)*31 is fed with radius
        // and then gap into the w_2 helper, each time with 31, and Integer.hashCode(autoplay) is
        // added last.
        return Integer.hashCode(this.autoplay) + androidx.emoji2.text.w_2.b(this.gap, androidx.emoji2.text.w_2.b(this.radius, Integer.hashCode(this.height) * 31, 31), 31);
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof HomeSlideStyle)) {
            return false;
        }
        HomeSlideStyle homeSlideStyle = (HomeSlideStyle) obj;
        // The ints are compared in declaration order, and the first one that differs returns
        // false.
        if (this.height != homeSlideStyle.height) {
            return false;
        }
        if (this.radius != homeSlideStyle.radius) {
            return false;
        }
        if (this.gap != homeSlideStyle.gap) {
            return false;
        }
        return this.autoplay == homeSlideStyle.autoplay;
    }
}
