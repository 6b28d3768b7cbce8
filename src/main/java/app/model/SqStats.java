/*
 * Holds six numbers, three int counts and three doubles, as an unchanging value. equals, hashCode
 * and toString cover them in declaration order.
 */
package app.model;

public final class SqStats {
    public final int sqNum;
    public final int members;
    public final int today;
    public final double gross;
    public final double withdrawable;
    public final double minCash;

    /**
     * Assigns all six values unchanged. There are no range checks, so negative counts or amounts
     * are stored as given.
     */
    public SqStats(int sqNum, int members, int today, double gross, double withdrawable, double minCash) {
        this.sqNum = sqNum;
        this.members = members;
        this.today = today;
        this.gross = gross;
        this.withdrawable = withdrawable;
        this.minCash = minCash;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof SqStats)) {
            return false;
        }
        SqStats other = (SqStats) o;
        int sqNum1 = this.sqNum;
        int sqNum2 = other.sqNum;
        if (sqNum1 != sqNum2) {
            return false;
        }
        int members1 = this.members;
        int members2 = other.members;
        if (members1 != members2) {
            return false;
        }
        int today1 = this.today;
        int today2 = other.today;
        if (today1 != today2) {
            return false;
        }
        // The three doubles are compared with Double.compare, not ==, so NaN equals NaN and 0.0
        // differs from -0.0. For example, withdrawable 0.0 against -0.0 makes equals return false.
        double gross1 = this.gross;
        double gross2 = other.gross;
        if (Double.compare(gross1, gross2) != 0) {
            return false;
        }
        double withdrawable1 = this.withdrawable;
        double withdrawable2 = other.withdrawable;
        if (Double.compare(withdrawable1, withdrawable2) != 0) {
            return false;
        }
        double minCash1 = this.minCash;
        double minCash2 = other.minCash;
        if (Double.compare(minCash1, minCash2) != 0) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        int hash1 = Integer.hashCode(this.sqNum);
        int hash2 = hash1 * 31;
        int hash3 = androidx.emoji2.text.w_2.b(this.members, hash2, 31);
        int hash4 = androidx.emoji2.text.w_2.b(this.today, hash3, 31);
        double d = this.gross;
        // gross and withdrawable go through UiHelper.hashDouble with the running value and 31, in
        // field order.
        int hash5 = UiHelper.hashDouble(d, hash4, 31);
        double d2 = this.withdrawable;
        int hash6 = UiHelper.hashDouble(d2, hash5, 31);
        double d3 = this.minCash;
        // minCash is last, so its Double.hashCode is added to the running value without a further
        // multiply.
        int hash7 = Double.hashCode(d3);
        return hash6 + hash7;
    }

    @Override
    public final String toString() {
        // Builds text such as SqStats(sqNum=3, members=10, today=1, gross=12.5, withdrawable=0.0,
        // minCash=1.0). The doubles print through StringBuilder.append(double), so whole amounts
        // show a trailing .0.
        StringBuilder sb = new StringBuilder("SqStats(sqNum=");
        sb.append(this.sqNum);
        sb.append(", members=");
        sb.append(this.members);
        sb.append(", today=");
        sb.append(this.today);
        sb.append(", gross=");
        sb.append(this.gross);
        sb.append(", withdrawable=");
        sb.append(this.withdrawable);
        sb.append(", minCash=");
        sb.append(this.minCash);
        sb.append(")");
        String string = sb.toString();
        return string;
    }
}
