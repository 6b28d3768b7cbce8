/*
 * Immutable owner value of a uid, a name and an avatar string, compared, hashed and printed over
 * all three fields.
 */
package app.model;

public final class ShangquanOwner {
    public final int uid;
    public final String name;
    public final String avatar;

    public ShangquanOwner(int uid, String name, String avatar) {
        this.uid = uid;
        this.name = name;
        this.avatar = avatar;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof ShangquanOwner)) {
            return false;
        }
        ShangquanOwner other = (ShangquanOwner) o;
        if (this.uid != other.uid) {
            return false;
        }
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.name, other.name)) {
            return false;
        }
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.avatar, other.avatar)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        int result = androidx.emoji2.text.w_2.c(Integer.hashCode(this.uid) * 31, 31, this.name);
        return this.avatar.hashCode() + result;
    }

    @Override
    public final String toString() {
        return androidx.emoji2.text.w_2.m(new StringBuilder("ShangquanOwner(uid=").append(this.uid).append(", name=").append(this.name)
                .append(", avatar="), this.avatar, ")");
    }
}
