/*
 * Holds three views: a root layout, a content layout and a title text.
 */
package app.ui.binding;

import android.widget.LinearLayout;
import android.widget.TextView;

public final class CardViews {
    public final LinearLayout content;
    public final LinearLayout root;
    public final TextView title;

    public CardViews(LinearLayout root, LinearLayout content, TextView title) {
        this.root = root;
        this.content = content;
        this.title = title;
    }

    /**
     * Sets the same fields as the other constructor; Java picks between the two by whether the
     * TextView comes second or third.
     */
    public CardViews(LinearLayout root, TextView title, LinearLayout content) {
        this.root = root;
        this.title = title;
        this.content = content;
    }
}
