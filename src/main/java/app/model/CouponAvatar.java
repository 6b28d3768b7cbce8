/*
 * Pairs an avatar string with a numeric uid and gives the pair value equality, hashing and a
 * readable form.
 */
package app.model;

public final class CouponAvatar {
    public final String avatar;
    public final int uid;

    /**
     * The parameters come avatar first, then uid, while equals, hashCode and toString all treat
     * uid first.
     */
    public CouponAvatar(String avatar, int uid) {
        this.uid = uid;
        this.avatar = avatar;
    }

    @Override
    public final boolean equals(Object obj) {
        boolean result = true;
        if(this != obj) {
            if(!(obj instanceof CouponAvatar))
                return false;
            CouponAvatar other = (CouponAvatar)obj;
            int otherUid = other.uid;
            if(uid != otherUid)
                return false;
            if(!kotlin.jvm.internal.Intrinsics.areEqual(avatar, other.avatar))
                return false;
        }
        return result;
    }

    @Override
    public final int hashCode() {
        // Integer.hashCode(uid) is uid, so uid 2 contributes 62, which is added to avatar's hash.
        // avatar must be non-null here.
        return avatar.hashCode() + Integer.hashCode(uid) * 31;
    }

    @Override
    public final String toString() {
        StringBuilder stringbuilder = new StringBuilder("CouponAvatar(uid=");
        stringbuilder.append(uid);
        stringbuilder.append(", avatar=");
        stringbuilder.append(avatar);
        stringbuilder.append(")");
        return stringbuilder.toString();
    }
}
