/*
 * Immutable settings bundle describing a posting form: labels and placeholder texts, required and
 * visibility flags, picture and label limits, payment and agreement options, and two URLs.
 * Everything is set once in the constructor and only read afterwards, and no method here
 * interprets the flags or checks them against each other. toString, hashCode and equals cover all
 * 32 fields, visiting them in constructor parameter order rather than the alphabetical order of
 * the field declarations.
 */
package app.model;

import java.util.ArrayList;
import java.util.List;
import kotlin.jvm.internal.Intrinsics;

public final class PubForm {
    public final String addressLabel;
    public final boolean addressRequired;
    public final String agreementTitle;
    public final boolean allowPic;
    public final boolean anonymous;
    public final String blockTip;
    public final boolean canPost;
    public final boolean contactCheck;
    public final boolean contactRequired;
    public final boolean contactShow;
    /**
     * Stored separately from anonymous with no check linking the two.
     */
    public final boolean defAnonymous;
    public final String descLabel;
    public final String descPlaceholder;
    public final boolean editReview;
    /**
     * Kept exactly as passed; this class does not validate zero or negative day counts.
     */
    public final int expiryDays;
    public final List<String> labels;
    /**
     * Not compared with labels.size() or labelRequired; any int is accepted.
     */
    public final int labelMax;
    public final boolean labelRequired;
    public final boolean lxrRequired;
    public final String lxrPlaceholder;
    public final String mobileUrl;
    /**
     * Independent flags: the constructor does not require needPay when payOnly is set, or the
     * reverse.
     */
    public final boolean needPay;
    public final boolean payOnly;
    public final String payTip;
    /**
     * Kept regardless of allowPic; a nonzero picMax with allowPic false is accepted as is.
     */
    public final int picMax;
    public final boolean regionRequired;
    public final String statement;
    public final String telPlaceholder;
    public final String titleLabel;
    public final String titlePlaceholder;
    public final boolean wechatShow;
    public final String webUrl;

    /**
     * Parameter order differs from the field declaration order, and many adjacent parameters share
     * a type (runs of booleans and Strings), so a swapped argument compiles silently. Match
     * callers against this signature, not the field list. No argument is null-checked.
     */
    public PubForm(String titleLabel, String titlePlaceholder, String descLabel, String descPlaceholder,
                   boolean lxrRequired, String lxrPlaceholder, boolean contactRequired, boolean contactShow,
                   boolean wechatShow, boolean contactCheck, String telPlaceholder, boolean anonymous,
                   boolean defAnonymous, boolean allowPic, int picMax, ArrayList labels,
                   boolean labelRequired, int labelMax, boolean regionRequired, String addressLabel,
                   boolean addressRequired, String statement, String agreementTitle, int expiryDays,
                   boolean needPay, boolean payOnly, String payTip, boolean editReview,
                   String webUrl, boolean canPost, String blockTip, String mobileUrl) {
        this.titleLabel = titleLabel;
        this.titlePlaceholder = titlePlaceholder;
        this.descLabel = descLabel;
        this.descPlaceholder = descPlaceholder;
        this.lxrRequired = lxrRequired;
        this.lxrPlaceholder = lxrPlaceholder;
        this.contactRequired = contactRequired;
        this.contactShow = contactShow;
        this.wechatShow = wechatShow;
        this.contactCheck = contactCheck;
        this.telPlaceholder = telPlaceholder;
        this.anonymous = anonymous;
        this.defAnonymous = defAnonymous;
        this.allowPic = allowPic;
        this.picMax = picMax;
        // Same list object the caller passed in, not a copy, so mutating it afterwards changes
        // this form's equality and hash.
        this.labels = labels;
        this.labelRequired = labelRequired;
        this.labelMax = labelMax;
        this.regionRequired = regionRequired;
        this.addressLabel = addressLabel;
        this.addressRequired = addressRequired;
        this.statement = statement;
        this.agreementTitle = agreementTitle;
        this.expiryDays = expiryDays;
        this.needPay = needPay;
        this.payOnly = payOnly;
        this.payTip = payTip;
        this.editReview = editReview;
        this.webUrl = webUrl;
        this.canPost = canPost;
        this.blockTip = blockTip;
        this.mobileUrl = mobileUrl;
    }

    /**
     * Prints every field as name=value in constructor order; a null string prints as null through
     * string concatenation.
     */
    public String toString() {
        return "PubForm(titleLabel=" + this.titleLabel + ", titlePlaceholder=" + this.titlePlaceholder + ", descLabel=" + this.descLabel + ", descPlaceholder=" + this.descPlaceholder + ", lxrRequired=" + this.lxrRequired + ", lxrPlaceholder=" + this.lxrPlaceholder + ", contactRequired=" + this.contactRequired + ", contactShow=" + this.contactShow + ", wechatShow=" + this.wechatShow + ", contactCheck=" + this.contactCheck + ", telPlaceholder=" + this.telPlaceholder + ", anonymous=" + this.anonymous + ", defAnonymous=" + this.defAnonymous + ", allowPic=" + this.allowPic + ", picMax=" + this.picMax + ", labels=" + this.labels + ", labelRequired=" + this.labelRequired + ", labelMax=" + this.labelMax + ", regionRequired=" + this.regionRequired + ", addressLabel=" + this.addressLabel + ", addressRequired=" + this.addressRequired + ", statement=" + this.statement + ", agreementTitle=" + this.agreementTitle + ", expiryDays=" + this.expiryDays + ", needPay=" + this.needPay + ", payOnly=" + this.payOnly + ", payTip=" + this.payTip + ", editReview=" + this.editReview + ", webUrl=" + this.webUrl + ", canPost=" + this.canPost + ", blockTip=" + this.blockTip + ", mobileUrl=" + this.mobileUrl + ")";
    }

