package app.model;

/**
 * One interview invitation of the odd-job "interview" list, as the invite sheet reads it from its
 * row: a received invitation (sent flag set) can be accepted or refused while its status is
 * unread (0) or read (1); 2 is accepted and 3 refused.
 */
public final class InterviewInvite {
    public final int id;
    public final boolean actionable;
    public final int status;
    public final int jobId;
    public final Job job;
    public final String phone;
    public final String address;
    public final String title;
    public final String note;

    public InterviewInvite(LgRow row) {
        this.id = row.rowId;
        this.actionable = row.sent;
        this.status = row.status;
        this.jobId = row.listId;
        this.job = row.job;
        this.phone = row.phone;
        this.address = row.address;
        this.title = row.title;
        // The interview time comes first, then the remarks, e.g. "面试时间 周三 10:00 · 带身份证".
        String time = row.interviewTime == null || row.interviewTime.isEmpty() ? "" : "面试时间 " + row.interviewTime;
        String remarks = row.remarks == null ? "" : row.remarks;
        this.note = time.isEmpty() ? remarks : remarks.isEmpty() ? time : time + " · " + remarks;
    }
}
