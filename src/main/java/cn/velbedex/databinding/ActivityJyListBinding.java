/*
 * Holds the list layout's views as fields, found once by id so callers read them without repeated
 * lookups. inflate inflates the layout with no parent and hands the root to bind. bind finds each
 * child under that root and passes them to the constructor in parameter order. Three getters
 * return the progress bar, refresh layout and empty text under other names.
 */
package cn.velbedex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import cn.velbedex.R;

import app.ui.binding.BarBinding;

/** View binding of res/layout/activity_jy_list.xml. */
public final class ActivityJyListBinding {
    /**
     * bind casts the inflated root to LinearLayout, so the layout's top element must be a
     * LinearLayout or a subclass.
     */
    public final LinearLayout root;
    public final BarBinding bar;
    public final RecyclerView jyList;
    public final SwipeRefreshLayout jyRefresh;
    public final TextView jyEmpty;
    public final ProgressBar jyProgress;
    public final LinearLayout jySeg;

    public ActivityJyListBinding(LinearLayout root, BarBinding bar, RecyclerView jyList,
            SwipeRefreshLayout jyRefresh, TextView jyEmpty, ProgressBar jyProgress,
            LinearLayout jySeg) {
        this.root = root;
        this.bar = bar;
        this.jyList = jyList;
        this.jyRefresh = jyRefresh;
        this.jyEmpty = jyEmpty;
        this.jyProgress = jyProgress;
        this.jySeg = jySeg;
    }

    public LinearLayout getRoot() {
        return root;
    }

    /** The list's views under the names its loader (loadJyList) reads. */
    public ProgressBar getProgressBar() {
        return jyProgress;
    }

    public SwipeRefreshLayout getRefreshLayout() {
        return jyRefresh;
    }

    public TextView getEmptyText() {
        return jyEmpty;
    }

    public static ActivityJyListBinding inflate(LayoutInflater inflater) {
        // With a null parent the root gets no layout params from its XML attributes until the
        // caller attaches it.
        return bind(inflater.inflate(R.layout.activity_jy_list, null, false));
    }

    private static ActivityJyListBinding bind(View root) {
        // findViewById returns null for an id that is not in this layout, and the casts let null
        // through, so a missing view only fails when its field is used.
        return new ActivityJyListBinding((LinearLayout) root,
                BarBinding.bind(root.findViewById(R.id.bar)),
                (RecyclerView) root.findViewById(R.id.jyList),
                (SwipeRefreshLayout) root.findViewById(R.id.jyRefresh),
                (TextView) root.findViewById(R.id.jyEmpty),
                (ProgressBar) root.findViewById(R.id.jyProgress),
                (LinearLayout) root.findViewById(R.id.jySeg));
    }
}
