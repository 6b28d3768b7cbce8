/*
 * Immutable quota balance with total, used and left counts, an unlimited flag and a text.
 * leftText() chooses the display string, checking text first, then unlimited, then left. The
 * no-argument constructor gives a limited bag with zero counts and empty text.
 */
package app.model;

import androidx.emoji2.text.w_2;
import kotlin.jvm.internal.Intrinsics;

/** 配额/余额。 */
public final class SqBag {
    public final int total, used, left;
    public final boolean unlimited;
    public final String text;
    
    /** 展示用余额串（text 为空时：不限或剩余数字）。 */
    public final String leftText() {
        String s;
        // Any character in text wins, even spaces. With text "", unlimited false and left 5, the
        // result is "5"; with text " ", the result is " ".
        if (this.text.length() <= 0) {
            if (this.unlimited) {
                s = "不限";
            } else {
                s = String.valueOf(this.left);
            }
        } else {
            s = this.text;
        }
        return s;
    }

    @Override
    public final boolean equals(final Object o) {
        if (this == o) {
            return true;
        }
        if (o instanceof SqBag) {
            if (this.total != ((SqBag)o).total || this.used != ((SqBag)o).used || this.left != ((SqBag)o).left || this.unlimited != ((SqBag)o).unlimited || !Intrinsics.areEqual(this.text, ((SqBag)o).text)) {
                return false;
            }
            return true;
        }
        return false;
    }
    
    @Override
    public final int hashCode() {
        // text.hashCode() is called directly; the constructor's null check on text keeps this from
        // failing.
        return this.text.hashCode() + w_2.d(w_2.b(this.left, w_2.b(this.used, Integer.hashCode(this.total) * 31, 31), 31), 31, this.unlimited);
    }
    
    public SqBag() {
        // Delegates with total, used and left set to 0, empty text and unlimited false, so
        // leftText() returns "0".
        this(0, 0, 0, "", false);
    }
    
    @Override
    public final String toString() {
        return w_2.m(new StringBuilder("SqBag(total=").append(this.total).append(", used=").append(this.used).append(", left=").append(this.left).append(", unlimited=").append(this.unlimited).append(", text="), this.text, ")");
    }
    
    /**
     * text goes through Intrinsics.checkNotNullParameter, and leftText() later reads its length(). total, used and left are
     * stored with no check that left equals total minus used.
     */
    public SqBag(final int total, final int used, final int left, final String text, final boolean unlimited) {
        Intrinsics.checkNotNullParameter(text, "text");
        this.total = total;
        this.used = used;
        this.left = left;
        this.unlimited = unlimited;
        this.text = text;
    }
}
