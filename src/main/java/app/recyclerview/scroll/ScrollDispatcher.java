/*
 * Receives RecyclerView scroll callbacks and, based on the integer kind fixed at construction,
 * casts target to one specific screen type and asks it to load more content. Most kinds follow the
 * same path: read the RecyclerView's layout manager, return unless a loading flag is clear and a
 * second flag on the host allows it, then start a load once the last visible position is within
 * four of the item count. Kind 6 instead uses the host's own layout manager and loads when
 * position 0 is the first visible item. The default kind also updates sticky visibility on every
 * scroll. Page counters and loading flags live on the host; this listener holds only kind and
 * target.
 */
package app.recyclerview.scroll;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import kotlinx.coroutines.Job;
import kotlin.jvm.internal.Intrinsics;

import cn.velbedex.ui.BmxMineActivity;
import cn.velbedex.ui.BrandActivity;
import cn.velbedex.ui.BrandAdminListActivity;
import cn.velbedex.ui.ChannelActivity;
import cn.velbedex.ui.ChatActivity;
import cn.velbedex.ui.CouponActivity;
import cn.velbedex.ui.DjMineActivity;
import cn.velbedex.ui.HdMineActivity;
import cn.velbedex.ui.JyListActivity;
import cn.velbedex.ui.LgMineActivity;
import cn.velbedex.ui.LocalCenterActivity;
import cn.velbedex.ui.MyCouponActivity;
import cn.velbedex.ui.NoticeActivity;
import cn.velbedex.ui.PtMineActivity;
import cn.velbedex.ui.PtRiderActivity;
import cn.velbedex.ui.QzAuthorActivity;
import cn.velbedex.ui.QzCircleActivity;
import cn.velbedex.ui.QzOrdersActivity;
import cn.velbedex.ui.QzPeopleActivity;
import cn.velbedex.ui.QzPostActivity;

import app.ui.ActivityListFragment;
import app.ui.ClassifiedListFragment;
import app.ui.DaojiaFragment;
import app.ui.FeedFragment;
import app.ui.FollowListFragment;
import app.ui.GuestListFragment;
import app.ui.JobListFragment;
import app.ui.LocalFragment;
import app.ui.QzFragment;

/**
 * 滚动监听器：按 {@code kind} 把滚动事件分派给 {@code target} 所指的宿主。
 *
 * <p>各取值都在列表接近末尾时
 * 加载下一页。
 */
public final class ScrollDispatcher extends RecyclerView.OnScrollListener {

    /**
     * Picks the branch in onScrolled. Values 1 to 28 each have their own case, and any other
     * value, including 0 or a negative number, falls to the QzPostActivity branch.
     */
    public final int kind;
    /**
     * The screen whose flags and loaders are used. Its runtime type must match the cast in the
     * branch chosen by kind, or that cast throws ClassCastException on the first scroll event.
     */
    public final Object target;

