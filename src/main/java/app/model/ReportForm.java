/*
 * Immutable description of a report form: text fields, allowed types, field definitions, a must
 * list of keys, a target, a default name, a login flag and picture limits. Two lookups read the
 * field list. getValueOr picks a label for a key, and isRequired decides whether a key must be
 * filled, with the must list overriding per-field flags.
 */
package app.model;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import kotlin.jvm.internal.Intrinsics;
import app.util.StringUtils;

public final class ReportForm {
    public final String title;
    public final String desc;
    public final String tips;
    public final List<String> types;
    /**
     * Raw lists. Both lookups cast every element of fields to ReportField as they scan, and must
     * is searched for key strings.
     */
    public final List fields;
    public final List must;
    public final ReportTarget target;
    public final String defaultName;
    public final boolean login;
    public final int picMax;
    /** The fewest pictures a report must carry (0 for none), read by ReportActivity's submit check. */
    public final int minPic;

    /**
     * Ten-argument form without a picture minimum; it delegates with minPic 0.
     */
    public ReportForm(String title, String desc, String tips, ArrayList types,
                      ArrayList fields, ArrayList must,
                      ReportTarget target, String defaultName, boolean login, int picMax) {
        this(title, desc, tips, types, fields, must, target, defaultName, login, picMax, 0);
    }

    /** The form as the site sends it, with the fewest pictures a report needs. */
    public ReportForm(String title, String desc, String tips, ArrayList types,
                      ArrayList fields, ArrayList must,
                      ReportTarget target, String defaultName, boolean login, int picMax, int minPic) {
        // No argument is null-checked, and the lists are stored as passed. hashCode calls the
        // title, target and list hashCode() methods directly, so these must be non-null before the
        // form is hashed.
        this.title = title;
        this.desc = desc;
        this.tips = tips;
        this.types = types;
        this.fields = fields;
        this.must = must;
        this.target = target;
        this.defaultName = defaultName;
        this.login = login;
        this.picMax = picMax;
        this.minPic = minPic;
    }

    /** Label of the field with the given key, or the fallback when it is missing or blank. */
    public final String getValueOr(String key, String fallback) {
        ReportField result = null;
        // Linear scan that stops at the first field whose key matches, so if two fields share a
        // key, the later one is never seen. A null key matches a field whose key is also null,
        // since areEqual treats two nulls as equal.
        Iterator iterator = this.fields.iterator();

        while(iterator.hasNext()) {
            Object next = iterator.next();
            ReportField field = (ReportField)next;
            if (Intrinsics.areEqual(field.key, key)) {
                result = (ReportField)next;
                break;
            }
        }

        ReportField it = result;
        // Example: if no field has key "phone", the fallback is returned. A matching field
        // labelled "Phone" yields "Phone". A null label also yields the fallback.
        String label = it != null && it.label != null && !StringUtils.isBlank(it.label) ? it.label : fallback;
        return label;
    }

    /**
     * Returns true at once when key is in must, without scanning fields. Otherwise the first field
     * with that key decides through its required flag, and a key found nowhere is not required.
     * Example: with must ["name"], key "name" gives true even if that field's required flag is
     * false. With an empty must and no field "mail", key "mail" gives false.
     */
    public final boolean isRequired(String key) {
        boolean result = true;
        if (!this.must.contains(key)) {
            ReportField found = null;
            Iterator iterator = this.fields.iterator();

            while(iterator.hasNext()) {
                Object next = iterator.next();
                ReportField field = (ReportField)next;
                if (Intrinsics.areEqual(field.key, key)) {
                    found = (ReportField)next;
                    break;
                }
            }

            ReportField it = found;
            result = it != null && it.required;
        }

        return result;
    }

    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof ReportForm)) return false;
        ReportForm that = (ReportForm) other;
        if (!Intrinsics.areEqual(this.title, that.title)) return false;
        if (!Intrinsics.areEqual(this.desc, that.desc)) return false;
        if (!Intrinsics.areEqual(this.tips, that.tips)) return false;
        if (!Intrinsics.areEqual(this.types, that.types)) return false;
        if (!Intrinsics.areEqual(this.fields, that.fields)) return false;
        if (!Intrinsics.areEqual(this.must, that.must)) return false;
        if (!Intrinsics.areEqual(this.target, that.target)) return false;
        if (!Intrinsics.areEqual(this.defaultName, that.defaultName)) return false;
        if (this.login != that.login) return false;
        if (this.picMax != that.picMax) return false;
        // minPic is compared after picMax, so two forms that differ only in their picture minimum
        // are unequal.
        if (this.minPic != that.minPic) return false;
        return true;
    }

    /**
     * Seeded with title, then folds the fields in equals order, with picMax and then minPic added last.
     */
    public final int hashCode() {
        return (Integer.hashCode(this.picMax) + androidx.emoji2.text.w_2.d(androidx.emoji2.text.w_2.c((this.target.hashCode() + androidx.emoji2.text.w_2.f(this.must, androidx.emoji2.text.w_2.f(this.fields, androidx.emoji2.text.w_2.f(this.types, androidx.emoji2.text.w_2.c(androidx.emoji2.text.w_2.c(this.title.hashCode() * 31, 31, this.desc), 31, this.tips), 31), 31), 31)) * 31, 31, this.defaultName), 31, this.login)) * 31 + Integer.hashCode(this.minPic);
    }

    public final String toString() {
        StringBuilder append = new StringBuilder("ReportForm(title=").append(this.title).append(", desc=").append(this.desc).append(", tips=").append(this.tips).append(", types=").append(this.types).append(", fields=").append(this.fields).append(", must=").append(this.must).append(", target=").append(this.target).append(", defaultName=").append(this.defaultName).append(", login=").append(this.login).append(", picMax=");
        append.append(this.picMax);
        append.append(", minPic=").append(this.minPic).append(")");
        return append.toString();
    }

    public static final ModelCompanion Companion = new ModelCompanion();
}
