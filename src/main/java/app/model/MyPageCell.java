/*
 * Describes one page cell with three display strings, any of which may be null, and a link that
 * the constructor requires to be non-null. Equality and hashing cover all four fields, and the
 * link is compared and hashed through its own equals and hashCode.
 */
package app.model;

import kotlin.jvm.internal.Intrinsics;

/**
 * 我的页单元格。
 */
public final class MyPageCell {

    /** 标签文本 */
    public final String label;
    /** 值文本 */
    public final String value;
    /** 副文本 */
    public final String sub;
    /** 点击跳转的链接 */
    public final DiyLink link;

    public MyPageCell(String label, String value, String sub, DiyLink link) {
        Intrinsics.checkNotNullParameter(link, "link");
        this.label = label;
        this.value = value;
        this.sub = sub;
        this.link = link;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof MyPageCell)) {
            return false;
        }
        MyPageCell that = (MyPageCell) other;
        return Intrinsics.areEqual(this.label, that.label)
                && Intrinsics.areEqual(this.value, that.value)
                && Intrinsics.areEqual(this.sub, that.sub)
                && Intrinsics.areEqual(this.link, that.link);
    }

    @Override
    public int hashCode() {
        // Starts at 0 and folds in label, value, sub and link with multiplier 31. A null string
        // counts as 0, and link needs no null test because the constructor rejects null.
        int r = 0;
        r = r * 31 + (label == null ? 0 : label.hashCode());
        r = r * 31 + (value == null ? 0 : value.hashCode());
        r = r * 31 + (sub == null ? 0 : sub.hashCode());
        r = r * 31 + link.hashCode();
        return r;
    }

    @Override
    public String toString() {
        return "MyPageCell(label=" + label + ", value=" + value + ", sub=" + sub + ", link=" + link + ")";
    }
}
