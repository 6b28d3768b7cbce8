/*
 * Immutable record of six Strings (label, code, tip, time, state, end), compared field by field in
 * that order. The constructor accepts nulls, but hashCode calls hashCode on label and end
 * directly, so those two must be non-null for hashing.
 */
package app.model;

import androidx.emoji2.text.w_2;
import kotlin.jvm.internal.Intrinsics;

public final /* data */ class ScoWrite {
    public final String label;
    public final String code;
    public final String tip;
    public final String time;
    public final String state;
    public final String end;

    public ScoWrite(String label, String code, String tip, String time, String state, String end) {
        this.label = label;
        this.code = code;
        this.tip = tip;
        this.time = time;
        this.state = state;
        this.end = end;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof ScoWrite)) return false;
        ScoWrite other = (ScoWrite) o;
        // Intrinsics.areEqual is null-safe, so equality still works when any field is null.
        if (!Intrinsics.areEqual(this.label, other.label)) return false;
        if (!Intrinsics.areEqual(this.code, other.code)) return false;
        if (!Intrinsics.areEqual(this.tip, other.tip)) return false;
        if (!Intrinsics.areEqual(this.time, other.time)) return false;
        if (!Intrinsics.areEqual(this.state, other.state)) return false;
        if (!Intrinsics.areEqual(this.end, other.end)) return false;
        return true;
    }

    @Override
    public final int hashCode() {
        // Seeds with label times 31, passes code, tip, time and state to the helper with the
        // running result and 31, and adds end last.
        int result = this.label.hashCode() * 31;
        int result2 = w_2.c(result, 31, this.code);
        int result3 = w_2.c(result2, 31, this.tip);
        int result4 = w_2.c(result3, 31, this.time);
        int result5 = w_2.c(result4, 31, this.state);
        return this.end.hashCode() + result5;
    }

    @Override
    public final String toString() {
        return w_2.m(new StringBuilder("ScoWrite(label=").append(this.label).append(", code=").append(this.code)
                .append(", tip=").append(this.tip).append(", time=").append(this.time).append(", state=")
                .append(this.state).append(", end="), this.end, ")");
    }
}
