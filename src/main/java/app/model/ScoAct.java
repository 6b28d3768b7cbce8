/*
 * Holds four strings (act, label, url and tips) as an unchanging value, with field-by-field
 * equals, a hashCode built in the same order, and a ScoAct(act=..., label=..., url=..., tips=...)
 * string form.
 */
package app.model;

import kotlin.jvm.internal.Intrinsics;

public final class ScoAct {
    public final String act;
    public final String label;
    public final String url;
    public final String tips;

    /**
     * Stores the arguments as given, with no null checks, so any of the four fields may be null.
     */
    public ScoAct(String act, String label, String url, String tips) {
        this.act = act;
        this.label = label;
        this.url = url;
        this.tips = tips;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof ScoAct)) {
            return false;
        }
        ScoAct other = (ScoAct) o;
        String act1 = this.act;
        String act2 = other.act;
        // Compares through the null-safe Intrinsics.areEqual, so two objects whose act is null on
        // both sides still match on that field.
        if (!Intrinsics.areEqual(act1, act2)) {
            return false;
        }
        String label1 = this.label;
        String label2 = other.label;
        if (!Intrinsics.areEqual(label1, label2)) {
            return false;
        }
        String url1 = this.url;
        String url2 = other.url;
        if (!Intrinsics.areEqual(url1, url2)) {
            return false;
        }
        String tips1 = this.tips;
        String tips2 = other.tips;
        if (!Intrinsics.areEqual(tips1, tips2)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Calls act.hashCode() and tips.hashCode() directly, so hashing requires those two fields
        // to be non-null, while label and url go through helper calls.
        int hash1 = this.act.hashCode();
        int hash2 = hash1 * 31;
        int hash3 = androidx.emoji2.text.w_2.c(hash2, 31, this.label);
        int hash4 = androidx.emoji2.text.w_2.c(hash3, 31, this.url);
        int hash5 = this.tips.hashCode();
        return hash4 + hash5;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("ScoAct(act=");
        sb.append(this.act);
        sb.append(", label=");
        sb.append(this.label);
        sb.append(", url=");
        sb.append(this.url);
        sb.append(", tips=");
        String string = androidx.emoji2.text.w_2.m(sb, this.tips, ")");
        return string;
    }
}
