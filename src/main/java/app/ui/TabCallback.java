/*
 * Tab listener shared by two screens, where the action code decides how the untyped target is
 * cast: code 0 treats it as a FollowActivity and any other code as a HomeFragment. On the follow
 * screen a selected tab refreshes the list and reselection does nothing. On the home screen a
 * selected tab records a page name, calls three update methods on the fragment and refreshes a
 * hosting MainActivity's widget. Reselecting a home tab passes the city name and id to that tab's
 * page.
 */
package app.ui;

import androidx.fragment.app.FragmentActivity;

import app.util.ViewUtils;
import cn.velbedex.ui.BaseActivity;
import cn.velbedex.ui.FollowActivity;
import cn.velbedex.ui.MainActivity;

import java.util.ArrayList;

public final class TabCallback implements com.google.android.material.tabs.TabLayout.OnTabSelectedListener {
   public final int action;
   /**
    * If the code and target type do not match, a ClassCastException is thrown in the first
    * callback that casts the target.
    */
   public final Object target;

   public TabCallback(int action, Object target) {
      this.action = action;
      this.target = target;
   }

   private final void onCancelled(com.google.android.material.tabs.TabLayout.Tab tab) {
   }

   private final void onFinished(com.google.android.material.tabs.TabLayout.Tab tab) {
   }

   @Override
   public final void onTabReselected(com.google.android.material.tabs.TabLayout.Tab tab) {
      switch (this.action) {
         case 0:
            break;
         default: {
            int position = tab.getPosition();
            HomeFragment fragment = (HomeFragment) this.target;
            SettingsStore page = fragment.findFragmentForTab(position);
            // findFragmentForTab may return null, and in that case reselection does nothing.
            if (page != null) {
               int cityId = fragment.getCityId();
               page.store(fragment.getCityName(), cityId);
            }
            break;
         }
      }
   }

   @Override
   public final void onTabSelected(com.google.android.material.tabs.TabLayout.Tab tab) {
      switch (this.action) {
         case 0:
            ((FollowActivity) this.target).refreshList();
            return;
         default: {
            ArrayList tabKeys = ((HomeFragment) this.target).tabKeys;
            // getOrNull returns null for a position past the end of tabKeys, and the pair's second
            // element may be null; both cases fall back to an empty key.
            kotlin.Pair pair = (kotlin.Pair) kotlin.collections.CollectionsKt.getOrNull(tabKeys, tab.getPosition());
            String key;
            if (pair == null || (key = (String) pair.getSecond()) == null) {
               key = "";
            }
            String name = "首页·".concat(key);
            // With an empty key the name is just the prefix, and it is still recorded.
            if (!kotlin.text.StringsKt.isBlank(name)) {
               ViewUtils.currentPage = name;
            }
            ((HomeFragment) this.target).hideFilterScroll();
            ((HomeFragment) this.target).updateMoreButton();
            ((HomeFragment) this.target).updateQuickEntries();
            FragmentActivity activity = ((HomeFragment) this.target).getActivity();
            BaseActivity mainActivity;
            // The widget refresh only runs when the fragment is hosted in a MainActivity;
            // getActivity returns null when the fragment is detached, which also skips it.
            if (activity instanceof MainActivity) {
               mainActivity = (MainActivity) activity;
            } else {
               mainActivity = null;
            }
            if (mainActivity != null) {
               mainActivity.refreshWidget();
            }
            return;
         }
      }
   }

   @Override
   public final void onTabUnselected(com.google.android.material.tabs.TabLayout.Tab tab) {
   }
}
