/*
 * Holds final references to the views of the activity_rank layout: three tabs, a horizontally
 * scrolling order row, a view row, the list with its empty text, and the refresh container. Each
 * tab is made of a container, an underline view and a label. The constructor only stores its
 * arguments. getFrameA is a second accessor for the same refresh field.
 */
package databinding;

import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.ui.binding.BarBinding;

/** View binding of res/layout/activity_rank.xml. */
public final class ActivityRankBinding {
    public final LinearLayout root;
    public final BarBinding bar;
    public final TextView empty;
    public final RecyclerView list;
    public final HorizontalScrollView orderBox;
    public final LinearLayout orderRow;
    public final SwipeRefreshLayout refresh;
    /**
     * Each tab is three fields (container, Line, Text). Changing the selected tab means updating
     * the matching Line and Text of every tab, because the containers hold no typed link to them.
     */
    public final LinearLayout tabForum;
    public final View tabForumLine;
    public final TextView tabForumText;
    public final LinearLayout tabMember;
    public final View tabMemberLine;
    public final TextView tabMemberText;
    public final LinearLayout tabThread;
    public final View tabThreadLine;
    public final TextView tabThreadText;
    public final LinearLayout viewRow;

    public ActivityRankBinding(LinearLayout root, BarBinding bar, TextView empty, RecyclerView list,
            HorizontalScrollView orderBox, LinearLayout orderRow, SwipeRefreshLayout refresh,
            LinearLayout tabForum, View tabForumLine, TextView tabForumText, LinearLayout tabMember,
            View tabMemberLine, TextView tabMemberText, LinearLayout tabThread, View tabThreadLine,
            TextView tabThreadText, LinearLayout viewRow) {
        this.root = root;
        this.bar = bar;
        this.empty = empty;
        this.list = list;
        this.orderBox = orderBox;
        this.orderRow = orderRow;
        this.refresh = refresh;
        this.tabForum = tabForum;
        this.tabForumLine = tabForumLine;
        this.tabForumText = tabForumText;
        this.tabMember = tabMember;
        this.tabMemberLine = tabMemberLine;
        this.tabMemberText = tabMemberText;
        this.tabThread = tabThread;
        this.tabThreadLine = tabThreadLine;
        this.tabThreadText = tabThreadText;
        this.viewRow = viewRow;
    }

    public LinearLayout getRoot() {
        return root;
    }

    /* RankActivity's loader reads the refresh layout under this name. */
    public SwipeRefreshLayout getFrameA() {
        // Returns the very object in the refresh field, so changes made through either name act on
        // one widget.
        return refresh;
    }
}
