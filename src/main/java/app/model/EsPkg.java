/*
 * Immutable description of one purchasable package: its position index, a label, a cost, a day
 * count, a top value, two flags named cash and web, and a tip text. equals, hashCode and toString
 * all walk the same eight fields in declaration order, so equal packages always hash alike.
 */
package app.model;

public final class EsPkg {
    public final int index;
    public final String label;
    public final int cost;
    public final int days;
    public final int top;
    public final boolean cash;
    public final boolean web;
    public final String tip;
    /**
     * Arguments arrive in a different order from the fields: cash comes first, then index, cost,
     * days, top, web, label and tip. Swapping two int arguments still compiles, so positional
     * callers must match this order exactly.
     */
    public EsPkg(boolean cash, int index, int cost, int days, int top, boolean web, String label, String tip) {
        this.index = index;
        this.label = label;
        this.cost = cost;
        this.days = days;
        this.top = top;
        this.cash = cash;
        this.web = web;
        this.tip = tip;
    }

    @Override
    public final int hashCode() {
        int result = Integer.hashCode(index) * 31;
        result = androidx.emoji2.text.w_2.c(result, 31, label);
        result = androidx.emoji2.text.w_2.b(cost, result, 31);
        result = androidx.emoji2.text.w_2.b(days, result, 31);
        result = androidx.emoji2.text.w_2.b(top, result, 31);
        result = androidx.emoji2.text.w_2.d(result, 31, cash);
        result = androidx.emoji2.text.w_2.d(result, 31, web);
        // tip.hashCode() is called directly, so a null tip throws NullPointerException here even
        // though equals accepts a null tip through Intrinsics.areEqual.
        result = result + tip.hashCode();
        return result;
    }

    @Override
    public final boolean equals(java.lang.Object other) {
        if (this == other) return true;
        if (!(other instanceof EsPkg)) return false;
        EsPkg that = (EsPkg) other;
        if (this.index != that.index) return false;
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.label, that.label)) return false;
        if (this.cost != that.cost) return false;
        if (this.days != that.days) return false;
        if (this.top != that.top) return false;
        if (this.cash != that.cash) return false;
        if (this.web != that.web) return false;
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.tip, that.tip)) return false;
        return true;
    }

    @Override
    public final java.lang.String toString() {
        // The text form labels the index as i= rather than index=, so anything that matches or
        // parses this output must use that key.
        StringBuilder sb = new StringBuilder("EsPkg(i=");
        sb.append(index);
        sb.append(", label=");
        sb.append(label);
        sb.append(", cost=");
        sb.append(cost);
        sb.append(", days=");
        sb.append(days);
        sb.append(", top=");
        sb.append(top);
        sb.append(", cash=");
        sb.append(cash);
        sb.append(", web=");
        sb.append(web);
        sb.append(", tip=");
        sb.append(tip);
        sb.append(")");
        return sb.toString();
    }
}
