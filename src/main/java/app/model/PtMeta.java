/*
 * Holds an immutable set of module settings: display texts, option lists, switches, int counters,
 * tip and status maps, and a map of page URLs. Every value comes in through the 33-argument
 * constructor, which rejects null for each reference parameter except follow. The no-argument
 * constructor fills in fixed defaults, and withMineTabs builds a copy with only the tabs replaced.
 * getMineUrl reads the "mine" entry of webUrl, and getValue and actionUrl both return that same
 * string. equals, hashCode and toString cover all 33 instance fields in constructor order.
 */
package app.model;

import kotlin.collections.EmptyList;
import kotlin.collections.MapsKt;
import java.util.List;
import java.util.Map;

import kotlin.jvm.internal.Intrinsics;

/**
 * 跑腿模块配置元数据。
 */
public final class PtMeta {

    /**
     * It is static, so every instance shares it, and it takes no part in equals, hashCode or
     * toString.
     */
    public static final ModelCompanion Companion = new ModelCompanion();

    /** 是否开放 */
    public final boolean open;
    /** 名称 */
    public final String name;
    /** 主题色 */
    public final String color;
    /** 导航条标题 */
    public final String navtitle;
    /** 说明 */
    public final String description;
    /** 模式列表 */
    public final List<PtMode> mods;
    /** 默认模式key */
    public final String defaultMod;
    /** 类型列表 */
    public final List<PtOption> types;
    /** 费用列表 */
    public final List<PtFare> fares;
    /**
     * This list and the next two option lists must be non-null for the constructor and are empty
     * in the default instance.
     */
    public final List<PtOption> fwTimes;
    public final List<PtOption> wnbsTypes;
    public final List<PtOption> gmTypes;
    /** 时间选项 */
    public final List<TimeNode> times;
    /** 默认时间 */
    public final String defaultTime;
    /**
     * qContent is true in the default instance, unlike most of the other switches there.
     */
    public final boolean qContent;
    /** 是否隐藏地图 */
    public final boolean hideMap;
    /**
     * Also true in the default instance.
     */
    public final boolean isPsTime;
    /** 协议 */
    public final Agreement agreement;
    /** 提示信息 */
    public final java.util.Map<String, String> tips;
    /** 可为空 */
    public final PtFollow follow;
    /** 配送员是否开放 */
    public final boolean riderOpen;
    /** 配送员配置 */
    public final PtGate rider;
    /**
     * isOneOrder, qsJdTime and isTimeFare are plain ints with no range check; the default instance
     * sets them to 0, 30 and 0.
     */
    public final int isOneOrder;
    public final int qsJdTime;
    public final int isTimeFare;
    /** 是否显示倒计时 */
    public final boolean showCountDown;
    /**
     * The default instance sets this to 0, and like the other int fields it is added straight into
     * hashCode.
     */
    public final int cgTimeRefund;

    /**
     * Returns color unchanged, which is the empty string in the default instance.
     */
    public String getThemeColor() { return color; }

    /** 默认实例所用的参数 */
    public PtMeta() {
        // Delegates to the full constructor with fixed defaults: empty strings, lists and maps for
        // most values, defaultMod "bs", qsJdTime 30, qContent and isPsTime true, follow null, and
        // new Agreement and PtGate objects. Because webUrl is empty here, getMineUrl on a default
        // instance returns "".
        this(false, "跑腿", "", "", "", EmptyList.INSTANCE, "bs", EmptyList.INSTANCE, EmptyList.INSTANCE, EmptyList.INSTANCE, EmptyList.INSTANCE, EmptyList.INSTANCE, EmptyList.INSTANCE, "", true, false, true, new Agreement(), MapsKt.emptyMap(), null, false, new PtGate(), 0, 30, 0, false, 0, 0, "", MapsKt.emptyMap(), EmptyList.INSTANCE, EmptyList.INSTANCE, MapsKt.emptyMap());
    }

