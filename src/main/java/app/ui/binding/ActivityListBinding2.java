/*
 * Carries the views of a board's thread list, all supplied by the caller through one constructor
 * instead of being looked up here: the app bar, the hero area with background and scrim, the board
 * header with its name, description, follow and stat texts, the category and order rows, the two
 * top rows and the publish button. The constructor stores each argument as given, except that it
 * turns the toolbar into a BarBinding and stores boardNameView as boardName.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import com.google.android.material.appbar.AppBarLayout;

/**
 * Views of a board's thread list (activity_list). topArrow is also read as expandArrow.
 */
public final class ActivityListBinding2 {
    public final FrameLayout root;
    public final AppBarLayout appbar;
    public final BarBinding bar;
    public final TextView boardDesc;
    public final TextView boardFollow;
    public final TextView boardFollowers;
    public final LinearLayout boardHeader;
    public final TextView boardName;
    public final LinearLayout catRow;
    public final HorizontalScrollView catScroll;
    public final ImageView fabPublish;
    public final ImageView heroBg;
    public final ConstraintLayout heroBox;
    public final View heroScrim;
    public final LinearLayout orderRow;
    public final TextView statRank;
    public final TextView statThreads;
    public final TextView statToday;
    public final ImageView topArrow;
    public final ImageView expandArrow;
    public final LinearLayout topBox;
    public final LinearLayout topRow1;
    public final LinearLayout topRow2;
    public final TextView topText1;
    public final TextView topText2;

    /**
     * Many neighbouring parameters share a type, such as the runs of TextView and LinearLayout, so
     * arguments passed in the wrong order still compile and only show up as wrong views at
     * runtime.
     */
    public ActivityListBinding2(FrameLayout root, AppBarLayout appbar, ToolbarBinding bar, TextView boardDesc, TextView boardFollow, TextView boardFollowers, LinearLayout boardHeader, TextView boardNameView, LinearLayout catRow, HorizontalScrollView catScroll, ImageView fabPublish, ImageView heroBg, ConstraintLayout heroBox, View heroScrim, LinearLayout orderRow, TextView statRank, TextView statThreads, TextView statToday, ImageView topArrow, LinearLayout topBox, LinearLayout topRow1, LinearLayout topRow2, TextView topText1, TextView topText2) {
        this.root = root;
        this.appbar = appbar;
        // Re-reads the bar's views from the ToolbarBinding's rootView; BarBinding.bind casts that
        // root to LinearLayout and throws a NullPointerException naming the id if bar_title,
        // btn_back, btn_action or btn_more is missing.
        this.bar = BarBinding.bind(bar.rootView);
        this.boardDesc = boardDesc;
        this.boardFollow = boardFollow;
        this.boardFollowers = boardFollowers;
        this.boardHeader = boardHeader;
        this.boardName = boardNameView;
        this.catRow = catRow;
        this.catScroll = catScroll;
        this.fabPublish = fabPublish;
        this.heroBg = heroBg;
        this.heroBox = heroBox;
        this.heroScrim = heroScrim;
        this.orderRow = orderRow;
        this.statRank = statRank;
        this.statThreads = statThreads;
        this.statToday = statToday;
        this.topArrow = topArrow;
        this.expandArrow = topArrow;
        this.topBox = topBox;
        this.topRow1 = topRow1;
        this.topRow2 = topRow2;
        this.topText1 = topText1;
        this.topText2 = topText2;
    }
}
