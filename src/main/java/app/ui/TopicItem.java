/*
 * Value holder for a topic's id, key and title, with equality, hashing and a text form built over
 * all three fields.
 */
package app.ui;

import kotlin.jvm.internal.Intrinsics;

public final class TopicItem {
    public final String key;
    public final String title;
    public final int id;

    /**
     * Only title is null-checked; key must still be non-null before hashCode is called, because
     * hashCode calls key.hashCode() directly.
     */
    public TopicItem(int id, String key, String title) {
        Intrinsics.checkNotNullParameter(title, "title");
        this.key = key;
        this.title = title;
        this.id = id;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof TopicItem)) {
            return false;
        }
        TopicItem topicItem = (TopicItem) obj;
        // Two items are equal only when key, title and id all match; areEqual treats two null keys
        // as equal.
        return Intrinsics.areEqual(this.key, topicItem.key) && Intrinsics.areEqual(this.title, topicItem.title) && this.id == topicItem.id;
    }

    @Override
    public final int hashCode() {
        return Integer.hashCode(this.id) + androidx.emoji2.text.w_2.c(this.key.hashCode() * 31, 31, this.title);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("TopicItem(key=");
        sb.append(this.key);
        sb.append(", title=");
        sb.append(this.title);
        sb.append(", id=");
        return androidx.emoji2.text.w_2.l(sb, this.id, ")");
    }
}
