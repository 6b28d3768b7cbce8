/*
 * Holds an integer score and a list named missing, with value-based equals, hashCode and toString
 * over both.
 */
package app.model;

import java.util.List;
import kotlin.jvm.internal.Intrinsics;

public final class JyPerfect {
    public final int score;
    public final List missing;

    /**
     * Only missing is checked for null; score is a primitive.
     */
    public JyPerfect(int score, List missing) {
        Intrinsics.checkNotNullParameter(missing, "missing");
        this.score = score;
        this.missing = missing;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof JyPerfect)) {
            return false;
        }
        JyPerfect jyPerfect = (JyPerfect) o;
        if (this.score != jyPerfect.score) {
            return false;
        }
        return Intrinsics.areEqual(this.missing, jyPerfect.missing);
    }

    @Override
    public final int hashCode() {
        // Integer.hashCode(score) is score itself. For example, score = 5 with an empty missing
        // list gives 1 + 5 * 31 = 156, since an empty List hashes to 1.
        return this.missing.hashCode() + (Integer.hashCode(this.score) * 31);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("JyPerfect(score=");
        sb.append(this.score);
        sb.append(", missing=");
        sb.append(this.missing);
        sb.append(")");
        return sb.toString();
    }
}
