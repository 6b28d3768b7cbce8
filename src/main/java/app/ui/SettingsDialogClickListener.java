/*
 * Dialog button handler for GuestListFragment, chosen by type. Type 0 and any type above 3 clear a
 * non-blank search keyword and refresh. Types 1 and 2 open the filter dialog. Type 3 resets the
 * sort key and every filter field to defaults and refreshes.
 */
package app.ui;

import android.content.DialogInterface;

public final class SettingsDialogClickListener implements DialogInterface.OnClickListener {
   public final int type;
   public final GuestListFragment fragment;

   public SettingsDialogClickListener(GuestListFragment fragment, int type) {
      this.type = type;
      this.fragment = fragment;
   }

   @Override
   public final void onClick(DialogInterface dialog, int which) {
      GuestListFragment target;
      switch (this.type) {
         case 0:
            target = this.fragment;
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(target, "this$0");
            // The keyword is cleared and the list refreshed only when kotlin.text.StringsKt.isBlank(keyword) is false;
            // otherwise the tap does nothing.
            if (!kotlin.text.StringsKt.isBlank(target.keyword)) {
               target.keyword = "";
               target.refresh();
            }
            return;
         case 1:
         // Types 1 and 2 fall through to the same branch.
         case 2:
            target = this.fragment;
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(target, "this$0");
            target.showFilterDialog();
            return;
         case 3:
            target = this.fragment;
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(target, "this$0");
            // reset every filter to its default
            target.sortKey = "default";
            // A new JyRegion replaces the location filter rather than changing the old object.
            target.locationFilter = new JyRegion();
            target.gender = 0;
            // Age and height bounds go through setters while the other fields are assigned
            // directly; 0 is used for each.
            target.setAgeMin(0);
            target.setAgeMax(0);
            target.setHeightMin(0);
            target.setHeightMax(0);
            target.maritalStatus = 0;
            target.education = 0;
            target.industry = 0;
            target.pay = 0;
            target.markingType = 0;
            target.activeDays = 0;
            target.hasPhoto = 0;
            target.vipOnly = 0;
            // refresh runs once, after every field is reset. It also runs when the filters were
            // already at their defaults.
            target.refresh();
            return;
         default:
            target = this.fragment;
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(target, "this$0");
            // Same as type 0.
            if (!kotlin.text.StringsKt.isBlank(target.keyword)) {
               target.keyword = "";
               target.refresh();
            }
            return;
      }
   }
}
