/*
 * Tab description record, in final fields, keyed by pkey with a title, a color and an untyped list
 * of blocks. All four fields take part in equality, hashing and the text form.
 */
package app.model;

import androidx.emoji2.text.DataClassHelpers;
import java.util.ArrayList;
import java.util.List;
import kotlin.jvm.internal.Intrinsics;

public final class DiyTab {
    public final String pkey;
    public final String title;
    public final String color;
    /**
     * This is a raw List, so the element type is not checked here, and equality relies on the
     * elements' own equals.
     */
    public final List blocks;

    public DiyTab(String pkey, String title, String color, List blocks) {
        this.pkey = pkey;
        this.title = title;
        this.color = color;
        this.blocks = blocks;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof DiyTab)) {
            return false;
        }
        DiyTab diyTab = (DiyTab) obj;
        if (!Intrinsics.areEqual(this.pkey, diyTab.pkey) || !Intrinsics.areEqual(this.title, diyTab.title) || !Intrinsics.areEqual(this.color, diyTab.color) || !Intrinsics.areEqual(this.blocks, diyTab.blocks)) {
            return false;
        }
        return true;
    }

    public final int hashCode() {
        // pkey and blocks are hashed by direct calls, so both must be non-null. title and color go
        // through the string helper.
        return this.blocks.hashCode() + DataClassHelpers.addStringHash(DataClassHelpers.addStringHash(this.pkey.hashCode() * 31, 31, this.title), 31, this.color);
    }

    public final String toString() {
        StringBuilder sb = new StringBuilder("DiyTab(pkey=");
        sb.append(this.pkey);
        sb.append(", title=");
        sb.append(this.title);
        sb.append(", color=");
        sb.append(this.color);
        sb.append(", blocks=");
        // The final blocks segment and the closing ")" are written by
        // UiHelper.appendListAndString.
        return UiHelper.appendListAndString(sb, this.blocks, ")");
    }
}
