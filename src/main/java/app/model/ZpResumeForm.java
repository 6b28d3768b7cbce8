/*
 * Immutable data for a resume form tied to one job: option lists of ValueLabel and ZpPos entries,
 * the job's id, title and company, a review flag, a picture limit, and applicant name and phone
 * strings. The constructor rejects null for each reference argument before storing anything, so
 * the String and List fields are non-null once built, which lets hashCode dereference them freely.
 * getMaxCount exposes maxPics under a second name. equals, hashCode and toString follow
 * constructor parameter order.
 */
package app.model;

import java.util.List;
import kotlin.jvm.internal.Intrinsics;

public final class ZpResumeForm {
    /**
     * Static instance created at class initialisation and shared by all callers; it is not part of
     * any instance's equality.
     */
    public static final ModelCompanion DEFAULT = new ModelCompanion();
    public final String jobCompany;
    public final int jobId;
    public final String jobTitle;
    public final int maxPics;
    public final String name;
    public final String nav;
    public final List<ValueLabel> pays;
    public final List<ZpPos> positions;
    public final boolean review;
    public final List<ValueLabel> sex;
    public final String tel;
    public final String tips;
    public final List<ValueLabel> workNx;
    public final List<ValueLabel> workStatus;
    public final String webUrl;
    public final List<ValueLabel> xueli;
    /**
     * Raw List, unlike the typed option lists above, so its element type is unchecked.
     */
    public final List years;

    /* The photo upload task reads the photo limit as maxCount. */
    public int getMaxCount() {
        // Returns maxPics unchanged, with no clamping, so zero or a negative limit passes straight
        // through to callers.
        return maxPics;
    }

    /**
     * Lists are stored as the caller's own objects without copying, so mutating them later changes
     * equals and hashCode results. The primitive arguments jobId, review and maxPics take any
     * value.
     */
    public ZpResumeForm(String nav, List positions, List xueli, List workNx, List pays, List workStatus, List sex, List years, int jobId, String jobTitle, String jobCompany, boolean review, int maxPics, String tips, String name, String tel, String webUrl) {
        // Each check throws before any field is set if its argument is null, naming the parameter
        // in the message. The first null in this order is the one reported.
        Intrinsics.checkNotNullParameter(nav, "nav");
        Intrinsics.checkNotNullParameter(positions, "positions");
        Intrinsics.checkNotNullParameter(xueli, "xueli");
        Intrinsics.checkNotNullParameter(workNx, "workNx");
        Intrinsics.checkNotNullParameter(pays, "pays");
        Intrinsics.checkNotNullParameter(workStatus, "workStatus");
        Intrinsics.checkNotNullParameter(sex, "sex");
        Intrinsics.checkNotNullParameter(years, "years");
        Intrinsics.checkNotNullParameter(jobTitle, "jobTitle");
        Intrinsics.checkNotNullParameter(jobCompany, "jobCompany");
        Intrinsics.checkNotNullParameter(tips, "tips");
        Intrinsics.checkNotNullParameter(name, "name");
        Intrinsics.checkNotNullParameter(tel, "tel");
        Intrinsics.checkNotNullParameter(webUrl, "webUrl");
        this.nav = nav;
        this.positions = positions;
        this.xueli = xueli;
        this.workNx = workNx;
        this.pays = pays;
        this.workStatus = workStatus;
        this.sex = sex;
        this.years = years;
        this.jobId = jobId;
        this.jobTitle = jobTitle;
        this.jobCompany = jobCompany;
        this.review = review;
        this.maxPics = maxPics;
        this.tips = tips;
        this.name = name;
        this.tel = tel;
        this.webUrl = webUrl;
    }

    public String toString() {
        return "ZpResumeForm(nav=" + this.nav + ", positions=" + this.positions + ", xueli=" + this.xueli + ", workNx=" + this.workNx + ", pays=" + this.pays + ", workStatus=" + this.workStatus + ", sex=" + this.sex + ", years=" + this.years + ", jobId=" + this.jobId + ", jobTitle=" + this.jobTitle + ", jobCompany=" + this.jobCompany + ", review=" + this.review + ", maxPics=" + this.maxPics + ", tips=" + this.tips + ", name=" + this.name + ", tel=" + this.tel + ", webUrl=" + this.webUrl + ")";
    }

    public int hashCode() {
        // Example of the fold: with all fields equal except review, true adds 1231 and false adds
        // 1237 at that step. The difference of 6 is then multiplied by 31 once for each of the
        // five fields after it.
        return (((((((((((((((((((((((((((((((this.nav.hashCode() * 31) + this.positions.hashCode()) * 31) + this.xueli.hashCode()) * 31) + this.workNx.hashCode()) * 31) + this.pays.hashCode()) * 31) + this.workStatus.hashCode()) * 31) + this.sex.hashCode()) * 31) + this.years.hashCode()) * 31) + Integer.hashCode(this.jobId)) * 31) + this.jobTitle.hashCode()) * 31) + this.jobCompany.hashCode()) * 31) + Boolean.hashCode(this.review)) * 31) + Integer.hashCode(this.maxPics)) * 31) + this.tips.hashCode()) * 31) + this.name.hashCode()) * 31) + this.tel.hashCode()) * 31) + this.webUrl.hashCode();
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ZpResumeForm)) {
            return false;
        }
        ZpResumeForm zpResumeForm = (ZpResumeForm) obj;
        return Intrinsics.areEqual(this.nav, zpResumeForm.nav) && Intrinsics.areEqual(this.positions, zpResumeForm.positions) && Intrinsics.areEqual(this.xueli, zpResumeForm.xueli) && Intrinsics.areEqual(this.workNx, zpResumeForm.workNx) && Intrinsics.areEqual(this.pays, zpResumeForm.pays) && Intrinsics.areEqual(this.workStatus, zpResumeForm.workStatus) && Intrinsics.areEqual(this.sex, zpResumeForm.sex) && Intrinsics.areEqual(this.years, zpResumeForm.years) && this.jobId == zpResumeForm.jobId && Intrinsics.areEqual(this.jobTitle, zpResumeForm.jobTitle) && Intrinsics.areEqual(this.jobCompany, zpResumeForm.jobCompany) && this.review == zpResumeForm.review && this.maxPics == zpResumeForm.maxPics && Intrinsics.areEqual(this.tips, zpResumeForm.tips) && Intrinsics.areEqual(this.name, zpResumeForm.name) && Intrinsics.areEqual(this.tel, zpResumeForm.tel) && Intrinsics.areEqual(this.webUrl, zpResumeForm.webUrl);
    }
}
