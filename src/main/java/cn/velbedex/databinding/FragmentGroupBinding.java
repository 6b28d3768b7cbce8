/*
 * Binds a fragment layout whose root is itself the swipe-refresh layout wrapping a list. inflate
 * inflates against parent, adds the root only when attachToParent is true, and builds the binding
 * directly with no separate bind step.
 */
package cn.velbedex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import cn.velbedex.R;

/** View binding of res/layout/fragment_group.xml (GroupFragment). */
public final class FragmentGroupBinding {
    public final SwipeRefreshLayout root;
    public final SwipeRefreshLayout refresh;
    public final RecyclerView list;

    public FragmentGroupBinding(SwipeRefreshLayout root, RecyclerView list) {
        this.root = root;
        // refresh is the root object itself, so getRoot and getSwipeRefresh always return the same
        // view.
        this.refresh = root;
        this.list = list;
    }

    public SwipeRefreshLayout getRoot() {
        return root;
    }

    /** refresh under the name the circle loader reads. */
    public SwipeRefreshLayout getSwipeRefresh() {
        return refresh;
    }

    public static FragmentGroupBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_group, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // The root is cast to SwipeRefreshLayout, so the layout's top element must be one; when
        // attachToParent is true, parent must be non-null.
        return new FragmentGroupBinding((SwipeRefreshLayout) root, (RecyclerView) root.findViewById(R.id.list));
    }
}
