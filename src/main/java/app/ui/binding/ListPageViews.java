/*
 * Holds the views of a list page: a refresh container, a recycler list, a progress bar and a text
 * view. The bar is held either as a ToolbarBinding in user or as a BarBinding in bar, depending on
 * which constructor built the object.
 */
package app.ui.binding;

import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

public final class ListPageViews {
    public final RecyclerView list;
    public final SwipeRefreshLayout refresh;
    public final LinearLayout root;
    public final ProgressBar progress;
    public final TextView title;
    public final ToolbarBinding user;
    /**
     * Not final: it stays null unless the BarBinding constructor sets it.
     */
    public BarBinding bar;

    public ListPageViews(LinearLayout root, ToolbarBinding user, TextView title, RecyclerView list, ProgressBar progress, SwipeRefreshLayout refresh) {
        this.root = root;
        this.user = user;
        this.title = title;
        this.list = list;
        this.progress = progress;
        this.refresh = refresh;
    }

    /** QzPeopleActivity's form: its bar is a BarBinding and the slots are read under its ids. */
    public ListPageViews(LinearLayout root, BarBinding bar, TextView pEmpty, RecyclerView pList, ProgressBar pProgress, SwipeRefreshLayout pRefresh) {
        // Casting null to ToolbarBinding selects the first constructor and leaves user null in
        // this form; an uncast null would be ambiguous between the two overloads.
        this(root, (ToolbarBinding) null, pEmpty, pList, pProgress, pRefresh);
        this.bar = bar;
    }

    /**
     * The P-prefixed getters only return the fields; the pEmpty argument is the view stored in
     * title.
     */
    public TextView getPEmpty() { return title; }
    public RecyclerView getPList() { return list; }
    public ProgressBar getPProgress() { return progress; }
    /** LocalCenterActivity's spinner under the name its loader reads. */
    public ProgressBar getLcProgress() { return progress; }
    public SwipeRefreshLayout getPRefresh() { return refresh; }
}
