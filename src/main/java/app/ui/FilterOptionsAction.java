/*
 * Runs one guest-list filter step, picked by the action code fixed at construction. Most codes
 * build an option list, turn the fragment's current value for that filter into a string and open
 * an option dialog; a LambdaActionHandler with its own code receives the pick. Codes 11 and 12
 * open a range dialog instead, code 8 starts a region loader, and code 0 opens the join form.
 * Every branch returns Unit, so an instance can stand wherever a no-argument Kotlin function is
 * expected.
 */
package app.ui;

import android.content.Context;

import app.model.ChoiceItem;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import java.util.List;

// Filter actions of the guest list; the action picks which option dialog is shown.
public final class FilterOptionsAction extends Lambda implements Function0 {
   /**
    * Any value outside 0 to 12, including negatives, reaches the default branch, which shows the
    * "marstatus" option dialog.
    */
   public final int action;
   public final GuestListFragment fragment;

   /**
    * super(0) gives the Kotlin Lambda base an arity of zero, matching Function0.
    */
   public FilterOptionsAction(GuestListFragment fragment, int action) {
      super(0);
      this.action = action;
      this.fragment = fragment;
   }

   @Override
   public final Object invoke() {
      switch (this.action) {
         case 0:
            this.fragment.openJoinForm();
            return Unit.INSTANCE;
         case 1: {
            GuestListFragment fragment = this.fragment;
            // The fragment's "education" list passes through withUnlimitedOption before it is
            // shown. String.valueOf lets the int field be compared with the options' string
            // values, and handler code 6 receives the pick.
            GuestListFragment.showOptionDialog(fragment, GuestListFragment.withUnlimitedOption(fragment, fragment.filter.getOptionList("education")), String.valueOf(fragment.education), new LambdaActionHandler(fragment, 6));
            return Unit.INSTANCE;
         }
         case 2: {
            GuestListFragment fragment = this.fragment;
            GuestListFragment.showOptionDialog(fragment, GuestListFragment.withUnlimitedOption(fragment, fragment.filter.getOptionList("industry")), String.valueOf(fragment.industry), new LambdaActionHandler(fragment, 7));
            return Unit.INSTANCE;
         }
         case 3: {
            GuestListFragment fragment = this.fragment;
            GuestListFragment.showOptionDialog(fragment, GuestListFragment.withUnlimitedOption(fragment, fragment.filter.getOptionList("pay")), String.valueOf(fragment.pay), new LambdaActionHandler(fragment, 8));
            return Unit.INSTANCE;
         }
         case 4: {
            GuestListFragment fragment = this.fragment;
            GuestListFragment.showOptionDialog(fragment, GuestListFragment.withUnlimitedOption(fragment, fragment.filter.getOptionList("markingtype")), String.valueOf(fragment.markingType), new LambdaActionHandler(fragment, 9));
            return Unit.INSTANCE;
         }
         case 5: {
            // Fixed values "0", "1", "3", "7", "30" and "90" are compared with activeDays as
            // strings; for example, activeDays 7 becomes "7" and matches the fourth entry.
            List list = kotlin.collections.CollectionsKt.listOf(new ChoiceItem[]{
                  new ChoiceItem("0", "不限"), new ChoiceItem("1", "今天活跃"), new ChoiceItem("3", "近三天活跃"), new ChoiceItem("7", "近一周活跃"), new ChoiceItem("30", "近一月活跃"), new ChoiceItem("90", "近三月活跃")
            });
            GuestListFragment fragment = this.fragment;
            GuestListFragment.showOptionDialog(fragment, list, String.valueOf(fragment.activeDays), new LambdaActionHandler(fragment, 10));
            return Unit.INSTANCE;
         }
         case 6: {
            // This is a two-value switch, "0" or "1", matched against hasPhoto. The next case has
            // the same shape for vipOnly.
            List list = kotlin.collections.CollectionsKt.listOf(new ChoiceItem[]{new ChoiceItem("0", "不限"), new ChoiceItem("1", "仅看有照片")});
            GuestListFragment fragment = this.fragment;
            GuestListFragment.showOptionDialog(fragment, list, String.valueOf(fragment.hasPhoto), new LambdaActionHandler(fragment, 11));
            return Unit.INSTANCE;
         }
         case 7: {
            List list = kotlin.collections.CollectionsKt.listOf(new ChoiceItem[]{new ChoiceItem("0", "不限"), new ChoiceItem("1", "仅看会员")});
            GuestListFragment fragment = this.fragment;
            GuestListFragment.showOptionDialog(fragment, list, String.valueOf(fragment.vipOnly), new LambdaActionHandler(fragment, 12));
            return Unit.INSTANCE;
         }
         case 8: {
            GuestListFragment fragment = this.fragment;
            Context context = fragment.requireContext();
            // The handler is built before the owner check, but it only reaches the loader when a
            // lifecycle scope exists.
            LambdaActionHandler onRegionPicked = new LambdaActionHandler(fragment, 3);
            // the region picker needs a lifecycle to load its data in
            androidx.lifecycle.LifecycleOwner owner;
            if (context instanceof androidx.lifecycle.LifecycleOwner) {
               owner = (androidx.lifecycle.LifecycleOwner) context;
            } else {
               owner = null;
            }
            // Without an owner there is no scope to launch in, so only a toast appears and handler
            // code 3 never runs.
            if (owner == null) {
               UrlRouter.showToast(context, "无法打开地区选择");
            } else {
               // The loader runs in the owner's lifecycle scope, so it is cancelled when that
               // lifecycle is destroyed. It receives onRegionPicked for the eventual choice.
               kotlinx.coroutines.BuildersKt.launch(androidx.lifecycle.LifecycleOwnerKt.getLifecycleScope(owner), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new LoadRegionsCoroutine(context, owner, onRegionPicked, null));
            }
            return Unit.INSTANCE;
         }
         case 9: {
            GuestListFragment fragment = this.fragment;
            // sortKey is passed without the String.valueOf conversion the other filters use.
            GuestListFragment.showOptionDialog(fragment, fragment.sortOptions(), fragment.sortKey, new LambdaActionHandler(fragment, 13));
            return Unit.INSTANCE;
         }
         case 10: {
            List list = kotlin.collections.CollectionsKt.listOf(new ChoiceItem[]{new ChoiceItem("0", "不限"), new ChoiceItem("1", "男"), new ChoiceItem("2", "女")});
            GuestListFragment fragment = this.fragment;
            GuestListFragment.showOptionDialog(fragment, list, String.valueOf(fragment.gender), new LambdaActionHandler(fragment, 14));
            return Unit.INSTANCE;
         }
         case 11: {
            GuestListFragment fragment = this.fragment;
            // The range dialog is given no current value; RangeSetterLambda code 0 takes the
            // result for age, and code 1 in the next case does so for height.
            GuestListFragment.showRangeDialog(fragment, GuestListFragment.ageOptions(), new RangeSetterLambda(fragment, 0));
            return Unit.INSTANCE;
         }
         case 12: {
            GuestListFragment fragment = this.fragment;
            GuestListFragment.showRangeDialog(fragment, GuestListFragment.heightOptions(), new RangeSetterLambda(fragment, 1));
            return Unit.INSTANCE;
         }
         default: {
            GuestListFragment fragment = this.fragment;
            GuestListFragment.showOptionDialog(fragment, GuestListFragment.withUnlimitedOption(fragment, fragment.filter.getOptionList("marstatus")), String.valueOf(fragment.maritalStatus), new LambdaActionHandler(fragment, 15));
            return Unit.INSTANCE;
         }
      }
   }
}
