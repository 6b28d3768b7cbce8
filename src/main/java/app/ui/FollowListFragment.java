/*
 * Shows one tab of followed content as a list, with a progress bar and an empty-state label. The
 * view binding exists from onCreateView to onDestroyView; onViewCreated wires the list, its click
 * and scroll listeners, and then loads page 1 through ThreadListLoader on the lifecycle scope.
 * allItems holds everything loaded, and applyFilter derives visibleItems from it by a
 * case-insensitive name or title match, hands the result to the adapter and switches between the
 * list and the empty label. loadPage does nothing while isLoading is set.
 */
package app.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.emoji2.text.MergedBinding;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.model.Board;
import app.model.Circle;
import app.model.FeedItem;
import app.model.QzPerson;
import app.recyclerview.scroll.ScrollDispatcher;
import app.ui.listener.ClickDispatcher;
import app.util.ViewUtils;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.List;

public final class FollowListFragment extends Fragment {
    /**
     * Tab kind, also passed to the adapter; applyFilter picks the empty text from it: 0 people
     * followed, 1 saved posts, 2 saved boards, 3 joined circles.
     */
    public final int tabType;
    public final ArrayList allItems;
    public final MixedListAdapter adapter;
    /**
     * Null outside the onCreateView to onDestroyView window; loadPage and applyFilter assert it is
     * non-null, so calling them without a view throws.
     */
    public MergedBinding binding;
    public boolean isInitialized;
    public boolean isLoading;
    /**
     * Null when no filter applies; blank input is normalised to null.
     */
    public String keyword;
    /**
     * Starts empty; applyFilter replaces the whole list rather than changing it in place.
     */
    public List visibleItems;
    public int sortMode;

