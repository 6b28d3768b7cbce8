package app.ui.binding;

import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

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
}
