/*
 * Holds the configuration for one page: a title and registration texts, a colour string, stat and
 * nav lists, the two flags loginView and needTel, tab and ordering choices, a map of named choice
 * lists, quota and personal counts, and two web addresses. Every value is set once by the
 * constructor. getOptionList is the only lookup, and it turns a missing entry in options into an
 * empty list. Equality compares all fifteen instance fields, while hashing folds them in two
 * stages, head first and then the rest.
 */
package app.model;

import java.util.List;
import java.util.Map;

public final class JyMeta {

    public final String title;
    public final String regTitle;
    public final String regDesc;
    public final String color;
    /**
     * Typed as a raw list; the constructor accepts List<Object> here and for nav, so element types
     * are not enforced.
     */
    public final List stat;
    public final boolean loginView;
    public final boolean needTel;
    public final List nav;
    public final List<ChoiceItem> tabs;
    public final List<ChoiceItem> orders;
    public final Map<String, List<ChoiceItem>> options;
    public final JyQuota quota;
    public final JyCounts mine;
    public final String webUrl;
    public final String vipUrl;
    public static final MenuParser PARSER = new MenuParser();

    /**
     * Each of the thirteen reference parameters is checked in declaration order, and the first
     * null one throws before any field is set. The lists and the map are stored as passed, not
     * copied.
     */
    public JyMeta(final String title, final String regTitle, final String regDesc, final String color, final List<Object> stat, final boolean loginView, final boolean needTel, final List<Object> nav, final List<ChoiceItem> tabs, final List<ChoiceItem> orders, final Map<String, List<ChoiceItem>> options, final JyQuota quota, final JyCounts mine, final String webUrl, final String vipUrl) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(title, "title");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(regTitle, "regTitle");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(regDesc, "regDesc");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(color, "color");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(stat, "stat");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(nav, "nav");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(tabs, "tabs");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(orders, "orders");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(options, "options");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(quota, "quota");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(mine, "mine");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(webUrl, "webUrl");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(vipUrl, "vipUrl");
        this.title = title;
        this.regTitle = regTitle;
        this.regDesc = regDesc;
        this.color = color;
        this.stat = stat;
        this.loginView = loginView;
        this.needTel = needTel;
        this.nav = nav;
        this.tabs = tabs;
        this.orders = orders;
        this.options = options;
        this.quota = quota;
        this.mine = mine;
        this.webUrl = webUrl;
        this.vipUrl = vipUrl;
    }

    /**
     * Returns the list stored under key. An absent key and a key mapped to null both give
     * kotlin.collections.EmptyList.INSTANCE, so callers cannot tell the two apart.
     */
    public final List<ChoiceItem> getOptionList(final String key) {

        // A stored list comes back as the very instance held in options, so changes a caller makes
        // to it reach this object. The empty fallback is Kotlin's shared read-only empty list.
        final List list = (List) this.options.get(key);
        return list == null ? kotlin.collections.EmptyList.INSTANCE : list;
    }

    @Override
    public final boolean equals(final Object obj) {

        if (this == obj) {
            return true;
        }
        if (!(obj instanceof JyMeta)) {
            return false;
        }

        final JyMeta jyMeta = (JyMeta) obj;

        // Fields are compared in declaration order, and the first mismatch returns false. The
        // lists and the map use their own equals, so their contents decide the result.
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.title, jyMeta.title)) {
            return false;
        }
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.regTitle, jyMeta.regTitle)) {
            return false;
        }
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.regDesc, jyMeta.regDesc)) {
            return false;
        }
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.color, jyMeta.color)) {
            return false;
        }
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.stat, jyMeta.stat)) {
            return false;
        }
        if (this.loginView != jyMeta.loginView) {
            return false;
        }
        if (this.needTel != jyMeta.needTel) {
            return false;
        }
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.nav, jyMeta.nav)) {
            return false;
        }
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.tabs, jyMeta.tabs)) {
            return false;
        }
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.orders, jyMeta.orders)) {
            return false;
        }
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.options, jyMeta.options)) {
            return false;
        }
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.quota, jyMeta.quota)) {
            return false;
        }
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.mine, jyMeta.mine)) {
            return false;
        }
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.webUrl, jyMeta.webUrl)) {
            return false;
        }
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.vipUrl, jyMeta.vipUrl)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {

        // The first stage folds title, regTitle, regDesc, color, stat, loginView and needTel in
        // that order, with the multiplier 31 at each step.
        final int head = androidx.emoji2.text.w_2.d(androidx.emoji2.text.w_2.d(
            androidx.emoji2.text.w_2.f(this.stat, androidx.emoji2.text.w_2.c(androidx.emoji2.text.w_2.c(androidx.emoji2.text.w_2.c(
            this.title.hashCode() * 31, 31, this.regTitle), 31, this.regDesc), 31, this.color), 31), 31, this.loginView), 31, this.needTel);
        // The second stage continues from head with nav, tabs and orders, then adds options, quota
        // and mine, multiplying the running value by 31 after each.
        final int hashCode = (this.mine.hashCode() + ((this.quota.hashCode() + ((this.options.hashCode() + androidx.emoji2.text.w_2.f(this.orders, androidx.emoji2.text.w_2.f(this.tabs, androidx.emoji2.text.w_2.f(this.nav, head, 31), 31), 31)) * 31)) * 31)) * 31;
        // webUrl is folded in with 31, and the vipUrl hash is added last without further scaling.
        return this.vipUrl.hashCode() + androidx.emoji2.text.w_2.c(hashCode, 31, this.webUrl);
    }

    @Override
    public final String toString() {

        // Lists all fifteen instance fields in declaration order; the lists and the map print
        // through their own toString.
        final StringBuilder sb = new StringBuilder("JyMeta(title=");
        sb.append(this.title);
        sb.append(", regTitle=");
        sb.append(this.regTitle);
        sb.append(", regDesc=");
        sb.append(this.regDesc);
        sb.append(", color=");
        sb.append(this.color);
        sb.append(", stat=");
        sb.append(this.stat);
        sb.append(", loginView=");
        sb.append(this.loginView);
        sb.append(", needTel=");
        sb.append(this.needTel);
        sb.append(", nav=");
        sb.append(this.nav);
        sb.append(", tabs=");
        sb.append(this.tabs);
        sb.append(", orders=");
        sb.append(this.orders);
        sb.append(", options=");
        sb.append(this.options);
        sb.append(", quota=");
        sb.append(this.quota);
        sb.append(", mine=");
        sb.append(this.mine);
        sb.append(", webUrl=");
        sb.append(this.webUrl);
        sb.append(", vipUrl=");
        return androidx.emoji2.text.w_2.m(sb, this.vipUrl, ")");
    }
}
