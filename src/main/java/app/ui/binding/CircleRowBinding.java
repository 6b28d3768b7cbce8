/*
 * Binds two row layouts to the same five fields: inflate and inflateCircleRow read
 * item_circle_pick_row, and inflateSubRow reads item_sq_row. Each looks up its four child ids in
 * order and throws NullPointerException naming the first one not found. The two constructors store
 * the same fields and differ only in whether the ImageView or a TextView comes second, which is
 * how Java picks one.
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

public final class CircleRowBinding {
    public final LinearLayout root;
    public final ImageView icon;
    public final TextView desc;
    public final TextView joined;
    public final TextView name;
    /**
     * Used by inflateSubRow, which passes row_sub, row_title and row_value; they land in desc,
     * joined and name, so for that layout those fields carry the sub, title and value texts.
     */
    public CircleRowBinding(LinearLayout root, ImageView icon, TextView desc, TextView joined, TextView name) {
        this.root = root;
        this.icon = icon;
        this.desc = desc;
        this.joined = joined;
        this.name = name;
    }
    /**
     * Used by inflate, whose lookup order puts circle_desc before the icon.
     */
    public CircleRowBinding(LinearLayout root, TextView desc, ImageView icon, TextView joined, TextView name) {
        this.root = root;
        this.desc = desc;
        this.icon = icon;
        this.joined = joined;
        this.name = name;
    }
    /* The circle list block's names for inflate and for the icon and joined badge. */
    public static CircleRowBinding inflateCircleRow(LayoutInflater inflater, ViewGroup parent) {
        return inflate(inflater, parent);
    }

    public ImageView getCircleIcon() {
        return icon;
    }

    public TextView getCircleJoined() {
        return joined;
    }

    public static CircleRowBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        // attachToRoot is false: parent only lends layout params, and the caller adds the row.
        View root = inflater.inflate(R.layout.item_circle_pick_row, parent, false);
        // i tracks the id under lookup, so the final throw names the one that failed.
        int i = R.id.circle_desc;
        TextView viewById = (TextView) ViewUtils.findChildViewById(root, R.id.circle_desc);
        if (viewById != null) {
            i = R.id.circle_icon;
            ImageView iconImage = (ImageView) ViewUtils.findChildViewById(root, R.id.circle_icon);
            if (iconImage != null) {
                i = R.id.circle_joined;
                TextView viewById2 = (TextView) ViewUtils.findChildViewById(root, R.id.circle_joined);
                if (viewById2 != null) {
                    i = R.id.circle_name;
                    TextView nameText = (TextView) ViewUtils.findChildViewById(root, R.id.circle_name);
                    if (nameText != null) {
                        // The root must be a LinearLayout in both layouts, or this cast throws
                        // ClassCastException.
                        return new CircleRowBinding((LinearLayout) root, viewById, iconImage, viewById2, nameText);
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(i)));
    }
    public static CircleRowBinding inflateSubRow(LayoutInflater inflater, ViewGroup parent) {
        // Same pattern on item_sq_row: i starts at row_icon and advances before each lookup, so a
        // missing row_value is reported only after the other three were found.
        View root = inflater.inflate(R.layout.item_sq_row, parent, false);
        int i = R.id.row_icon;
        ImageView iconImage = (ImageView) ViewUtils.findChildViewById(root, R.id.row_icon);
        if (iconImage != null) {
            i = R.id.row_sub;
            TextView subText = (TextView) ViewUtils.findChildViewById(root, R.id.row_sub);
            if (subText != null) {
                i = R.id.row_title;
                TextView titleText = (TextView) ViewUtils.findChildViewById(root, R.id.row_title);
                if (titleText != null) {
                    i = R.id.row_value;
                    TextView valueText = (TextView) ViewUtils.findChildViewById(root, R.id.row_value);
                    if (valueText != null) {
                        return new CircleRowBinding((LinearLayout) root, iconImage, subText, titleText, valueText);
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(i)));
    }
}
