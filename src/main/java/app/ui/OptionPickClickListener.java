/*
 * Dialog click listener that applies the picked option to a WechatGroupFragment. Type 0 changes
 * the group scope and any other type changes the sort key. Both dismiss the dialog first and
 * reload only when the picked value differs from the current one. So picking the option already in
 * use only closes the dialog.
 */
package app.ui;

import android.content.DialogInterface;

import app.model.WxqOpt;

import java.util.List;

/**
 * For type 0 the options are kotlin.Pair pairs whose a field is the scope. For any other type they are
 * WxqOpt entries whose value is the sort key.
 */
public final class OptionPickClickListener implements DialogInterface.OnClickListener {
   public final int type;
   public final List options;
   public final WechatGroupFragment fragment;

   public OptionPickClickListener(List options, WechatGroupFragment fragment, int type) {
      this.type = type;
      this.options = options;
      this.fragment = fragment;
   }

   @Override
   public final void onClick(DialogInterface dialog, int which) {
      switch (this.type) {
         case 0: {
            List opts = this.options;
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(opts, "$opts");
            WechatGroupFragment target = this.fragment;
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(target, "this$0");
            dialog.dismiss();
            // which indexes opts directly, so the list must be in the same order as the dialog's
            // items.
            String scope = (String) ((kotlin.Pair) opts.get(which)).getFirst();
            // areEqual also handles a null current scope: a non-null pick counts as a change.
            if (!kotlin.jvm.internal.Intrinsics.areEqual(scope, target.scope)) {
               target.scope = scope;
               // Title and filter label are refreshed before reloadGroups, so the header already
               // shows the new scope.
               target.updateTitle();
               target.updateFilterLabel();
               target.reloadGroups();
            }
            return;
         }
         default: {
            List list = this.options;
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(list, "$list");
            WechatGroupFragment target = this.fragment;
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(target, "this$0");
            dialog.dismiss();
            // The same index rule applies: list must match the dialog's item order.
            String sortKey = ((WxqOpt) list.get(which)).v;
            if (!kotlin.jvm.internal.Intrinsics.areEqual(sortKey, target.sortKey)) {
               target.sortKey = sortKey;
               // A sort change refreshes only the sort tabs; the title and filter label are left
               // as they are.
               target.updateSortTabs();
               target.reloadGroups();
            }
            return;
         }
      }
   }
}
