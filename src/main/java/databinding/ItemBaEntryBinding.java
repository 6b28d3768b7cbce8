/*
 * Inflates one item_ba_entry row and keeps final references to its icon box, icon, title, subtitle
 * and badge. inflate forwards parent and attachToParent unchanged to LayoutInflater.inflate. bind
 * then treats the returned view as the row's root, casting it to LinearLayout and finding the five
 * children under it by id.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.velbedex.R;

/** View binding of res/layout/item_ba_entry.xml. */
public final class ItemBaEntryBinding {
    public final LinearLayout root;
    public final FrameLayout baEntryIconBox;
    public final ImageView baEntryIcon;
    public final TextView baEntryTitle;
    public final TextView baEntrySub;
    public final TextView baEntryBadge;

    public ItemBaEntryBinding(LinearLayout root, FrameLayout baEntryIconBox, ImageView baEntryIcon,
            TextView baEntryTitle, TextView baEntrySub, TextView baEntryBadge) {
        this.root = root;
        this.baEntryIconBox = baEntryIconBox;
        this.baEntryIcon = baEntryIcon;
        this.baEntryTitle = baEntryTitle;
        this.baEntrySub = baEntrySub;
        this.baEntryBadge = baEntryBadge;
    }

    public LinearLayout getRoot() {
        return root;
    }

    /**
     * With attachToParent false the row comes back detached, with layout params taken from parent,
     * and the caller adds root to the container itself.
     */
    public static ItemBaEntryBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return bind(inflater.inflate(R.layout.item_ba_entry, parent, attachToParent));
    }

    /**
     * Private, so inflate is the only public route in. The order of the finds matches the
     * constructor's parameter order, and a missing id leaves that field null.
     */
    private static ItemBaEntryBinding bind(View root) {
        return new ItemBaEntryBinding((LinearLayout) root,
                (FrameLayout) root.findViewById(R.id.baEntryIconBox),
                (ImageView) root.findViewById(R.id.baEntryIcon),
                (TextView) root.findViewById(R.id.baEntryTitle),
                (TextView) root.findViewById(R.id.baEntrySub),
                (TextView) root.findViewById(R.id.baEntryBadge));
    }
}
