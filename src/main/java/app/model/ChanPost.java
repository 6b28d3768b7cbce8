/*
 * Holds an immutable post record of an id, a message and a payment URL, which are compared and
 * hashed by all three fields.
 */
package app.model;

import androidx.emoji2.text.w_2;
import kotlin.jvm.internal.Intrinsics;

public final class ChanPost {
    public final int id;
    public final String msg;
    public final String payUrl;

    /**
     * Nothing is null-checked here, so a null msg or payUrl is stored as is.
     */
    public ChanPost(int id, String msg, String payUrl) {
        this.id = id;
        this.msg = msg;
        this.payUrl = payUrl;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ChanPost)) {
            return false;
        }
        ChanPost that = (ChanPost) other;
        if (this.id != that.id) {
            return false;
        }
        // Intrinsics.areEqual counts two nulls as equal, so null fields compare without throwing.
        if (!Intrinsics.areEqual(this.msg, that.msg)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.payUrl, that.payUrl)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {

        // Integer.hashCode returns the id itself, so id 3 seeds 3 × 31 = 93 before msg is passed
        // in with 31.
        int hashMsg = w_2.c(Integer.hashCode(this.id) * 31, 31, this.msg);
        // payUrl.hashCode() is called directly, so payUrl must be non-null for hashing; its hash
        // is added unscaled.
        return this.payUrl.hashCode() + hashMsg;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        builder.append("ChanPost(");
        builder.append("id=");
        builder.append(this.id);
        builder.append(", ");
        builder.append("msg=");
        builder.append(this.msg);
        builder.append(", ");
        builder.append("payUrl=");
        builder.append(this.payUrl);
        builder.append(")");
        return builder.toString();
    }
}
