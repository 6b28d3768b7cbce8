/*
 * Click handler for ModFormActivity: mode 0 finishes the screen and any other mode validates and
 * submits the form described by formSchema. Submission builds an ordered map starting with do, tid
 * and, when pid is positive, pid, then adds one entry per schema field in schema order, reading
 * number, textarea and text fields from inputViews and others through currentValue. The first
 * invalid field shows a toast and stops without submitting; if all pass, busy is set, the button
 * text changes and a SubmitModJob is launched with the map.
 */
package app.ui;

import android.text.Editable;
import android.view.View;
import android.widget.EditText;

import app.model.ModDesc;
import app.model.ModField;
import app.model.UiHelper;
import app.ui.binding.ChannelPublishBinding;
import cn.velbedex.ui.ModFormActivity;

import java.util.Iterator;
import java.util.LinkedHashMap;

import androidx.lifecycle.LifecycleOwnerKt;

public final class ModFormSubmitClickListener implements View.OnClickListener {
    public final int mode;

    public final ModFormActivity activity;

    public ModFormSubmitClickListener(ModFormActivity modFormActivity, int i) {
        this.mode = i;
        this.activity = modFormActivity;
    }

    @Override
    public final void onClick(View view) {
        int i;
        switch (this.mode) {
            case 0:
                int i2 = ModFormActivity.NONE;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(this.activity, "this$0");
                this.activity.finish();
                return;
            default:
                i = ModFormActivity.NONE;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(this.activity, "this$0");
                ModDesc modDesc = this.activity.formSchema;
                // Taps are ignored until formSchema is loaded and while busy is set, and busy is
                // set before the job starts, so a second tap during a submission sends nothing.
                if (modDesc != null && !this.activity.busy) {
                    // LinkedHashMap keeps insertion order, so the fixed keys come first and schema
                    // fields follow; a schema field keyed do, tid or pid overwrites that earlier
                    // value in place.
                    LinkedHashMap linkedHashMap = new LinkedHashMap();
                    ModFormActivity modFormActivity = this.activity;
                    linkedHashMap.put("do", modFormActivity.action);
                    linkedHashMap.put("tid", String.valueOf(modFormActivity.tid));
                    int pid = modFormActivity.pid;
                    // A pid of 0 or less is left out of the map rather than sent.
                    if (pid > 0) {
                        linkedHashMap.put("pid", String.valueOf(pid));
                    }
                    Iterator it = modDesc.fields.iterator();
                    while (true) {
                        // The loop ends here only after every field has passed, since each failing
                        // check returns early.
                        if (!it.hasNext()) {
                            this.activity.busy = true;
                            ChannelPublishBinding channelPublishBinding = this.activity.binding;
                            if (channelPublishBinding != null) {
                                channelPublishBinding.submitButton.setText("正在提交…");
                                // lifecycleScope cancels the job when the activity is destroyed;
                                // the job gets the finished map and the activity.
                                kotlinx.coroutines.BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(this.activity), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new SubmitModJob(linkedHashMap, this.activity, null));
                                return;
                            }
                            // Reached when binding was never assigned;
                            // throwUninitializedPropertyAccessException throws, so the throw null
                            // after it does not run.
                            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("b");
                            throw null;
                        }
                        ModField field = (ModField) it.next();
                        String type = field.type;
                        String key = field.key;
                        String value;
                        int hashCode = type.hashCode();
                        // "number", "textarea" and "text" fields are read from their EditText
                        if (hashCode != -1034364087
                                ? hashCode != -1003243718 ? hashCode != 3556653 || !type.equals("text")
                                : !type.equals("textarea") : !type.equals("number")) {
                            // Any other type, picker included, takes its value from currentValue,
                            // and that value is not trimmed.
                            value = this.activity.currentValue(field);
                        } else {
                            // A key missing from inputViews or a null text counts as empty input;
                            // the text is trimmed, so "  12 " is stored as "12".
                            EditText editText = (EditText) this.activity.inputViews.get(key);
                            Editable editable;
                            String raw;
                            if (editText == null || (editable = editText.getText()) == null || (raw = editable.toString()) == null) {
                                raw = "";
                            }
                            value = kotlin.text.StringsKt.trim(raw).toString();
                        }
                        // An empty number field is allowed. Only non-empty text for which StringsKt.toIntOrNull
                        // returns null is rejected.
                        if (kotlin.jvm.internal.Intrinsics.areEqual(type, "number") && value.length() > 0 && kotlin.text.StringsKt.toIntOrNull(value) == null) {
                            UrlRouter.showToast(this.activity, field.label + "只能填数字");
                            return;
                        } else if ((!kotlin.jvm.internal.Intrinsics.areEqual(type, "picker") && !kotlin.jvm.internal.Intrinsics.areEqual(key, "othertid")) || value.length() != 0) {
                            linkedHashMap.put(key, value);
                        } else {
                            UrlRouter.showToast(this.activity, "请先" + UiHelper.concat(kotlin.jvm.internal.Intrinsics.areEqual(type, "picker") ? "选择" : "填写", field.label));
                            return;
                        }
                    }
                } else {
                    return;
                }
        }
    }
}
