/*
 * Value holder for one publish entry. Its label, icon and run action are fixed at construction and
 * are all used by equals, hashCode and toString.
 */
package app.ui;

/** 一个发布入口：标签、图标与点击后的动作。 */
public final class PagePublish {


    public final String label;

    public final String icon;

    /**
     * No-argument action stored with the entry; it takes part in equality like the two strings.
     */
    public final kotlin.jvm.functions.Function0 run;

    public PagePublish(String label, String icon, kotlin.jvm.functions.Function0 run) {
        this.label = label;
        this.icon = icon;
        this.run = run;
    }

    @Override
    public String toString() {
        return "PagePublish(label=" + this.label + ", icon=" + this.icon + ", run=" + this.run + ')';
    }

    @Override
    public int hashCode() {
        // label's hash is multiplied by 31 and passed with 31 and icon to the helper c; label and
        // icon must be non-null, since hashCode is called on label directly.
        int iC = androidx.emoji2.text.w_2.c(this.label.hashCode() * 31, 31, this.icon);
        // Adds run's hash, so run must also be non-null here, unlike in equals.
        return this.run.hashCode() + iC;
    }

    @Override
    public boolean equals(java.lang.Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof PagePublish)) {
            return false;
        }
        PagePublish pagePublish = (PagePublish) obj;
        // Intrinsics.areEqual treats two nulls as equal, so entries with matching null fields
        // still compare equal.
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.label, pagePublish.label) || !kotlin.jvm.internal.Intrinsics.areEqual(this.icon, pagePublish.icon) || !kotlin.jvm.internal.Intrinsics.areEqual(this.run, pagePublish.run)) {
            return false;
        }
        return true;
    }
}
