/*
 * Holds one item as an immutable value: an int id, title, pic, time and url strings, and a
 * DiyLink, with equals, hashCode and toString over all six.
 */
package app.model;

import kotlin.jvm.internal.Intrinsics;

public final class ShangquanDongtai {
    public final int id;
    public final String title;
    public final String pic;
    /**
     * Kept as a plain string; nothing here parses or validates it.
     */
    public final String time;
    public final String url;
    public final DiyLink link;

    /**
     * Only link is checked for null, and the check throws naming the parameter. title, pic, time
     * and url are stored as passed without any check.
     */
    public ShangquanDongtai(int id, String title, String pic, String time, String url, DiyLink link) {
        Intrinsics.checkNotNullParameter(link, "link");
        this.id = id;
        this.title = title;
        this.pic = pic;
        this.time = time;
        this.url = url;
        this.link = link;
    }

    @Override // java.lang.Object
    public String toString() {
        StringBuilder sb = new StringBuilder("ShangquanDongtai(id=");
        sb.append(this.id);
        sb.append(", title=");
        sb.append(this.title);
        sb.append(", pic=");
        sb.append(this.pic);
        sb.append(", time=");
        sb.append(this.time);
        sb.append(", url=");
        sb.append(this.url);
        sb.append(", link=");
        return UiHelper.appendLinkAndString(sb, this.link, ")");
    }

    @Override // java.lang.Object
    public int hashCode() {
        // Integer.hashCode(id) equals id, so id 5 seeds the chain with 155. The four strings are
        // then folded in, and link's hashCode is added last, relying on the constructor's check
        // that link is non-null.
        return this.link.hashCode() + androidx.emoji2.text.w_2.c(androidx.emoji2.text.w_2.c(androidx.emoji2.text.w_2.c(androidx.emoji2.text.w_2.c(Integer.hashCode(this.id) * 31, 31, this.title), 31, this.pic), 31, this.time), 31, this.url);
    }

    @Override // java.lang.Object
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ShangquanDongtai)) {
            return false;
        }
        ShangquanDongtai shangquanDongtai = (ShangquanDongtai) obj;
        // id is compared first as a primitive, before any string. The string and link checks use
        // the null-safe Intrinsics.areEqual, so a null string equals another null.
        if (this.id != shangquanDongtai.id) {
            return false;
        }
        if (!Intrinsics.areEqual(this.title, shangquanDongtai.title)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.pic, shangquanDongtai.pic)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.time, shangquanDongtai.time)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.url, shangquanDongtai.url)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.link, shangquanDongtai.link)) {
            return false;
        }
        return true;
    }
}
