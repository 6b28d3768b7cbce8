/*
 * Holds a label, a value and a plain flag, with both strings required to be non-null and all three
 * used for equality and hashing.
 */
package app.model;

import androidx.emoji2.text.w_2;
import kotlin.jvm.internal.Intrinsics;

public final class Contact {
    public final String label;
    public final String value;
    public final boolean plain;

    /**
     * A null label or value throws NullPointerException here, which keeps the direct
     * label.hashCode() call in hashCode from failing later.
     */
    public Contact(String label, String value, boolean plain) {
        Intrinsics.checkNotNullParameter(label, "label");
        Intrinsics.checkNotNullParameter(value, "value");
        this.label = label;
        this.value = value;
        this.plain = plain;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Contact)) {
            return false;
        }
        Contact jyContact = (Contact) obj;
        // Because the constructor rejects nulls, the null handling of Intrinsics.areEqual never
        // comes into play, and the string checks reduce to String.equals.
        return Intrinsics.areEqual(this.label, jyContact.label) && Intrinsics.areEqual(this.value, jyContact.value) && this.plain == jyContact.plain;
    }

    @Override
    public final int hashCode() {
        // Starts from label.hashCode() times 31, combines value through w_2.c with 31, then adds
        // Boolean.hashCode(plain), which is 1231 for true and 1237 for false.
        return Boolean.hashCode(this.plain) + w_2.c(this.label.hashCode() * 31, 31, this.value);
    }

    public final String toString() {
        StringBuilder sb = new StringBuilder("JyContact(label=");
        sb.append(this.label);
        sb.append(", value=");
        sb.append(this.value);
        sb.append(", plain=");
        return w_2.n(sb, this.plain, ")");
    }
}