    /**
     * Takes all 33 values in field order. Many neighbouring parameters share a type, so a swapped
     * argument here, in the no-argument constructor or in withMineTabs would still compile.
     */
    public PtMeta(boolean open, String name, String color, String navtitle, String description, List<PtMode> mods,
                  String defaultMod, List<PtOption> types, List<PtFare> fares, List<PtOption> fwTimes,
                  List<PtOption> wnbsTypes, List<PtOption> gmTypes, List<TimeNode> times,
                  String defaultTime, boolean qContent, boolean hideMap, boolean isPsTime,
                  Agreement agreement, Map<String, String> tips, PtFollow follow,
                  boolean riderOpen, PtGate rider, int isOneOrder, int qsJdTime, int isTimeFare,
                  boolean showCountDown, int cgTimeRefund, int refundType, String refundTips,
                  Map<String, String> status, List<PtOption> mineTabs, List<ChoiceItem> searchTypes,
                  Map<String, String> webUrl) {
        // Every reference argument except follow is checked before any field is set. A null
        // therefore stops construction, and hashCode can later call hashCode on these fields
        // without a null test.
        Intrinsics.checkNotNullParameter(name, "name");
        Intrinsics.checkNotNullParameter(color, "color");
        Intrinsics.checkNotNullParameter(navtitle, "navtitle");
        Intrinsics.checkNotNullParameter(description, "description");
        Intrinsics.checkNotNullParameter(mods, "mods");
        Intrinsics.checkNotNullParameter(defaultMod, "defaultMod");
        Intrinsics.checkNotNullParameter(types, "types");
        Intrinsics.checkNotNullParameter(fares, "fares");
        Intrinsics.checkNotNullParameter(fwTimes, "fwTimes");
        Intrinsics.checkNotNullParameter(wnbsTypes, "wnbsTypes");
        Intrinsics.checkNotNullParameter(gmTypes, "gmTypes");
        Intrinsics.checkNotNullParameter(times, "times");
        Intrinsics.checkNotNullParameter(defaultTime, "defaultTime");
        Intrinsics.checkNotNullParameter(agreement, "agreement");
        Intrinsics.checkNotNullParameter(tips, "tips");
        Intrinsics.checkNotNullParameter(rider, "rider");
        Intrinsics.checkNotNullParameter(refundTips, "refundTips");
        Intrinsics.checkNotNullParameter(status, "status");
        Intrinsics.checkNotNullParameter(mineTabs, "mineTabs");
        Intrinsics.checkNotNullParameter(searchTypes, "searchTypes");
        Intrinsics.checkNotNullParameter(webUrl, "webUrl");
        // Stores the references as given and copies no list or map. If a caller later changes a
        // collection it passed in, this object sees the change, and its hashCode changes with it.
        this.open = open;
        this.name = name;
        this.color = color;
        this.navtitle = navtitle;
        this.description = description;
        this.mods = mods;
        this.defaultMod = defaultMod;
        this.types = types;
        this.fares = fares;
        this.fwTimes = fwTimes;
        this.wnbsTypes = wnbsTypes;
        this.gmTypes = gmTypes;
        this.times = times;
        this.defaultTime = defaultTime;
        this.qContent = qContent;
        this.hideMap = hideMap;
        this.isPsTime = isPsTime;
        this.agreement = agreement;
        this.tips = tips;
        this.follow = follow;
        this.riderOpen = riderOpen;
        this.rider = rider;
        this.isOneOrder = isOneOrder;
        this.qsJdTime = qsJdTime;
        this.isTimeFare = isTimeFare;
        this.showCountDown = showCountDown;
        this.cgTimeRefund = cgTimeRefund;
        // These fields are declared below the constructor; Java still allows this because a final
        // field needs only one assignment on each constructor path.
        this.refundType = refundType;
        this.refundTips = refundTips;
        this.status = status;
        this.mineTabs = mineTabs;
        this.searchTypes = searchTypes;
        this.webUrl = webUrl;
    }

    /** 退款类型 */
    public final int refundType;

    /** 退款提示语 */
    public final String refundTips;

    /** 状态映射 */
    public final Map<String, String> status;

    /** 我的页Tab */
    public final List<PtOption> mineTabs;

