/*
 * Finds the title, text and time views by id under a reply row's root. inflate creates that root
 * and adds it to a parent only when asked.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.velbedex.R;

/**
 * Views of one reply row in a member's space (item_space_reply).
 */
public final class ItemSpaceReplyBinding {
    public final LinearLayout root;
    public final TextView srTitle;
    public final TextView srText;
    public final TextView srTime;

    public ItemSpaceReplyBinding(LinearLayout root) {
        this.root = root;
        this.srTitle = root.findViewById(R.id.srTitle);
        this.srText = root.findViewById(R.id.srText);
        this.srTime = root.findViewById(R.id.srTime);
    }

    public static ItemSpaceReplyBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attach) {
        // Inflates with attachToRoot false even when attach is true, then adds the view itself.
        // The row therefore gets its layout parameters from parent either way but joins parent
        // only on request. With attach true, a null parent throws NullPointerException.
        View root = inflater.inflate(R.layout.item_space_reply, parent, false);
        if (attach) parent.addView(root);
        return new ItemSpaceReplyBinding((LinearLayout) root);
    }
}
