/*
 * Immutable holder of two raw lists, cats and hot, plus a placeholder string. All three are
 * null-checked on construction and compared by value. A no-arg constructor fills in defaults, and
 * one ModelCompanion instance is attached to the class as Companion.
 */
package app.model;

import androidx.emoji2.text.w_2;
import kotlin.collections.EmptyList;
import java.util.List;
import kotlin.jvm.internal.Intrinsics;

public final class ScCats {

    /**
     * Created once when the class initialises and shared by every caller.
     */
    public static final ModelCompanion Companion = new ModelCompanion();

    public final List cats;

    public final List hot;

    public final String placeholder;

    /**
     * The lists are stored as passed, without copying, so a caller that keeps a reference can
     * change what equals and hashCode see.
     */
    public ScCats(List cats, List hot, String placeholder) {
        Intrinsics.checkNotNullParameter(cats, "cats");
        Intrinsics.checkNotNullParameter(hot, "hot");
        Intrinsics.checkNotNullParameter(placeholder, "placeholder");
        this.cats = cats;
        this.hot = hot;
        this.placeholder = placeholder;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ScCats)) {
            return false;
        }
        ScCats scCats = (ScCats) obj;
        if (!Intrinsics.areEqual(this.cats, scCats.cats) || !Intrinsics.areEqual(this.hot, scCats.hot) || !Intrinsics.areEqual(this.placeholder, scCats.placeholder)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // cats seeds the hash and placeholder's hash is added last; both are non-null by
        // construction, so these direct calls cannot throw.
        return this.placeholder.hashCode() + w_2.f(this.hot, this.cats.hashCode() * 31, 31);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("ScCats(cats=");
        sb.append(this.cats);
        sb.append(", hot=");
        sb.append(this.hot);
        sb.append(", placeholder=");
        return w_2.m(sb, this.placeholder, ")");
    }

    /**
     * The no-arg form puts the same EmptyList.INSTANCE in both cats and hot and uses a fixed placeholder text.
     */
    public ScCats() {
        this(EmptyList.INSTANCE, EmptyList.INSTANCE, "搜索商品");
    }
}
