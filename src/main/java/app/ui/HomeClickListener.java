/*
 * Dispatches the shop fragment's header taps by kind: 0 opens search, 1 the scanner, 2 categories,
 * 3 the cart, 4 orders, and any other kind opens a tab editor dialog. The editor merges the tabs
 * from the app config with the layout saved in AppPrefs. It shows them as a draggable four-column
 * grid. When the dialog is dismissed it hands the edited list to SaveTabsDismissListener.
 */
package app.ui;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.api.ApiClient;
import app.api.AppPrefs;
import app.api.HomeTabItem;
import app.model.ShopTab;
import app.model.UiHelper;

import cn.velbedex.R;
import cn.velbedex.ui.LoginActivity;
import cn.velbedex.ui.SearchActivity;

import java.util.ArrayList;
import java.util.LinkedHashMap;

public final class HomeClickListener implements View.OnClickListener {
    public final int kind;
    public final ShopFragment fragment;

    public HomeClickListener(ShopFragment fragment, int n) {
        this.kind = n;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        ShopFragment shopFragment = this.fragment;
        switch (this.kind) {
            case 0: {
                Context context = shopFragment.requireContext();
                shopFragment.startActivity(new Intent(context, SearchActivity.class));
                return;
            }
            case 1: {
                NavHelper.openScan(shopFragment.requireActivity());
                return;
            }
            case 2: {
                NavHelper.openScCats(shopFragment.requireContext());
                return;
            }
            case 3: {
                NavHelper.openScCart(shopFragment.requireContext());
                return;
            }
            case 4: {
                Context context = shopFragment.requireContext();
                // Signed-out users get a toast and LoginActivity instead of the order list.
                if (!AppPrefs.isLoggedIn()) {
                    UiHelper.toastAndStart(context, "\u8bf7\u5148\u767b\u5f55", context, LoginActivity.class);
                } else {
                    Navigator.openScOrders(context, "", "");
                }
                return;
            }
            default: {
                ArrayList tabs = ShopFragment.buildTabs(ApiClient.getAppConfig());
                // With no configured tabs a toast is shown and no dialog is built.
                if (tabs.isEmpty()) {
                    UrlRouter.showToast(shopFragment.requireContext(), "\u540e\u53f0\u8fd8\u6ca1\u6709\u6dfb\u52a0 Tab");
                    return;
                }
                // saved visibility and order of each tab, keyed by tab key
                Iterable saved;
                // A blank saved layout gives an empty list, so every tab below falls back to its
                // defaults.
                if (!kotlin.text.StringsKt.isBlank(AppPrefs.getShopTabsLayout())) {
                    saved = ShopFragment.parseTabSettings(AppPrefs.getShopTabsLayout());
                } else {
                    saved = kotlin.collections.EmptyList.INSTANCE;
                }
                // Sizes the map from the saved count (10 when the size is unknown), with 16 as the
                // floor.
                int capacity = kotlin.collections.MapsKt.mapCapacity(kotlin.collections.CollectionsKt.collectionSizeOrDefault(saved, 10));
                LinkedHashMap byKey = new LinkedHashMap<>(capacity < 16 ? 16 : capacity);
                // A later entry with the same key replaces an earlier one, so the last saved
                // setting for a key wins.
                for (Object o : saved) {
                    byKey.put(((HomeTabItem) o).key, o);
                }
                ArrayList items = new ArrayList<>(kotlin.collections.CollectionsKt.collectionSizeOrDefault(tabs, 10));
                int index = 0;
                for (Object o : tabs) {
                    ShopTab tab = (ShopTab) o;
                    String key = tab.key;
                    String name = tab.name;
                    // A blank display name falls back to the tab's key.
                    if (kotlin.text.StringsKt.isBlank(name)) {
                        name = tab.key;
                    }
                    HomeTabItem state = (HomeTabItem) byKey.get(tab.key);
                    // A tab with no saved state is visible (1) and sorted by its position in the
                    // config list; a saved tab keeps its stored enabled flag and sort value.
                    // Example: an unsaved third tab gets enabled 1 and sort 2.
                    int visible = state != null ? state.enabled : 1;
                    int order = index;
                    HomeTabItem stored = (HomeTabItem) byKey.get(tab.key);
                    if (stored != null) {
                        order = stored.sort;
                    }
                    TabEditItem item = new TabEditItem();
                    item.key = key;
                    item.name = name;
                    item.enabled = visible;
                    item.sort = order;
                    items.add(item);
                    index++;
                }
                // The mutable sorted list is the single list shared by the adapter, the drag
                // callback through the adapter, and the dismiss listener, so edits made in the
                // grid are what get saved.
                ArrayList sorted = (ArrayList) kotlin.collections.CollectionsKt.toMutableList(kotlin.collections.CollectionsKt.sortedWith(items, new SortComparator(6)));
                Context context = shopFragment.requireContext();
                Dialog dialog = new Dialog(context);
                View content = LayoutInflater.from(shopFragment.requireContext()).inflate(R.layout.dialog_tab_editor, null);
                dialog.setContentView(content);
                Window window = dialog.getWindow();
                // getWindow() can return null, hence the check before clearing the background.
                if (window != null) {
                    window.setBackgroundDrawableResource(android.R.color.transparent);
                }
                RecyclerView grid = (RecyclerView) content.findViewById(R.id.tab_grid);
                View editButton = (TextView) content.findViewById(R.id.edit_btn);
                View closeButton = (TextView) content.findViewById(R.id.close_btn);
                grid.setLayoutManager(new GridLayoutManager(shopFragment.requireContext(), 4));
                TabChipAdapter adapter = new TabChipAdapter(shopFragment, sorted, 1);
                grid.setAdapter(adapter);
                DragSortCallback dragCallback = new DragSortCallback(adapter, 1);
                new androidx.recyclerview.widget.ItemTouchHelper(dragCallback).attachToRecyclerView(grid);
                // A mutable boolean shared with the edit button's listener; it starts false.
                kotlin.jvm.internal.Ref.BooleanRef editing = new kotlin.jvm.internal.Ref.BooleanRef();
                editButton.setOnClickListener(new MultiActionClickListener(editing, adapter, editButton, 1));
                closeButton.setOnClickListener(new DismissClickListener(dialog, 10));
                // Saving is tied to dismissal, so it runs both for the close button and for any
                // other way the dialog is dismissed.
                dialog.setOnDismissListener(new SaveTabsDismissListener(shopFragment, sorted, tabs));
                dialog.show();
                Window shown = dialog.getWindow();
                if (shown != null) {
                    // Width is 90% of the screen and height -2 (wrap content); on a 1080 px wide
                    // screen the dialog is 972 px wide.
                    shown.setLayout((int) (shopFragment.getResources().getDisplayMetrics().widthPixels * 0.9F), -2);
                }
                return;
            }
        }
    }
}
