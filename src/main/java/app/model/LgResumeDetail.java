/*
 * Holds a resume's detail as 28 immutable fields. A static copy builds a new instance with up to
 * four values replaced: tel, telOk, telQuota and isCollect. The constructor stores its arguments
 * without checks. copy reads every source field, picks source or new values by mask bits,
 * null-checks each reference value and then calls the constructor. equals and toString cover all
 * fields in declaration order, and hashCode includes each of them.
 */
package app.model;

import androidx.emoji2.text.w_2;
import org.json.JSONObject;
import kotlin.jvm.internal.Intrinsics;

public final class LgResumeDetail {
    /**
     * Static and final, so a single MenuParser instance is created when the class initialises and
     * is shared by all instances.
     */
    public static final MenuParser EMPTY = new MenuParser();

    public final ResumeItem resume;
    public final String realName;
    public final String intro;
    public final String introHtml;
    public final String workJl;
    public final String eExperience;
    public final String email;
    public final String ymd;
    public final String workStatusText;
    public final String xueliText;
    public final String workNxText;
    public final String regionText;
    /**
     * One of the four fields copy can replace; mask bit 4096 (1 << 12, its constructor position)
     * keeps the source value.
     */
    public final String tel;
    public final String telMask;
    /**
     * Replaceable in copy; mask bit 16384 (1 << 14) keeps the source value.
     */
    public final boolean telOk;
    public final String telTip;
    /**
     * Replaceable in copy; mask bit 65536 (1 << 16) keeps the source value.
     */
    public final int telQuota;
    public final String resfile;
    public final int addtime;
    public final String avatar;
    public final String spaceUrl;
    public final boolean isOwner;
    /**
     * Replaceable in copy; mask bit 4194304 (1 << 22) keeps the source value.
     */
    public final boolean isCollect;
    public final boolean canInvite;
    public final int getrid;
    public final VipQuota quota;
    public final String webUrl;
    public final JSONObject form;

    /**
     * No argument is checked here; copy is the path that runs Intrinsics.checkNotNullParameter on each reference field.
     */
    public LgResumeDetail(ResumeItem resume, String realName, String intro, String introHtml, String workJl, String eExperience, String email, String ymd, String workStatusText, String xueliText, String workNxText, String regionText, String tel, String telMask, boolean telOk, String telTip, int telQuota, String resfile, int addtime, String avatar, String spaceUrl, boolean isOwner, boolean isCollect, boolean canInvite, int getrid, VipQuota quota, String webUrl, JSONObject form) {
        this.resume = resume;
        this.realName = realName;
        this.intro = intro;
        this.introHtml = introHtml;
        this.workJl = workJl;
        this.eExperience = eExperience;
        this.email = email;
        this.ymd = ymd;
        this.workStatusText = workStatusText;
        this.xueliText = xueliText;
        this.workNxText = workNxText;
        this.regionText = regionText;
        this.tel = tel;
        this.telMask = telMask;
        this.telOk = telOk;
        this.telTip = telTip;
        this.telQuota = telQuota;
        this.resfile = resfile;
        this.addtime = addtime;
        this.avatar = avatar;
        this.spaceUrl = spaceUrl;
        this.isOwner = isOwner;
        this.isCollect = isCollect;
        this.canInvite = canInvite;
        this.getrid = getrid;
        this.quota = quota;
        this.webUrl = webUrl;
        this.form = form;
    }