    /** 搜索类型列表 */
    public final List<ChoiceItem> searchTypes;

    /** 页面URL映射 */
    public final Map<String, String> webUrl;

    /** The mine page url under the name the order screen's listeners read it by. */
    public final String getValue() {
        // Gives the same result as getMineUrl and actionUrl, including the empty string when there
        // is no mine entry.
        return getMineUrl();
    }

    /** Where an order action that failed can be finished on the site: the mine page. */
    public final String actionUrl() {
        return getMineUrl();
    }

    /** 获取我的页URL，缺省为空串 */
    public final String getMineUrl() {
        // A missing key and a key mapped to null both yield null at this point.
        String r = this.webUrl.get("mine");
        // Example: webUrl {mine=m} returns "m", while an empty map returns "", so callers never
        // receive null.
        return r == null ? "" : r;
    }

    @Override
    public String toString() {
        // Prints every field in constructor order. Nested objects print through their own
        // toString, and a null follow prints as null.
        return "PtMeta" + "(" +
                "open=" + this.open + ", " +
                "name=" + this.name + ", " +
                "color=" + this.color + ", " +
                "navtitle=" + this.navtitle + ", " +
                "description=" + this.description + ", " +
                "mods=" + this.mods + ", " +
                "defaultMod=" + this.defaultMod + ", " +
                "types=" + this.types + ", " +
                "fares=" + this.fares + ", " +
                "fwTimes=" + this.fwTimes + ", " +
                "wnbsTypes=" + this.wnbsTypes + ", " +
                "gmTypes=" + this.gmTypes + ", " +
                "times=" + this.times + ", " +
                "defaultTime=" + this.defaultTime + ", " +
                "qContent=" + this.qContent + ", " +
                "hideMap=" + this.hideMap + ", " +
                "isPsTime=" + this.isPsTime + ", " +
                "agreement=" + this.agreement + ", " +
                "tips=" + this.tips + ", " +
                "follow=" + this.follow + ", " +
                "riderOpen=" + this.riderOpen + ", " +
                "rider=" + this.rider + ", " +
                "isOneOrder=" + this.isOneOrder + ", " +
                "qsJdTime=" + this.qsJdTime + ", " +
                "isTimeFare=" + this.isTimeFare + ", " +
                "showCountDown=" + this.showCountDown + ", " +
                "cgTimeRefund=" + this.cgTimeRefund + ", " +
                "refundType=" + this.refundType + ", " +
                "refundTips=" + this.refundTips + ", " +
                "status=" + this.status + ", " +
                "mineTabs=" + this.mineTabs + ", " +
                "searchTypes=" + this.searchTypes + ", " +
                "webUrl=" + this.webUrl + ")";
    }

