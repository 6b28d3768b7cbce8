package app.ui;

import android.view.View;

import cn.velbedex.ui.ThreadActivity;

/**
 * mode 0 loads the next page of posts. mode 1 toggles author-only view. The host adapter's
 * listener must be a ThreadActivity, or the cast throws ClassCastException.
 */
public final class ThreadToggleListener implements View.OnClickListener {
    public final app.model.ThreadDetail detail;
    public final int mode;
    public final ForumListAdapter host;

    /**
     * The two constructors differ only in argument order. (adapter, detail) selects mode 1, and
     * (detail, adapter) selects mode 0.
     */
    public ThreadToggleListener(ForumListAdapter forumListAdapter, app.model.ThreadDetail threadDetail) {
        this.mode = 1;
        this.host = forumListAdapter;
        this.detail = threadDetail;
    }

    public ThreadToggleListener(app.model.ThreadDetail threadDetail, ForumListAdapter forumListAdapter) {
        this.mode = 0;
        this.detail = threadDetail;
        this.host = forumListAdapter;
    }

    @Override
    public final void onClick(View view) {
        switch (this.mode) {
            case 0:
                app.model.ThreadDetail threadDetail = this.detail;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(threadDetail, "$d");
                ForumListAdapter forumListAdapter = this.host;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(forumListAdapter, "this$0");
                if (threadDetail.hasMore) {
                    Marker primaryListener = (Marker) forumListAdapter.primaryListener;
                    ThreadActivity threadActivity = (ThreadActivity) primaryListener;
                    app.model.ThreadDetail threadDetail2 = threadActivity.getDetail();
                    // Re-checks the activity's own detail and isLoading, not just the clicked
                    // detail, so a tap during a load does not request the same page twice.
                    if (threadDetail2 != null && threadDetail2.hasMore && !threadActivity.isLoading()) {
                        threadActivity.loadPage(threadActivity.page + 1);
                        return;
                    }
                    return;
                }
                return;
            default:
                ForumListAdapter forumListAdapter2 = this.host;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(forumListAdapter2, "this$0");
                app.model.ThreadDetail threadDetail3 = this.detail;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(threadDetail3, "$d");
                boolean z = !threadDetail3.authorOnlyMode;
                Marker primaryListener2 = (Marker) forumListAdapter2.primaryListener;
                ThreadActivity threadActivity2 = (ThreadActivity) primaryListener2;
                // Reloads only when the requested state differs from the current one. loadedAll
                // is cleared before the first page is asked for again with the new filter (as the
                // sticky head's chip does); refreshPosts would only redraw the floors loaded.
                if (threadActivity2.authorOnly != z) {
                    threadActivity2.authorOnly = z;
                    threadActivity2.setLoadedAll(false);
                    threadActivity2.reloadFirstPage();
                    return;
                }
                return;
        }
    }
}
