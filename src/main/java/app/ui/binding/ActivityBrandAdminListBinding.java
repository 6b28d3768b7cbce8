/*
 * Finds the brand admin list screen's views once, by id under a root inflated from
 * activity_brand_admin_list, and keeps them in final fields for the activity. inflate is the usual
 * entry and passes the new root to the constructor. One field and one getter only give second
 * names to views already held.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import cn.velbedex.R;

/**
 * Views of the brand admin list screen (activity_brand_admin_list).
 */
public final class ActivityBrandAdminListBinding {
    public final LinearLayout root;
    public final BarBinding bar;
    public final LinearLayout baSearchRow;
    public final EditText baSearch;
    public final TextView baSearchBtn;
    public final HorizontalScrollView baTabsScroll;
    public final LinearLayout baTabs;
    public final LinearLayout baSummary;
    public final TextView baNotice;
    public final ProgressBar baProgress;
    public final TextView baEmpty;
    public final SwipeRefreshLayout baRefresh;
    public final RecyclerView baList;
    public final LinearLayout baFabs;
    /** baTabsScroll under the name the status filter posts the tab rebinding to. */
    public final HorizontalScrollView backButton;

    public ActivityBrandAdminListBinding(LinearLayout root) {
        this.root = root;
        // BarBinding.bind throws a NullPointerException naming the id when bar_title, btn_back,
        // btn_action or btn_more is missing; if no view has the id bar, the call on the null
        // result fails as well.
        this.bar = BarBinding.bind(root.findViewById(R.id.bar));
        // findViewById returns null rather than throwing for an id the layout lacks, so these
        // fields can be null when layout and ids drift apart.
        this.baSearchRow = root.findViewById(R.id.baSearchRow);
        this.baSearch = root.findViewById(R.id.baSearch);
        this.baSearchBtn = root.findViewById(R.id.baSearchBtn);
        this.baTabsScroll = root.findViewById(R.id.baTabsScroll);
        this.baTabs = root.findViewById(R.id.baTabs);
        this.baSummary = root.findViewById(R.id.baSummary);
        this.baNotice = root.findViewById(R.id.baNotice);
        this.baProgress = root.findViewById(R.id.baProgress);
        this.baEmpty = root.findViewById(R.id.baEmpty);
        this.baRefresh = root.findViewById(R.id.baRefresh);
        this.baList = root.findViewById(R.id.baList);
        this.baFabs = root.findViewById(R.id.baFabs);
        // Must stay after baTabsScroll is assigned, since Java rejects reading a blank final field
        // before its assignment.
        this.backButton = this.baTabsScroll;
    }

    /** baRefresh under the name the list loader reads. */
    public SwipeRefreshLayout getQuery() {
        return baRefresh;
    }

    public static ActivityBrandAdminListBinding inflate(LayoutInflater inflater) {
        // A null parent with attachToRoot false leaves the root detached and drops its layout_
        // attributes; the cast throws ClassCastException unless the layout's root is a
        // LinearLayout.
        return new ActivityBrandAdminListBinding((LinearLayout) inflater.inflate(R.layout.activity_brand_admin_list, null, false));
    }
}
