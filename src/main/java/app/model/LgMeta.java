/*
 * Holds one immutable configuration snapshot: four flags, display strings, eleven ValueLabel
 * option lists, three untyped lists, two notice strings, a VipQuota, an LgCounts and three URLs.
 * The full constructor rejects null for every reference argument, stores each field, and then
 * points four transient alias fields at orders, quota, vipUrl and webUrl. The no-argument
 * constructor delegates to it with fixed non-null defaults, giving a complete instance with no
 * data loaded. equals, hashCode and toString cover the thirty non-transient fields and ignore the
 * aliases.
 */
package app.model;

import androidx.emoji2.text.w_2;
import kotlin.collections.EmptyList;
import kotlin.jvm.internal.Intrinsics;

public final class LgMeta {

    /**
     * A single static ModelCompanion created when the class loads; it has no tie to any LgMeta
     * instance.
     */
    public static final ModelCompanion companion = new ModelCompanion();
    /**
     * The only flag that the no-argument constructor sets to true; reviewJob, reviewResume and
     * chat default to false.
     */
    public final boolean open;
    public final boolean reviewJob;
    public final boolean reviewResume;
    public final boolean chat;
    /**
     * Must be non-null: the constructor enforces this, and hashCode calls counts.hashCode()
     * directly. equals and hashCode visit it after quota, in constructor order rather than
     * declaration order.
     */
    public final LgCounts counts;
    public final String title;
    public final String desc;
    public final String color;
    public final String bg;
    public final String userBg;
    /**
     * Each of these option lists is null-checked by the constructor and compared element by
     * element, so two snapshots match only when every list holds equal ValueLabel entries in the
     * same order.
     */
    public final java.util.List<ValueLabel> types;
    public final java.util.List<ValueLabel> cats;
    public final java.util.List<ValueLabel> settlement;
    public final java.util.List<ValueLabel> salaryType;
    public final java.util.List<ValueLabel> pay;
    public final java.util.List<ValueLabel> xueli;
    public final java.util.List<ValueLabel> workNx;
    public final java.util.List<ValueLabel> workTime;
    public final java.util.List<ValueLabel> fuli;
    public final java.util.List<ValueLabel> workStatus;
    /**
     * Raw lists with no element type. They are null-checked and compared like the typed lists, so
     * equality depends on their elements' own equals.
     */
    public final java.util.List nav;
    public final java.util.List postBtn;
    public final java.util.List hot;
    public final String ggTitle;
    public final String ggText;
    /**
     * Non-null by constructor check. publishNotice holds the same object, so both names always see
     * the same quota.
     */
    public final VipQuota quota;
    /**
     * The same list object as sortOptions after construction, so any change made through one
     * reference shows through the other.
     */
    public final java.util.List<ValueLabel> orders;
    public final String webUrl;
    public final String vipUrl;
    /**
     * The only URL with no transient alias.
     */
    public final String topUrl;
    /* orders, quota, vipUrl and webUrl under the names the job list's sheets and the member
       buttons read (the member page comes first, the site's page is its fallback); transient, so
       ApiClient binds the answer through the constructor's own fields. */
    public final transient java.util.List<ValueLabel> sortOptions;
    public final transient VipQuota publishNotice;
    public final transient String primaryUrl;
    public final transient String fallbackUrl;

