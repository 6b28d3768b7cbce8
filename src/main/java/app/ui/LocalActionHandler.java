/*
 * Runs one action on the local-info detail screen, picked by a fixed code: edit, two likeItem
 * calls with different keys, a delete confirmation, or share for any other code.
 */
package app.ui;

import android.content.Intent;

import app.scan.DialogClickHandler;
import cn.velbedex.ui.LocalActivity;
import cn.velbedex.ui.LocalPublishActivity;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class LocalActionHandler extends Lambda implements Function0 {
   public final int action;
   public final LocalActivity activity;

   public LocalActionHandler(LocalActivity activity, int action) {
      super(0);
      this.action = action;
      this.activity = activity;
   }

   @Override
   public final Object invoke() {
      Unit unit = Unit.INSTANCE;
      LocalActivity activity = this.activity;
      switch (this.action) {
         case 0:
            // needsReload is set before the publish screen opens, and the item id goes along as
            // the "lid" extra.
            activity.needsReload = true;
            activity.startActivity(new Intent(activity, LocalPublishActivity.class).putExtra("lid", activity.itemId));
            return unit;
         case 1:
            // This case and the next both call likeItem with a second argument of 0 and differ
            // only in the key string.
            activity.likeItem("refresh", 0);
            return unit;
         case 2:
            activity.likeItem("solve", 0);
            return unit;
         case 3: {
            // asks for confirmation before deleting
            com.google.android.material.dialog.MaterialAlertDialogBuilder builder = new com.google.android.material.dialog.MaterialAlertDialogBuilder(activity);
            builder.setTitle("删除信息");
            builder.setMessage("删除后不可恢复，同步生成的帖子也会一并隐藏。");
            // A null listener lets the negative button simply dismiss the dialog; the deletion
            // itself is left to DialogClickHandler code 11.
            builder.setNegativeButton("取消", null);
            builder.setPositiveButton("删除", new DialogClickHandler(11, activity));
            builder.show();
            return unit;
         }
         default:
            activity.shareItem();
            return unit;
      }
   }
}
