/*
 * Holds the views of two layouts in one class and never inflates or looks up views itself, so the
 * caller finds each view and passes it in. The first constructor fills thirty final fields, among
 * them a nested ToolbarBinding and four nested CellBinding cards; the second fills rootView and
 * fifteen mutable fields for the other layout. No flag records which constructor ran, so a caller
 * must already know which layout an instance wraps before reading a field.
 */
package app.ui.binding;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

public final class DetailBinding2 {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final ImageView jobView;

    /**
     * A nested binding, not a TextView: the toolbar's own views are reached through it.
     */
    @NonNull
    public final ToolbarBinding titleView;

    @NonNull
    public final TextView nameView;

    @NonNull
    public final TextView sideA;

    @NonNull
    public final ImageView sideIcon;

    @NonNull
    public final TextView sideB;

    /**
     * Each card is its own CellBinding, so a card's icon, title and sub text are read through it,
     * e.g. cardA.titleView.
     */
    @NonNull
    public final CellBinding cardA;

    @NonNull
    public final CellBinding cardB;

    @NonNull
    public final CellBinding cardC;

    @NonNull
    public final CellBinding cardD;

    @NonNull
    public final TextView gridA;

    @NonNull
    public final TextView gridB;

    @NonNull
    public final TextView gridC;

    @NonNull
    public final LinearLayout header;

    @NonNull
    public final TextView tagA;

    @NonNull
    public final TextView tagB;

    @NonNull
    public final TextView metaB;

    /**
     * Holds a SwipeRefreshLayout, and imageView below holds a TextView: go by each field's
     * declared type, not its name.
     */
    @NonNull
    public final SwipeRefreshLayout listView;

    @NonNull
    public final LinearLayout iconBox;

    @NonNull
    public final TextView imageView;

    @NonNull
    public final TextView nickView;

    @NonNull
    public final TextView gridD;

    @NonNull
    public final TextView logoView;

    @NonNull
    public final LinearLayout rowA;

    @NonNull
    public final LinearLayout rowB;

    @NonNull
    public final LinearLayout rowC;

    @NonNull
    public final LinearLayout rowD;

    @NonNull
    public final TextView metaA;

    @NonNull
    public final TextView metaC;

    /**
     * Fifteen parameters are TextViews and seven are LinearLayouts, so two swapped arguments of
     * one type still compile and silently bind the wrong views; keep each call in exactly this
     * order.
     */
    public DetailBinding2(
            @NonNull LinearLayout rootView,
            @NonNull ImageView jobView,
            @NonNull ToolbarBinding titleView,
            @NonNull TextView nameView,
            @NonNull TextView sideA,
            @NonNull ImageView sideIcon,
            @NonNull TextView sideB,
            @NonNull CellBinding cardA,
            @NonNull CellBinding cardB,
            @NonNull CellBinding cardC,
            @NonNull CellBinding cardD,
            @NonNull TextView gridA,
            @NonNull TextView gridB,
            @NonNull TextView gridC,
            @NonNull LinearLayout header,
            @NonNull TextView tagA,
            @NonNull TextView tagB,
            @NonNull TextView metaB,
            @NonNull SwipeRefreshLayout listView,
            @NonNull LinearLayout iconBox,
            @NonNull TextView imageView,
            @NonNull TextView nickView,
            @NonNull TextView gridD,
            @NonNull TextView logoView,
            @NonNull LinearLayout rowA,
            @NonNull LinearLayout rowB,
            @NonNull LinearLayout rowC,
            @NonNull LinearLayout rowD,
            @NonNull TextView metaA,
            @NonNull TextView metaC
    ) {
        // Each parameter goes to the field of its own name; the fifteen post fields are not
        // touched here and keep Java's default of null.
        this.rootView = rootView;
        this.jobView = jobView;
        this.titleView = titleView;
        this.nameView = nameView;
        this.sideA = sideA;
        this.sideIcon = sideIcon;
        this.sideB = sideB;
        this.cardA = cardA;
        this.cardB = cardB;
        this.cardC = cardC;
        this.cardD = cardD;
        this.gridA = gridA;
        this.gridB = gridB;
        this.gridC = gridC;
        this.header = header;
        this.tagA = tagA;
        this.tagB = tagB;
        this.metaB = metaB;
        this.listView = listView;
        this.iconBox = iconBox;
        this.imageView = imageView;
        this.nickView = nickView;
        this.gridD = gridD;
        this.logoView = logoView;
        this.rowA = rowA;
        this.rowB = rowB;
        this.rowC = rowC;
        this.rowD = rowD;
        this.metaA = metaA;
        this.metaC = metaC;
    }

    /* item_post (ForumListAdapter mode 3, one reply floor): set only by the constructor that takes them. */
    public TextView actEdit;
    public ImageView actLikeIcon;
    public TextView actManage;
    public ImageView actReplyIcon;
    public TextView actSupport;
    public TextView postAuthor;
    public ImageView postAvatar;
    public TextView postBody;
    public TextView postFloor;
    public ImageView postImg;
    public ImageView postImg2;
    public ImageView postImg3;
    public LinearLayout postImgRow;
    public TextView postLevel;
    public TextView postTime;

    /** The reply floor of item_post; the other layout's fields stay null. */
    public DetailBinding2(LinearLayout rootView, TextView actEdit, ImageView actLikeIcon,
            TextView actManage, ImageView actReplyIcon, TextView actSupport, TextView postAuthor,
            ImageView postAvatar, TextView postBody, TextView postFloor, ImageView postImg,
            ImageView postImg2, ImageView postImg3, LinearLayout postImgRow, TextView postLevel,
            TextView postTime) {
        // Java requires every final field to be assigned in each constructor, so all twenty-nine
        // final fields other than rootView have to be listed here.
        this.rootView = rootView;
        this.jobView = null;
        this.titleView = null;
        this.nameView = null;
        this.sideA = null;
        this.sideIcon = null;
        this.sideB = null;
        this.cardA = null;
        this.cardB = null;
        this.cardC = null;
        this.cardD = null;
        this.gridA = null;
        this.gridB = null;
        this.gridC = null;
        this.header = null;
        this.tagA = null;
        this.tagB = null;
        this.metaB = null;
        this.listView = null;
        this.iconBox = null;
        this.imageView = null;
        this.nickView = null;
        this.gridD = null;
        this.logoView = null;
        this.rowA = null;
        this.rowB = null;
        this.rowC = null;
        this.rowD = null;
        this.metaA = null;
        this.metaC = null;
        // These fields are not final and their parameters carry no @NonNull, so a caller can
        // replace any of these views after construction.
        this.actEdit = actEdit;
        this.actLikeIcon = actLikeIcon;
        this.actManage = actManage;
        this.actReplyIcon = actReplyIcon;
        this.actSupport = actSupport;
        this.postAuthor = postAuthor;
        this.postAvatar = postAvatar;
        this.postBody = postBody;
        this.postFloor = postFloor;
        this.postImg = postImg;
        this.postImg2 = postImg2;
        this.postImg3 = postImg3;
        this.postImgRow = postImgRow;
        this.postLevel = postLevel;
        this.postTime = postTime;
    }

    /**
     * Both constructors set rootView, so getRoot works on either kind of instance.
     */
    public LinearLayout getRoot() {
        return rootView;
    }
}
