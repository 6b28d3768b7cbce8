/*
 * Immutable pair of a username and a double price with value equality.
 */
package app.model;

import kotlin.jvm.internal.Intrinsics;

public final class UserPrice {

    public final String username;

    public final double price;

    public UserPrice(String username, double price) {
        this.username = username;
        this.price = price;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof UserPrice)) {
            return false;
        }
        UserPrice userPrice = (UserPrice) obj;
        // Double.compare, unlike ==, makes NaN equal to NaN and tells 0.0 from -0.0, which matches
        // Double.hashCode below.
        if (Intrinsics.areEqual(this.username, userPrice.username) && Double.compare(this.price, userPrice.price) == 0) {
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // A null username throws NullPointerException here, since it is dereferenced directly.
        return Double.hashCode(this.price) + (this.username.hashCode() * 31);
    }

    @Override
    public final String toString() {
        return "KjLog(username=" + this.username + ", price=" + this.price + ")";
    }
}
