/*
 * Immutable value type holding a key, name, icon and an int badge, with equals, hashCode and
 * toString over all four fields. Equality compares the three strings with null-tolerant checks and
 * the badge by value, while hashCode folds key, name and icon through w_2.c and then adds the
 * badge's hash.
 */
package app.ui;

import kotlin.jvm.internal.Intrinsics;

public final class ActionItem {
    public final int badge;

    public final String key;
    public final String name;
    public final String icon;

    public ActionItem(int badge, String key, String name, String icon) {
        this.key = key;
        this.name = name;
        this.icon = icon;
        this.badge = badge;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof ActionItem)) return false;
        ActionItem other2 = (ActionItem) other;
        if (!Intrinsics.areEqual(this.key, other2.key)) return false;
        if (!Intrinsics.areEqual(this.name, other2.name)) return false;
        if (!Intrinsics.areEqual(this.icon, other2.icon)) return false;
        return this.badge == other2.badge;
    }

    @Override
    public final int hashCode() {
        // Unlike equals, this dereferences key directly, so key must be non-null when hashing;
        // name and icon go to w_2.c as they are.
        int keyHash = this.key.hashCode();
        return (Integer.hashCode(this.badge) + androidx.emoji2.text.w_2.c(androidx.emoji2.text.w_2.c((31 * keyHash), 31, this.name), 31, this.icon));
    }

    @Override
    public final String toString() {
        return androidx.emoji2.text.w_2.l(new StringBuilder("Action(key=").append(this.key).append(", name=").append(this.name).append(", icon=").append(this.icon).append(", badge="), this.badge, ")");
    }
}
