/*
 * Immutable reward block: an on flag, tips and button strings, a count, a list of avatar strings
 * and a URL. All six fields take part in equals, hashCode and toString.
 */
package app.model;

import androidx.emoji2.text.w_2;
import java.util.ArrayList;
import java.util.List;
import org.jetbrains.annotations.NotNull;
import kotlin.jvm.internal.Intrinsics;

public final class ToutiaoReward {
    public final boolean on;
    @NotNull public final String tips;
    @NotNull public final String button;
    public final int count;
    /**
     * Declared List<String>, but the constructor takes a raw ArrayList, so element types are not
     * checked when it is stored.
     */
    @NotNull public final List<String> avatars;
    @NotNull public final String url;

    /**
     * Nothing is null-checked; the avatars list is kept as the same reference, so a caller's later
     * edits change this object's equality and hash.
     */
    public ToutiaoReward(boolean on, @NotNull String tips, @NotNull String button, int count, @NotNull ArrayList avatars, @NotNull String url) {
        this.on = on;
        this.tips = tips;
        this.button = button;
        this.count = count;
        this.avatars = avatars;
        this.url = url;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ToutiaoReward)) {
            return false;
        }
        ToutiaoReward toutiaoReward = (ToutiaoReward) obj;
        // count is compared with == and avatars with List.equals, which needs the same avatars in
        // the same order.
        return this.on == toutiaoReward.on && Intrinsics.areEqual(this.tips, toutiaoReward.tips) && Intrinsics.areEqual(this.button, toutiaoReward.button) && this.count == toutiaoReward.count && Intrinsics.areEqual(this.avatars, toutiaoReward.avatars) && Intrinsics.areEqual(this.url, toutiaoReward.url);
    }

    @Override
    public final int hashCode() {
        // on seeds the hash as Boolean.hashCode(on) * 31; tips, button, count and avatars are
        // folded in that order, and url's hash is added last.
        return this.url.hashCode() + w_2.f(this.avatars, w_2.b(this.count, w_2.c(w_2.c(Boolean.hashCode(this.on) * 31, 31, this.tips), 31, this.button), 31), 31);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("ToutiaoReward(on=");
        sb.append(this.on);
        sb.append(", tips=");
        sb.append(this.tips);
        sb.append(", button=");
        sb.append(this.button);
        sb.append(", count=");
        sb.append(this.count);
        sb.append(", avatars=");
        sb.append(this.avatars);
        sb.append(", url=");
        return w_2.m(sb, this.url, ")");
    }
}
