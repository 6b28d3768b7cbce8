/*
 * Carries the choices and starting values for a posting form as one immutable value: option lists,
 * store and quota data, flags, a picture limit, and contact and link strings. The constructor
 * rejects null for every reference argument, which lets hashCode and toString read each field
 * without checks. equals, hashCode and toString each walk all 28 fields in declaration order, so a
 * new field must be added to the constructor and to all three methods to keep equal forms hashing
 * alike.
 */
package app.model;

import java.util.List;

// 发布表单的可选项与默认值。
public final class JobPostForm {
    public final int wanted;
    public final String nav;
    public final List<ZpPos> positions;      // 职位
    /**
     * Unlike the other option lists, this one has no element type, so readers must cast its
     * entries.
     */
    public final List<?> ptTypes;
    /**
     * The option lists from here on hold ValueLabel pairs. The constructor takes them as raw
     * Lists, so element types are not checked when the form is built.
     */
    public final List<ValueLabel> pays;
    public final List<ValueLabel> xueli;          // 学历
    public final List<ValueLabel> workNx;         // 工作年限
    public final List<ValueLabel> workTime;
    public final List<ValueLabel> fuli;           // 福利
    public final List<ValueLabel> sex;            // 性别
    public final List<ValueLabel> settlement;     // 结算方式
    public final List<ValueLabel> salaryType;     // 薪资方式
    public final List<ZpStore> stores;         // 门店
    public final boolean bindStore;
    public final boolean ownCompany;
    public final boolean needZuoji;     // 是否要求座机
    public final ZpQuota quota;
    public final boolean canPost;
    public final String block;
    public final boolean review;
    public final int maxPics;            // 图片上限
    public final String tips;
    public final String lxr;             // 联系人
    public final String contact;         // 联系方式
    public final String gongsi;          // 公司名称
    public final String webUrl;
    public final String vipUrl;
    public final String storeUrl;

    /**
     * One EmojiDeleter is made when the class loads and shared by all callers. It is not part of
     * any form's state, so equals and hashCode ignore it.
     */
    public static final EmojiDeleter DEFAULT = new EmojiDeleter();

    /* The picture upload job reads the picture limit as count. */
    public int getCount() {
        return maxPics;
    }

    /**
     * Parameters follow the field order exactly. wanted, the five flags and maxPics are primitives
     * and need no null check, while the other 21 arguments do.
     */
    public JobPostForm(int wanted, String nav, List positions, List<?> ptTypes, List pays, List xueli, List workNx, List workTime, List fuli, List sex, List settlement, List salaryType, List stores, boolean bindStore, boolean ownCompany, boolean needZuoji, ZpQuota quota, boolean canPost, String block, boolean review, int maxPics, String tips, String lxr, String contact, String gongsi, String webUrl, String vipUrl, String storeUrl) {
        // All 21 checks run before the first assignment, so a null argument throws with its
        // parameter name and no field is set. The lists are then stored by reference, not copied.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(nav, "nav");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(positions, "positions");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(ptTypes, "ptTypes");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(pays, "pays");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(xueli, "xueli");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(workNx, "workNx");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(workTime, "workTime");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(fuli, "fuli");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(sex, "sex");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(settlement, "settlement");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(salaryType, "salaryType");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(stores, "stores");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(quota, "quota");
        // Only null is refused here; an empty string passes.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(block, "block");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(tips, "tips");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(lxr, "lxr");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(contact, "contact");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(gongsi, "gongsi");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(webUrl, "webUrl");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(vipUrl, "vipUrl");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(storeUrl, "storeUrl");
        this.wanted = wanted;
        this.nav = nav;
        this.positions = positions;
        this.ptTypes = ptTypes;
        this.pays = pays;
        this.xueli = xueli;
        this.workNx = workNx;
        this.workTime = workTime;
        this.fuli = fuli;
        this.sex = sex;
        this.settlement = settlement;
        this.salaryType = salaryType;
        this.stores = stores;
        this.bindStore = bindStore;
        this.ownCompany = ownCompany;
        this.needZuoji = needZuoji;
        this.quota = quota;
        this.canPost = canPost;
        this.block = block;
        this.review = review;
        this.maxPics = maxPics;
        this.tips = tips;
        this.lxr = lxr;
        this.contact = contact;
        this.gongsi = gongsi;
        this.webUrl = webUrl;
        this.vipUrl = vipUrl;
        this.storeUrl = storeUrl;
    }

