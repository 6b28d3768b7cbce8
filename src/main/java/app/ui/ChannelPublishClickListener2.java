/*
 * Click handler for a single channel field on the publish form; which constructor was called fixes
 * the mode. Mode 0 launches a city-picker coroutine in the activity's lifecycle scope, and a
 * FormCallbackHandler receives the result. Mode 1 first filters the field's options down to free
 * ones, meaning pay is "0" or blank. If any free option exists, it builds a two-column dialog: a
 * label list on the left and sub-channels on the right, both sharing one ObjectRef that holds the
 * highlighted value. If there are no free options but there are options at all, it shows a plain
 * item list of every option. If the field has no options, nothing is shown.
 */
package app.ui;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import app.model.ChannelField;
import app.model.ChannelOption;
import app.model.UiHelper;
import cn.velbedex.ui.ChannelPublishActivity;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import kotlin.jvm.internal.Intrinsics;

public final class ChannelPublishClickListener2 implements View.OnClickListener {
    /**
     * Set only by the constructors: 0 selects the city-picker path and 1 selects the option-dialog
     * path.
     */
    public final int mode;
    public final ChannelPublishActivity activity;
    public final TextView label;
    public final ChannelField filterGroup;

    /**
     * The argument order (TextView before ChannelField) is the only thing that distinguishes this
     * overload, and it selects mode 1.
     */
    public ChannelPublishClickListener2(ChannelPublishActivity channelPublishActivity, TextView textView, ChannelField channelField) {
        this.mode = 1;
        this.activity = channelPublishActivity;
        this.label = textView;
        this.filterGroup = channelField;
    }

    /**
     * The argument order (ChannelField before TextView) selects mode 0.
     */
    public ChannelPublishClickListener2(ChannelPublishActivity channelPublishActivity, ChannelField channelField, TextView textView) {
        this.mode = 0;
        this.activity = channelPublishActivity;
        this.filterGroup = channelField;
        this.label = textView;
    }

