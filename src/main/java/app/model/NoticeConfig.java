/*
 * Holds six notice settings, five boolean switches and an int poll, as an immutable value whose
 * equals, hashCode and toString all use every field in declaration order.
 */
package app.model;

import androidx.emoji2.text.w_2;

public final class NoticeConfig {

    public final boolean on;
    public final boolean badge;
    public final int poll;
    public final boolean forum;
    public final boolean system;
    public final boolean autoRead;

    /**
     * Stores each argument as given; poll is not range-checked, so zero or negative values are
     * kept as passed.
     */
    public NoticeConfig(
            final boolean on,
            final boolean badge,
            final int poll,
            final boolean forum,
            final boolean system,
            final boolean autoRead) {
        this.on = on;
        this.badge = badge;
        this.poll = poll;
        this.forum = forum;
        this.system = system;
        this.autoRead = autoRead;
    }

    @Override
    public final boolean equals(final Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof NoticeConfig)) {
            return false;
        }
        final NoticeConfig other = (NoticeConfig) o;
        // The first differing setting returns false, so two configs are equal only when all six
        // settings match.
        if (this.on != other.on) {
            return false;
        }
        if (this.badge != other.badge) {
            return false;
        }
        if (this.poll != other.poll) {
            return false;
        }
        if (this.forum != other.forum) {
            return false;
        }
        if (this.system != other.system) {
            return false;
        }
        return this.autoRead == other.autoRead;
    }

    @Override
    public final int hashCode() {
        // The hash starts from on's hash times 31 and passes the remaining fields in declaration
        // order to the w_2 helpers with 31; autoRead is added last with no further multiply.
        int result = w_2.d(Boolean.hashCode(this.on) * 31, 31, this.badge);
        result = w_2.d(w_2.d(w_2.b(this.poll, result, 31), 31, this.forum), 31, this.system);
        return Boolean.hashCode(this.autoRead) + result;
    }

    @Override
    public final String toString() {
        final StringBuilder sb = new StringBuilder();
        // The output lists all six settings as name=value in declaration order.
        sb.append("NoticeConfig(on=");
        sb.append(this.on);
        sb.append(", badge=");
        sb.append(this.badge);
        sb.append(", poll=");
        sb.append(this.poll);
        sb.append(", forum=");
        sb.append(this.forum);
        sb.append(", system=");
        sb.append(this.system);
        sb.append(", autoRead=");
        sb.append(this.autoRead);
        sb.append(")");
        return sb.toString();
    }
}
