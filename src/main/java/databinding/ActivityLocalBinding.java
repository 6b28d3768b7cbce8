/*
 * Holds final references to the views of the activity_local layout, grouped by name prefix (d...,
 * f...), plus field rows, related items, comments, a report box and the shared bar binding. The
 * constructor stores its forty arguments one to one without looking anything up. Whoever builds it
 * must therefore locate every view, and nothing here checks for null.
 */
package databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.ui.binding.BarBinding;

/** View binding of res/layout/activity_local.xml. */
public final class ActivityLocalBinding {
    public final LinearLayout root;
    public final BarBinding bar;
    public final ImageView btnDial;
    public final TextView btnUnlock;
    public final LinearLayout commentBox;
    public final TextView contactLine;
    public final TextView contactTip;
    public final TextView dAuthor;
    public final LinearLayout dAuthorBox;
    public final TextView dAuthorCount;
    public final ImageView dAvatar;
    public final TextView dCat;
    public final TextView dCounts;
    public final View dGapRelated;
    public final TextView dInfo;
    public final LinearLayout dLikeAvatars;
    public final LinearLayout dLikeBox;
    public final TextView dLikeText;
    public final LinearLayout dPics;
    public final TextView dPlace;
    public final TextView dPraise;
    public final LinearLayout dRelatedHead;
    public final TextView dRelatedMore;
    public final TextView dReplyGo;
    public final TextView dTitle;
    public final TextView dTopTime;
    /**
     * The icon and text of this container are separate fields, so changing the action's look means
     * setting fActionIcon and fActionText directly; the container field gives no typed access to
     * them.
     */
    public final LinearLayout fAction;
    public final ImageView fActionIcon;
    public final TextView fActionText;
    public final LinearLayout fChat;
    /**
     * As with fAction, the favourite's icon and label are reached through fFavIcon and fFavText,
     * not through this container.
     */
    public final LinearLayout fFav;
    public final ImageView fFavIcon;
    public final TextView fFavText;
    public final LinearLayout fHome;
    public final LinearLayout fLeft;
    public final LinearLayout fPublish;
    public final LinearLayout fieldsBox;
    public final LinearLayout fieldsRows;
    public final LinearLayout relatedBox;
    public final LinearLayout reportBox;

    /**
     * Parameters after root are in ASCII order of their names, where capitals sort before
     * lower-case letters: that is why fPublish comes before fieldsBox and dTopTime before fAction.
     * Keep that order when adding a view, since with so many TextView and LinearLayout neighbours
     * a misplaced argument still compiles.
     */
    public ActivityLocalBinding(LinearLayout root, BarBinding bar, ImageView btnDial,
            TextView btnUnlock, LinearLayout commentBox, TextView contactLine, TextView contactTip,
            TextView dAuthor, LinearLayout dAuthorBox, TextView dAuthorCount, ImageView dAvatar,
            TextView dCat, TextView dCounts, View dGapRelated, TextView dInfo,
            LinearLayout dLikeAvatars, LinearLayout dLikeBox, TextView dLikeText,
            LinearLayout dPics, TextView dPlace, TextView dPraise, LinearLayout dRelatedHead,
            TextView dRelatedMore, TextView dReplyGo, TextView dTitle, TextView dTopTime,
            LinearLayout fAction, ImageView fActionIcon, TextView fActionText, LinearLayout fChat,
            LinearLayout fFav, ImageView fFavIcon, TextView fFavText, LinearLayout fHome,
            LinearLayout fLeft, LinearLayout fPublish, LinearLayout fieldsBox,
            LinearLayout fieldsRows, LinearLayout relatedBox, LinearLayout reportBox) {
        this.root = root;
        this.bar = bar;
        this.btnDial = btnDial;
        this.btnUnlock = btnUnlock;
        this.commentBox = commentBox;
        this.contactLine = contactLine;
        this.contactTip = contactTip;
        this.dAuthor = dAuthor;
        this.dAuthorBox = dAuthorBox;
        this.dAuthorCount = dAuthorCount;
        this.dAvatar = dAvatar;
        this.dCat = dCat;
        this.dCounts = dCounts;
        this.dGapRelated = dGapRelated;
        this.dInfo = dInfo;
        this.dLikeAvatars = dLikeAvatars;
        this.dLikeBox = dLikeBox;
        this.dLikeText = dLikeText;
        this.dPics = dPics;
        this.dPlace = dPlace;
        this.dPraise = dPraise;
        this.dRelatedHead = dRelatedHead;
        this.dRelatedMore = dRelatedMore;
        this.dReplyGo = dReplyGo;
        this.dTitle = dTitle;
        this.dTopTime = dTopTime;
        this.fAction = fAction;
        this.fActionIcon = fActionIcon;
        this.fActionText = fActionText;
        this.fChat = fChat;
        this.fFav = fFav;
        this.fFavIcon = fFavIcon;
        this.fFavText = fFavText;
        this.fHome = fHome;
        this.fLeft = fLeft;
        this.fPublish = fPublish;
        this.fieldsBox = fieldsBox;
        this.fieldsRows = fieldsRows;
        this.relatedBox = relatedBox;
        this.reportBox = reportBox;
    }

    /**
     * Returns the constructor's root unchanged.
     */
    public LinearLayout getRoot() {
        return root;
    }
}
