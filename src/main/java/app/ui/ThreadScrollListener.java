/*
 * Uses the layout manager's first visible position to drive the thread screen's header. Position 0
 * or less shows the title row, a position above 0 shows the user bar, and a position above 3 shows
 * the to-top view. The activity then updates its top button and resets savedPositionJumped once
 * back at the top.
 */
package app.ui;

import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.binding.ProfileBinding;
import cn.velbedex.ui.ThreadActivity;
import kotlin.jvm.internal.Intrinsics;

// 滚动监听：按首个可见位置切换标题栏、用户栏和回到顶部按钮
public final class ThreadScrollListener extends RecyclerView.OnScrollListener {
    public final LinearLayoutManager layoutManager;
    public final ThreadActivity activity;

    public ThreadScrollListener(LinearLayoutManager linearLayoutManager, ThreadActivity threadActivity) {
        this.layoutManager = linearLayoutManager;
        this.activity = threadActivity;
    }

    @Override
    public final void onScrolled(RecyclerView rv, int dx, int dy) {
        Intrinsics.checkNotNullParameter(rv, "rv");
        // Returns -1 (NO_POSITION) when nothing is laid out, and that lands in the at-or-below-0
        // cases, so an empty list shows the title row.
        int firstVisible = this.layoutManager.findFirstVisibleItemPosition();
        ThreadActivity threadActivity = this.activity;
        ProfileBinding profileBinding = threadActivity.binding;
        // Reading the binding before the activity assigns it throws
        // UninitializedPropertyAccessException naming b. The same check guards each of the three
        // reads.
        if (profileBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("b");
            throw null;
        }
        LinearLayout barTitleRow = profileBinding.barTitleRow;
        Intrinsics.checkNotNullExpressionValue(barTitleRow, "barTitleRow");
        // The title row and user bar are exact opposites: position 0 shows only the title row, and
        // position 1 shows only the user bar.
        UrlRouter.setVisible(barTitleRow, firstVisible <= 0);
        ProfileBinding profileBinding2 = threadActivity.binding;
        if (profileBinding2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("b");
            throw null;
        }
        LinearLayout barUser = profileBinding2.barUser;
        Intrinsics.checkNotNullExpressionValue(barUser, "barUser");
        UrlRouter.setVisible(barUser, firstVisible > 0);
        ProfileBinding profileBinding3 = threadActivity.binding;
        if (profileBinding3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("b");
            throw null;
        }
        TextView toTop = profileBinding3.toTop;
        Intrinsics.checkNotNullExpressionValue(toTop, "toTop");
        // The to-top view is visible only from position 4 onward.
        UrlRouter.setVisible(toTop, firstVisible > 3);
        // Runs on every scroll callback, after the three visibility updates, with the same
        // position.
        threadActivity.updateTopButton(firstVisible);
        // Back at the top, the comment slot's next tap jumps to the replies again (ThreadViewClick
        // sets the flag when it jumps).
        if (firstVisible <= 0) {
            threadActivity.savedPositionJumped = false;
        }
    }
}
