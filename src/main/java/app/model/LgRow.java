/*
 * Immutable record row carrying three int ids, a title and company, an int status with its text,
 * time and date strings, contact details, remarks, an interview time, a sent flag, and Job and
 * ResumeItem references. No constructor argument is null-checked. equals, hashCode and toString
 * each cover all seventeen fields in declaration order, and hashCode explicitly maps a null job or
 * resume to 0.
 */
package app.model;

import kotlin.jvm.internal.Intrinsics;

public final class LgRow {
    public final int rowId;
    public final int recordId;
    public final int listId;
    public final String title;
    public final String company;
    public final int status;
    public final String statusText;
    public final String time;
    public final String date;
    public final String name;
    public final String phone;
    public final String address;
    public final String remarks;
    public final String interviewTime;
    public final boolean sent;
    public final Job job;
    public final ResumeItem resume;

    /** The status code that LgMineActivity maps to a label when statusText is blank. */
    public final int getStatusTag() { return status; }

    /**
     * The arguments map one-to-one onto the fields in the same order; nulls are stored as given,
     * including job and resume.
     */
    public LgRow(int rowId, int recordId, int listId, String title, String company, int status, String statusText, String time, String date, String name, String phone, String address, String remarks, String interviewTime, boolean sent, Job job, ResumeItem resume) {
        this.rowId = rowId;
        this.recordId = recordId;
        this.listId = listId;
        this.title = title;
        this.company = company;
        this.status = status;
        this.statusText = statusText;
        this.time = time;
        this.date = date;
        this.name = name;
        this.phone = phone;
        this.address = address;
        this.remarks = remarks;
        this.interviewTime = interviewTime;
        this.sent = sent;
        this.job = job;
        this.resume = resume;
    }

    public final String toString() {
        // Some labels differ from the field names: company prints as "gongsi", phone as "tel", and
        // the three ids as "id", "rid" and "lid".
        StringBuilder sb = new StringBuilder("LgRow(id=");
        sb.append(this.rowId);
        sb.append(", rid=");
        sb.append(this.recordId);
        sb.append(", lid=");
        sb.append(this.listId);
        sb.append(", title=");
        sb.append(this.title);
        sb.append(", gongsi=");
        sb.append(this.company);
        sb.append(", status=");
        sb.append(this.status);
        sb.append(", statusText=");
        sb.append(this.statusText);
        sb.append(", time=");
        sb.append(this.time);
        sb.append(", date=");
        sb.append(this.date);
        sb.append(", name=");
        sb.append(this.name);
        sb.append(", tel=");
        sb.append(this.phone);
        sb.append(", address=");
        sb.append(this.address);
        sb.append(", remarks=");
        sb.append(this.remarks);
        sb.append(", interviewTime=");
        sb.append(this.interviewTime);
        sb.append(", sent=");
        sb.append(this.sent);
        sb.append(", job=");
        sb.append(this.job);
        sb.append(", resume=");
        sb.append(this.resume);
        sb.append(")");
        return sb.toString();
    }

    public final int hashCode() {
        // The nested w_2 calls take the fields in declaration order from rowId through sent,
        // passing 31 at each step; job and resume are handled separately below.
        int hash = androidx.emoji2.text.w_2.d(androidx.emoji2.text.w_2.c(androidx.emoji2.text.w_2.c(androidx.emoji2.text.w_2.c(androidx.emoji2.text.w_2.c(androidx.emoji2.text.w_2.c(androidx.emoji2.text.w_2.c(androidx.emoji2.text.w_2.c(androidx.emoji2.text.w_2.c(androidx.emoji2.text.w_2.b(this.status, androidx.emoji2.text.w_2.c(androidx.emoji2.text.w_2.c(androidx.emoji2.text.w_2.b(this.listId, androidx.emoji2.text.w_2.b(this.recordId, Integer.hashCode(this.rowId) * 31, 31), 31), 31, this.title), 31, this.company), 31), 31, this.statusText), 31, this.time), 31, this.date), 31, this.name), 31, this.phone), 31, this.address), 31, this.remarks), 31, this.interviewTime), 31, this.sent);
        Job job = this.job;
        // A null job contributes 0, and the sum is multiplied by 31 before resume is added.
        // Example: a hash of 10, a job hash of 2 and a null resume give (10 + 2)*31 + 0 = 372.
        int hashCode = (hash + (job != null ? job.hashCode() : 0)) * 31;
        ResumeItem resumeItem = this.resume;
        return hashCode + (resumeItem != null ? resumeItem.hashCode() : 0);
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof LgRow)) {
            return false;
        }
        LgRow lgRow = (LgRow) obj;
        // The int and boolean fields use !=, and the reference fields go through
        // Intrinsics.areEqual, so null strings, or a null job or resume, on both sides count as
        // equal.
        if (this.rowId != lgRow.rowId) {
            return false;
        }
        if (this.recordId != lgRow.recordId) {
            return false;
        }
        if (this.listId != lgRow.listId) {
            return false;
        }
        if (!Intrinsics.areEqual(this.title, lgRow.title)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.company, lgRow.company)) {
            return false;
        }
        if (this.status != lgRow.status) {
            return false;
        }
        if (!Intrinsics.areEqual(this.statusText, lgRow.statusText)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.time, lgRow.time)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.date, lgRow.date)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.name, lgRow.name)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.phone, lgRow.phone)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.address, lgRow.address)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.remarks, lgRow.remarks)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.interviewTime, lgRow.interviewTime)) {
            return false;
        }
        if (this.sent != lgRow.sent) {
            return false;
        }
        // Equality of job and resume defers to their own equals methods when both are non-null.
        if (!Intrinsics.areEqual(this.job, lgRow.job)) {
            return false;
        }
        return Intrinsics.areEqual(this.resume, lgRow.resume);
    }
}
