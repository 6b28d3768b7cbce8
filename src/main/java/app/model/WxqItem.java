/*
 * Immutable list entry: an id, title, logo, intro, type and subtype strings, a scope, a fee with
 * its display text, a view count, rec and top flags, a position, an int time with its text, and a
 * URL. The no-argument constructor builds a placeholder with zero numbers, false flags and empty
 * strings. Every String is null-checked at construction. Equality, hashing and toString all walk
 * the sixteen fields in the same order.
 */
package app.model;

import androidx.emoji2.text.w_2;
import kotlin.jvm.internal.Intrinsics;

public final /* data */ class WxqItem {

    public final int id;

    public final String title;

    public final String logo;

    public final String intro;

    public final String type;

    public final String subtype;

    public final int scope;

    /**
     * Held as a double beside its preformatted feeText. The two are independent, and nothing here
     * keeps them in step.
     */
    public final double fee;

    public final String feeText;

    public final int view;

    public final boolean rec;

    public final boolean top;

    public final String position;

    /**
     * A plain int; timeText carries its display form separately.
     */
    public final int time;

    public final String timeText;

    public final String url;

    public WxqItem() {
        // Empty strings are non-null, so the placeholder passes every constructor check. Example:
        // new WxqItem().equals(new WxqItem()) is true.
        this(0, "", "", "", "", "", 0, 0.0d, "", 0, false, false, "", 0, "", "");
    }

    public WxqItem(int id, String title, String logo, String intro, String type, String subtype, int scope, double fee, String feeText, int view, boolean rec, boolean top, String position, int time, String timeText, String url) {
        // A null String throws here, before any field is assigned.
        Intrinsics.checkNotNullParameter(title, "title");
        Intrinsics.checkNotNullParameter(logo, "logo");
        Intrinsics.checkNotNullParameter(intro, "intro");
        Intrinsics.checkNotNullParameter(type, "type");
        Intrinsics.checkNotNullParameter(subtype, "subtype");
        Intrinsics.checkNotNullParameter(feeText, "feeText");
        Intrinsics.checkNotNullParameter(position, "position");
        Intrinsics.checkNotNullParameter(timeText, "timeText");
        Intrinsics.checkNotNullParameter(url, "url");
        this.id = id;
        this.title = title;
        this.logo = logo;
        this.intro = intro;
        this.type = type;
        this.subtype = subtype;
        this.scope = scope;
        this.fee = fee;
        this.feeText = feeText;
        this.view = view;
        this.rec = rec;
        this.top = top;
        this.position = position;
        this.time = time;
        this.timeText = timeText;
        this.url = url;
    }

    @Override
    public final boolean equals(Object o) {
        // Returns false at the first mismatch. fee uses Double.compare, so NaN matches NaN and 0.0
        // differs from -0.0; every other field uses == or Intrinsics.areEqual.
        if (this == o) {
            return true;
        }
        if (!(o instanceof WxqItem)) {
            return false;
        }
        WxqItem other = (WxqItem) o;
        if (this.id != other.id) {
            return false;
        }
        if (!Intrinsics.areEqual(this.title, other.title)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.logo, other.logo)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.intro, other.intro)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.type, other.type)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.subtype, other.subtype)) {
            return false;
        }
        if (this.scope != other.scope) {
            return false;
        }
        if (Double.compare(this.fee, other.fee) != 0) {
            return false;
        }
        if (!Intrinsics.areEqual(this.feeText, other.feeText)) {
            return false;
        }
        if (this.view != other.view) {
            return false;
        }
        if (this.rec != other.rec) {
            return false;
        }
        if (this.top != other.top) {
            return false;
        }
        if (!Intrinsics.areEqual(this.position, other.position)) {
            return false;
        }
        if (this.time != other.time) {
            return false;
        }
        if (!Intrinsics.areEqual(this.timeText, other.timeText)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.url, other.url)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // id seeds the hash times 31. fee goes through UiHelper.hashDouble and the other fields
        // through helpers, each given the running result and 31, with url added last.
        int result = Integer.hashCode(this.id) * 31;
        int result2 = w_2.c(result, 31, this.title);
        int result3 = w_2.c(result2, 31, this.logo);
        int result4 = w_2.c(result3, 31, this.intro);
        int result5 = w_2.c(result4, 31, this.type);
        int result6 = w_2.c(result5, 31, this.subtype);
        int result7 = w_2.b(this.scope, result6, 31);
        int result8 = w_2.c(UiHelper.hashDouble(this.fee, result7, 31), 31, this.feeText);
        int result9 = w_2.b(this.view, result8, 31);
        int result10 = w_2.d(result9, 31, this.rec);
        int result11 = w_2.d(result10, 31, this.top);
        int result12 = w_2.c(result11, 31, this.position);
        int result13 = w_2.b(this.time, result12, 31);
        int result14 = w_2.c(result13, 31, this.timeText);
        return this.url.hashCode() + result14;
    }

    @Override
    public final String toString() {
        // Labels match the field names, so the output reads the same as the declarations.
        return w_2.m(new StringBuilder("WxqItem(id=").append(this.id).append(", title=").append(this.title)
                .append(", logo=").append(this.logo).append(", intro=").append(this.intro).append(", type=")
                .append(this.type).append(", subtype=").append(this.subtype).append(", scope=").append(this.scope)
                .append(", fee=").append(this.fee).append(", feeText=").append(this.feeText).append(", view=")
                .append(this.view).append(", rec=").append(this.rec).append(", top=").append(this.top)
                .append(", position=").append(this.position).append(", time=").append(this.time)
                .append(", timeText=").append(this.timeText).append(", url="), this.url, ")");
    }
}