    /**
     * Compares the thirty constructor fields in constructor parameter order, not declaration
     * order, and stops at the first difference. Skipping the four aliases loses nothing, because
     * they always reference orders, quota, vipUrl and webUrl.
     */
    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof LgMeta)) {
            return false;
        }
        boolean open = ((LgMeta) obj).open;
        if (this.open != open) {
            return false;
        }
        String title = ((LgMeta) obj).title;
        if (!Intrinsics.areEqual(this.title, title)) {
            return false;
        }
        String desc = ((LgMeta) obj).desc;
        if (!Intrinsics.areEqual(this.desc, desc)) {
            return false;
        }
        String color = ((LgMeta) obj).color;
        if (!Intrinsics.areEqual(this.color, color)) {
            return false;
        }
        String bg = ((LgMeta) obj).bg;
        if (!Intrinsics.areEqual(this.bg, bg)) {
            return false;
        }
        String userBg = ((LgMeta) obj).userBg;
        if (!Intrinsics.areEqual(this.userBg, userBg)) {
            return false;
        }
        boolean reviewJob = ((LgMeta) obj).reviewJob;
        if (this.reviewJob != reviewJob) {
            return false;
        }
        boolean reviewResume = ((LgMeta) obj).reviewResume;
        if (this.reviewResume != reviewResume) {
            return false;
        }
        boolean chat = ((LgMeta) obj).chat;
        if (this.chat != chat) {
            return false;
        }
        java.util.List types = ((LgMeta) obj).types;
        if (!Intrinsics.areEqual(this.types, types)) {
            return false;
        }
        java.util.List cats = ((LgMeta) obj).cats;
        if (!Intrinsics.areEqual(this.cats, cats)) {
            return false;
        }
        java.util.List settlement = ((LgMeta) obj).settlement;
        if (!Intrinsics.areEqual(this.settlement, settlement)) {
            return false;
        }
        java.util.List salaryType = ((LgMeta) obj).salaryType;
        if (!Intrinsics.areEqual(this.salaryType, salaryType)) {
            return false;
        }
        java.util.List pay = ((LgMeta) obj).pay;
        if (!Intrinsics.areEqual(this.pay, pay)) {
            return false;
        }
        java.util.List xueli = ((LgMeta) obj).xueli;
        if (!Intrinsics.areEqual(this.xueli, xueli)) {
            return false;
        }
        java.util.List workNx = ((LgMeta) obj).workNx;
        if (!Intrinsics.areEqual(this.workNx, workNx)) {
            return false;
        }
        java.util.List workTime = ((LgMeta) obj).workTime;
        if (!Intrinsics.areEqual(this.workTime, workTime)) {
            return false;
        }
        java.util.List fuli = ((LgMeta) obj).fuli;
        if (!Intrinsics.areEqual(this.fuli, fuli)) {
            return false;
        }
        java.util.List workStatus = ((LgMeta) obj).workStatus;
        if (!Intrinsics.areEqual(this.workStatus, workStatus)) {
            return false;
        }
        java.util.List nav = ((LgMeta) obj).nav;
        if (!Intrinsics.areEqual(this.nav, nav)) {
            return false;
        }
        java.util.List postBtn = ((LgMeta) obj).postBtn;
        if (!Intrinsics.areEqual(this.postBtn, postBtn)) {
            return false;
        }
        java.util.List hot = ((LgMeta) obj).hot;
        if (!Intrinsics.areEqual(this.hot, hot)) {
            return false;
        }
        String ggTitle = ((LgMeta) obj).ggTitle;
        if (!Intrinsics.areEqual(this.ggTitle, ggTitle)) {
            return false;
        }
        String ggText = ((LgMeta) obj).ggText;
        if (!Intrinsics.areEqual(this.ggText, ggText)) {
            return false;
        }
        // VipQuota and LgCounts compare through their own equals, so those classes decide when two
        // snapshots match on these fields.
        VipQuota quota = ((LgMeta) obj).quota;
        if (!Intrinsics.areEqual(this.quota, quota)) {
            return false;
        }
        LgCounts counts = ((LgMeta) obj).counts;
        if (!Intrinsics.areEqual(this.counts, counts)) {
            return false;
        }
        java.util.List orders = ((LgMeta) obj).orders;
        if (!Intrinsics.areEqual(this.orders, orders)) {
            return false;
        }
        String webUrl = ((LgMeta) obj).webUrl;
        if (!Intrinsics.areEqual(this.webUrl, webUrl)) {
            return false;
        }
        String vipUrl = ((LgMeta) obj).vipUrl;
        if (!Intrinsics.areEqual(this.vipUrl, vipUrl)) {
            return false;
        }
        String topUrl = ((LgMeta) obj).topUrl;
        if (!Intrinsics.areEqual(this.topUrl, topUrl)) {
            return false;
        }
        return true;
    }

    /**
     * Folds the same thirty fields in the same order as equals, passing 31 to each w_2 step, so
     * equal instances hash alike.
     */
    @Override
    public int hashCode() {
        int d = w_2.d(w_2.d(w_2.d(w_2.c(w_2.c(w_2.c(w_2.c(w_2.c(Boolean.hashCode(this.open) * 31, 31, this.title), 31, this.desc), 31, this.color), 31, this.bg), 31, this.userBg), 31, this.reviewJob), 31, this.reviewResume), 31, this.chat);
        int f = w_2.f(this.types, d, 31);
        int f1 = w_2.f(this.cats, f, 31);
        int f2 = w_2.f(this.settlement, f1, 31);
        int f3 = w_2.f(this.salaryType, f2, 31);
        int f4 = w_2.f(this.pay, f3, 31);
        int f5 = w_2.f(this.xueli, f4, 31);
        int f6 = w_2.f(this.workNx, f5, 31);
        int f7 = w_2.f(this.workTime, f6, 31);
        int f8 = w_2.f(this.fuli, f7, 31);
        int f9 = w_2.f(this.workStatus, f8, 31);
        int f10 = w_2.f(this.nav, f9, 31);
        int f11 = w_2.f(this.postBtn, f10, 31);
        int c = w_2.c(w_2.c(w_2.f(this.hot, f11, 31), 31, this.ggTitle), 31, this.ggText);
        // quota and counts are hashed by direct calls, which relies on the constructor having
        // rejected null for both.
        int i = (this.quota.hashCode() + c) * 31;
        int i1 = (this.counts.hashCode() + i) * 31;
        int c1 = w_2.c(w_2.c(w_2.f(this.orders, i1, 31), 31, this.webUrl), 31, this.vipUrl);
        return this.topUrl.hashCode() + c1;
    }

    @Override
    public String toString() {
        // Prints the thirty fields in equals order; the aliases do not appear.
        return w_2.m(new StringBuilder().append("LgMeta(open=").append(this.open).append(", title=").append(this.title).append(", desc=").append(this.desc).append(", color=").append(this.color).append(", bg=").append(this.bg).append(", userBg=").append(this.userBg).append(", reviewJob=").append(this.reviewJob).append(", reviewResume=").append(this.reviewResume).append(", chat=").append(this.chat).append(", types=").append(this.types).append(", cats=").append(this.cats).append(", settlement=").append(this.settlement).append(", salaryType=").append(this.salaryType).append(", pay=").append(this.pay).append(", xueli=").append(this.xueli).append(", workNx=").append(this.workNx).append(", workTime=").append(this.workTime).append(", fuli=").append(this.fuli).append(", workStatus=").append(this.workStatus).append(", nav=").append(this.nav).append(", postBtn=").append(this.postBtn).append(", hot=").append(this.hot).append(", ggTitle=").append(this.ggTitle).append(", ggText=").append(this.ggText).append(", quota=").append(this.quota).append(", counts=").append(this.counts).append(", orders=").append(this.orders).append(", webUrl=").append(this.webUrl).append(", vipUrl=").append(this.vipUrl).append(", topUrl="), this.topUrl, ")");
    }

    /**
     * Every reference argument passes through Intrinsics.checkNotNullParameter before any field is
     * set, so a null one throws with that parameter's name and no instance is built. The four
     * booleans need no check.
     */
    public LgMeta( boolean open,  String title,  String desc,  String color,  String bg,  String userBg,  boolean reviewJob,  boolean reviewResume,  boolean chat,  java.util.List<ValueLabel> types,  java.util.List<ValueLabel> cats,  java.util.List<ValueLabel> settlement,  java.util.List<ValueLabel> salaryType,  java.util.List<ValueLabel> pay,  java.util.List<ValueLabel> xueli,  java.util.List<ValueLabel> workNx,  java.util.List<ValueLabel> workTime,  java.util.List<ValueLabel> fuli,  java.util.List<ValueLabel> workStatus,  java.util.List nav,  java.util.List postBtn,  java.util.List hot,  String ggTitle,  String ggText,  VipQuota quota,  LgCounts counts,  java.util.List<ValueLabel> orders,  String webUrl,  String vipUrl,  String topUrl) {
        super();
        Intrinsics.checkNotNullParameter(title, "title");
        Intrinsics.checkNotNullParameter(desc, "desc");
        Intrinsics.checkNotNullParameter(color, "color");
        Intrinsics.checkNotNullParameter(bg, "bg");
        Intrinsics.checkNotNullParameter(userBg, "userBg");
        Intrinsics.checkNotNullParameter(types, "types");
        Intrinsics.checkNotNullParameter(cats, "cats");
        Intrinsics.checkNotNullParameter(settlement, "settlement");
        Intrinsics.checkNotNullParameter(salaryType, "salaryType");
        Intrinsics.checkNotNullParameter(pay, "pay");
        Intrinsics.checkNotNullParameter(xueli, "xueli");
        Intrinsics.checkNotNullParameter(workNx, "workNx");
        Intrinsics.checkNotNullParameter(workTime, "workTime");
        Intrinsics.checkNotNullParameter(fuli, "fuli");
        Intrinsics.checkNotNullParameter(workStatus, "workStatus");
        Intrinsics.checkNotNullParameter(nav, "nav");
        Intrinsics.checkNotNullParameter(postBtn, "postBtn");
        Intrinsics.checkNotNullParameter(hot, "hot");
        Intrinsics.checkNotNullParameter(ggTitle, "ggTitle");
        Intrinsics.checkNotNullParameter(ggText, "ggText");
        Intrinsics.checkNotNullParameter(quota, "quota");
        Intrinsics.checkNotNullParameter(counts, "counts");
        Intrinsics.checkNotNullParameter(orders, "orders");
        Intrinsics.checkNotNullParameter(webUrl, "webUrl");
        Intrinsics.checkNotNullParameter(vipUrl, "vipUrl");
        Intrinsics.checkNotNullParameter(topUrl, "topUrl");
        this.open = open;
        this.title = title;
        this.desc = desc;
        this.color = color;
        this.bg = bg;
        this.userBg = userBg;
        this.reviewJob = reviewJob;
        this.reviewResume = reviewResume;
        this.chat = chat;
        this.types = types;
        this.cats = cats;
        this.settlement = settlement;
        this.salaryType = salaryType;
        this.pay = pay;
        this.xueli = xueli;
        this.workNx = workNx;
        this.workTime = workTime;
        this.fuli = fuli;
        this.workStatus = workStatus;
        this.nav = nav;
        this.postBtn = postBtn;
        this.hot = hot;
        this.ggTitle = ggTitle;
        this.ggText = ggText;
        this.quota = quota;
        this.counts = counts;
        this.orders = orders;
        this.webUrl = webUrl;
        this.vipUrl = vipUrl;
        this.topUrl = topUrl;
        // The aliases are assigned last from arguments that have already been checked, so none of
        // the four can be null.
        this.sortOptions = orders;
        this.publishNotice = quota;
        this.primaryUrl = vipUrl;
        this.fallbackUrl = webUrl;
    }

    /**
     * Fills every reference slot with a non-null value so the full constructor's checks pass. It
     * supplies a fixed title and empty strings, Kotlin's shared read-only EmptyList.INSTANCE for
     * each of the fourteen lists, a VipQuota built from fixed arguments and a fresh LgCounts. As a
     * result, sortOptions is that empty list, and primaryUrl and fallbackUrl are empty strings.
     */
    public LgMeta() {
        this(true, "\u540c\u57ce\u96f6\u5de5", "", "", "", "", false, false, false,
                EmptyList.INSTANCE, EmptyList.INSTANCE, EmptyList.INSTANCE, EmptyList.INSTANCE, EmptyList.INSTANCE,
                EmptyList.INSTANCE, EmptyList.INSTANCE, EmptyList.INSTANCE, EmptyList.INSTANCE, EmptyList.INSTANCE,
                EmptyList.INSTANCE, EmptyList.INSTANCE, EmptyList.INSTANCE, "", "",
                new VipQuota(false, "", 0, 0, 0, 0, 0, 10), new LgCounts(), EmptyList.INSTANCE, "", "", "");
    }
}
