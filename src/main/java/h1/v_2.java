package h1;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import c5.u0_2;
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
import app.ui.BrandLoadTask;
import app.ui.ClassifiedListFragment;
import app.ui.DaojiaFragment;
import app.ui.FeedFragment;
import app.ui.FollowListFragment;
import app.ui.GuestListFragment;
import app.ui.JobListFragment;
import app.ui.JyListLoadJob;
import app.ui.LoadBmxMineCoroutine;
import app.ui.LocalFragment;
import app.ui.QzFragment;

/**
 * 滚动监听器：按 {@code kind} 把滚动事件分派给 {@code target} 所指的宿主。
 *
 * <p>{@code kind} 为 0 时更新滚动条的位置与长度；其余取值在列表接近末尾时
 * 加载下一页。
 */
public final class v_2 extends j1_2 {

    public final int kind;
    public final Object target;

    /**
     * kind decides which host type target is cast to, so the pair must match. A target of any
     * other type fails with ClassCastException at that branch's cast. Every value outside 0 to 28
     * falls to the default branch and is treated as a QzPostActivity.
     */
    public v_2(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    /**
     * No branch here ever sets a busy flag back to false. For kinds 1 and up, the host's own
     * loader has to clear it, or paging stops after the first load.
     */
    @Override
    public final void b(RecyclerView rv, int dx, int dy) {
        switch (kind) {
            case 0: {

                // 计算当前滚动位置

                int _offsetX = rv.computeHorizontalScrollOffset();

                int _offsetY = rv.computeVerticalScrollOffset();



                // 计算滚动条位置

                x_2 __o = (x_2) target;

                // 计算垂直滚动范围

                int _rangeY = __o.s.computeVerticalScrollRange();

                int _trackLength =  __o.r;

                int min =  __o.a;

                // t is true only when the vertical range exceeds r and r is at least a. A track
                // shorter than a never gets t, however long the content is.
                __o.t = _rangeY - _trackLength > 0 && _trackLength >= min;

                int _rangeX = __o.s.computeHorizontalScrollRange();

                int _hTrackLength =  __o.q;

                // This is the horizontal counterpart of t. It uses q against the same lower bound
                // a.
                __o.u = _rangeX - _hTrackLength > 0 && _hTrackLength >= min;



                // When neither axis qualifies, the else branch runs, and none of l, k, o or n is
                // recomputed.
                if (__o.t || __o.u) {

                    // 内容长度大于视图长度

                    if (__o.t) {

                        // Example: r 1000, offset 500, range 4000 gives (500 + 500) * 1000 / 4000
                        // = 250. Because t holds, the divisor is larger than r.
                        float _percentY = ((float)_trackLength / 2 + _offsetY) * _trackLength / _rangeY;

                        // The cast truncates toward zero, so 250.9 becomes 250.
                        __o.l = (int) _percentY;

                        // With the same numbers, 1000 * 1000 / 4000 = 250, and integer division
                        // drops any fraction. The min caps k at r.
                        __o.k = Math.min(_trackLength, _trackLength * _trackLength / _rangeY);

                    }



                    // 内容宽度大于视图宽度

                    if (__o.u) {

                        // Example: q 300, offset 0, range 900 gives (150 + 0) * 300 / 900 = 50.
                        float _percentX = ((float)_hTrackLength / 2 + _offsetX) * _hTrackLength / _rangeX;

                        __o.o = (int) _percentX;

                        // With the same numbers, 300 * 300 / 900 = 100, capped at q.
                        __o.n = Math.min(_hTrackLength, _hTrackLength * _hTrackLength / _rangeX);

                    }



                    int state =  __o.v;

                    // l(1) is called only from states 0 and 1. Any other value of v is left as it
                    // is, even while content can scroll.
                    if (state == 0 || state == 1) {

                        __o.l(1);

                    }

                } else {

                    // l(0) is called only when v is not already 0, so repeated events with nothing
                    // to scroll make no call.
                    if (__o.v != 0) {

                        __o.l(0);

                    }

                }

                return;
            }
            case 1: {
                Intrinsics.checkNotNullParameter(rv, "rv");
                e1_2 lm = rv.getLayoutManager();
                // GridLayoutManager extends LinearLayoutManager, so this check also accepts grids.
                // Any other layout manager makes the event do nothing.
                LinearLayoutManager llm = lm instanceof LinearLayoutManager ? (LinearLayoutManager) lm : null;
                if (llm != null) {
                    ClassifiedListFragment __o = (ClassifiedListFragment) target;
                    if (!__o.loadingMore && __o.pendingReload) {
                        int total = llm.F();
                        int lastVisible = llm.T0();
                        // With total 20, lastVisible 16 leaves 4 and loads, while 15 leaves 5 and
                        // waits. Both flags are read again just before page changes.
                        if (total - lastVisible <= 4 && !__o.loadingMore && __o.pendingReload) {
                            // page is raised before fetchMore so the fetch sees the new value.
                            __o.page++;
                            __o.fetchMore();
                        }
                    }
                }
                return;
            }
            case 2: {
                Intrinsics.checkNotNullParameter(rv, "rv");
                e1_2 layoutManager = rv.getLayoutManager();
                LinearLayoutManager lm = layoutManager instanceof LinearLayoutManager ? (LinearLayoutManager) layoutManager : null;
                if (lm != null) {
                    BmxMineActivity __o = (BmxMineActivity) target;
                    if (!__o.loading && __o.loaded) {
                        if (lm.F() - lm.T0() <= 4) {
                            boolean loading = __o.loading;
                            if (!loading && __o.loaded) {
                                __o.page++;
                                if (!loading) {
                                    // loading is set before the coroutine starts. Scroll events
                                    // that arrive while it runs fail the check above and launch
                                    // nothing more.
                                    __o.loading = true;
                                    kotlinx.coroutines.BuildersKt.launch(androidx.lifecycle.LifecycleOwnerKt.getLifecycleScope(__o), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new LoadBmxMineCoroutine(__o, null));
                                }
                            }
                        }
                    }
                }
                return;
            }
            case 3: {
                Intrinsics.checkNotNullParameter(rv, "rv");
                // Only positive dy continues. Scrolling back, and events with no vertical
                // movement, never load.
                if (dy <= 0) return;
                BrandActivity __o = (BrandActivity) target;
                if (__o.loading || !__o.hasMore) return;
                e1_2 lm = rv.getLayoutManager();
                LinearLayoutManager llm = lm instanceof LinearLayoutManager ? (LinearLayoutManager) lm : null;
                if (llm != null) {
                    int lastVisible = llm.T0();
                    // With 20 items, lastVisible 17 or more loads. This branch measures against
                    // items.size() rather than the layout's count, and with fewer than 3 items the
                    // threshold is negative.
                    if (lastVisible >= __o.items.size() - 3 && !__o.loading && __o.hasMore) {
                        __o.page++;
                        // Raised before the task starts so the early return above stops repeats.
                        __o.loading = true;
                        kotlinx.coroutines.BuildersKt.launch(
                            androidx.lifecycle.LifecycleOwnerKt.getLifecycleScope(__o), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT,
                            new BrandLoadTask(__o, null));
                    }
                }
                return;
            }
            case 4: {
                Intrinsics.checkNotNullParameter(rv, "rv");
                if (dy <= 0) return;
                BrandAdminListActivity __o = (BrandAdminListActivity) target;
                if (__o.isLoading || !__o.hasMore) return;
                e1_2 lm = rv.getLayoutManager();
                LinearLayoutManager llm = lm instanceof LinearLayoutManager ? (LinearLayoutManager) lm : null;
                if (llm != null) {
                    int lastVisible = llm.T0();
                    // If c() returns 30, lastVisible 26 or more loads. Nothing is set here, so
                    // repeated calls are held back only by isLoading and hasMore as the host keeps
                    // them.
                    if (lastVisible >= __o.adapter.c() - 4) {
                        __o.loadList(false);
                    }
                }
                return;
            }
            case 5: {
                Intrinsics.checkNotNullParameter(rv, "rv");
                e1_2 lm = rv.getLayoutManager();
                LinearLayoutManager llm = lm instanceof LinearLayoutManager ? (LinearLayoutManager) lm : null;
                if (llm != null) {
                    ChannelActivity __o = (ChannelActivity) target;
                    if (!__o.loading && __o.refreshing) {
                        int total = llm.F();
                        int lastVisible = llm.T0();
                        if (total - lastVisible <= 4) {
                            // page is not changed here. loadPage receives page + 1 and owns any
                            // update of page, as in the other branches that pass a value.
                            __o.loadPage(__o.page + 1);
                        }
                    }
                }
                return;
            }
            case 6: {
                Intrinsics.checkNotNullParameter(rv, "rv");
                ChatActivity __o = (ChatActivity) target;
                // This uses the activity's own layoutManager field, not rv's.
                if (__o.isLoading || !__o.isForeground) return;
                LinearLayoutManager lm = __o.layoutManager;
                // When the field is null, throw null raises NullPointerException if g_2.g returns.
                if (lm == null) { Intrinsics.throwUninitializedPropertyAccessException("lm"); throw null; }
                // The load here is tied to S0() returning 0 rather than to the end of the list. It
                // also needs F() to be positive, so an empty result never asks for page + 1.
                if (lm.S0() == 0) {
                    e1_2 lmV = __o.layoutManager;
                    if (lmV == null) { Intrinsics.throwUninitializedPropertyAccessException("lm"); throw null; }
                    if (lmV.F() > 0) {
                        __o.loadMessages(__o.page + 1);
                    }
                }
                return;
            }
            case 7: {
                Intrinsics.checkNotNullParameter(rv, "rv");
                e1_2 lm = rv.getLayoutManager();
                LinearLayoutManager llm = lm instanceof LinearLayoutManager ? (LinearLayoutManager) lm : null;
                if (llm != null) {
                    CouponActivity __o = (CouponActivity) target;
                    if (!__o.isLoading && __o.refreshing) {
                        int total = llm.F();
                        int lastVisible = llm.T0();
                        if (total - lastVisible <= 4) {
                            __o.loadPage(__o.page + 1);
                        }
                    }
                }
                return;
            }
            case 8: {
                Intrinsics.checkNotNullParameter(rv, "rv");
                e1_2 lm = rv.getLayoutManager();
                LinearLayoutManager llm = lm instanceof LinearLayoutManager ? (LinearLayoutManager) lm : null;
                if (llm != null) {
                    DaojiaFragment __o = (DaojiaFragment) target;
                    if (!__o.loadingMore && __o.hasMore) {
                        int total = llm.F();
                        int lastVisible = llm.T0();
                        // binding must also be non-null, so events after the binding is cleared do
                        // not load.
                        if (total - lastVisible <= 4 && !__o.loadingMore && __o.hasMore && __o.binding != null) {
                            __o.page++;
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
                if (__o.loading || !__o.hasMore) return;
                e1_2 lm = rv.getLayoutManager();
                LinearLayoutManager llm = lm instanceof LinearLayoutManager ? (LinearLayoutManager) lm : null;
                if (llm != null) {
                    int lastVisible = llm.T0();
                    if (lastVisible >= __o.items.size() - 3) {
                        __o.loadPage(false);
                    }
                }
                return;
            }
            case 10: {
                Intrinsics.checkNotNullParameter(rv, "rv");
                e1_2 lm = rv.getLayoutManager();
                LinearLayoutManager llm = lm instanceof LinearLayoutManager ? (LinearLayoutManager) lm : null;
                if (llm != null) {
                    FeedFragment __o = (FeedFragment) target;
                    if (!__o.loading && __o.hasMore) {
                        int total = llm.F();
                        int lastVisible = llm.T0();
                        if (total - lastVisible <= 4) {
                            // The static helper gets the fragment itself. No flag or page change
                            // happens in this branch.
                            FeedFragment.appendNextPage(__o);
                        }
                    }
                }
                return;
            }
            case 11: {
                Intrinsics.checkNotNullParameter(rv, "rv");
                e1_2 lm = rv.getLayoutManager();
                LinearLayoutManager llm = lm instanceof LinearLayoutManager ? (LinearLayoutManager) lm : null;
                if (llm != null) {
                    FollowListFragment __o = (FollowListFragment) target;
                    if (!__o.isLoading && __o.isInitialized) {
                        int total = llm.F();
                        int lastVisible = llm.T0();
                        if (total - lastVisible <= 4) {
                            __o.loadPage(__o.sortMode + 1);
                        }
                    }
                }
                return;
            }
            case 12: {
                Intrinsics.checkNotNullParameter(rv, "rv");
                e1_2 lm = rv.getLayoutManager();
                LinearLayoutManager llm = lm instanceof LinearLayoutManager ? (LinearLayoutManager) lm : null;
                if (llm != null) {
                    ActivityListFragment __o = (ActivityListFragment) target;
                    if (!__o.fetchStarted && __o.pendingRefresh) {
                        int total = llm.F();
                        int lastVisible = llm.T0();
                        if (total - lastVisible <= 4 && !__o.fetchStarted && __o.pendingRefresh && __o.binding != null) {
                            __o.page++;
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
                if (__o.loading || !__o.hasMore) return;
                e1_2 lm = rv.getLayoutManager();
                LinearLayoutManager llm = lm instanceof LinearLayoutManager ? (LinearLayoutManager) lm : null;
                if (llm != null) {
                    int lastVisible = llm.T0();
                    if (lastVisible >= __o.items.size() - 3) {
                        __o.loadNextPage();
                    }
                }
                return;
            }
            case 14: {
                Intrinsics.checkNotNullParameter(rv, "rv");
                e1_2 lm = rv.getLayoutManager();
                // Only GridLayoutManager passes here, so a plain LinearLayoutManager makes this
                // branch do nothing.
                GridLayoutManager glm = lm instanceof GridLayoutManager ? (GridLayoutManager) lm : null;
                if (glm != null) {
                    GuestListFragment __o = (GuestListFragment) target;
                    if (!__o.isLoading && __o.hasMoreData) {
                        int total = glm.F();
                        int lastVisible = glm.T0();
                        if (total - lastVisible <= 4 && !__o.isLoading && __o.hasMoreData) {
                            __o.page++;
                            __o.loadNextPage();
                        }
                    }
                }
                return;
            }
            case 15: {
                Intrinsics.checkNotNullParameter(rv, "rv");
                e1_2 lm = rv.getLayoutManager();
                GridLayoutManager glm = lm instanceof GridLayoutManager ? (GridLayoutManager) lm : null;
                if (glm != null) {
                    JyListActivity __o = (JyListActivity) target;
                    if (!__o.loading && __o.hasMore) {
                        if (glm.F() - glm.T0() <= 4) {
                            boolean loading = __o.loading;
                            // loading was copied into a local variable before page++. The inner
                            // test uses that copy, not a fresh read of the field.
                            if (!loading && __o.hasMore) {
                                __o.page++;
                                if (!loading) {
                                    // Set before the job launches so later events stop at the
                                    // outer check.
                                    __o.loading = true;
                                    kotlinx.coroutines.BuildersKt.launch(
                                        androidx.lifecycle.LifecycleOwnerKt.getLifecycleScope(__o), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT,
                                        new JyListLoadJob(__o, null));
                                }
                            }
                        }
                    }
                }
                return;
            }
            case 16: {
                Intrinsics.checkNotNullParameter(rv, "rv");
                e1_2 lm = rv.getLayoutManager();
                LinearLayoutManager llm = lm instanceof LinearLayoutManager ? (LinearLayoutManager) lm : null;
                if (llm != null) {
                    JobListFragment __o = (JobListFragment) target;
                    if (!__o.loading && __o.hasMore) {
                        int total = llm.F();
                        int lastVisible = llm.T0();
                        if (total - lastVisible <= 4 && !__o.loading && __o.hasMore) {
                            __o.page++;
                            __o.loadNextPage();
                        }
                    }
                }
                return;
            }
            case 17: {
                Intrinsics.checkNotNullParameter(rv, "rv");
                e1_2 lm = rv.getLayoutManager();
                LinearLayoutManager llm = lm instanceof LinearLayoutManager ? (LinearLayoutManager) lm : null;
                if (llm != null) {
                    LgMineActivity __o = (LgMineActivity) target;
                    if (!__o.loading && __o.resumed) {
                        int total = llm.F();
                        int lastVisible = llm.T0();
                        if (total - lastVisible <= 4 && !__o.loading && __o.resumed) {
                            __o.page++;
                            __o.loadData();
                        }
                    }
                }
                return;
            }
            case 18: {
                Intrinsics.checkNotNullParameter(rv, "rv");
                e1_2 lm = rv.getLayoutManager();
                LinearLayoutManager llm = lm instanceof LinearLayoutManager ? (LinearLayoutManager) lm : null;
                if (llm != null) {
                    LocalCenterActivity __o = (LocalCenterActivity) target;
                    if (!__o.loading && __o.hasMore) {
                        int total = llm.F();
                        int lastVisible = llm.T0();
                        if (total - lastVisible <= 4) {
                            LocalCenterActivity.loadNextPage(__o);
                        }
                    }
                }
                return;
            }
            case 19: {
                Intrinsics.checkNotNullParameter(rv, "rv");
                e1_2 lm = rv.getLayoutManager();
                LinearLayoutManager llm = lm instanceof LinearLayoutManager ? (LinearLayoutManager) lm : null;
                if (llm != null) {
                    LocalFragment __o = (LocalFragment) target;
                    if (!__o.loading && __o.hasMore) {
                        int total = llm.F();
                        int lastVisible = llm.T0();
                        if (total - lastVisible <= 4) {
                            LocalFragment.loadMore(__o);
                        }
                    }
                }
                return;
            }
            case 20: {
                Intrinsics.checkNotNullParameter(rv, "rv");
                e1_2 lm = rv.getLayoutManager();
                LinearLayoutManager llm = lm instanceof LinearLayoutManager ? (LinearLayoutManager) lm : null;
                if (llm != null) {
                    MyCouponActivity __o = (MyCouponActivity) target;
                    if (!__o.isLoading && __o.initialized) {
                        int total = llm.F();
                        int lastVisible = llm.T0();
                        if (total - lastVisible <= 4) {
                            __o.loadPage(__o.page + 1);
                        }
                    }
                }
                return;
            }
            case 21: {
                Intrinsics.checkNotNullParameter(rv, "rv");
                e1_2 lm = rv.getLayoutManager();
                LinearLayoutManager llm = lm instanceof LinearLayoutManager ? (LinearLayoutManager) lm : null;
                if (llm != null) {
                    NoticeActivity __o = (NoticeActivity) target;
                    if (!__o.loading && __o.hasMore) {
                        int total = llm.F();
                        int lastVisible = llm.T0();
                        if (total - lastVisible <= 4) {
                            __o.loadPage(__o.page + 1);
                        }
                    }
                }
                return;
            }
            case 22: {
                Intrinsics.checkNotNullParameter(rv, "rv");
                e1_2 lm = rv.getLayoutManager();
                LinearLayoutManager llm = lm instanceof LinearLayoutManager ? (LinearLayoutManager) lm : null;
                if (llm != null) {
                    PtMineActivity __o = (PtMineActivity) target;
                    if (!__o.loading && __o.refreshing) {
                        int total = llm.F();
                        int lastVisible = llm.T0();
                        if (total - lastVisible <= 4) {
                            __o.loadData(__o.page + 1);
                        }
                    }
                }
                return;
            }
            case 23: {
                Intrinsics.checkNotNullParameter(rv, "rv");
                e1_2 lm = rv.getLayoutManager();
                LinearLayoutManager llm = lm instanceof LinearLayoutManager ? (LinearLayoutManager) lm : null;
                if (llm != null) {
                    PtRiderActivity __o = (PtRiderActivity) target;
                    if (!__o.loading && __o.resumed) {
                        int total = llm.F();
                        int lastVisible = llm.T0();
                        if (total - lastVisible <= 4) {
                            // The value passed is currentTab + 1, read from the activity as it
                            // stands.
                            __o.loadOrders(__o.currentTab + 1);
                        }
                    }
                }
                return;
            }
            case 24: {
                Intrinsics.checkNotNullParameter(rv, "rv");
                e1_2 lm = rv.getLayoutManager();
                LinearLayoutManager llm = lm instanceof LinearLayoutManager ? (LinearLayoutManager) lm : null;
                if (llm != null) {
                    QzAuthorActivity __o = (QzAuthorActivity) target;
                    if (!__o.isLoading && __o.hasMore) {
                        int total = llm.F();
                        int lastVisible = llm.T0();
                        if (total - lastVisible <= 4 && !__o.isLoading && __o.hasMore) {
                            __o.page++;
                            __o.loadPosts(false);
                        }
                    }
                }
                return;
            }
            case 25: {
                Intrinsics.checkNotNullParameter(rv, "rv");
                e1_2 lm = rv.getLayoutManager();
                LinearLayoutManager llm = lm instanceof LinearLayoutManager ? (LinearLayoutManager) lm : null;
                if (llm != null) {
                    QzCircleActivity __o = (QzCircleActivity) target;
                    if (!__o.loading && __o.hasMore) {
                        int total = llm.F();
                        int lastVisible = llm.T0();
                        if (total - lastVisible <= 4 && !__o.loading && __o.hasMore) {
                            __o.page++;
                            __o.loadPosts(false);
                        }
                    }
                }
                return;
            }
            case 26: {
                Intrinsics.checkNotNullParameter(rv, "rv");
                e1_2 lm = rv.getLayoutManager();
                LinearLayoutManager llm = lm instanceof LinearLayoutManager ? (LinearLayoutManager) lm : null;
                if (llm != null) {
                    QzFragment __o = (QzFragment) target;
                    u0_2 loadJob = __o.loadJob;
                    // A load may start only when loadJob is null or its a() returns false, and
                    // hasMore is set. Both conditions are read again after the counts, just before
                    // pageNumber changes.
                    if ((loadJob == null || !loadJob.a()) && __o.hasMore) {
                        int total = llm.F();
                        int lastVisible = llm.T0();
                        if (total - lastVisible <= 4) {
                            u0_2 lJ = __o.loadJob;
                            if (lJ == null || !lJ.a()) {
                                if (__o.hasMore) {
                                    __o.pageNumber++;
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
                e1_2 lm = rv.getLayoutManager();
                LinearLayoutManager llm = lm instanceof LinearLayoutManager ? (LinearLayoutManager) lm : null;
                if (llm != null) {
                    QzOrdersActivity __o = (QzOrdersActivity) target;
                    if (!__o.loading && __o.hasMore) {
                        int total = llm.F();
                        int lastVisible = llm.T0();
                        if (total - lastVisible <= 4) {
                            __o.loadOrders(__o.page + 1);
                        }
                    }
                }
                return;
            }
            case 28: {
                Intrinsics.checkNotNullParameter(rv, "rv");
                e1_2 lm = rv.getLayoutManager();
                LinearLayoutManager llm = lm instanceof LinearLayoutManager ? (LinearLayoutManager) lm : null;
                if (llm != null) {
                    QzPeopleActivity __o = (QzPeopleActivity) target;
                    if (!__o.loading && __o.finished) {
                        int total = llm.F();
                        int lastVisible = llm.T0();
                        if (total - lastVisible <= 4) {
                            __o.loadPage(__o.page + 1);
                        }
                    }
                }
                return;
            }
            default: {
                Intrinsics.checkNotNullParameter(rv, "rv");
                e1_2 lm = rv.getLayoutManager();
                LinearLayoutManager llm = lm instanceof LinearLayoutManager ? (LinearLayoutManager) lm : null;
                if (llm != null) {
                    QzPostActivity __o = (QzPostActivity) target;
                    if (!__o.loading && __o.footerVisible) {
                        int total = llm.F();
                        int lastVisible = llm.T0();
                        // Paging here is gated on footerVisible. The flags are rechecked before
                        // page is raised and passed on.
                        if (total - lastVisible <= 4 && !__o.loading && __o.footerVisible) {
                            __o.page++;
                            __o.loadPage(__o.page);
                        }
                    }
                    // This runs on every event once the layout check passes, even while a page is
                    // loading.
                    int first = llm.S0();
                    __o.updateStickyVisibility(first);
                    // pendingScroll is cleared only when first is 0 or less. Otherwise it keeps
                    // its value.
                    if (first <= 0) {
                        __o.pendingScroll = false;
                    }
                }
                return;
            }
        }
    }
}