    // A set bit in mask keeps the source's value instead of the given one.
    public static LgResumeDetail copy(LgResumeDetail source, String newTel, boolean newTelOk, int newTelQuota, boolean newIsCollect, int mask) {
        // Each tested mask bit is 1 shifted by the field's constructor position. For example, mask
        // 69632 (4096 + 65536) keeps the source tel and telQuota and takes newTelOk and
        // newIsCollect. Mask 0 takes all four new values. Bits at other positions have no effect,
        // because the other fields always come from source.
        ResumeItem resume = source.resume;
        String realName = source.realName;
        String intro = source.intro;
        String introHtml = source.introHtml;
        String workJl = source.workJl;
        String eExperience = source.eExperience;
        String email = source.email;
        String ymd = source.ymd;
        String workStatusText = source.workStatusText;
        String xueliText = source.xueliText;
        String workNxText = source.workNxText;
        String regionText = source.regionText;
        String tel = source.tel;
        // newTel is overwritten in place, so from here on it holds whichever value will be stored
        // and checked.
        if ((mask & 4096) != 0) {
            newTel = tel;
        }
        String telMask = source.telMask;
        // With bit 16384 clear, newTelOk is used even when it equals the source value.
        boolean telOk = (mask & 16384) != 0 ? source.telOk : newTelOk;
        String telTip = source.telTip;
        int telQuota = (mask & 65536) != 0 ? source.telQuota : newTelQuota;
        String resfile = source.resfile;
        int addtime = source.addtime;
        String avatar = source.avatar;
        String spaceUrl = source.spaceUrl;
        boolean isOwner = source.isOwner;
        // isCollect is the only replaceable field beyond the tel group.
        boolean isCollect = (mask & 4194304) != 0 ? source.isCollect : newIsCollect;
        boolean canInvite = source.canInvite;
        int getrid = source.getrid;
        VipQuota quota = source.quota;
        String webUrl = source.webUrl;
        JSONObject form = source.form;
        // All source fields are read first, and Intrinsics.checkNotNullParameter then runs on the masked values. With bit
        // 4096 set, newTel is replaced before it reaches Intrinsics.checkNotNullParameter.
        source.getClass();
        Intrinsics.checkNotNullParameter(resume, "resume");
        Intrinsics.checkNotNullParameter(realName, "realName");
        Intrinsics.checkNotNullParameter(intro, "intro");
        Intrinsics.checkNotNullParameter(introHtml, "introHtml");
        Intrinsics.checkNotNullParameter(workJl, "workJl");
        Intrinsics.checkNotNullParameter(eExperience, "eExperience");
        Intrinsics.checkNotNullParameter(email, "email");
        Intrinsics.checkNotNullParameter(ymd, "ymd");
        Intrinsics.checkNotNullParameter(workStatusText, "workStatusText");
        Intrinsics.checkNotNullParameter(xueliText, "xueliText");
        Intrinsics.checkNotNullParameter(workNxText, "workNxText");
        Intrinsics.checkNotNullParameter(regionText, "regionText");
        // The failure message names tel, the constructor parameter, rather than newTel.
        Intrinsics.checkNotNullParameter(newTel, "tel");
        Intrinsics.checkNotNullParameter(telMask, "telMask");
        Intrinsics.checkNotNullParameter(telTip, "telTip");
        Intrinsics.checkNotNullParameter(resfile, "resfile");
        Intrinsics.checkNotNullParameter(avatar, "avatar");
        Intrinsics.checkNotNullParameter(spaceUrl, "spaceUrl");
        // quota and form must be non-null here, and hashCode later calls hashCode() on both
        // without a check.
        Intrinsics.checkNotNullParameter(quota, "quota");
        Intrinsics.checkNotNullParameter(webUrl, "webUrl");
        Intrinsics.checkNotNullParameter(form, "form");
        // The chosen values go to the constructor in its parameter order, with newTel in the tel
        // slot.
        return new LgResumeDetail(resume, realName, intro, introHtml, workJl, eExperience, email, ymd, workStatusText, xueliText, workNxText, regionText, newTel, telMask, telOk, telTip, telQuota, resfile, addtime, avatar, spaceUrl, isOwner, isCollect, canInvite, getrid, quota, webUrl, form);
    }

