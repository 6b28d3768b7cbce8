/*
 * Inflates the activity_hd_detail layout, looks up each child view by id in bind and stores it as
 * a field. All fields but hdActionBar come in through the constructor; hdActionBar is looked up
 * afterwards and assigned directly, which is why it alone is not final. Build through inflate so
 * hdActionBar gets set.
 */
package cn.velbedex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import cn.velbedex.R;

import app.ui.binding.BarBinding;

/** View binding of res/layout/activity_hd_detail.xml. */
public final class ActivityHdDetailBinding {
    /**
     * root is the inflated layout itself; every other field is a view found inside it.
     */
    public final LinearLayout root;
    /**
     * A nested binding made from the view with id bar; its own views are reached through it.
     */
    public final BarBinding bar;
    public final TextView hdBtnFav;
    /**
     * hdBtnShare, hdBtnMap, hdContentLabel, hdStoreMore and hdVideoBtn are typed only as View, so
     * callers get View methods alone without casting.
     */
    public final View hdBtnShare;
    public final TextView hdBtnTel;
    public final View hdBtnMap;
    public final TextView hdBtnMain;
    public final ProgressBar hdProgress;
    public final LinearLayout hdBmBox;
    public final LinearLayout hdManageBox;
    public final LinearLayout hdRelated;
    public final LinearLayout hdTicketBox;
    public final TextView hdAddress;
    public final LinearLayout hdBlocks;
    public final TextView hdBmDate;
    public final TextView hdContent;
    public final View hdContentLabel;
    public final TextView hdDate;
    public final LinearLayout hdFields;
    public final TextView hdMeta;
    public final LinearLayout hdPics;
    public final TextView hdReason;
    public final LinearLayout hdStatRow;
    public final TextView hdState;
    public final LinearLayout hdStoreBox;
    public final ImageView hdStoreLogo;
    public final View hdStoreMore;
    public final TextView hdStoreName;
    public final TextView hdStoreSub;
    public final LinearLayout hdTags;
    public final TextView hdTips;
    public final TextView hdTitle;
    public final View hdVideoBtn;
    /** The bottom bar holding the main, favourite, share, call and map buttons. */
    public LinearLayout hdActionBar;

    /**
     * Arguments are positional and many share the TextView, View or LinearLayout type, so swapping
     * two of one type compiles and binds the wrong view; bind passes them in field order.
     */
    public ActivityHdDetailBinding(LinearLayout root, BarBinding bar, TextView hdBtnFav,
            View hdBtnShare, TextView hdBtnTel, View hdBtnMap, TextView hdBtnMain,
            ProgressBar hdProgress, LinearLayout hdBmBox, LinearLayout hdManageBox,
            LinearLayout hdRelated, LinearLayout hdTicketBox, TextView hdAddress,
            LinearLayout hdBlocks, TextView hdBmDate, TextView hdContent, View hdContentLabel,
            TextView hdDate, LinearLayout hdFields, TextView hdMeta, LinearLayout hdPics,
            TextView hdReason, LinearLayout hdStatRow, TextView hdState, LinearLayout hdStoreBox,
            ImageView hdStoreLogo, View hdStoreMore, TextView hdStoreName, TextView hdStoreSub,
            LinearLayout hdTags, TextView hdTips, TextView hdTitle, View hdVideoBtn) {
        this.root = root;
        this.bar = bar;
        this.hdBtnFav = hdBtnFav;
        this.hdBtnShare = hdBtnShare;
        this.hdBtnTel = hdBtnTel;
        this.hdBtnMap = hdBtnMap;
        this.hdBtnMain = hdBtnMain;
        this.hdProgress = hdProgress;
        this.hdBmBox = hdBmBox;
        this.hdManageBox = hdManageBox;
        this.hdRelated = hdRelated;
        this.hdTicketBox = hdTicketBox;
        this.hdAddress = hdAddress;
        this.hdBlocks = hdBlocks;
        this.hdBmDate = hdBmDate;
        this.hdContent = hdContent;
        this.hdContentLabel = hdContentLabel;
        this.hdDate = hdDate;
        this.hdFields = hdFields;
        this.hdMeta = hdMeta;
        this.hdPics = hdPics;
        this.hdReason = hdReason;
        this.hdStatRow = hdStatRow;
        this.hdState = hdState;
        this.hdStoreBox = hdStoreBox;
        this.hdStoreLogo = hdStoreLogo;
        this.hdStoreMore = hdStoreMore;
        this.hdStoreName = hdStoreName;
        this.hdStoreSub = hdStoreSub;
        this.hdTags = hdTags;
        this.hdTips = hdTips;
        this.hdTitle = hdTitle;
        this.hdVideoBtn = hdVideoBtn;
    }

