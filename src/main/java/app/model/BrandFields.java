/*
 * Immutable bundle of a brand's profile and contact fields. It holds sixteen strings, two booleans
 * and one int, and the constructor rejects null for every string. equals, hashCode and toString
 * each cover all nineteen fields in declaration order. When a field is added, the constructor,
 * equals, hashCode and toString must all be extended together to stay consistent.
 */
package app.model;

import androidx.emoji2.text.w_2;
import org.jetbrains.annotations.NotNull;
import kotlin.jvm.internal.Intrinsics;

/**
 * Every field is final and no setter exists, so an instance never changes after construction. Two
 * instances compare equal by content, field for field.
 */
public final class BrandFields {
    @NotNull public final String name;
    @NotNull public final String tel;
    /**
     * Stored as given; no method in this class reads it except equals, hashCode and toString.
     */
    public final boolean hideTel;
    @NotNull public final String businessHours;
    @NotNull public final String logo;
    @NotNull public final String brandBg;
    @NotNull public final String addr;
    @NotNull public final String qq;
    @NotNull public final String wangwang;
    @NotNull public final String weixinId;
    @NotNull public final String wurl;
    @NotNull public final String other;
    @NotNull public final String busRoutes;
    @NotNull public final String businesstype;
    @NotNull public final String intro;
    @NotNull public final String gg;
    /**
     * An int, so it is compared with == in equals and passes into hashCode through w_2.b rather
     * than w_2.c.
     */
    public final int fareType;
    /**
     * Held as a string, not a number, so equality is textual: "5" and "5.0" are different values.
     */
    @NotNull public final String postalAmount;
    public final boolean autoOrderTaking;

