/*
 * Holds one post button as five strings (icon, name, desc, url and action), with equality, hashing
 * and a text form over all five in that order.
 */
package app.model;

public final class LgPostBtn {

    public final String icon;
    public final String name;
    public final String desc;
    public final String url;
    public final String action;

    /**
     * None of the strings is checked for null here, so any field may hold null.
     */
    public LgPostBtn(final String icon, final String name, final String desc, final String url, final String action) {
        this.icon = icon;
        this.name = name;
        this.desc = desc;
        this.url = url;
        this.action = action;
    }

    @Override
    public final boolean equals(final Object o) {

        if (this == o) {
            return true;
        }
        if (!(o instanceof LgPostBtn)) {
            return false;
        }

        final LgPostBtn lgPostBtn = (LgPostBtn) o;

        // Fields are compared with Kotlin's null-safe areEqual in field order, and the first
        // differing field returns false.
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.icon, lgPostBtn.icon)) {
            return false;
        }
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.name, lgPostBtn.name)) {
            return false;
        }
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.desc, lgPostBtn.desc)) {
            return false;
        }
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.url, lgPostBtn.url)) {
            return false;
        }
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.action, lgPostBtn.action)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {

        // Folds icon, name, desc and url with the multiplier 31 and adds the action hash last.
        return this.action.hashCode() + androidx.emoji2.text.w_2.c(androidx.emoji2.text.w_2.c(androidx.emoji2.text.w_2.c(this.icon.hashCode() * 31, 31, this.name), 31, this.desc), 31, this.url);
    }

    @Override
    public final String toString() {

        final StringBuilder sb = new StringBuilder("LgPostBtn(icon=");
        sb.append(this.icon);
        sb.append(", name=");
        sb.append(this.name);
        sb.append(", desc=");
        sb.append(this.desc);
        sb.append(", url=");
        sb.append(this.url);
        sb.append(", action=");
        return androidx.emoji2.text.w_2.m(sb, this.action, ")");
    }
}
