/*
 * Immutable tab entry with a key, a display name and a count; equals, hashCode and toString cover
 * all three fields.
 */
package app.model;

import androidx.emoji2.text.w_2;
import kotlin.jvm.internal.Intrinsics;

/** 页面内 Tab。 */
public final class MyPageTab {
    public final String key, name;
    public final int count;   // 计数

    @Override
    public final boolean equals(final Object o) {
        if (this == o) {
            return true;
        }
        if (o instanceof MyPageTab) {
            if (Intrinsics.areEqual(this.key, ((MyPageTab)o).key) && Intrinsics.areEqual(this.name, ((MyPageTab)o).name) && this.count == ((MyPageTab)o).count) {
                return true;
            }
        }
        return false;
    }
    
    @Override
    public final int hashCode() {
        // key.hashCode() is called directly, so key must be non-null when hashing; name is passed
        // to w_2 instead. The constructor stores all three values without checks.
        return Integer.hashCode(this.count) + w_2.c(this.key.hashCode() * 31, 31, this.name);
    }
    
    public MyPageTab(final int count, final String key, final String name) {
        this.key = key;
        this.name = name;
        this.count = count;
    }
    
    @Override
    public final String toString() {
        return w_2.l(new StringBuilder("MyPageTab(key=").append(this.key).append(", name=").append(this.name).append(", count="), this.count, ")");
    }
}
