package cn.velbedex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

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
    public final View oEmpty;
    public final View oSeg;
    public final View oProgress;

    public ActivityQzOrdersBinding(LinearLayout root, BarBinding bar, RecyclerView oList,
            SwipeRefreshLayout oRefresh, View oEmpty, View oSeg, View oProgress) {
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

    public static ActivityQzOrdersBinding inflate(LayoutInflater inflater) {
        return bind(inflater.inflate(R.layout.activity_qz_orders, null, false));
    }

    private static ActivityQzOrdersBinding bind(View root) {
        return new ActivityQzOrdersBinding((LinearLayout) root,
                BarBinding.bind(root.findViewById(R.id.bar)),
                (RecyclerView) root.findViewById(R.id.oList),
                (SwipeRefreshLayout) root.findViewById(R.id.oRefresh),
                (View) root.findViewById(R.id.oEmpty),
                (View) root.findViewById(R.id.oSeg),
                (View) root.findViewById(R.id.oProgress));
    }
}
