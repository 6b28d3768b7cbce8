/*
 * Describes one line in a custom list: id, title, subtitle, meta text, image and url, a DiyLink
 * target, a background and a badge. The full constructor rejects null for every reference field,
 * and the masked constructor fills omitted arguments with defaults before it delegates to that
 * constructor.
 */
package app.model;

import androidx.emoji2.text.w_2;
import kotlin.jvm.internal.Intrinsics;

public final class DiyLineItem {
    /**
     * The masked constructor puts DiyLink.DEFAULT here when bit 64 is set.
     */
    public final DiyLink link;
    public final String background;
    public final String badge;
    public final String image;
    public final String meta;
    public final String subtitle;
    public final String title;
    public final String url;
    public final int id;

    /**
     * Every reference argument must be non-null. Only id, a primitive, may take any value,
     * including 0.
     */
    public DiyLineItem(int id, String title, String sub, String meta, String image, String url, DiyLink link, String bg, String badge) {
        Intrinsics.checkNotNullParameter(title, "title");
        Intrinsics.checkNotNullParameter(sub, "sub");
        Intrinsics.checkNotNullParameter(meta, "meta");
        Intrinsics.checkNotNullParameter(image, "image");
        Intrinsics.checkNotNullParameter(url, "url");
        Intrinsics.checkNotNullParameter(link, "link");
        Intrinsics.checkNotNullParameter(bg, "bg");
        Intrinsics.checkNotNullParameter(badge, "badge");
        this.id = id;
        this.title = title;
        this.subtitle = sub;
        this.meta = meta;
        this.image = image;
        this.url = url;
        this.link = link;
        this.background = bg;
        this.badge = badge;
    }

    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof DiyLineItem)) {
            return false;
        }
        DiyLineItem other2 = (DiyLineItem) other;
        if (this.id != other2.id || !Intrinsics.areEqual(this.title, other2.title) || !Intrinsics.areEqual(this.subtitle, other2.subtitle) || !Intrinsics.areEqual(this.meta, other2.meta) || !Intrinsics.areEqual(this.image, other2.image) || !Intrinsics.areEqual(this.url, other2.url) || !Intrinsics.areEqual(this.link, other2.link) || !Intrinsics.areEqual(this.background, other2.background) || !Intrinsics.areEqual(this.badge, other2.badge)) {
            return false;
        }
        return true;
    }

    /**
     * Draws on the same nine fields as equals. It calls link.hashCode and badge.hashCode directly,
     * and neither field can be null after the constructor's checks.
     */
    public final int hashCode() {
        return this.badge.hashCode() + w_2.c((this.link.hashCode() + w_2.c(w_2.c(w_2.c(w_2.c(w_2.c(Integer.hashCode(this.id) * 31, 31, this.title), 31, this.subtitle), 31, this.meta), 31, this.image), 31, this.url)) * 31, 31, this.background);
    }

    public final String toString() {
        StringBuilder sb = new StringBuilder("DiyLineItem(id=");
        sb.append(this.id);
        sb.append(", title=");
        sb.append(this.title);
        sb.append(", sub=");
        sb.append(this.subtitle);
        sb.append(", meta=");
        sb.append(this.meta);
        sb.append(", image=");
        sb.append(this.image);
        sb.append(", url=");
        sb.append(this.url);
        sb.append(", link=");
        sb.append(this.link);
        sb.append(", bg=");
        sb.append(this.background);
        sb.append(", badge=");
        return w_2.m(sb, this.badge, ")");
    }

    // Bits of mask select defaults for the omitted arguments.
    public DiyLineItem(int id, String title, String sub, String image, String url, DiyLink link, int mask) {
        // Bits 1, 4, 16, 32 and 64 reset id, sub, image, url and link. title is always passed
        // through, and meta, bg and badge are always "". For mask 20 (4 + 16), sub and image
        // become "" while id, url and link keep the given values.
        this((mask & 1) != 0 ? 0 : id, title, (mask & 4) != 0 ? "" : sub, "", (mask & 16) != 0 ? "" : image, (mask & 32) != 0 ? "" : url, (mask & 64) != 0 ? DiyLink.DEFAULT : link, "", "");
    }
}
