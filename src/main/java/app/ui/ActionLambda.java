/*
 * A zero-argument function object that runs one of three UI actions chosen by index, and reads its
 * three untyped arguments differently for each case. Index 0 shows a pick-one dialog of a form
 * field's options on a JyFormActivity. Index 1 opens the area picker. Any other index launches a
 * payment coroutine in the context's lifecycle scope. Each case casts the context and arguments to
 * the types it expects, so the caller must pass matching objects for the index it uses; every path
 * returns Unit.
 */
package app.ui;

import android.content.Context;

import app.model.ChoiceItem;
import app.model.RawConfig;
import app.model.PtCard;
import app.model.PtMeta;
import app.model.UiHelper;
import cn.velbedex.ui.JyFormActivity;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;

public final class ActionLambda extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
    /**
     * Chooses the branch in invoke: 0 is the option dialog, 1 is the area picker, and any other
     * value is the payment task.
     */
    public final int index;
    public final Context context;
    /**
     * For index 0 these are the RawConfig form, the FormFieldConfig and the currently selected
     * value string. For index 1 they are the province list, the hot list and the Function1 pick
     * callback. Otherwise they are the PtCard, the Function0 completion callback and the PtMeta.
     */
    public final Object arg1;
    public final Object arg2;
    public final Object arg3;

    public ActionLambda(int index, Context context, Object obj, Object obj2, Object obj3) {
        super(0);
        this.index = index;
        this.context = context;
        this.arg1 = obj;
        this.arg2 = obj2;
        this.arg3 = obj3;
    }

    @Override
    public final Object invoke() {
        Context context = this.context;
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        switch (this.index) {
            case 0: {
                // The cast is unchecked, so index 0 works only when the context is a
                // JyFormActivity.
                JyFormActivity activity = (JyFormActivity) context;
                RawConfig form = (RawConfig) this.arg1;
                FormFieldConfig field = (FormFieldConfig) this.arg2;
                List options = activity.getFieldOptions(form, field);
                boolean empty = options.isEmpty();
                String label = field.key;
                // With no options, only a toast that names the field is shown and no dialog opens.
                if (empty) {
                    UrlRouter.showToast(activity,
                            "\u540e\u53f0\u8fd8\u6ca1\u6709\u914d\u7f6e\u300c" + label + "\u300d\u7684\u9009\u9879");
                } else {
                    String emptyLabel = field.none;
                    if (!kotlin.text.StringsKt.isBlank(emptyLabel)) {
                        // Put the "0" option first, labelled with the field's empty text
                        List head = kotlin.collections.CollectionsKt.listOf(new ChoiceItem("0", emptyLabel));
                        ArrayList rest = new ArrayList<>();
                        // A blank empty-label leaves the list as returned. Otherwise every
                        // existing option whose value is "0" is dropped, so the new head entry is
                        // the only "0". Example: [("0","x"),("3","y")] with the empty label "Any"
                        // becomes [("0","Any"),("3","y")].
                        Iterator iterator = options.iterator();
                        while (iterator.hasNext()) {
                            Object item = iterator.next();
                            if (!Objects.equals(((ChoiceItem) item).value, "0")) {
                                rest.add(item);
                            }
                        }
                        options = kotlin.collections.CollectionsKt.plus(head, rest);
                    }
                    ArrayList labels = new ArrayList<>(kotlin.collections.CollectionsKt.collectionSizeOrDefault(options, 10));
                    for (ChoiceItem item : (List<ChoiceItem>) options) {
                        // arg3 holds the current value, and the matching entry gets a leading dot
                        // marker; if nothing matches, no entry is marked.
                        boolean selected = Objects.equals(item.value, (String) this.arg3);
                        String text = item.label;
                        if (selected) {
                            text = UiHelper.concat("\u00b7 ", text);
                        }
                        labels.add(text);
                    }
                    com.google.android.material.dialog.MaterialAlertDialogBuilder builder = new com.google.android.material.dialog.MaterialAlertDialogBuilder(activity);
                    String title = UiHelper.concat("\u9009\u62e9", label);
                    builder.setTitle(title);
                    // Labels are built in the same order as options, so dialog position i
                    // corresponds to options[i] in the list given to the listener.
                    builder.setItems((CharSequence[]) labels.toArray(new String[0]), new ItemPickListener(activity, field, options, 7));
                    UiHelper.showDialogWithButton(builder, "\u8fd4\u56de", null);
                }
                return unit;
            }
            case 1: {
                List hot = (List) this.arg2;
                kotlin.jvm.functions.Function1 onPick = (kotlin.jvm.functions.Function1) this.arg3;
                AppUi.showAreaPicker(context, (List) this.arg1, hot, onPick);
                return unit;
            }
            default: {
                Context ctx = this.context;
                PtPayHelper helper = new PtPayHelper((PtMeta) this.arg3, ctx, null, 2);
                String id = ((PtCard) this.arg1).getId();
                kotlin.jvm.functions.Function0 onDone = (kotlin.jvm.functions.Function0) this.arg2;
                androidx.lifecycle.LifecycleOwner owner;
                // Payment needs a lifecycle scope. When the context is not a LifecycleOwner, only
                // a retry toast is shown and nothing is launched.
                if (ctx instanceof androidx.lifecycle.LifecycleOwner) {
                    owner = (androidx.lifecycle.LifecycleOwner) ctx;
                } else {
                    owner = null;
                }
                if (owner == null) {
                    UrlRouter.showToast(ctx, "\u8bf7\u91cd\u8bd5");
                } else {
                    // The task runs in the owner's lifecycleScope, so it is cancelled when that
                    // lifecycle is destroyed.
                    kotlinx.coroutines.BuildersKt.launch(androidx.lifecycle.LifecycleOwnerKt.getLifecycleScope(owner), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new PtPayTask(helper, onDone, ctx, id, null));
                }
                return unit;
            }
        }
    }
}
