/*
 * Bundles ten integer counters into an immutable value whose equals, hashCode and toString cover
 * all ten fields in declaration order. The no-argument constructor delegates to the full one with
 * zeros, giving an empty starting value that compares equal to any other all-zero instance.
 */
package app.model;

public final class LgCounts {
    public final int jobs;
    public final int resumes;
    public final int collectJob;
    public final int collectResume;
    public final int sent;
    public final int received;
    public final int inviteSent;
    public final int inviteRecv;
    public final int footprint;
    public final int resumeId;

    /**
     * All ten fields start at zero, and the hashCode of this value is 0, since every step computes
     * 31 * 0 + 0.
     */
    public LgCounts() {
        this(0, 0, 0, 0, 0, 0, 0, 0, 0, 0);
    }

    /**
     * Arguments are stored in the order given, with no range check, so negative counts are kept as
     * is.
     */
    public LgCounts(int jobs, int resumes, int collectJob, int collectResume, int sent, int received,
                    int inviteSent, int inviteRecv, int footprint, int resumeId) {
        this.jobs = jobs;
        this.resumes = resumes;
        this.collectJob = collectJob;
        this.collectResume = collectResume;
        this.sent = sent;
        this.received = received;
        this.inviteSent = inviteSent;
        this.inviteRecv = inviteRecv;
        this.footprint = footprint;
        this.resumeId = resumeId;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof LgCounts)) return false;
        LgCounts that = (LgCounts) other;
        return this.jobs == that.jobs
                && this.resumes == that.resumes
                && this.collectJob == that.collectJob
                && this.collectResume == that.collectResume
                && this.sent == that.sent
                && this.received == that.received
                && this.inviteSent == that.inviteSent
                && this.inviteRecv == that.inviteRecv
                && this.footprint == that.footprint
                && this.resumeId == that.resumeId;
    }

    @Override
    public int hashCode() {
        // Example: with footprint 1 and every other field 0, the result stays 0 until footprint
        // adds 1, then resumeId's step multiplies by 31, giving 31. Large values overflow and wrap
        // as normal int arithmetic.
        int result = jobs;
        result = 31 * result + resumes;
        result = 31 * result + collectJob;
        result = 31 * result + collectResume;
        result = 31 * result + sent;
        result = 31 * result + received;
        result = 31 * result + inviteSent;
        result = 31 * result + inviteRecv;
        result = 31 * result + footprint;
        result = 31 * result + resumeId;
        return result;
    }

    @Override
    public String toString() {
        return "LgCounts(jobs=" + jobs + ", resumes=" + resumes + ", collectJob=" + collectJob
                + ", collectResume=" + collectResume + ", sent=" + sent + ", received=" + received
                + ", inviteSent=" + inviteSent + ", inviteRecv=" + inviteRecv + ", footprint=" + footprint
                + ", resumeId=" + resumeId + ")";
    }
}
