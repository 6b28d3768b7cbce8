package app.model;

import androidx.emoji2.text.w_2;
import t4.g_2;

/**
 * Value of two strings. equals compares title before text.
 */
public final /* data */ class QgTip {

    public final String title;
    public final String text;

    public QgTip(String title, String text) {
        g_2.e(title, "title");
        g_2.e(text, "text");
        this.title = title;
        this.text = text;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof QgTip)) {
            return false;
        }
        QgTip other = (QgTip) o;
        if (!g_2.a(this.title, other.title)) {
            return false;
        }
        if (!g_2.a(this.text, other.text)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Example: title "a" and text "b" hash to 97 * 31 + 98 = 3105.
        return this.text.hashCode() + (this.title.hashCode() * 31);
    }

    @Override
    public final String toString() {
        return w_2.m(new StringBuilder("QgTip(title=").append(this.title).append(", text="), this.text, ")");
    }
}
