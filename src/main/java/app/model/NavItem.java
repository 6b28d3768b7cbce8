/*
 * Immutable navigation entry of seven fields, six of them strings checked non-null. Both shorter
 * constructors fill defaults and delegate to the full one, which is the only place fields are set.
 * Through either short path, desc is "" and kind is "native".
 */
package app.model;

import kotlin.jvm.internal.Intrinsics;

public final class NavItem {
    public final String key;
    public final String name;
    public final String desc;
    public final String url;
    public final String icon;
    public final String kind;
    public final boolean needLogin;

    /**
     * Bit flags in i pick defaults: bit 8 empties url, bit 16 empties icon, and bit 64 forces
     * needLogin false. For i = 24 with url "a" and icon "b", both become "", so a passed value is
     * used only when its bit is clear.
     */
    public NavItem(int i, String key, String name, String url, String icon, boolean needLogin) {
        this(key, name, "", (i & 8) != 0 ? "" : url, (i & 16) != 0 ? "" : icon, "native", (i & 64) != 0 ? false : needLogin);
    }

    /** Key and name only: desc, url and icon empty, kind "native", no login needed. */
    public NavItem(String key, String name) {
        this(key, name, "", "", "", "native", false);
    }

    /**
     * Every string is checked before any assignment, so a null anywhere throws and no half-built
     * item exists. hashCode relies on this to call key.hashCode() without a null check.
     */
    public NavItem(String key, String name, String desc, String url, String icon, String kind, boolean needLogin) {
        Intrinsics.checkNotNullParameter(key, "key");
        Intrinsics.checkNotNullParameter(name, "name");
        Intrinsics.checkNotNullParameter(desc, "desc");
        Intrinsics.checkNotNullParameter(url, "url");
        Intrinsics.checkNotNullParameter(icon, "icon");
        Intrinsics.checkNotNullParameter(kind, "kind");
        this.key = key;
        this.name = name;
        this.desc = desc;
        this.url = url;
        this.icon = icon;
        this.kind = kind;
        this.needLogin = needLogin;
    }

    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof NavItem)) return false;
        NavItem that = (NavItem) other;
        if (!Intrinsics.areEqual(this.key, that.key)) return false;
        if (!Intrinsics.areEqual(this.name, that.name)) return false;
        if (!Intrinsics.areEqual(this.desc, that.desc)) return false;
        if (!Intrinsics.areEqual(this.url, that.url)) return false;
        if (!Intrinsics.areEqual(this.icon, that.icon)) return false;
        if (!Intrinsics.areEqual(this.kind, that.kind)) return false;
        if (this.needLogin != that.needLogin) return false;
        return true;
    }

    /**
     * Folds the fields in declaration order from key to kind, then adds needLogin's hash at the
     * end. These are exactly the fields equals compares.
     */
    public final int hashCode() {
        int c = androidx.emoji2.text.w_2.c(androidx.emoji2.text.w_2.c(androidx.emoji2.text.w_2.c(androidx.emoji2.text.w_2.c(androidx.emoji2.text.w_2.c(this.key.hashCode() * 31, 31, this.name), 31, this.desc), 31, this.url), 31, this.icon), 31, this.kind);
        return Boolean.hashCode(this.needLogin) + c;
    }

    public final String toString() {
        StringBuilder append = new StringBuilder("NavItem(key=").append(this.key).append(", name=").append(this.name).append(", desc=").append(this.desc).append(", url=").append(this.url).append(", icon=").append(this.icon).append(", kind=").append(this.kind).append(", needLogin=");
        append.append(this.needLogin);
        append.append(")");
        return append.toString();
    }
}
