/*
 * Keeps the screen's views in final fields whose names do not follow the ids, and the mapping is
 * fixed by argument position: hdAvatar becomes icon, hdCredit becomes title, hdName becomes label,
 * and hdStoreTitle becomes tabs. The spinner and the refresh layout are each stored under two
 * fields (rowC and hdProgress, frameA and hdRefresh), which always hold the same object.
 */
package app.ui.binding;

import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import cn.velbedex.ui.FlowLayout;

/**
 * HdMineActivity's screen (activity_hd_mine), in its lookup order. The activity reads the views
 * under the holder names it shares with the other page holders (icon, label, title, ...); the
 * list loaders read some of them under their ids (hdProgress, hdRefresh, hdEmpty).
 */
public final class HdMinePageHolder {
    public final LinearLayout root;
    /** The layout_bar views, with their typed accessors. */
    public final BarBinding presenter;
    public final ImageView icon;
    public final TextView title;
    public final TextView hdEmpty;
    public final RecyclerView list;
    public final TextView label;
    public final ProgressBar rowC;
    public final ProgressBar hdProgress;
    /**
     * frameA and hdRefresh get the same reference, so stopping the refresh through either name
     * stops the same layout.
     */
    public final SwipeRefreshLayout frameA;
    public final SwipeRefreshLayout hdRefresh;
    public final LinearLayout rowA;
    public final LinearLayout rowB;
    public final HorizontalScrollView scroller;
    public final LinearLayout sectionA;
    public final LinearLayout sectionB;
    public final FlowLayout frameB;
    public final TextView frameC;
    public final TextView tabs;

    /**
     * No argument is checked. bar must not be null, because its rootView is read at once and a
     * null bar throws NullPointerException here.
     */
    public HdMinePageHolder(LinearLayout root, ToolbarBinding bar, ImageView hdAvatar,
            TextView hdCredit, TextView hdEmpty, RecyclerView hdList, TextView hdName,
            ProgressBar hdProgress, SwipeRefreshLayout hdRefresh, LinearLayout hdSeg,
            LinearLayout hdState, HorizontalScrollView hdStateScroll, LinearLayout hdStats,
            LinearLayout hdStoreBox, FlowLayout hdStoreChips, TextView hdStoreSub,
            TextView hdStoreTitle) {
        this.root = root;
        // presenter holds what BarBinding.bind returns for the bar's root view; the ToolbarBinding
        // argument itself is not kept.
        this.presenter = BarBinding.bind(bar.rootView);
        this.icon = hdAvatar;
        this.title = hdCredit;
        this.hdEmpty = hdEmpty;
        this.list = hdList;
        this.label = hdName;
        this.rowC = hdProgress;
        this.hdProgress = hdProgress;
        this.frameA = hdRefresh;
        this.hdRefresh = hdRefresh;
        this.rowA = hdSeg;
        this.rowB = hdState;
        this.scroller = hdStateScroll;
        this.sectionA = hdStats;
        this.sectionB = hdStoreBox;
        this.frameB = hdStoreChips;
        this.frameC = hdStoreSub;
        this.tabs = hdStoreTitle;
    }
}
