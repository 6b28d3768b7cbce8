/*
 * Holds the views of the post-type screen in final fields that the constructor fills once, so
 * callers reach each view without a lookup. One view is stored under two fields, and two boxes are
 * stored under the names their readers expect, so the same widget can be reached by more than one
 * name.
 */
package app.ui.binding;

import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

/**
 * Views of the post-type screen (activity_post_type), bound by PostTypeActivity. PostTypeLoader
 * reads the refresh layout as bottomView, the top card box as segmentLayout and the list box as
 * selectedLayout.
 */
public final class PostTypeBinding {
    @NonNull
    public final LinearLayout root;

    @NonNull
    public final ToolbarBinding toolbar;

    @NonNull
    public final TextView empty;

    @NonNull
    public final TextView hint;

    @NonNull
    public final LinearLayout selectedLayout;

    /**
     * refresh and bottomView hold the same SwipeRefreshLayout, so starting or stopping the spinner
     * through either name changes the one view.
     */
    @NonNull
    public final SwipeRefreshLayout refresh;

    @NonNull
    public final SwipeRefreshLayout bottomView;

    @NonNull
    public final LinearLayout segmentLayout;

    @NonNull
    public final TextView warn;

    /**
     * Arguments are placed by position: list lands in selectedLayout and top in segmentLayout, so
     * passing the two LinearLayouts in swapped order compiles and binds the wrong boxes.
     */
    public PostTypeBinding(
            @NonNull LinearLayout root,
            @NonNull ToolbarBinding toolbar,
            @NonNull TextView empty,
            @NonNull TextView hint,
            @NonNull LinearLayout list,
            @NonNull SwipeRefreshLayout refresh,
            @NonNull LinearLayout top,
            @NonNull TextView warn
    ) {
        this.root = root;
        this.toolbar = toolbar;
        this.empty = empty;
        this.hint = hint;
        this.selectedLayout = list;
        this.refresh = refresh;
        this.bottomView = refresh;
        this.segmentLayout = top;
        this.warn = warn;
    }
}
