/*
 * Holds a state code, a label and two long values as final fields, with value-style equals,
 * hashCode and toString. The constructor checks nothing, so label may be null.
 */
package app.model;

import util.Checks;

public final class QgTimer {
    public final int state;
    public final String label;
    public final long target;
    public final long left;

    public QgTimer(int state, String label, long target, long left) {
        this.state = state;
        this.label = label;
        this.target = target;
        this.left = left;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof QgTimer)) {
            return false;
        }
        QgTimer qgTimer = (QgTimer) obj;
        // target and left must match exactly with ==; there is no tolerance between the two long
        // values.
        return this.state == qgTimer.state && Checks.areEqual(this.label, qgTimer.label) && this.target == qgTimer.target && this.left == qgTimer.left;
    }

    @Override
    public final int hashCode() {
        // Long.hashCode folds left to an int as (int)(left ^ (left >>> 32)), so left = 5 adds 5.
        // Integer.hashCode(state) is state itself.
        return Long.hashCode(this.left) + androidx.emoji2.text.w_2.e(this.target, androidx.emoji2.text.w_2.c(Integer.hashCode(this.state) * 31, 31, this.label), 31);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("QgTimer(state=");
        sb.append(this.state);
        sb.append(", label=");
        sb.append(this.label);
        sb.append(", target=");
        sb.append(this.target);
        sb.append(", left=");
        sb.append(this.left);
        sb.append(")");
        return sb.toString();
    }
}
