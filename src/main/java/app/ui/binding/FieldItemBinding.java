/*
 * Binds a row of three TextViews under a LinearLayout root: inflate creates item_field, looks up
 * btn_field_unlock, field_title and field_value in that order and passes them to the constructor,
 * stopping at the first missing id with a NullPointerException that names it. The unlock view is
 * also returned by two getters under other names.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import cn.velbedex.R;

import app.util.ViewUtils;

public final class FieldItemBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final TextView unlockButton;

    @NonNull
    public final TextView titleView;

    @NonNull
    public final TextView valueView;

    public FieldItemBinding(
            @NonNull LinearLayout rootView,
            @NonNull TextView unlockButton,
            @NonNull TextView titleView,
            @NonNull TextView valueView
    ) {
        this.rootView = rootView;
        this.unlockButton = unlockButton;
        this.titleView = titleView;
        this.valueView = valueView;
    }

    @NonNull
    public static FieldItemBinding inflate(
            @NonNull LayoutInflater inflater,
            @NonNull ViewGroup parent
    ) {
        // attachToRoot is false, so parent only supplies layout params and the caller must add the
        // row itself.
        View root = inflater.inflate(R.layout.item_field, parent, false);
        int id;
        id = R.id.btn_field_unlock;
        TextView btnFieldUnlock = ViewUtils.findChildViewById(root, id);
        if (btnFieldUnlock != null) {
            id = R.id.field_title;
            TextView fieldTitle = ViewUtils.findChildViewById(root, id);
            if (fieldTitle != null) {
                id = R.id.field_value;
                TextView fieldValue = ViewUtils.findChildViewById(root, id);
                if (fieldValue != null) {
                    return new FieldItemBinding((LinearLayout) root, btnFieldUnlock, fieldTitle, fieldValue);
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
    }

    /* ConcatRowAdapter's site row: the root, and the first slot (siteOn, the current-site mark). */
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Returns the same object as getBtnFieldUnlock and the unlockButton field, so a change made
     * through any of the three touches one view.
     */
    public TextView getCurrentView() {
        return unlockButton;
    }

    /* ChannelDetailLoader's name for the unlock slot. */
    public TextView getBtnFieldUnlock() {
        return unlockButton;
    }
}
