/*
 * Immutable value holder for a job's detail view: the Job itself, its text and HTML content,
 * contact and phone fields, requirement texts, a benefits list, region, two int times,
 * coordinates, company and owner data, per-viewer flags, related jobs, the viewer's resume,
 * several URLs and a JSONObject form. copy rebuilds a detail in which only telFull, telOk,
 * isApplied and isCollect can be replaced, so those four are the only fields a caller can change
 * through it. equals, hashCode and toString walk all thirty-two fields in constructor order.
 */
package app.model;

import java.util.List;

import org.json.JSONObject;

import androidx.emoji2.text.w_2;
import kotlin.jvm.internal.Intrinsics;

public final class LgJobDetail {
    /**
     * Single shared instance of the empty nested class, which declares no members.
     */
    public static final Companion Companion = new Companion();
    /**
     * lat and lng are doubles; equals compares them with Double.compare and hashCode passes them
     * to UiHelper.hashDouble, not through the w_2 calls used for the other fields.
     */
    public final double lng;
    public final Job job;
    public final String webUrl;
    public final String workNxText;
    public final List<Job> related;
    public final String content;
    public final JSONObject form;
    public final List fuli;
    public final int expiry;
    public final boolean isCollect;
    public final String topUrl;
    public final String lxr;
    public final String wantedText;
    public final boolean canManage;
    public final String contentHtml;
    public final boolean telOk;
    public final int addtime;
    public final String companyVerify;
    public final String avatar;
    public final String workTime;
    public final String sex;
    public final boolean isApplied;
    public final double lat;
    public final ResumeItem myResume;
    public final String vipUrl;
    public final String regionText;
    public final boolean isOwner;
    public final String telTip;
    public final String telFull;
    public final String tel;
    public final String spaceUrl;
    public final String xueliText;

    /**
     * Stores all thirty-two arguments unchecked. hashCode calls job.hashCode() and form.hashCode()
     * directly, so those two must be non-null before hashing; myResume may be null and then hashes
     * to 0.
     */
    public LgJobDetail(Job job, String content, String contentHtml, String lxr, String tel, String telFull, boolean telOk, String telTip, String wantedText, String workTime, String xueliText, String workNxText, String sex, List fuli, String regionText, int addtime, int expiry, double lat, double lng, String companyVerify, String avatar, String spaceUrl, boolean isOwner, boolean isApplied, boolean isCollect, boolean canManage, List related, ResumeItem myResume, String webUrl, String topUrl, String vipUrl, JSONObject form) {
        this.job = job;
        this.content = content;
        this.contentHtml = contentHtml;
        this.lxr = lxr;
        this.tel = tel;
        this.telFull = telFull;
        this.telOk = telOk;
        this.telTip = telTip;
        this.wantedText = wantedText;
        this.workTime = workTime;
        this.xueliText = xueliText;
        this.workNxText = workNxText;
        this.sex = sex;
        this.fuli = fuli;
        this.regionText = regionText;
        this.addtime = addtime;
        this.expiry = expiry;
        this.lat = lat;
        this.lng = lng;
        this.companyVerify = companyVerify;
        this.avatar = avatar;
        this.spaceUrl = spaceUrl;
        this.isOwner = isOwner;
        this.isApplied = isApplied;
        this.isCollect = isCollect;
        this.canManage = canManage;
        this.related = related;
        this.myResume = myResume;
        this.webUrl = webUrl;
        this.topUrl = topUrl;
        this.vipUrl = vipUrl;
        this.form = form;
    }

