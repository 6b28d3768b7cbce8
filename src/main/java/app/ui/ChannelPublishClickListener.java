/*
 * Handles three buttons on the channel publish screen, chosen by type: 0 closes the screen, 1
 * validates and submits the current form, and any other type reloads the form. Submission walks
 * each ChannelField of activity.currentCategory. It reads each value from the editor map that
 * matches the field type (time slot editors, check boxes, text fields, picture lists, cached
 * regions or selected values) and collects the non-blank values into an ordered map keyed by
 * field. The first required field that fails shows a toast and stops the submit. Saving and
 * loading run as coroutines on the activity's lifecycle scope.
 */
package app.ui;

import android.text.Editable;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;

import androidx.lifecycle.LifecycleOwnerKt;

import app.model.ChanForm;
import app.model.ChannelField;
import app.ui.binding.ChannelPublishBinding;

import cn.velbedex.ui.ChannelPublishActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;

import kotlin.Pair;
import kotlin.collections.ArraysKt;
import kotlin.collections.CollectionsKt;
import kotlin.collections.EmptyList;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import org.json.JSONArray;
import org.json.JSONObject;

public final class ChannelPublishClickListener implements View.OnClickListener {

    /**
     * A value of 0 closes the screen, 1 submits, and any other value reloads the form.
     */
    public final int type;

    public final ChannelPublishActivity activity;

