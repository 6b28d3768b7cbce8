/*
 * Pull-to-refresh listener for a ForumFragment. Action 0 and every other action both call
 * fetchData, so the action code does not change the outcome.
 */
package app.ui;

public final class OwnerRunnable implements androidx.swiperefreshlayout.widget.SwipeRefreshLayout.OnRefreshListener {

    public final int action;
    public final ForumFragment owner;

    public OwnerRunnable(ForumFragment forumFragment, int i) {
        this.action = i;
        this.owner = forumFragment;
    }

    @Override
    public final void onRefresh() {
        switch (this.action) {
            case 0:
                ForumFragment forumFragment = this.owner;
                // The owner must be non-null, or this check throws before fetching.
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(forumFragment, "this$0");
                forumFragment.fetchData();
                return;
            default:
                ForumFragment forumFragment2 = this.owner;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(forumFragment2, "this$0");
                forumFragment2.fetchData();
                return;
        }
    }
}
