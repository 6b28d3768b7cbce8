/*
 * Holds final references to the dialog_gd_input views (root, description text and input field);
 * the constructor only stores them, so the caller finds and passes each one.
 */
package databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

/** View binding of res/layout/dialog_gd_input.xml. */
public final class DialogGdInputBinding {
    public final LinearLayout root;
    public final TextView desc;
    public final EditText input;

    public DialogGdInputBinding(LinearLayout root, TextView desc, EditText input) {
        this.root = root;
        this.desc = desc;
        this.input = input;
    }

    public LinearLayout getRoot() {
        return root;
    }
}
