/*
 * Binds the activity_lg_mine screen: a bar, an empty-state text, a RecyclerView, a ProgressBar, a
 * SwipeRefreshLayout and a LinearLayout. Inflate checks each id in a fixed nested order and throws
 * naming the first absent one. The getters only return the same fields under other names, so both
 * name sets always refer to the same view objects.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import cn.velbedex.R;

public final class ListFragmentBinding {
    @NonNull
    public final LinearLayout root;

    @NonNull
    public final BarBinding includedBar;

    @NonNull
    public final TextView emptyText;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final ProgressBar progressBar;

    @NonNull
    public final SwipeRefreshLayout refreshLayout;

    @NonNull
    public final LinearLayout footer;

    public ListFragmentBinding(@NonNull LinearLayout root, @NonNull BarBinding includedBar,
            @NonNull TextView emptyText, @NonNull RecyclerView recyclerView,
            @NonNull ProgressBar progressBar, @NonNull SwipeRefreshLayout refreshLayout,
            @NonNull LinearLayout footer) {
        this.root = root;
        this.includedBar = includedBar;
        this.emptyText = emptyText;
        this.recyclerView = recyclerView;
        this.progressBar = progressBar;
        this.refreshLayout = refreshLayout;
        this.footer = footer;
    }

    // LgMineActivity's screen (activity_lg_mine) reads the same views by their ids.
    @NonNull public BarBinding getBar() { return includedBar; }
    @NonNull public TextView getLgEmpty() { return emptyText; }
    @NonNull public RecyclerView getLgList() { return recyclerView; }
    @NonNull public ProgressBar getLgProgress() { return progressBar; }
    @NonNull public SwipeRefreshLayout getLgRefresh() { return refreshLayout; }
    /**
     * footer holds the view inflate finds under lgSeg, a LinearLayout.
     */
    @NonNull public LinearLayout getLgSeg() { return footer; }
    /* BmxMineActivity's screen under the names its loader reads. */
    @NonNull public TextView getBmxEmpty() { return emptyText; }
    @NonNull public ProgressBar getBmxProgress() { return progressBar; }

    @NonNull
    public static ListFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflated with no parent and left detached, so the root's layout_* attributes are not
        // applied.
        View root = inflater.inflate(R.layout.activity_lg_mine, null, false);
        // id is updated before each lookup, so the throw below names the first view whose lookup
        // returned null. For example, with lgList absent the checks stop there and the message
        // ends in id/lgList.
        int id = R.id.bar;
        View bar = root.findViewById(id);
        if (bar != null) {
            id = R.id.lgEmpty;
            // findViewById's generic result is cast by this assignment, so a view of another class
            // throws ClassCastException here rather than reaching the null test.
            TextView lgEmpty = root.findViewById(id);
            if (lgEmpty != null) {
                id = R.id.lgList;
                RecyclerView lgList = root.findViewById(id);
                if (lgList != null) {
                    id = R.id.lgProgress;
                    ProgressBar lgProgress = root.findViewById(id);
                    if (lgProgress != null) {
                        id = R.id.lgRefresh;
                        SwipeRefreshLayout lgRefresh = root.findViewById(id);
                        if (lgRefresh != null) {
                            id = R.id.lgSeg;
                            LinearLayout lgSeg = root.findViewById(id);
                            if (lgSeg != null) {
                                // The root must be a LinearLayout for this cast. The bar view is
                                // wrapped by BarBinding.bind only after every lookup has
                                // succeeded.
                                return new ListFragmentBinding((LinearLayout) root, BarBinding.bind(bar),
                                        lgEmpty, lgList, lgProgress, lgRefresh, lgSeg);
                            }
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
    }
}
