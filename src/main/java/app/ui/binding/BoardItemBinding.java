/*
 * Inflates one community-board row and checks seven child ids in order, storing every view but the
 * icon card. The first missing id stops the chain with a NullPointerException that names it.
 * inflateBoardItem is the same call under another name.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.velbedex.R;

import com.google.android.material.card.MaterialCardView;

import app.util.ViewUtils;

public final class BoardItemBinding {
    public final TextView badgeText;
    public final TextView boardName;

    public final TextView description;
    public final ImageView favoriteButton;
    /** favoriteButton as the follow list reads it. */
    public final ImageView followIcon;
    public final ImageView icon;
    public final LinearLayout root;

    public final TextView todayCount;
    public BoardItemBinding(LinearLayout root, TextView badgeText, TextView description, ImageView favoriteButton, ImageView icon, TextView boardName, TextView todayCount) {
        this.root = root;
        this.badgeText = badgeText;
        this.description = description;
        this.favoriteButton = favoriteButton;
        // followIcon and favoriteButton are the same ImageView, so an image or click listener set
        // through one name shows through the other.
        this.followIcon = favoriteButton;
        this.icon = icon;
        this.boardName = boardName;
        this.todayCount = todayCount;
    }

    
    public static BoardItemBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        // attachToRoot is false: parent only lends layout params, and the caller must add the row
        // to a parent itself.
        View root = inflater.inflate(R.layout.item_community_board, parent, false);
        // i always holds the id being looked up, so when a lookup returns null and control falls
        // through to the throw, the message names that view.
        int i = R.id.board_badge;
        TextView viewById = (TextView) ViewUtils.findChildViewById(root, R.id.board_badge);
        if (viewById != null) {
            i = R.id.board_desc;
            TextView viewById2 = (TextView) ViewUtils.findChildViewById(root, R.id.board_desc);
            if (viewById2 != null) {
                i = R.id.board_fav;
                ImageView searchIcon = (ImageView) ViewUtils.findChildViewById(root, R.id.board_fav);
                if (searchIcon != null) {
                    i = R.id.board_icon;
                    ImageView iconView = (ImageView) ViewUtils.findChildViewById(root, R.id.board_icon);
                    if (iconView != null) {
                        i = R.id.board_icon_box;
                        // The icon card must exist in the layout but is not kept in any field.
                        if (((MaterialCardView) ViewUtils.findChildViewById(root, R.id.board_icon_box)) != null) {
                            i = R.id.board_name;
                            TextView viewById3 = (TextView) ViewUtils.findChildViewById(root, R.id.board_name);
                            if (viewById3 != null) {
                                i = R.id.board_today;
                                TextView viewById4 = (TextView) ViewUtils.findChildViewById(root, R.id.board_today);
                                if (viewById4 != null) {
                                    // The layout's top view must be a LinearLayout, or this cast
                                    // throws ClassCastException.
                                    return new BoardItemBinding((LinearLayout) root, viewById, viewById2, searchIcon, iconView, viewById3, viewById4);
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only after a null lookup; getResourceName gives id i in its full
        // package:type/entry form, so a missing board_fav is reported by that name.
        throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(i)));
    }

    /** inflate under the name the forum list calls it by. */
    public static BoardItemBinding inflateBoardItem(LayoutInflater inflater, ViewGroup parent) {
        return inflate(inflater, parent);
    }
}
