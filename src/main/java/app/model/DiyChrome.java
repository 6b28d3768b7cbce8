/*
 * Holds sixteen display settings as one immutable value: a top bar, a left entry with its DiyLink,
 * a right-hand list with a more flag, and a bottom bar with its own colours and list. The
 * constructor rejects null for every reference argument. That check is what lets hashCode call
 * leftLink and bottom directly, while equals and toString run over all sixteen fields in
 * declaration order.
 */
package app.model;

import java.util.List;

public final class DiyChrome {
    public final boolean barOn;
    public final String barBg;
    public final String barFg;
    public final boolean barCenter;
    public final String intro;
    public final String barLogo;
    public final String leftMode;
    public final String leftIcon;
    public final String leftName;
    public final DiyLink leftLink;
    public final boolean rightMore;
    /**
     * Raw List: its element type is not checked, and equals compares it element by element through
     * List.equals.
     */
    public final List right;
    public final boolean bottomOn;
    public final String bottomBg;
    public final String bottomFg;
    /**
     * Raw List like right; it is the last field folded into hashCode and the last field printed by
     * toString.
     */
    public final List bottom;

    /**
     * Each of the twelve reference parameters goes through checkNotNullParameter, which throws a
     * NullPointerException naming the parameter before any field is set. So a DiyChrome either has
     * no null fields or is never created. The four booleans need no check.
     */
    public DiyChrome(boolean barOn, String barBg, String barFg, boolean barCenter, String intro, String barLogo, String leftMode, String leftIcon, String leftName, DiyLink leftLink, boolean rightMore, List right, boolean bottomOn, String bottomBg, String bottomFg, List bottom) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(barBg, "barBg");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(barFg, "barFg");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(intro, "intro");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(barLogo, "barLogo");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(leftMode, "leftMode");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(leftIcon, "leftIcon");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(leftName, "leftName");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(leftLink, "leftLink");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(right, "right");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(bottomBg, "bottomBg");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(bottomFg, "bottomFg");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(bottom, "bottom");
        this.barOn = barOn;
        this.barBg = barBg;
        this.barFg = barFg;
        this.barCenter = barCenter;
        this.intro = intro;
        this.barLogo = barLogo;
        this.leftMode = leftMode;
        this.leftIcon = leftIcon;
        this.leftName = leftName;
        this.leftLink = leftLink;
        this.rightMore = rightMore;
        // The lists are kept by reference, not copied, so a caller that later changes them changes
        // this value's equality and hash too.
        this.right = right;
        this.bottomOn = bottomOn;
        this.bottomBg = bottomBg;
        this.bottomFg = bottomFg;
        this.bottom = bottom;
    }

    /**
     * Booleans are compared with != and the rest through Intrinsics.areEqual. Any single
     * difference, including a list with the same items in another order, returns false.
     */
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof DiyChrome)) {
            return false;
        }
        DiyChrome diyChrome = (DiyChrome) other;
        if (this.barOn != diyChrome.barOn || !kotlin.jvm.internal.Intrinsics.areEqual(this.barBg, diyChrome.barBg) || !kotlin.jvm.internal.Intrinsics.areEqual(this.barFg, diyChrome.barFg) || this.barCenter != diyChrome.barCenter || !kotlin.jvm.internal.Intrinsics.areEqual(this.intro, diyChrome.intro) || !kotlin.jvm.internal.Intrinsics.areEqual(this.barLogo, diyChrome.barLogo) || !kotlin.jvm.internal.Intrinsics.areEqual(this.leftMode, diyChrome.leftMode) || !kotlin.jvm.internal.Intrinsics.areEqual(this.leftIcon, diyChrome.leftIcon) || !kotlin.jvm.internal.Intrinsics.areEqual(this.leftName, diyChrome.leftName) || !kotlin.jvm.internal.Intrinsics.areEqual(this.leftLink, diyChrome.leftLink) || this.rightMore != diyChrome.rightMore || !kotlin.jvm.internal.Intrinsics.areEqual(this.right, diyChrome.right) || this.bottomOn != diyChrome.bottomOn || !kotlin.jvm.internal.Intrinsics.areEqual(this.bottomBg, diyChrome.bottomBg) || !kotlin.jvm.internal.Intrinsics.areEqual(this.bottomFg, diyChrome.bottomFg) || !kotlin.jvm.internal.Intrinsics.areEqual(this.bottom, diyChrome.bottom)) {
            return false;
        }
        return true;
    }

    public final int hashCode() {
        // The seed is Boolean.hashCode(barOn) times 31, so barOn true starts from 1231 × 31 =
        // 38161 and false from 1237 × 31 = 38347. Fields are then folded in declaration order.
        // leftLink's hash is added directly and multiplied by 31, and bottom's hash is added last,
        // outside the chain.
        return this.bottom.hashCode() + androidx.emoji2.text.w_2.c(androidx.emoji2.text.w_2.c(androidx.emoji2.text.w_2.d(androidx.emoji2.text.w_2.f(this.right, androidx.emoji2.text.w_2.d((this.leftLink.hashCode() + androidx.emoji2.text.w_2.c(androidx.emoji2.text.w_2.c(androidx.emoji2.text.w_2.c(androidx.emoji2.text.w_2.c(androidx.emoji2.text.w_2.c(androidx.emoji2.text.w_2.d(androidx.emoji2.text.w_2.c(androidx.emoji2.text.w_2.c(Boolean.hashCode(this.barOn) * 31, 31, this.barBg), 31, this.barFg), 31, this.barCenter), 31, this.intro), 31, this.barLogo), 31, this.leftMode), 31, this.leftIcon), 31, this.leftName)) * 31, 31, this.rightMore), 31), 31, this.bottomOn), 31, this.bottomBg), 31, this.bottomFg);
    }

    /**
     * Lists every field as name=value in declaration order. The bottom list and the closing
     * parenthesis are passed to UiHelper.appendListAndString, and its result is returned.
     */
    public final String toString() {
        StringBuilder sb = new StringBuilder("DiyChrome(barOn=");
        sb.append(this.barOn);
        sb.append(", barBg=");
        sb.append(this.barBg);
        sb.append(", barFg=");
        sb.append(this.barFg);
        sb.append(", barCenter=");
        sb.append(this.barCenter);
        sb.append(", intro=");
        sb.append(this.intro);
        sb.append(", barLogo=");
        sb.append(this.barLogo);
        sb.append(", leftMode=");
        sb.append(this.leftMode);
        sb.append(", leftIcon=");
        sb.append(this.leftIcon);
        sb.append(", leftName=");
        sb.append(this.leftName);
        sb.append(", leftLink=");
        sb.append(this.leftLink);
        sb.append(", rightMore=");
        sb.append(this.rightMore);
        sb.append(", right=");
        sb.append(this.right);
        sb.append(", bottomOn=");
        sb.append(this.bottomOn);
        sb.append(", bottomBg=");
        sb.append(this.bottomBg);
        sb.append(", bottomFg=");
        sb.append(this.bottomFg);
        sb.append(", bottom=");
        return UiHelper.appendListAndString(sb, this.bottom, ")");
    }
}
