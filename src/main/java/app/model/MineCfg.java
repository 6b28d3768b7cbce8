/*
 * Holds four display flags and a menu of NavItem entries as one immutable value. getShow* exposes
 * the flags under longer names, and equals, hashCode and toString cover all five fields.
 */
package app.model;

import java.util.List;

public final class MineCfg {
    public final boolean header;
    public final boolean stats;
    public final boolean recent;
    public final boolean logout;
    public final List<NavItem> menu;

    /**
     * Only menu can be null-checked, since the flags are primitives; a null menu throws before any
     * field is set, which keeps the direct menu.hashCode call safe.
     */
    public MineCfg(boolean header, boolean stats, boolean recent, boolean logout, List menu) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(menu, "menu");
        this.header = header;
        this.stats = stats;
        this.recent = recent;
        this.logout = logout;
        this.menu = menu;
    }

    /**
     * These four getters only return the stored flags, one for one: header, stats, recent and
     * logout.
     */
    public final boolean getShowHeader() { return this.header; }
    public final boolean getShowStats() { return this.stats; }
    public final boolean getShowRecent() { return this.recent; }
    public final boolean getShowLogout() { return this.logout; }

    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof MineCfg)) {
            return false;
        }
        MineCfg mineCfg = (MineCfg) other;
        if (this.header != mineCfg.header || this.stats != mineCfg.stats || this.recent != mineCfg.recent || this.logout != mineCfg.logout || !kotlin.jvm.internal.Intrinsics.areEqual(this.menu, mineCfg.menu)) {
            return false;
        }
        return true;
    }

    public final int hashCode() {
        // The seed is Boolean.hashCode(header) times 31, so header true starts from 1231 × 31 =
        // 38161. stats, recent and logout are folded in next, and menu's list hash is added last.
        return this.menu.hashCode() + androidx.emoji2.text.w_2.d(androidx.emoji2.text.w_2.d(androidx.emoji2.text.w_2.d(Boolean.hashCode(this.header) * 31, 31, this.stats), 31, this.recent), 31, this.logout);
    }

    /**
     * Prints the four flags by their field names, not the getShow* names, and then the menu list.
     */
    public final String toString() {
        StringBuilder sb = new StringBuilder("MineCfg(header=");
        sb.append(this.header);
        sb.append(", stats=");
        sb.append(this.stats);
        sb.append(", recent=");
        sb.append(this.recent);
        sb.append(", logout=");
        sb.append(this.logout);
        sb.append(", menu=");
        return UiHelper.appendListAndString(sb, this.menu, ")");
    }
}
