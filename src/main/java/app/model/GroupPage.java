/*
 * Immutable page of two lists, groups and hotThreads, plus a tip string. Equality and hashing
 * cover all three fields, with list equality element by element.
 */
package app.model;

import androidx.emoji2.text.w_2;
import java.util.ArrayList;
import java.util.List;
import org.jetbrains.annotations.NotNull;
import kotlin.jvm.internal.Intrinsics;

public final class GroupPage {
    /**
     * A single shared MenuParser created when this class loads and reachable as GroupPage.EMPTY.
     */
    public static final MenuParser EMPTY = new MenuParser();

    @NotNull public final List groups;
    @NotNull public final List hotThreads;
    @NotNull public final String tip;

    /**
     * The lists passed in are stored as the same references, not copies. Later changes a caller
     * makes to them show through equals, hashCode and toString.
     */
    public GroupPage(@NotNull ArrayList groups, @NotNull ArrayList hotThreads, @NotNull String tip) {
        this.groups = groups;
        this.hotThreads = hotThreads;
        this.tip = tip;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof GroupPage)) {
            return false;
        }
        GroupPage hdPage = (GroupPage) obj;
        // List comparison through Intrinsics.areEqual uses List.equals, so two pages match when
        // the lists hold equal elements in the same order.
        return Intrinsics.areEqual(this.groups, hdPage.groups) && Intrinsics.areEqual(this.hotThreads, hdPage.hotThreads) && Intrinsics.areEqual(this.tip, hdPage.tip);
    }

    @Override
    public final int hashCode() {
        // tip's hash is added last; groups.hashCode() * 31 seeds the chain, and hotThreads enters
        // through w_2.f.
        return this.tip.hashCode() + w_2.f(this.hotThreads, this.groups.hashCode() * 31, 31);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("GroupPage(groups=");
        sb.append(this.groups);
        sb.append(", hotThreads=");
        sb.append(this.hotThreads);
        sb.append(", tip=");
        return w_2.m(sb, this.tip, ")");
    }
}
