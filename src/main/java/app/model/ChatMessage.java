/*
 * Immutable chat message: sender ids, name and avatar, an ownership flag, text or image content, a
 * numeric type, a timestamp and display strings for time and tail. markUndelivered yields a copy
 * that differs only in its time string. previewText picks a display summary, falling back to fixed
 * placeholders when the text is blank. equals and hashCode cover all eleven fields.
 */
package app.model;

import androidx.emoji2.text.w_2;
import kotlin.text.StringsKt;
import org.jetbrains.annotations.NotNull;
import kotlin.jvm.internal.Intrinsics;

public final class ChatMessage {
    public final int id;
    public final int uid;
    @NotNull public final String name;
    @NotNull public final String avatar;
    public final boolean mine;
    @NotNull public final String text;
    @NotNull public final String image;
    public final int type;
    public final long ts;
    @NotNull public final String time;
    @NotNull public final String tail;

    /**
     * All six strings are checked for null, so every field read later by previewText, equals or
     * hashCode is non-null.
     */
    public ChatMessage(int id, int uid, @NotNull String name, @NotNull String avatar, boolean mine, @NotNull String text, @NotNull String image, int type, long ts, @NotNull String time, @NotNull String tail) {
        Intrinsics.checkNotNullParameter(name, "name");
        Intrinsics.checkNotNullParameter(avatar, "avatar");
        Intrinsics.checkNotNullParameter(text, "text");
        Intrinsics.checkNotNullParameter(image, "image");
        Intrinsics.checkNotNullParameter(time, "time");
        Intrinsics.checkNotNullParameter(tail, "tail");
        this.id = id;
        this.uid = uid;
        this.name = name;
        this.avatar = avatar;
        this.mine = mine;
        this.text = text;
        this.image = image;
        this.type = type;
        this.ts = ts;
        this.time = time;
        this.tail = tail;
    }

    /**
     * Builds a new message equal to the input in every field except time, which becomes the fixed
     * string "未送达". The input is left unchanged. A null message fails on the first field read.
     */
    public static ChatMessage markUndelivered(ChatMessage message) {
        String name = message.name;
        Intrinsics.checkNotNullParameter(name, "name");
        String avatar = message.avatar;
        Intrinsics.checkNotNullParameter(avatar, "avatar");
        String text = message.text;
        Intrinsics.checkNotNullParameter(text, "text");
        String image = message.image;
        Intrinsics.checkNotNullParameter(image, "image");
        String tail = message.tail;
        Intrinsics.checkNotNullParameter(tail, "tail");
        // The arguments are passed in constructor order; ts is kept, so the copy still sorts by
        // its original timestamp.
        return new ChatMessage(message.id, message.uid, name, avatar, message.mine, text, image, message.type, message.ts, "未送达", tail);
    }

    /**
     * When StringsKt.isBlank(text) holds, the preview depends on type: 3, 4 and 5 map to fixed bracketed
     * placeholders and any other type to an empty string. Example: type 5 gives "[视频消息]".
     * Otherwise text itself is returned.
     */
    public final String previewText() {
        String text = this.text;
        // StringsKt.isBlank is true for an empty string or one made only of whitespace, so text "
        // " takes the placeholder path. Text " hi" is returned as is, spaces included.
        if (StringsKt.isBlank(text)) {
            int type = this.type;
            if (type == 3) {
                return "[语音消息]";
            }
            if (type == 4) {
                return "[商品消息]";
            }
            // Types 3 and 4 have already returned, so reaching here with type 5 falls through to
            // the video placeholder, and any other type gets "".
            if (type != 5) {
                return "";
            }
            return "[视频消息]";
        }
        return text;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ChatMessage)) {
            return false;
        }
        ChatMessage chatMessage = (ChatMessage) obj;
        // The ints, the flag and the long ts are compared with ==, and the strings with
        // Intrinsics.areEqual. Two copies from markUndelivered differ from their source only
        // through time.
        return this.id == chatMessage.id && this.uid == chatMessage.uid && Intrinsics.areEqual(this.name, chatMessage.name) && Intrinsics.areEqual(this.avatar, chatMessage.avatar) && this.mine == chatMessage.mine && Intrinsics.areEqual(this.text, chatMessage.text) && Intrinsics.areEqual(this.image, chatMessage.image) && this.type == chatMessage.type && this.ts == chatMessage.ts && Intrinsics.areEqual(this.time, chatMessage.time) && Intrinsics.areEqual(this.tail, chatMessage.tail);
    }

    @Override
    public final int hashCode() {
        // The id seeds the hash at id * 31; each later field is folded in the same order that
        // equals compares them.
        int hash = Integer.hashCode(this.id) * 31;
        int hash1 = w_2.c(w_2.c(w_2.d(w_2.c(w_2.c(w_2.b(this.uid, hash, 31), 31, this.name), 31, this.avatar), 31, this.mine), 31, this.text), 31, this.image);
        int hash2 = w_2.b(this.type, hash1, 31);
        // ts passes through w_2.e, then time through w_2.c, and tail's hash is added last.
        return this.tail.hashCode() + w_2.c(w_2.e(this.ts, hash2, 31), 31, this.time);
    }

    @Override
    public final String toString() {
        // Printed under the tag ChatMsg, with all eleven fields in declaration order.
        StringBuilder sb = new StringBuilder("ChatMsg(id=");
        sb.append(this.id);
        sb.append(", uid=");
        sb.append(this.uid);
        sb.append(", name=");
        sb.append(this.name);
        sb.append(", avatar=");
        sb.append(this.avatar);
        sb.append(", mine=");
        sb.append(this.mine);
        sb.append(", text=");
        sb.append(this.text);
        sb.append(", image=");
        sb.append(this.image);
        sb.append(", type=");
        sb.append(this.type);
        sb.append(", ts=");
        sb.append(this.ts);
        sb.append(", time=");
        sb.append(this.time);
        sb.append(", tail=");
        return w_2.m(sb, this.tail, ")");
    }
}
