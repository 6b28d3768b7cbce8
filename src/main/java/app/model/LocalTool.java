/*
 * Immutable tool entry pairing a name, an icon and an image with a DiyLink target. The constructor
 * refuses a null link, and equals, hashCode and toString all cover the four fields.
 */
package app.model;

import androidx.emoji2.text.w_2;
import kotlin.jvm.internal.Intrinsics;

public final class LocalTool {
    public final DiyLink link;
    public final String name;
    public final String icon;
    public final String image;

    public LocalTool(String name, String icon, String image, DiyLink link) {
        // Checked before any assignment, so a null link throws at construction rather than later,
        // when hashCode calls link.hashCode().
        Intrinsics.checkNotNullParameter(link, "link");
        this.name = name;
        this.icon = icon;
        this.image = image;
        this.link = link;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof LocalTool)) {
            return false;
        }
        LocalTool localTool = (LocalTool) obj;
        if (!Intrinsics.areEqual(this.name, localTool.name) || !Intrinsics.areEqual(this.icon, localTool.icon) || !Intrinsics.areEqual(this.image, localTool.image) || !Intrinsics.areEqual(this.link, localTool.link)) {
            return false;
        }
        return true;
    }

    public final int hashCode() {
        // name is dereferenced directly, so hashing needs a non-null name even though the
        // constructor does not check it.
        return this.link.hashCode() + w_2.c(w_2.c(this.name.hashCode() * 31, 31, this.icon), 31, this.image);
    }

    public final String toString() {
        StringBuilder sb = new StringBuilder("LocalTool(name=");
        sb.append(this.name);
        sb.append(", icon=");
        sb.append(this.icon);
        sb.append(", image=");
        sb.append(this.image);
        sb.append(", link=");
        return UiHelper.appendLinkAndString(sb, this.link, ")");
    }
}
