/*
 * Holds five list page settings as an immutable value, with equality, hash and text all covering
 * each of them.
 */
package app.model;

public final class PageConfig {
    public final String defaultTab;
    public final String listStyle;
    public final int size;
    public final boolean showCover;
    public final String quickTabs;

    /**
     * size comes first in the constructor but second in equals, hashCode and toString. The three
     * strings throw on null, and size takes any int, including zero or negative.
     */
    public PageConfig(int size, String defaultTab, String listStyle, String quickTabs, boolean showCover) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(defaultTab, "defaultTab");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(listStyle, "listStyle");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(quickTabs, "quickTabs");
        this.defaultTab = defaultTab;
        this.size = size;
        this.showCover = showCover;
        this.listStyle = listStyle;
        this.quickTabs = quickTabs;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof PageConfig)) {
            return false;
        }
        PageConfig other = (PageConfig) obj;
        return kotlin.jvm.internal.Intrinsics.areEqual(this.defaultTab, other.defaultTab) && this.size == other.size && this.showCover == other.showCover && kotlin.jvm.internal.Intrinsics.areEqual(this.listStyle, other.listStyle) && kotlin.jvm.internal.Intrinsics.areEqual(this.quickTabs, other.quickTabs);
    }

    public int hashCode() {
        // defaultTab and quickTabs contribute their own hashCode directly, which relies on the
        // constructor's null checks.
        return this.quickTabs.hashCode() + androidx.emoji2.text.w_2.c(androidx.emoji2.text.w_2.d(androidx.emoji2.text.w_2.b(this.size, this.defaultTab.hashCode() * 31, 31), 31, this.showCover), 31, this.listStyle);
    }

    public String toString() {
        // Labels size as pageSize under the PageCfg prefix, so the text does not match the field
        // name.
        return androidx.emoji2.text.w_2.m(new StringBuilder("PageCfg(defaultTab=").append(this.defaultTab).append(", pageSize=").append(this.size).append(", showCover=").append(this.showCover).append(", listStyle=").append(this.listStyle).append(", quickTabs="), this.quickTabs, ")");
    }
}
