/*
 * Immutable holder for an unread count and two raw lists, chats and items, whose element types the
 * code does not fix. The constructor takes ArrayLists but stores them as plain List fields.
 * Equality compares the count and then both lists element by element in order. Companion holds a
 * shared MenuParser instance that this class does not use.
 */
package app.model;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class NotifyFeed {
    public static final MenuParser Companion = new MenuParser();
    public final List chats;
    public final List items;
    public final int unread;

    public NotifyFeed(int unread, ArrayList chats, ArrayList items) {
        this.unread = unread;
        this.chats = chats;
        this.items = items;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof NotifyFeed)) {
            return false;
        }
        NotifyFeed other = (NotifyFeed) obj;
        return this.unread == other.unread && Intrinsics.areEqual(this.chats, other.chats) && Intrinsics.areEqual(this.items, other.items);
    }

    public final int hashCode() {
        return this.items.hashCode() + androidx.emoji2.text.w_2.f(this.chats, Integer.hashCode(this.unread) * 31, 31);
    }

    public final String toString() {
        StringBuilder sb = new StringBuilder("NotifyFeed(unread=");
        sb.append(this.unread);
        sb.append(", chats=");
        sb.append(this.chats);
        sb.append(", items=");
        // UiHelper.appendListAndString appends items and the closing parenthesis to this same
        // builder and returns its text.
        return UiHelper.appendListAndString(sb, this.items, ")");
    }
}
