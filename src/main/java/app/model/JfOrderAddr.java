/*
 * Immutable delivery address made of a full name, a mobile number and an address line, compared
 * field by field; toString prints all three values.
 */
package app.model;

import kotlin.jvm.internal.Intrinsics;

public final class JfOrderAddr {
    public final String fullname;
    public final String mobile;
    public final String address;

    public JfOrderAddr(String fullname, String mobile, String address) {
        this.fullname = fullname;
        this.mobile = mobile;
        this.address = address;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof JfOrderAddr)) return false;
        JfOrderAddr that = (JfOrderAddr) o;
        if (!Intrinsics.areEqual(fullname, that.fullname)) return false;
        if (!Intrinsics.areEqual(mobile, that.mobile)) return false;
        if (!Intrinsics.areEqual(address, that.address)) return false;
        return true;
    }

    @Override
    public int hashCode() {
        // Each string field is dereferenced, so hashCode needs all three non-null. Equal addresses
        // hash alike because the fields are combined in the order that equals checks them.
        int result = fullname.hashCode();
        result = 31 * result + mobile.hashCode();
        result = 31 * result + address.hashCode();
        return result;
    }

    @Override
    public String toString() {
        return "JfOrderAddr(" +
                "fullname=" + fullname + ", " +
                "mobile=" + mobile + ", " +
                "address=" + address + ")";
    }
}
