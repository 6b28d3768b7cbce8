/*
 * Immutable container of eleven fields: a login flag, CatNode entries, three int ids (cat, sub and
 * cid), category names, PublishField entries, defaults, a quota, a form and an edit value.
 * Equality and hashing walk the fields in declaration order. hashCode treats only edit as
 * nullable.
 */
package app.model;

import java.util.ArrayList;
import java.util.List;

public final class PubMeta {
    /**
     * A ResponseParsers instance is created once when the class initializes and is exposed as
     * Companion.
     */
    public static final ResponseParsers Companion = new ResponseParsers();
    public final boolean login;
    public final List<CatNode> cats;
    public final int cat;
    public final int sub;
    public final int cid;
    public final List<String> catNames;
    public final List<PublishField> fields;
    public final PubDefaults defaults;
    public final PostQuota quota;
    public final PubForm form;
    public final PubEdit edit;

    /**
     * The three list parameters are typed ArrayList and are stored by reference, without copying
     * and without null checks.
     */
    public PubMeta(boolean login, ArrayList cats, int cat, int sub, int cid, ArrayList catNames, ArrayList fields, PubDefaults defaults, PostQuota quota, PubForm form, PubEdit edit) {
        this.login = login;
        this.cats = cats;
        this.cat = cat;
        this.sub = sub;
        this.cid = cid;
        this.catNames = catNames;
        this.fields = fields;
        this.defaults = defaults;
        this.quota = quota;
        this.form = form;
        this.edit = edit;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof PubMeta)) {
            return false;
        }
        PubMeta other = (PubMeta) o;
        if (this.login != other.login) {
            return false;
        }
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.cats, other.cats)) {
            return false;
        }
        if (this.cat != other.cat) {
            return false;
        }
        if (this.sub != other.sub) {
            return false;
        }
        if (this.cid != other.cid) {
            return false;
        }
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.catNames, other.catNames)) {
            return false;
        }
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.fields, other.fields)) {
            return false;
        }
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.defaults, other.defaults)) {
            return false;
        }
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.quota, other.quota)) {
            return false;
        }
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.form, other.form)) {
            return false;
        }
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.edit, other.edit)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // login's Boolean hash times 31 seeds the result. cats, the three ids, catNames and fields
        // are then passed to the w_2 helpers with 31, in the same order equals checks them.
        int result = Boolean.hashCode(this.login) * 31;
        result = androidx.emoji2.text.w_2.f(this.cats, result, 31);
        result = androidx.emoji2.text.w_2.b(this.cat, result, 31);
        result = androidx.emoji2.text.w_2.b(this.sub, result, 31);
        result = androidx.emoji2.text.w_2.b(this.cid, result, 31);
        result = androidx.emoji2.text.w_2.f(this.catNames, result, 31);
        result = androidx.emoji2.text.w_2.f(this.fields, result, 31);
        // defaults, quota and form must be non-null for hashCode, since each is dereferenced. Each
        // hash is added and the sum multiplied by 31.
        result = (this.defaults.hashCode() + result) * 31;
        result = (this.quota.hashCode() + result) * 31;
        result = (this.form.hashCode() + result) * 31;
        // edit is the only nullable field here. A null edit adds 0 as the final term, with no
        // trailing multiply by 31.
        PubEdit edit = this.edit;
        return result + (edit == null ? 0 : edit.hashCode());
    }

    @Override
    public final String toString() {
        return "PubMeta(login=" + this.login + ", cats=" + this.cats + ", cat=" + this.cat + ", sub=" + this.sub + ", cid=" + this.cid + ", catNames=" + this.catNames + ", fields=" + this.fields + ", defaults=" + this.defaults + ", quota=" + this.quota + ", form=" + this.form + ", edit=" + this.edit + ")";
    }
}