    // Bits set in mask keep the value of the source detail instead of the given argument.
    public static LgJobDetail copy(LgJobDetail lgJobDetail, String telFull, boolean telOk, boolean isApplied, boolean isCollect, int mask) {
        // Bit values are 1 shifted left by the field's zero-based constructor position: telFull is
        // at position 5 (32), telOk at 6 (64), isApplied at 23 (8388608) and isCollect at 24
        // (16777216). Example: mask 96 (32 + 64) keeps both phone fields from lgJobDetail and
        // takes isApplied and isCollect from the arguments.
        if ((mask & 32) != 0) {
            telFull = lgJobDetail.telFull;
        }

        if ((mask & 64) != 0) {
            telOk = lgJobDetail.telOk;
        }

        if ((mask & 8388608) != 0) {
            isApplied = lgJobDetail.isApplied;
        }

        if ((mask & 16777216) != 0) {
            isCollect = lgJobDetail.isCollect;
        }

        // The other twenty-eight fields come straight from lgJobDetail as the same references, so
        // the copy shares its job, lists, resume and form objects with the source.
        return new LgJobDetail(lgJobDetail.job, lgJobDetail.content, lgJobDetail.contentHtml, lgJobDetail.lxr, lgJobDetail.tel, telFull, telOk, lgJobDetail.telTip, lgJobDetail.wantedText, lgJobDetail.workTime, lgJobDetail.xueliText, lgJobDetail.workNxText, lgJobDetail.sex, lgJobDetail.fuli, lgJobDetail.regionText, lgJobDetail.addtime, lgJobDetail.expiry, lgJobDetail.lat, lgJobDetail.lng, lgJobDetail.companyVerify, lgJobDetail.avatar, lgJobDetail.spaceUrl, lgJobDetail.isOwner, isApplied, isCollect, lgJobDetail.canManage, lgJobDetail.related, lgJobDetail.myResume, lgJobDetail.webUrl, lgJobDetail.topUrl, lgJobDetail.vipUrl, lgJobDetail.form);
    }

    public boolean equals(Object other) {
        // The identity check returns early; past it, every field is compared in constructor order
        // and the first mismatch returns false. Intrinsics.areEqual treats two nulls as equal, so
        // a null myResume on both sides matches.
        if (this == other) {
            return true;
        } else if (!(other instanceof LgJobDetail)) {
            return false;
        } else {
            LgJobDetail detail = (LgJobDetail) other;
            if (!Intrinsics.areEqual(this.job, detail.job)) {
                return false;
            } else if (!Intrinsics.areEqual(this.content, detail.content)) {
                return false;
            } else if (!Intrinsics.areEqual(this.contentHtml, detail.contentHtml)) {
                return false;
            } else if (!Intrinsics.areEqual(this.lxr, detail.lxr)) {
                return false;
            } else if (!Intrinsics.areEqual(this.tel, detail.tel)) {
                return false;
            } else if (!Intrinsics.areEqual(this.telFull, detail.telFull)) {
                return false;
            } else if (this.telOk != detail.telOk) {
                return false;
            } else if (!Intrinsics.areEqual(this.telTip, detail.telTip)) {
                return false;
            } else if (!Intrinsics.areEqual(this.wantedText, detail.wantedText)) {
                return false;
            } else if (!Intrinsics.areEqual(this.workTime, detail.workTime)) {
                return false;
            } else if (!Intrinsics.areEqual(this.xueliText, detail.xueliText)) {
                return false;
            } else if (!Intrinsics.areEqual(this.workNxText, detail.workNxText)) {
                return false;
            } else if (!Intrinsics.areEqual(this.sex, detail.sex)) {
                return false;
            } else if (!Intrinsics.areEqual(this.fuli, detail.fuli)) {
                return false;
            } else if (!Intrinsics.areEqual(this.regionText, detail.regionText)) {
                return false;
            } else if (this.addtime != detail.addtime) {
                return false;
            } else if (this.expiry != detail.expiry) {
                return false;
            } else if (Double.compare(this.lat, detail.lat) != 0) {
                return false;
            } else if (Double.compare(this.lng, detail.lng) != 0) {
                return false;
            } else if (!Intrinsics.areEqual(this.companyVerify, detail.companyVerify)) {
                return false;
            } else if (!Intrinsics.areEqual(this.avatar, detail.avatar)) {
                return false;
            } else if (!Intrinsics.areEqual(this.spaceUrl, detail.spaceUrl)) {
                return false;
            } else if (this.isOwner != detail.isOwner) {
                return false;
            } else if (this.isApplied != detail.isApplied) {
                return false;
            } else if (this.isCollect != detail.isCollect) {
                return false;
            } else if (this.canManage != detail.canManage) {
                return false;
            } else if (!Intrinsics.areEqual(this.related, detail.related)) {
                return false;
            } else if (!Intrinsics.areEqual(this.myResume, detail.myResume)) {
                return false;
            } else if (!Intrinsics.areEqual(this.webUrl, detail.webUrl)) {
                return false;
            } else if (!Intrinsics.areEqual(this.topUrl, detail.topUrl)) {
                return false;
            } else if (!Intrinsics.areEqual(this.vipUrl, detail.vipUrl)) {
                return false;
            } else {
                // form is checked last, reached only when the other thirty-one fields match.
                return Intrinsics.areEqual(this.form, detail.form);
            }
        }
    }

