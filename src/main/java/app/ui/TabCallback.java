package app.ui;

import androidx.fragment.app.FragmentActivity;

import app.util.ViewUtils;
import cn.velbedex.ui.BaseActivity;
import cn.velbedex.ui.FollowActivity;
import cn.velbedex.ui.MainActivity;

import java.util.ArrayList;

/**
 * The target is cast to FollowActivity for action 0 and to HomeFragment for any other action, so a
 * mismatched target throws ClassCastException.
 */
public final class TabCallback implements a3.d_2 {
   public final int action;
   public final Object target;

   public TabCallback(int action, Object target) {
      this.action = action;
      this.target = target;
   }

   private final void onCancelled(a3.g_2 tab) {
   }

   private final void onFinished(a3.g_2 tab) {
   }

   @Override
   public final void a(a3.g_2 tab) {
      switch (this.action) {
         case 0:
            break;
         default: {
            int position = tab.d;
            HomeFragment fragment = (HomeFragment) this.target;
            SettingsStore page = fragment.findFragmentForTab(position);
            // A tab whose page has not been found is skipped, and the city is not stored anywhere.
            if (page != null) {
               int cityId = fragment.cityId;
               page.store(fragment.cityName, cityId);
            }
            break;
         }
      }
   }

   @Override
   public final void b(a3.g_2 tab) {
      switch (this.action) {
         case 0:
            ((FollowActivity) this.target).refreshList();
            return;
         default: {
            ArrayList tabKeys = ((HomeFragment) this.target).tabKeys;
            kotlin.Pair pair = (kotlin.Pair) h4.l_2.d0(tab.d, tabKeys);
            String key;
            // A missing entry or a null name gives an empty key, so the tag is just the fixed
            // prefix.
            if (pair == null || (key = (String) pair.b) == null) {
               key = "";
            }
            String name = "首页·".concat(key);
            if (!kotlin.text.StringsKt.isBlank(name)) {
               ViewUtils.reportTag = name;
            }
            ((HomeFragment) this.target).hideFilterScroll();
            ((HomeFragment) this.target).updateMoreButton();
            ((HomeFragment) this.target).updateQuickEntries();
            FragmentActivity activity = ((HomeFragment) this.target).k();
            BaseActivity mainActivity;
            // Only a MainActivity host gets the widget refresh. Other hosts and a null result skip
            // it.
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
   public final void c(a3.g_2 tab) {
   }
}
