/*
 * Value type holding an id, a name and a list of sub-items, with equality, hashing and text form
 * all built from those three fields.
 */
package app.ui;

import androidx.emoji2.text.w_2;
import app.model.UiHelper;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class CategoryItem {
    public final int id;
    public final String name;
    public final List sub;

    public CategoryItem(int i, String name, List sub) {
        this.id = i;
        this.name = name;
        this.sub = sub;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof CategoryItem)) {
            return false;
        }
        CategoryItem categoryItem = (CategoryItem) obj;
        // Equal only when id, name and sub all match; Intrinsics.areEqual counts two nulls as
        // equal and otherwise uses equals.
        if (this.id != categoryItem.id || !Intrinsics.areEqual(this.name, categoryItem.name) || !Intrinsics.areEqual(this.sub, categoryItem.sub)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Mixes the id, name and sub, the same three fields equals compares.
        return this.sub.hashCode() + w_2.c(Integer.hashCode(this.id) * 31, 31, this.name);
    }

    @Override
    public final String toString() {
        // The text starts with "Cat(" rather than the class name.
        return UiHelper.appendListAndString(new StringBuilder("Cat(id=").append(this.id).append(", name=").append(this.name).append(", sub="), this.sub, ")");
    }
}
