/*
 * Gathers the views of the circle post form into final fields that the constructor sets once, so
 * the form's handlers can reach them without a lookup. Some views can be reached under two field
 * names, or through getters named the way the calling classes expect. Each such alias returns the
 * very object stored in the primary field.
 */
package app.ui.binding;

import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Views of the circle post form (activity_qz_publish). inputAddr is also read as locationText, and
 * qzDeclareHint as statusValue.
 */
public final class QzPublishBinding {
    public final LinearLayout root;
    public final TextView btnSubmit;
    public final GridView emojiGrid;
    public final TextView inputAddr;
    /**
     * Set from the same argument as inputAddr, so text written through either name shows in one
     * view.
     */
    public final TextView locationText;
    public final EditText inputBody;
    public final EditText inputTitle;
    public final LinearLayout morePanel;
    public final LinearLayout mpLink;
    public final LinearLayout mpLong;
    public final LinearLayout mpRepost;
    public final LinearLayout mpVote;
    public final TextView picHint;
    public final LinearLayout picRow;
    public final ImageView pubAvatar;
    public final ImageView pubBack;
    public final TextView pubUser;
    public final FrameLayout qbAt;
    public final FrameLayout qbEmoji;
    public final FrameLayout qbImage;
    public final FrameLayout qbMore;
    public final FrameLayout qbTopic;
    public final LinearLayout quickZone;
    public final LinearLayout qzAgreeBox;
    public final TextView qzCircleHint;
    public final TextView qzDeclareHint;
    /**
     * Same object as qzDeclareHint.
     */
    public final TextView statusValue;
    public final TextView qzTip;
    public final LinearLayout qzTopicBox;
    public final LinearLayout qzTopics;
    public final LinearLayout rowCircle;
    public final LinearLayout rowDoc;
    public final LinearLayout rowLocation;
    public final LinearLayout rowTopic;

    /**
     * All 32 views are passed by position, and many share a type (TextView, LinearLayout,
     * FrameLayout). An argument out of order therefore compiles and binds the wrong view. No
     * argument is checked for null, so a missing view surfaces only when a caller uses it.
     */
    public QzPublishBinding(LinearLayout root, TextView btnSubmit, GridView emojiGrid, TextView inputAddr, EditText inputBody, EditText inputTitle, LinearLayout morePanel, LinearLayout mpLink, LinearLayout mpLong, LinearLayout mpRepost, LinearLayout mpVote, TextView picHint, LinearLayout picRow, ImageView pubAvatar, ImageView pubBack, TextView pubUser, FrameLayout qbAt, FrameLayout qbEmoji, FrameLayout qbImage, FrameLayout qbMore, FrameLayout qbTopic, LinearLayout quickZone, LinearLayout qzAgreeBox, TextView qzCircleHint, TextView qzDeclareHint, TextView qzTip, LinearLayout qzTopicBox, LinearLayout qzTopics, LinearLayout rowCircle, LinearLayout rowDoc, LinearLayout rowLocation, LinearLayout rowTopic) {
        this.root = root;
        this.btnSubmit = btnSubmit;
        this.emojiGrid = emojiGrid;
        this.inputAddr = inputAddr;
        this.locationText = inputAddr;
        this.inputBody = inputBody;
        this.inputTitle = inputTitle;
        this.morePanel = morePanel;
        this.mpLink = mpLink;
        this.mpLong = mpLong;
        this.mpRepost = mpRepost;
        this.mpVote = mpVote;
        this.picHint = picHint;
        this.picRow = picRow;
        this.pubAvatar = pubAvatar;
        this.pubBack = pubBack;
        this.pubUser = pubUser;
        this.qbAt = qbAt;
        this.qbEmoji = qbEmoji;
        this.qbImage = qbImage;
        this.qbMore = qbMore;
        this.qbTopic = qbTopic;
        this.quickZone = quickZone;
        this.qzAgreeBox = qzAgreeBox;
        this.qzCircleHint = qzCircleHint;
        this.qzDeclareHint = qzDeclareHint;
        this.statusValue = qzDeclareHint;
        this.qzTip = qzTip;
        this.qzTopicBox = qzTopicBox;
        this.qzTopics = qzTopics;
        this.rowCircle = rowCircle;
        this.rowDoc = rowDoc;
        this.rowLocation = rowLocation;
        this.rowTopic = rowTopic;
    }

    /* QzPublishClickListener reads the body input and the submit button under these names. */
    public EditText getContent() {
        // Returns the body input, not the title.
        return inputBody;
    }

    public TextView getSendButton() {
        return btnSubmit;
    }

    /* PostPublisher2 reads the title input and the submit button under these names. */
    public EditText getContentInput() {
        // Returns the title input; the body input is the one getContent returns.
        return inputTitle;
    }

    /**
     * Same button as getSendButton, so a change made through one caller shows to the other.
     */
    public TextView getSubmitButton() {
        return btnSubmit;
    }

    /* QzPublishListLoader and loadCircleMeta show their retry text in the circle label. */
    public TextView getRetryText() {
        return qzCircleHint;
    }

    /**
     * Returns the same circle label as getRetryText, so a retry message and a status set through
     * the two getters overwrite each other.
     */
    public TextView getStatusView() {
        return qzCircleHint;
    }
}
