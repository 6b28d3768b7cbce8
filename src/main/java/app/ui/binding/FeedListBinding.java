package app.ui.binding;

import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

/**
 * The views of fragment_feed (FeedFragment): the empty text, the list, the first-page spinner and
 * the pull-to-refresh around the list.
 */
public final class FeedListBinding {
    public final FrameLayout root;
    public final TextView empty;
    public final RecyclerView list;
    public final ProgressBar progress;
    public final SwipeRefreshLayout refresh;

    public FeedListBinding(FrameLayout root, TextView empty, RecyclerView list, ProgressBar progress,
            SwipeRefreshLayout refresh) {
        this.root = root;
        this.empty = empty;
        this.list = list;
        this.progress = progress;
        this.refresh = refresh;
    }

    /** The pull-to-refresh, under the name the feed loader (ForumListLoadCoroutine) reads. */
    public SwipeRefreshLayout getSwipeRefresh() {
        return refresh;
    }
}
