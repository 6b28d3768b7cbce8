/*
 * Holds the detail screen's views as fields, all passed into its constructor, plus left, a second
 * name for the same view as brandName. Buttons, the comment section, goods, related items and the
 * scroll container are grouped by their name prefixes; the class has no lookup or logic of its
 * own.
 */
package bindings;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;

import app.ui.binding.BarBinding;

/** View binding of res/layout/activity_shd_detail.xml. */
public final class ActivityShdDetailBinding {
    public final LinearLayout root;
    /**
     * bar is a nested binding whose own views are reached through it.
     */
    public final BarBinding bar;
    public final TextView body;
    public final LinearLayout brandBox;
    public final ImageView brandLogo;
    public final TextView brandName;
    public final TextView brandTime;
    public final TextView btnCmtMore;
    public final TextView btnCollect;
    public final TextView btnFollow;
    public final ImageView btnHome;
    public final TextView btnSay;
    public final ImageView btnShare;
    public final TextView btnToCmt;
    public final LinearLayout cmtBox;
    public final TextView cmtEmpty;
    public final LinearLayout cmtList;
    public final TextView cmtTitle;
    public final LinearLayout goodsBox;
    public final LinearLayout goodsGrid;
    public final LinearLayout relateBox;
    public final LinearLayout relateList;
    public final NestedScrollView scroll;
    public final TextView tips;
    public final TextView title;
    public final TextView views;
    /** The header's left name (brandName), whose click the logo repeats (ShdDetailClickListener). */
    public final TextView left;

    /**
     * Arguments are positional and mostly TextViews or LinearLayouts, so two swapped arguments of
     * one type compile and bind the wrong view; left is not a parameter but taken from brandName.
     */
    public ActivityShdDetailBinding(LinearLayout root, BarBinding bar, TextView body,
            LinearLayout brandBox, ImageView brandLogo, TextView brandName, TextView brandTime,
            TextView btnCmtMore, TextView btnCollect, TextView btnFollow, ImageView btnHome,
            TextView btnSay, ImageView btnShare, TextView btnToCmt, LinearLayout cmtBox,
            TextView cmtEmpty, LinearLayout cmtList, TextView cmtTitle, LinearLayout goodsBox,
            LinearLayout goodsGrid, LinearLayout relateBox, LinearLayout relateList,
            NestedScrollView scroll, TextView tips, TextView title, TextView views) {
        this.root = root;
        this.bar = bar;
        this.body = body;
        this.brandBox = brandBox;
        this.brandLogo = brandLogo;
        this.brandName = brandName;
        this.brandTime = brandTime;
        this.btnCmtMore = btnCmtMore;
        this.btnCollect = btnCollect;
        this.btnFollow = btnFollow;
        this.btnHome = btnHome;
        this.btnSay = btnSay;
        this.btnShare = btnShare;
        this.btnToCmt = btnToCmt;
        this.cmtBox = cmtBox;
        this.cmtEmpty = cmtEmpty;
        this.cmtList = cmtList;
        this.cmtTitle = cmtTitle;
        this.goodsBox = goodsBox;
        this.goodsGrid = goodsGrid;
        this.relateBox = relateBox;
        this.relateList = relateList;
        this.scroll = scroll;
        this.tips = tips;
        this.title = title;
        this.views = views;
        // left and brandName are one object, so text or a listener set through either shows on the
        // same view; if brandName is null, so is left.
        this.left = brandName;
    }

    /**
     * Returns the outer LinearLayout given to the constructor.
     */
    public LinearLayout getRoot() {
        return root;
    }
}
