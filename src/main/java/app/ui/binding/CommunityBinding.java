/*
 * Holds the community directory page's views as public final references, all passed into one
 * constructor and never reassigned. The binding looks nothing up itself: whoever builds it must
 * find each view and pass it in the constructor's parameter order. The pull-to-refresh layout can
 * be read both as the field sqRefresh and through getSwipeRefresh, and both give the same object.
 */
package app.ui.binding;

import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

/**
 * Views of the community directory page (fragment_community).
 */
public final class CommunityBinding {
    /**
     * Every field is final and set once in the constructor, so the references never change, though
     * the views they point to can still be changed.
     */
    public final LinearLayout root;
    public final TextView sqEmpty;
    public final LinearLayout sqFilter;
    public final HorizontalScrollView sqFilterBox;
    public final LinearLayout sqLetter;
    public final HorizontalScrollView sqLetterBox;
    public final RecyclerView sqList;
    public final ImageView sqMenu;
    public final ImageView sqMore;
    public final ProgressBar sqProgress;
    public final LinearLayout sqRail;
    public final View sqRailLine;
    public final ScrollView sqRailScroll;
    public final SwipeRefreshLayout sqRefresh;
    public final LinearLayout sqTabAll;
    public final View sqTabAllLine;
    public final TextView sqTabAllText;
    public final LinearLayout sqTabMine;
    public final View sqTabMineLine;
    public final TextView sqTabMineText;
    public final LinearLayout sqTabs;
    public final TextView sqTitle;

    /**
     * Assigns each argument to the field of the same name without checks, so a null argument
     * leaves its field null for good. Many neighbouring parameters share a type (for example
     * sqTabAll, sqTabAllLine and sqTabAllText next to sqTabMine and its pair), so swapping two of
     * them still compiles and silently binds the wrong view.
     */
    public CommunityBinding(LinearLayout root, TextView sqEmpty, LinearLayout sqFilter, HorizontalScrollView sqFilterBox, LinearLayout sqLetter, HorizontalScrollView sqLetterBox, RecyclerView sqList, ImageView sqMenu, ImageView sqMore, ProgressBar sqProgress, LinearLayout sqRail, View sqRailLine, ScrollView sqRailScroll, SwipeRefreshLayout sqRefresh, LinearLayout sqTabAll, View sqTabAllLine, TextView sqTabAllText, LinearLayout sqTabMine, View sqTabMineLine, TextView sqTabMineText, LinearLayout sqTabs, TextView sqTitle) {
        this.root = root;
        this.sqEmpty = sqEmpty;
        this.sqFilter = sqFilter;
        this.sqFilterBox = sqFilterBox;
        this.sqLetter = sqLetter;
        this.sqLetterBox = sqLetterBox;
        this.sqList = sqList;
        this.sqMenu = sqMenu;
        this.sqMore = sqMore;
        this.sqProgress = sqProgress;
        this.sqRail = sqRail;
        this.sqRailLine = sqRailLine;
        this.sqRailScroll = sqRailScroll;
        this.sqRefresh = sqRefresh;
        this.sqTabAll = sqTabAll;
        this.sqTabAllLine = sqTabAllLine;
        this.sqTabAllText = sqTabAllText;
        this.sqTabMine = sqTabMine;
        this.sqTabMineLine = sqTabMineLine;
        this.sqTabMineText = sqTabMineText;
        this.sqTabs = sqTabs;
        this.sqTitle = sqTitle;
    }

    /** sqRefresh under the name the list loader reads. */
    public SwipeRefreshLayout getSwipeRefresh() {
        // Returns the sqRefresh reference itself, so refresh state set through this getter and
        // through the field acts on one layout.
        return sqRefresh;
    }
}
