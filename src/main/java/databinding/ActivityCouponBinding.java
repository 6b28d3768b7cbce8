/*
 * Binds the coupon screen's layout. inflate builds the tree with no parent, bind finds six views
 * by id under the root, and the constructor stores them. The constructor also builds toolbar from
 * the bar's own root, so bar and toolbar are two bindings over the same views.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import cn.velbedex.R;

import app.ui.binding.BarBinding;

/** View binding of res/layout/activity_coupon.xml. */
public final class ActivityCouponBinding {
    public final LinearLayout root;
    public final BarBinding bar;
    public final RecyclerView list;
    public final SwipeRefreshLayout refresh;
    public final View btnMine;
    public final HorizontalScrollView tabScroll;
    /** The same layout_bar, as the toolbar binding the web-link click reads its title from. */
    public final app.ui.binding.ToolbarBinding toolbar;

    public ActivityCouponBinding(LinearLayout root, BarBinding bar, RecyclerView list,
            SwipeRefreshLayout refresh, View btnMine, HorizontalScrollView tabScroll) {
        this.root = root;
        this.bar = bar;
        this.list = list;
        this.refresh = refresh;
        this.btnMine = btnMine;
        this.tabScroll = tabScroll;
        // bar must be non-null here, or getRoot() throws NullPointerException.
        this.toolbar = app.ui.binding.ToolbarBinding.bind(bar.getRoot());
    }

    public LinearLayout getRoot() {
        return root;
    }

    public static ActivityCouponBinding inflate(LayoutInflater inflater) {
        return bind(inflater.inflate(R.layout.activity_coupon, null, false));
    }

    private static ActivityCouponBinding bind(View root) {
        // The cast requires the layout's top view to be a LinearLayout. A list, refresh, button or
        // tab lookup that finds nothing stores null in its field.
        return new ActivityCouponBinding((LinearLayout) root,
                BarBinding.bind(root.findViewById(R.id.bar)),
                (RecyclerView) root.findViewById(R.id.list),
                (SwipeRefreshLayout) root.findViewById(R.id.refresh),
                (View) root.findViewById(R.id.btnMine),
                (HorizontalScrollView) root.findViewById(R.id.tabScroll));
    }
}
