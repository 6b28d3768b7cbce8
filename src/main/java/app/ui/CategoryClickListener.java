/*
 * Handles a tap on one option in a category picker dialog of a ChannelPublishActivity. If any
 * option of the field has a pay equal to the tapped option's value, the tap only highlights that
 * parent and fills the right-hand list with its children. Otherwise the value is stored as the
 * field's choice, the label is refreshed and the dialog closes.
 */
package app.ui;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.model.ChannelField;
import app.model.ChannelOption;

import cn.velbedex.ui.ChannelPublishActivity;

import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;

public final class CategoryClickListener implements View.OnClickListener {
    /**
     * Its options are scanned to find children, and its key is where the chosen value is stored in
     * selectedValues.
     */
    public final ChannelField category;

    public final ChannelPublishActivity activity;

    /**
     * The option this listener belongs to; its value is compared with each option's pay.
     */
    public final ChannelOption option;

    /**
     * Passed together with selection to updateTextColors whenever a parent is highlighted.
     */
    public final LinkedHashMap parentViews;

    public final androidx.appcompat.app.AlertDialog dialog;

    /**
     * Mutable holder of the highlighted parent value, shared with updateTextColors.
     */
    public final kotlin.jvm.internal.Ref.ObjectRef selection;

    public final TextView label;

    /**
     * Container that populateSubChannels fills with the children of the tapped parent.
     */
    public final LinearLayout rightList;

    public CategoryClickListener(ChannelField channelField, ChannelPublishActivity channelPublishActivity, ChannelOption channelOption, TextView textView, androidx.appcompat.app.AlertDialog dialog, kotlin.jvm.internal.Ref.ObjectRef selection, LinkedHashMap linkedHashMap, LinearLayout linearLayout) {
        this.category = channelField;
        this.activity = channelPublishActivity;
        this.option = channelOption;
        this.label = textView;
        this.dialog = dialog;
        this.selection = selection;
        this.parentViews = linkedHashMap;
        this.rightList = linearLayout;
    }

    @Override
    public final void onClick(View view) {
        int zeroValue = ChannelPublishActivity.ZERO_VALUE;
        ChannelField channelField = this.category;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(channelField, "$fl");
        ChannelPublishActivity channelPublishActivity = this.activity;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(channelPublishActivity, "this$0");
        ChannelOption channelOption = this.option;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(channelOption, "$p");
        TextView textView = this.label;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(textView, "$tv");
        androidx.appcompat.app.AlertDialog dialog = this.dialog;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(dialog, "$dlg");
        kotlin.jvm.internal.Ref.ObjectRef selection = this.selection;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(selection, "$selParent");
        LinkedHashMap linkedHashMap = this.parentViews;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(linkedHashMap, "$parentViews");
        LinearLayout linearLayout = this.rightList;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(linearLayout, "$rightList");
        List list = channelField.options;
        // An option that has children opens its sub list instead of being selected
        if (!(list instanceof Collection) || !list.isEmpty()) {
            // The scan stops at the first option whose pay matches. An empty options list skips it
            // and goes straight to the leaf choice below.
            Iterator it = list.iterator();
            while (it.hasNext()) {
                if (kotlin.jvm.internal.Intrinsics.areEqual(((ChannelOption) it.next()).pay, channelOption.value)) {
                    // Set before updateTextColors runs so that it sees the newly highlighted
                    // parent.
                    selection.element = channelOption.value;
                    ChannelPublishActivity.updateTextColors(linkedHashMap, selection, channelPublishActivity);
                    ChannelPublishActivity.populateSubChannels(linearLayout, channelField, channelPublishActivity, textView, dialog, channelOption.value);
                    return;
                }
            }
        }
        // Leaf choice: the value goes under the field key and replaces any earlier choice for that
        // key. The label is then refreshed and the dialog dismissed.
        channelPublishActivity.selectedValues.put(channelField.key, channelOption.value);
        channelPublishActivity.updateSelectionLabel(textView, channelField);
        dialog.dismiss();
    }
}
