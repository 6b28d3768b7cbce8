/*
 * Holds seven strings (unit, total, wait, can, min, minRaw, minTip) and the canNow flag, all fixed
 * by the constructor. The get methods only alias fields: getCanWithdraw is canNow, getMinAmount is
 * min rather than minRaw, and getTip is minTip; nothing is computed or parsed.
 */
package app.model;

import java.util.Objects;

public final class Money {
    public final String unit, total, wait, can, min, minRaw, minTip;
    public final boolean canNow;

    // GdActivity's withdraw dialog reads these under its own names.
    public final boolean getCanWithdraw() { return canNow; }
    public final String getMinAmount() { return min; }
    public final String getTip() { return minTip; }
    /** The amount the withdraw box starts with: all that can be withdrawn. */
    public final String getInputAmount() { return can; }

    /**
     * Argument order matches the field list, with canNow last; min and minRaw are separate strings
     * and neither is derived from the other here.
     */
    public Money(String unit, String total, String wait, String can, String min, String minRaw, String minTip, boolean canNow) {
            this.unit = unit; this.total = total; this.wait = wait; this.can = can;
            this.min = min; this.minRaw = minRaw; this.minTip = minTip; this.canNow = canNow;
        }

        @Override public boolean equals(Object o) {
            if (this == o) return true;
            if (!(o instanceof Money)) return false;
            Money x = (Money) o;
            return Objects.equals(unit, x.unit) && Objects.equals(total, x.total) && Objects.equals(wait, x.wait) && Objects.equals(can, x.can)
                && Objects.equals(min, x.min) && Objects.equals(minRaw, x.minRaw) && Objects.equals(minTip, x.minTip) && canNow == x.canNow;
        }

        /**
         * Builds h = h*31 + fieldHash over the seven strings and then the flag; all seven strings
         * must be non-null, and Boolean.hashCode gives 1231 for true and 1237 for false.
         */
        @Override public int hashCode() {
            int h = unit.hashCode();
            h = h * 31 + total.hashCode();
            h = h * 31 + wait.hashCode();
            h = h * 31 + can.hashCode();
            h = h * 31 + min.hashCode();
            h = h * 31 + minRaw.hashCode();
            h = h * 31 + minTip.hashCode();
            return h * 31 + Boolean.hashCode(canNow);
        }

        @Override public String toString() {
            return "GdMoney" + "("
                + "unit=" + unit + ", "
                + "total=" + total + ", "
                + "wait=" + wait + ", "
                + "can=" + can + ", "
                + "min=" + min + ", "
                + "minRaw=" + minRaw + ", "
                + "minTip=" + minTip + ", "
                + "canNow=" + canNow
                + ")";
    }
}
