/*
 * Holds one listing page: which list is shown, its jobs, resumes and rows, paging state, counts, a
 * member quota, an optional resume and two links. The getters give a screen the quota line and the
 * choice between the member page and the fallback page. All twelve fields take part in equals,
 * hashCode and toString in declaration order. Nothing is null-checked at construction; quota is
 * guarded in getMessageText and hashCode, and resume in hashCode.
 */
package app.model;

/**
 * Value holder. resume and quota are the only fields whose null is handled in hashCode.
 */
public final class LgMine {
    public final String list;
    public final java.util.List<Job> jobs;
    public final java.util.List<ResumeItem> resumes;
    public final java.util.List<LgRow> rows;
    public final int page;
    public final int total;
    public final boolean hasMore;
    public final LgCounts counts;
    public final VipQuota quota;
    public final ResumeItem resume;   // 可为 null
    public final String webUrl;
    public final String vipUrl;

    /**
     * The three lists are stored as given, so they remain the caller's and reflect later changes;
     * counts, quota, resume and the links are not checked for null.
     */
    public LgMine(String list, java.util.List jobs, java.util.List resumes, java.util.List rows, int page, int total, boolean hasMore, LgCounts counts, VipQuota quota, ResumeItem resume, String webUrl, String vipUrl) {
        this.list = list; this.jobs = jobs; this.resumes = resumes; this.rows = rows; this.page = page; this.total = total; this.hasMore = hasMore; this.counts = counts; this.quota = quota; this.resume = resume; this.webUrl = webUrl; this.vipUrl = vipUrl;
    }

    // LgMineActivity reads these under its own names.
    /** The member quota line ("普通用户" for non-members); empty when the answer has no quota. */
    public final String getMessageText() { return quota == null ? "" : quota.describe(); }
    /** The page to open when there is no member page. */
    public final String getFallbackUrl() { return webUrl; }
    /** The member page. */
    public final String getMemberUrl() { return vipUrl; }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof app.model.LgMine)) {
            return false;
        }
        app.model.LgMine lgMine = (app.model.LgMine) other;
        // Every reference field goes through the null-safe areEqual, so a null quota or resume
        // equals only another null; page, total and hasMore are compared with ==.
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.list, lgMine.list)) {
            return false;
        }
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.jobs, lgMine.jobs)) {
            return false;
        }
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.resumes, lgMine.resumes)) {
            return false;
        }
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.rows, lgMine.rows)) {
            return false;
        }
        if (this.page != lgMine.page) {
            return false;
        }
        if (this.total != lgMine.total) {
            return false;
        }
        if (this.hasMore != lgMine.hasMore) {
            return false;
        }
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.counts, lgMine.counts)) {
            return false;
        }
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.quota, lgMine.quota)) {
            return false;
        }
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.resume, lgMine.resume)) {
            return false;
        }
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.webUrl, lgMine.webUrl)) {
            return false;
        }
        return kotlin.jvm.internal.Intrinsics.areEqual(this.vipUrl, lgMine.vipUrl);
    }

    @Override
    public final int hashCode() {
        // list, counts and vipUrl are dereferenced directly, so hashCode throws if any of
        // them is null.
        int h = this.list.hashCode() * 31;
        h = androidx.emoji2.text.w_2.f(this.jobs, h, 31);
        h = androidx.emoji2.text.w_2.f(this.resumes, h, 31);
        h = androidx.emoji2.text.w_2.f(this.rows, h, 31);
        h = androidx.emoji2.text.w_2.b(this.page, h, 31);
        // hasMore is folded in through w_2.d after total.
        h = androidx.emoji2.text.w_2.d(androidx.emoji2.text.w_2.b(this.total, h, 31), 31, this.hasMore);
        h = (this.counts.hashCode() + h) * 31;
        // A null quota contributes 0 before the multiply, matching the way equals treats two nulls
        // as equal.
        h = ((this.quota == null ? 0 : this.quota.hashCode()) + h) * 31;
        app.model.ResumeItem resumeItem = this.resume;
        // resume is read into a local and counted as 0 when null, then webUrl is folded in with
        // 31; vipUrl is added last, with no further multiply.
        h = androidx.emoji2.text.w_2.c((h + (resumeItem == null ? 0 : resumeItem.hashCode())) * 31, 31, this.webUrl);
        return this.vipUrl.hashCode() + h;
    }

    @Override
    public final String toString() {
        // Fields are copied into locals, then appended under labels matching their names; vipUrl
        // and ")" go to w_2.m.
        String str = this.list;
        java.util.List list = this.jobs;
        java.util.List list2 = this.resumes;
        java.util.List list3 = this.rows;
        int i = this.page;
        int i2 = this.total;
        boolean z = this.hasMore;
        app.model.LgCounts lgCounts = this.counts;
        app.model.VipQuota vipQuota = this.quota;
        app.model.ResumeItem resumeItem = this.resume;
        String str2 = this.webUrl;
        String str3 = this.vipUrl;
        StringBuilder r = new StringBuilder("LgMine(list=").append(str).append(", jobs=").append(list);
        r.append(", resumes=");
        r.append(list2);
        r.append(", rows=");
        r.append(list3);
        r.append(", page=");
        r.append(i);
        r.append(", total=");
        r.append(i2);
        r.append(", hasMore=");
        r.append(z);
        r.append(", counts=");
        r.append(lgCounts);
        r.append(", quota=");
        r.append(vipQuota);
        r.append(", resume=");
        r.append(resumeItem);
        r.append(", webUrl=");
        r.append(str2);
        r.append(", vipUrl=");
        return androidx.emoji2.text.w_2.m(r, str3, ")");
    }
}
