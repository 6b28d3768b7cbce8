/*
 * An immutable group of five strings (icon, name, desc, url, action) for one button, with value
 * equality over all five.
 */
package app.model;

import androidx.emoji2.text.w_2;
import kotlin.jvm.internal.Intrinsics;

public final class DjPostBtn {
    public final String icon;
    public final String name;
    public final String desc;
    public final String url;
    public final String action;

    /**
     * Compares the five strings in declaration order with Intrinsics.areEqual, which also counts
     * two nulls as a match.
     */
    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof DjPostBtn)) {
            return false;
        }
        String icon = ((DjPostBtn) obj).icon;
        if (!Intrinsics.areEqual(this.icon, icon)) {
            return false;
        }
        String name = ((DjPostBtn) obj).name;
        if (!Intrinsics.areEqual(this.name, name)) {
            return false;
        }
        String desc = ((DjPostBtn) obj).desc;
        if (!Intrinsics.areEqual(this.desc, desc)) {
            return false;
        }
        String url = ((DjPostBtn) obj).url;
        if (!Intrinsics.areEqual(this.url, url)) {
            return false;
        }
        String action = ((DjPostBtn) obj).action;
        if (!Intrinsics.areEqual(this.action, action)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Starts from icon.hashCode() * 31, passes name, desc and url through w_2.c with 31, and
        // adds action.hashCode() at the end. icon and action are therefore dereferenced directly
        // and must be non-null to hash.
        return w_2.c(w_2.c(w_2.c(this.icon.hashCode() * 31, 31, this.name), 31, this.desc), 31, this.url) + this.action.hashCode();
    }

    @Override
    public String toString() {
        return w_2.m(new StringBuilder().append("DjPostBtn(icon=").append(this.icon).append(", name=").append(this.name).append(", desc=").append(this.desc).append(", url=").append(this.url).append(", action="), this.action, ")");
    }

    /**
     * Stores the arguments in declaration order with no null checks, so whether each string may be
     * null is left to the caller.
     */
    public DjPostBtn( String icon,  String name,  String desc,  String url,  String action) {
        super();
        this.icon = icon;
        this.name = name;
        this.desc = desc;
        this.url = url;
        this.action = action;
    }
}
