/*
 * Holds one immutable record: two int ids, name and reason strings, a tel string, an int status
 * with its text, and a time string. equals runs as one short-circuiting chain over all nine
 * fields. hashCode folds them in the same order, and toString prints them all.
 */
package app.model;

import androidx.emoji2.text.w_2;

public final class SqApplyRow {

    public final int id;

    public final int sq;

    public final String sqName;

    public final String name;

    public final String tel;

    public final String reason;

    public final int status;

    public final String statusText;

    public final String time;

    /**
     * Every argument is stored as given, with no null checks.
     */
    public SqApplyRow(int id, int sq, String sqName, String name, String tel, String reason, int status, String statusText, String time) {
        this.id = id;
        this.sq = sq;
        this.sqName = sqName;
        this.name = name;
        this.tel = tel;
        this.reason = reason;
        this.status = status;
        this.statusText = statusText;
        this.time = time;
    }

    @Override
    public final boolean equals(Object other) {
        // Non-identical objects go through the type check and then one && chain, which stops at
        // the first differing field. An identical object skips to the final return true.
        if (this != other) {
            if (!(other instanceof SqApplyRow)) {
                return false;
            }
            SqApplyRow sqApplyRow = (SqApplyRow) other;
            return this.id == sqApplyRow.id && this.sq == sqApplyRow.sq && kotlin.jvm.internal.Intrinsics.areEqual(this.sqName, sqApplyRow.sqName) && kotlin.jvm.internal.Intrinsics.areEqual(this.name, sqApplyRow.name) && kotlin.jvm.internal.Intrinsics.areEqual(this.tel, sqApplyRow.tel) && kotlin.jvm.internal.Intrinsics.areEqual(this.reason, sqApplyRow.reason) && this.status == sqApplyRow.status && kotlin.jvm.internal.Intrinsics.areEqual(this.statusText, sqApplyRow.statusText) && kotlin.jvm.internal.Intrinsics.areEqual(this.time, sqApplyRow.time);
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Read from the innermost call outward: id seeds the fold (id 5 gives 155), then sq,
        // sqName, name, tel, reason, status and statusText follow. time is added last through
        // time.hashCode(), so a null time throws here.
        return this.time.hashCode() + w_2.c(w_2.b(this.status, w_2.c(w_2.c(w_2.c(w_2.c(w_2.b(this.sq, Integer.hashCode(this.id) * 31, 31), 31, this.sqName), 31, this.name), 31, this.tel), 31, this.reason), 31), 31, this.statusText);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("SqApplyRow(id=");
        sb.append(this.id);
        sb.append(", sq=");
        sb.append(this.sq);
        sb.append(", sqName=");
        sb.append(this.sqName);
        sb.append(", name=");
        sb.append(this.name);
        sb.append(", tel=");
        sb.append(this.tel);
        sb.append(", reason=");
        sb.append(this.reason);
        sb.append(", status=");
        sb.append(this.status);
        sb.append(", statusText=");
        sb.append(this.statusText);
        sb.append(", time=");
        return w_2.m(sb, this.time, ")");
    }
}