    /**
     * Both values stay fixed for the listener's lifetime, so one instance is tied to one host and
     * one kind of paging logic.
     */
    public ScrollDispatcher(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    /**
     * RecyclerView calls this on every scroll step and also after layout passes that change the
     * visible range. That is why every branch checks its host's flags before acting: it avoids
     * starting a second load while one is already marked as running.
     */
    @Override
    public final void onScrolled(RecyclerView rv, int dx, int dy) {
        // Every case ends with its own return, so exactly one branch runs per event.
        switch (kind) {
            case 1: {
                // Kotlin-style null check: a null rv throws here, before any host state is read.
                Intrinsics.checkNotNullParameter(rv, "rv");
                RecyclerView.LayoutManager lm = rv.getLayoutManager();
                // If the layout manager is missing or of another type, llm is null and the branch
                // does nothing.
                LinearLayoutManager llm = lm instanceof LinearLayoutManager ? (LinearLayoutManager) lm : null;
                if (llm != null) {
                    ClassifiedListFragment __o = (ClassifiedListFragment) target;
                    // Loads only when loadingMore is false and pendingReload is true. The gate is
                    // checked before positions are read.
                    if (!__o.getLoadingMore() && __o.getPendingReload()) {
                        int total = llm.getItemCount();
                        // findLastVisibleItemPosition returns RecyclerView.NO_POSITION (-1) when
                        // nothing is laid out. With an empty list the distance below is then 0 -
                        // (-1) = 1, so the condition holds.
                        int lastVisible = llm.findLastVisibleItemPosition();
                        // Triggers when at most three items lie past the last visible one. With 50
                        // items, last visible position 46 gives a distance of 4 and starts a load,
                        // while position 45 gives 5 and does nothing. Both flags are read again
                        // right before state changes.
                        if (total - lastVisible <= 4 && !__o.getLoadingMore() && __o.getPendingReload()) {
                            // The page counter is raised before fetchMore is called, so the host
                            // already stores the new page when the fetch begins.
                            __o.setPage(__o.getPage() + 1);
                            __o.fetchMore();
                        }
                    }
                }
                return;
            }
            case 2: {
                Intrinsics.checkNotNullParameter(rv, "rv");
                RecyclerView.LayoutManager layoutManager = rv.getLayoutManager();
                LinearLayoutManager lm = layoutManager instanceof LinearLayoutManager ? (LinearLayoutManager) layoutManager : null;
                if (lm != null) {
                    BmxMineActivity __o = (BmxMineActivity) target;
                    // Requires loading to be false and loaded to be true before any positions are
                    // read.
                    if (!__o.getLoading() && __o.getLoaded()) {
                        if (lm.getItemCount() - lm.findLastVisibleItemPosition() <= 4) {
                            // The loading flag is read once into a local, and both later tests use
                            // that snapshot.
                            boolean loading = __o.getLoading();
                            if (!loading && __o.getLoaded()) {
                                __o.setPage(__o.getPage() + 1);
                                if (!loading) {
                                    // Loading is set before the coroutine is launched. While it
                                    // stays set, later scroll events stop at the first guard, so
                                    // fast scrolling cannot launch a second loader.
                                    __o.setLoading(true);
                                    // The coroutine runs in the activity's lifecycle scope with
                                    // the empty context and default start, so it is cancelled when
                                    // that lifecycle is destroyed. Its body hands the activity to
                                    // loadBmxMine.
                                    kotlinx.coroutines.BuildersKt.launch(androidx.lifecycle.LifecycleOwnerKt.getLifecycleScope(__o), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, (scope, continuation) -> app.ui.LoadBmxMineCoroutineKt.loadBmxMine(__o, continuation));
                                }
                            }
                        }
                    }
                }
                return;
            }
            case 3: {
                Intrinsics.checkNotNullParameter(rv, "rv");
                // Only downward scrolling (positive dy) can trigger a load. Upward moves and
                // zero-delta calls made after layout return at once.
                if (dy <= 0) return;
                BrandActivity __o = (BrandActivity) target;
                // Host flags are checked before the layout manager is looked up, so a busy or
                // finished host costs almost nothing per scroll step.
                if (__o.getLoading() || !__o.getHasMore()) return;
                RecyclerView.LayoutManager lm = rv.getLayoutManager();
                LinearLayoutManager llm = lm instanceof LinearLayoutManager ? (LinearLayoutManager) lm : null;
                if (llm != null) {
                    int lastVisible = llm.findLastVisibleItemPosition();
                    // The threshold is measured against the host's item list, not the adapter
                    // count. With 20 items, last visible positions 17 and beyond trigger.
                    if (lastVisible >= __o.getItems().size() - 3 && !__o.getLoading() && __o.getHasMore()) {
                        __o.setPage(__o.getPage() + 1);
                        // Page and loading are both updated before loadBrandTask starts, so the
                        // next scroll event returns at the flag check above.
                        __o.setLoading(true);
                        app.ui.BrandLoadTaskKt.loadBrandTask(__o);
                    }
                }
                return;
            }
            case 4: {
                Intrinsics.checkNotNullParameter(rv, "rv");
                if (dy <= 0) return;
                BrandAdminListActivity __o = (BrandAdminListActivity) target;
                // Same downward-only and flag gate as kind 3, but read through isLoading and
                // getHasMore.
                if (__o.isLoading() || !__o.getHasMore()) return;
                RecyclerView.LayoutManager lm = rv.getLayoutManager();
                LinearLayoutManager llm = lm instanceof LinearLayoutManager ? (LinearLayoutManager) lm : null;
                if (llm != null) {
                    int lastVisible = llm.findLastVisibleItemPosition();
                    // Measured against the adapter's item count minus four. With 30 adapter items,
                    // last visible position 26 or higher triggers.
                    if (lastVisible >= __o.getAdapter().getItemCount() - 4) {
                        // No page or flag is changed here; loadList receives false and any
                        // bookkeeping happens inside it.
                        __o.loadList(false);
                    }
                }
                return;
            }
            case 5: {
                Intrinsics.checkNotNullParameter(rv, "rv");
                RecyclerView.LayoutManager lm = rv.getLayoutManager();
                LinearLayoutManager llm = lm instanceof LinearLayoutManager ? (LinearLayoutManager) lm : null;
                if (llm != null) {
                    ChannelActivity __o = (ChannelActivity) target;
                    // The second gate here is the refreshing flag: a load needs loading to be
                    // false and refreshing to be true.
                    if (!__o.getLoading() && __o.getRefreshing()) {
                        int total = llm.getItemCount();
                        int lastVisible = llm.findLastVisibleItemPosition();
                        if (total - lastVisible <= 4) {
                            // The host's page field is not incremented here. loadPage receives
                            // page + 1 as an argument, and the stored counter is left as it was.
                            __o.loadPage(__o.getPage() + 1);
                        }
                    }
                }
                return;
            }
            case 6: {
                Intrinsics.checkNotNullParameter(rv, "rv");
                // Unlike the other branches, this one never reads rv's layout manager; it uses the
                // LinearLayoutManager stored on the host.
                ChatActivity __o = (ChatActivity) target;
                // Nothing happens while a load is in progress or while the host reports it is not
                // in the foreground.
                if (__o.isLoading() || !__o.isForeground()) return;
                LinearLayoutManager lm = __o.getLayoutManager();
                // When the field is null, throw null raises NullPointerException if Intrinsics.throwUninitializedPropertyAccessException returns.
                if (lm == null) { Intrinsics.throwUninitializedPropertyAccessException("lm"); throw null; }
                // Loading is triggered at the top of the list, not the end: the first visible
                // adapter position must be 0.
                if (lm.findFirstVisibleItemPosition() == 0) {
                    // The stored layout manager is fetched again and checked for null the same way
                    // before its items are counted.
                    RecyclerView.LayoutManager lmV = __o.getLayoutManager();
                    if (lmV == null) { Intrinsics.throwUninitializedPropertyAccessException("lm"); throw null; }
                    // A positive item count is required before the next page of messages is
                    // requested with page + 1.
                    if (lmV.getItemCount() > 0) {
                        __o.loadMessages(__o.getPage() + 1);
                    }
                }
                return;
            }
            case 7: {
                Intrinsics.checkNotNullParameter(rv, "rv");
                RecyclerView.LayoutManager lm = rv.getLayoutManager();
                LinearLayoutManager llm = lm instanceof LinearLayoutManager ? (LinearLayoutManager) lm : null;
                if (llm != null) {
                    CouponActivity __o = (CouponActivity) target;
                    // Same gate as kind 5: loading must be clear and refreshing set. The page is
                    // passed as page + 1 without being stored.
                    if (!__o.isLoading() && __o.getRefreshing()) {
                        int total = llm.getItemCount();
                        int lastVisible = llm.findLastVisibleItemPosition();
                        if (total - lastVisible <= 4) {
                            __o.loadPage(__o.getPage() + 1);
                        }
                    }
                }
                return;
            }
            case 8: {
                Intrinsics.checkNotNullParameter(rv, "rv");
                RecyclerView.LayoutManager lm = rv.getLayoutManager();
                LinearLayoutManager llm = lm instanceof LinearLayoutManager ? (LinearLayoutManager) lm : null;
                if (llm != null) {
                    DaojiaFragment __o = (DaojiaFragment) target;
                    if (!__o.getLoadingMore() && __o.getHasMore()) {
                        int total = llm.getItemCount();
                        int lastVisible = llm.findLastVisibleItemPosition();
                        // Besides re-reading both flags, this requires the host's binding field to
                        // be non-null, so no load starts while that field is cleared.
                        if (total - lastVisible <= 4 && !__o.getLoadingMore() && __o.getHasMore() && __o.binding != null) {
                            // The page is raised before loadMore runs, so the host holds the new
                            // value when loading starts.
                            __o.setPage(__o.getPage() + 1);
                            __o.loadMore();
                        }
                    }
                }
                return;
            }
            case 9: {
                Intrinsics.checkNotNullParameter(rv, "rv");
                if (dy <= 0) return;
                DjMineActivity __o = (DjMineActivity) target;
                if (__o.getLoading() || !__o.getHasMore()) return;
                RecyclerView.LayoutManager lm = rv.getLayoutManager();
                LinearLayoutManager llm = lm instanceof LinearLayoutManager ? (LinearLayoutManager) lm : null;
                if (llm != null) {
                    int lastVisible = llm.findLastVisibleItemPosition();
                    // Uses the same downward-only guard and list-size threshold as kind 3 (last
                    // visible within three of the list size). It calls loadPage(false) without
                    // touching page or loading here.
                    if (lastVisible >= __o.getItems().size() - 3) {
                        __o.loadPage(false);
                    }
                }
                return;
            }
            case 10: {
                Intrinsics.checkNotNullParameter(rv, "rv");
                RecyclerView.LayoutManager lm = rv.getLayoutManager();
                LinearLayoutManager llm = lm instanceof LinearLayoutManager ? (LinearLayoutManager) lm : null;
                if (llm != null) {
                    FeedFragment __o = (FeedFragment) target;
                    if (!__o.getLoading() && __o.getHasMore()) {
                        int total = llm.getItemCount();
                        int lastVisible = llm.findLastVisibleItemPosition();
                        if (total - lastVisible <= 4) {
                            // appendNextPage is a static method that takes the fragment. This
                            // branch changes no page or flag itself.
                            FeedFragment.appendNextPage(__o);
                        }
                    }
                }
                return;
            }
            case 11: {
                Intrinsics.checkNotNullParameter(rv, "rv");
                RecyclerView.LayoutManager lm = rv.getLayoutManager();
                LinearLayoutManager llm = lm instanceof LinearLayoutManager ? (LinearLayoutManager) lm : null;
                if (llm != null) {
                    FollowListFragment __o = (FollowListFragment) target;
                    // The two gates are public fields read directly rather than through getters:
                    // isLoading must be false and isInitialized true.
                    if (!__o.isLoading && __o.isInitialized) {
                        int total = llm.getItemCount();
                        int lastVisible = llm.findLastVisibleItemPosition();
                        if (total - lastVisible <= 4) {
                            // The argument is the fragment's sortMode field plus one; no field is
                            // written in this branch.
                            __o.loadPage(__o.sortMode + 1);
                        }
                    }
                }
                return;
            }
            case 12: {
                Intrinsics.checkNotNullParameter(rv, "rv");
                RecyclerView.LayoutManager lm = rv.getLayoutManager();
                LinearLayoutManager llm = lm instanceof LinearLayoutManager ? (LinearLayoutManager) lm : null;
                if (llm != null) {
                    ActivityListFragment __o = (ActivityListFragment) target;
                    // Gated on fetchStarted being false and pendingRefresh being true.
                    if (!__o.getFetchStarted() && __o.getPendingRefresh()) {
                        int total = llm.getItemCount();
                        int lastVisible = llm.findLastVisibleItemPosition();
                        // Re-reads both flags and also requires a non-null binding before changing
                        // the page.
                        if (total - lastVisible <= 4 && !__o.getFetchStarted() && __o.getPendingRefresh() && __o.getBinding() != null) {
                            __o.setPage(__o.getPage() + 1);
                            // After the page is raised, fetchFirstPage is the call that performs
                            // the load.
                            __o.fetchFirstPage();
                        }
                    }
                }
                return;
            }
            case 13: {
                Intrinsics.checkNotNullParameter(rv, "rv");
                if (dy <= 0) return;
                HdMineActivity __o = (HdMineActivity) target;
                if (__o.getLoading() || !__o.getHasMore()) return;
                RecyclerView.LayoutManager lm = rv.getLayoutManager();
                LinearLayoutManager llm = lm instanceof LinearLayoutManager ? (LinearLayoutManager) lm : null;
                if (llm != null) {
                    int lastVisible = llm.findLastVisibleItemPosition();
                    if (lastVisible >= __o.getItems().size() - 3) {
                        // Downward-only with the list-size threshold, as in kind 3. loadNextPage
                        // takes no argument, and this branch leaves page unchanged.
                        __o.loadNextPage();
                    }
                }
                return;
            }
            case 14: {
                Intrinsics.checkNotNullParameter(rv, "rv");
                RecyclerView.LayoutManager lm = rv.getLayoutManager();
                // Requires a GridLayoutManager specifically; a plain LinearLayoutManager leaves
                // glm null and this branch does nothing.
                GridLayoutManager glm = lm instanceof GridLayoutManager ? (GridLayoutManager) lm : null;
                if (glm != null) {
                    GuestListFragment __o = (GuestListFragment) target;
                    if (!__o.isLoading() && __o.getHasMoreData()) {
                        int total = glm.getItemCount();
                        // Positions are adapter positions, not rows. The distance therefore counts
                        // items whatever the span count: with 40 items and last visible position
                        // 36, a load starts.
                        int lastVisible = glm.findLastVisibleItemPosition();
                        if (total - lastVisible <= 4 && !__o.isLoading() && __o.getHasMoreData()) {
                            // Page is raised only after the flags pass a second check, then
                            // loadNextPage runs.
                            __o.setPage(__o.getPage() + 1);
                            __o.loadNextPage();
                        }
                    }
                }
                return;
            }
            case 15: {
                Intrinsics.checkNotNullParameter(rv, "rv");
                RecyclerView.LayoutManager lm = rv.getLayoutManager();
                GridLayoutManager glm = lm instanceof GridLayoutManager ? (GridLayoutManager) lm : null;
                if (glm != null) {
                    JyListActivity __o = (JyListActivity) target;
                    if (!__o.getLoading() && __o.getHasMore()) {
                        if (glm.getItemCount() - glm.findLastVisibleItemPosition() <= 4) {
                            // As in kind 2, the loading flag is read once and reused for both
                            // tests below.
                            boolean loading = __o.getLoading();
                            if (!loading && __o.getHasMore()) {
                                __o.setPage(__o.getPage() + 1);
                                if (!loading) {
                                    // Loading is set before the launch, so later events are
                                    // rejected while it stays set.
                                    __o.setLoading(true);
                                    // Same lifecycle-scoped launch as kind 2, but the returned Job
                                    // is stored on the host through setLoadJob, giving it a handle
                                    // to the running load.
                                    __o.setLoadJob(kotlinx.coroutines.BuildersKt.launch(
                                        androidx.lifecycle.LifecycleOwnerKt.getLifecycleScope(__o), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT,
                                        (scope, continuation) -> app.ui.JyListLoadJobKt.loadJyList(__o, continuation)));
                                }
                            }
                        }
                    }
                }
                return;
            }
            case 16: {
                Intrinsics.checkNotNullParameter(rv, "rv");
                RecyclerView.LayoutManager lm = rv.getLayoutManager();
                LinearLayoutManager llm = lm instanceof LinearLayoutManager ? (LinearLayoutManager) lm : null;
                if (llm != null) {
                    JobListFragment __o = (JobListFragment) target;
                    if (!__o.getLoading() && __o.getHasMore()) {
                        int total = llm.getItemCount();
                        int lastVisible = llm.findLastVisibleItemPosition();
                        // Both flags are read again right before the page is raised.
                        if (total - lastVisible <= 4 && !__o.getLoading() && __o.getHasMore()) {
                            __o.setPage(__o.getPage() + 1);
                            // loadMore is called with the page already incremented on the
                            // fragment.
                            __o.loadMore();
                        }
                    }
                }
                return;
            }
            case 17: {
                Intrinsics.checkNotNullParameter(rv, "rv");
                RecyclerView.LayoutManager lm = rv.getLayoutManager();
                LinearLayoutManager llm = lm instanceof LinearLayoutManager ? (LinearLayoutManager) lm : null;
                if (llm != null) {
                    LgMineActivity __o = (LgMineActivity) target;
                    if (!__o.getLoading() && __o.getHasMore()) {
                        int total = llm.getItemCount();
                        int lastVisible = llm.findLastVisibleItemPosition();
                        // The second flag check just before the page change matches kinds 1, 14
                        // and 16.
                        if (total - lastVisible <= 4 && !__o.getLoading() && __o.getHasMore()) {
                            __o.setPage(__o.getPage() + 1);
                            // loadData takes no argument, so it relies on the page value written
                            // on the line above.
                            __o.loadData();
                        }
                    }
                }
                return;
            }
            case 18: {
                Intrinsics.checkNotNullParameter(rv, "rv");
                RecyclerView.LayoutManager lm = rv.getLayoutManager();
                LinearLayoutManager llm = lm instanceof LinearLayoutManager ? (LinearLayoutManager) lm : null;
                if (llm != null) {
                    LocalCenterActivity __o = (LocalCenterActivity) target;
                    if (!__o.isLoading() && __o.getHasMore()) {
                        int total = llm.getItemCount();
                        int lastVisible = llm.findLastVisibleItemPosition();
                        if (total - lastVisible <= 4) {
                            // loadNextPage is static and takes the activity. No page or flag is
                            // changed in this branch.
                            LocalCenterActivity.loadNextPage(__o);
                        }
                    }
                }
                return;
            }
            case 19: {
                Intrinsics.checkNotNullParameter(rv, "rv");
                RecyclerView.LayoutManager lm = rv.getLayoutManager();
                LinearLayoutManager llm = lm instanceof LinearLayoutManager ? (LinearLayoutManager) lm : null;
                if (llm != null) {
                    LocalFragment __o = (LocalFragment) target;
                    if (!__o.getLoading() && __o.getHasMore()) {
                        int total = llm.getItemCount();
                        int lastVisible = llm.findLastVisibleItemPosition();
                        if (total - lastVisible <= 4) {
                            // loadMore is called with no page change and no second flag check
                            // here.
                            __o.loadMore();
                        }
                    }
                }
                return;
            }
            case 20: {
                Intrinsics.checkNotNullParameter(rv, "rv");
                RecyclerView.LayoutManager lm = rv.getLayoutManager();
                LinearLayoutManager llm = lm instanceof LinearLayoutManager ? (LinearLayoutManager) lm : null;
                if (llm != null) {
                    MyCouponActivity __o = (MyCouponActivity) target;
                    // Gated on loading being false and initialized being true.
                    if (!__o.isLoading() && __o.getInitialized()) {
                        int total = llm.getItemCount();
                        int lastVisible = llm.findLastVisibleItemPosition();
                        if (total - lastVisible <= 4) {
                            // Passes page + 1 without storing it on the activity.
                            __o.loadPage(__o.getPage() + 1);
                        }
                    }
                }
                return;
            }
            case 21: {
                Intrinsics.checkNotNullParameter(rv, "rv");
                RecyclerView.LayoutManager lm = rv.getLayoutManager();
                LinearLayoutManager llm = lm instanceof LinearLayoutManager ? (LinearLayoutManager) lm : null;
                if (llm != null) {
                    NoticeActivity __o = (NoticeActivity) target;
                    // Standard gate: loading clear and hasMore set.
                    if (!__o.getLoading() && __o.getHasMore()) {
                        int total = llm.getItemCount();
                        int lastVisible = llm.findLastVisibleItemPosition();
                        if (total - lastVisible <= 4) {
                            // Same page + 1 argument pattern as kinds 5, 7 and 20.
                            __o.loadPage(__o.getPage() + 1);
                        }
                    }
                }
                return;
            }
            case 22: {
                Intrinsics.checkNotNullParameter(rv, "rv");
                RecyclerView.LayoutManager lm = rv.getLayoutManager();
                LinearLayoutManager llm = lm instanceof LinearLayoutManager ? (LinearLayoutManager) lm : null;
                if (llm != null) {
                    PtMineActivity __o = (PtMineActivity) target;
                    // Requires refreshing to be true, like kinds 5 and 7.
                    if (!__o.getLoading() && __o.getRefreshing()) {
                        int total = llm.getItemCount();
                        int lastVisible = llm.findLastVisibleItemPosition();
                        if (total - lastVisible <= 4) {
                            // loadData receives page + 1; the stored page is not changed here.
                            __o.loadData(__o.getPage() + 1);
                        }
                    }
                }
                return;
            }
            case 23: {
                Intrinsics.checkNotNullParameter(rv, "rv");
                RecyclerView.LayoutManager lm = rv.getLayoutManager();
                LinearLayoutManager llm = lm instanceof LinearLayoutManager ? (LinearLayoutManager) lm : null;
                if (llm != null) {
                    PtRiderActivity __o = (PtRiderActivity) target;
                    // The second gate is the resumed flag, so nothing loads unless it is true.
                    if (!__o.getLoading() && __o.getResumed()) {
                        int total = llm.getItemCount();
                        int lastVisible = llm.findLastVisibleItemPosition();
                        if (total - lastVisible <= 4) {
                            // The value passed is the loaded page + 1, read from the activity as
                            // it stands.
                            __o.loadOrders(__o.getPage() + 1);
                        }
                    }
                }
                return;
            }
            case 24: {
                Intrinsics.checkNotNullParameter(rv, "rv");
                RecyclerView.LayoutManager lm = rv.getLayoutManager();
                LinearLayoutManager llm = lm instanceof LinearLayoutManager ? (LinearLayoutManager) lm : null;
                if (llm != null) {
                    QzAuthorActivity __o = (QzAuthorActivity) target;
                    // The end-of-data flag is negated here: loading continues while noMore is
                    // false.
                    if (!__o.isLoading() && !__o.getNoMore()) {
                        int total = llm.getItemCount();
                        int lastVisible = llm.findLastVisibleItemPosition();
                        if (total - lastVisible <= 4 && !__o.isLoading() && !__o.getNoMore()) {
                            // After the page is raised, loadPosts(false) runs.
                            __o.setPage(__o.getPage() + 1);
                            __o.loadPosts(false);
                        }
                    }
                }
                return;
            }
            case 25: {
                Intrinsics.checkNotNullParameter(rv, "rv");
                RecyclerView.LayoutManager lm = rv.getLayoutManager();
                LinearLayoutManager llm = lm instanceof LinearLayoutManager ? (LinearLayoutManager) lm : null;
                if (llm != null) {
                    QzCircleActivity __o = (QzCircleActivity) target;
                    // loading, noMore and page are public fields used directly, with no getters or
                    // setters.
                    if (!__o.loading && !__o.noMore) {
                        int total = llm.getItemCount();
                        int lastVisible = llm.findLastVisibleItemPosition();
                        if (total - lastVisible <= 4 && !__o.loading && !__o.noMore) {
                            // The page field is incremented in place before loadPosts(false) runs.
                            __o.page++;
                            __o.loadPosts(false);
                        }
                    }
                }
                return;
            }
            case 26: {
                Intrinsics.checkNotNullParameter(rv, "rv");
                RecyclerView.LayoutManager lm = rv.getLayoutManager();
                LinearLayoutManager llm = lm instanceof LinearLayoutManager ? (LinearLayoutManager) lm : null;
                if (llm != null) {
                    QzFragment __o = (QzFragment) target;
                    // Load state comes from the host's Job: a null job or one that is no longer
                    // active counts as idle.
                    Job loadJob = __o.getLoadJob();
                    if ((loadJob == null || !loadJob.isActive()) && __o.getHasMore()) {
                        int total = llm.getItemCount();
                        int lastVisible = llm.findLastVisibleItemPosition();
                        if (total - lastVisible <= 4) {
                            // The job is fetched and tested again just before the page changes.
                            Job lJ = __o.getLoadJob();
                            if (lJ == null || !lJ.isActive()) {
                                if (__o.getHasMore()) {
                                    // The page number is raised before loadFeed runs, so the new
                                    // value is already stored when loading starts.
                                    __o.setPageNumber(__o.getPageNumber() + 1);
                                    __o.loadFeed();
                                }
                            }
                        }
                    }
                }
                return;
            }
            case 27: {
                Intrinsics.checkNotNullParameter(rv, "rv");
                RecyclerView.LayoutManager lm = rv.getLayoutManager();
                LinearLayoutManager llm = lm instanceof LinearLayoutManager ? (LinearLayoutManager) lm : null;
                if (llm != null) {
                    QzOrdersActivity __o = (QzOrdersActivity) target;
                    // Standard gate of loading clear and hasMore set.
                    if (!__o.getLoading() && __o.getHasMore()) {
                        int total = llm.getItemCount();
                        int lastVisible = llm.findLastVisibleItemPosition();
                        if (total - lastVisible <= 4) {
                            // loadOrders receives page + 1; the activity's page field is not
                            // written here.
                            __o.loadOrders(__o.getPage() + 1);
                        }
                    }
                }
                return;
            }
            case 28: {
                Intrinsics.checkNotNullParameter(rv, "rv");
                RecyclerView.LayoutManager lm = rv.getLayoutManager();
                LinearLayoutManager llm = lm instanceof LinearLayoutManager ? (LinearLayoutManager) lm : null;
                if (llm != null) {
                    QzPeopleActivity __o = (QzPeopleActivity) target;
                    // Gated on loading being false and finished being true.
                    if (!__o.getLoading() && __o.getFinished()) {
                        int total = llm.getItemCount();
                        int lastVisible = llm.findLastVisibleItemPosition();
                        if (total - lastVisible <= 4) {
                            // Passes page + 1 to loadPage without storing it.
                            __o.loadPage(__o.getPage() + 1);
                        }
                    }
                }
                return;
            }
            default: {
                Intrinsics.checkNotNullParameter(rv, "rv");
                RecyclerView.LayoutManager lm = rv.getLayoutManager();
                LinearLayoutManager llm = lm instanceof LinearLayoutManager ? (LinearLayoutManager) lm : null;
                if (llm != null) {
                    // Any kind not handled above ends up here, so target must be a QzPostActivity
                    // for every such value.
                    QzPostActivity __o = (QzPostActivity) target;
                    // Loads while loading is false and the footer is visible; both are checked
                    // again below before page is changed.
                    if (!__o.loading && __o.getFooterVisible()) {
                        int total = llm.getItemCount();
                        int lastVisible = llm.findLastVisibleItemPosition();
                        if (total - lastVisible <= 4 && !__o.loading && __o.getFooterVisible()) {
                            // The page field is written first and then passed to loadPage, so the
                            // argument and the stored value agree.
                            __o.page = __o.page + 1;
                            __o.loadPage(__o.page);
                        }
                    }
                    // Runs on every scroll event that has a LinearLayoutManager, whether or not a
                    // load started above.
                    int first = llm.findFirstVisibleItemPosition();
                    __o.updateStickyVisibility(first);
                    // first <= 0 covers both the top item (0) and NO_POSITION (-1) when nothing is
                    // laid out; pendingScroll is cleared in either case.
                    if (first <= 0) {
                        __o.pendingScroll = false;
                    }
                }
                return;
            }
        }
    }
}
