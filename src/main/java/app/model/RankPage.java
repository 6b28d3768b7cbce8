/*
 * Holds one ranking page: its type, view and orderby strings plus the list of RankItem entries,
 * with value equality, hashing and text over all four.
 */
package app.model;

import androidx.emoji2.text.w_2;
import java.util.ArrayList;
import java.util.List;
import kotlin.jvm.internal.Intrinsics;

public final class RankPage {
    /**
     * Shared static ResponseParsers instance, created when the class loads.
     */
    public static final ResponseParsers Companion = new ResponseParsers();
    public final String type;
    public final String view;
    public final String orderby;
    public final List<RankItem> items;

    /**
     * The items list is kept as passed, not copied; the parameter is a raw ArrayList while the
     * field is typed List<RankItem>, so element types are not checked when it is stored.
     */
    public RankPage(String type, String view, String orderby, ArrayList items) {
        this.type = type;
        this.view = view;
        this.orderby = orderby;
        this.items = items;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof RankPage)) {
            return false;
        }
        RankPage other = (RankPage) obj;
        if (!Intrinsics.areEqual(this.type, other.type)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.view, other.view)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.orderby, other.orderby)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.items, other.items)) {
            return false;
        }
        return true;
    }

    public final int hashCode() {
        // type and items must be non-null because their hashCode is called directly; view and
        // orderby are passed to w_2.c with 31.
        return this.items.hashCode() + w_2.c(w_2.c(this.type.hashCode() * 31, 31, this.view), 31, this.orderby);
    }

    public final String toString() {
        StringBuilder sb = new StringBuilder("RankPage(type=");
        sb.append(this.type);
        sb.append(", view=");
        sb.append(this.view);
        sb.append(", orderby=");
        sb.append(this.orderby);
        sb.append(", items=");
        return UiHelper.appendListAndString(sb, this.items, ")");
    }
}