    public BrandFields(
            @NotNull String name,
            @NotNull String tel,
            boolean hideTel,
            @NotNull String businessHours,
            @NotNull String logo,
            @NotNull String brandBg,
            @NotNull String addr,
            @NotNull String qq,
            @NotNull String wangwang,
            @NotNull String weixinId,
            @NotNull String wurl,
            @NotNull String other,
            @NotNull String busRoutes,
            @NotNull String businesstype,
            @NotNull String intro,
            @NotNull String gg,
            int fareType,
            @NotNull String postalAmount,
            boolean autoOrderTaking) {
        // Every String parameter goes to Intrinsics.checkNotNullParameter with its own name as the label; the primitives
        // hideTel, fareType and autoOrderTaking do not. When renaming a parameter, keep its label
        // in step.
        Intrinsics.checkNotNullParameter(name, "name");
        Intrinsics.checkNotNullParameter(tel, "tel");
        Intrinsics.checkNotNullParameter(businessHours, "businessHours");
        Intrinsics.checkNotNullParameter(logo, "logo");
        Intrinsics.checkNotNullParameter(brandBg, "brandBg");
        Intrinsics.checkNotNullParameter(addr, "addr");
        Intrinsics.checkNotNullParameter(qq, "qq");
        Intrinsics.checkNotNullParameter(wangwang, "wangwang");
        Intrinsics.checkNotNullParameter(weixinId, "weixinId");
        Intrinsics.checkNotNullParameter(wurl, "wurl");
        Intrinsics.checkNotNullParameter(other, "other");
        Intrinsics.checkNotNullParameter(busRoutes, "busRoutes");
        Intrinsics.checkNotNullParameter(businesstype, "businesstype");
        Intrinsics.checkNotNullParameter(intro, "intro");
        Intrinsics.checkNotNullParameter(gg, "gg");
        Intrinsics.checkNotNullParameter(postalAmount, "postalAmount");
        // The string checks above throw before any field is assigned, so a partly filled object is
        // never built.
        this.name = name;
        this.tel = tel;
        this.hideTel = hideTel;
        this.businessHours = businessHours;
        this.logo = logo;
        this.brandBg = brandBg;
        this.addr = addr;
        this.qq = qq;
        this.wangwang = wangwang;
        this.weixinId = weixinId;
        this.wurl = wurl;
        this.other = other;
        this.busRoutes = busRoutes;
        this.businesstype = businesstype;
        this.intro = intro;
        this.gg = gg;
        this.fareType = fareType;
        this.postalAmount = postalAmount;
        this.autoOrderTaking = autoOrderTaking;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof BrandFields)) {
            return false;
        }
        // The cast is safe because the instanceof test above has already returned false for any
        // other type, including null.
        BrandFields brandInfo = (BrandFields) obj;
        // The string fields go through Intrinsics.areEqual and the booleans and fareType through
        // ==. The && chain stops at the first differing field, so the cheap identity check above
        // covers only the same-reference case.
        return Intrinsics.areEqual(this.name, brandInfo.name) && Intrinsics.areEqual(this.tel, brandInfo.tel) && this.hideTel == brandInfo.hideTel && Intrinsics.areEqual(this.businessHours, brandInfo.businessHours) && Intrinsics.areEqual(this.logo, brandInfo.logo) && Intrinsics.areEqual(this.brandBg, brandInfo.brandBg) && Intrinsics.areEqual(this.addr, brandInfo.addr) && Intrinsics.areEqual(this.qq, brandInfo.qq) && Intrinsics.areEqual(this.wangwang, brandInfo.wangwang) && Intrinsics.areEqual(this.weixinId, brandInfo.weixinId) && Intrinsics.areEqual(this.wurl, brandInfo.wurl) && Intrinsics.areEqual(this.other, brandInfo.other) && Intrinsics.areEqual(this.busRoutes, brandInfo.busRoutes) && Intrinsics.areEqual(this.businesstype, brandInfo.businesstype) && Intrinsics.areEqual(this.intro, brandInfo.intro) && Intrinsics.areEqual(this.gg, brandInfo.gg) && this.fareType == brandInfo.fareType && Intrinsics.areEqual(this.postalAmount, brandInfo.postalAmount) && this.autoOrderTaking == brandInfo.autoOrderTaking;
    }

    @Override
    public final int hashCode() {
        // Starts from name.hashCode() times 31; name is non-null by the constructor check. The
        // remaining fields are then folded in declaration order: hideTel passes through w_2.d,
        // fareType through w_2.b and the other strings through w_2.c. autoOrderTaking's
        // Boolean.hashCode is added last. Keeping every field that equals compares in this chain
        // keeps equal objects hashing alike.
        return Boolean.hashCode(this.autoOrderTaking) + w_2.c(w_2.b(this.fareType, w_2.c(w_2.c(w_2.c(w_2.c(w_2.c(w_2.c(w_2.c(w_2.c(w_2.c(w_2.c(w_2.c(w_2.c(w_2.c(w_2.d(w_2.c(this.name.hashCode() * 31, 31, this.tel), 31, this.hideTel), 31, this.businessHours), 31, this.logo), 31, this.brandBg), 31, this.addr), 31, this.qq), 31, this.wangwang), 31, this.weixinId), 31, this.wurl), 31, this.other), 31, this.busRoutes), 31, this.businesstype), 31, this.intro), 31, this.gg), 31), 31, this.postalAmount);
    }

    @Override
    public final String toString() {
        // The output lists each field as name=value in declaration order inside BrandFields(...).
        StringBuilder sb = new StringBuilder("BrandFields(name=");
        sb.append(this.name);
        sb.append(", tel=");
        sb.append(this.tel);
        sb.append(", hideTel=");
        sb.append(this.hideTel);
        sb.append(", businessHours=");
        sb.append(this.businessHours);
        sb.append(", logo=");
        sb.append(this.logo);
        sb.append(", brandBg=");
        sb.append(this.brandBg);
        sb.append(", addr=");
        sb.append(this.addr);
        sb.append(", qq=");
        sb.append(this.qq);
        sb.append(", wangwang=");
        sb.append(this.wangwang);
        sb.append(", weixinId=");
        sb.append(this.weixinId);
        sb.append(", wurl=");
        sb.append(this.wurl);
        sb.append(", other=");
        sb.append(this.other);
        sb.append(", busRoutes=");
        sb.append(this.busRoutes);
        sb.append(", businesstype=");
        sb.append(this.businesstype);
        sb.append(", intro=");
        sb.append(this.intro);
        sb.append(", gg=");
        sb.append(this.gg);
        sb.append(", fareType=");
        sb.append(this.fareType);
        sb.append(", postalAmount=");
        sb.append(this.postalAmount);
        sb.append(", autoOrderTaking=");
        return w_2.n(sb, this.autoOrderTaking, ")");
    }
}
