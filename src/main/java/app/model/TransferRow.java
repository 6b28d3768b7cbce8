/*
 * Holds one row of nine values: an id, from and to ids each with a name, a status code with its
 * text, a reason and a time string, all compared in equals and hashed in hashCode.
 */
package app.model;

import java.util.Objects;

public final class TransferRow {
    public final int id, from, to, status;
    public final String fromName, toName, statusText, reason, time;

        /**
         * Each name follows its id in the arguments, and this order matches equals, hashCode and
         * toString.
         */
        public TransferRow(int id, int from, String fromName, int to, String toName, int status, String statusText, String reason, String time) {
            this.id = id; this.from = from; this.fromName = fromName; this.to = to; this.toName = toName;
            this.status = status; this.statusText = statusText; this.reason = reason; this.time = time;
        }

        @Override public boolean equals(Object o) {
            if (this == o) return true;
            if (!(o instanceof TransferRow)) return false;
            TransferRow r = (TransferRow) o;
            return this.id == r.id && this.from == r.from && Objects.equals(this.fromName, r.fromName) && this.to == r.to && Objects.equals(this.toName, r.toName) && this.status == r.status && Objects.equals(this.statusText, r.statusText) && Objects.equals(this.reason, r.reason) && Objects.equals(this.time, r.time);
        }

        /**
         * Mixes fields as 31*r + hash in constructor order; all five strings must be non-null for
         * this to return.
         */
        @Override public int hashCode() {
            int r = Integer.hashCode(id);
            r = 31*r + Integer.hashCode(from);
            r = 31*r + fromName.hashCode();
            r = 31*r + Integer.hashCode(to);
            r = 31*r + toName.hashCode();
            r = 31*r + Integer.hashCode(status);
            r = 31*r + statusText.hashCode();
            r = 31*r + reason.hashCode();
            r = 31*r + time.hashCode();
            return r;
        }

        /**
         * Printed under the SqQhRow label.
         */
        @Override public String toString() {
            return "SqQhRow(id=" + this.id + ", from=" + this.from + ", fromName=" + this.fromName + ", to=" + this.to + ", toName=" + this.toName + ", status=" + this.status + ", statusText=" + this.statusText + ", reason=" + this.reason + ", time=" + this.time + ")";
    }
}
