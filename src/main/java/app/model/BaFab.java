/*
 * Immutable value holding four strings (key, label, view and url) with value-based equals,
 * hashCode and toString. The constructor does no null check, so any field may be null.
 */
package app.model;

import androidx.emoji2.text.w_2;
import kotlin.jvm.internal.Intrinsics;

public final class BaFab {

    public final String key;

    public final String label;

    public final String view;

    public final String url;

    public BaFab(String key, String label, String view, String url) {
        this.key = key;
        this.label = label;
        this.view = view;
        this.url = url;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof BaFab)) {
            return false;
        }
        BaFab baFab = (BaFab) obj;
        // Intrinsics.areEqual compares null-tolerantly, so two instances with the same null field
        // are equal; all four fields must match.
        if (!Intrinsics.areEqual(this.key, baFab.key) || !Intrinsics.areEqual(this.label, baFab.label) || !Intrinsics.areEqual(this.view, baFab.view) || !Intrinsics.areEqual(this.url, baFab.url)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // key and url are dereferenced directly, so either being null throws NullPointerException
        // here, even though equals accepts nulls.
        return this.url.hashCode() + w_2.c(w_2.c(this.key.hashCode() * 31, 31, this.label), 31, this.view);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("BaFab(key=");
        sb.append(this.key);
        sb.append(", label=");
        sb.append(this.label);
        sb.append(", view=");
        sb.append(this.view);
        sb.append(", url=");
        return w_2.m(sb, this.url, ")");
    }
}
