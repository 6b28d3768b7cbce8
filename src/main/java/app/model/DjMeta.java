/*
 * Gathers a large set of settings into final fields: title, desc and color texts, thirteen lists,
 * three int modes, thirteen boolean flags, tip and agreement texts, three credit labels, two int
 * amounts, a counts JSONObject and webUrl. The 46-argument constructor stores them by position,
 * and the no-argument constructor supplies defaults. equals, hashCode and toString each cover
 * every field, so any new field belongs in all three and in both constructors. A shared PageParser
 * instance is reachable from the class as DEFAULT.
 */
package app.model;

import java.util.List;

import org.json.JSONObject;

import androidx.emoji2.text.w_2;
import kotlin.collections.EmptyList;
import kotlin.jvm.internal.Intrinsics;

public final class DjMeta {
    /**
     * Created once when DjMeta is first initialized and shared through this static final
     * reference; it plays no part in equals, hashCode or toString.
     */
    public static final PageParser DEFAULT = new PageParser();

    public final String title;
    public final String desc;
    public final String color;
    /**
     * tabs, orders, time, cats and want hold DjOpt items; catFlat, postBtn, topMeals and
     * postPackages hold strings; solve, hot, srvGrades and scoreTypes hold nested lists, solve
     * with elements of any type. The default lists are read-only, so adding to one throws
     * UnsupportedOperationException; build a new list instead.
     */
    public final List<DjOpt> tabs;
    public final List<DjOpt> orders;
    public final List<DjOpt> time;
    public final List<DjOpt> cats;
    public final List<String> catFlat;
    public final List<DjOpt> want;
    public final List<List<Object>> solve;
    public final List<List<String>> hot;
    public final List<String> postBtn;
    public final List<String> topMeals;
    public final List<String> postPackages;
    public final List<List<String>> srvGrades;
    public final List<List<String>> scoreTypes;
    public final String sNoPic;
    /**
     * Nothing here limits the range of these three codes; any int is stored and compared as given.
     */
    public final int viewShowType;
    public final int viewShowTelType;
    public final int xqPayShowTel;
    /**
     * hashCode folds these thirteen flags in exactly this declaration order, between xqPayShowTel
     * and proportions.
     */
    public final boolean viewHideUsername;
    public final boolean viewMyBjShow;
    public final boolean isYikoujia;
    public final boolean isJingjia;
    public final boolean isXqCd;
    public final boolean isXqTitle;
    public final boolean isSecured;
    public final boolean isRz;
    public final boolean isAljbzj;
    public final boolean reviewDj;
    public final boolean reviewFuwu;
    public final boolean reviewSrv;
    public final boolean quanguo;
    public final int proportions;
    public final String postTips;
    public final List<String> securedTips;
    public final String agreement;
    public final String agreementTitle;
    public final boolean freePost;
    public final String creditPost;
    public final String creditTop;
    public final String creditRefresh;
    public final int refreshPrice;
    public final int reflashPay;
    /**
     * A mutable JSONObject held by reference: a put on it after construction changes what equals,
     * hashCode and toString see for this object, so counts must not be edited while an instance is
     * used as a map key.
     */
    public final JSONObject counts;
    /**
     * webUrl is not null-checked, yet hashCode calls webUrl.hashCode() directly, so a null here
     * fails only when the object is hashed.
     */
    public final String webUrl;

