/*
 * Serves as the click handler for two picker dialogs, with the constructor fixing the id: 0 for
 * the settings icon-size dialog and 1 for a sub-item list on a post screen. The dialog's which
 * index picks the option, while position and extra carry context captured when the dialog was
 * built.
 */
package app.ui;

import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.widget.ImageView;
import android.widget.TextView;

import app.api.AppPrefs;
import app.model.TreeNode;
import cn.velbedex.ui.BaseActivity;
import cn.velbedex.ui.SettingsActivity;
import cn.velbedex.ui.WxqPostActivity;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.List;

public final class PickerDialogClickListener implements DialogInterface.OnClickListener {
   public final int id;
   public final BaseActivity activity;
   public final int position;
   /**
    * Holds the sample ImageView for id 0 or the list of sub-nodes for id 1, and onClick casts it
    * according to id.
    */
   public final Object extra;

   public PickerDialogClickListener(SettingsActivity activity, int position, ImageView sample) {
      this.id = 0;
      this.activity = activity;
      this.position = position;
      this.extra = sample;
   }

   @Override
   public final void onClick(DialogInterface dialog, int which) {
      int position = this.position;
      Object extra = this.extra;
      BaseActivity base = this.activity;
      switch(this.id) {
      case 0: {
         SettingsActivity activity = (SettingsActivity)base;
         Intrinsics.checkNotNullParameter(activity, "this$0");
         ImageView sample = (ImageView)extra;
         Intrinsics.checkNotNullParameter(sample, "$sample");
         // Clamps the choice to the range 0 to 2, so a which of 5 stores 2; the same clamped index
         // picks the toast label, while applyIconSize is passed the unclamped which.
         int level = SqNavigation.clampInt(which, 0, 2);
         SharedPreferences sp = AppPrefs.sp;
         // AppPrefs.sp must be initialised before this dialog is used, otherwise an
         // uninitialised-property exception is thrown.
         if(sp == null) {
            Intrinsics.throwUninitializedPropertyAccessException("sp");
            throw null;
         }
         sp.edit().putInt("fab_level", level).apply();
         SettingsActivity.applyIconSize(activity, position, sample, which);
         UrlRouter.showToast(activity, "悬浮按钮已调为" + FloatingMenu.labels[SqNavigation.clampInt(which, 0, 2)]);
         activity.buildSettings();
         return;
      }
      default: {
         WxqPostActivity activity = (WxqPostActivity)base;
         Intrinsics.checkNotNullParameter(activity, "this$0");
         List subs = (List)extra;
         Intrinsics.checkNotNullParameter(subs, "$subs");
         // Stores the chosen sub-node's value and shows the parent category at position joined to
         // the sub-node label, as in A / B; which must be a valid index into subs.
         activity.cityCode = ((TreeNode)subs.get(which)).v;
         TextView categoryView = activity.categoryView;
         if(categoryView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("tvCat");
            throw null;
         }

         categoryView.setText(((TreeNode)activity.categories.get(position)).label + " / " + ((TreeNode)subs.get(which)).label);
      }
      }
   }

   public PickerDialogClickListener(WxqPostActivity activity, ArrayList subs, int position) {
      this.id = 1;
      this.activity = activity;
      this.extra = subs;
      this.position = position;
   }
}
