/*
 * Holds one log entry with an id, title, time text, end time, cost text and status, and compares,
 * hashes and prints it by value.
 */
package app.model;

import androidx.emoji2.text.HashUtils;
import kotlin.jvm.internal.Intrinsics;

public final class JyLog {
    public final int id;
    public final String title;
    public final String time;
    public final int endTime;
    public final String cost;
    public final int status;

    /**
     * Parameters arrive ints first and then strings, unlike the field order, so positional callers
     * must match this signature. The three strings are rejected when null before they are stored.
     */
    public JyLog(int id, int endTime, int status, String title, String time, String cost) {
        this.id = id;
        Intrinsics.checkNotNullParameter(title, "title");
        this.title = title;
        Intrinsics.checkNotNullParameter(time, "time");
        this.time = time;
        this.endTime = endTime;
        Intrinsics.checkNotNullParameter(cost, "cost");
        this.cost = cost;
        this.status = status;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof JyLog)) return false;
        JyLog that = (JyLog) other;
        if (id != that.id) return false;
        if (!Intrinsics.areEqual(title, that.title)) return false;
        if (!Intrinsics.areEqual(time, that.time)) return false;
        if (endTime != that.endTime) return false;
        if (!Intrinsics.areEqual(cost, that.cost)) return false;
        if (status != that.status) return false;
        return true;
    }

    @Override
    public final int hashCode() {
        // Because the constructor rejects null strings, this chain never sees a null title, time
        // or cost. status is added last, outside the chain.
        int acc = HashUtils.hashWithString(HashUtils.hashWithString(Integer.hashCode(id) * 31, 31, title), 31, time);
        acc = HashUtils.hashWithString(HashUtils.hashWithInt(endTime, acc, 31), 31, cost);
        return Integer.hashCode(status) + acc;
    }

    @Override
    public final String toString() {
        // The end time is printed under the lowercase key "endtime", which differs from the field
        // name.
        StringBuilder builder = new StringBuilder("JyLog(id=").append(id).append(", title=").append(title).append(", time=").append(time).append(", endtime=").append(endTime);
        builder.append(", cost=").append(cost).append(", status=");
        return HashUtils.closeWithInt(builder, status, ")");
    }
}
