/*
 * Immutable limit record: a kind, a word and a label, the counters num, used and left, and three
 * flags, unlimited, rz and card. The no-argument constructor delegates to the full one with empty
 * strings, zeros and false. The full constructor rejects null strings, so hashCode can call
 * kind.hashCode() directly. equals, hashCode and toString use all nine fields.
 */
package app.model;

import androidx.emoji2.text.w_2;
import kotlin.jvm.internal.Intrinsics;

public final class SqLimit {
    public final boolean card;
    public final String kind;
    public final String label;
    public final int left;
    public final int num;
    public final boolean rz;
    public final boolean unlimited;
    public final int used;
    public final String word;

    public SqLimit() {
        // Arguments follow the full constructor's order: kind "", num 0, word "", label "", used
        // 0, unlimited false, left 0, rz false, card false. This default equals any other instance
        // built with the same values.
        this("", 0, "", "", 0, false, 0, false, false);
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SqLimit)) {
            return false;
        }
        SqLimit sqLimit = (SqLimit) obj;
        if (!Intrinsics.areEqual(this.kind, sqLimit.kind) || this.num != sqLimit.num || !Intrinsics.areEqual(this.word, sqLimit.word) || !Intrinsics.areEqual(this.label, sqLimit.label) || this.used != sqLimit.used || this.unlimited != sqLimit.unlimited || this.left != sqLimit.left || this.rz != sqLimit.rz || this.card != sqLimit.card) {
            return false;
        }
        return true;
    }

    public final int hashCode() {
        return Boolean.hashCode(this.card) + w_2.d(w_2.b(this.left, w_2.d(w_2.b(this.used, w_2.c(w_2.c(w_2.b(this.num, this.kind.hashCode() * 31, 31), 31, this.word), 31, this.label), 31), 31, this.unlimited), 31), 31, this.rz);
    }

    public final String toString() {
        StringBuilder sb = new StringBuilder("SqLimit(kind=");
        sb.append(this.kind);
        sb.append(", num=");
        sb.append(this.num);
        sb.append(", word=");
        sb.append(this.word);
        sb.append(", label=");
        sb.append(this.label);
        sb.append(", used=");
        sb.append(this.used);
        sb.append(", unlimited=");
        sb.append(this.unlimited);
        sb.append(", left=");
        sb.append(this.left);
        sb.append(", rz=");
        sb.append(this.rz);
        sb.append(", card=");
        return w_2.n(sb, this.card, ")");
    }

    public SqLimit(String kind, int num, String word, String label, int used, boolean unlimited, int left, boolean rz, boolean card) {
        // The three string checks come before any assignment. num, used and left are stored as
        // given with no range check, so negative values pass through.
        Intrinsics.checkNotNullParameter(kind, "kind");
        Intrinsics.checkNotNullParameter(word, "word");
        Intrinsics.checkNotNullParameter(label, "label");
        this.kind = kind;
        this.num = num;
        this.word = word;
        this.label = label;
        this.used = used;
        this.unlimited = unlimited;
        this.left = left;
        this.rz = rz;
        this.card = card;
    }
}
