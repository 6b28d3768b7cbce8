package app.ui;

import android.content.DialogInterface;

import app.model.WxqOpt;

import java.util.List;

/**
 * For type 0 the options are g4.c_2 pairs whose a field is the scope. For any other type they are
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
            t4.g_2.e(opts, "$opts");
            WechatGroupFragment target = this.fragment;
            t4.g_2.e(target, "this$0");
            // The dialog closes even when the chosen option is already current.
            dialog.dismiss();
            String scope = (String) ((g4.c_2) opts.get(which)).a;
            // The fragment updates and reloads only when the selection actually changes; the
            // labels are updated before the reload.
            if (!t4.g_2.a(scope, target.scope)) {
               target.scope = scope;
               target.updateTitle();
               target.updateFilterLabel();
               target.reloadGroups();
            }
            return;
         }
         default: {
            List list = this.options;
            t4.g_2.e(list, "$list");
            WechatGroupFragment target = this.fragment;
            t4.g_2.e(target, "this$0");
            dialog.dismiss();
            String sortKey = ((WxqOpt) list.get(which)).value;
            if (!t4.g_2.a(sortKey, target.sortKey)) {
               target.sortKey = sortKey;
               target.updateSortTabs();
               target.reloadGroups();
            }
            return;
         }
      }
   }
}
