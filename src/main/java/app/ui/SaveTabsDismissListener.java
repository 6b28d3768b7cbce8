/*
 * Saves the shop tab layout when its dialog is dismissed. It turns the edited tab list into key,
 * enabled and sort entries and stores them as a JSON array string under "shop_tabs_layout" in
 * AppPrefs.sp. It then clears ShopFragment's selected tab and rebinds the shop from ApiClient's
 * app config.
 */
package app.ui;

import android.content.DialogInterface;
import android.content.SharedPreferences;

import app.api.ApiClient;
import app.api.AppPrefs;
import app.api.HomeTabItem;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class SaveTabsDismissListener implements DialogInterface.OnDismissListener {
    public final ShopFragment owner;
    public final List items;
    /**
     * The all list is only null-checked in onDismiss; the saved layout comes from items alone.
     */
    public final List all;

    public SaveTabsDismissListener(ShopFragment shopFragment, ArrayList items, ArrayList all) {
        this.owner = shopFragment;
        this.items = items;
        this.all = all;
    }

    @Override // android.content.DialogInterface.OnDismissListener
    public final void onDismiss(DialogInterface it) {
        try {
            Set tabKeys = ShopFragment.TAB_KEYS;
            ShopFragment shopFragment = this.owner;
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(shopFragment, "this$0");
            Iterable iterable = this.items;
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(iterable, "$items");
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(this.all, "$all");
            int size = kotlin.collections.CollectionsKt.collectionSizeOrDefault(iterable, 10);
            ArrayList tabs = new ArrayList(size);
            int index = 0;
            // Sort order is the list position: items [x, y, z] are saved with sort 0, 1 and 2, so
            // the current order of items becomes the saved order.
            for (Object element : iterable) {
                int next = index + 1;
                // The index can turn negative only after int overflow, and the Kotlin helper then
                // throws.
                if (index < 0) {
                    kotlin.collections.CollectionsKt.throwIndexOverflow();
                    throw null;
                }
                TabEditItem tabEditItem = (TabEditItem) element;
                String key = tabEditItem.key;
                int enabled = tabEditItem.enabled;
                tabs.add(new HomeTabItem(enabled, index, key));
                index = next;
            }
            SharedPreferences prefs = AppPrefs.sp;
            JSONArray array = new JSONArray();
            for (HomeTabItem tab : (ArrayList<HomeTabItem>) tabs) {
                JSONObject object = new JSONObject();
                object.put("key", tab.key);
                object.put("enabled", tab.enabled);
                object.put("sort", tab.sort);
                array.put(object);
            }
            String layout = array.toString();
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(layout, "toString(...)");
            SharedPreferences sp = AppPrefs.sp;
            // If AppPrefs.sp was never initialized, this throws instead of writing.
            if (sp == null) {
                kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("sp");
                throw null;
            }
            sp.edit().putString("shop_tabs_layout", layout).apply();
            // The reset happens before bindShop, so the rebind starts with an empty selection.
            shopFragment.selectedTab = "";
            shopFragment.bindShop(ApiClient.getAppConfig());
        } catch (JSONException e) {
            throw sneakyThrow(e);
        }
    }

    // Lets the checked JSONException pass through unchanged.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
