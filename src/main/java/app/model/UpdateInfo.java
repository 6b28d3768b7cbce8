/*
 * Holds one immutable result of two boolean flags, an int currentCode and an AppInfo. equals,
 * hashCode and toString cover all four fields.
 */
package app.model;

import androidx.emoji2.text.w_2;

public final class UpdateInfo {
    public static final ModelCompanion Companion = new ModelCompanion();

    public final boolean hasUpdate;

    public final boolean forceUpdate;

    public final int currentCode;

    public final AppInfo app;

    /**
     * app is not null-checked, yet hashCode calls app.hashCode() directly, so an instance with a
     * null app cannot be hashed.
     */
    public UpdateInfo(boolean hasUpdate, boolean forceUpdate, int currentCode, AppInfo app) {
        this.hasUpdate = hasUpdate;
        this.forceUpdate = forceUpdate;
        this.currentCode = currentCode;
        this.app = app;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof UpdateInfo)) {
            return false;
        }
        UpdateInfo that = (UpdateInfo) other;
        if (this.hasUpdate != that.hasUpdate) {
            return false;
        }
        if (this.forceUpdate != that.forceUpdate) {
            return false;
        }
        if (this.currentCode != that.currentCode) {
            return false;
        }
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.app, that.app)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Seeded with hasUpdate: true gives 1231 * 31 = 38161. forceUpdate and currentCode follow,
        // and app is added last.
        return this.app.hashCode() + w_2.b(this.currentCode, w_2.d(Boolean.hashCode(this.hasUpdate) * 31, 31, this.forceUpdate), 31);
    }

    @Override
    public final String toString() {
        // Plain string concatenation. A null app prints as "null".
        return "UpdateInfo(hasUpdate=" + this.hasUpdate + ", forceUpdate=" + this.forceUpdate + ", currentCode=" + this.currentCode + ", app=" + this.app + ")";
    }
}
