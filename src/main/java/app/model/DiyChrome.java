package app.model;

import java.util.List;

/**
 * Value type for bar and bottom settings. equals, hashCode and toString cover the same 16 fields
 * and must change together.
 */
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
    public final List right;
    public final boolean bottomOn;
    public final String bottomBg;
    public final String bottomFg;
    public final List bottom;

    public DiyChrome(boolean barOn, String barBg, String barFg, boolean barCenter, String intro, String barLogo, String leftMode, String leftIcon, String leftName, DiyLink leftLink, boolean rightMore, List right, boolean bottomOn, String bottomBg, String bottomFg, List bottom) {
        // Each reference parameter passes through this call with its own name. The four booleans
        // do not.
        t4.g_2.e(barBg, "barBg");
        t4.g_2.e(barFg, "barFg");
        t4.g_2.e(intro, "intro");
        t4.g_2.e(barLogo, "barLogo");
        t4.g_2.e(leftMode, "leftMode");
        t4.g_2.e(leftIcon, "leftIcon");
        t4.g_2.e(leftName, "leftName");
        t4.g_2.e(leftLink, "leftLink");
        t4.g_2.e(right, "right");
        t4.g_2.e(bottomBg, "bottomBg");
        t4.g_2.e(bottomFg, "bottomFg");
        t4.g_2.e(bottom, "bottom");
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
        // right and bottom are kept as the caller's lists, so later changes to them change
        // equality and hashing.
        this.right = right;
        this.bottomOn = bottomOn;
        this.bottomBg = bottomBg;
        this.bottomFg = bottomFg;
        this.bottom = bottom;
    }

    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof DiyChrome)) {
            return false;
        }
        DiyChrome diyChrome = (DiyChrome) other;
        if (this.barOn != diyChrome.barOn || !t4.g_2.a(this.barBg, diyChrome.barBg) || !t4.g_2.a(this.barFg, diyChrome.barFg) || this.barCenter != diyChrome.barCenter || !t4.g_2.a(this.intro, diyChrome.intro) || !t4.g_2.a(this.barLogo, diyChrome.barLogo) || !t4.g_2.a(this.leftMode, diyChrome.leftMode) || !t4.g_2.a(this.leftIcon, diyChrome.leftIcon) || !t4.g_2.a(this.leftName, diyChrome.leftName) || !t4.g_2.a(this.leftLink, diyChrome.leftLink) || this.rightMore != diyChrome.rightMore || !t4.g_2.a(this.right, diyChrome.right) || this.bottomOn != diyChrome.bottomOn || !t4.g_2.a(this.bottomBg, diyChrome.bottomBg) || !t4.g_2.a(this.bottomFg, diyChrome.bottomFg) || !t4.g_2.a(this.bottom, diyChrome.bottom)) {
            return false;
        }
        return true;
    }

    public final int hashCode() {
        // hashCode is called directly on bottom and leftLink, so both must be non-null. Fields
        // enter in declaration order with 31 at each step, and bottom is added last without a
        // further multiply.
        return this.bottom.hashCode() + androidx.emoji2.text.w_2.c(androidx.emoji2.text.w_2.c(androidx.emoji2.text.w_2.d(androidx.emoji2.text.w_2.f(this.right, androidx.emoji2.text.w_2.d((this.leftLink.hashCode() + androidx.emoji2.text.w_2.c(androidx.emoji2.text.w_2.c(androidx.emoji2.text.w_2.c(androidx.emoji2.text.w_2.c(androidx.emoji2.text.w_2.c(androidx.emoji2.text.w_2.d(androidx.emoji2.text.w_2.c(androidx.emoji2.text.w_2.c(Boolean.hashCode(this.barOn) * 31, 31, this.barBg), 31, this.barFg), 31, this.barCenter), 31, this.intro), 31, this.barLogo), 31, this.leftMode), 31, this.leftIcon), 31, this.leftName)) * 31, 31, this.rightMore), 31), 31, this.bottomOn), 31, this.bottomBg), 31, this.bottomFg);
    }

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
