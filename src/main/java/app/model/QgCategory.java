/*
 * Immutable category made of an int id, a name and a logo string, with equality over all three. A
 * second constructor supplies the logo for callers that pass only a name and an id.
 */
package app.model;

import kotlin.jvm.internal.Intrinsics;

public final class QgCategory {
    public final int categoryId;
    public final String categoryName;
    public final String logoUrl;

    /**
     * name and logo are null-checked under the names "name" and "logo"; the id has no range check.
     */
    public QgCategory(int categoryId, String categoryName, String logoUrl) {
        Intrinsics.checkNotNullParameter(categoryName, "name");
        Intrinsics.checkNotNullParameter(logoUrl, "logo");
        this.categoryId = categoryId;
        this.categoryName = categoryName;
        this.logoUrl = logoUrl;
    }

    public final String toString() {
        StringBuilder sb = new StringBuilder("QgCat(id=");
        sb.append(this.categoryId);
        sb.append(", name=");
        sb.append(this.categoryName);
        sb.append(", logo=");
        return androidx.emoji2.text.w_2.m(sb, this.logoUrl, ")");
    }

    public final int hashCode() {
        // Integer.hashCode(categoryId)*31 and the name go through the w_2 helper with 31, and
        // logoUrl.hashCode() is added to the result.
        return this.logoUrl.hashCode() + androidx.emoji2.text.w_2.c(Integer.hashCode(this.categoryId) * 31, 31, this.categoryName);
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof QgCategory)) {
            return false;
        }
        QgCategory qgCategory = (QgCategory) obj;
        if (this.categoryId != qgCategory.categoryId) {
            return false;
        }
        if (!Intrinsics.areEqual(this.categoryName, qgCategory.categoryName)) {
            return false;
        }
        return Intrinsics.areEqual(this.logoUrl, qgCategory.logoUrl);
    }

    /**
     * Takes the name before the id, the reverse of the main constructor, and passes "" as logoUrl,
     * so the logo null check always passes on this path.
     */
    public QgCategory(String categoryName, int categoryId) {
        this(categoryId, categoryName, "");
    }
}
