/*
 * Inflates one item_related view whose root is a FrameLayout; the binding holds only that root and
 * no child views.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import cn.velbedex.R;

/** View binding of res/layout/item_related.xml. */
public final class ItemRelatedBinding {
    public final FrameLayout root;

    public ItemRelatedBinding(FrameLayout root) {
        this.root = root;
    }

    public FrameLayout getRoot() {
        return root;
    }

    public static ItemRelatedBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        // Never attaches: parent only supplies layout params, and the caller adds the root itself.
        return bind(inflater.inflate(R.layout.item_related, parent, false));
    }

    private static ItemRelatedBinding bind(View root) {
        return new ItemRelatedBinding((FrameLayout) root);
    }
}
