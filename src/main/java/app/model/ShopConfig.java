/*
 * Immutable configuration with a title, a search flag, cols and rows ints, four lists (NavItem
 * nav, ShopGroup groups, DiyTab pages, ShopTab tabs) and two tab flags. Reference arguments are
 * null-checked up front, and equals, hashCode and toString each cover all ten fields.
 */
package app.model;

import androidx.emoji2.text.w_2;
import java.util.List;
import kotlin.jvm.internal.Intrinsics;

public final class ShopConfig {

    public final String title;

    public final boolean search;

    public final int cols;

    public final int rows;

    public final List<NavItem> nav;

    public final List<ShopGroup> groups;

    public final List<DiyTab> pages;

    public final List<ShopTab> tabs;

    public final boolean tabsOn;

    public final boolean tabsEdit;

    /**
     * cols and rows are taken as given, with no range check, so zero or negative values reach the
     * fields unchanged.
     */
    public ShopConfig(String title, boolean search, int cols, int rows, List nav, List groups, List pages, List tabs, boolean tabsOn, boolean tabsEdit) {
        Intrinsics.checkNotNullParameter(title, "title");
        Intrinsics.checkNotNullParameter(nav, "nav");
        Intrinsics.checkNotNullParameter(groups, "groups");
        Intrinsics.checkNotNullParameter(pages, "pages");
        Intrinsics.checkNotNullParameter(tabs, "tabs");
        this.title = title;
        this.search = search;
        this.cols = cols;
        this.rows = rows;
        // The four lists are kept as the caller's own objects; later changes to them change this
        // config's equality and hash.
        this.nav = nav;
        this.groups = groups;
        this.pages = pages;
        this.tabs = tabs;
        this.tabsOn = tabsOn;
        this.tabsEdit = tabsEdit;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ShopConfig)) {
            return false;
        }
        ShopConfig shopConfig = (ShopConfig) obj;
        // The first differing field ends the comparison; ints and booleans use !=, and the rest
        // use the null-tolerant Intrinsics.areEqual.
        if (!Intrinsics.areEqual(this.title, shopConfig.title) || this.search != shopConfig.search || this.cols != shopConfig.cols || this.rows != shopConfig.rows || !Intrinsics.areEqual(this.nav, shopConfig.nav) || !Intrinsics.areEqual(this.groups, shopConfig.groups) || !Intrinsics.areEqual(this.pages, shopConfig.pages) || !Intrinsics.areEqual(this.tabs, shopConfig.tabs) || this.tabsOn != shopConfig.tabsOn || this.tabsEdit != shopConfig.tabsEdit) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // title's hash seeds the chain and tabsEdit's Boolean.hashCode is added at the end. The
        // other eight values pass through nested w_2 calls, with cols and rows going through
        // w_2.b.
        return Boolean.hashCode(this.tabsEdit) + w_2.d(w_2.f(this.tabs, w_2.f(this.pages, w_2.f(this.groups, w_2.f(this.nav, w_2.b(this.rows, w_2.b(this.cols, w_2.d(this.title.hashCode() * 31, 31, this.search), 31), 31), 31), 31), 31), 31), 31, this.tabsOn);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("ShopCfg(title=");
        sb.append(this.title);
        sb.append(", search=");
        sb.append(this.search);
        sb.append(", cols=");
        sb.append(this.cols);
        sb.append(", rows=");
        sb.append(this.rows);
        sb.append(", nav=");
        sb.append(this.nav);
        sb.append(", groups=");
        sb.append(this.groups);
        sb.append(", pages=");
        sb.append(this.pages);
        sb.append(", tabs=");
        sb.append(this.tabs);
        sb.append(", tabsOn=");
        sb.append(this.tabsOn);
        sb.append(", tabsEdit=");
        return w_2.n(sb, this.tabsEdit, ")");
    }
}
