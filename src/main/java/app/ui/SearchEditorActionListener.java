/*
 * Handles the keyboard action of search and login text fields on several screens, picking the
 * target activity by an id fixed at construction. Branches for ids 0 and 3 act on any action, and
 * the rest act only on the search action. Returning true marks the event as handled, while a
 * non-search action falls through to false so it is not consumed.
 */
package app.ui;

import android.view.KeyEvent;
import android.widget.EditText;
import android.widget.TextView;

import app.model.UiHelper;
import cn.velbedex.ui.BaseActivity;
import cn.velbedex.ui.BrandActivity;
import cn.velbedex.ui.BrandAdminListActivity;
import cn.velbedex.ui.ChannelActivity;
import cn.velbedex.ui.LoginActivity;
import cn.velbedex.ui.PtMineActivity;
import cn.velbedex.ui.QzSearchActivity;
import cn.velbedex.ui.ScOrdersActivity;
import cn.velbedex.ui.ScSearchActivity;
import cn.velbedex.ui.SearchActivity;
import cn.velbedex.ui.ShdActivity;
import kotlin.jvm.internal.Intrinsics;

public final class SearchEditorActionListener implements TextView.OnEditorActionListener {
   public final int id;
   /**
    * Stored as BaseActivity and cast per id, so the id must match the activity type passed in or a
    * ClassCastException follows.
    */
   public final BaseActivity activity;

   public SearchEditorActionListener(BaseActivity activity, int id) {
      this.id = id;
      this.activity = activity;
   }

   // Action id 3 is EditorInfo.IME_ACTION_SEARCH
   @Override
   public final boolean onEditorAction(TextView view, int actionId, KeyEvent event) {
      BaseActivity base = this.activity;
      switch(this.id) {
      // Ids 0 and 3 ignore actionId, so any editor action triggers them.
      case 0: {
         BrandActivity activity = (BrandActivity)base;
         Intrinsics.checkNotNullParameter(activity, "this$0");
         activity.onSearch();
         return true;
      }
      case 1: {
         BrandAdminListActivity activity = (BrandAdminListActivity)base;
         Intrinsics.checkNotNullParameter(activity, "this$0");
         if(actionId == 3) {
            activity.onSearch();
            return true;
         }
         break;
      }
      case 2: {
         ChannelActivity activity = (ChannelActivity)base;
         Intrinsics.checkNotNullParameter(activity, "this$0");
         if(actionId == 3) {
            // The view binding must be set up before the user can trigger this, otherwise an
            // uninitialised-property exception is thrown.
            if(activity.binding == null) {
               Intrinsics.throwUninitializedPropertyAccessException("b");
               throw null;
            }
            // Page 1 is reloaded only when the trimmed keyword changed, so entering shoes again
            // while shoes is the keyword fetches nothing but still consumes the action.
            String keyword = UiHelper.trimmedText((EditText)activity.binding.searchInput);
            if(!Intrinsics.areEqual(keyword, activity.keyword)) {
               activity.keyword = keyword;
               activity.loadPage(1);
            }

            return true;
         }
         break;
      }
      case 3: {
         LoginActivity activity = (LoginActivity)base;
         Intrinsics.checkNotNullParameter(activity, "this$0");
         activity.login();
         return true;
      }
      case 4: {
         PtMineActivity activity = (PtMineActivity)base;
         Intrinsics.checkNotNullParameter(activity, "this$0");
         if(actionId == 3) {
            activity.onSearch();
            return true;
         }
         break;
      }
      case 5: {
         QzSearchActivity activity = (QzSearchActivity)base;
         Intrinsics.checkNotNullParameter(activity, "this$0");
         if(actionId == 3) {
            if(activity.binding == null) {
               Intrinsics.throwUninitializedPropertyAccessException("b");
               throw null;
            }
            // Leading and trailing whitespace is trimmed before searching, so a padded cat
            // searches for cat.
            activity.search(kotlin.text.StringsKt.trim(((EditText)activity.binding.getSInput()).getText().toString()).toString());
            return true;
         }
         break;
      }
      case 6: {
         ScOrdersActivity activity = (ScOrdersActivity)base;
         Intrinsics.checkNotNullParameter(activity, "this$0");
         if(actionId == 3) {
            if(activity.binding == null) {
               Intrinsics.throwUninitializedPropertyAccessException("b");
               throw null;
            }
            // Uses the same changed-keyword check as the channel branch: only a different trimmed
            // keyword resets to page 1.
            String keyword = UiHelper.trimmedText((EditText)activity.binding.getKw());
            if(!Intrinsics.areEqual(keyword, activity.keyword)) {
               activity.keyword = keyword;
               activity.loadPage(1);
            }

            return true;
         }
         break;
      }
      case 7: {
         ScSearchActivity activity = (ScSearchActivity)base;
         Intrinsics.checkNotNullParameter(activity, "this$0");
         if(actionId == 3) {
            if(activity.binding == null) {
               Intrinsics.throwUninitializedPropertyAccessException("b");
               throw null;
            }
            // The trimmed text is searched every time, with no check against an earlier keyword.
            activity.search(kotlin.text.StringsKt.trim(((EditText)activity.binding.searchInput).getText().toString()).toString());
            return true;
         }
         break;
      }
      case 8: {
         SearchActivity activity = (SearchActivity)base;
         Intrinsics.checkNotNullParameter(activity, "this$0");
         if(actionId == 3) {
            if(activity.binding == null) {
               Intrinsics.throwUninitializedPropertyAccessException("b");
               throw null;
            }
            // This search call takes an extra argument of 1, unlike the other search branches.
            activity.search(kotlin.text.StringsKt.trim(((EditText)activity.binding.inputKw).getText().toString()).toString(), 1);
            return true;
         }
         break;
      }
      default: {
         ShdActivity activity = (ShdActivity)base;
         Intrinsics.checkNotNullParameter(activity, "this$0");
         if(actionId == 3) {
            if(activity.binding == null) {
               Intrinsics.throwUninitializedPropertyAccessException("b");
               throw null;
            }
            // As in the channel and order branches, page 1 is reloaded only when the trimmed
            // keyword differs.
            String keyword = UiHelper.trimmedText((EditText)activity.binding.searchInput);
            if(!Intrinsics.areEqual(keyword, activity.keyword)) {
               activity.keyword = keyword;
               activity.loadPage(1);
            }

            return true;
         }
      }
      }

      // Reached when a search-only branch gets another action, so the action is left unconsumed.
      return false;
   }
}
