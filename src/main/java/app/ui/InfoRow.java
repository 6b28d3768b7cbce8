/*
 * Immutable row of key, title, value and icon strings with field-by-field equality, hashing and
 * text form.
 */
package app.ui;

public final class InfoRow {
    public final String key;
    public final String title;
    public final String value;
    public final String icon;

    public InfoRow(String key, String title, String value, String icon) {
        // Only value is null-checked and throws on null at construction; key, title and icon may
        // be null.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(value, "value");
        this.key = key;
        this.title = title;
        this.value = value;
        this.icon = icon;
    }

    /**
     * Rows are equal when all four fields match, each compared null-safely with areEqual, so two
     * rows with null keys and equal other fields are equal.
     */
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof InfoRow)) {
            return false;
        }
        InfoRow n = (InfoRow) other;
        String str = n.key;
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.key, str)) {
            return false;
        }
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.title, n.title)) {
            return false;
        }
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.value, n.value)) {
            return false;
        }
        return kotlin.jvm.internal.Intrinsics.areEqual(this.icon, n.icon);
    }

    public final int hashCode() {
        // key and icon are hashed null-safely, a null one counting as 0.
        // title and value go through the helper with multiplier 31.
        return java.util.Objects.hashCode(this.icon) + androidx.emoji2.text.w_2.c(androidx.emoji2.text.w_2.c(java.util.Objects.hashCode(this.key) * 31, 31, this.title), 31, this.value);
    }

    /**
     * Text form starts with an "SRow(" prefix and lists the four fields in declaration order.
     */
    public final String toString() {
        return androidx.emoji2.text.w_2.m(new StringBuilder("SRow(key=").append(this.key).append(", title=").append(this.title).append(", value=").append(this.value).append(", icon="), this.icon, ")");
    }
}
