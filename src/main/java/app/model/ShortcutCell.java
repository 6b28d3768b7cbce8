/*
 * Immutable shortcut cell with an integer id, a name, an image and an ScTarget, compared field by
 * field.
 */
package app.model;

import androidx.emoji2.text.w_2;

public final class ShortcutCell {
    public final int id;
    public final String name;
    public final String image;
    public final app.model.ScTarget target;

    /**
     * No null checks are made. hashCode dereferences target directly, so target must be non-null
     * before the cell is hashed.
     */
    public ShortcutCell(int id, String name, String image, app.model.ScTarget target) {
        this.id = id;
        this.name = name;
        this.image = image;
        this.target = target;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ShortcutCell)) {
            return false;
        }
        ShortcutCell shortcutCell = (ShortcutCell) other;
        // The int id is checked first, so cells with different ids are rejected without comparing
        // strings or targets.
        if (this.id != shortcutCell.id) {
            return false;
        }
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.name, shortcutCell.name)) {
            return false;
        }
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.image, shortcutCell.image)) {
            return false;
        }
        return kotlin.jvm.internal.Intrinsics.areEqual(this.target, shortcutCell.target);
    }

    @Override
    public final int hashCode() {
        return this.target.hashCode() + w_2.c(w_2.c(Integer.hashCode(this.id) * 31, 31, this.name), 31, this.image);
    }

    @Override
    public final String toString() {
        // The output starts "ScCell(" and renders target through that object's own toString.
        return "ScCell(id=" + this.id + ", name=" + this.name + ", image=" + this.image + ", target=" + this.target + ")";
    }
}
