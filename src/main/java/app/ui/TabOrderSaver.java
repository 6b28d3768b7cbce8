/*
 * When the tab-editing dialog is dismissed, saves the home tab order and on/off state, then
 * rebuilds the home tabs. Edit items become HomeTabItem entries whose sort is their list position.
 * These are stored as JSON under home_tabs_layout and, when sync is set, passed to checkList in a
 * coroutine on the fragment's lifecycle scope. Enabled entries are matched by key to the backend
 * NavItems to make key/name pairs. The tabs are rebuilt only if at least two pairs result.
 */
package app.ui;

import android.content.DialogInterface;
import android.content.SharedPreferences;

import app.api.ApiClient;
import app.api.AppPrefs;
import app.api.HomeTabItem;
import app.model.NavItem;
import app.ui.binding.MainPageHolder;
import kotlin.Pair;
import kotlin.jvm.internal.Intrinsics;

import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public final class TabOrderSaver implements DialogInterface.OnDismissListener {
    public final HomeFragment homeFragment;
    public final List editList;
    public final List backend;
    public final boolean sync;

    public TabOrderSaver(HomeFragment homeFragment, ArrayList editList, ArrayList backend, boolean sync) {
        this.homeFragment = homeFragment;
        this.editList = editList;
        this.backend = backend;
        this.sync = sync;
    }

    @Override // android.content.DialogInterface.OnDismissListener
    public final void onDismiss(DialogInterface dialogInterface) {
        try {
            HomeFragment homeFragment = this.homeFragment;
            List editList = this.editList;
            List backend = this.backend;
            boolean z = this.sync;
            Intrinsics.checkNotNullParameter(homeFragment, "this$0");
            Intrinsics.checkNotNullParameter(editList, "$editList");
            Intrinsics.checkNotNullParameter(backend, "$backend");
            // collectionSizeOrDefault presizes the list to editList's size; 10 is used only for a
            // non-Collection iterable.
            ArrayList arrayListMutableListOf = new ArrayList(kotlin.collections.CollectionsKt.collectionSizeOrDefault(editList, 10));
            int index = 0;
            for (Object obj : editList) {
                int i2 = index + 1;
                // index counts up from 0 and turns negative only on int overflow, which throws
                // instead of storing a wrong sort.
                if (index < 0) {
                    kotlin.collections.CollectionsKt.throwIndexOverflow();
                    throw null;
                }
                TabEditItem tabEditItem = (TabEditItem) obj;
                // The list position becomes sort, so the third edit item gets sort 2.
                arrayListMutableListOf.add(new HomeTabItem(tabEditItem.enabled, index, tabEditItem.key));
                index = i2;
            }
            SharedPreferences prefs = AppPrefs.sp;
            // Each entry becomes an object with key, enabled and sort, and the whole array is
            // stored as one string.
            JSONArray jSONArray = new JSONArray();
            Iterator it = arrayListMutableListOf.iterator();
            while (it.hasNext()) {
                HomeTabItem homeTabItem = (HomeTabItem) it.next();
                JSONObject jSONObject = new JSONObject();
                jSONObject.put("key", homeTabItem.key);
                jSONObject.put("enabled", homeTabItem.enabled);
                jSONObject.put("sort", homeTabItem.sort);
                jSONArray.put(jSONObject);
            }
            String string = jSONArray.toString();
            Intrinsics.checkNotNullExpressionValue(string, "toString(...)");
            SharedPreferences sharedPreferences = AppPrefs.sp;
            // sp is a lateinit property; if AppPrefs was never initialised, this throws
            // UninitializedPropertyAccessException.
            if (sharedPreferences == null) {
                Intrinsics.throwUninitializedPropertyAccessException("sp");
                throw null;
            }
            sharedPreferences.edit().putString("home_tabs_layout", string).apply();
            // The sync coroutine is launched but not awaited, so the local rebuild below runs
            // without waiting for it.
            if (z) {
                kotlinx.coroutines.BuildersKt.launch(androidx.lifecycle.LifecycleOwnerKt.getLifecycleScope(homeFragment), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, (scope, cont) -> ListCheckCoroutineKt.checkList(scope, arrayListMutableListOf, (kotlin.coroutines.Continuation) cont));
            }
            ArrayList enabledTabs = new ArrayList();
            for (Object obj : arrayListMutableListOf) {
                if (((HomeTabItem) obj).enabled == 1) {
                    enabledTabs.add(obj);
                }
            }
            ArrayList arrayList = new ArrayList();
            for (Object obj2 : enabledTabs) {
                HomeTabItem homeTabItem2 = (HomeTabItem) obj2;
                // A linear search finds the first backend item with the same key, and tabs with no
                // match are dropped. For example, enabled keys a, b, c with backend items only for
                // a and c give pairs for a and c.
                Iterator it2 = backend.iterator();
                Object backendItem;
                while (true) {
                    if (!it2.hasNext()) {
                        backendItem = null;
                        break;
                    } else {
                        backendItem = it2.next();
                        if (Intrinsics.areEqual(((NavItem) backendItem).key, homeTabItem2.key)) {
                            break;
                        }
                    }
                }
                NavItem navItem = (NavItem) backendItem;
                Pair pairTo = navItem == null ? null : new Pair(navItem.key, navItem.name);
                if (pairTo != null) {
                    arrayList.add(pairTo);
                }
            }
            List list = homeFragment.tabKeys;
            MainPageHolder mainPageHolder = homeFragment.getBinding();
            Intrinsics.checkNotNull(mainPageHolder);
            // The selected tab's key is read from tabKeys by its TabLayout position. getOrNull
            // returns null for position -1 or an out-of-range index, and the config's defaultTab
            // is used then.
            Pair pair = (Pair) kotlin.collections.CollectionsKt.getOrNull(list, ((TabLayout) mainPageHolder.tabs).getSelectedTabPosition());
            String str = pair == null ? null : (String) pair.getFirst();
            if (str == null) {
                str = ApiClient.getAppConfig().page.defaultTab;
            }
            String str2 = str;
            // With fewer than two pairs the existing tabs stay, although the new layout is already
            // saved.
            if (arrayList.size() >= 2) {
                homeFragment.setupTabs(str2, arrayList);
            }
        } catch (Throwable thrown) {
            // Any throwable, including a checked JSONException from put, is rethrown unchanged.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked exceptions (such as JSONException) without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
