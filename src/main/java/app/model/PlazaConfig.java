/*
 * Immutable configuration holding a title, search and scan flags, a list of NavItem tabs with
 * style and alignment strings, a logo, bar background and foreground strings, a centering flag and
 * a list of right-side NavItems. All eleven fields take part in equals and hashCode, and toString
 * prints them under the PlazaCfg prefix. Construction rejects null for every reference argument,
 * so the final fields hold non-null values for the object's whole life.
 */
package app.model;

import androidx.emoji2.text.w_2;
import java.util.List;
import kotlin.jvm.internal.Intrinsics;

public final class PlazaConfig {

    public final String title;

    public final boolean search;

    public final boolean scan;

    public final List<NavItem> tabs;

    public final String tabStyle;

    public final String tabAlign;

    public final String logo;

    public final String barBg;

    public final String barFg;

    public final boolean barCenter;

    public final List<NavItem> right;

    /**
     * The three booleans are primitives and need no check. The eight other arguments each go to
     * Intrinsics.checkNotNullParameter before any field is assigned, so a rejected call throws out
     * of the constructor and returns no object.
     */
    public PlazaConfig(String title, boolean search, boolean scan, List tabs, String tabStyle, String tabAlign, String logo, String barBg, String barFg, boolean barCenter, List right) {
        Intrinsics.checkNotNullParameter(title, "title");
        Intrinsics.checkNotNullParameter(tabs, "tabs");
        Intrinsics.checkNotNullParameter(tabStyle, "tabStyle");
        Intrinsics.checkNotNullParameter(tabAlign, "tabAlign");
        Intrinsics.checkNotNullParameter(logo, "logo");
        Intrinsics.checkNotNullParameter(barBg, "barBg");
        Intrinsics.checkNotNullParameter(barFg, "barFg");
        Intrinsics.checkNotNullParameter(right, "right");
        this.title = title;
        this.search = search;
        this.scan = scan;
        // tabs and right are stored as the caller's own list objects, not copies, so changing
        // those lists afterwards alters this config's equals and hashCode results.
        this.tabs = tabs;
        this.tabStyle = tabStyle;
        this.tabAlign = tabAlign;
        this.logo = logo;
        this.barBg = barBg;
        this.barFg = barFg;
        this.barCenter = barCenter;
        this.right = right;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof PlazaConfig)) {
            return false;
        }
        PlazaConfig plazaConfig = (PlazaConfig) obj;
        // Booleans compare with != and reference fields with the null-tolerant
        // Intrinsics.areEqual; the first mismatch ends the check.
        if (!Intrinsics.areEqual(this.title, plazaConfig.title) || this.search != plazaConfig.search || this.scan != plazaConfig.scan || !Intrinsics.areEqual(this.tabs, plazaConfig.tabs) || !Intrinsics.areEqual(this.tabStyle, plazaConfig.tabStyle) || !Intrinsics.areEqual(this.tabAlign, plazaConfig.tabAlign) || !Intrinsics.areEqual(this.logo, plazaConfig.logo) || !Intrinsics.areEqual(this.barBg, plazaConfig.barBg) || !Intrinsics.areEqual(this.barFg, plazaConfig.barFg) || this.barCenter != plazaConfig.barCenter || !Intrinsics.areEqual(this.right, plazaConfig.right)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // title's hash seeds the chain and right's hash is added at the end. Both are non-null by
        // construction, so these direct calls cannot throw on them.
        return this.right.hashCode() + w_2.d(w_2.c(w_2.c(w_2.c(w_2.c(w_2.c(w_2.f(this.tabs, w_2.d(w_2.d(this.title.hashCode() * 31, 31, this.search), 31, this.scan), 31), 31, this.tabStyle), 31, this.tabAlign), 31, this.logo), 31, this.barBg), 31, this.barFg), 31, this.barCenter);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("PlazaCfg(title=");
        sb.append(this.title);
        sb.append(", search=");
        sb.append(this.search);
        sb.append(", scan=");
        sb.append(this.scan);
        sb.append(", tabs=");
        sb.append(this.tabs);
        sb.append(", tabStyle=");
        sb.append(this.tabStyle);
        sb.append(", tabAlign=");
        sb.append(this.tabAlign);
        sb.append(", logo=");
        sb.append(this.logo);
        sb.append(", barBg=");
        sb.append(this.barBg);
        sb.append(", barFg=");
        sb.append(this.barFg);
        sb.append(", barCenter=");
        sb.append(this.barCenter);
        sb.append(", right=");
        return UiHelper.appendListAndString(sb, this.right, ")");
    }
}
