/*
 * Immutable configuration for a publish form. It holds a wanted code, a nav string, four untyped
 * option lists, an EsCredit object, review, phone and cover flags, a picture limit and several
 * text fields. isActive turns the wanted code into a single yes/no. The constructor checks every
 * object argument for null. equals, hashCode and toString all cover the fifteen fields in
 * declaration order, so a new field must be added to all three.
 */
package app.model;

import java.util.List;

import androidx.emoji2.text.w_2;
import kotlin.jvm.internal.Intrinsics;

/**
 * Publish form configuration: category, condition, distribution and package
 * options plus the flags and texts the form needs.
 */
public final class EsForm {
    /**
     * A shared PageParser with no state. Its parse methods are static.
     */
    public static final PageParser parser = new PageParser();
    /** 2 means publishing is disabled. */
    public final int wanted;
    public final String nav;
    public final List cats;
    public final List conditions;
    public final List distribution;
    public final List packages;
    public final EsCredit credit;
    public final boolean review;
    public final boolean needTel;
    /**
     * Plain integer with no range check here. A negative value or zero is stored as given.
     */
    public final int maxPics;
    public final boolean cover;
    public final String tips;
    public final String lxr;
    public final String contact;
    public final String webUrl;

    public EsForm(int wanted,
            String nav,
            List cats,
            List conditions,
            List distribution,
            List packages,
            EsCredit credit,
            boolean review,
            boolean needTel,
            int maxPics,
            boolean cover,
            String tips,
            String lxr,
            String contact,
            String webUrl) {
        // wanted, review, needTel, maxPics and cover are primitives and are not checked. Every
        // String, List and the credit object must be non-null or construction throws.
        Intrinsics.checkNotNullParameter(nav, "nav");
        Intrinsics.checkNotNullParameter(cats, "cats");
        Intrinsics.checkNotNullParameter(conditions, "conditions");
        Intrinsics.checkNotNullParameter(distribution, "distribution");
        Intrinsics.checkNotNullParameter(packages, "packages");
        Intrinsics.checkNotNullParameter(credit, "credit");
        Intrinsics.checkNotNullParameter(tips, "tips");
        Intrinsics.checkNotNullParameter(lxr, "lxr");
        Intrinsics.checkNotNullParameter(contact, "contact");
        Intrinsics.checkNotNullParameter(webUrl, "webUrl");
        this.wanted = wanted;
        this.nav = nav;
        this.cats = cats;
        this.conditions = conditions;
        this.distribution = distribution;
        this.packages = packages;
        this.credit = credit;
        this.review = review;
        this.needTel = needTel;
        this.maxPics = maxPics;
        this.cover = cover;
        this.tips = tips;
        this.lxr = lxr;
        this.contact = contact;
        this.webUrl = webUrl;
    }

    /**
     * Only the value 2 makes this false. Every other wanted value is active, including 0 and
     * negatives: for example wanted=1 gives true and wanted=2 gives false.
     */
    public final boolean isActive() {
        boolean active = true;
        if (this.wanted == 2) {
            active = false;
        }

        return active;
    }

    /**
     * Fields are compared in declaration order, so a mismatch on wanted returns false before any
     * list is compared.
     */
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof EsForm)) {
            return false;
        }
        EsForm esForm = (EsForm) other;
        if (this.wanted != esForm.wanted) {
            // A wanted value other than 2 on both sides still counts as different here, even when
            // isActive would return true for both.
            return false;
        }
        if (!Intrinsics.areEqual(this.nav, esForm.nav)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.cats, esForm.cats)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.conditions, esForm.conditions)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.distribution, esForm.distribution)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.packages, esForm.packages)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.credit, esForm.credit)) {
            return false;
        }
        if (this.review != esForm.review) {
            return false;
        }
        if (this.needTel != esForm.needTel) {
            return false;
        }
        if (this.maxPics != esForm.maxPics) {
            return false;
        }
        if (this.cover != esForm.cover) {
            return false;
        }
        if (!Intrinsics.areEqual(this.tips, esForm.tips)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.lxr, esForm.lxr)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.contact, esForm.contact)) {
            return false;
        }
        return Intrinsics.areEqual(this.webUrl, esForm.webUrl);
    }

    /**
     * The hash seed is the int hash of wanted, and each later field is mixed in with multiplier 31
     * in the same order that equals compares them.
     */
    public final int hashCode() {
        int result = Integer.hashCode(this.wanted);
        int result1 = w_2.c(result * 31, 31, this.nav);
        result1 = w_2.f(this.cats, result1, 31);
        result1 = w_2.f(this.conditions, result1, 31);
        result1 = w_2.f(this.distribution, result1, 31);
        result1 = w_2.f(this.packages, result1, 31);
        // credit's own hashCode is added before the two booleans are folded in, which relies on
        // credit being non-null from the constructor.
        result1 = w_2.d(w_2.d((this.credit.hashCode() + result1) * 31, 31, this.review), 31, this.needTel);
        // maxPics is folded in as an int, then cover as a boolean, before the four text fields
        // that end the hash.
        result1 = w_2.d(w_2.b(this.maxPics, result1, 31), 31, this.cover);
        result1 = w_2.c(result1, 31, this.tips);
        result1 = w_2.c(result1, 31, this.lxr);
        result1 = w_2.c(result1, 31, this.contact);
        return this.webUrl.hashCode() + result1;
    }

    /**
     * Every field appears with a label equal to its Java name, so a logged form can be matched
     * back to the constructor arguments.
     */
    public final String toString() {
        StringBuilder sb = new StringBuilder("EsForm(wanted=")
                .append(this.wanted)
                .append(", nav=")
                .append(this.nav)
                .append(", cats=")
                .append(this.cats)
                .append(", conditions=")
                .append(this.conditions)
                .append(", distribution=")
                .append(this.distribution)
                .append(", packages=")
                .append(this.packages)
                .append(", credit=")
                .append(this.credit)
                .append(", review=")
                .append(this.review)
                .append(", needTel=")
                .append(this.needTel)
                .append(", maxPics=")
                .append(this.maxPics)
                .append(", cover=")
                .append(this.cover)
                .append(", tips=")
                .append(this.tips)
                .append(", lxr=")
                .append(this.lxr)
                .append(", contact=")
                .append(this.contact)
                .append(", webUrl=");
        return w_2.m(sb, this.webUrl, ")");
    }
}
