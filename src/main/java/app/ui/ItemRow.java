/*
 * Immutable row value holding an id, a non-null name and a new-flag, with equality, hashing and
 * text built from all three.
 */
package app.ui;

public final class ItemRow {
    public final int id;

    public final String name;

    public final boolean isNew;

    public ItemRow(int id, String name, boolean isNew) {
        // A null name is rejected here with an exception, so name is never null afterwards.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(name, "name");
        this.id = id;
        this.name = name;
        this.isNew = isNew;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ItemRow)) {
            return false;
        }
        ItemRow itemRow = (ItemRow) obj;
        if (this.id != itemRow.id) {
            return false;
        }
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.name, itemRow.name)) {
            return false;
        }
        return this.isNew == itemRow.isNew;
    }

    @Override
    public final int hashCode() {
        // Built from the same three fields that equals compares.
        return Boolean.hashCode(this.isNew) + androidx.emoji2.text.w_2.c(Integer.hashCode(this.id) * 31, 31, this.name);
    }

    @Override
    public final String toString() {
        // The text starts with "Row(id=" rather than the class name, then lists name and isNew.
        return androidx.emoji2.text.w_2.n(new StringBuilder("Row(id=").append(this.id).append(", name=").append(this.name)
                .append(", isNew="), this.isNew, ")");
    }
}
