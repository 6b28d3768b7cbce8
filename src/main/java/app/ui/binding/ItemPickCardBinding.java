/*
 * Holds the five views of a pick card row, all passed in and stored unchecked as final fields.
 */
package app.ui.binding;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Views of a pick card row (item_pick_card).
 */
public final class ItemPickCardBinding {
    public final LinearLayout root;
    public final ImageView pickIcon;
    public final TextView pickInitial;
    public final TextView pickName;
    public final TextView pickSub;

    /**
     * A null argument stays null for the binding's life, because the fields are final and nothing
     * looks the view up again.
     */
    public ItemPickCardBinding(LinearLayout root, ImageView pickIcon, TextView pickInitial, TextView pickName, TextView pickSub) {
        this.root = root;
        this.pickIcon = pickIcon;
        this.pickInitial = pickInitial;
        this.pickName = pickName;
        this.pickSub = pickSub;
    }
}
