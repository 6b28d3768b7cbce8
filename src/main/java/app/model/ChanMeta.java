/*
 * Immutable value holder for a channel: the constructor stores ten fields once, and equals,
 * hashCode and toString all read those same fields in declaration order. Two instances are equal
 * only when every field matches, and the three lists are compared through List.equals, element by
 * element. One PageParser is created when the class initializes and is exposed through a static
 * field.
 */
package app.model;

import androidx.emoji2.text.w_2;
import java.util.List;
import kotlin.jvm.internal.Intrinsics;

/**
 * Channel description: text fields, cats, sorts and tabs lists, total count, and publish and empty
 * settings. The constructor rejects missing values for every reference field through Intrinsics.checkNotNullParameter.
 */
public final class ChanMeta {
    public final String chan;
    public final String name;
    public final String desc;
    public final boolean shell;
    /**
     * Raw List types mean element types are not enforced here, so callers decide what cats, sorts
     * and tabs hold.
     */
    public final List cats;
    public final List sorts;
    public final List tabs;
    /**
     * Plain int compared with != in equals; no range check is applied, so zero or negative totals
     * are stored as given.
     */
    public final int total;
    public final ChanForm publish;
    public final ChanEmpty empty;
    /**
     * Assigned once in the static initializer, so every reference to ChanMeta sees the same
     * PageParser instance.
     */
    public static final PageParser DEFAULT_FORMAT;

    public ChanMeta(String chan, String name, String desc, boolean shell, List cats, List sorts, List tabs, int total, ChanForm publish, ChanEmpty empty) {
        Intrinsics.checkNotNullParameter(chan, "chan");
        Intrinsics.checkNotNullParameter(name, "name");
        Intrinsics.checkNotNullParameter(desc, "desc");
        Intrinsics.checkNotNullParameter(cats, "cats");
        Intrinsics.checkNotNullParameter(sorts, "sorts");
        Intrinsics.checkNotNullParameter(tabs, "tabs");
        Intrinsics.checkNotNullParameter(publish, "publish");
        Intrinsics.checkNotNullParameter(empty, "empty");
        this.chan = chan;
        this.name = name;
        this.desc = desc;
        this.shell = shell;
        this.cats = cats;
        this.sorts = sorts;
        this.tabs = tabs;
        this.total = total;
        this.publish = publish;
        this.empty = empty;
    }

    @Override
    public final boolean equals(Object other) {
        // The identity check short-circuits self comparison, and the instanceof test also returns
        // false for null.
        if (this == other) return true;
        if (!(other instanceof ChanMeta)) return false;
        ChanMeta that = (ChanMeta) other;
        if (!Intrinsics.areEqual(this.chan, that.chan)) return false;
        if (!Intrinsics.areEqual(this.name, that.name)) return false;
        if (!Intrinsics.areEqual(this.desc, that.desc)) return false;
        if (this.shell != that.shell) return false;
        if (!Intrinsics.areEqual(this.cats, that.cats)) return false;
        if (!Intrinsics.areEqual(this.sorts, that.sorts)) return false;
        if (!Intrinsics.areEqual(this.tabs, that.tabs)) return false;
        if (this.total != that.total) return false;
        if (!Intrinsics.areEqual(this.publish, that.publish)) return false;
        if (!Intrinsics.areEqual(this.empty, that.empty)) return false;
        return true;
    }

    @Override
    public final int hashCode() {
        // chan's hash is taken by a direct call, which relies on the constructor having rejected a
        // null chan; the following fields are folded in with the running result and the multiplier
        // 31.
        int result = w_2.d(w_2.c(w_2.c(this.chan.hashCode() * 31, 31, this.name), 31, this.desc), 31, this.shell);
        result = w_2.f(this.cats, result, 31);
        result = w_2.f(this.sorts, result, 31);
        result = w_2.f(this.tabs, result, 31);
        result = w_2.b(this.total, result, 31);
        // publish and empty are also dereferenced directly, which the constructor's null checks
        // allow.
        result = (this.publish.hashCode() + result) * 31;
        return this.empty.hashCode() + result;
    }

    @Override
    public final String toString() {
        return "ChanMeta(chan=" + this.chan + ", name=" + this.name + ", desc=" + this.desc + ", shell=" + this.shell + ", cats=" + this.cats + ", sorts=" + this.sorts + ", tabs=" + this.tabs + ", total=" + this.total + ", publish=" + this.publish + ", empty=" + this.empty + ")";
    }

    static {
        final PageParser pageParser = new PageParser();
        DEFAULT_FORMAT = pageParser;}
}
