/*
 * Holds one loaded page of a listing: name, colour, credit and price-unit strings, tab and item
 * lists, paging numbers (page, total, hasMore), a type id, a keyword, a web URL and a QgTip for
 * the empty state. All instances share one static MenuParser created when the class loads. equals
 * and hashCode cover every instance field, so two pages are equal only when their lists hold equal
 * elements in the same order.
 */
package app.model;

import androidx.emoji2.text.w_2;
import java.util.ArrayList;
import java.util.List;
import kotlin.jvm.internal.Intrinsics;

public final class JfPage {
    /**
     * Static, so it is created once at class initialisation and shared by every page rather than
     * stored per instance; it takes no part in equals, hashCode or toString.
     */
    public static final MenuParser DEFAULT = new MenuParser();
    public final String color;
    public final String credit;
    public final QgTip empty;
    public final boolean hasMore;
    public final String keyword;
    public final String name;
    public final int page;
    public final String priceUnit;
    public final List items;
    public final List tabs;
    public final int total;
    public final int typeId;
    public final String webUrl;

    /**
     * The tab and item ArrayLists are kept as the given references, not copied, so later changes
     * by the caller show up in this page, including in equals and hashCode results.
     */
    public JfPage(String name, String color, String credit, String priceUnit, ArrayList tabs, ArrayList items, int page, int total, boolean hasMore, int typeId, String keyword, String webUrl, QgTip empty) {
        this.name = name;
        this.color = color;
        this.credit = credit;
        this.priceUnit = priceUnit;
        this.tabs = tabs;
        this.items = items;
        this.page = page;
        this.total = total;
        this.hasMore = hasMore;
        this.typeId = typeId;
        this.keyword = keyword;
        this.webUrl = webUrl;
        this.empty = empty;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof JfPage)) {
            return false;
        }
        JfPage jfPage = (JfPage) obj;
        if (!Intrinsics.areEqual(this.name, jfPage.name) || !Intrinsics.areEqual(this.color, jfPage.color) || !Intrinsics.areEqual(this.credit, jfPage.credit) || !Intrinsics.areEqual(this.priceUnit, jfPage.priceUnit) || !Intrinsics.areEqual(this.tabs, jfPage.tabs) || !Intrinsics.areEqual(this.items, jfPage.items) || this.page != jfPage.page || this.total != jfPage.total || this.hasMore != jfPage.hasMore || this.typeId != jfPage.typeId || !Intrinsics.areEqual(this.keyword, jfPage.keyword) || !Intrinsics.areEqual(this.webUrl, jfPage.webUrl) || !Intrinsics.areEqual(this.empty, jfPage.empty)) {
            return false;
        }
        return true;
    }

    /**
     * name and empty are dereferenced directly, so both must be non-null before the page is
     * hashed.
     */
    public final int hashCode() {
        return this.empty.hashCode() + w_2.c(w_2.c(w_2.b(this.typeId, w_2.d(w_2.b(this.total, w_2.b(this.page, w_2.f(this.items, w_2.f(this.tabs, w_2.c(w_2.c(w_2.c(this.name.hashCode() * 31, 31, this.color), 31, this.credit), 31, this.priceUnit), 31), 31), 31), 31), 31, this.hasMore), 31), 31, this.keyword), 31, this.webUrl);
    }

    public final String toString() {
        StringBuilder sb = new StringBuilder("JfPage(name=");
        sb.append(this.name);
        sb.append(", color=");
        sb.append(this.color);
        sb.append(", credit=");
        sb.append(this.credit);
        sb.append(", priceUnit=");
        sb.append(this.priceUnit);
        sb.append(", tabs=");
        sb.append(this.tabs);
        sb.append(", items=");
        sb.append(this.items);
        sb.append(", page=");
        sb.append(this.page);
        sb.append(", total=");
        sb.append(this.total);
        sb.append(", hasMore=");
        sb.append(this.hasMore);
        // The printed labels are "typeid" and "kw", not the field names typeId and keyword, so
        // search logs for those spellings.
        sb.append(", typeid=");
        sb.append(this.typeId);
        sb.append(", kw=");
        sb.append(this.keyword);
        sb.append(", webUrl=");
        sb.append(this.webUrl);
        sb.append(", empty=");
        sb.append(this.empty);
        sb.append(")");
        return sb.toString();
    }
}
