/*
 * Immutable profile card for a user from a circle, holding counts and the viewer's follow state.
 * Because every field is final, a change of follow state goes through copyWithFollowState. It
 * builds a new instance that keeps all fields except fans and followed. The static form takes the
 * source explicitly, and the instance form passes this. equals covers all eleven fields, and
 * hashCode and toString take them in the same order.
 */
package app.model;

import androidx.annotation.NonNull;
import androidx.emoji2.text.w_2;
import java.util.Objects;

/**
 * 圈子用户（圈子来源的作者卡片，区别于论坛 {@link Author}）
 */
public final class QzAuthor {
    public static final ModelCompanion Companion = new ModelCompanion();

    public final int uid; // 用户 UID
    @NonNull
    public final String name; // 昵称
    @NonNull
    public final String avatar; // 头像
    @NonNull
    public final String group; // 圈子等级/用户组
    @NonNull
    public final String bio; // 圈子内标签/签名
    public final int posts; // 发帖数
    public final int follows; // 关注数
    public final int fans; // 粉丝数
    public final boolean followed; // 是否已关注
    public final boolean me; // 是否为当前登录用户本人
    @NonNull
    public final String url; // 跳转链接

    public QzAuthor(int uid, @NonNull String name, @NonNull String avatar,
                    @NonNull String group, @NonNull String bio,
                    int posts, int follows, int fans, boolean followed,
                    boolean me,
                    @NonNull String url) {
        this.uid = uid;
        this.name = name;
        this.avatar = avatar;
        this.group = group;
        this.bio = bio;
        this.posts = posts;
        this.follows = follows;
        this.fans = fans;
        this.followed = followed;
        this.me = me;
        this.url = url;
    }

    /**
     * 更新关注相关字段
     */
    public static QzAuthor copyWithFollowState(@NonNull QzAuthor src, int newFans, boolean followed) {
        return new QzAuthor(src.uid, src.name, src.avatar, src.group, src.bio,
                src.posts, src.follows, newFans, followed, src.me, src.url);
    }

    /** The same copy of this author, in the form AuthorFollowToggle calls. */
    public QzAuthor copyWithFollowState(int newFans, boolean followed) {
        // Delegating with this as src makes both forms give identical results.
        return copyWithFollowState(this, newFans, followed);
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof QzAuthor)) {
            return false;
        }
        QzAuthor other = (QzAuthor) o;
        return uid == other.uid
                && Objects.equals(name, other.name)
                && Objects.equals(avatar, other.avatar)
                && Objects.equals(group, other.group)
                && Objects.equals(bio, other.bio)
                && posts == other.posts
                && follows == other.follows
                && fans == other.fans
                && followed == other.followed
                && me == other.me
                && Objects.equals(url, other.url);
    }

    @Override
    public final int hashCode() {
        // uid seeds the hash and the four strings follow. The counts and the two flags come next,
        // and url's hash is added last. Together these are the eleven fields that equals compares.
        int result = w_2.c(w_2.c(w_2.c(w_2.c(Integer.hashCode(uid) * 31, 31, name), 31, avatar), 31, group), 31,
                bio);
        result = w_2.b(posts, result, 31);
        result = w_2.b(follows, result, 31);
        result = w_2.d(w_2.d(w_2.b(fans, result, 31), 31, followed), 31, me);
        return url.hashCode() + result;
    }

    @Override
    public final String toString() {
        return w_2.m(new StringBuilder("QzAuthor(uid=").append(uid).append(", name=").append(name)
                .append(", avatar=").append(avatar).append(", group=").append(group).append(", bio=").append(bio)
                .append(", posts=").append(posts).append(", follows=").append(follows).append(", fans=").append(fans)
                .append(", followed=").append(followed).append(", me=").append(me).append(", url="), url, ")");
    }
}