    public FollowListFragment(int i) {
        this.tabType = i;
        ArrayList arrayList = new ArrayList();
        this.allItems = arrayList;
        this.visibleItems = kotlin.collections.EmptyList.INSTANCE;
        this.sortMode = 1;
        this.adapter = new MixedListAdapter(i, new MultiCaseLambda(2, this));
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup group, android.os.Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View view = inflater.inflate(cn.velbedex.R.layout.fragment_follow, group, false);
        // Tracks the id of the view being looked up so a missing one can be reported.
        int i = cn.velbedex.R.id.f_empty;
        TextView emptyView = (TextView) ViewUtils.findChildViewById(view, cn.velbedex.R.id.f_empty);
        if (emptyView != null) {
            i = cn.velbedex.R.id.f_list;
            RecyclerView listView = (RecyclerView) ViewUtils.findChildViewById(view, cn.velbedex.R.id.f_list);
            if (listView != null) {
                i = cn.velbedex.R.id.f_progress;
                ProgressBar progressBar = (ProgressBar) ViewUtils.findChildViewById(view, cn.velbedex.R.id.f_progress);
                if (progressBar != null) {
                    FrameLayout layout = (FrameLayout) view;
                    this.binding = new MergedBinding(layout, emptyView, listView, progressBar);
                    Intrinsics.checkNotNullExpressionValue(layout, "getRoot(...)");
                    return layout;
                }
            }
        }
        // i still holds the id of the first view that was not found, so the message names that
        // resource.
        String resourceName = view.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * i is the page number; only page 1 shows the progress bar, so later pages load without it.
     */
    public final void loadPage(int i) {
        if (!this.isLoading) {
            this.isLoading = true;
            boolean z = false;
            if (i == 1) {
                z = true;
            }
            MergedBinding viewBinding = this.binding;
            Intrinsics.checkNotNull(viewBinding);
            ((ProgressBar) viewBinding.d).setVisibility(z ? 0 : 8);
            kotlinx.coroutines.BuildersKt.launch(androidx.lifecycle.LifecycleOwnerKt.getLifecycleScope(this), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, (scope, cont) -> new ThreadListLoader(this, i).load((kotlin.coroutines.Continuation) cont));
        }
    }

    public final void applyFilter(String str) {
        // Null or blank input means show every item.
        if (str == null || kotlin.text.StringsKt.isBlank(str)) {
            str = null;
        }
        this.keyword = str;
        Iterable iterable = this.allItems;
        if (str == null) {
            // Copies into a new list, so later additions to allItems do not change what is shown
            // until the next applyFilter.
            this.visibleItems = kotlin.collections.CollectionsKt.toList(iterable);
        } else {
            ArrayList arrayList = new ArrayList();
            for (Object obj : iterable) {
                // Items of any other type are matched against "", and since the keyword is
                // non-blank here they never match and are left out.
                String text = "";
                if (obj instanceof QzPerson) {
                    text = ((QzPerson) obj).name;
                } else if (obj instanceof FeedItem) {
                    text = ((FeedItem) obj).title;
                } else if (obj instanceof Board) {
                    text = ((Board) obj).name;
                } else if (obj instanceof Circle) {
                    text = ((Circle) obj).name;
                }
                String currentKeyword = this.keyword;
                Intrinsics.checkNotNull(currentKeyword);
                // ignoreCase is true, so the keyword "ab" matches the name "ABC".
                if (kotlin.text.StringsKt.contains(text, currentKeyword, true)) {
                    arrayList.add(obj);
                }
            }
            this.visibleItems = arrayList;
        }
        MixedListAdapter mixedListAdapter = this.adapter;
        mixedListAdapter.items = this.visibleItems;
        // Redraws every row, because the whole list may have changed.
        mixedListAdapter.notifyDataSetChanged();
        boolean isEmpty = this.visibleItems.isEmpty();
        MergedBinding viewBinding = this.binding;
        Intrinsics.checkNotNull(viewBinding);
        int i = 0;
        ((TextView) viewBinding.b).setVisibility(isEmpty ? 0 : 8);
        MergedBinding viewBinding2 = this.binding;
        Intrinsics.checkNotNull(viewBinding2);
        if (isEmpty) {
            i = 8;
        }
        ((RecyclerView) viewBinding2.c).setVisibility(i);
        MergedBinding viewBinding3 = this.binding;
        Intrinsics.checkNotNull(viewBinding3);
        int type = this.tabType;
        // Fallback text for tab types outside 0 to 3.
        String emptyText = "暂无内容";
        if (type != 0) {
            if (type != 1) {
                if (type != 2) {
                    if (type == 3) {
                        emptyText = "还没有加入圈子";
                    }
                } else {
                    emptyText = "还没有收藏版块";
                }
            } else {
                emptyText = "还没有收藏帖子";
            }
        } else {
            emptyText = "还没有关注任何人";
        }
        ((TextView) viewBinding3.b).setText(emptyText);
    }

    @Override
    public final void onDestroyView() {
        // Cleared before super so the fragment does not keep references to destroyed views.
        this.binding = null;
        super.onDestroyView();
    }

    @Override
    public final void onViewCreated(View view, android.os.Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        MergedBinding viewBinding = this.binding;
        Intrinsics.checkNotNull(viewBinding);
        // Orientation 1 is vertical, not reversed.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(requireContext(), 1, false);
        ((RecyclerView) viewBinding.c).setLayoutManager(linearLayoutManager);
        MergedBinding viewBinding2 = this.binding;
        Intrinsics.checkNotNull(viewBinding2);
        ((RecyclerView) viewBinding2.c).setAdapter(this.adapter);
        MergedBinding viewBinding3 = this.binding;
        Intrinsics.checkNotNull(viewBinding3);
        ((TextView) viewBinding3.b).setOnClickListener(new ClickDispatcher(13, this));
        MergedBinding viewBinding4 = this.binding;
        Intrinsics.checkNotNull(viewBinding4);
        ((RecyclerView) viewBinding4.c).addOnScrollListener(new ScrollDispatcher(11, this));
        // Runs on every view creation, so a recreated view reloads page 1 unless a load is already
        // in flight.
        loadPage(1);
    }
}
