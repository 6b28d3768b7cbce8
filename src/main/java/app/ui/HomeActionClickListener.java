/*
 * Handles the home screen's toolbar clicks, choosing the behaviour from an action code fixed at
 * construction. Code 0 opens the city picker through AppUi, 1 starts SearchActivity, 2 opens the
 * scanner, and 3 pops up the config's more-menu items anchored on the more button. Code 4 opens
 * the announcement URL. Any other code opens a tab-editor dialog. That dialog merges the config's
 * home tabs with the user's saved layout from AppPrefs and lets the user toggle and drag-reorder
 * them. TabOrderSaver receives the result when the dialog is dismissed.
 */
package app.ui;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.velbedex.R;
import cn.velbedex.ui.ScanActivity;
import cn.velbedex.ui.SearchActivity;
import app.api.ApiClient;
import app.api.AppPrefs;
import app.api.HomeTabItem;
import app.model.Announce;
import app.model.AppConfig;
import app.model.NavItem;
import app.ui.binding.MainPageHolder;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.LinkedHashMap;

public final class HomeActionClickListener implements View.OnClickListener {
    /**
     * Selects the branch in onClick; values 0–4 have their own cases and every other value opens
     * the tab editor.
     */
    public final int action;
    public final HomeFragment owner;

    public HomeActionClickListener(HomeFragment homeFragment, int i) {
        this.action = i;
        this.owner = homeFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        HomeFragment homeFragment = this.owner;
        // Every branch reads its fragment through owner, so the fragment must still be attached;
        // requireActivity and requireContext throw otherwise.
        switch (this.action) {
            case 0:
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(homeFragment, "this$0");
                NavItem navItem = new NavItem(124, "citypicker", "选择城市", null, null, false);
                AppUi.handleMenuItemClick(homeFragment.requireActivity(), navItem, new androidx.lifecycle.MultiCaseFunction(8, homeFragment), 4);
                return;
            case 1:
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(homeFragment, "this$0");
                Context context = homeFragment.requireContext();
                Intent intent = new Intent(context, SearchActivity.class);
                homeFragment.startActivity(intent);
                return;
            case 2:
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(homeFragment, "this$0");
                int i3 = ScanActivity.CLASS_INIT;
                NavHelper.openScan(homeFragment.requireActivity());
                return;
            case 3:
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(homeFragment, "this$0");
                // Only more-menu items with a non-blank name are kept; if none remain, the click
                // does nothing.
                Iterable iterable = ApiClient.getAppConfig().moreMenu.items;
                ArrayList items = new ArrayList();
                for (Object obj : iterable) {
                    NavItem navItem2 = (NavItem) obj;
                    if (!kotlin.text.StringsKt.isBlank(navItem2.name)) {
                        items.add(navItem2);
                    }
                }
                if (!items.isEmpty()) {
                    MainPageHolder mainPageHolder = homeFragment.getBinding();
                    kotlin.jvm.internal.Intrinsics.checkNotNull(mainPageHolder);
                    // The popup is anchored on the binding's icon view, so the fragment's binding
                    // must exist (checkNotNull throws if it is null).
                    ImageView ivPoster = (ImageView) mainPageHolder.icon;
                    kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(ivPoster, "btnMore");
                    AppUi.showFilteredMenu(ivPoster, items, new LinkClickHandler(homeFragment, 1));
                    return;
                }
                return;
            case 4:
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(homeFragment, "this$0");
                Announce announce = ApiClient.getAppConfig().announce;
                // A blank announcement URL makes the click a no-op.
                if (!kotlin.text.StringsKt.isBlank(announce.url)) {
                    UrlRouter.openRawUrl(homeFragment.requireContext(), announce.url, "公告");
                    return;
                }
                return;
            default:
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(homeFragment, "this$0");
                AppConfig appConfig = ApiClient.getAppConfig();
                ArrayList arrayList = new ArrayList();
                // Tabs with a blank key are dropped, because the key is what links a config tab to
                // its saved layout entry.
                for (Object obj : appConfig.homeTabs) {
                    NavItem navItem3 = (NavItem) obj;
                    if (!kotlin.text.StringsKt.isBlank(navItem3.key)) {
                        arrayList.add(navItem3);
                    }
                }
                HashSet hashSet = new HashSet();
                ArrayList arrayList2 = new ArrayList();
                for (Object obj : arrayList) {
                    // HashSet.add returns false for a repeated key, so only the first tab with
                    // each key survives; keys [a, b, a] become [a, b].
                    if (hashSet.add(((NavItem) obj).key)) {
                        arrayList2.add(obj);
                    }
                }
                // The editor opens only when at least two distinct tabs remain; with one or zero,
                // there is nothing to arrange.
                if (arrayList2.size() > 1) {
                    // Logged-in state, taken as uid > 0, is handed to TabOrderSaver along with the
                    // edited tabs.
                    boolean z = appConfig.uid > 0;
                    Iterable iterable3;
                    // A blank saved layout yields an empty list, so every tab then falls back to
                    // its defaults below.
                    if (!kotlin.text.StringsKt.isBlank(AppPrefs.getHomeTabsLayout())) {
                        iterable3 = HomeFragment.parseFilters(AppPrefs.getHomeTabsLayout());
                    } else {
                        iterable3 = kotlin.collections.EmptyList.INSTANCE;
                    }
                    // Sized like Kotlin's associate: the expected entry count is turned into a map
                    // capacity, with a floor of 16.
                    int capacity = kotlin.collections.MapsKt.mapCapacity(kotlin.collections.CollectionsKt.collectionSizeOrDefault(iterable3, 10));
                    if (capacity < 16) {
                        capacity = 16;
                    }
                    LinkedHashMap linkedHashMap = new LinkedHashMap(capacity);
                    for (Object obj : iterable3) {
                        HomeTabItem homeTabItem = (HomeTabItem) obj;
                        // If the saved layout repeats a key, the later entry overwrites the
                        // earlier one.
                        linkedHashMap.put(homeTabItem.key, homeTabItem);
                    }
                    ArrayList arrayList3 = new ArrayList(kotlin.collections.CollectionsKt.collectionSizeOrDefault(arrayList2, 10));
                    int i4 = 0;
                    for (Object obj2 : arrayList2) {
                        int next = i4 + 1;
                        // Guard from Kotlin's indexed iteration; it throws only if the counter has
                        // overflowed past Integer.MAX_VALUE.
                        if (i4 < 0) {
                            kotlin.collections.CollectionsKt.throwIndexOverflow();
                            throw null;
                        }
                        NavItem navItem4 = (NavItem) obj2;
                        String str4 = navItem4.key;
                        String str5 = navItem4.name;
                        // A tab with a blank name is labelled with its key instead.
                        String str6 = kotlin.text.StringsKt.isBlank(str5) ? navItem4.key : str5;
                        HomeTabItem homeTabItem2 = (HomeTabItem) linkedHashMap.get(navItem4.key);
                        // A tab missing from the saved layout counts as enabled (1).
                        int i5 = homeTabItem2 != null ? homeTabItem2.enabled : 1;
                        HomeTabItem homeTabItem3 = (HomeTabItem) linkedHashMap.get(navItem4.key);
                        // 没有保存过排序时按原位置排
                        int i6 = homeTabItem3 != null ? homeTabItem3.sort : i4;
                        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(str4, "key");
                        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(str6, "name");
                        TabEditItem tabEditItem2 = new TabEditItem();
                        tabEditItem2.key = str4;
                        tabEditItem2.name = str6;
                        tabEditItem2.enabled = i5;
                        tabEditItem2.sort = i6;
                        arrayList3.add(tabEditItem2);
                        i4 = next;
                    }
                    // Copied into a mutable list so that the adapter and the drag helper can
                    // reorder it in place.
                    ArrayList tabs = (ArrayList) kotlin.collections.CollectionsKt.toMutableList(kotlin.collections.CollectionsKt.sortedWith(arrayList3, new SortComparator(6)));
                    final Dialog dialog2 = new Dialog(homeFragment.requireContext());
                    View inflate = LayoutInflater.from(homeFragment.requireContext()).inflate(R.layout.dialog_tab_editor, null);
                    dialog2.setContentView(inflate);
                    Window window = dialog2.getWindow();
                    if (window != null) {
                        // A transparent window background lets the layout's own background and
                        // shape show instead of the default dialog frame.
                        window.setBackgroundDrawableResource(android.R.color.transparent);
                    }
                    RecyclerView recyclerView = (RecyclerView) inflate.findViewById(R.id.tab_grid);
                    final TextView textView = (TextView) inflate.findViewById(R.id.edit_btn);
                    final TextView textView2 = (TextView) inflate.findViewById(R.id.close_btn);
                    homeFragment.requireContext();
                    // Four chips per grid row.
                    recyclerView.setLayoutManager(new GridLayoutManager(homeFragment.requireContext(), 4));
                    final TabChipAdapter tabChipAdapter = new TabChipAdapter(homeFragment, tabs, 1);
                    recyclerView.setAdapter(tabChipAdapter);
                    // Attaching the helper enables drag-to-reorder on the grid through
                    // DragSortCallback.
                    androidx.recyclerview.widget.ItemTouchHelper dragTouchHelper2 = new androidx.recyclerview.widget.ItemTouchHelper(new DragSortCallback(tabChipAdapter, 1));
                    dragTouchHelper2.attachToRecyclerView(recyclerView);
                    // Flag shared with the edit button's listener; it starts false.
                    final kotlin.jvm.internal.Ref.BooleanRef boolSetter = new kotlin.jvm.internal.Ref.BooleanRef();
                    textView.setOnClickListener(new MultiActionClickListener(boolSetter, tabChipAdapter, textView, 1));
                    textView2.setOnClickListener(new DismissClickListener(dialog2, 5));
                    // The same tabs list given to the adapter is passed here, together with the
                    // deduplicated config tabs, so the saver sees the list as it stands when the
                    // dialog closes.
                    dialog2.setOnDismissListener(new TabOrderSaver(homeFragment, tabs, arrayList2, z));
                    dialog2.show();
                    Window window2 = dialog2.getWindow();
                    if (window2 != null) {
                        // The width is set after show() to 90% of the screen, e.g. 1080 px gives
                        // 972 px; the height wraps its content (-2).
                        window2.setLayout((int) (homeFragment.getResources().getDisplayMetrics().widthPixels * 0.9f), -2);
                        return;
                    }
                    return;
                }
                return;
        }
    }
}
