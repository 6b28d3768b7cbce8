/*
 * Inflates the activity_sq_mine layout and keeps final references to its bar, list, refresh
 * container, empty text and progress view. inflate is the only way in from outside that finds the
 * views: bind is private, and the public constructor does no lookup.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import cn.velbedex.R;

import app.ui.binding.BarBinding;

/** View binding of res/layout/activity_sq_mine.xml. */
public final class ActivitySqMineBinding {
    public final LinearLayout root;
    public final BarBinding bar;
    public final RecyclerView list;
    public final SwipeRefreshLayout refresh;
    public final TextView empty;
    public final View progress;

    public ActivitySqMineBinding(LinearLayout root, BarBinding bar, RecyclerView list,
            SwipeRefreshLayout refresh, TextView empty, View progress) {
        this.root = root;
        this.bar = bar;
        this.list = list;
        this.refresh = refresh;
        this.empty = empty;
        this.progress = progress;
    }

    public LinearLayout getRoot() {
        return root;
    }

    public static ActivitySqMineBinding inflate(LayoutInflater inflater) {
        // Inflating with a null parent and attach false returns the layout's own root. The
        // layout_* attributes on that root are not applied, because there is no parent to build
        // layout params from.
        return bind(inflater.inflate(R.layout.activity_sq_mine, null, false));
    }

    private static ActivitySqMineBinding bind(View root) {
        // A missing id makes findViewById return null, which the cast lets through, so that field
        // becomes null rather than failing here.
        return new ActivitySqMineBinding((LinearLayout) root,
                BarBinding.bind(root.findViewById(R.id.bar)),
                (RecyclerView) root.findViewById(R.id.list),
                (SwipeRefreshLayout) root.findViewById(R.id.refresh),
                (TextView) root.findViewById(R.id.empty),
                (View) root.findViewById(R.id.progress));
    }
}
