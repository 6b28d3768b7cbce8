/*
 * Holds an id and a message string as public final fields, with equality over both fields, a hash
 * built from both strings and a readable string form.
 */
package app.model;

import app.model.ModelCompanion;
import kotlin.jvm.internal.Intrinsics;

public final class BaResult {

    public static final ModelCompanion Companion = new ModelCompanion();

    public final String id;

    public final String msg;

    /**
     * Stores both arguments without null checks. equals and toString accept null, but hashCode
     * calls id.hashCode() and msg.hashCode() directly, so both must be non-null before hashing.
     */
    public BaResult(String id, String msg) {
        this.id = id;
        this.msg = msg;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof BaResult other)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.id, other.id)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.msg, other.msg)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        int idHash = this.id.hashCode();
        int hash = idHash * 31;
        // Example: id "a" (hash 97) and msg "b" (hash 98) give 97 * 31 + 98 = 3105.
        return this.msg.hashCode() + hash;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("BaResult(id=");
        sb.append(this.id);
        sb.append(", msg=");
        sb.append(this.msg);
        sb.append(")");
        return sb.toString();
    }

}
