package app.model;

import t4.g_2;

/**
 * Order address. Equality needs all three strings to be equal.
 */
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
        if (!g_2.a(fullname, that.fullname)) return false;
        if (!g_2.a(mobile, that.mobile)) return false;
        if (!g_2.a(address, that.address)) return false;
        return true;
    }

    /**
     * fullname, mobile and address must all be non-null.
     */
    @Override
    public int hashCode() {
        int result = fullname.hashCode();
        result = 31 * result + mobile.hashCode();
        result = 31 * result + address.hashCode();
        return result;
    }

    /**
     * The output contains the name, mobile number and address in full wherever this string is
     * written.
     */
    @Override
    public String toString() {
        return "JfOrderAddr(" +
                "fullname=" + fullname + ", " +
                "mobile=" + mobile + ", " +
                "address=" + address + ")";
    }
}
