/*
 * Value pair of a tab's label TextView and its indicator bar View, with equality, hashing and text
 * form built from both fields.
 */
package app.ui;

import android.view.View;
import android.widget.TextView;

public final class RailItem {
    public final View bar;
    public final TextView text;

    public RailItem(TextView textView, View view) {
        this.text = textView;
        this.bar = view;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof RailItem)) {
            return false;
        }
        RailItem railItem = (RailItem) obj;
        // View does not override equals, so two RailItems are equal only when they hold the very
        // same two view objects.
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.text, railItem.text) || !kotlin.jvm.internal.Intrinsics.areEqual(this.bar, railItem.bar)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Combines text times 31 plus bar; both fields must be non-null, since their hashCode is
        // called directly.
        return this.bar.hashCode() + (this.text.hashCode() * 31);
    }

    @Override
    public final String toString() {
        return "RailItem(text=" + this.text + ", bar=" + this.bar + ")";
    }
}
