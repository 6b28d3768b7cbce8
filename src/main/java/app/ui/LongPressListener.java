/*
 * Long-press handler that serves two screens by type. Type 0, on a LocalFragment, opens a
 * single-choice dialog of sort orders with the current tab pre-checked. The orders come from the
 * fragment's extraItems, or three built-in ones when that list is empty, and the pick goes to
 * DialogActionListener. Any other type, on a WebActivity's WebView, reacts only to image hits. It
 * records the image URL and, when the long-press setting is on, offers to save or copy it. The
 * return value tells Android whether the press was consumed.
 */
package app.ui;

import android.view.View;
import android.webkit.WebView;

import app.api.DialogActionListener;
import app.model.UiHelper;
import cn.velbedex.ui.WebActivity;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class LongPressListener implements View.OnLongClickListener {
   public final int type;
   public final Object target;

   public LongPressListener(int type, Object target) {
      this.type = type;
      this.target = target;
   }

   @Override
   public final boolean onLongClick(View view) {
      // In type 0, i is the index to pre-check; in the other branch it is the consumed flag.
      int i = 0;
      Object target = this.target;
      switch (this.type) {
         case 0: {
            LocalFragment fragment = (LocalFragment) target;
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(fragment, "this$0");
            // Each entry is a kotlin.Pair of a key and a label. The key is matched against
            // fragment.tab and the label is shown.
            List options = fragment.extraItems;
            if (options.isEmpty()) {
               options = kotlin.collections.CollectionsKt.listOf(new kotlin.Pair[]{
                  new kotlin.Pair("rec", "默认"), new kotlin.Pair("new", "最新"), new kotlin.Pair("hot", "热门")
               });
            }

            com.google.android.material.dialog.MaterialAlertDialogBuilder builder = new com.google.android.material.dialog.MaterialAlertDialogBuilder(fragment.requireContext());
            builder.setTitle("排序方式");
            // Presizes the list to the option count, or to 10 if options is not a Collection.
            ArrayList labels = new ArrayList<>(kotlin.collections.CollectionsKt.collectionSizeOrDefault(options, 10));
            Iterator iterator = options.iterator();
            while (iterator.hasNext()) {
               labels.add((String) ((kotlin.Pair) iterator.next()).getSecond());
            }

            CharSequence[] items = (CharSequence[]) labels.toArray(new String[0]);
            // index of the currently selected tab, -1 when none matches
            Iterator keys = options.iterator();
            while (true) {
               if (!keys.hasNext()) {
                  i = -1;
                  break;
               }
               // Compares each key with fragment.tab. Example: keys rec, new and hot with tab
               // "new" stop the loop with i at 1.
               if (kotlin.jvm.internal.Intrinsics.areEqual(((kotlin.Pair) keys.next()).getFirst(), fragment.tab)) {
                  break;
               }
               i++;
            }

            // An index of -1 opens the list with nothing checked. The listener gets code 25 and
            // the same options list, so the picked index maps back to its key.
            builder.setSingleChoiceItems(items, i, new DialogActionListener(fragment, 25, options));
            UiHelper.showDialogWithButton(builder, "取消", null);
            // Returning true consumes the long press.
            return true;
         }
         default: {
            int mode = WebActivity.DEFAULT_MODE;
            WebActivity activity = (WebActivity) target;
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(activity, "this$0");
            // The view must be the WebView itself; the cast fails for any other view.
            kotlin.jvm.internal.Intrinsics.checkNotNull(view);
            WebView.HitTestResult hitTestResult = ((WebView) view).getHitTestResult();
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(hitTestResult, "getHitTestResult(...)");
            String extra = hitTestResult.getExtra();
            // Types 5 and 8 are HitTestResult.IMAGE_TYPE and SRC_IMAGE_ANCHOR_TYPE. Any other hit,
            // or a null extra, leaves i at 0, so the press is not consumed and default handling
            // runs.
            if (extra != null && (hitTestResult.getType() == 5 || hitTestResult.getType() == 8)) {
               // lastUrl is recorded even when the long-press setting is off.
               activity.lastUrl = extra;
               if (activity.settings.longPress) {
                  com.google.android.material.dialog.MaterialAlertDialogBuilder builder = new com.google.android.material.dialog.MaterialAlertDialogBuilder(activity);
                  // ActionDialogListener gets code 9 and the image URL.
                  builder.setItems((CharSequence[]) new String[]{"保存图片", "复制图片链接"},
                        new ActionDialogListener(activity, 9, extra));
                  builder.show();
               }
               i = 1;
            }
            return i != 0;
         }
      }
   }
}
