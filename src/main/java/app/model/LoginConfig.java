/*
 * Immutable login-screen settings: logo, title, slogan, tip and button text, two boolean flags
 * register and forget, agreement text and its URL, and a list of ThirdLogin entries. The
 * constructor rejects null for every reference parameter, so the later direct hashCode calls on
 * logo and third cannot throw. getLoginHint exposes the tip under a second name. Equality and
 * hashing cover all ten fields in declaration order.
 */
package app.model;

import androidx.emoji2.text.w_2;
import java.util.List;

public final class LoginConfig {
    public final String logo;
    public final String title;
    public final String slogan;
    public final String tip;
    public final String btn;
    public final boolean register;
    public final boolean forget;
    public final String agreement;
    public final String agreementUrl;
    public final List<ThirdLogin> third;

    public LoginConfig(String logo, String title, String slogan, String tip, String btn, boolean register, boolean forget, String agreement, String agreementUrl, List third) {
        // checkNotNullParameter throws at once when an argument is null, naming the parameter. A
        // bad config therefore fails at construction rather than later inside equals or hashCode.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(logo, "logo");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(title, "title");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(slogan, "slogan");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(tip, "tip");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(btn, "btn");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(agreement, "agreement");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(agreementUrl, "agreementUrl");
        // Only the list reference is checked; its elements may be null. The list is stored without
        // copying, so later changes to it alter this object's equality and hash.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(third, "third");
        this.logo = logo;
        this.title = title;
        this.slogan = slogan;
        this.tip = tip;
        this.btn = btn;
        this.register = register;
        this.forget = forget;
        this.agreement = agreement;
        this.agreementUrl = agreementUrl;
        this.third = third;
    }

    /**
     * Returns tip unchanged, so reading the hint and reading the tip field always give the same
     * string.
     */
    public final String getLoginHint() { return this.tip; }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof LoginConfig)) {
            return false;
        }
        LoginConfig loginConfig = (LoginConfig) other;
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.logo, loginConfig.logo)) {
            return false;
        }
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.title, loginConfig.title)) {
            return false;
        }
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.slogan, loginConfig.slogan)) {
            return false;
        }
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.tip, loginConfig.tip)) {
            return false;
        }
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.btn, loginConfig.btn)) {
            return false;
        }
        if (this.register != loginConfig.register) {
            return false;
        }
        if (this.forget != loginConfig.forget) {
            return false;
        }
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.agreement, loginConfig.agreement)) {
            return false;
        }
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.agreementUrl, loginConfig.agreementUrl)) {
            return false;
        }
        return kotlin.jvm.internal.Intrinsics.areEqual(this.third, loginConfig.third);
    }

    @Override
    public final int hashCode() {
        // The booleans register and forget are folded in after the five leading strings.
        // logo.hashCode() cannot throw because the constructor already refused a null logo.
        int hash = w_2.d(w_2.d(w_2.c(w_2.c(w_2.c(w_2.c(this.logo.hashCode() * 31, 31, this.title), 31, this.slogan), 31, this.tip), 31, this.btn), 31, this.register), 31, this.forget);
        // third.hashCode() depends on every ThirdLogin element, so changing any entry in the list
        // changes the config's hash.
        return this.third.hashCode() + w_2.c(w_2.c(hash, 31, this.agreement), 31, this.agreementUrl);
    }

    @Override
    public final String toString() {
        // The output begins "LoginCfg(" and lists the fields in declaration order, ending with the
        // third list.
        StringBuilder sb = new StringBuilder("LoginCfg(logo=");
        sb.append(this.logo);
        sb.append(", title=");
        sb.append(this.title);
        sb.append(", slogan=");
        sb.append(this.slogan);
        sb.append(", tip=");
        sb.append(this.tip);
        sb.append(", btn=");
        sb.append(this.btn);
        sb.append(", register=");
        sb.append(this.register);
        sb.append(", forget=");
        sb.append(this.forget);
        sb.append(", agreement=");
        sb.append(this.agreement);
        sb.append(", agreementUrl=");
        sb.append(this.agreementUrl);
        sb.append(", third=");
        return UiHelper.appendListAndString(sb, this.third, ")");
    }
}
