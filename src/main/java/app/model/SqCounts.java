/*
 * Four squad counters kept as an immutable value: member, qh, add and apply. equals, hashCode and
 * toString cover the four fields in declaration order.
 */
package app.model;

import androidx.emoji2.text.w_2;

/**
 * 小队数量统计
 */
public final class SqCounts {
    public final int member;  // 成员数
    public final int qh;
    public final int add;
    public final int apply;

    /**
     * Each getter returns its field unchanged, so reading a getter or the public field gives the
     * same value.
     */
    public final int getMemberCount() { return member; }
    public final int getQhCount() { return qh; }
    public final int getAddCount() { return add; }
    public final int getApplyCount() { return apply; }

    public SqCounts(int member, int qh, int add, int apply) {
        this.member = member;
        this.qh = qh;
        this.add = add;
        this.apply = apply;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof SqCounts)) {
            return false;
        }
        SqCounts other = (SqCounts) o;
        // All four are plain int comparisons, so two SqCounts holding the same numbers are equal
        // however they were built.
        return member == other.member
                && qh == other.qh
                && add == other.add
                && apply == other.apply;
    }

    @Override
    public final int hashCode() {
        // member seeds the hash, qh and add are passed in order, and apply's hash is added last.
        int result = Integer.hashCode(member) * 31;
        result = w_2.b(qh, result, 31);
        result = w_2.b(add, result, 31);
        return Integer.hashCode(apply) + result;
    }

    @Override
    public final String toString() {
        return w_2.l(new StringBuilder("SqCounts(member=").append(member).append(", qh=").append(qh)
                .append(", add=").append(add).append(", apply="), apply, ")");
    }
}
