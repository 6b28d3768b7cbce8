/*
 * Inflates the item_qz_circle layout and binds its seven child views by id, failing at once if any
 * of them is absent. The same views are also exposed under a second set of names (cLogo, cName,
 * cTime, cInfo, follow). Those names point to the same objects, so code written for either naming
 * reads the same widgets.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.velbedex.R;

import app.util.ViewUtils;

public final class CircleItemBinding {
    public final TextView intro;
    public final TextView join;
    public final ImageView logo;
    public final TextView name;
    public final LinearLayout root;
    public final TextView paid;
    public final TextView stat;
    public final TextView state;
    /** The same views as the follow list reads them: logo, name, stat, intro and join. */
    public final ImageView cLogo;
    public final TextView cName;
    public final TextView cTime;
    public final TextView cInfo;
    public final TextView follow;

    public CircleItemBinding(LinearLayout root, TextView intro, TextView join, ImageView logo, TextView name, TextView paid, TextView stat, TextView state) {
        this.root = root;
        this.intro = intro;
        this.join = join;
        this.logo = logo;
        this.name = name;
        this.paid = paid;
        this.stat = stat;
        this.state = state;
        // The aliases hold the same references, not copies: setting text on cTime changes stat,
        // and follow is the join view itself.
        this.cLogo = logo;
        this.cName = name;
        this.cTime = stat;
        this.cInfo = intro;
        this.follow = join;
    }

    /**
     * Inflates with attachToRoot false, which leaves attaching root to parent to the caller. It
     * then looks up the children in a fixed order, and the first missing id stops the search.
     */
    public static CircleItemBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        View root = inflater.inflate(R.layout.item_qz_circle, parent, false);
        // Each failed lookup sets this; the nested branches make sure it is assigned before the
        // throw below is reached.
        int missingId;
        TextView intro = (TextView) ViewUtils.findChildViewById(root, R.id.c_intro);
        if (intro == null) {
            missingId = R.id.c_intro;
        } else {
            TextView join = (TextView) ViewUtils.findChildViewById(root, R.id.c_join);
            if (join == null) {
                missingId = R.id.c_join;
            } else {
                ImageView logo = (ImageView) ViewUtils.findChildViewById(root, R.id.c_logo);
                if (logo == null) {
                    missingId = R.id.c_logo;
                } else {
                    TextView name = (TextView) ViewUtils.findChildViewById(root, R.id.c_name);
                    if (name == null) {
                        missingId = R.id.c_name;
                    } else {
                        TextView paid = (TextView) ViewUtils.findChildViewById(root, R.id.c_paid);
                        if (paid == null) {
                            missingId = R.id.c_paid;
                        } else {
                            TextView stat = (TextView) ViewUtils.findChildViewById(root, R.id.c_stat);
                            if (stat == null) {
                                missingId = R.id.c_stat;
                            } else {
                                TextView state = (TextView) ViewUtils.findChildViewById(root, R.id.c_state);
                                if (state == null) {
                                    missingId = R.id.c_state;
                                } else {
                                    // Reached only when all seven lookups succeeded; the cast
                                    // throws ClassCastException if the layout's root is not a
                                    // LinearLayout.
                                    return new CircleItemBinding((LinearLayout) root, intro, join, logo, name, paid, stat, state);
                                }
                            }
                        }
                    }
                }
            }
        }
        // getResourceName turns the numeric id into its package:type/entry form, so a missing
        // c_paid is reported by name rather than by number.
        throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(missingId)));
    }
}
