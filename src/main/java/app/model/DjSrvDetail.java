/*
 * Bundles the detail of one service: the service record, five boolean flags about the viewer, a
 * goods list, a form kept as a raw JSONObject, and a web address. Every value is set once by the
 * constructor and never changed. Equality, hashing and the text form run over all nine instance
 * fields in declaration order, each returning at the first difference where that applies.
 */
package app.model;

import java.util.List;

import org.json.JSONObject;

public final class DjSrvDetail {

    public final DjServiceInfo srv;
    public final boolean isOwner;
    public final boolean isAdmin;
    public final boolean isMineSrv;
    public final boolean isCollect;
    public final boolean canManage;
    public final List goods;
    public final JSONObject form;
    public final String webUrl;
    public static final PageParser EMPTY = new PageParser();

    /**
     * srv, goods, form and webUrl must be non-null or the Kotlin check throws; the five flags are
     * taken as given, and goods and form are kept as the same objects, not copies.
     */
    public DjSrvDetail(final DjServiceInfo srv, final boolean isOwner, final boolean isAdmin, final boolean isMineSrv, final boolean isCollect, final boolean canManage, final List goods,
        final JSONObject form, final String webUrl) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(srv, "srv");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(goods, "goods");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(form, "form");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(webUrl, "webUrl");
        this.srv = srv;
        this.isOwner = isOwner;
        this.isAdmin = isAdmin;
        this.isMineSrv = isMineSrv;
        this.isCollect = isCollect;
        this.canManage = canManage;
        this.goods = goods;
        this.form = form;
        this.webUrl = webUrl;
    }

    @Override
    public final boolean equals(final Object o) {

        if (this == o) {
            return true;
        }
        if (!(o instanceof DjSrvDetail)) {
            return false;
        }

        final DjSrvDetail djSrvDetail = (DjSrvDetail) o;

        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.srv, djSrvDetail.srv)) {
            return false;
        }
        if (this.isOwner != djSrvDetail.isOwner) {
            return false;
        }
        if (this.isAdmin != djSrvDetail.isAdmin) {
            return false;
        }
        if (this.isMineSrv != djSrvDetail.isMineSrv) {
            return false;
        }
        if (this.isCollect != djSrvDetail.isCollect) {
            return false;
        }
        if (this.canManage != djSrvDetail.canManage) {
            return false;
        }
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.goods, djSrvDetail.goods)) {
            return false;
        }
        // form goes through JSONObject's own equals, which org.json does not override, so two
        // forms with the same content match only when they are the same instance; the same holds
        // for its hash below.
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.form, djSrvDetail.form)) {
            return false;
        }
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.webUrl, djSrvDetail.webUrl)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {

        // Starts from srv, folds in isOwner, isAdmin, isMineSrv, isCollect and canManage in that
        // order, then goods, and finally adds form and webUrl, with each step scaled by 31.
        return this.webUrl.hashCode() + (this.form.hashCode() + androidx.emoji2.text.w_2.f(this.goods, androidx.emoji2.text.w_2.d(androidx.emoji2.text.w_2.d(androidx.emoji2.text.w_2.d(androidx.emoji2.text.w_2.d(androidx.emoji2.text.w_2.d(this.srv.hashCode() * 31, 31, this.isOwner), 31, this.isAdmin), 31,
            this.isMineSrv), 31, this.isCollect), 31, this.canManage), 31)) * 31;
    }

    @Override
    public final String toString() {

        final StringBuilder sb = new StringBuilder("DjSrvDetail(srv=");
        sb.append(this.srv);
        sb.append(", isOwner=");
        sb.append(this.isOwner);
        sb.append(", isAdmin=");
        sb.append(this.isAdmin);
        sb.append(", isMineSrv=");
        sb.append(this.isMineSrv);
        sb.append(", isCollect=");
        sb.append(this.isCollect);
        sb.append(", canManage=");
        sb.append(this.canManage);
        sb.append(", goods=");
        sb.append(this.goods);
        sb.append(", form=");
        // The form is written through JSONObject.toString, so its compact JSON text appears inside
        // the result.
        sb.append(this.form);
        sb.append(", webUrl=");
        return androidx.emoji2.text.w_2.m(sb, this.webUrl, ")");
    }
}
