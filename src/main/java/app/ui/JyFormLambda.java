/*
 * Zero-argument callback that ties one form field to an action on JyFormActivity and always
 * returns Unit. It keeps no state of its own beyond the kind, the activity and the field given at
 * construction.
 */
package app.ui;

import androidx.lifecycle.LifecycleOwnerKt;

import app.picker.RegionDefaultPicker;
import cn.velbedex.ui.JyFormActivity;

import java.util.List;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/** JyFormActivity 表单字段的回调，按 [kind] 区分。*/
public final class JyFormLambda extends Lambda implements Function0 {
    /**
     * Kind 0 shows the birth year picker for item. Any other kind builds a RegionDefaultPicker and
     * starts LoadRegionsCoroutine under the activity's lifecycle scope.
     */
    public final int kind;
    public final JyFormActivity activity;
    public final FormFieldConfig item;

    /**
     * Arguments are the activity, the field and then the kind.
     */
    public JyFormLambda(JyFormActivity jyFormActivity, FormFieldConfig formFieldConfig, int i) {
        super(0);
        this.kind = i;
        this.activity = jyFormActivity;
        this.item = formFieldConfig;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        kotlin.Unit iVar = kotlin.Unit.INSTANCE;
        FormFieldConfig item = this.item;
        JyFormActivity activity = this.activity;
        switch (this.kind) {
            case 0:
                List list = JyFormActivity.sectionTabs;
                activity.showBirthYearPicker(item);
                return iVar;
            default:
                List list2 = JyFormActivity.sectionTabs;
                activity.getClass();
                // The picker gets the activity, the value 15 and the field.
                RegionDefaultPicker picker = new RegionDefaultPicker(activity, 15, item);
                // The activity is passed twice, as the first two arguments, along with the picker.
                // The coroutine runs in the activity's lifecycleScope, so it is cancelled when the
                // activity is destroyed.
                kotlinx.coroutines.BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(activity), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new LoadRegionsCoroutine(activity, activity, picker, null));
                return iVar;
        }
    }
}
