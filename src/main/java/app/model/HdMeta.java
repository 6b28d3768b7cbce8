/*
 * Carries a set of page settings as an immutable value: several strings, lists of HdLink and
 * HdOpt, three raw status lists, a string-to-Integer count map, refund and album flags, an int
 * overtime and a StoreUser. The full constructor rejects a null in any of its sixteen reference
 * parameters before assigning. The no-argument constructor fills every value with an empty or zero
 * default, so every reference field is non-null after either constructor. equals, hashCode and
 * toString each cover all twenty fields.
 */
package app.model;

import java.util.List;
import java.util.Map;
import kotlin.collections.MapsKt;
import kotlin.jvm.internal.Intrinsics;

public final class HdMeta {

    /**
     * Shared instance created at class load; the methods of this class do not use it.
     */
    public static final MenuParser Companion = new MenuParser();

    public final boolean open;
    public final String color;
    public final String navtitle;
    public final String description;
    public final String webUrl;
    public final List<HdLink> banner;
    public final List<HdLink> quick;
    public final List<HdOpt> types;
    /**
     * status, orderStatus and codeStatus are raw lists, so their element type is not checked here;
     * equals compares them with List.equals.
     */
    public final List status;
    public final List orderStatus;
    public final List codeStatus;
    public final List<HdOpt> tabs;
    public final List<HdOpt> sorts;
    /**
     * equals compares the maps entry by entry, so two maps holding the same keys and values are
     * equal whatever their iteration order.
     */
    public final Map<String, Integer> counts;
    public final List<HdOpt> fz;
    public final String agreement;
    public final boolean allowRefund;
    public final boolean isAlbum;
    /**
     * A plain int with no range check; the no-argument constructor sets it to 0.
     */
    public final int overtime;
    public final StoreUser user;

    /**
     * Any null among the sixteen object parameters makes checkNotNullParameter throw, naming that
     * parameter. The booleans and overtime are primitives and need no check.
     */
    public HdMeta(boolean open, String color, String navtitle, String description, String webUrl,
            List banner, List quick, List types, List status, List orderStatus, List codeStatus,
            List tabs, List sorts, Map counts, List fz, String agreement, boolean allowRefund, boolean isAlbum,
            int overtime, StoreUser user) {
        Intrinsics.checkNotNullParameter(color, "color");
        Intrinsics.checkNotNullParameter(navtitle, "navtitle");
        Intrinsics.checkNotNullParameter(description, "description");
        Intrinsics.checkNotNullParameter(webUrl, "webUrl");
        Intrinsics.checkNotNullParameter(banner, "banner");
        Intrinsics.checkNotNullParameter(quick, "quick");
        Intrinsics.checkNotNullParameter(types, "types");
        Intrinsics.checkNotNullParameter(status, "status");
        Intrinsics.checkNotNullParameter(orderStatus, "orderStatus");
        Intrinsics.checkNotNullParameter(codeStatus, "codeStatus");
        Intrinsics.checkNotNullParameter(tabs, "tabs");
        Intrinsics.checkNotNullParameter(sorts, "sorts");
        Intrinsics.checkNotNullParameter(counts, "counts");
        Intrinsics.checkNotNullParameter(fz, "fz");
        Intrinsics.checkNotNullParameter(agreement, "agreement");
        Intrinsics.checkNotNullParameter(user, "user");
        // Lists and the map are stored as passed, not copied, so a caller that keeps and mutates
        // them changes this object's equality and hash.
        this.open = open;
        this.color = color;
        this.navtitle = navtitle;
        this.description = description;
        this.webUrl = webUrl;
        this.banner = banner;
        this.quick = quick;
        this.types = types;
        this.status = status;
        this.orderStatus = orderStatus;
        this.codeStatus = codeStatus;
        this.tabs = tabs;
        this.sorts = sorts;
        this.counts = counts;
        this.fz = fz;
        this.agreement = agreement;
        this.allowRefund = allowRefund;
        this.isAlbum = isAlbum;
        this.overtime = overtime;
        this.user = user;
    }

    /** The per-tab counts under the name ActivityListFragment reads. */
    public final Map<String, Integer> getTabCounts() {
        return this.counts;
    }

