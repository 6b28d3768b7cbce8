/*
 * Holds references to the views of a feed item layout in final fields, each filled once by the
 * constructor. It does no lookup or validation of its own. The caller supplies every view,
 * including a nested ToolbarBinding held in user.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

public final class FeedItemViews {
    public final LinearLayout root;
    public final LinearLayout actionBar;
    public final ImageView avatar;
    public final ImageView badgeIcon;
    public final TextView badgeText;
    public final TextView caption;
    public final LinearLayout commentArea;
    public final TextView comments;
    public final TextView count;
    public final TextView date;
    public final TextView delete;
    public final TextView desc;
    public final LinearLayout header;
    public final LinearLayout imageArea;
    public final TextView label;
    public final TextView likes;
    public final LinearLayout likeArea;
    public final TextView name;
    public final TextView price;
    public final TextView reason;
    public final TextView reply;
    public final TextView share;
    public final LinearLayout shareArea;
    public final TextView status;
    public final LinearLayout tagArea;
    public final TextView tip;
    /**
     * This slot is not a single view but a whole ToolbarBinding, so its own views are reached
     * through it.
     */
    public final ToolbarBinding user;
    /**
     * row1 to row9 are separate fields rather than an array, so each row is addressed by its own
     * name.
     */
    public final LinearLayout row1;
    public final LinearLayout row2;
    public final ImageView thumb;
    public final LinearLayout row3;
    public final LinearLayout row4;
    public final LinearLayout row5;
    public final LinearLayout row6;
    public final LinearLayout row7;
    public final LinearLayout row8;
    public final LinearLayout row9;
    /**
     * Typed as a plain View, so any widget can fill this slot.
     */
    public final View divider;
    public final TextView edit;
    public final ImageView cover;

    /**
     * The parameters come in a different order from the field declarations, and many share a type
     * (TextView or LinearLayout). Swapping two same-typed arguments therefore still compiles but
     * binds the wrong views, so match the parameter order exactly: for example, the fourth
     * argument becomes name and the fifth becomes header.
     */
    public FeedItemViews(LinearLayout root, ToolbarBinding user, ImageView avatar, TextView name, LinearLayout header, TextView date, TextView edit, TextView delete, LinearLayout imageArea, TextView desc, ImageView cover, TextView price, TextView count, View divider, TextView tip, LinearLayout actionBar, LinearLayout likeArea, TextView likes, LinearLayout commentArea, TextView comments, TextView share, LinearLayout shareArea, TextView reply, TextView reason, TextView status, TextView label, LinearLayout tagArea, ImageView badgeIcon, TextView badgeText, LinearLayout row1, LinearLayout row2, ImageView thumb, TextView caption, LinearLayout row3, LinearLayout row4, LinearLayout row5, LinearLayout row6, LinearLayout row7, LinearLayout row8, LinearLayout row9) {
        // There are no null checks: a null argument is stored as is and fails only when a caller
        // dereferences that field.
        this.root = root;
        this.user = user;
        this.avatar = avatar;
        this.name = name;
        this.header = header;
        this.date = date;
        this.edit = edit;
        this.delete = delete;
        this.imageArea = imageArea;
        this.desc = desc;
        this.cover = cover;
        this.price = price;
        this.count = count;
        this.divider = divider;
        this.tip = tip;
        this.actionBar = actionBar;
        this.likeArea = likeArea;
        this.likes = likes;
        this.commentArea = commentArea;
        this.comments = comments;
        this.share = share;
        this.shareArea = shareArea;
        this.reply = reply;
        this.reason = reason;
        this.status = status;
        this.label = label;
        this.tagArea = tagArea;
        this.badgeIcon = badgeIcon;
        this.badgeText = badgeText;
        this.row1 = row1;
        this.row2 = row2;
        // thumb and caption sit between row2 and row3 in the parameter list, so the row arguments
        // are not contiguous.
        this.thumb = thumb;
        this.caption = caption;
        this.row3 = row3;
        this.row4 = row4;
        this.row5 = row5;
        this.row6 = row6;
        this.row7 = row7;
        this.row8 = row8;
        this.row9 = row9;
    }
}
