/*
 * Binds the search layout's views. inflate inflates it with no parent, and bind looks up the back
 * button, result list, refresh layout, empty view, type row, keyword field, search button, header
 * label and flow layout by id under the root. getDateText reaches one level deeper, into the empty
 * view's own subtree, on every call.
 */
package cn.velbedex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import cn.velbedex.R;

import cn.velbedex.ui.FlowLayout;

/** View binding of res/layout/activity_search.xml. */
public final class ActivitySearchBinding {
    public final LinearLayout root;
    public final View btnBack;
    public final RecyclerView list;
    public final SwipeRefreshLayout refresh;
    /**
     * A container rather than a text view; its message is the descendant with id emptyText, which
     * getDateText finds.
     */
    public final View empty;
    public final LinearLayout typeRow;
    public final EditText inputKw;
    public final View btnDo;
    public final TextView headerLabel;
    /**
     * FlowLayout is the app's own view class, so the layout must declare that class (or a
     * subclass) at this id, or the cast throws ClassCastException.
     */
    public final FlowLayout flowLayout;

    public ActivitySearchBinding(LinearLayout root, View btnBack, RecyclerView list,
            SwipeRefreshLayout refresh, View empty, LinearLayout typeRow, EditText inputKw,
            View btnDo, TextView headerLabel, FlowLayout flowLayout) {
        this.root = root;
        this.btnBack = btnBack;
        this.list = list;
        this.refresh = refresh;
        this.empty = empty;
        this.typeRow = typeRow;
        this.inputKw = inputKw;
        this.btnDo = btnDo;
        this.headerLabel = headerLabel;
        this.flowLayout = flowLayout;
    }

    public LinearLayout getRoot() {
        return root;
    }

    /* SearchPageLoader reads the refresh layout and the empty view's message under these names. */
    public SwipeRefreshLayout getRefreshLayout() {
        return refresh;
    }

    public TextView getDateText() {
        // Searches only under empty and does not cache the result, so the message view must sit
        // inside that container and be a TextView.
        return (TextView) empty.findViewById(R.id.emptyText);
    }

    public static ActivitySearchBinding inflate(LayoutInflater inflater) {
        return bind(inflater.inflate(R.layout.activity_search, null, false));
    }

    private static ActivitySearchBinding bind(View root) {
        return new ActivitySearchBinding((LinearLayout) root,
                (View) root.findViewById(R.id.btnBack),
                (RecyclerView) root.findViewById(R.id.list),
                (SwipeRefreshLayout) root.findViewById(R.id.refresh),
                (View) root.findViewById(R.id.empty),
                (LinearLayout) root.findViewById(R.id.typeRow),
                (EditText) root.findViewById(R.id.inputKw),
                (View) root.findViewById(R.id.btnDo),
                (TextView) root.findViewById(R.id.headerLabel),
                (FlowLayout) root.findViewById(R.id.flowLayout));
    }
}
