/*
 * Holds one form as an immutable value: two int ids, title, kind, notice and submit label strings,
 * and a list of fields. equals, hashCode and toString are built over all seven values. The
 * constructor checks nothing and keeps the fields list as the same reference it is given, so later
 * changes to that list show through this object and alter its equality and hash.
 */
package app.model;

import app.config.ConfigParser;
import java.util.ArrayList;
import java.util.List;
import kotlin.jvm.internal.Intrinsics;

public final class BaForm {

    /**
     * A single shared instance created when the class loads; none of BaForm's own methods use it.
     */
    public static final ConfigParser Companion = new ConfigParser(26);

    public final String title;
    public final String kind;
    public final int id;
    public final int parentId;
    public final String notice;
    public final List fields;
    public final String submitLabel;

    /**
     * Arguments run id, parentId, title, kind, notice, submitLabel, fields. That differs from the
     * field order that toString and equals use, so callers must follow this order, not the printed
     * one.
     */
    public BaForm(int id, int parentId, String title, String kind, String notice, String submitLabel, ArrayList fields) {
        this.title = title;
        this.kind = kind;
        this.id = id;
        this.parentId = parentId;
        this.notice = notice;
        this.fields = fields;
        this.submitLabel = submitLabel;
    }

    @Override // java.lang.Object
    public String toString() {
        StringBuilder sb = new StringBuilder("BaForm(title=");
        sb.append(this.title);
        sb.append(", kind=");
        sb.append(this.kind);
        sb.append(", id=");
        sb.append(this.id);
        sb.append(", parentId=");
        sb.append(this.parentId);
        sb.append(", notice=");
        sb.append(this.notice);
        sb.append(", fields=");
        sb.append(this.fields);
        sb.append(", submitLabel=");
        return androidx.emoji2.text.w_2.m(sb, this.submitLabel, ")");
    }

    @Override // java.lang.Object
    public int hashCode() {
        // title and submitLabel are read through their own hashCode, so both must be non-null
        // here. Every field that equals compares is fed into the hash.
        return this.submitLabel.hashCode() + androidx.emoji2.text.w_2.f(this.fields, androidx.emoji2.text.w_2.c(androidx.emoji2.text.w_2.b(this.parentId, androidx.emoji2.text.w_2.b(this.id, androidx.emoji2.text.w_2.c(this.title.hashCode() * 31, 31, this.kind), 31), 31), 31, this.notice), 31);
    }

    @Override // java.lang.Object
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof BaForm)) {
            return false;
        }
        BaForm baForm = (BaForm) obj;
        if (!Intrinsics.areEqual(this.title, baForm.title)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.kind, baForm.kind)) {
            return false;
        }
        if (this.id != baForm.id) {
            return false;
        }
        if (this.parentId != baForm.parentId) {
            return false;
        }
        if (!Intrinsics.areEqual(this.notice, baForm.notice)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.fields, baForm.fields)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.submitLabel, baForm.submitLabel)) {
            return false;
        }
        return true;
    }
}
