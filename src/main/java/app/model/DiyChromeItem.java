/*
 * Immutable link entry holding an optional name and icon plus a required DiyLink, with equals,
 * hashCode and toString built from those three fields.
 */
package app.model;

import androidx.emoji2.text.w_2;
import kotlin.jvm.internal.Intrinsics;

/**
 * 装饰项: 名称 + 图标 + 跳转。
 */
public final class DiyChromeItem {
    /**
     * name and icon may be null in the constructor; only link goes through Intrinsics.checkNotNullParameter.
     */
    public final String name;
    public final String icon;
    public final DiyLink link;

    public DiyChromeItem(String name, String icon, DiyLink diyLink) {
        Intrinsics.checkNotNullParameter(diyLink, "link");
        this.name = name;
        this.icon = icon;
        this.link = diyLink;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof DiyChromeItem)) return false;
        DiyChromeItem that = (DiyChromeItem) other;
        if (!Intrinsics.areEqual(this.name, that.name)) return false;
        if (!Intrinsics.areEqual(this.icon, that.icon)) return false;
        if (!Intrinsics.areEqual(this.link, that.link)) return false;
        return true;
    }

    @Override
    public final int hashCode() {
        // A null name contributes 0, which matches the nullable constructor argument; the result
        // is multiplied by 31 before icon is folded in.
        int result = this.name == null ? 0 : this.name.hashCode();
        // link is added last and dereferenced directly, which holds because the constructor
        // rejects a null link.
        return this.link.hashCode() + ((w_2.c(result * 31, 31, this.icon)));
    }

    @Override
    public final String toString() {
        return UiHelper.appendLinkAndString(new StringBuilder("DiyChromeItem(name=").append(this.name).append(", icon=").append(this.icon).append(", link="), this.link, ")");
    }
}
