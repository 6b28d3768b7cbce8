/*
 * Holds one immutable row keyed by an int peer: four strings (name, avatar, kind, summary) plus a
 * time string, a long ts, an unread count and a top flag. The short constructor forwards to the
 * full one, filling summary, time, ts, unread and top with fixed defaults. A bit mask chooses
 * defaults for the first four fields. The full constructor rejects null strings, and equals,
 * hashCode and toString cover all nine fields in declaration order.
 */
package app.model;

import androidx.emoji2.text.w_2;

public final class ChatRoom {

    public final int peer;

    public final String name;

    public final String avatar;

    public final String kind;

    public final String summary;

    public final String time;

    public final long ts;

    public final int unread;

    public final boolean top;

    // Each set bit of defaultsMask replaces the matching argument (peer, name, avatar, kind) with its default.
    public ChatRoom(int peer, String name, String avatar, String kind, int defaultsMask) {
        // Worked example: mask 9 (1 | 8) gives peer 0 and kind "user" while keeping the passed
        // name and avatar. Summary, time, ts, unread and top take defaults whatever the mask is,
        // and bits above 8 are ignored. A null name with bit 2 clear still reaches the full
        // constructor's null check and throws there.
        this((defaultsMask & 1) != 0 ? 0 : peer, (defaultsMask & 2) != 0 ? "" : name, (defaultsMask & 4) != 0 ? "" : avatar, (defaultsMask & 8) != 0 ? "user" : kind, "", "", 0L, 0, false);
    }

    /**
     * Every String parameter is null-checked. ts and unread are stored with no range check, so
     * negative values are accepted.
     */
    public ChatRoom(int peer, String name, String avatar, String kind, String summary, String time, long ts, int unread, boolean top) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(name, "name");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(avatar, "avatar");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(kind, "kind");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(summary, "summary");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(time, "time");
        this.peer = peer;
        this.name = name;
        this.avatar = avatar;
        this.kind = kind;
        this.summary = summary;
        this.time = time;
        this.ts = ts;
        this.unread = unread;
        this.top = top;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ChatRoom)) {
            return false;
        }
        ChatRoom that = (ChatRoom) other;
        if (this.peer != that.peer) {
            return false;
        }
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.name, that.name)) {
            return false;
        }
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.avatar, that.avatar)) {
            return false;
        }
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.kind, that.kind)) {
            return false;
        }
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.summary, that.summary)) {
            return false;
        }
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.time, that.time)) {
            return false;
        }
        // ts is compared as an exact long, so two rooms whose timestamps differ by one unit are
        // unequal even when their time strings match.
        if (this.ts != that.ts) {
            return false;
        }
        if (this.unread != that.unread) {
            return false;
        }
        if (this.top != that.top) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Integer.hashCode(peer) is peer itself, so peer 7 seeds 217 before the five strings are
        // folded in, in declaration order.
        int result = w_2.c(w_2.c(w_2.c(w_2.c(w_2.c(Integer.hashCode(this.peer) * 31, 31, this.name), 31, this.avatar), 31, this.kind), 31, this.summary), 31, this.time);
        result = w_2.e(this.ts, result, 31);
        result = w_2.b(this.unread, result, 31);
        // top is added last without a multiply: 1231 for true, 1237 for false.
        return Boolean.hashCode(this.top) + result;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("ChatRoom(peer=");
        sb.append(this.peer);
        sb.append(", name=");
        sb.append(this.name);
        sb.append(", avatar=");
        sb.append(this.avatar);
        sb.append(", kind=");
        sb.append(this.kind);
        sb.append(", summary=");
        sb.append(this.summary);
        sb.append(", time=");
        sb.append(this.time);
        sb.append(", ts=");
        sb.append(this.ts);
        sb.append(", unread=");
        sb.append(this.unread);
        sb.append(", top=");
        return w_2.n(sb, this.top, ")");
    }
}