    public ChannelPublishClickListener(ChannelPublishActivity activity, int type) {
        this.type = type;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        // Any Throwable from the branches is rethrown unchanged through rethrow, so checked
        // exceptions leave onClick without being wrapped.
        try {
            ChannelPublishActivity activity = this.activity;
            switch (this.type) {
                case 0: {
                    int zeroValue = ChannelPublishActivity.ZERO_VALUE;
                    Intrinsics.checkNotNullParameter(activity, "this$0");
                    activity.finish();
                    return;
                }
                case 1: {
                    int zeroValue = ChannelPublishActivity.ZERO_VALUE;
                    Intrinsics.checkNotNullParameter(activity, "this$0");
                    ChanForm form = activity.currentCategory;
                    // A null form means loading has not finished, so the click only shows a toast.
                    // Otherwise submission goes ahead only when no save is running (dirty is
                    // false) and status is 0 or less; in any other state the click does nothing.
                    if (form == null) {
                        UrlRouter.showToast(activity, "表单加载中，请稍候");
                    } else if (!activity.dirty && activity.status <= 0) {
                        // LinkedHashMap keeps the submitted parameters in the form's field order.
                        LinkedHashMap map = new LinkedHashMap<>();
                        // Fields are checked in form order, so the toast names the first failing
                        // required field, and later fields are not read.
                        for (ChannelField field : (List<ChannelField>) form.fields) {
                            boolean isHours = Intrinsics.areEqual(field.type, "hours");
                            boolean required = field.required;
                            String key = field.key;
                            // An hours field keeps its list of slots in a TimeSlotEditor stored in
                            // chipViews under the field key.
                            if (isHours) {
                                LinkedHashMap editors = activity.chipViews;
                                TimeSlotEditor editor = (TimeSlotEditor) editors.get(key);
                                // error starts as the no-slots message and keeps it when the
                                // editor is missing or has no slots. Each check below replaces it
                                // and jumps out at the first failing slot, so only a fully valid
                                // list reaches error = null.
                                String error = "\u8bf7\u6dfb\u52a0\u8425\u4e1a\u65f6\u95f4\u6bb5";
                                validate: {
                                    if (editor != null) {
                                        List slots = editor.slots;
                                        if (slots != null && !slots.isEmpty()) {
                                            // every slot needs at least one day
                                            daysChecked: {
                                                if (!slots.isEmpty()) {
                                                    Iterator iterator = slots.iterator();
                                                    do {
                                                        if (!iterator.hasNext()) {
                                                            break daysChecked;
                                                        }
                                                    } while (!((ScheduleConfig) iterator.next()).days.isEmpty());
                                                    error = "\u8bf7\u9009\u62e9\u8425\u4e1a\u65e5";
                                                    break validate;
                                                }
                                            }
                                            // start and end of a slot must differ
                                            rangesChecked: {
                                                if (!slots.isEmpty()) {
                                                    Iterator iterator = slots.iterator();
                                                    ScheduleConfig config;
                                                    do {
                                                        if (!iterator.hasNext()) {
                                                            break rangesChecked;
                                                        }
                                                        config = (ScheduleConfig) iterator.next();
                                                    } while (!Intrinsics.areEqual(config.start, config.end));
                                                    error = "\u8425\u4e1a\u65f6\u95f4\u8d77\u6b62\u4e0d\u80fd\u76f8\u540c";
                                                    break validate;
                                                }
                                            }
                                            error = null;
                                        }
                                    }
                                }
                                // Valid slots become a JSON array with one object per slot.
                                // Example: days {5, 1, 3} with start S and end E become
                                // {"week":[1,3,5],"time":"S-E"}.
                                if (error == null) {
                                    JSONArray configsArr = new JSONArray();
                                    TimeSlotEditor editor2 = (TimeSlotEditor) editors.get(key);
                                    List configs;
                                    if (editor2 != null) {
                                        configs = editor2.slots;
                                    } else {
                                        configs = null;
                                    }
                                    // error becomes null only when this editor had slots, so the
                                    // empty-list fallback only covers the cast.
                                    if (configs == null) {
                                        configs = EmptyList.INSTANCE;
                                    }
                                    for (ScheduleConfig config : (List<ScheduleConfig>) configs) {
                                        JSONObject obj = new JSONObject();
                                        JSONArray week = new JSONArray();
                                        Collection days = config.days;
                                        Intrinsics.checkNotNullParameter(days, "<this>");
                                        // days in ascending order
                                        Iterable sortedDays;
                                        // Zero or one day is copied as it is. Larger sets are
                                        // sorted through a Comparable array, so each day must be
                                        // both Comparable and a Number.
                                        if (days.size() <= 1) {
                                            sortedDays = CollectionsKt.toList(days);
                                        } else {
                                            Object[] array = days.toArray(new Comparable[0]);
                                            Comparable[] comparables = (Comparable[]) array;
                                            Intrinsics.checkNotNullParameter(comparables, "<this>");
                                            if (comparables.length > 1) {
                                                Arrays.sort(comparables);
                                            }
                                            sortedDays = ArraysKt.asList(array);
                                        }
                                        for (Number day : (Iterable<Number>) sortedDays) {
                                            week.put(day.intValue());
                                        }
                                        obj.put("week", week);
                                        obj.put("time", config.start + "-" + config.end);
                                        configsArr.put(obj);
                                    }
                                    String valStr = configsArr.toString();
                                    Intrinsics.checkNotNullExpressionValue(valStr, "toString(...)");
                                    // The array is stored under the fixed key other_business_hours
                                    // rather than under field.key.
                                    map.put("other_business_hours", valStr);
                                    // continue skips the required check below, because this field
                                    // now has a value.
                                    continue;
                                }
                                // An empty or invalid hours field blocks submission only when the
                                // field is required; otherwise the field is left out of the map.
                                if (required) {
                                    UrlRouter.showToast(activity, error);
                                    return;
                                }
                            } else {
                                String str = field.type;
                                boolean isAgreement = Intrinsics.areEqual(str, "agreement");
                                LinkedHashMap checkBoxes = activity.pendingMap;
                                String value = "1";
                                // An agreement field must be checked whether or not it is marked
                                // required. The toast names field.note, or a fixed default name
                                // when the note is blank.
                                if (isAgreement) {
                                    CompoundButton cb = (CheckBox) checkBoxes.get(key);
                                    if (cb != null && cb.isChecked()) {
                                        map.put(key, "1");
                                        continue;
                                    }
                                    String note = field.note;
                                    UrlRouter.showToast(activity, "请阅读并同意"
                                            + String.valueOf(StringsKt.isBlank(note) ? "入驻协议" : note));
                                    return;
                                }
                                // The hash picks a case and equals confirms it. A type with no
                                // matching case, or a matching hash with different text, falls to
                                // fromText and reads the trimmed EditText.
                                int hashCode = str.hashCode();
                                LinkedHashMap textFields = activity.textFields;
                                LinkedHashMap picLists = activity.picLists;
                                // Labels: resolved keeps value as it is, missing sets it to an
                                // empty string, and fromText reads the EditText stored under the
                                // key.
                                resolved: {
                                    missing: {
                                        fromText: {
                                            switch (hashCode) {
                                                case -1185250696: {
                                                    if (!str.equals("images")) {
                                                        break fromText;
                                                    }
                                                    ArrayList imgs = (ArrayList) picLists.get(key);
                                                    if (imgs == null) {
                                                        imgs = new ArrayList();
                                                    }
                                                    // An images field stores the whole picked list as a
                                                    // JSON array string. With nothing picked this is [],
                                                    // which is not blank, so it is always stored.
                                                    value = new JSONArray(imgs).toString();
                                                    Intrinsics.checkNotNullExpressionValue(value, "toString(...)");
                                                    break resolved;
                                                }
                                                case -934795532: {
                                                    if (!str.equals("region")) {
                                                        break fromText;
                                                    }
                                                    // A region field stores the first int of the cached
                                                    // Pair, or 0 when nothing is cached. 0 is not blank
                                                    // either, so the required check never rejects a
                                                    // region field.
                                                    Pair region = (Pair) activity.cachedNames.get(key);
                                                    value = String.valueOf(region != null
                                                            ? ((Number) region.getFirst()).intValue() : 0);
                                                    break resolved;
                                                }
                                                case -906021636:
                                                    if (!str.equals("select")) {
                                                        break fromText;
                                                    }
                                                    // select and cat break out of the switch to read
                                                    // activity.selectedValues below.
                                                    break;
                                                case 98262:
                                                    if (!str.equals("cat")) {
                                                        break fromText;
                                                    }
                                                    break;
                                                case 3029738: {
                                                    if (!str.equals("bool")) {
                                                        break fromText;
                                                    }
                                                    // A bool field keeps the value "1" when its check
                                                    // box is checked. It gets "0" otherwise, including
                                                    // when no check box is registered for the key.
                                                    CompoundButton cb2 = (CheckBox) checkBoxes.get(key);
                                                    if (cb2 != null && cb2.isChecked()) {
                                                        break resolved;
                                                    }
                                                    value = "0";
                                                    break resolved;
                                                }
                                                case 100313435: {
                                                    if (!str.equals("image")) {
                                                        break fromText;
                                                    }
                                                    ArrayList imgs2 = (ArrayList) picLists.get(key);
                                                    if (imgs2 != null) {
                                                        // An image field prefers the first picked picture
                                                        // and falls back to the trimmed text of an EditText
                                                        // under the same key. With neither, the value
                                                        // becomes empty.
                                                        value = (String) CollectionsKt.firstOrNull(imgs2);
                                                        if (value != null) {
                                                            break resolved;
                                                        }
                                                    }
                                                    EditText editText = (EditText) textFields.get(key);
                                                    Editable editable;
                                                    String text;
                                                    if (editText != null && (editable = editText.getText()) != null
                                                            && (text = editable.toString()) != null) {
                                                        value = StringsKt.trim(text).toString();
                                                    } else {
                                                        value = null;
                                                    }
                                                    if (value == null) {
                                                        break missing;
                                                    }
                                                    break resolved;
                                                }
                                                default:
                                                    break fromText;
                                            }
                                            value = (String) activity.selectedValues.get(key);
                                            if (value == null) {
                                                break missing;
                                            }
                                            break resolved;
                                        }
                                        EditText editText = (EditText) textFields.get(key);
                                        Editable editable;
                                        String text;
                                        if (editText != null && (editable = editText.getText()) != null
                                                && (text = editable.toString()) != null) {
                                            value = StringsKt.trim(text).toString();
                                        } else {
                                            value = null;
                                        }
                                        if (value != null) {
                                            break resolved;
                                        }
                                    }
                                    value = "";
                                }
                                // Blank values are left out. A blank value shows a toast and stops
                                // the submit only when the field is required.
                                if (StringsKt.isBlank(value)) {
                                    if (required) {
                                        UrlRouter.showToast(activity, "请填写" + field.label);
                                        return;
                                    }
                                } else {
                                    map.put(key, value);
                                }
                            }
                        }
                        // Packages apply only to new entries (editId 0 or less) on forms that
                        // offer them. A chosen plan sends its id as vipid. Without a plan, an
                        // activation code is required and is sent with vipid set to jhm.
                        if (activity.editId <= 0 && !form.packages.isEmpty()) {
                            int planId = activity.planId;
                            if (planId <= 0) {
                                if (StringsKt.isBlank(activity.activationCode)) {
                                    UrlRouter.showToast(activity, "\u8bf7\u8f93\u5165\u6fc0\u6d3b\u7801");
                                    return;
                                }
                                map.put("vipid", "jhm");
                                map.put("activation_code", activity.activationCode);
                            } else {
                                map.put("vipid", String.valueOf(planId));
                            }
                        }
                        // The map can end up empty when every field was optional and left blank.
                        if (map.isEmpty()) {
                            UrlRouter.showToast(activity, "\u8fd8\u6ca1\u6709\u586b\u5199\u4efb\u4f55\u5185\u5bb9");
                            return;
                        }
                        // dirty is set before the save starts, so a second tap during the save
                        // fails the check above and is ignored.
                        activity.dirty = true;
                        ChannelPublishBinding channelPublishBinding = activity.binding;
                        if (channelPublishBinding == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("b");
                            throw null;
                        }
                        channelPublishBinding.submitButton.setText("\u63d0\u4ea4\u4e2d\u2026");
                        // The collected map and the form go to PublishSaveCoroutine, which runs on
                        // the activity's lifecycle scope.
                        kotlinx.coroutines.BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(activity), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT,
                                new PublishSaveCoroutine(activity, map, form, null));
                        return;
                    }
                    return;
                }
                default: {
                    int zeroValue = ChannelPublishActivity.ZERO_VALUE;
                    // getClass() throws NullPointerException when activity is null, before any
                    // coroutine starts.
                    activity.getClass();
                    kotlinx.coroutines.BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(activity), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT,
                            new ChannelFormLoader(activity, null));
                    return;
                }
            }
        } catch (Throwable th) {
            // rethrow never returns; the throw keyword here only satisfies Java's flow rules.
            throw rethrow(th);
        }
    }

    /**
     * Casting to the type parameter T lets a checked Throwable be thrown without a throws clause
     * on the caller. The cast is unchecked, so the original object is thrown as it is.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thr) throws T {
        throw (T) thr;
    }
}
