package app.ui.binding;

import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Plain holder of a row's views. Arguments are stored as given, without lookup or null check.
 */
public final class TextRowBinding {
    public final LinearLayout root;
    public final TextView caption;
    public final TextView desc;
    public final TextView name;

    public final TextView value;
    public TextRowBinding(LinearLayout root, TextView name, TextView desc, TextView value, TextView caption) {
        this.root = root;
        this.name = name;
        this.desc = desc;
        this.value = value;
        this.caption = caption;
    }

    /* ConcatRowAdapter's dj-order row reads name (the meta line) and desc (the price) under these names. */
    public TextView getLabel() {
        return name;
    }

    public TextView getSubtitle() {
        return desc;
    }
}
