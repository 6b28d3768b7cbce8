/*
 * An immutable bundle for a rank listing. It holds an on flag, display strings, a list of
 * GdRankCard entries, membership state with an int selected and expiry text, tips, a GdAgree
 * object and a web link. All twelve instance fields are set once in the constructor and take part
 * in equals, hashCode and toString, so instances built from the same data are interchangeable as
 * map keys. One static PageParser, exposed as helper, is created when the class loads and shared
 * by all callers.
 */
package app.model;

import androidx.emoji2.text.w_2;
import java.util.ArrayList;
import kotlin.jvm.internal.Intrinsics;

public final class GdRanks {

    public final boolean on;
    public final String color;
    public final String banner;
    public final String unit;

    /**
     * Declared as a List but filled from the ArrayList the constructor takes, and held by
     * reference.
     */
    public final java.util.List<GdRankCard> ranks;

    public final boolean isMember;
    public final int selected;
    public final String expire;
    public final String tips;
    public final String alertTips;
    public final GdAgree agree;
    public final String webUrl;

    /**
     * Created once when the class loads; it holds no link to any GdRanks instance.
     */
    public static final PageParser helper = new PageParser();

    /**
     * Checks the fields in declaration order and stops at the first difference. ranks compares
     * card by card through List equality, and agree compares through GdAgree's own equals.
     */
    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof GdRanks)) {
            return false;
        }
        boolean on = ((GdRanks) obj).on;
        if (this.on != on) {
            return false;
        }
        String color = ((GdRanks) obj).color;
        if (!Intrinsics.areEqual(this.color, color)) {
            return false;
        }
        String banner = ((GdRanks) obj).banner;
        if (!Intrinsics.areEqual(this.banner, banner)) {
            return false;
        }
        String unit = ((GdRanks) obj).unit;
        if (!Intrinsics.areEqual(this.unit, unit)) {
            return false;
        }
        java.util.List ranks = ((GdRanks) obj).ranks;
        if (!Intrinsics.areEqual(this.ranks, ranks)) {
            return false;
        }
        boolean isMember = ((GdRanks) obj).isMember;
        if (this.isMember != isMember) {
            return false;
        }
        int selected = ((GdRanks) obj).selected;
        if (this.selected != selected) {
            return false;
        }
        String expire = ((GdRanks) obj).expire;
        if (!Intrinsics.areEqual(this.expire, expire)) {
            return false;
        }
        String tips = ((GdRanks) obj).tips;
        if (!Intrinsics.areEqual(this.tips, tips)) {
            return false;
        }
        String alertTips = ((GdRanks) obj).alertTips;
        if (!Intrinsics.areEqual(this.alertTips, alertTips)) {
            return false;
        }
        GdAgree agree = ((GdRanks) obj).agree;
        if (!Intrinsics.areEqual(this.agree, agree)) {
            return false;
        }
        String webUrl = ((GdRanks) obj).webUrl;
        if (!Intrinsics.areEqual(this.webUrl, webUrl)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int c = w_2.c(w_2.c(w_2.c(Boolean.hashCode(this.on) * 31, 31, this.color), 31, this.banner), 31, this.unit);
        int d = w_2.d(w_2.f(this.ranks, c, 31), 31, this.isMember);
        int c2 = w_2.c(w_2.c(w_2.c(w_2.b(this.selected, d, 31), 31, this.expire), 31, this.tips), 31, this.alertTips);
        // agree and webUrl have hashCode called on them directly, so both must be non-null for an
        // instance to be hashed. The constructor does not check them.
        int i = (this.agree.hashCode() + c2) * 31;
        return this.webUrl.hashCode() + i;
    }

    @Override
    public String toString() {
        return w_2.m(new StringBuilder().append("GdRanks(on=").append(this.on).append(", color=").append(this.color).append(", banner=").append(this.banner).append(", unit=").append(this.unit).append(", ranks=").append(this.ranks).append(", isMember=").append(this.isMember).append(", selected=").append(this.selected).append(", expire=").append(this.expire).append(", tips=").append(this.tips).append(", alertTips=").append(this.alertTips).append(", agree=").append(this.agree).append(", webUrl="), this.webUrl, ")");
    }

    /**
     * Takes ranks as an ArrayList even though the field is typed as a List. No argument is
     * null-checked.
     */
    public GdRanks( boolean on,  String color,  String banner,  String unit,  ArrayList ranks,  boolean isMember,  int selected,  String expire,  String tips,  String alertTips,  GdAgree agree,  String webUrl) {
        super();
        this.on = on;
        this.color = color;
        this.banner = banner;
        this.unit = unit;
        this.ranks = ranks;
        this.isMember = isMember;
        this.selected = selected;
        this.expire = expire;
        this.tips = tips;
        this.alertTips = alertTips;
        this.agree = agree;
        this.webUrl = webUrl;
    }
}
