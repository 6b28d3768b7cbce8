/*
 * Click handler for a threads list screen that maps action to a behaviour: refresh, close, open
 * search, sort menu, filter, opening a thread with 0 or 1, or, for any other value, toggling a
 * secondary top row. The toggle reads the activity's ui binding, so that binding must be assigned
 * before such a click.
 */
package app.ui;

import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;

import app.ui.binding.ActivityListBinding2;
import cn.velbedex.ui.SearchActivity;
import cn.velbedex.ui.ThreadsActivity;
import kotlin.jvm.internal.Intrinsics;

public final class ThreadsClickListener implements View.OnClickListener {
    /**
     * Values 0 to 6 select specific cases; every other value falls through to the expand toggle.
     */
    public final int action;
    public final ThreadsActivity activity;


    public ThreadsClickListener(ThreadsActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        // Starts false, so a visible row collapses; only a row that is not visible sets it to
        // true.
        boolean expand = false;
        ThreadsActivity activity = this.activity;
        switch (action) {
            case 0:
                {
                    boolean needsReload = ThreadsActivity.needsReload;
                    Intrinsics.checkNotNullParameter(activity, "this$0");
                    activity.refresh();
                    return;
                }
            case 1:
                {
                    boolean needsReload = ThreadsActivity.needsReload;
                    Intrinsics.checkNotNullParameter(activity, "this$0");
                    activity.finish();
                    return;
                }
            case 2:
                {
                    boolean needsReload = ThreadsActivity.needsReload;
                    Intrinsics.checkNotNullParameter(activity, "this$0");
                    activity.startActivity(new Intent(activity, SearchActivity.class));
                    return;
                }
            case 3:
                {
                    boolean needsReload = ThreadsActivity.needsReload;
                    Intrinsics.checkNotNullParameter(activity, "this$0");
                    activity.showSortMenu();
                    return;
                }
            case 4:
                {
                    boolean needsReload = ThreadsActivity.needsReload;
                    Intrinsics.checkNotNullParameter(activity, "this$0");
                    activity.showFilter();
                    return;
                }
            case 5:
                // Cases 5 and 6 call the static openThread with the activity and 0 or 1, and skip
                // the null check that the other cases make.
                ThreadsActivity.openThread(activity, 0);
                return;
            case 6:
                ThreadsActivity.openThread(activity, 1);
                return;
            default:
                {
                    ActivityListBinding2 binding = activity.ui;
                    // Each access re-reads activity.ui and throws the uninitialized-property
                    // exception naming b if it is still unset.
                    if (binding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("b");
                        throw null;
                    }
                    // Visibility 0 is View.VISIBLE. Example: a visible topRow2 gives expand false,
                    // so the row is hidden and the arrow rotates back to 0. A hidden topRow2 gives
                    // expand true, so the row is shown and the arrow turns to 90 degrees.
                    if (!(binding.topRow2.getVisibility() == 0)) {
                        expand = true;
                    }
                    ActivityListBinding2 binding2 = activity.ui;
                    if (binding2 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("b");
                        throw null;
                    }
                    LinearLayout topRow2 = binding2.topRow2;
                    Intrinsics.checkNotNullExpressionValue(topRow2, "topRow2");
                    UrlRouter.setVisible(topRow2, expand);
                    ActivityListBinding2 binding3 = activity.ui;
                    if (binding3 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("b");
                        throw null;
                    }
                    float rotation = expand ? 90.0f : 0.0f;
                    binding3.expandArrow.setRotation(rotation);
                    return;
                }
        }
    }
}