    /**
     * Defaults: a fixed title, every list EmptyList.INSTANCE, all flags false and all numbers 0. The three
     * credit labels are 积分 and the agreement title is 服务协议.
     */
    public DjMeta() {
        // Each call builds its own fresh JSONObject for counts, while the list fields share the
        // single EmptyList.INSTANCE object, so two default instances share their lists but not
        // counts.
        this("同城到家", "", "", EmptyList.INSTANCE, EmptyList.INSTANCE, EmptyList.INSTANCE, EmptyList.INSTANCE, EmptyList.INSTANCE, EmptyList.INSTANCE, EmptyList.INSTANCE, EmptyList.INSTANCE, EmptyList.INSTANCE, EmptyList.INSTANCE, EmptyList.INSTANCE, EmptyList.INSTANCE, EmptyList.INSTANCE, "", 0, 0, 0, false, false, false, false, false, false, false, false, false, false, false, false, false, 0, "", EmptyList.INSTANCE, "", "服务协议", false, "积分", "积分", "积分", 0, 0, new JSONObject(), "");
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof DjMeta)) {
            return false;
        }
        DjMeta wxqMeta = (DjMeta) obj;
        // Ints and flags use ==, and every other field goes through Intrinsics.areEqual, which is
        // null-safe and otherwise calls equals. Lists therefore match element by element whatever
        // their class; for example, a default EmptyList for tabs equals an empty ArrayList for
        // tabs. The chain stops at the first differing field, checking title first and webUrl
        // last.
        return Intrinsics.areEqual(this.title, wxqMeta.title) && Intrinsics.areEqual(this.desc, wxqMeta.desc) && Intrinsics.areEqual(this.color, wxqMeta.color) && Intrinsics.areEqual(this.tabs, wxqMeta.tabs) && Intrinsics.areEqual(this.orders, wxqMeta.orders) && Intrinsics.areEqual(this.time, wxqMeta.time) && Intrinsics.areEqual(this.cats, wxqMeta.cats) && Intrinsics.areEqual(this.catFlat, wxqMeta.catFlat) && Intrinsics.areEqual(this.want, wxqMeta.want) && Intrinsics.areEqual(this.solve, wxqMeta.solve) && Intrinsics.areEqual(this.hot, wxqMeta.hot) && Intrinsics.areEqual(this.postBtn, wxqMeta.postBtn) && Intrinsics.areEqual(this.topMeals, wxqMeta.topMeals) && Intrinsics.areEqual(this.postPackages, wxqMeta.postPackages) && Intrinsics.areEqual(this.srvGrades, wxqMeta.srvGrades) && Intrinsics.areEqual(this.scoreTypes, wxqMeta.scoreTypes) && Intrinsics.areEqual(this.sNoPic, wxqMeta.sNoPic) && this.viewShowType == wxqMeta.viewShowType && this.viewShowTelType == wxqMeta.viewShowTelType && this.xqPayShowTel == wxqMeta.xqPayShowTel && this.viewHideUsername == wxqMeta.viewHideUsername && this.viewMyBjShow == wxqMeta.viewMyBjShow && this.isYikoujia == wxqMeta.isYikoujia && this.isJingjia == wxqMeta.isJingjia && this.isXqCd == wxqMeta.isXqCd && this.isXqTitle == wxqMeta.isXqTitle && this.isSecured == wxqMeta.isSecured && this.isRz == wxqMeta.isRz && this.isAljbzj == wxqMeta.isAljbzj && this.reviewDj == wxqMeta.reviewDj && this.reviewFuwu == wxqMeta.reviewFuwu && this.reviewSrv == wxqMeta.reviewSrv && this.quanguo == wxqMeta.quanguo && this.proportions == wxqMeta.proportions && Intrinsics.areEqual(this.postTips, wxqMeta.postTips) && Intrinsics.areEqual(this.securedTips, wxqMeta.securedTips) && Intrinsics.areEqual(this.agreement, wxqMeta.agreement) && Intrinsics.areEqual(this.agreementTitle, wxqMeta.agreementTitle) && this.freePost == wxqMeta.freePost && Intrinsics.areEqual(this.creditPost, wxqMeta.creditPost) && Intrinsics.areEqual(this.creditTop, wxqMeta.creditTop) && Intrinsics.areEqual(this.creditRefresh, wxqMeta.creditRefresh) && this.refreshPrice == wxqMeta.refreshPrice && this.reflashPay == wxqMeta.reflashPay && Intrinsics.areEqual(this.counts, wxqMeta.counts) && Intrinsics.areEqual(this.webUrl, wxqMeta.webUrl);
    }

    @Override
    public final int hashCode() {
        // The chain begins with title.hashCode() * 31 and passes the running value, the constant
        // 31 and each next field through w_2 calls: desc and color, the thirteen lists from tabs
        // to scoreTypes, sNoPic, the three int modes, the thirteen flags, then proportions,
        // postTips, securedTips, agreement, agreementTitle, freePost, the three credit labels,
        // refreshPrice and reflashPay. counts.hashCode() is added to that, the sum is multiplied
        // by 31 and webUrl.hashCode() is added. title, counts and webUrl are dereferenced
        // directly, so they must be non-null.
        return this.webUrl.hashCode() + ((this.counts.hashCode() + w_2.b(this.reflashPay, w_2.b(this.refreshPrice,
                w_2.c(w_2.c(w_2.c(w_2.d(w_2.c(w_2.c(w_2.f(this.securedTips,
                w_2.c(w_2.b(this.proportions,
                w_2.d(w_2.d(w_2.d(w_2.d(w_2.d(w_2.d(w_2.d(w_2.d(w_2.d(w_2.d(w_2.d(w_2.d(w_2.d(
                w_2.b(this.xqPayShowTel, w_2.b(this.viewShowTelType, w_2.b(this.viewShowType,
                w_2.c(w_2.f(this.scoreTypes, w_2.f(this.srvGrades, w_2.f(this.postPackages, w_2.f(this.topMeals, w_2.f(this.postBtn, w_2.f(this.hot, w_2.f(this.solve, w_2.f(this.want, w_2.f(this.catFlat, w_2.f(this.cats, w_2.f(this.time, w_2.f(this.orders, w_2.f(this.tabs,
                w_2.c(w_2.c(this.title.hashCode() * 31, 31, this.desc), 31, this.color),
                31), 31), 31), 31), 31), 31), 31), 31), 31), 31), 31), 31), 31), 31, this.sNoPic), 31), 31), 31),
                31, this.viewHideUsername), 31, this.viewMyBjShow), 31, this.isYikoujia), 31, this.isJingjia), 31, this.isXqCd), 31, this.isXqTitle), 31, this.isSecured), 31, this.isRz), 31, this.isAljbzj), 31, this.reviewDj), 31, this.reviewFuwu), 31, this.reviewSrv), 31, this.quanguo),
                31), 31, this.postTips), 31), 31, this.agreement), 31, this.agreementTitle), 31, this.freePost), 31, this.creditPost), 31, this.creditTop), 31, this.creditRefresh), 31), 31)) * 31);
    }

    @Override
    public final String toString() {
        // Writes every field in declaration order as name=value, separated by commas. Lists use
        // their own toString and counts prints as its JSON text, so nested lists and counts can
        // make this string long. w_2.m receives the builder, webUrl and the closing parenthesis.
        StringBuilder sb = new StringBuilder("DjMeta(title=");
        sb.append(this.title);
        sb.append(", desc=");
        sb.append(this.desc);
        sb.append(", color=");
        sb.append(this.color);
        sb.append(", tabs=");
        sb.append(this.tabs);
        sb.append(", orders=");
        sb.append(this.orders);
        sb.append(", time=");
        sb.append(this.time);
        sb.append(", cats=");
        sb.append(this.cats);
        sb.append(", catFlat=");
        sb.append(this.catFlat);
        sb.append(", want=");
        sb.append(this.want);
        sb.append(", solve=");
        sb.append(this.solve);
        sb.append(", hot=");
        sb.append(this.hot);
        sb.append(", postBtn=");
        sb.append(this.postBtn);
        sb.append(", topMeals=");
        sb.append(this.topMeals);
        sb.append(", postPackages=");
        sb.append(this.postPackages);
        sb.append(", srvGrades=");
        sb.append(this.srvGrades);
        sb.append(", scoreTypes=");
        sb.append(this.scoreTypes);
        sb.append(", sNoPic=");
        sb.append(this.sNoPic);
        sb.append(", viewShowType=");
        sb.append(this.viewShowType);
        sb.append(", viewShowTelType=");
        sb.append(this.viewShowTelType);
        sb.append(", xqPayShowTel=");
        sb.append(this.xqPayShowTel);
        sb.append(", viewHideUsername=");
        sb.append(this.viewHideUsername);
        sb.append(", viewMyBjShow=");
        sb.append(this.viewMyBjShow);
        sb.append(", isYikoujia=");
        sb.append(this.isYikoujia);
        sb.append(", isJingjia=");
        sb.append(this.isJingjia);
        sb.append(", isXqCd=");
        sb.append(this.isXqCd);
        sb.append(", isXqTitle=");
        sb.append(this.isXqTitle);
        sb.append(", isSecured=");
        sb.append(this.isSecured);
        sb.append(", isRz=");
        sb.append(this.isRz);
        sb.append(", isAljbzj=");
        sb.append(this.isAljbzj);
        sb.append(", reviewDj=");
        sb.append(this.reviewDj);
        sb.append(", reviewFuwu=");
        sb.append(this.reviewFuwu);
        sb.append(", reviewSrv=");
        sb.append(this.reviewSrv);
        sb.append(", quanguo=");
        sb.append(this.quanguo);
        sb.append(", proportions=");
        sb.append(this.proportions);
        sb.append(", postTips=");
        sb.append(this.postTips);
        sb.append(", securedTips=");
        sb.append(this.securedTips);
        sb.append(", agreement=");
        sb.append(this.agreement);
        sb.append(", agreementTitle=");
        sb.append(this.agreementTitle);
        sb.append(", freePost=");
        sb.append(this.freePost);
        sb.append(", creditPost=");
        sb.append(this.creditPost);
        sb.append(", creditTop=");
        sb.append(this.creditTop);
        sb.append(", creditRefresh=");
        sb.append(this.creditRefresh);
        sb.append(", refreshPrice=");
        sb.append(this.refreshPrice);
        sb.append(", reflashPay=");
        sb.append(this.reflashPay);
        sb.append(", counts=");
        sb.append(this.counts);
        sb.append(", webUrl=");
        return w_2.m(sb, this.webUrl, ")");
    }

    /**
     * Arguments are positional and many share a type, such as the thirteen booleans and the lists,
     * so swapping two still compiles and silently moves values between fields; check the order
     * against the field declarations when calling. Only title, desc and color are null-checked,
     * and a null among them throws NullPointerException naming the parameter.
     */
    public DjMeta(String title, String desc, String color, List tabs, List orders, List time, List cats, List catFlat, List want, List solve, List hot, List postBtn, List topMeals, List postPackages, List srvGrades, List scoreTypes, String sNoPic, int viewShowType, int viewShowTelType, int xqPayShowTel, boolean viewHideUsername, boolean viewMyBjShow, boolean isYikoujia, boolean isJingjia, boolean isXqCd, boolean isXqTitle, boolean isSecured, boolean isRz, boolean isAljbzj, boolean reviewDj, boolean reviewFuwu, boolean reviewSrv, boolean quanguo, int proportions, String postTips, List securedTips, String agreement, String agreementTitle, boolean freePost, String creditPost, String creditTop, String creditRefresh, int refreshPrice, int reflashPay, JSONObject counts, String webUrl) {
        Intrinsics.checkNotNullParameter(title, "title");
        Intrinsics.checkNotNullParameter(desc, "desc");
        Intrinsics.checkNotNullParameter(color, "color");
        this.title = title;
        this.desc = desc;
        this.color = color;
        // Lists and counts are stored as the same objects the caller passed, not copies, so
        // changes made through the caller's references are visible here.
        this.tabs = tabs;
        this.orders = orders;
        this.time = time;
        this.cats = cats;
        this.catFlat = catFlat;
        this.want = want;
        this.solve = solve;
        this.hot = hot;
        this.postBtn = postBtn;
        this.topMeals = topMeals;
        this.postPackages = postPackages;
        this.srvGrades = srvGrades;
        this.scoreTypes = scoreTypes;
        this.sNoPic = sNoPic;
        this.viewShowType = viewShowType;
        this.viewShowTelType = viewShowTelType;
        this.xqPayShowTel = xqPayShowTel;
        this.viewHideUsername = viewHideUsername;
        this.viewMyBjShow = viewMyBjShow;
        this.isYikoujia = isYikoujia;
        this.isJingjia = isJingjia;
        this.isXqCd = isXqCd;
        this.isXqTitle = isXqTitle;
        this.isSecured = isSecured;
        this.isRz = isRz;
        this.isAljbzj = isAljbzj;
        this.reviewDj = reviewDj;
        this.reviewFuwu = reviewFuwu;
        this.reviewSrv = reviewSrv;
        this.quanguo = quanguo;
        this.proportions = proportions;
        this.postTips = postTips;
        this.securedTips = securedTips;
        this.agreement = agreement;
        this.agreementTitle = agreementTitle;
        this.freePost = freePost;
        this.creditPost = creditPost;
        this.creditTop = creditTop;
        this.creditRefresh = creditRefresh;
        this.refreshPrice = refreshPrice;
        this.reflashPay = reflashPay;
        this.counts = counts;
        this.webUrl = webUrl;
    }
}