    @Override
    public final void onClick(View view) {
        switch (this.mode) {
            case 0:
                int value = ChannelPublishActivity.ZERO_VALUE;
                ChannelPublishActivity activity = this.activity;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                ChannelField filterGroup = this.filterGroup;
                Intrinsics.checkNotNullParameter(filterGroup, "$fl");
                TextView label = this.label;
                Intrinsics.checkNotNullParameter(label, "$tv");
                // FormCallbackHandler tag 0 captures the field and its label view, so the picked
                // city can be written back to that row.
                FormCallbackHandler formCallbackHandler = new FormCallbackHandler(activity, filterGroup, label, 0);
                // Launching in lifecycleScope ties the picker coroutine to the activity, so the
                // coroutine is cancelled when the activity is destroyed.
                kotlinx.coroutines.BuildersKt.launch(androidx.lifecycle.LifecycleOwnerKt.getLifecycleScope(activity), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new CityPickerDialogCoroutine(activity, null, formCallbackHandler));
                return;
            default:
                int value2 = ChannelPublishActivity.ZERO_VALUE;
                ChannelPublishActivity activity2 = this.activity;
                Intrinsics.checkNotNullParameter(activity2, "this$0");
                TextView label2 = this.label;
                Intrinsics.checkNotNullParameter(label2, "$tv");
                ChannelField filterGroup2 = this.filterGroup;
                Intrinsics.checkNotNullParameter(filterGroup2, "$fl");
                ArrayList candidates = new ArrayList();
                List options = filterGroup2.options;
                // Keeps only options whose pay is exactly "0" or blank. For example, pay values
                // "0", "  " and "5" keep the first two.
                for (Object option : options) {
                    ChannelOption channelOption = (ChannelOption) option;
                    if (Intrinsics.areEqual(channelOption.pay, "0") || kotlin.text.StringsKt.isBlank(channelOption.pay)) {
                        candidates.add(option);
                    }
                }
                boolean empty = candidates.isEmpty();
                String fieldLabel = filterGroup2.label;
                // With at least one free option, the two-column dialog is built. Otherwise control
                // falls through to the plain list or to nothing.
                if (!empty) {
                    com.google.android.material.dialog.MaterialAlertDialogBuilder dialogBuilder = new com.google.android.material.dialog.MaterialAlertDialogBuilder(activity2);
                    String title = UiHelper.concatStringBuilder("选择", fieldLabel);
                    dialogBuilder.setTitle(title);
                    dialogBuilder.setNegativeButton("取消", null);
                    // The dialog is created before its content so that this one instance can be
                    // captured by every label's click listener and by populateSubChannels.
                    androidx.appcompat.app.AlertDialog dialog = dialogBuilder.create();
                    LinearLayout linearLayout = new LinearLayout(activity2);
                    // Orientation 0 is horizontal, which places the two scroll columns side by
                    // side; the inner lists use 1, which is vertical.
                    linearLayout.setOrientation(0);
                    linearLayout.setMinimumHeight(activity2.dp(320));
                    linearLayout.setPadding(activity2.dp(8), activity2.dp(4), activity2.dp(8), activity2.dp(4));
                    ScrollView scrollView = new ScrollView(activity2);
                    // Width 0 with height -1 (MATCH_PARENT) lets layout weight split the row. The
                    // weights 1.0 and 1.3 give the left column about 43% of the width and the
                    // right column about 57%.
                    scrollView.setLayoutParams(new LinearLayout.LayoutParams(0, -1, 1.0f));
                    LinearLayout linearLayout2 = new LinearLayout(activity2);
                    linearLayout2.setOrientation(1);
                    scrollView.addView(linearLayout2);
                    ScrollView scrollView2 = new ScrollView(activity2);
                    scrollView2.setLayoutParams(new LinearLayout.LayoutParams(0, -1, 1.3f));
                    LinearLayout linearLayout3 = new LinearLayout(activity2);
                    linearLayout3.setOrientation(1);
                    scrollView2.addView(linearLayout3);
                    linearLayout.addView(scrollView);
                    linearLayout.addView(scrollView2);
                    dialog.setView(linearLayout);
                    // 找出当前已选中的选项
                    Object current = null;
                    // Finds the option whose value equals the value stored for this field key; a
                    // missing entry is treated as the empty string. The first match wins, and
                    // current stays null when nothing matches.
                    Iterator iterator = options.iterator();
                    while (iterator.hasNext()) {
                        Object next = iterator.next();
                        String optionValue = ((ChannelOption) next).value;
                        String selected = (String) activity2.selectedValues.get(filterGroup2.key);
                        if (selected == null) {
                            selected = "";
                        }
                        if (Intrinsics.areEqual(optionValue, selected)) {
                            current = next;
                            break;
                        }
                    }
                    ChannelOption currentOption = (ChannelOption) current;
                    // The highlighted value lives in a shared holder. Each label's listener can
                    // change it, and the recolour and sub-list code then read the new value.
                    kotlin.jvm.internal.Ref.ObjectRef selectedRef = new kotlin.jvm.internal.Ref.ObjectRef();
                    String initial;
                    // If the current option's pay is "0" or blank, its own value seeds the
                    // highlight. With no current option, or with a null result, the first
                    // candidate's value is used instead; first() cannot throw here because
                    // candidates was checked to be non-empty.
                    if (currentOption != null) {
                        initial = currentOption.pay;
                        if (Intrinsics.areEqual(initial, "0") || kotlin.text.StringsKt.isBlank(initial)) {
                            initial = currentOption.value;
                        }
                        if (initial == null) {
                            initial = ((ChannelOption) kotlin.collections.CollectionsKt.first(candidates)).value;
                        }
                    } else {
                        initial = ((ChannelOption) kotlin.collections.CollectionsKt.first(candidates)).value;
                    }
                    selectedRef.element = initial;
                    // Keyed by option value and kept in insertion order. If two options share a
                    // value, the later view replaces the earlier one in the map, but both views
                    // stay in the column.
                    LinkedHashMap labelViews = new LinkedHashMap();
                    for (ChannelOption candidate : (ArrayList<ChannelOption>) candidates) {
                        View labelView = activity2.createLabelView(candidate.getDisplayText());
                        // Each listener receives the dialog, the shared ref, the label map and the
                        // right column, so one tap can update the highlight and the sub-list
                        // together.
                        labelView.setOnClickListener(new CategoryClickListener(filterGroup2, activity2, candidate, label2, dialog, selectedRef, labelViews, linearLayout3));
                        labelViews.put(candidate.value, labelView);
                        linearLayout2.addView(labelView);
                    }
                    // Colours the labels for the initial value and fills the right column before
                    // show(), so the dialog opens already in a consistent state.
                    ChannelPublishActivity.updateTextColors(labelViews, selectedRef, activity2);
                    ChannelPublishActivity.populateSubChannels(linearLayout3, filterGroup2, activity2, label2, dialog, (String) selectedRef.element);
                    dialog.show();
                    return;
                }
                // Fallback when no option is free: list every option if there are any; with an
                // empty options list the click does nothing.
                if (!options.isEmpty()) {
                    com.google.android.material.dialog.MaterialAlertDialogBuilder dialogBuilder2 = new com.google.android.material.dialog.MaterialAlertDialogBuilder(activity2);
                    String title2 = UiHelper.concatStringBuilder("选择", fieldLabel);
                    dialogBuilder2.setTitle(title2);
                    // collectionSizeOrDefault presizes the list to the collection's size, or to 10
                    // when the iterable is not a Collection.
                    ArrayList texts = new ArrayList(kotlin.collections.CollectionsKt.collectionSizeOrDefault(options, 10));
                    Iterator iterator2 = options.iterator();
                    while (iterator2.hasNext()) {
                        texts.add(((ChannelOption) iterator2.next()).getDisplayText());
                    }
                    // The listener gets the same full options list the texts came from, so the
                    // tapped index maps back to the matching option.
                    dialogBuilder2.setItems((CharSequence[]) texts.toArray(new String[0]), new DialogActionListener2(activity2, filterGroup2, (ArrayList) options, label2));
                    dialogBuilder2.setNegativeButton("取消", null);
                    dialogBuilder2.show();
                }
                return;
        }
    }
}
