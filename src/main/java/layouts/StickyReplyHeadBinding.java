/*
 * Inflates the sticky_reply_head layout and keeps final references to its title and four text
 * controls. inflate passes parent and attachToParent straight to LayoutInflater.inflate. bind then
 * casts the returned view to LinearLayout and finds the five children beneath it by id.
 */
package layouts;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.velbedex.R;

/** View binding of res/layout/sticky_reply_head.xml. */
public final class StickyReplyHeadBinding {
    public final LinearLayout root;
    public final TextView replyTitle;
    public final TextView authorOnly;
    public final TextView sortEarly;
    public final TextView navOrder;
    public final TextView sortHot;

    public StickyReplyHeadBinding(LinearLayout root, TextView replyTitle, TextView authorOnly,
            TextView sortEarly, TextView navOrder, TextView sortHot) {
        this.root = root;
        this.replyTitle = replyTitle;
        this.authorOnly = authorOnly;
        this.sortEarly = sortEarly;
        this.navOrder = navOrder;
        this.sortHot = sortHot;
    }

    public LinearLayout getRoot() {
        return root;
    }

    public static StickyReplyHeadBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // With attachToParent false the header comes back detached, with parent-derived layout
        // params, ready for the caller to place.
        return bind(inflater.inflate(R.layout.sticky_reply_head, parent, attachToParent));
    }

    private static StickyReplyHeadBinding bind(View root) {
        // The find order must match the constructor's parameters; five neighbours are TextView, so
        // a swap compiles, and a missing id leaves its field null.
        return new StickyReplyHeadBinding((LinearLayout) root,
                (TextView) root.findViewById(R.id.replyTitle),
                (TextView) root.findViewById(R.id.authorOnly),
                (TextView) root.findViewById(R.id.sortEarly),
                (TextView) root.findViewById(R.id.navOrder),
                (TextView) root.findViewById(R.id.sortHot));
    }
}
