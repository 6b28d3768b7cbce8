/*
 * Chat entry record, in final fields, that names a peer by UID along with display texts and an
 * open flag. equals, hashCode and toString all treat open as the first field, even though the
 * constructor takes it last.
 */
package app.model;

import androidx.emoji2.text.DataClassHelpers;
import kotlin.jvm.internal.Intrinsics;

/** 聊天入口 */
public final class ChatEntry {
    public final boolean open;          // 是否开放
    /** 对方 UID */
    public final int peer;
    /** 抬头 */
    public final String name;
    /** 头像 */
    public final String avatar;
    /** 提示文字 */
    public final String tip;

    /**
     * Argument order differs from field order: open comes last here, so positional callers must
     * pass the boolean at the end.
     */
    public ChatEntry(int peer, String name, String avatar, String tip, boolean open) {
        this.open = open;
        this.peer = peer;
        this.name = name;
        this.avatar = avatar;
        this.tip = tip;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ChatEntry)) {
            return false;
        }
        ChatEntry chatEntry = (ChatEntry) obj;
        // The boolean and the int are compared by value first, then the three strings null-safely,
        // and the comparison stops at the first difference.
        if (this.open != chatEntry.open || this.peer != chatEntry.peer || !Intrinsics.areEqual(this.name, chatEntry.name) || !Intrinsics.areEqual(this.avatar, chatEntry.avatar) || !Intrinsics.areEqual(this.tip, chatEntry.tip)) {
            return false;
        }
        return true;
    }

    public final int hashCode() {
        // tip is hashed by a direct call, so a null tip makes hashing throw, while name and avatar
        // go through the helper.
        return this.tip.hashCode() + DataClassHelpers.addStringHash(DataClassHelpers.addStringHash(DataClassHelpers.addIntHash(this.peer, Boolean.hashCode(this.open) * 31, 31), 31, this.name), 31, this.avatar);
    }

    public final String toString() {
        StringBuilder sb = new StringBuilder("ChatEntry(open=");
        sb.append(this.open);
        sb.append(", peer=");
        sb.append(this.peer);
        sb.append(", name=");
        sb.append(this.name);
        sb.append(", avatar=");
        sb.append(this.avatar);
        sb.append(", tip=");
        return DataClassHelpers.finishWithString(sb, this.tip, ")");
    }
}