    public int hashCode() {
        // Folds all 32 fields with multiplier 31 in constructor order. Boolean.hashCode
        // contributes 1231 for true and 1237 for false, so lxrRequired alone moves the running
        // value by 6 at its step, before the later multiplications. Every String and the labels
        // list are dereferenced, so any null among them makes this throw.
        return (((((((((((((((((((((((((((((((((((((((((((((((((((((((((((((this.titleLabel.hashCode() * 31) + this.titlePlaceholder.hashCode()) * 31) + this.descLabel.hashCode()) * 31) + this.descPlaceholder.hashCode()) * 31) + Boolean.hashCode(this.lxrRequired)) * 31) + this.lxrPlaceholder.hashCode()) * 31) + Boolean.hashCode(this.contactRequired)) * 31) + Boolean.hashCode(this.contactShow)) * 31) + Boolean.hashCode(this.wechatShow)) * 31) + Boolean.hashCode(this.contactCheck)) * 31) + this.telPlaceholder.hashCode()) * 31) + Boolean.hashCode(this.anonymous)) * 31) + Boolean.hashCode(this.defAnonymous)) * 31) + Boolean.hashCode(this.allowPic)) * 31) + Integer.hashCode(this.picMax)) * 31) + this.labels.hashCode()) * 31) + Boolean.hashCode(this.labelRequired)) * 31) + Integer.hashCode(this.labelMax)) * 31) + Boolean.hashCode(this.regionRequired)) * 31) + this.addressLabel.hashCode()) * 31) + Boolean.hashCode(this.addressRequired)) * 31) + this.statement.hashCode()) * 31) + this.agreementTitle.hashCode()) * 31) + Integer.hashCode(this.expiryDays)) * 31) + Boolean.hashCode(this.needPay)) * 31) + Boolean.hashCode(this.payOnly)) * 31) + this.payTip.hashCode()) * 31) + Boolean.hashCode(this.editReview)) * 31) + this.webUrl.hashCode()) * 31) + Boolean.hashCode(this.canPost)) * 31) + this.blockTip.hashCode()) * 31) + this.mobileUrl.hashCode();
    }

    /**
     * The identity check returns true early. Any non-PubForm, including null, fails the instanceof
     * test and returns false.
     */
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof PubForm)) {
            return false;
        }
        PubForm pubForm = (PubForm) obj;
        // Primitive fields compare with ==, and reference fields compare through areEqual, which
        // treats two nulls as equal. The && chain stops at the first mismatch, in constructor
        // order.
        return Intrinsics.areEqual(this.titleLabel, pubForm.titleLabel) && Intrinsics.areEqual(this.titlePlaceholder, pubForm.titlePlaceholder) && Intrinsics.areEqual(this.descLabel, pubForm.descLabel) && Intrinsics.areEqual(this.descPlaceholder, pubForm.descPlaceholder) && this.lxrRequired == pubForm.lxrRequired && Intrinsics.areEqual(this.lxrPlaceholder, pubForm.lxrPlaceholder) && this.contactRequired == pubForm.contactRequired && this.contactShow == pubForm.contactShow && this.wechatShow == pubForm.wechatShow && this.contactCheck == pubForm.contactCheck && Intrinsics.areEqual(this.telPlaceholder, pubForm.telPlaceholder) && this.anonymous == pubForm.anonymous && this.defAnonymous == pubForm.defAnonymous && this.allowPic == pubForm.allowPic && this.picMax == pubForm.picMax && Intrinsics.areEqual(this.labels, pubForm.labels) && this.labelRequired == pubForm.labelRequired && this.labelMax == pubForm.labelMax && this.regionRequired == pubForm.regionRequired && Intrinsics.areEqual(this.addressLabel, pubForm.addressLabel) && this.addressRequired == pubForm.addressRequired && Intrinsics.areEqual(this.statement, pubForm.statement) && Intrinsics.areEqual(this.agreementTitle, pubForm.agreementTitle) && this.expiryDays == pubForm.expiryDays && this.needPay == pubForm.needPay && this.payOnly == pubForm.payOnly && Intrinsics.areEqual(this.payTip, pubForm.payTip) && this.editReview == pubForm.editReview && Intrinsics.areEqual(this.webUrl, pubForm.webUrl) && this.canPost == pubForm.canPost && Intrinsics.areEqual(this.blockTip, pubForm.blockTip) && Intrinsics.areEqual(this.mobileUrl, pubForm.mobileUrl);
    }
}