    @Override
    public final boolean equals(Object other) {
        // The identity check returns early for the same object, before the 28 field comparisons.
        if (this == other) return true;
        // instanceof also rejects null, so equals(null) is false without touching any field.
        if (!(other instanceof JobPostForm)) return false;

        final JobPostForm that = (JobPostForm) other;

        // Checks stop at the first differing field: primitives with != and objects with
        // Intrinsics.areEqual, which treats two nulls as equal and otherwise calls equals. List
        // fields therefore compare element by element, in order.
        if (this.wanted != that.wanted) return false;
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.nav, that.nav)) return false;
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.positions, that.positions)) return false;
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.ptTypes, that.ptTypes)) return false;
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.pays, that.pays)) return false;
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.xueli, that.xueli)) return false;
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.workNx, that.workNx)) return false;
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.workTime, that.workTime)) return false;
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.fuli, that.fuli)) return false;
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.sex, that.sex)) return false;
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.settlement, that.settlement)) return false;
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.salaryType, that.salaryType)) return false;
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.stores, that.stores)) return false;
        if (this.bindStore != that.bindStore) return false;
        if (this.ownCompany != that.ownCompany) return false;
        if (this.needZuoji != that.needZuoji) return false;
        // quota is compared through its own equals, so equality of forms depends on how ZpQuota
        // defines it.
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.quota, that.quota)) return false;
        if (this.canPost != that.canPost) return false;
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.block, that.block)) return false;
        if (this.review != that.review) return false;
        if (this.maxPics != that.maxPics) return false;
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.tips, that.tips)) return false;
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.lxr, that.lxr)) return false;
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.contact, that.contact)) return false;
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.gongsi, that.gongsi)) return false;
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.webUrl, that.webUrl)) return false;
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.vipUrl, that.vipUrl)) return false;
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.storeUrl, that.storeUrl)) return false;

        return true;
    }

    @Override
    public final int hashCode() {
        // Starts from wanted and folds in the other 27 fields with multiplier 31, letting int
        // overflow wrap. List fields contribute their own order-sensitive List.hashCode.
        int result = Integer.hashCode(this.wanted);
        result = result * 31 + this.nav.hashCode();
        result = result * 31 + this.positions.hashCode();
        result = result * 31 + this.ptTypes.hashCode();
        result = result * 31 + this.pays.hashCode();
        result = result * 31 + this.xueli.hashCode();
        result = result * 31 + this.workNx.hashCode();
        result = result * 31 + this.workTime.hashCode();
        result = result * 31 + this.fuli.hashCode();
        result = result * 31 + this.sex.hashCode();
        result = result * 31 + this.settlement.hashCode();
        result = result * 31 + this.salaryType.hashCode();
        result = result * 31 + this.stores.hashCode();
        // Boolean.hashCode gives 1231 for true and 1237 for false, so each flag changes the result
        // even when it is false.
        result = result * 31 + Boolean.hashCode(this.bindStore);
        result = result * 31 + Boolean.hashCode(this.ownCompany);
        result = result * 31 + Boolean.hashCode(this.needZuoji);
        result = result * 31 + this.quota.hashCode();
        result = result * 31 + Boolean.hashCode(this.canPost);
        result = result * 31 + this.block.hashCode();
        result = result * 31 + Boolean.hashCode(this.review);
        // maxPics enters as its own value, so a limit of 9 adds 9 before the next seven
        // multiplications by 31.
        result = result * 31 + Integer.hashCode(this.maxPics);
        result = result * 31 + this.tips.hashCode();
        result = result * 31 + this.lxr.hashCode();
        result = result * 31 + this.contact.hashCode();
        result = result * 31 + this.gongsi.hashCode();
        result = result * 31 + this.webUrl.hashCode();
        result = result * 31 + this.vipUrl.hashCode();
        result = result * 31 + this.storeUrl.hashCode();
        return result;
    }

    @Override
    public final String toString() {
        // Debug text is labelled ZpForm and lists all 28 fields in declaration order, including
        // the full option lists, so it can grow long for large forms.
        return ""
            + "ZpForm(wanted=" + this.wanted
            + ", nav=" + this.nav
            + ", positions=" + this.positions
            + ", ptTypes=" + this.ptTypes
            + ", pays=" + this.pays
            + ", xueli=" + this.xueli
            + ", workNx=" + this.workNx
            + ", workTime=" + this.workTime
            + ", fuli=" + this.fuli
            + ", sex=" + this.sex
            + ", settlement=" + this.settlement
            + ", salaryType=" + this.salaryType
            + ", stores=" + this.stores
            + ", bindStore=" + this.bindStore
            + ", ownCompany=" + this.ownCompany
            + ", needZuoji=" + this.needZuoji
            + ", quota=" + this.quota
            + ", canPost=" + this.canPost
            + ", block=" + this.block
            + ", review=" + this.review
            + ", maxPics=" + this.maxPics
            + ", tips=" + this.tips
            + ", lxr=" + this.lxr
            + ", contact=" + this.contact
            + ", gongsi=" + this.gongsi
            + ", webUrl=" + this.webUrl
            + ", vipUrl=" + this.vipUrl
            + ", storeUrl=" + this.storeUrl
            + ")"
            + "";
    }
}
