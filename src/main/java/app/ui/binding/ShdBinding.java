/*
 * Builds the brand feed screen's bindings by looking up each view by id under the given root,
 * once, in the constructor, and keeping it in a final field. inflate creates the root from the
 * layout and passes it to the constructor.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import cn.velbedex.R;

/**
 * Views of the brand feed screen (activity_shd).
 */
public final class ShdBinding {
    public final LinearLayout root;
    public final BarBinding bar;
    public final EditText kw;
    public final TextView btnSearch;
    public final HorizontalScrollView tabScroll;
    public final LinearLayout tabBar;
    public final LinearLayout hotBox;
    public final HorizontalScrollView followScroll;
    public final LinearLayout followBar;
    public final SwipeRefreshLayout refresh;
    public final RecyclerView list;
    public final LinearLayout emptyBox;
    public final TextView emptyTitle;
    public final TextView emptyText;
    /** Other names callers read for the same views. */
    public final EditText searchInput;

    /**
     * findViewById returns null when an id is missing from the layout. Its generic result is cast
     * to each field's type, so an id that sits on a view of another type fails here with
     * ClassCastException. BarBinding.bind receives whatever the bar lookup returns.
     */
    public ShdBinding(LinearLayout root) {
        this.root = root;
        this.bar = BarBinding.bind(root.findViewById(R.id.bar));
        this.kw = root.findViewById(R.id.kw);
        this.btnSearch = root.findViewById(R.id.btnSearch);
        this.tabScroll = root.findViewById(R.id.tabScroll);
        this.tabBar = root.findViewById(R.id.tabBar);
        this.hotBox = root.findViewById(R.id.hotBox);
        this.followScroll = root.findViewById(R.id.followScroll);
        this.followBar = root.findViewById(R.id.followBar);
        this.refresh = root.findViewById(R.id.refresh);
        this.list = root.findViewById(R.id.list);
        this.emptyBox = root.findViewById(R.id.emptyBox);
        this.emptyTitle = root.findViewById(R.id.emptyTitle);
        this.emptyText = root.findViewById(R.id.emptyText);
        // Assigned after kw, so the alias holds the looked-up input rather than null.
        this.searchInput = kw;
    }

    public static ShdBinding inflate(LayoutInflater inflater) {
        // A null parent with attachToRoot false returns the layout's own root view; if that root
        // is not a LinearLayout, the cast throws.
        return new ShdBinding((LinearLayout) inflater.inflate(R.layout.activity_shd, null, false));
    }

    /* The feed loader reads the refresh layout under this name. */
    public SwipeRefreshLayout getRefresher() {
        return refresh;
    }
}
