/*
 * Immutable pair of a non-null name and value with value equality. Instances with equal names and
 * equal values compare equal and hash alike.
 */
package app.ui;

public final class NameValuePair {
    public final String name;
    public final String value;

    public NameValuePair(String name, String value) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(name, "name");
        // Null arguments throw here, so hashCode never meets a null field.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(value, "value");
        this.name = name;
        this.value = value;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof NameValuePair)) {
            return false;
        }
        NameValuePair nameValuePair = (NameValuePair) obj;
        return kotlin.jvm.internal.Intrinsics.areEqual(this.name, nameValuePair.name) && kotlin.jvm.internal.Intrinsics.areEqual(this.value, nameValuePair.value);
    }

    @Override
    public final int hashCode() {
        // The hash is 31 times the name hash plus the value hash. For example, name "a" (97) and
        // value "b" (98) give 31*97+98 = 3105.
        return this.value.hashCode() + (this.name.hashCode() * 31);
    }

    @Override
    public final String toString() {
        // The builder starts with the Spc(name= prefix and the name. The value and the closing
        // parenthesis are handed to w_2.m together with it.
        return androidx.emoji2.text.w_2.m(new StringBuilder("Spc(name=").append(this.name).append(", value="),
                this.value, ")");
    }
}
