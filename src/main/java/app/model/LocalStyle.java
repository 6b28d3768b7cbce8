/*
 * Holds a set of string, flag and count style values as an immutable value, with every string
 * checked non-null when it is built. A few getters expose the same stored fields under other
 * names: three return accent, one returns brand and one returns twoType. Whichever of these a
 * caller uses, it reads the same value. equals, hashCode and toString cover all fourteen fields.
 */
package app.model;

public final class LocalStyle {
    public final String accent;
    public final String brand;
    public final String menuColor;
    public final String pageBg;
    /**
     * Any int is accepted, including zero or negative; the constructor does no range check.
     */
    public final int picNum;
    public final boolean searchLine;
    public final String searchTips;
    public final boolean showAvatar;
    public final boolean showReply;
    public final boolean topInline;
    public final String topText;
    public final String topBg;
    public final String topFg;
    /**
     * Also exposed through getShowSubCategory.
     */
    public final boolean twoType;

    /**
     * Parameter order differs from field order: accent and brand come first, then the three top
     * strings, topInline, picNum, three flags, menuColor, searchTips, searchLine and pageBg. All
     * eight String parameters throw on null before any field is set; the other six are primitives.
     */
    public LocalStyle(String accent, String brand, String topText, String topBg, String topFg, boolean topInline, int picNum, boolean showAvatar, boolean twoType, boolean showReply, String menuColor, String searchTips, boolean searchLine, String pageBg) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(accent, "accent");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(brand, "brand");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(topText, "topText");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(topBg, "topBg");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(topFg, "topFg");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(menuColor, "menuColor");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(searchTips, "searchTips");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(pageBg, "pageBg");
        this.accent = accent;
        this.brand = brand;
        this.topText = topText;
        this.topBg = topBg;
        this.topFg = topFg;
        this.topInline = topInline;
        this.picNum = picNum;
        this.showAvatar = showAvatar;
        this.twoType = twoType;
        this.showReply = showReply;
        this.menuColor = menuColor;
        this.searchTips = searchTips;
        this.searchLine = searchLine;
        this.pageBg = pageBg;
    }

    /**
     * getLinkColor, getAccentColor and getColor all return accent, so they can never differ from
     * one another, and changing accent changes all three.
     */
    public final String getLinkColor() { return this.accent; }
    public final String getAccentColor() { return this.accent; }
    public final String getColor() { return this.accent; }
    /**
     * Returns brand, not accent.
     */
    public final String getBrandColor() { return this.brand; }
    public final boolean getShowSubCategory() { return this.twoType; }

    /**
     * Compares all fourteen fields: the strings go through Intrinsics.areEqual and the rest by ==.
     */
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof LocalStyle)) {
            return false;
        }
        LocalStyle other = (LocalStyle) obj;
        return kotlin.jvm.internal.Intrinsics.areEqual(this.accent, other.accent) && kotlin.jvm.internal.Intrinsics.areEqual(this.brand, other.brand) && kotlin.jvm.internal.Intrinsics.areEqual(this.topText, other.topText) && kotlin.jvm.internal.Intrinsics.areEqual(this.topBg, other.topBg) && kotlin.jvm.internal.Intrinsics.areEqual(this.topFg, other.topFg) && this.topInline == other.topInline && this.picNum == other.picNum && this.showAvatar == other.showAvatar && this.twoType == other.twoType && this.showReply == other.showReply && kotlin.jvm.internal.Intrinsics.areEqual(this.menuColor, other.menuColor) && kotlin.jvm.internal.Intrinsics.areEqual(this.searchTips, other.searchTips) && this.searchLine == other.searchLine && kotlin.jvm.internal.Intrinsics.areEqual(this.pageBg, other.pageBg);
    }

    public int hashCode() {
        // pageBg and accent contribute their own hashCode directly, relying on the constructor's
        // null checks; the rest follow in constructor order with 31 passed at each step.
        return this.pageBg.hashCode() + androidx.emoji2.text.w_2.d(androidx.emoji2.text.w_2.c(androidx.emoji2.text.w_2.c(androidx.emoji2.text.w_2.d(androidx.emoji2.text.w_2.d(androidx.emoji2.text.w_2.d(androidx.emoji2.text.w_2.b(this.picNum, androidx.emoji2.text.w_2.d(androidx.emoji2.text.w_2.c(androidx.emoji2.text.w_2.c(androidx.emoji2.text.w_2.c(androidx.emoji2.text.w_2.c(this.accent.hashCode() * 31, 31, this.brand), 31, this.topText), 31, this.topBg), 31, this.topFg), 31, this.topInline), 31), 31, this.showAvatar), 31, this.twoType), 31, this.showReply), 31, this.menuColor), 31, this.searchTips), 31, this.searchLine);
    }

    public String toString() {
        // Prints every field in constructor order under the LocalStyle prefix, ending with pageBg.
        return androidx.emoji2.text.w_2.m(new StringBuilder("LocalStyle(accent=").append(this.accent).append(", brand=").append(this.brand).append(", topText=").append(this.topText).append(", topBg=").append(this.topBg).append(", topFg=").append(this.topFg).append(", topInline=").append(this.topInline).append(", picNum=").append(this.picNum).append(", showAvatar=").append(this.showAvatar).append(", twoType=").append(this.twoType).append(", showReply=").append(this.showReply).append(", menuColor=").append(this.menuColor).append(", searchTips=").append(this.searchTips).append(", searchLine=").append(this.searchLine).append(", pageBg="), this.pageBg, ")");
    }
}
