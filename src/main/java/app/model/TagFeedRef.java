/*
 * Immutable triple of a scope string, an id and a tagid, compared and hashed by all three.
 */
package app.model;

import androidx.emoji2.text.w_2;
import kotlin.jvm.internal.Intrinsics;

/** 标签命中的一条内容引用 */
public final class TagFeedRef {
    public final String scope; public final int id, tagid;

    @Override
    public final boolean equals(final Object o) {
        if (this == o) {
            return true;
        }
        if (o instanceof TagFeedRef) {
            if (Intrinsics.areEqual(this.scope, ((TagFeedRef)o).scope) && this.id == ((TagFeedRef)o).id && this.tagid == ((TagFeedRef)o).tagid) {
                return true;
            }
        }
        return false;
    }
    
    @Override
    public final int hashCode() {
        // scope.hashCode() is called directly, so scope must be non-null to hash; the constructor
        // stores it unchecked. The constructor takes its arguments in the order id, tagid, scope,
        // which differs from the field order used here and in toString.
        return Integer.hashCode(this.tagid) + w_2.b(this.id, this.scope.hashCode() * 31, 31);
    }
    
    public TagFeedRef(final int id, final int tagid, final String scope) {
        this.scope = scope;
        this.id = id;
        this.tagid = tagid;
    }
    
    @Override
    public final String toString() {
        return w_2.l(new StringBuilder("TagFeedRef(scope=").append(this.scope).append(", id=").append(this.id).append(", tagid="), this.tagid, ")");
    }
}
