/*
 * Inflates one item_field_row and keeps final references to its name text, value text and unlock
 * button.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.velbedex.R;

/** View binding of res/layout/item_field_row.xml. */
public final class ItemFieldRowBinding {
    public final LinearLayout root;
    public final TextView fieldName;
    public final TextView fieldValue;
    public final TextView btnFieldUnlock;

    public ItemFieldRowBinding(LinearLayout root, TextView fieldName, TextView fieldValue,
            TextView btnFieldUnlock) {
        this.root = root;
        this.fieldName = fieldName;
        this.fieldValue = fieldValue;
        this.btnFieldUnlock = btnFieldUnlock;
    }

    public LinearLayout getRoot() {
        return root;
    }

    public static ItemFieldRowBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        // Attach is always false: parent only supplies layout params. The caller must add
        // getRoot() to a container itself, and can inflate several rows against the same parent
        // before adding them.
        return bind(inflater.inflate(R.layout.item_field_row, parent, false));
    }

    /**
     * Finds the three children by id under the new row; a missing id makes that field null, since
     * casting null succeeds.
     */
    private static ItemFieldRowBinding bind(View root) {
        return new ItemFieldRowBinding((LinearLayout) root,
                (TextView) root.findViewById(R.id.fieldName),
                (TextView) root.findViewById(R.id.fieldValue),
                (TextView) root.findViewById(R.id.btnFieldUnlock));
    }
}
