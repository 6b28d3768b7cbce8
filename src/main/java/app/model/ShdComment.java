/*
 * Immutable comment with cid and uid, author name and avatar, content, a raw time and its display
 * text, a toward name, a deletable flag and nested replies of the same type. equals and hashCode
 * cover all ten fields, and replies is compared as a List. Two comments are therefore equal only
 * when their whole reply trees are equal. subtitle() builds a caption string from username, toward
 * and timeText.
 */
package app.model;

import androidx.emoji2.text.w_2;
import kotlin.text.StringsKt;
import kotlin.collections.CollectionsKt;
import java.util.ArrayList;
import java.util.List;
import kotlin.jvm.internal.Intrinsics;

/** 评论项。 */
public final class ShdComment {
    public final int cid, uid;
    public final long time;
    public final String username, avatar, content, timeText, toward;
    /**
     * Nested ShdComment items. Through List.equals and List.hashCode, this class's equals and
     * hashCode recurse into them.
     */
    public final List<ShdComment> replies;
    public final boolean deletable;

    @Override
    public final boolean equals(final Object o) {
        if (this == o) {
            return true;
        }
        if (o instanceof ShdComment) {
            if (this.cid != ((ShdComment)o).cid || this.uid != ((ShdComment)o).uid || !Intrinsics.areEqual(this.username, ((ShdComment)o).username) || !Intrinsics.areEqual(this.avatar, ((ShdComment)o).avatar) || !Intrinsics.areEqual(this.content, ((ShdComment)o).content) || this.time != ((ShdComment)o).time || !Intrinsics.areEqual(this.timeText, ((ShdComment)o).timeText) || !Intrinsics.areEqual(this.toward, ((ShdComment)o).toward) || this.deletable != ((ShdComment)o).deletable || !Intrinsics.areEqual(this.replies, ((ShdComment)o).replies)) {
                return false;
            }
            return true;
        }
        return false;
    }
    
    @Override
    public final int hashCode() {
        // Fields are folded in equals order, and time, a long, goes through its own w_2 step.
        // replies is added last by calling replies.hashCode() directly, so it must be non-null.
        int hash = Integer.hashCode(this.cid) * 31;
        hash = w_2.c(w_2.c(w_2.c(w_2.b(this.uid, hash, 31), 31, this.username), 31, this.avatar), 31, this.content);
        hash = w_2.d(w_2.c(w_2.c(w_2.e(this.time, hash, 31), 31, this.timeText), 31, this.toward), 31, this.deletable);
        return this.replies.hashCode() + hash;
    }
    
    /**
     * No parameter is null-checked here, so replies must be non-null for hashCode() to work.
     */
    public ShdComment(final int cid, final int uid, final String username, final String avatar, final String content, final long time, final String timeText, final String toward, final boolean deletable, final ArrayList replies) {
        this.cid = cid;
        this.uid = uid;
        this.username = username;
        this.avatar = avatar;
        this.content = content;
        this.time = time;
        this.timeText = timeText;
        this.toward = toward;
        this.deletable = deletable;
        this.replies = replies;
    }
    
    @Override
    public final String toString() {
        return UiHelper.appendListAndString(new StringBuilder("ShdComment(cid=").append(this.cid).append(", uid=").append(this.uid).append(", username=").append(this.username).append(", avatar=").append(this.avatar).append(", content=").append(this.content).append(", time=").append(this.time).append(", timeText=").append(this.timeText).append(", toward=").append(this.toward).append(", deletable=").append(this.deletable).append(", replies="), this.replies, ")");
    }
    
    /** 用户名、回复对象与时间文本以 " · " 连接，空白项略去。 */
    public final String subtitle() {
        // The reply part is built only when StringsKt.isBlank is false for toward. Otherwise an empty string
        // holds its slot, which keeps the array three long in the order username, reply, time.
        final String str = StringsKt.isBlank(this.toward) ? "" : ("回复 " + this.toward);
        final String[] parts = new String[3];
        parts[0] = this.username;
        parts[1] = str;
        parts[2] = this.timeText;
        // listOf wraps the three-element array in a List so it can be filtered in order.
        final Iterable iterable = CollectionsKt.listOf(parts);
        final ArrayList nonBlank = new ArrayList<>();
        // Each part is kept only when StringsKt.isBlank is false for it, the same test applied to toward. Kept
        // parts stay in array order.
        for (final Object part : iterable) {
            if (!StringsKt.isBlank((String) part)) {
                nonBlank.add(part);
            }
        }
        // Take username "u1", blank toward and timeText "t": the result is "u1 · t". With toward
        // "u2" the result is "u1 · 回复 u2 · t". When all three parts are blank the result is an
        // empty string. A limit of -1 means nothing is truncated.
        return CollectionsKt.joinToString(nonBlank, " · ", "", "", -1, "...", null);
    }
}
