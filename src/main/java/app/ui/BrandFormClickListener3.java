/*
 * Handles clicks on the brand admin form screen, picking the branch from the action code given at
 * construction: 0 closes the activity, 1 validates and submits the form, and any other value calls
 * showLoading. Submission walks the loaded form's fields in order. Date and select values come
 * from dateValues, image lists come from imageValues joined with commas, and every other field
 * comes from the trimmed EditText text in inputViews. It stops at the first required field whose
 * value is blank. When every field passes, it sets the submitted flag, dims and disables the
 * otherProvider button, and launches BrandSaveTask in the activity's lifecycle scope with the
 * collected name-to-value map.
 */
package app.ui;

import android.text.Editable;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import app.model.BaForm;
import app.model.FormField;
import cn.velbedex.ui.BrandAdminFormActivity;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;

public final class BrandFormClickListener3 implements View.OnClickListener {
    /**
     * Selects the branch in onClick, so one listener class serves several buttons of the same
     * activity.
     */
    public final int action;
    public final BrandAdminFormActivity activity;

    public BrandFormClickListener3(BrandAdminFormActivity activity, int action) {
        super();
        this.action = action;
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        BrandAdminFormActivity brandAdminFormActivity = this.activity;
        switch (this.action) {
            case 0:
                brandAdminFormActivity.finish();
                return;
            case 1:
                BaForm formData = brandAdminFormActivity.getFormData();
                // Null form data means the form definition has not arrived yet, so submission is
                // refused with a toast.
                if (formData == null) {
                    UrlRouter.showToast(brandAdminFormActivity, "表单加载中，请稍候");
                    return;
                }

                // Once a submission is under way the click is ignored without a message, which
                // keeps a double tap from launching a second save.
                if (brandAdminFormActivity.getSubmitted()) {
                    return;
                }

                // Images are still being uploaded.
                if (brandAdminFormActivity.finished) {
                    UrlRouter.showToast(brandAdminFormActivity, "图片上传中，请稍候");
                    return;
                }

                // LinkedHashMap keeps the submitted values in the same order as formData.fields.
                LinkedHashMap values = new LinkedHashMap<>();
                Iterator fieldIterator = formData.fields.iterator();
                while (fieldIterator.hasNext()) {
                    FormField field = (FormField) fieldIterator.next();
                    String type = field.type;
                    String name = field.name;
                    String text = "";
                    // Date and select fields have no text view; their picked value lives in
                    // dateValues, and the value stays empty when nothing was picked.
                    if (type.equals("date") || type.equals("select")) {
                        String selectedValue = (String) brandAdminFormActivity.dateValues.get(name);
                        if (selectedValue != null) {
                            text = selectedValue;
                        }
                    } else if (type.equals("images")) {
                        List images = (List) brandAdminFormActivity.imageValues.get(name);
                        if (images == null) {
                            images = kotlin.collections.EmptyList.INSTANCE;
                        }

                        // Joins image entries with commas and no prefix or suffix, and limit -1
                        // means no truncation: [a.jpg, b.jpg] becomes "a.jpg,b.jpg", while an
                        // empty or missing list gives an empty string.
                        text = kotlin.collections.CollectionsKt.joinToString(images, ",", "", "", -1, "...", null);
                    } else {
                        String inputText = null;
                        EditText input = (EditText) brandAdminFormActivity.inputViews.get(name);
                        if (input != null) {
                            Editable editable = input.getText();
                            if (editable != null) {
                                String raw = editable.toString();
                                if (raw != null) {
                                    // Surrounding whitespace is trimmed, so a value of only spaces
                                    // counts as blank in the required check below.
                                    inputText = kotlin.text.StringsKt.trim(raw).toString();
                                }
                            }
                        }

                        if (inputText != null) {
                            text = inputText;
                        }
                    }

                    // Validation stops at the first required blank field, so the user sees one
                    // message naming that field's label and nothing is saved.
                    if (field.required && kotlin.text.StringsKt.isBlank(text)) {
                        UrlRouter.showToast(brandAdminFormActivity, "请填写" + field.label);
                        return;
                    }

                    values.put(name, text);
                }

                // The flag is set before the launch so that later clicks stop at the getSubmitted
                // check; the button is also disabled and dimmed.
                brandAdminFormActivity.setSubmitted(true);
                ((TextView) brandAdminFormActivity.getBinding().otherProvider).setEnabled(false);
                ((TextView) brandAdminFormActivity.getBinding().otherProvider).setAlpha(0.6f);
                // BrandSaveTask runs in the activity's lifecycle scope, so it is cancelled if the
                // activity is destroyed.
                kotlinx.coroutines.BuildersKt.launch(androidx.lifecycle.LifecycleOwnerKt.getLifecycleScope(brandAdminFormActivity), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new BrandSaveTask(brandAdminFormActivity, formData, values, null));
                return;
            default:
                // Reached for any action code other than 0 or 1.
                brandAdminFormActivity.showLoading();
                return;
        }
    }
}