    /**
     * Compares all 28 fields in declaration order and stops at the first mismatch. Reference
     * fields go through the null-tolerant Intrinsics.areEqual.
     */
    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof LgResumeDetail)) {
            return false;
        }
        LgResumeDetail lgResumeDetail = (LgResumeDetail) o;
        if (!Intrinsics.areEqual(this.resume, lgResumeDetail.resume)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.realName, lgResumeDetail.realName)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.intro, lgResumeDetail.intro)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.introHtml, lgResumeDetail.introHtml)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.workJl, lgResumeDetail.workJl)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.eExperience, lgResumeDetail.eExperience)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.email, lgResumeDetail.email)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.ymd, lgResumeDetail.ymd)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.workStatusText, lgResumeDetail.workStatusText)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.xueliText, lgResumeDetail.xueliText)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.workNxText, lgResumeDetail.workNxText)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.regionText, lgResumeDetail.regionText)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.tel, lgResumeDetail.tel)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.telMask, lgResumeDetail.telMask)) {
            return false;
        }
        if (this.telOk != lgResumeDetail.telOk) {
            return false;
        }
        if (!Intrinsics.areEqual(this.telTip, lgResumeDetail.telTip)) {
            return false;
        }
        if (this.telQuota != lgResumeDetail.telQuota) {
            return false;
        }
        if (!Intrinsics.areEqual(this.resfile, lgResumeDetail.resfile)) {
            return false;
        }
        if (this.addtime != lgResumeDetail.addtime) {
            return false;
        }
        if (!Intrinsics.areEqual(this.avatar, lgResumeDetail.avatar)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.spaceUrl, lgResumeDetail.spaceUrl)) {
            return false;
        }
        if (this.isOwner != lgResumeDetail.isOwner) {
            return false;
        }
        if (this.isCollect != lgResumeDetail.isCollect) {
            return false;
        }
        if (this.canInvite != lgResumeDetail.canInvite) {
            return false;
        }
        if (this.getrid != lgResumeDetail.getrid) {
            return false;
        }
        if (!Intrinsics.areEqual(this.quota, lgResumeDetail.quota)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.webUrl, lgResumeDetail.webUrl)) {
            return false;
        }
        // org.json's JSONObject does not override equals, so this check passes only when both
        // details hold the same JSONObject instance, not merely equal content.
        return Intrinsics.areEqual(this.form, lgResumeDetail.form);
    }

    @Override
    public final int hashCode() {
        // The seed is resume.hashCode() * 31. quota, webUrl and form enter last, and
        // form.hashCode() is added outside the chain. resume, quota and form are dereferenced
        // directly, so hashing needs all three non-null; copy guarantees this, while the
        // constructor does not check it.
        return this.form.hashCode() + w_2.c((this.quota.hashCode() + w_2.b(this.getrid, w_2.d(w_2.d(w_2.d(w_2.c(w_2.c(w_2.b(this.addtime, w_2.c(w_2.b(this.telQuota, w_2.c(w_2.d(w_2.c(w_2.c(w_2.c(w_2.c(w_2.c(w_2.c(w_2.c(w_2.c(w_2.c(w_2.c(w_2.c(w_2.c(w_2.c(this.resume.hashCode() * 31, 31, this.realName), 31, this.intro), 31, this.introHtml), 31, this.workJl), 31, this.eExperience), 31, this.email), 31, this.ymd), 31, this.workStatusText), 31, this.xueliText), 31, this.workNxText), 31, this.regionText), 31, this.tel), 31, this.telMask), 31, this.telOk), 31, this.telTip), 31), 31, this.resfile), 31), 31, this.avatar), 31, this.spaceUrl), 31, this.isOwner), 31, this.isCollect), 31, this.canInvite), 31)) * 31, 31, this.webUrl);
    }

    @Override
    public final String toString() {
        // Prints every field in declaration order. Nested resume, quota and form appear through
        // their own toString.
        return "LgResumeDetail(resume=" + this.resume + ", realName=" + this.realName + ", intro=" + this.intro + ", introHtml=" + this.introHtml + ", workJl=" + this.workJl + ", eExperience=" + this.eExperience + ", email=" + this.email + ", ymd=" + this.ymd + ", workStatusText=" + this.workStatusText + ", xueliText=" + this.xueliText + ", workNxText=" + this.workNxText + ", regionText=" + this.regionText + ", tel=" + this.tel + ", telMask=" + this.telMask + ", telOk=" + this.telOk + ", telTip=" + this.telTip + ", telQuota=" + this.telQuota + ", resfile=" + this.resfile + ", addtime=" + this.addtime + ", avatar=" + this.avatar + ", spaceUrl=" + this.spaceUrl + ", isOwner=" + this.isOwner + ", isCollect=" + this.isCollect + ", canInvite=" + this.canInvite + ", getrid=" + this.getrid + ", quota=" + this.quota + ", webUrl=" + this.webUrl + ", form=" + this.form + ")";
    }
}
