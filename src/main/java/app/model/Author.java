/*
 * Holds one forum user's profile as an immutable value and turns it into display text. The full
 * constructor sets all sixteen fields. The short constructor fills most fields with 0 or empty
 * strings and lets a bit mask blank out the rest, which is how EMPTY is built. levelLabel prefers
 * a level parsed from badge over the level field, and displayName falls back from username to a
 * uid-based name or an anonymous label. equals compares every field, and hashCode and toString
 * take the same fields in declaration order.
 */
package app.model;

import androidx.annotation.NonNull;
import androidx.emoji2.text.w_2;
import java.util.Objects;
import java.util.regex.Matcher;

public final class Author {
    /**
     * Matches "Lv", an optional dot, optional whitespace and a run of digits in any letter case,
     * so "Lv.12", "lv 12" and "LV12" each give group 1 = "12". find returns only the first match
     * in the string.
     */
    public static final kotlin.text.Regex LEVEL_PATTERN = new kotlin.text.Regex("Lv\\.?\\s*(\\d+)", kotlin.text.RegexOption.IGNORE_CASE);
    /**
     * 65535 has bits 1, 2, 4, 0x10 and 0x20 all set, so the masked constructor replaces every
     * argument given here. The result has uid 0, empty username, avatar and groupname, and staff
     * false, so none of the null arguments is stored.
     */
    public static final Author EMPTY = new Author(0, 65535, null, null, null, false);

    public final int uid;
    @NonNull
    public final String username;
    @NonNull
    public final String avatar;
    // 从 badge 解析不出等级时使用
    public final int level;
    @NonNull
    public final String groupname;
    public final boolean staff; // 管理员
    public final int gender;
    public final int stars;
    @NonNull public final String badge;
    @NonNull public final String color;
    @NonNull public final String reside;
    @NonNull public final String signature;
    public final int fans;                  // 粉丝
    public final int follows;               // 关注
    public final int threadCount;           // 帖数
    @NonNull public final String spaceUrl;

    public Author(int uid, @NonNull String username, @NonNull String avatar, int level,
                  @NonNull String groupname, boolean staff,
                  int gender, int stars, @NonNull String badge, @NonNull String color,
                  @NonNull String reside, @NonNull String signature,
                  int fans, int follows, int threadCount, @NonNull String spaceUrl) {
        this.uid = uid;
        this.username = username;
        this.avatar = avatar;
        this.level = level;
        this.groupname = groupname;
        this.staff = staff;
        this.gender = gender;
        this.stars = stars;
        this.badge = badge;
        this.color = color;
        this.reside = reside;
        this.signature = signature;
        this.fans = fans;
        this.follows = follows;
        this.threadCount = threadCount;
        this.spaceUrl = spaceUrl;
    }

    /** The user's display name (username). */
    public final String getName() {
        // Returns username exactly as stored, with none of the fallbacks that displayName applies
        // to blank names.
        return this.username;
    }

    // defaults 中置位的参数改用默认值（0、空串或 false），其余字段一律取默认值
    public Author(int uid, int defaults, String username, String avatar, String groupname, boolean staff) {
        this((defaults & 1) != 0 ? 0 : uid, (defaults & 2) != 0 ? "" : username, (defaults & 4) != 0 ? "" : avatar,
                0, (defaults & 0x10) != 0 ? "" : groupname, (defaults & 0x20) != 0 ? false : staff,
                0, 0, "", "", "", "", 0, 0, 0, "");
    }

    /**
     * 等级文字："Lv.N"。
     * 优先从 badge 中解析 Lv.N，解析不出时用 level；都没有时返回空串。
     */
    @NonNull
    public String levelLabel() {
        // Start from the stored level; a number found in badge overrides it.
        int lv = level;
        kotlin.text.MatchResult match = LEVEL_PATTERN.find(badge, 0);
        if (match != null) {
            String digits = (String) ((java.util.List) match.getGroupValues()).get(1);
            // toIntOrNull gives null for digits that overflow an int, such as "Lv.99999999999",
            // and in that case the stored level is kept.
            Integer n = digits != null ? kotlin.text.StringsKt.toIntOrNull(digits) : null;
            if (n != null) lv = n;
        }
        // Only a positive value produces a label. A badge reading "Lv.0" overrides a stored level
        // of 5 and returns the empty string.
        return lv > 0 ? w_2.i("Lv.", lv) : "";
    }

    /**
     * 显示名：用户名为空白时回退为 "用户"+uid 或 "匿名"
     */
    @NonNull
    public String displayName() {
        // isBlank also treats whitespace-only names as missing. So username "  " with uid 42 takes
        // the uid-based form, and with uid 0 or below it gives "匿名".
        return !kotlin.text.StringsKt.isBlank(username) ? username : (uid > 0 ? w_2.i("用户", uid) : "匿名");
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof Author)) {
            return false;
        }
        Author other = (Author) o;
        // Strings are compared with Objects.equals, so two null strings count as equal; the ints
        // and the boolean are compared with ==.
        return uid == other.uid
                && Objects.equals(username, other.username)
                && Objects.equals(avatar, other.avatar)
                && level == other.level
                && Objects.equals(groupname, other.groupname)
                && staff == other.staff
                && gender == other.gender
                && stars == other.stars
                && Objects.equals(badge, other.badge)
                && Objects.equals(color, other.color)
                && Objects.equals(reside, other.reside)
                && Objects.equals(signature, other.signature)
                && fans == other.fans
                && follows == other.follows
                && threadCount == other.threadCount
                && Objects.equals(spaceUrl, other.spaceUrl);
    }

    @Override
    public final int hashCode() {
        // hashCode must draw only on fields that equals compares, so that equal authors hash
        // alike. Here uid seeds the value and every other field is passed in declaration order,
        // with spaceUrl's hash added last.
        int result = w_2.c(w_2.c(Integer.hashCode(uid) * 31, 31, username), 31, avatar);
        result = w_2.d(w_2.c(w_2.b(level, result, 31), 31, groupname), 31, staff);
        result = w_2.b(gender, result, 31);
        result = w_2.c(w_2.c(w_2.c(w_2.c(w_2.b(stars, result, 31), 31, badge), 31, color), 31, reside), 31,
                signature);
        result = w_2.b(fans, result, 31);
        result = w_2.b(follows, result, 31);
        result = w_2.b(threadCount, result, 31);
        return spaceUrl.hashCode() + result;
    }

    @Override
    public final String toString() {
        return w_2.m(new StringBuilder("Author(uid=").append(uid).append(", username=").append(username)
                .append(", avatar=").append(avatar).append(", level=").append(level).append(", groupname=")
                .append(groupname).append(", staff=").append(staff).append(", gender=").append(gender)
                .append(", stars=").append(stars).append(", badge=").append(badge).append(", color=").append(color)
                .append(", reside=").append(reside).append(", signature=").append(signature).append(", fans=")
                .append(fans).append(", follows=").append(follows).append(", threadCount=").append(threadCount)
                .append(", spaceUrl="), spaceUrl, ")");
    }
}
