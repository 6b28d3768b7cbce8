/*
 * Immutable navigation item with a name, an icon and a url; equality and hashing use all three
 * strings.
 */
package app.model;

import androidx.emoji2.text.w_2;
import kotlin.jvm.internal.Intrinsics;

/** 导航项 */
public final class QgNav {
    public final String name, icon, url;

    @Override
    public final boolean equals(final Object o) {
        if (this == o) {
            return true;
        }
        if (o instanceof QgNav) {
            if (Intrinsics.areEqual(this.name, ((QgNav)o).name) && Intrinsics.areEqual(this.icon, ((QgNav)o).icon) && Intrinsics.areEqual(this.url, ((QgNav)o).url)) {
                return true;
            }
        }
        return false;
    }
    
    @Override
    public final int hashCode() {
        // name.hashCode() and url.hashCode() are called directly, so both must be non-null when
        // hashing; icon goes to w_2 with 31. The constructor stores all three without checks.
        return this.url.hashCode() + w_2.c(this.name.hashCode() * 31, 31, this.icon);
    }
    
    public QgNav(final String name, final String icon, final String url) {
        this.name = name;
        this.icon = icon;
        this.url = url;
    }
    
    @Override
    public final String toString() {
        return w_2.m(new StringBuilder("QgNav(name=").append(this.name).append(", icon=").append(this.icon).append(", url="), this.url, ")");
    }
}
