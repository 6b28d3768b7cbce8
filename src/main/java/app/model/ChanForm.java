/*
 * Carries a form description as final fields: title, button text, note and tips strings, login and
 * edit flags, a max value, a list of ChannelField, a list of ProductPack and the actCode flag. The
 * full constructor rejects null for all six reference parameters. The mask constructor fills
 * defaults and routes everything through the full one. equals and toString cover all ten fields in
 * constructor order.
 */
package app.model;

import java.util.ArrayList;
import java.util.List;

import androidx.emoji2.text.w_2;
import kotlin.collections.EmptyList;
import kotlin.jvm.internal.Intrinsics;

public final class ChanForm {
    public final String button;
    public final boolean edit;
    public final List<ChannelField> fields;
    public final String note;
    public final List<ProductPack> packages;
    public final String tips;
    public final String title;
    public final int max;
    public final boolean login;
    public final boolean actCode;

    /**
     * checkNotNullParameter throws NullPointerException naming the parameter when title, button,
     * note, tips, fields or packages is null; the boolean flags and max need no check.
     */
    public ChanForm(String title, String button, String note, String tips, boolean login, boolean edit, int max, List fields, List packages, boolean actCode) {
        Intrinsics.checkNotNullParameter(title, "title");
        Intrinsics.checkNotNullParameter(button, "button");
        Intrinsics.checkNotNullParameter(note, "note");
        Intrinsics.checkNotNullParameter(tips, "tips");
        Intrinsics.checkNotNullParameter(fields, "fields");
        Intrinsics.checkNotNullParameter(packages, "packages");
        this.title = title;
        this.button = button;
        this.note = note;
        this.tips = tips;
        this.login = login;
        this.edit = edit;
        this.max = max;
        this.fields = fields;
        this.packages = packages;
        this.actCode = actCode;
    }

    // Bits of mask select the default for each leading argument
    public ChanForm(String title, String button, String note, String tips, boolean login, boolean edit, int max, ArrayList fields, int mask) {
        // Example: mask 129 (bits 1 and 128) replaces title with "" and fields with EmptyList,
        // while button, note, tips, login, edit and max pass through; mask 0 passes all eight
        // through. For any bit left clear, a string or list argument must be non-null, because the
        // full constructor checks it. packages is always EmptyList and actCode always false here,
        // whatever the mask.
        this(
                (mask & 1) != 0 ? "" : title,
                (mask & 2) != 0 ? "" : button,
                (mask & 4) != 0 ? "" : note,
                (mask & 8) != 0 ? "" : tips,
                (mask & 16) != 0 ? false : login,
                (mask & 32) != 0 ? false : edit,
                (mask & 64) != 0 ? 0 : max,
                (mask & 128) != 0 ? EmptyList.INSTANCE : fields,
                EmptyList.INSTANCE,
                false);
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ChanForm)) {
            return false;
        }
        ChanForm chanForm = (ChanForm) obj;
        return Intrinsics.areEqual(this.title, chanForm.title) && Intrinsics.areEqual(this.button, chanForm.button) && Intrinsics.areEqual(this.note, chanForm.note) && Intrinsics.areEqual(this.tips, chanForm.tips) && this.login == chanForm.login && this.edit == chanForm.edit && this.max == chanForm.max && Intrinsics.areEqual(this.fields, chanForm.fields) && Intrinsics.areEqual(this.packages, chanForm.packages) && this.actCode == chanForm.actCode;
    }

    public final int hashCode() {
        // title.hashCode() is called directly, which cannot throw because the constructor rejects
        // a null title; the other fields follow in the order equals compares them, with actCode
        // added last.
        return Boolean.hashCode(this.actCode) + w_2.f(this.packages, w_2.f(this.fields, w_2.b(this.max, w_2.d(w_2.d(w_2.c(w_2.c(w_2.c(this.title.hashCode() * 31, 31, this.button), 31, this.note), 31, this.tips), 31, this.login), 31, this.edit), 31), 31), 31);
    }

    public final String toString() {
        StringBuilder sb = new StringBuilder("ChanForm(title=");
        sb.append(this.title);
        sb.append(", button=");
        sb.append(this.button);
        sb.append(", note=");
        sb.append(this.note);
        sb.append(", tips=");
        sb.append(this.tips);
        sb.append(", login=");
        sb.append(this.login);
        sb.append(", edit=");
        sb.append(this.edit);
        sb.append(", max=");
        sb.append(this.max);
        sb.append(", fields=");
        sb.append(this.fields);
        sb.append(", packages=");
        sb.append(this.packages);
        sb.append(", actCode=");
        return w_2.n(sb, this.actCode, ")");
    }
}