    /**
     * Returns the inflated layout's root LinearLayout.
     */
    public LinearLayout getRoot() {
        return root;
    }

    public static ActivityHdDetailBinding inflate(LayoutInflater inflater) {
        // Inflated with no parent and not attached, so root has no parent's layout params until
        // the caller adds it.
        return bind(inflater.inflate(R.layout.activity_hd_detail, null, false));
    }

    private static ActivityHdDetailBinding bind(View root) {
        // Each result is cast to its parameter's type; an id absent from the tree gives null,
        // which passes every cast, while a view of another type throws ClassCastException and no
        // binding is returned.
        ActivityHdDetailBinding binding = new ActivityHdDetailBinding((LinearLayout) root,
                BarBinding.bind(root.findViewById(R.id.bar)),
                (TextView) root.findViewById(R.id.hdBtnFav),
                (View) root.findViewById(R.id.hdBtnShare),
                (TextView) root.findViewById(R.id.hdBtnTel),
                (View) root.findViewById(R.id.hdBtnMap),
                (TextView) root.findViewById(R.id.hdBtnMain),
                (ProgressBar) root.findViewById(R.id.hdProgress),
                (LinearLayout) root.findViewById(R.id.hdBmBox),
                (LinearLayout) root.findViewById(R.id.hdManageBox),
                (LinearLayout) root.findViewById(R.id.hdRelated),
                (LinearLayout) root.findViewById(R.id.hdTicketBox),
                (TextView) root.findViewById(R.id.hdAddress),
                (LinearLayout) root.findViewById(R.id.hdBlocks),
                (TextView) root.findViewById(R.id.hdBmDate),
                (TextView) root.findViewById(R.id.hdContent),
                (View) root.findViewById(R.id.hdContentLabel),
                (TextView) root.findViewById(R.id.hdDate),
                (LinearLayout) root.findViewById(R.id.hdFields),
                (TextView) root.findViewById(R.id.hdMeta),
                (LinearLayout) root.findViewById(R.id.hdPics),
                (TextView) root.findViewById(R.id.hdReason),
                (LinearLayout) root.findViewById(R.id.hdStatRow),
                (TextView) root.findViewById(R.id.hdState),
                (LinearLayout) root.findViewById(R.id.hdStoreBox),
                (ImageView) root.findViewById(R.id.hdStoreLogo),
                (View) root.findViewById(R.id.hdStoreMore),
                (TextView) root.findViewById(R.id.hdStoreName),
                (TextView) root.findViewById(R.id.hdStoreSub),
                (LinearLayout) root.findViewById(R.id.hdTags),
                (TextView) root.findViewById(R.id.hdTips),
                (TextView) root.findViewById(R.id.hdTitle),
                (View) root.findViewById(R.id.hdVideoBtn));
        // Set after the constructor because hdActionBar is not a parameter; a binding made with
        // the constructor alone keeps it null, and so does a layout without that id.
        binding.hdActionBar = (LinearLayout) root.findViewById(R.id.hdActionBar);
        // Returned only after hdActionBar is assigned, so callers of inflate never see it
        // unassigned.
        return binding;
    }
}
