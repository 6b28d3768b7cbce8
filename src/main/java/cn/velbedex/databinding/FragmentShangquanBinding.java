/*
 * Binds a fragment layout with a header bar, segment and filter controls, a horizontal category
 * strip, progress and empty views, a refreshable list and a publish button. inflate inflates
 * against parent, adds the root only when attachToParent is true, and does every lookup inline.
 * imageOne and sqList hold one RecyclerView, and getRefresh returns sqRefresh, so code using
 * either name sees the same view.
 */
package cn.velbedex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import cn.velbedex.R;

/** View binding of res/layout/fragment_shangquan.xml. */
public final class FragmentShangquanBinding {
    public final LinearLayout root;
    public final ImageView sqBack;
    public final TextView sqTitle;
    public final ImageView sqSearch;
    public final LinearLayout sqSeg;
    public final TextView sqRegionBtn;
    public final TextView sqFilterBtn;
    /**
     * sqCatBox must be a HorizontalScrollView and sqCat a LinearLayout at these ids, or the cast
     * throws ClassCastException while the fragment inflates.
     */
    public final HorizontalScrollView sqCatBox;
    public final LinearLayout sqCat;
    public final ProgressBar sqProgress;
    public final TextView sqEmpty;
    public final SwipeRefreshLayout sqRefresh;
    public final RecyclerView sqList;
    public final TextView sqPublishBtn;
    /* sqList under the name the paging listener and the link callback read. */
    public final RecyclerView imageOne;

    public FragmentShangquanBinding(LinearLayout root, ImageView sqBack, TextView sqTitle, ImageView sqSearch,
            LinearLayout sqSeg, TextView sqRegionBtn, TextView sqFilterBtn, HorizontalScrollView sqCatBox,
            LinearLayout sqCat, ProgressBar sqProgress, TextView sqEmpty, SwipeRefreshLayout sqRefresh,
            RecyclerView sqList, TextView sqPublishBtn) {
        this.root = root;
        this.sqBack = sqBack;
        this.sqTitle = sqTitle;
        this.sqSearch = sqSearch;
        this.sqSeg = sqSeg;
        this.sqRegionBtn = sqRegionBtn;
        this.sqFilterBtn = sqFilterBtn;
        this.sqCatBox = sqCatBox;
        this.sqCat = sqCat;
        this.sqProgress = sqProgress;
        this.sqEmpty = sqEmpty;
        this.sqRefresh = sqRefresh;
        this.sqList = sqList;
        this.sqPublishBtn = sqPublishBtn;
        // Copied from the constructor's sqList argument rather than looked up again, so it always
        // refers to the same RecyclerView as sqList.
        this.imageOne = sqList;
    }

    /** sqRefresh under the name the goods-list loader reads. */
    public SwipeRefreshLayout getRefresh() {
        return sqRefresh;
    }

    public LinearLayout getRoot() {
        return root;
    }

    /**
     * parent must be non-null when attachToParent is true; when it is false and parent is null,
     * the root gets no layout params from its XML.
     */
    public static FragmentShangquanBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_shangquan, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return new FragmentShangquanBinding((LinearLayout) root,
                (ImageView) root.findViewById(R.id.sqBack),
                (TextView) root.findViewById(R.id.sqTitle),
                (ImageView) root.findViewById(R.id.sqSearch),
                (LinearLayout) root.findViewById(R.id.sqSeg),
                (TextView) root.findViewById(R.id.sqRegionBtn),
                (TextView) root.findViewById(R.id.sqFilterBtn),
                (HorizontalScrollView) root.findViewById(R.id.sqCatBox),
                (LinearLayout) root.findViewById(R.id.sqCat),
                (ProgressBar) root.findViewById(R.id.sqProgress),
                (TextView) root.findViewById(R.id.sqEmpty),
                (SwipeRefreshLayout) root.findViewById(R.id.sqRefresh),
                (RecyclerView) root.findViewById(R.id.sqList),
                (TextView) root.findViewById(R.id.sqPublishBtn));
    }
}
