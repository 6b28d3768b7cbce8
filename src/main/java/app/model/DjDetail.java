/*
 * Immutable snapshot of a detail screen. It holds the main DjItem, the viewer's owner, admin and
 * collect flags, two untyped lists, the manage and confirm permission flags, a related list, the
 * raw JSONObject form and a web URL. The constructor checks every object field for null, which
 * lets hashCode call each field's hashCode directly. equals, hashCode and toString each go through
 * the eleven fields in declaration order.
 */
package app.model;

import java.util.List;

import androidx.emoji2.text.w_2;
import kotlin.jvm.internal.Intrinsics;
import org.json.JSONObject;

public final class DjDetail {
    /**
     * A shared, stateless PageParser. Its methods are static, so this field adds no per-object
     * state.
     */
    public static final PageParser parser = new PageParser();
    public final DjItem item;
    public final boolean isOwner;
    public final boolean isAdmin;
    public final boolean isCollect;
    /**
     * Raw List with no element type. Nothing in this class reads the elements; it only compares,
     * hashes and prints the lists.
     */
    public final List myBj;
    public final List bjList;
    public final boolean canManage;
    public final boolean canConfirm;
    public final List related;
    public final JSONObject form;
    public final String webUrl;

    public DjDetail(DjItem item, boolean isOwner, boolean isAdmin, boolean isCollect, List myBj,
            List bjList, boolean canManage, boolean canConfirm, List related,
            JSONObject form, String webUrl) {
        // The six object fields must be non-null. Only the boolean flags are unchecked, because
        // primitives cannot be null.
        Intrinsics.checkNotNullParameter(item, "item");
        Intrinsics.checkNotNullParameter(myBj, "myBj");
        Intrinsics.checkNotNullParameter(bjList, "bjList");
        Intrinsics.checkNotNullParameter(related, "related");
        Intrinsics.checkNotNullParameter(form, "form");
        Intrinsics.checkNotNullParameter(webUrl, "webUrl");
        this.item = item;
        this.isOwner = isOwner;
        this.isAdmin = isAdmin;
        this.isCollect = isCollect;
        this.myBj = myBj;
        this.bjList = bjList;
        this.canManage = canManage;
        this.canConfirm = canConfirm;
        this.related = related;
        this.form = form;
        this.webUrl = webUrl;
    }

    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof DjDetail)) {
            return false;
        }
        DjDetail djDetail = (DjDetail) other;
        if (!Intrinsics.areEqual(this.item, djDetail.item)) {
            return false;
        }
        if (this.isOwner != djDetail.isOwner) {
            return false;
        }
        if (this.isAdmin != djDetail.isAdmin) {
            return false;
        }
        if (this.isCollect != djDetail.isCollect) {
            return false;
        }
        if (!Intrinsics.areEqual(this.myBj, djDetail.myBj)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.bjList, djDetail.bjList)) {
            return false;
        }
        if (this.canManage != djDetail.canManage) {
            return false;
        }
        if (this.canConfirm != djDetail.canConfirm) {
            return false;
        }
        if (!Intrinsics.areEqual(this.related, djDetail.related)) {
            return false;
        }
        // org.json's JSONObject does not override equals. Two details are therefore equal only if
        // they hold the very same form object, not merely the same JSON content.
        if (!Intrinsics.areEqual(this.form, djDetail.form)) {
            return false;
        }
        return Intrinsics.areEqual(this.webUrl, djDetail.webUrl);
    }

    public final int hashCode() {
        // The three viewer flags are folded into the item hash one after another with multiplier
        // 31, in declaration order, before the list fields.
        int result = w_2.d(w_2.d(w_2.d(this.item.hashCode() * 31, 31, this.isOwner), 31, this.isAdmin),
                31, this.isCollect);
        result = w_2.f(this.myBj, result, 31);
        result = w_2.d(w_2.d(w_2.f(this.bjList, result, 31), 31, this.canManage), 31, this.canConfirm);
        result = w_2.f(this.related, result, 31);
        // The form hash comes from JSONObject's identity hash, which stays consistent with the
        // reference comparison in equals.
        result = (this.form.hashCode() + result) * 31;
        return this.webUrl.hashCode() + result;
    }

    public final String toString() {
        StringBuilder sb = new StringBuilder().append("DjDetail(item=").append(this.item).append(", isOwner=").append(
                this.isOwner).append(", isAdmin=").append(this.isAdmin).append(", isCollect=").append(
                this.isCollect).append(", myBj=").append(this.myBj).append(", bjList=").append(
                this.bjList).append(", canManage=").append(this.canManage).append(", canConfirm=").append(
                this.canConfirm).append(", related=").append(this.related).append(", form=").append(this.form).append(", webUrl=");
        return w_2.m(sb, this.webUrl, ")");
    }
}