    @Override
    public int hashCode() {
        // Starts from Boolean.hashCode, which is 1231 for true and 1237 for false, then folds in
        // each field with multiplier 31 in constructor order. For a closed instance, the first two
        // steps give 1237 * 31 + name.hashCode(). Int overflow wraps silently.
        int r = Boolean.hashCode(this.open);
        r = r * 31 + this.name.hashCode();
        r = r * 31 + this.color.hashCode();
        r = r * 31 + this.navtitle.hashCode();
        r = r * 31 + this.description.hashCode();
        r = r * 31 + this.mods.hashCode();
        r = r * 31 + this.defaultMod.hashCode();
        r = r * 31 + this.types.hashCode();
        r = r * 31 + this.fares.hashCode();
        r = r * 31 + this.fwTimes.hashCode();
        r = r * 31 + this.wnbsTypes.hashCode();
        r = r * 31 + this.gmTypes.hashCode();
        r = r * 31 + this.times.hashCode();
        r = r * 31 + this.defaultTime.hashCode();
        r = r * 31 + Boolean.hashCode(this.qContent);
        r = r * 31 + Boolean.hashCode(this.hideMap);
        r = r * 31 + Boolean.hashCode(this.isPsTime);
        r = r * 31 + this.agreement.hashCode();
        r = r * 31 + this.tips.hashCode();
        // follow is the only field that may be null, so it is the only one that maps null to 0.
        r = r * 31 + (this.follow == null ? 0 : this.follow.hashCode());
        r = r * 31 + Boolean.hashCode(this.riderOpen);
        r = r * 31 + this.rider.hashCode();
        // Int fields are added as their own value, the same as Integer.hashCode.
        r = r * 31 + this.isOneOrder;
        r = r * 31 + this.qsJdTime;
        r = r * 31 + this.isTimeFare;
        r = r * 31 + Boolean.hashCode(this.showCountDown);
        r = r * 31 + this.cgTimeRefund;
        r = r * 31 + this.refundType;
        r = r * 31 + this.refundTips.hashCode();
        r = r * 31 + this.status.hashCode();
        r = r * 31 + this.mineTabs.hashCode();
        r = r * 31 + this.searchTypes.hashCode();
        r = r * 31 + this.webUrl.hashCode();
        return r;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof PtMeta)) {
            return false;
        }
        PtMeta that = (PtMeta) other;
        // Compares the same 33 fields that hashCode uses, so equal instances always hash alike.
        // Lists and maps are compared by content through their own equals.
        return this.open == that.open
                && Intrinsics.areEqual(this.name, that.name)
                && Intrinsics.areEqual(this.color, that.color)
                && Intrinsics.areEqual(this.navtitle, that.navtitle)
                && Intrinsics.areEqual(this.description, that.description)
                && Intrinsics.areEqual(this.mods, that.mods)
                && Intrinsics.areEqual(this.defaultMod, that.defaultMod)
                && Intrinsics.areEqual(this.types, that.types)
                && Intrinsics.areEqual(this.fares, that.fares)
                && Intrinsics.areEqual(this.fwTimes, that.fwTimes)
                && Intrinsics.areEqual(this.wnbsTypes, that.wnbsTypes)
                && Intrinsics.areEqual(this.gmTypes, that.gmTypes)
                && Intrinsics.areEqual(this.times, that.times)
                && Intrinsics.areEqual(this.defaultTime, that.defaultTime)
                && this.qContent == that.qContent
                && this.hideMap == that.hideMap
                && this.isPsTime == that.isPsTime
                && Intrinsics.areEqual(this.agreement, that.agreement)
                && Intrinsics.areEqual(this.tips, that.tips)
                && Intrinsics.areEqual(this.follow, that.follow)
                && this.riderOpen == that.riderOpen
                && Intrinsics.areEqual(this.rider, that.rider)
                && this.isOneOrder == that.isOneOrder
                && this.qsJdTime == that.qsJdTime
                && this.isTimeFare == that.isTimeFare
                && this.showCountDown == that.showCountDown
                && this.cgTimeRefund == that.cgTimeRefund
                && this.refundType == that.refundType
                && Intrinsics.areEqual(this.refundTips, that.refundTips)
                && Intrinsics.areEqual(this.status, that.status)
                && Intrinsics.areEqual(this.mineTabs, that.mineTabs)
                && Intrinsics.areEqual(this.searchTypes, that.searchTypes)
                && Intrinsics.areEqual(this.webUrl, that.webUrl);
    }

    /** 复制 source，仅替换 mineTabs */
    public static PtMeta withMineTabs(PtMeta source, List<PtOption> newTabs) {
        // Passes every field of source by reference and swaps in newTabs, so the result shares all
        // other collections and objects with source. A null newTabs is rejected by the
        // constructor.
        return new PtMeta(source.open, source.name, source.color, source.navtitle, source.description,
                source.mods, source.defaultMod, source.types, source.fares, source.fwTimes,
                source.wnbsTypes, source.gmTypes, source.times, source.defaultTime, source.qContent,
                source.hideMap, source.isPsTime, source.agreement, source.tips, source.follow,
                source.riderOpen, source.rider, source.isOneOrder, source.qsJdTime, source.isTimeFare,
                source.showCountDown, source.cgTimeRefund, source.refundType, source.refundTips,
                source.status, newTabs, source.searchTypes, source.webUrl);
    }
}
