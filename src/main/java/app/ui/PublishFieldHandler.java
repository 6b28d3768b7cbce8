/*
 * Acts as both the "is selected" test and the "select" step for the job publish form's option
 * groups, with a fixed code choosing which. Most test codes are followed by the store code for the
 * same activity field, and every store ends with refreshFlowLayouts. The fields are payType,
 * educationId, workYears, selectedIds, workTime, sex, salaryType and settlementMethod. Each field
 * except selectedIds has two store codes; for example, educationId is tested by 1 and 22 and
 * stored by 2 and 23.
 */
package app.ui;

import app.model.UiHelper;
import cn.velbedex.ui.ZpPublishActivity;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

// Option callbacks of the publish form: depending on the action a value is either tested or selected.
public final class PublishFieldHandler extends Lambda implements Function1 {
   /**
    * Negative codes also reach the default branch, along with values above 28.
    */
   public final int action;
   public final ZpPublishActivity activity;

   /**
    * super(1) gives the Kotlin Lambda base an arity of one, matching Function1.
    */
   public PublishFieldHandler(ZpPublishActivity activity, int action) {
      super(1);
      this.action = action;
      this.activity = activity;
   }

   /**
    * The argument is always cast to String, so any other type throws ClassCastException. Test
    * actions return a Boolean. Store actions write one field, refresh the layouts and return Unit.
    * Any action above 28 falls to the default branch, which toggles sex.
    */
   @Override
   public final Object invoke(Object o) {
      switch (this.action) {
         case 0: {
            String s = (String) o;
            // parseInt throws NumberFormatException for a value such as "" or "a" before payType
            // is assigned, so a bad value leaves the field unchanged.
            int parseInt = Integer.parseInt(s);
            ZpPublishActivity activity = this.activity;
            activity.payType = parseInt;
            activity.refreshFlowLayouts();
            return Unit.INSTANCE;
         }
         case 1: {
            String s = (String) o;
            // The helper's result is returned as this test's answer, and nothing is written.
            return UiHelper.equalsIntString(s, this.activity.educationId);
         }
         case 2: {
            String s = (String) o;
            int parseInt = Integer.parseInt(s);
            ZpPublishActivity activity = this.activity;
            activity.educationId = parseInt;
            activity.refreshFlowLayouts();
            return Unit.INSTANCE;
         }
         case 3: {
            String s = (String) o;
            return UiHelper.equalsIntString(s, this.activity.workYears);
         }
         case 4: {
            String s = (String) o;
            int parseInt = Integer.parseInt(s);
            ZpPublishActivity activity = this.activity;
            activity.workYears = parseInt;
            activity.refreshFlowLayouts();
            return Unit.INSTANCE;
         }
         case 5: {
            String s = (String) o;
            // Unlike the numeric fields, the value is looked up in selectedIds without parsing.
            return this.activity.selectedIds.contains(s);
         }
         case 6: {
            String s = (String) o;
            ZpPublishActivity activity = this.activity;
            // toggles the value in the multi-selection
            if (!activity.selectedIds.remove(s)) {
               activity.selectedIds.add(s);
            }
            activity.refreshFlowLayouts();
            return Unit.INSTANCE;
         }
         case 7: {
            String s = (String) o;
            return UiHelper.equalsIntString(s, this.activity.workTime);
         }
         case 8: {
            String s = (String) o;
            int parseInt = Integer.parseInt(s);
            ZpPublishActivity activity = this.activity;
            activity.workTime = parseInt;
            activity.refreshFlowLayouts();
            return Unit.INSTANCE;
         }
         case 9: {
            String s = (String) o;
            // Comparison starts from the option value, so a null value throws. An empty
            // sex matches no non-empty option.
            return s.equals(this.activity.getSex());
         }
         case 10: {
            String s = (String) o;
            ZpPublishActivity activity = this.activity;
            // A tap on the current sex clears it to an empty string, so tapping the same option
            // again deselects it; areEqual also copes with a null sex without throwing.
            activity.setSex(Intrinsics.areEqual(activity.getSex(), s) ? "" : s);
            activity.refreshFlowLayouts();
            return Unit.INSTANCE;
         }
         case 11: {
            String s = (String) o;
            return UiHelper.equalsIntString(s, this.activity.salaryType);
         }
         case 12: {
            String s = (String) o;
            int parseInt = Integer.parseInt(s);
            ZpPublishActivity activity = this.activity;
            activity.salaryType = parseInt;
            activity.refreshFlowLayouts();
            return Unit.INSTANCE;
         }
         case 13: {
            String s = (String) o;
            return UiHelper.equalsIntString(s, this.activity.settlementMethod);
         }
         case 14: {
            String s = (String) o;
            int parseInt = Integer.parseInt(s);
            ZpPublishActivity activity = this.activity;
            activity.settlementMethod = parseInt;
            activity.refreshFlowLayouts();
            return Unit.INSTANCE;
         }
         case 15: {
            String s = (String) o;
            // Cases 15 and 16 run the same payType test.
            return UiHelper.equalsIntString(s, this.activity.payType);
         }
         case 16: {
            String s = (String) o;
            return UiHelper.equalsIntString(s, this.activity.payType);
         }
         case 17: {
            String s = (String) o;
            int parseInt = Integer.parseInt(s);
            ZpPublishActivity activity = this.activity;
            // This is the same store as case 0.
            activity.payType = parseInt;
            activity.refreshFlowLayouts();
            return Unit.INSTANCE;
         }
         case 18: {
            String s = (String) o;
            return UiHelper.equalsIntString(s, this.activity.salaryType);
         }
         case 19: {
            String s = (String) o;
            int parseInt = Integer.parseInt(s);
            ZpPublishActivity activity = this.activity;
            activity.salaryType = parseInt;
            activity.refreshFlowLayouts();
            return Unit.INSTANCE;
         }
         case 20: {
            String s = (String) o;
            return UiHelper.equalsIntString(s, this.activity.settlementMethod);
         }
         case 21: {
            String s = (String) o;
            int parseInt = Integer.parseInt(s);
            ZpPublishActivity activity = this.activity;
            activity.settlementMethod = parseInt;
            activity.refreshFlowLayouts();
            return Unit.INSTANCE;
         }
         case 22: {
            String s = (String) o;
            // This pair, 22 and 23, has the same effect as 1 and 2 for educationId; 18 to 21 and
            // 24 to 27 likewise repeat earlier pairs.
            return UiHelper.equalsIntString(s, this.activity.educationId);
         }
         case 23: {
            String s = (String) o;
            int parseInt = Integer.parseInt(s);
            ZpPublishActivity activity = this.activity;
            activity.educationId = parseInt;
            activity.refreshFlowLayouts();
            return Unit.INSTANCE;
         }
         case 24: {
            String s = (String) o;
            return UiHelper.equalsIntString(s, this.activity.workYears);
         }
         case 25: {
            String s = (String) o;
            int parseInt = Integer.parseInt(s);
            ZpPublishActivity activity = this.activity;
            activity.workYears = parseInt;
            activity.refreshFlowLayouts();
            return Unit.INSTANCE;
         }
         case 26: {
            String s = (String) o;
            return UiHelper.equalsIntString(s, this.activity.workTime);
         }
         case 27: {
            String s = (String) o;
            int parseInt = Integer.parseInt(s);
            ZpPublishActivity activity = this.activity;
            activity.workTime = parseInt;
            activity.refreshFlowLayouts();
            return Unit.INSTANCE;
         }
         case 28: {
            String s = (String) o;
            // As in case 9, a null option value throws here.
            return s.equals(this.activity.getSex());
         }
         default: {
            // This is the same toggle as case 10.
            String s = (String) o;
            ZpPublishActivity activity = this.activity;
            activity.setSex(Intrinsics.areEqual(activity.getSex(), s) ? "" : s);
            activity.refreshFlowLayouts();
            return Unit.INSTANCE;
         }
      }
   }
}
