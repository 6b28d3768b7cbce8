/*
 * Binds the orders layout in two steps. The constructor takes the bar, list, refresh layout, empty
 * text, segment row and progress view. bind then assigns the four summary views. Those four fields
 * are mutable and stay null when a binding is built through the constructor alone. Extra getters
 * return the bar, the refresh layout and the three amounts under the names their loaders read.
 */
package cn.velbedex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import cn.velbedex.R;

import app.ui.binding.BarBinding;

/** View binding of res/layout/activity_qz_orders.xml. */
public final class ActivityQzOrdersBinding {
    public final LinearLayout root;
    public final BarBinding bar;
    public final RecyclerView oList;
    public final SwipeRefreshLayout oRefresh;
    public final TextView oEmpty;
    public final LinearLayout oSeg;
    /**
     * Typed as plain View, so any view type at this id passes the cast, but callers get only View
     * methods without casting.
     */
    public final View oProgress;
    /** The owner's income summary: income, pending income and the minimum withdrawal. */
    public LinearLayout oSum;
    public TextView oIncome;
    public TextView oPending;
    public TextView oMinCash;

    public ActivityQzOrdersBinding(LinearLayout root, BarBinding bar, RecyclerView oList,
            SwipeRefreshLayout oRefresh, TextView oEmpty, LinearLayout oSeg, View oProgress) {
        this.root = root;
        this.bar = bar;
        this.oList = oList;
        this.oRefresh = oRefresh;
        this.oEmpty = oEmpty;
        this.oSeg = oSeg;
        this.oProgress = oProgress;
    }

    public LinearLayout getRoot() {
        return root;
    }

    /** bar and oRefresh under the names the orders loader reads. */
    public BarBinding getOwnerBar() {
        return bar;
    }

    public SwipeRefreshLayout getRefreshLayout() {
        return oRefresh;
    }

    /** The summary's three amounts under the names the summary loader reads. */
    public TextView getDateText() {
        // getDateText returns oIncome, getInputField returns oPending and getListView returns
        // oMinCash; all three are TextViews set at the end of bind.
        return oIncome;
    }

    public TextView getInputField() {
        return oPending;
    }

    public TextView getListView() {
        return oMinCash;
    }

    public static ActivityQzOrdersBinding inflate(LayoutInflater inflater) {
        return bind(inflater.inflate(R.layout.activity_qz_orders, null, false));
    }

    private static ActivityQzOrdersBinding bind(View root) {
        ActivityQzOrdersBinding binding = new ActivityQzOrdersBinding((LinearLayout) root,
                BarBinding.bind(root.findViewById(R.id.bar)),
                (RecyclerView) root.findViewById(R.id.oList),
                (SwipeRefreshLayout) root.findViewById(R.id.oRefresh),
                (TextView) root.findViewById(R.id.oEmpty),
                (LinearLayout) root.findViewById(R.id.oSeg),
                (View) root.findViewById(R.id.oProgress));
        // These are assigned after construction because the constructor takes only the first seven
        // views; each lookup is null if the layout lacks that id.
        binding.oSum = root.findViewById(R.id.oSum);
        binding.oIncome = root.findViewById(R.id.oIncome);
        binding.oPending = root.findViewById(R.id.oPending);
        binding.oMinCash = root.findViewById(R.id.oMinCash);
        return binding;
    }
}
