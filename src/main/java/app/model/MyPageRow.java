/*
 * Immutable display row made of an int id, fourteen strings, three lists and a DiyLink. The
 * constructor takes its arguments in a different order from the field declarations. equals,
 * hashCode and toString all follow the constructor order rather than the declaration order.
 * Because every reference is non-null after construction, hashCode calls hashCode on each one
 * directly, including link.
 */
package app.model;

import java.util.List;
import kotlin.jvm.internal.Intrinsics;

/**
 * Display row in which every constructor argument except id goes through Intrinsics.checkNotNullParameter by name. equals and
 * hashCode cover all nineteen fields.
 */
public final class MyPageRow {
    public final int id;
    public final String kind;
    public final String avatar;
    public final String title;
    public final String sub;
    public final String time;
    public final String text;
    public final String image;
    public final List images;
    public final String author;
    public final String tag;
    public final String badge;
    public final String value;
    public final String value2;
    public final String status;
    public final String color;
    public final List lines;
    public final List buttons;
    public final DiyLink link;

    /**
     * The argument order places avatar after images and time after author, unlike the field
     * declarations, so positional callers must follow this signature and not the field list.
     */
    public MyPageRow(int id, String kind, String title, String sub, String text, String image, List images, String avatar, String author, String time, String tag, String badge, String value, String value2, String status, String color, List lines, List buttons, DiyLink diyLink) {
        // The checks run in argument order before any assignment, so the first null argument stops
        // construction and is reported by its check name, which is "link" for diyLink.
        Intrinsics.checkNotNullParameter(kind, "kind");
        Intrinsics.checkNotNullParameter(title, "title");
        Intrinsics.checkNotNullParameter(sub, "sub");
        Intrinsics.checkNotNullParameter(text, "text");
        Intrinsics.checkNotNullParameter(image, "image");
        Intrinsics.checkNotNullParameter(images, "images");
        Intrinsics.checkNotNullParameter(avatar, "avatar");
        Intrinsics.checkNotNullParameter(author, "author");
        Intrinsics.checkNotNullParameter(time, "time");
        Intrinsics.checkNotNullParameter(tag, "tag");
        Intrinsics.checkNotNullParameter(badge, "badge");
        Intrinsics.checkNotNullParameter(value, "value");
        Intrinsics.checkNotNullParameter(value2, "value2");
        Intrinsics.checkNotNullParameter(status, "status");
        Intrinsics.checkNotNullParameter(color, "color");
        Intrinsics.checkNotNullParameter(lines, "lines");
        Intrinsics.checkNotNullParameter(buttons, "buttons");
        Intrinsics.checkNotNullParameter(diyLink, "link");
        this.id = id;
        this.kind = kind;
        this.title = title;
        this.sub = sub;
        this.text = text;
        this.image = image;
        // The three lists are stored as given; no copy is made here.
        this.images = images;
        this.avatar = avatar;
        this.author = author;
        this.time = time;
        this.tag = tag;
        this.badge = badge;
        this.value = value;
        this.value2 = value2;
        this.status = status;
        this.color = color;
        this.lines = lines;
        this.buttons = buttons;
        this.link = diyLink;
    }

    public final String toString() {
        // The chain appends the fields in constructor order up to "link=", then passes the
        // builder, the link and ")" to UiHelper.appendLinkAndString to produce the final string.
        return UiHelper.appendLinkAndString(new StringBuilder("MyPageRow(id=").append(this.id).append(", kind=")
                .append(this.kind).append(", title=").append(this.title).append(", sub=").append(this.sub)
                .append(", text=").append(this.text).append(", image=").append(this.image).append(", images=")
                .append(this.images).append(", avatar=").append(this.avatar).append(", author=").append(this.author)
                .append(", time=").append(this.time).append(", tag=").append(this.tag).append(", badge=")
                .append(this.badge).append(", value=").append(this.value).append(", value2=").append(this.value2)
                .append(", status=").append(this.status).append(", color=").append(this.color).append(", lines=")
                .append(this.lines).append(", buttons=").append(this.buttons).append(", link="), this.link, ")");
    }

    public final int hashCode() {
        // h folds id through image in constructor order, passing 31 at each w_2 step; splitting
        // the hash into h and h1 only shortens the expression.
        int h = androidx.emoji2.text.w_2.c(androidx.emoji2.text.w_2.c(androidx.emoji2.text.w_2.c(androidx.emoji2.text.w_2.c(androidx.emoji2.text.w_2.c(Integer.hashCode(this.id) * 31, 31, this.kind), 31, this.title), 31, this.sub), 31, this.text), 31, this.image);
        // h1 continues from h with images through w_2.f, then avatar, author, time, tag, badge,
        // value, value2, status and color.
        int h1 = androidx.emoji2.text.w_2.c(androidx.emoji2.text.w_2.c(androidx.emoji2.text.w_2.c(androidx.emoji2.text.w_2.c(androidx.emoji2.text.w_2.c(androidx.emoji2.text.w_2.c(androidx.emoji2.text.w_2.c(androidx.emoji2.text.w_2.c(androidx.emoji2.text.w_2.c(androidx.emoji2.text.w_2.f(this.images, h, 31), 31, this.avatar), 31, this.author), 31, this.time), 31, this.tag), 31, this.badge), 31, this.value), 31, this.value2), 31, this.status), 31, this.color);
        // lines and then buttons are folded onto h1, and link.hashCode() is added last without a
        // further multiply.
        return this.link.hashCode() + androidx.emoji2.text.w_2.f(this.buttons, androidx.emoji2.text.w_2.f(this.lines, h1, 31), 31);
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof MyPageRow)) {
            return false;
        }
        MyPageRow myPageRow = (MyPageRow) obj;
        // id is compared first as an int; every remaining field goes through Intrinsics.areEqual,
        // so the lists compare by List.equals.
        if (this.id != myPageRow.id) {
            return false;
        }
        if (!Intrinsics.areEqual(this.kind, myPageRow.kind)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.title, myPageRow.title)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.sub, myPageRow.sub)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.text, myPageRow.text)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.image, myPageRow.image)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.images, myPageRow.images)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.avatar, myPageRow.avatar)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.author, myPageRow.author)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.time, myPageRow.time)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.tag, myPageRow.tag)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.badge, myPageRow.badge)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.value, myPageRow.value)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.value2, myPageRow.value2)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.status, myPageRow.status)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.color, myPageRow.color)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.lines, myPageRow.lines)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.buttons, myPageRow.buttons)) {
            return false;
        }
        return Intrinsics.areEqual(this.link, myPageRow.link);
    }
}
