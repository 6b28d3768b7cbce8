/*
 * Immutable rank tier with a numeric rank, title, double price, a day count with its display text,
 * two SqBag values bind and up, and needCard, forever and current flags. equals compares all ten
 * fields, price through Double.compare, and hashCode mixes the same ten, including each SqBag's
 * own hashCode.
 */
package app.model;

import androidx.emoji2.text.w_2;
import kotlin.jvm.internal.Intrinsics;

public final class Rank {
    public final int rank;
    public final String title;
    public final double price;
    public final int day;
    public final String dayText;
    public final SqBag bind;
    public final SqBag up;
    public final boolean needCard;
    public final boolean forever;
    public final boolean current;

    /**
     * No null checks here, yet hashCode calls bind.hashCode() and up.hashCode() directly, so both
     * must be non-null before hashing.
     */
    public Rank(int rank, String title, double price, int day, String dayText, SqBag bind, SqBag up, boolean needCard, boolean forever, boolean current) {
        this.rank = rank;
        this.title = title;
        this.price = price;
        this.day = day;
        this.dayText = dayText;
        this.bind = bind;
        this.up = up;
        this.needCard = needCard;
        this.forever = forever;
        this.current = current;
    }

    @Override
    public final int hashCode() {
        // Hashes rank, title, price, day and dayText first, then adds bind's hash and multiplies
        // by 31, adds up's hash and multiplies by 31 again, folds in needCard and forever, and
        // finally adds current's hash.
        return Boolean.hashCode(this.current) + w_2.d(w_2.d((this.up.hashCode() + ((this.bind.hashCode() + w_2.c(w_2.b(this.day, UiHelper.hashDouble(this.price, w_2.c(Integer.hashCode(this.rank) * 31, 31, this.title), 31), 31), 31, this.dayText)) * 31)) * 31, 31, this.needCard), 31, this.forever);
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof Rank)) {
            return false;
        }
        Rank rank = (Rank) other;
        // Using Double.compare means a price of 0.0 and one of -0.0 make ranks unequal, while two
        // NaN prices count as equal.
        return this.rank == rank.rank && Intrinsics.areEqual(this.title, rank.title) && Double.compare(this.price, rank.price) == 0 && this.day == rank.day && Intrinsics.areEqual(this.dayText, rank.dayText) && Intrinsics.areEqual(this.bind, rank.bind) && Intrinsics.areEqual(this.up, rank.up) && this.needCard == rank.needCard && this.forever == rank.forever && this.current == rank.current;
    }

    /**
     * Output starts with "SqRank(" and prints bind and up through their own toString.
     */
    public final String toString() {
        StringBuilder sb = new StringBuilder("SqRank(rank=");
        sb.append(this.rank);
        sb.append(", title=");
        sb.append(this.title);
        sb.append(", price=");
        sb.append(this.price);
        sb.append(", day=");
        sb.append(this.day);
        sb.append(", dayText=");
        sb.append(this.dayText);
        sb.append(", bind=");
        sb.append(this.bind);
        sb.append(", up=");
        sb.append(this.up);
        sb.append(", needCard=");
        sb.append(this.needCard);
        sb.append(", forever=");
        sb.append(this.forever);
        sb.append(", current=");
        return w_2.n(sb, this.current, ")");
    }
}
