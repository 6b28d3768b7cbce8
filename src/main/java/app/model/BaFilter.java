/*
 * Holds a filter as four final strings: name, type, placeholder and value. equals, hashCode and
 * toString all read those fields in that same order. Because equals and hashCode use the same
 * fields, two filters that compare equal also hash the same.
 */
package app.model;

import androidx.emoji2.text.DataClassHelper;
import kotlin.jvm.internal.Intrinsics;

public final class BaFilter {
    public final String name;
    public final String type;
    public final String placeholder;
    public final String value;

    /**
     * No argument is checked here, so any field may be stored as null.
     */
    public BaFilter(String name, String type, String placeholder, String value) {
        this.name = name;
        this.type = type;
        this.placeholder = placeholder;
        this.value = value;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof BaFilter)) {
            return false;
        }
        BaFilter baFilter = (BaFilter) obj;
        if (!Intrinsics.areEqual(this.name, baFilter.name)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.type, baFilter.type)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.placeholder, baFilter.placeholder)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.value, baFilter.value)) {
            return false;
        }
        return true;
    }

    /**
     * Calls name.hashCode() and value.hashCode() directly, so those two fields must be non-null
     * before a filter is hashed, for example as a map key; type and placeholder are passed to the
     * helper instead.
     */
    @Override
    public final int hashCode() {
        return this.value.hashCode() + DataClassHelper.hashString(DataClassHelper.hashString(this.name.hashCode() * 31, 31, this.type), 31, this.placeholder);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("BaFilter(name=");
        sb.append(this.name);
        sb.append(", type=");
        sb.append(this.type);
        sb.append(", placeholder=");
        sb.append(this.placeholder);
        sb.append(", value=");
        return DataClassHelper.finishString(sb, this.value, ")");
    }
}