    /**
     * Default instance: open is true, allowRefund and isAlbum are false and overtime is 0. Every
     * string is empty, every list is the shared Kotlin EmptyList, counts is an empty map and user
     * is a fresh StoreUser. Code reading a default HdMeta therefore sees empties instead of nulls.
     */
    public HdMeta() {
        this(true, "", "", "", "", kotlin.collections.EmptyList.INSTANCE, kotlin.collections.EmptyList.INSTANCE, kotlin.collections.EmptyList.INSTANCE,
                kotlin.collections.EmptyList.INSTANCE, kotlin.collections.EmptyList.INSTANCE, kotlin.collections.EmptyList.INSTANCE, kotlin.collections.EmptyList.INSTANCE,
                kotlin.collections.EmptyList.INSTANCE, MapsKt.emptyMap(), kotlin.collections.EmptyList.INSTANCE, "", false, false, 0, new StoreUser());
    }

    @Override
    public String toString() {
        return "HdMeta(open=" + this.open + ", color=" + this.color + ", navtitle=" + this.navtitle + ", description=" + this.description + ", webUrl=" + this.webUrl + ", banner=" + this.banner + ", quick=" + this.quick + ", types=" + this.types + ", status=" + this.status + ", orderStatus=" + this.orderStatus + ", codeStatus=" + this.codeStatus + ", tabs=" + this.tabs + ", sorts=" + this.sorts + ", counts=" + this.counts + ", fz=" + this.fz + ", agreement=" + this.agreement + ", allowRefund=" + this.allowRefund + ", isAlbum=" + this.isAlbum + ", overtime=" + this.overtime + ", user=" + this.user + ")";
    }

    @Override
    public int hashCode() {
        // All twenty fields feed the hash in declaration order, starting from open's Boolean hash
        // times 31. counts is added through its own hashCode and the sum is multiplied by 31
        // before fz is folded in. user's hashCode is added last, which relies on the constructors
        // keeping user non-null.
        return this.user.hashCode() + androidx.emoji2.text.w_2.b(this.overtime, androidx.emoji2.text.w_2.d(androidx.emoji2.text.w_2.d(androidx.emoji2.text.w_2.c(androidx.emoji2.text.w_2.f(this.fz, (this.counts.hashCode() + androidx.emoji2.text.w_2.f(this.sorts, androidx.emoji2.text.w_2.f(this.tabs, androidx.emoji2.text.w_2.f(this.codeStatus, androidx.emoji2.text.w_2.f(this.orderStatus, androidx.emoji2.text.w_2.f(this.status, androidx.emoji2.text.w_2.f(this.types, androidx.emoji2.text.w_2.f(this.quick, androidx.emoji2.text.w_2.f(this.banner, androidx.emoji2.text.w_2.c(androidx.emoji2.text.w_2.c(androidx.emoji2.text.w_2.c(androidx.emoji2.text.w_2.c(Boolean.hashCode(this.open) * 31, 31, this.color), 31, this.navtitle), 31, this.description), 31, this.webUrl), 31), 31), 31), 31), 31), 31), 31), 31)) * 31, 31), 31, this.agreement), 31, this.allowRefund), 31, this.isAlbum), 31);
    }

    @Override
    public boolean equals(Object obj) {
        // Fields are checked in declaration order and the method stops at the first difference.
        // Intrinsics.areEqual treats two nulls as equal, although the constructors let no null in.
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof HdMeta)) {
            return false;
        }
        HdMeta other = (HdMeta) obj;
        if (this.open != other.open) {
            return false;
        }
        if (!Intrinsics.areEqual(this.color, other.color)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.navtitle, other.navtitle)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.description, other.description)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.webUrl, other.webUrl)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.banner, other.banner)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.quick, other.quick)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.types, other.types)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.status, other.status)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.orderStatus, other.orderStatus)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.codeStatus, other.codeStatus)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.tabs, other.tabs)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.sorts, other.sorts)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.counts, other.counts)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.fz, other.fz)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.agreement, other.agreement)) {
            return false;
        }
        if (this.allowRefund != other.allowRefund) {
            return false;
        }
        if (this.isAlbum != other.isAlbum) {
            return false;
        }
        if (this.overtime != other.overtime) {
            return false;
        }
        if (!Intrinsics.areEqual(this.user, other.user)) {
            return false;
        }
        return true;
    }
}