    public int hashCode() {
        // The chain starts from job.hashCode() * 31 and feeds each following field in constructor
        // order, up to sex, through a w_2 call given 31; with this nesting the innermost call runs
        // first, so content is folded in before contentHtml.
        int hash = w_2.c(w_2.c(w_2.c(w_2.c(w_2.c(w_2.c(w_2.d(w_2.c(w_2.c(w_2.c(w_2.c(w_2.c(this.job.hashCode()
                * 31, 31, this.content), 31, this.contentHtml), 31, this.lxr), 31, this.tel), 31, this.telFull), 31, this.telOk), 31, this.telTip), 31, this.wantedText), 31, this.workTime), 31, this.xueliText),
                31, this.workNxText), 31, this.sex);
        hash = w_2.c(w_2.f(this.fuli, hash, 31), 31, this.regionText);
        hash = w_2.b(this.addtime, hash, 31);
        hash = w_2.b(this.expiry, hash, 31);
        // lat goes through UiHelper.hashDouble here and lng opens the next chain, keeping the
        // constructor order of the two coordinates.
        hash = UiHelper.hashDouble(this.lat, hash, 31);
        hash = w_2.d(w_2.d(w_2.d(w_2.d(w_2.c(w_2.c(w_2.c(UiHelper.hashDouble(this.lng,
                hash, 31), 31, this.companyVerify), 31, this.avatar), 31, this.spaceUrl), 31, this.isOwner), 31, this.isApplied), 31, this.isCollect), 31, this.canManage);
        hash = w_2.f(this.related, hash, 31);
        ResumeItem resume = this.myResume;
        int resumeHash;
        // myResume is the only field given an explicit null branch; null contributes 0 before the
        // multiply by 31.
        if (resume == null) {
            resumeHash = 0;
        } else {
            resumeHash = resume.hashCode();
        }

        hash = w_2.c(w_2.c(w_2.c((hash + resumeHash) * 31, 31, this.webUrl), 31, this.topUrl), 31, this.vipUrl);
        // form is added last, with no multiply after it.
        return this.form.hashCode() + hash;
    }

    public String toString() {
        // Lists all thirty-two fields in constructor order as name=value, including tel and
        // telFull exactly as stored.
        return "LgJobDetail(job=" + this.job + ", content=" + this.content + ", contentHtml=" + this.contentHtml + ", lxr=" + this.lxr + ", tel=" + this.tel + ", telFull=" + this.telFull + ", telOk=" + this.telOk + ", telTip=" + this.telTip + ", wantedText=" + this.wantedText + ", workTime=" + this.workTime + ", xueliText=" + this.xueliText + ", workNxText=" + this.workNxText + ", sex=" + this.sex + ", fuli=" + this.fuli + ", regionText=" + this.regionText + ", addtime=" + this.addtime + ", expiry=" + this.expiry + ", lat=" + this.lat + ", lng=" + this.lng + ", companyVerify=" + this.companyVerify + ", avatar=" + this.avatar + ", spaceUrl=" + this.spaceUrl + ", isOwner=" + this.isOwner + ", isApplied=" + this.isApplied + ", isCollect=" + this.isCollect + ", canManage=" + this.canManage + ", related=" + this.related + ", myResume=" + this.myResume + ", webUrl=" + this.webUrl + ", topUrl=" + this.topUrl + ", vipUrl=" + this.vipUrl + ", form=" + this.form + ')';
    }

    public static final class Companion {
    }
}
