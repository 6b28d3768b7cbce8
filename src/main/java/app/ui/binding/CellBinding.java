/*
 * Wraps one list cell as a LinearLayout root with an icon ImageView and two TextViews, the sub
 * text and the title, bound from one of three layouts. bind reads the line_* ids from an existing
 * view, bindCell reads cell_ft, cell_icon and cell_name from an existing view, and inflateCell
 * inflates item_cell and reads cell_badge, cell_icon and cell_name. Each factory checks its ids
 * one at a time and stops at the first missing one with a NullPointerException that names it.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import cn.velbedex.R;

import app.util.ViewUtils;

public final class CellBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final ImageView iconView;

    @NonNull
    public final TextView subView;

    @NonNull
    public final TextView titleView;

    /**
     * Differs from the (LinearLayout, ImageView, TextView, TextView) overload only in the order of
     * its first two view types. The argument types alone decide which field gets which view.
     */
    // GdActivity's menu cells read the views as icon, title and tip.
    public ImageView getIcon() { return iconView; }
    public TextView getTitle() { return titleView; }
    public TextView getTip() { return subView; }

    /**
     * Java picks this overload when the second argument's static type is TextView, as in bindCell
     * and inflateCell, which pass the sub text before the icon.
     */
    public CellBinding(
            @NonNull LinearLayout rootView,
            @NonNull TextView subView,
            @NonNull ImageView iconView,
            @NonNull TextView titleView
    ) {
        this.rootView = rootView;
        this.subView = subView;
        this.iconView = iconView;
        this.titleView = titleView;
    }

    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static CellBinding bind(@NonNull View root) {
        // id is reassigned before each lookup, so when a lookup returns null it still holds the id
        // that failed; e.g. if line_sub is absent, the message carries the resource name of
        // R.id.line_sub.
        int id;
        id = R.id.line_pic;
        ImageView linePic = ViewUtils.findChildViewById(root, id);
        if (linePic != null) {
            id = R.id.line_sub;
            TextView lineSub = ViewUtils.findChildViewById(root, id);
            if (lineSub != null) {
                id = R.id.line_title;
                TextView lineTitle = ViewUtils.findChildViewById(root, id);
                if (lineTitle != null) {
                    // The cast needs a LinearLayout root; any other root type fails here with
                    // ClassCastException.
                    return new CellBinding((LinearLayout) root, linePic, lineSub, lineTitle);
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
    }

    @NonNull
    public static CellBinding bindCell(@NonNull View root) {
        int id;
        id = R.id.cell_ft;
        TextView cellFt = ViewUtils.findChildViewById(root, id);
        if (cellFt != null) {
            id = R.id.cell_icon;
            ImageView cellIcon = ViewUtils.findChildViewById(root, id);
            if (cellIcon != null) {
                id = R.id.cell_name;
                TextView cellName = ViewUtils.findChildViewById(root, id);
                if (cellName != null) {
                    return new CellBinding((LinearLayout) root, cellFt, cellIcon, cellName);
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
    }

    @NonNull
    public static CellBinding inflateCell(@NonNull LayoutInflater inflater, @NonNull LinearLayout parent) {
        // attachToRoot is false, so parent only supplies layout params and the caller adds the row
        // itself. The sub slot comes from cell_badge here, not from cell_ft as in bindCell.
        View root = inflater.inflate(R.layout.item_cell, parent, false);
        int id;
        id = R.id.cell_badge;
        TextView cellBadge = ViewUtils.findChildViewById(root, id);
        if (cellBadge != null) {
            id = R.id.cell_icon;
            ImageView cellIcon = ViewUtils.findChildViewById(root, id);
            if (cellIcon != null) {
                id = R.id.cell_name;
                TextView cellName = ViewUtils.findChildViewById(root, id);
                if (cellName != null) {
                    return new CellBinding((LinearLayout) root, cellBadge, cellIcon,
                            cellName);
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
    }

    /**
     * Chosen by bind, whose icon argument comes second.
     */
    public CellBinding(
            @NonNull LinearLayout rootView,
            @NonNull ImageView iconView,
            @NonNull TextView subView,
            @NonNull TextView titleView
    ) {
        this.rootView = rootView;
        this.iconView = iconView;
        this.subView = subView;
        this.titleView = titleView;
    }

    /**
     * Here the root LinearLayout is the last argument, after the three child views.
     */
    public CellBinding(
            @NonNull FrameLayout frameLayout,
            @NonNull TextView subView,
            @NonNull TextView titleView,
            @NonNull ImageView iconView,
            @NonNull LinearLayout rootView
    ) {
        this.subView = subView;
        this.titleView = titleView;
        this.iconView = iconView;
        this.rootView = rootView;
    }
}
