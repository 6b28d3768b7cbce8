/*
 * Carries out one job-list action picked by a fixed code. Code 0 builds the publish action sheet.
 * Logged-out users get only a toast and the login screen; others see either the non-blank post
 * buttons or two fallback entries, followed in both cases by an entry built with code 19. Codes 1
 * to 16 open option pickers that show the fragment's current value as a string and pass the choice
 * to a SettingsKeyHandler with its own code; code 12 loads regions first. Codes 17 and 18 are the
 * targets of the fallback entries, and any other code opens the mine page.
 */
package app.ui;

import android.content.Context;

import app.api.AppPrefs;
import app.model.LgPostBtn;
import app.model.UiHelper;
import app.model.ValueLabel;
import cn.velbedex.ui.LoginActivity;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

// Actions of the job list: the publish menu and the filter pickers.
public final class MinePublishAction extends Lambda implements Function0 {
   /**
    * Values of 19 and above, and negative values, reach the default branch, which opens the mine
    * page with "jobs".
    */
   public final int action;
   public final JobListFragment fragment;

   public MinePublishAction(JobListFragment fragment, int action) {
      super(0);
      this.action = action;
      this.fragment = fragment;
   }

   @Override
   public final Object invoke() {
      Unit unit = Unit.INSTANCE;
      JobListFragment fragment = this.fragment;
      switch (this.action) {
         case 0: {
            if (!AppPrefs.isLoggedIn()) {
               Context context = fragment.requireContext();
               // On this path the sheet is never built.
               UiHelper.toastAndStart(context, "请先登录", context, LoginActivity.class);
            } else {
               ArrayList items = new ArrayList<>();
               // Buttons whose name is blank, meaning empty or whitespace only, are dropped; for
               // example, names "A", " " and "B" leave two buttons.
               Iterable buttons = fragment.filterOptions.postBtn;
               ArrayList visibleButtons = new ArrayList<>();
               for (Object button : buttons) {
                  if (!kotlin.text.StringsKt.isBlank(((LgPostBtn) button).name)) {
                     visibleButtons.add(button);
                  }
               }
               // without configured buttons the two default entries are offered
               if (visibleButtons.isEmpty()) {
                  // Codes 17 and 18 come back into this class when tapped and open the publish
                  // form or the resume form.
                  MinePublishAction publishJob = new MinePublishAction(fragment, 17);
                  items.add(new TitledItem("发布招工", "老板找工人", false, publishJob, 4));
                  MinePublishAction findWork = new MinePublishAction(fragment, 18);
                  items.add(new TitledItem("我要找活", "登记求职简历", false, findWork, 4));
               } else {
                  for (LgPostBtn button : (ArrayList<LgPostBtn>) visibleButtons) {
                     String name = button.name;
                     // Each visible button gets an ActionDispatcher with code 20 that holds the
                     // button itself along with the fragment.
                     ActionDispatcher onClick = new ActionDispatcher(button, 20, fragment);
                     String desc = button.desc;
                     items.add(new TitledItem(name, desc, false, onClick, 4));
                  }
               }
               // This entry is added after both branches, so it is always the last item in the
               // sheet.
               MinePublishAction openMine = new MinePublishAction(fragment, 19);
               items.add(new TitledItem("我的零工", "发布、投递与收藏", false, openMine, 4));
               // The sheet title is fixed, and the subtitle text comes from
               // filterOptions.publishNotice.
               SqNavigation.showActionSheet(fragment.requireContext(), "发布", fragment.filterOptions.publishNotice.getText(), items);
            }
            return unit;
         }
         case 1:
            // Cases 1 and 7 show the same workNx list against experienceIndex but send the pick to
            // different handler codes, 8 and 14. Cases 2 and 5 do the same for gender, with codes
            // 9 and 12.
            JobListFragment.showOptionPicker(fragment, JobListFragment.prependUnlimitedOption(fragment, fragment.filterOptions.workNx), String.valueOf(fragment.experienceIndex), new SettingsKeyHandler(fragment, 8));
            return unit;
         case 2:
            JobListFragment.showOptionPicker(fragment, JobListFragment.genderOptions(fragment), String.valueOf(fragment.genderIndex), new SettingsKeyHandler(fragment, 9));
            return unit;
         case 3:
            // This is a fixed three-value list; recruitStatusIndex 2 becomes "2" and matches the
            // last entry.
            JobListFragment.showOptionPicker(fragment, kotlin.collections.CollectionsKt.listOf(new ValueLabel[]{new ValueLabel("0", "不限"), new ValueLabel("1", "招聘中"),
                  new ValueLabel("2", "已招满")}), String.valueOf(fragment.recruitStatusIndex), new SettingsKeyHandler(fragment, 10));
            return unit;
         case 4:
            // recommendIndex is also the current value in case 10, so both pickers start from the
            // same selection.
            JobListFragment.showOptionPicker(fragment, kotlin.collections.CollectionsKt.listOf(new ValueLabel[]{new ValueLabel("0", "不限"), new ValueLabel("1", "推荐位"),
                  new ValueLabel("2", "急招")}), String.valueOf(fragment.recommendIndex), new SettingsKeyHandler(fragment, 11));
            return unit;
         case 5:
            JobListFragment.showOptionPicker(fragment, JobListFragment.genderOptions(fragment), String.valueOf(fragment.genderIndex), new SettingsKeyHandler(fragment, 12));
            return unit;
         case 6:
            // Cases 6 and 16 (xueli with educationIndex) and cases 8 and 15 (pay with salaryIndex)
            // likewise pair one list with two handler codes.
            JobListFragment.showOptionPicker(fragment, JobListFragment.prependUnlimitedOption(fragment, fragment.filterOptions.xueli), String.valueOf(fragment.educationIndex), new SettingsKeyHandler(fragment, 13));
            return unit;
         case 7:
            JobListFragment.showOptionPicker(fragment, JobListFragment.prependUnlimitedOption(fragment, fragment.filterOptions.workNx), String.valueOf(fragment.experienceIndex), new SettingsKeyHandler(fragment, 14));
            return unit;
         case 8:
            JobListFragment.showOptionPicker(fragment, JobListFragment.prependUnlimitedOption(fragment, fragment.filterOptions.pay), String.valueOf(fragment.salaryIndex), new SettingsKeyHandler(fragment, 15));
            return unit;
         case 9:
            JobListFragment.showOptionPicker(fragment, JobListFragment.prependUnlimitedOption(fragment, fragment.filterOptions.fuli), String.valueOf(fragment.jobStatusIndex), new SettingsKeyHandler(fragment, 16));
            return unit;
         case 10:
            JobListFragment.showOptionPicker(fragment, kotlin.collections.CollectionsKt.listOf(new ValueLabel[]{new ValueLabel("0", "不限"), new ValueLabel("1", "仅推荐")}),
                  String.valueOf(fragment.recommendIndex), new SettingsKeyHandler(fragment, 17));
            return unit;
         case 11:
            // The values are "0", "1", "3", "7" and "30"; publishDays 3 becomes "3" and matches
            // the third entry.
            JobListFragment.showOptionPicker(fragment, kotlin.collections.CollectionsKt.listOf(new ValueLabel[]{new ValueLabel("0", "不限"), new ValueLabel("1", "今天"),
                  new ValueLabel("3", "近三天"), new ValueLabel("7", "近一周"),
                  new ValueLabel("30", "近一月")}), String.valueOf(fragment.publishDays), new SettingsKeyHandler(fragment, 18));
            return unit;
         case 12: {
            Context context = fragment.requireContext();
            SettingsKeyHandler onRegionPicked = new SettingsKeyHandler(fragment, 3);
            // the region picker needs a lifecycle to load its data in
            androidx.lifecycle.LifecycleOwner owner;
            if (context instanceof androidx.lifecycle.LifecycleOwner) {
               owner = (androidx.lifecycle.LifecycleOwner) context;
            } else {
               owner = null;
            }
            // With no LifecycleOwner context only a toast appears, and handler code 3 is never
            // invoked.
            if (owner == null) {
               UrlRouter.showToast(context, "无法打开地区选择");
            } else {
               // The loader runs in the owner's lifecycle scope and is cancelled when that
               // lifecycle is destroyed.
               kotlinx.coroutines.BuildersKt.launch(androidx.lifecycle.LifecycleOwnerKt.getLifecycleScope(owner), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new RegionDataLoader(context, null, onRegionPicked));
            }
            return unit;
         }
         case 13: {
            List options;
            // An empty sortOptions list is replaced by three built-in keys: "default", "new" and
            // "hot".
            if (fragment.filterOptions.sortOptions.isEmpty()) {
               options = kotlin.collections.CollectionsKt.listOf(new ValueLabel[]{new ValueLabel("default", "综合排序"),
                     new ValueLabel("new", "最新发布"),
                     new ValueLabel("hot", "最多浏览")});
            } else {
               options = fragment.filterOptions.sortOptions;
            }
            // the "near" sort is not offered here
            ArrayList filtered = new ArrayList<>();
            Iterator iterator = options.iterator();
            while (iterator.hasNext()) {
               Object option = iterator.next();
               if (!Intrinsics.areEqual(((ValueLabel) option).value, "near")) {
                  filtered.add(option);
               }
            }
            // If removing "near" empties the list, for example when options held only "near", the
            // unfiltered list is shown instead. Because options is never empty here, the picker
            // never opens with no entries.
            JobListFragment.showOptionPicker(fragment, !filtered.isEmpty() ? filtered : options, fragment.sortKey, new SettingsKeyHandler(fragment, 19));
            return unit;
         }
         case 14:
            JobListFragment.showOptionPicker(fragment, JobListFragment.prependUnlimitedOption(fragment, fragment.filterOptions.settlement), String.valueOf(fragment.settlementIndex), new SettingsKeyHandler(fragment, 20));
            return unit;
         case 15:
            JobListFragment.showOptionPicker(fragment, JobListFragment.prependUnlimitedOption(fragment, fragment.filterOptions.pay), String.valueOf(fragment.salaryIndex), new SettingsKeyHandler(fragment, 21));
            return unit;
         case 16:
            JobListFragment.showOptionPicker(fragment, JobListFragment.prependUnlimitedOption(fragment, fragment.filterOptions.xueli), String.valueOf(fragment.educationIndex), new SettingsKeyHandler(fragment, 22));
            return unit;
         case 17:
            // This is the target of the first fallback sheet entry.
            AppUi.openLgPublish(fragment.requireContext(), 0, 6);
            return unit;
         case 18:
            // This is the target of the second fallback sheet entry.
            AppUi.openLgResumeForm(fragment.requireContext(), 0, 0, 14);
            return unit;
         default:
            // It is reached by code 19, the last sheet entry, and by any code without its own
            // case.
            NavHelper.openLgMine(fragment.requireContext(), "jobs");
            return unit;
      }
   }
}
