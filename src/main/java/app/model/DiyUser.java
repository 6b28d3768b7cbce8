/*
 * Carries one user's profile values (numeric id, name, avatar, space, credits and group name) in
 * final fields and derives two views from them. Whether the user counts as logged in is decided by
 * the id alone, and the display name falls back to generated text when the stored name is blank.
 * Equality, hashing and the text form cover all six fields in declaration order.
 */
package app.model;

public final class DiyUser {

    public final int uid;
    public final String username;
    public final String avatar;
    public final String space;
    public final int credits;
    public final String groupname;

    /**
     * Arguments arrive as uid, credits, then the four strings, which is not the field order. Each
     * string must be non-null or the Kotlin check throws before any field is set.
     */
    public DiyUser(final int uid, final int credits, final String username, final String avatar, final String space, final String groupname) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(username, "username");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(avatar, "avatar");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(space, "space");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(groupname, "groupname");
        this.uid = uid;
        this.username = username;
        this.avatar = avatar;
        this.space = space;
        this.credits = credits;
        this.groupname = groupname;
    }

    /**
     * A blank name is empty or only whitespace. For example, uid 42 with username "  " gives
     * "用户42", the same blank name with uid 0 gives "未登录", and any non-blank username is returned
     * unchanged.
     */
    public final String displayName() {

        String name = this.username;
        if (kotlin.text.StringsKt.isBlank(name)) {
            if (this.isLoggedIn()) {
                name = "用户" + this.uid;
            } else {
                name = "未登录";
            }
        }
        return name;
    }

    public final boolean isLoggedIn() {

        // A uid of zero or below counts as logged out, so the generated name in displayName needs
        // a positive id.
        return this.uid > 0;
    }

    @Override
    public final boolean equals(final Object o) {

        if (this == o) {
            return true;
        }
        if (!(o instanceof DiyUser)) {
            return false;
        }

        final DiyUser diyUser = (DiyUser) o;

        if (this.uid != diyUser.uid) {
            return false;
        }
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.username, diyUser.username)) {
            return false;
        }
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.avatar, diyUser.avatar)) {
            return false;
        }
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.space, diyUser.space)) {
            return false;
        }
        if (this.credits != diyUser.credits) {
            return false;
        }
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.groupname, diyUser.groupname)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {

        // Folds uid, username, avatar, space and credits in declaration order with the multiplier
        // 31 at each step, then adds the groupname hash last.
        final int hash = androidx.emoji2.text.w_2.c(androidx.emoji2.text.w_2.c(androidx.emoji2.text.w_2.c(Integer.hashCode(this.uid) * 31, 31, this.username), 31, this.avatar), 31, this.space);
        final int withCredits = androidx.emoji2.text.w_2.b(this.credits, hash, 31);
        final int groupHash = this.groupname.hashCode();
        return groupHash + withCredits;
    }

    @Override
    public final String toString() {

        final StringBuilder sb = new StringBuilder("DiyUser(uid=");
        sb.append(this.uid);
        sb.append(", username=");
        sb.append(this.username);
        sb.append(", avatar=");
        sb.append(this.avatar);
        sb.append(", space=");
        sb.append(this.space);
        sb.append(", credits=");
        sb.append(this.credits);
        sb.append(", groupname=");
        return androidx.emoji2.text.w_2.m(sb, this.groupname, ")");
    }
}
