/*
 * Immutable reward settings: an on flag, a title, a unit, a list of presets, per-use and per-day
 * limits, an allowReason flag and a balance. withBalance derives a copy with a new balance and
 * carries every other field over unchanged, including the presets list object itself.
 */
package app.model;

import androidx.emoji2.text.w_2;
import java.util.List;
import kotlin.jvm.internal.Intrinsics;

public final /* data */ class Reward {

    public static final int DEFAULT_ID;
    public final boolean on;
    public final String title;
    public final String unit;
    /**
     * Raw List, so element types are not checked; equals and hashCode rely on the list's own
     * equals and hashCode.
     */
    public final List presets;
    public final int maxEach;
    public final int maxDay;
    public final boolean allowReason;
    public final int balance;

    public Reward(boolean on, String title, String unit, List presets, int maxEach, int maxDay, boolean allowReason, int balance) {
        Intrinsics.checkNotNullParameter(title, "title");
        Intrinsics.checkNotNullParameter(unit, "unit");
        Intrinsics.checkNotNullParameter(presets, "presets");
        this.on = on;
        this.title = title;
        this.unit = unit;
        this.presets = presets;
        this.maxEach = maxEach;
        this.maxDay = maxDay;
        this.allowReason = allowReason;
        this.balance = balance;
    }

    /** 复制一份，只替换余额。 */
    public static Reward withBalance(Reward reward, int balance) {
        // The source and the copy end up sharing one presets list object. The title, unit and
        // presets checks repeat the ones the constructor makes.
        String str = reward.title;
        Intrinsics.checkNotNullParameter(str, "title");
        String str2 = reward.unit;
        Intrinsics.checkNotNullParameter(str2, "unit");
        List presets = reward.presets;
        Intrinsics.checkNotNullParameter(presets, "presets");
        return new Reward(reward.on, str, str2, presets, reward.maxEach, reward.maxDay, reward.allowReason, balance);
    }

    @Override
    public final boolean equals(Object o) {
        // Compares all eight fields, balance included. So a withBalance copy with a different
        // balance is always rejected by equals.
        if (this == o) return true;
        if (!(o instanceof Reward)) return false;
        Reward other = (Reward) o;
        if (this.on != other.on) return false;
        if (!Intrinsics.areEqual(this.title, other.title)) return false;
        if (!Intrinsics.areEqual(this.unit, other.unit)) return false;
        if (!Intrinsics.areEqual(this.presets, other.presets)) return false;
        if (this.maxEach != other.maxEach) return false;
        if (this.maxDay != other.maxDay) return false;
        if (this.allowReason != other.allowReason) return false;
        if (this.balance != other.balance) return false;
        return true;
    }

    @Override
    public final int hashCode() {
        // on seeds the hash. Title, unit, presets, the two limits and allowReason are each handed
        // to a helper with the running result and 31, and balance is added last.
        int result = Boolean.hashCode(this.on);
        int result2 = w_2.c(result * 31, 31, this.title);
        int result3 = w_2.c(result2, 31, this.unit);
        int result4 = w_2.f(this.presets, result3, 31);
        int result5 = w_2.b(this.maxEach, result4, 31);
        int result6 = w_2.b(this.maxDay, result5, 31);
        int result7 = w_2.d(result6, 31, this.allowReason);
        return Integer.hashCode(this.balance) + result7;
    }

    @Override
    public final String toString() {
        return w_2.l(new StringBuilder("Reward(on=").append(this.on).append(", title=").append(this.title)
                .append(", unit=").append(this.unit).append(", presets=").append(this.presets)
                .append(", maxEach=").append(this.maxEach).append(", maxDay=").append(this.maxDay)
                .append(", allowReason=").append(this.allowReason).append(", balance="), this.balance, ")");
    }

    static {
        // Runs once at class initialisation and sets DEFAULT_ID to 0.
        DEFAULT_ID = 0;
        List presets = kotlin.collections.EmptyList.INSTANCE;
        new Reward(false, "积分", "", presets, 0, 0, false, 0);
    }
}
