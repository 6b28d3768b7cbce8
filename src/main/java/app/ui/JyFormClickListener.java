/*
 * Click handler for a profile form screen, dispatching on kind: 0 closes the screen, 1 opens an
 * action sheet of three shortcuts, 2 validates and submits the current section, and 3 or any other
 * kind open the photo picker. Submission reads the field definitions of activity.currentSection
 * from AppUi.getFormOptions and the entered values from activity.fieldValues, then builds a flat
 * parameter map. It disables the submit button and hands the map with activity.formData to a
 * JyFormSaveTask coroutine. Nothing is sent when formData is null or a required field is blank.
 */
package app.ui;

import android.view.View;
import android.widget.TextView;

import app.model.RawConfig;
import app.ui.binding.JyFormBinding;
import cn.velbedex.ui.JyFormActivity;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;

public final class JyFormClickListener implements View.OnClickListener {
    public final int kind;
    public final JyFormActivity activity;

    public JyFormClickListener(JyFormActivity jyFormActivity, int i) {
        this.kind = i;
        this.activity = jyFormActivity;
    }

    @Override
    public final void onClick(View view) {
        int i = this.kind;
        JyFormActivity activity = this.activity;
        switch (i) {
            case 0:
                List list = JyFormActivity.ENTRIES;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                activity.finish();
                return;
            case 1:
                List list2 = JyFormActivity.ENTRIES;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                ArrayList items = new ArrayList();
                // Each sheet row carries a JyFormAction on the same activity with kinds 1 to 3, so
                // picking a row runs that action; the sheet title is fixed, and its tip comes from
                // buildTipText.
                items.add(new TitledItem("嘉宾广场", "看看同城的 TA", false, new JyFormAction(activity, 1), 4));
                items.add(new TitledItem("我的交友", "收藏、关注与访客", false, new JyFormAction(activity, 2), 4));
                items.add(new TitledItem("开通会员", "置顶与折扣", false, new JyFormAction(activity, 3), 4));
                SqNavigation.showActionSheet(activity, "交友资料", activity.buildTipText(), items);
                return;
            case 2:
                List list3 = JyFormActivity.ENTRIES;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                RawConfig rawConfig = activity.formData;
                // Without loaded form data the tap does nothing: no validation, no toast, no
                // request.
                if (rawConfig != null) {
                    // First pass: the iterator walks the section's fields only to check the
                    // required ones, and the parameter map is built only once this walk ends
                    // without a blank required field.
                    Iterator it = AppUi.getFormOptions(activity.currentSection).iterator();
                    while (true) {
                        boolean hasNext = it.hasNext();
                        LinkedHashMap values = activity.fieldValues;
                        // value is reset to empty on every pass of the loop, so a missing entry in
                        // fieldValues counts as blank; in the final pass it is the fallback for
                        // residedist.
                        String value = "";
                        if (!hasNext) {
                            LinkedHashMap params = new LinkedHashMap();
                            // Every request carries the section name under part, ahead of the
                            // field values.
                            params.put("part", activity.currentSection);
                            for (FormFieldConfig formFieldConfig : (List<FormFieldConfig>) AppUi.getFormOptions(activity.currentSection)) {
                                // Values are looked up by the field's title, which is also the
                                // parameter name; a missing value becomes an empty string.
                                String fieldValue = (String) values.get(formFieldConfig.title);
                                if (fieldValue == null) {
                                    fieldValue = "";
                                }
                                String type = formFieldConfig.type;
                                // date values are split into year, month and day; region and pic fields are skipped here
                                switch (type.hashCode()) {
                                    // The hash switch only narrows the choice: each case still
                                    // compares the full string with equals, and a type that merely
                                    // shares a hash falls through to the normal put below.
                                    case -934795532:
                                        if (type.equals("region")) {
                                            continue;
                                        }
                                        break;
                                    case 110986:
                                        if (type.equals("pic")) {
                                            continue;
                                        }
                                        break;
                                    case 3076014:
                                        if (type.equals("date")) {
                                            // For example "1990-05-20" splits into three parts and
                                            // sends birthyear 1990, birthmonth 05 and birthday 20,
                                            // while "1990" sends only the year with empty month
                                            // and day; the date field is not sent under its own
                                            // title.
                                            List dateParts = kotlin.text.StringsKt.split(fieldValue, new String[]{"-"}, false, 0);
                                            params.put("birthyear", kotlin.collections.CollectionsKt.getLastIndex(dateParts) >= 0 ? dateParts.get(0) : "");
                                            params.put("birthmonth", 1 <= kotlin.collections.CollectionsKt.getLastIndex(dateParts) ? dateParts.get(1) : "");
                                            params.put("birthday", 2 <= kotlin.collections.CollectionsKt.getLastIndex(dateParts) ? dateParts.get(2) : "");
                                            continue;
                                        }
                                        break;
                                }
                                // A blank value is sent only for fields marked searchable; other
                                // blank fields are left out of the request.
                                if (!kotlin.text.StringsKt.isBlank(fieldValue) || formFieldConfig.searchable) {
                                    params.put(formFieldConfig.title, fieldValue);
                                }
                            }
                            // In the basic section the region chain is sent only when rid0 parses
                            // to a positive integer: "12" sends region, region1 and region2, while
                            // "0", a non-number or no entry sends none of them.
                            if (Intrinsics.areEqual(activity.currentSection, "basic")) {
                                String regionId = (String) values.get("rid0");
                                Integer regionNumber = kotlin.text.StringsKt.toIntOrNull(regionId == null ? "" : regionId);
                                if ((regionNumber != null ? regionNumber.intValue() : 0) > 0) {
                                    params.put("region", String.valueOf(values.get("rid0")));
                                    params.put("region1", String.valueOf(values.get("rid1")));
                                    params.put("region2", String.valueOf(values.get("rid2")));
                                }
                            }
                            // In the cond section all three reside keys are sent, with empty
                            // strings in place of missing values.
                            if (Intrinsics.areEqual(activity.currentSection, "cond")) {
                                String province = (String) values.get("resideprovince");
                                params.put("resideprovince", province == null ? "" : province);
                                String city = (String) values.get("residecity");
                                params.put("residecity", city == null ? "" : city);
                                String dist = (String) values.get("residedist");
                                params.put("residedist", dist != null ? dist : value);
                            }
                            JyFormBinding sqPageBinding = activity.binding;
                            // If the view binding was never set, the Kotlin helper throws here,
                            // before the button is touched or the task starts.
                            if (sqPageBinding == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("b");
                                throw null;
                            }
                            // the submit button is disabled and set to 0.5 alpha before the
                            // save task starts, so further taps on it are ignored
                            TextView textView = sqPageBinding.jySubmit;
                            textView.setEnabled(false);
                            JyFormBinding sqPageBinding2 = activity.binding;
                            if (sqPageBinding2 == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("b");
                                throw null;
                            }
                            sqPageBinding2.jySubmit.setAlpha(0.5f);
                            // The task runs in the activity's lifecycle scope, so it is cancelled
                            // along with the activity; it receives the built params, the activity
                            // and the form data.
                            kotlinx.coroutines.BuildersKt.launch(androidx.lifecycle.LifecycleOwnerKt.getLifecycleScope(activity), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new JyFormSaveTask(params, activity, rawConfig, null));
                            return;
                        }
                        FormFieldConfig formFieldConfig2 = (FormFieldConfig) it.next();
                        // A required field whose value is missing or blank stops the whole submit
                        // with a toast naming that field's key, and the button stays enabled.
                        if (formFieldConfig2.required) {
                            String requiredValue = (String) values.get(formFieldConfig2.title);
                            if (requiredValue != null) {
                                value = requiredValue;
                            }
                            if (kotlin.text.StringsKt.isBlank(value)) {
                                UrlRouter.showToast(activity, "请先填写「" + formFieldConfig2.key + "」");
                                return;
                            }
                        }
                    }
                }
                return;
            case 3:
                List list4 = JyFormActivity.ENTRIES;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                // Kind 3 and the default kind launch the same picker request built with the
                // builder's defaults; the chosen media comes back through pickPhotoLauncher's
                // result callback.
                androidx.activity.result.PickVisualMediaRequest request = new androidx.activity.result.PickVisualMediaRequest.Builder().build();
                activity.pickPhotoLauncher.launch(request);
                return;
            default:
                List list5 = JyFormActivity.ENTRIES;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                androidx.activity.result.PickVisualMediaRequest request2 = new androidx.activity.result.PickVisualMediaRequest.Builder().build();
                activity.pickPhotoLauncher.launch(request2);
                return;
        }
    }
}
