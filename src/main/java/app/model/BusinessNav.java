/*
 * Immutable record of a title, a link and an icon, compared, hashed and printed over all three
 * fields.
 */
package app.model;

import androidx.emoji2.text.w_2;
import kotlin.jvm.internal.Intrinsics;

public final class BusinessNav {
    public final String title;
    public final String link;
    public final String icon;

    /**
     * No null checks here, yet hashCode calls title.hashCode() and icon.hashCode() directly, so
     * both must be non-null before the object is hashed, for instance as a map key.
     */
    public BusinessNav(String title, String link, String icon) {
        this.title = title;
        this.link = link;
        this.icon = icon;
    }

    public final int hashCode() {
        return this.icon.hashCode() + w_2.c(this.title.hashCode() * 31, 31, this.link);
    }

    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof BusinessNav)) {
            return false;
        }
        BusinessNav businessNav = (BusinessNav) other;
        return Intrinsics.areEqual(this.title, businessNav.title) && Intrinsics.areEqual(this.link, businessNav.link) && Intrinsics.areEqual(this.icon, businessNav.icon);
    }

    /**
     * Printed form starts with "ShangquanNav(" rather than the class name, which is the prefix to
     * search for in logs.
     */
    public final String toString() {
        StringBuilder sb = new StringBuilder("ShangquanNav(title=");
        sb.append(this.title);
        sb.append(", link=");
        sb.append(this.link);
        sb.append(", icon=");
        return w_2.m(sb, this.icon, ")");
    }
}
