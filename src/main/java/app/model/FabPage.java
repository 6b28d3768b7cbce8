/*
 * Immutable description of a floating button for one page: a page key, an int show value, a menu
 * flag, side, icon, label, two colour strings, size, bottom offset and an optional NavItem action.
 * equals and hashCode compare all eleven fields. toString lists them in constructor order.
 */
package app.model;

import androidx.emoji2.text.w_2;
import kotlin.jvm.internal.Intrinsics;

public final class FabPage {
    /**
     * Optional. null is allowed, compares equal to another null through Intrinsics.areEqual, and
     * hashes as 0.
     */
    public final NavItem action;
    public final String bg;
    public final int bottom;
    public final String fg;
    public final String icon;
    public final String label;
    public final boolean menuOn;
    public final String page;
    public final String side;
    public final int show;
    public final int size;

    /**
     * Nothing is null-checked. page must be non-null for hashCode, which calls page.hashCode()
     * directly, while the other strings go through w_2.c.
     */
    public FabPage(String page, int show, boolean menuOn, String side, String icon, String label, String bg, String fg, int size, int bottom, NavItem action) {
        this.page = page;
        this.show = show;
        this.menuOn = menuOn;
        this.side = side;
        this.icon = icon;
        this.label = label;
        this.bg = bg;
        this.fg = fg;
        this.size = size;
        this.bottom = bottom;
        this.action = action;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof FabPage)) {
            return false;
        }
        FabPage fabPage = (FabPage) obj;
        // Strings and action compare through Intrinsics.areEqual, so two null actions are equal.
        // The ints and the boolean compare with !=.
        if (!Intrinsics.areEqual(this.page, fabPage.page) || this.show != fabPage.show || this.menuOn != fabPage.menuOn || !Intrinsics.areEqual(this.side, fabPage.side) || !Intrinsics.areEqual(this.icon, fabPage.icon) || !Intrinsics.areEqual(this.label, fabPage.label) || !Intrinsics.areEqual(this.bg, fabPage.bg) || !Intrinsics.areEqual(this.fg, fabPage.fg) || this.size != fabPage.size || this.bottom != fabPage.bottom || !Intrinsics.areEqual(this.action, fabPage.action)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Folds from page outward in constructor order, each step passing 31. show comes right
        // after page, menuOn through the boolean step, and size and bottom are the last numeric
        // steps before action is added.
        int hash = w_2.b(this.bottom, w_2.b(this.size, w_2.c(w_2.c(w_2.c(w_2.c(w_2.c(w_2.d(w_2.b(this.show, this.page.hashCode() * 31, 31), 31, this.menuOn), 31, this.side), 31, this.icon), 31, this.label), 31, this.bg), 31, this.fg), 31), 31);
        NavItem navItem = this.action;
        // A missing action adds 0, so a FabPage without an action hashes to the folded value
        // alone.
        return hash + (navItem == null ? 0 : navItem.hashCode());
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("FabPage(page=");
        sb.append(this.page);
        sb.append(", show=");
        sb.append(this.show);
        sb.append(", menuOn=");
        sb.append(this.menuOn);
        sb.append(", side=");
        sb.append(this.side);
        sb.append(", icon=");
        sb.append(this.icon);
        sb.append(", label=");
        sb.append(this.label);
        sb.append(", bg=");
        sb.append(this.bg);
        sb.append(", fg=");
        sb.append(this.fg);
        sb.append(", size=");
        sb.append(this.size);
        sb.append(", bottom=");
        sb.append(this.bottom);
        sb.append(", action=");
        sb.append(this.action);
        sb.append(")");
        return sb.toString();
    }
}
