/*
 * Dispatches clicks for several screens through one listener type: kind picks one of six actions,
 * and the five Object fields carry whatever that action works on. Each branch of onClick casts the
 * fields back to the types it expects and null-checks them. A caller must therefore put objects of
 * exactly those types in exactly those slots, or the click fails with a ClassCastException or
 * NullPointerException. Depending on the kind, an action updates selection state held by the
 * owning activity and redraws its views, shows a dialog, or launches a coroutine on the activity's
 * lifecycle scope.
 */
package app.ui;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.view.Window;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.lifecycle.LifecycleCoroutineScopeImpl;

import app.api.ImageLoader;
import app.ui.binding.PubFieldBinding;
import app.filter.PicturePanel;
import app.model.AppUtils;
import app.model.ChannelField;
import app.model.ChannelOption;
import app.model.DiyLink;
import app.model.FormInput;
import app.model.ModField;
import app.model.ModOption;
import app.model.PubOption;
import app.model.PublishField;
import app.model.QzPost;
import cn.velbedex.R;
import cn.velbedex.ui.BrandAdminListActivity;
import cn.velbedex.ui.ChannelPublishActivity;
import cn.velbedex.ui.FlowLayout;
import cn.velbedex.ui.FollowActivity;
import cn.velbedex.ui.LocalPublishActivity;
import cn.velbedex.ui.ModFormActivity;
import cn.velbedex.ui.QzPostActivity;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class MultiClickListener implements View.OnClickListener {
    // Selects which of the click actions below this listener performs.
    public final int kind;
    /**
     * These five payload slots are untyped, and their meaning depends on kind. onClick reads them
     * under other local names: ctx as tv, data as extra, extra as title and view as m.
     */
    public final Object ctx;
    public final Object data;
    public final Object extra;
    public final Object view;
    public final Object holder;

    /**
     * Fixed to kind 1, a choice row in a channel publish dialog. It holds the activity, the field,
     * the option, the label view to refresh and the dialog to close.
     */
    public MultiClickListener(ChannelPublishActivity ctx, ChannelField data, ChannelOption extra, TextView view, androidx.appcompat.app.AlertDialog holder) {
        this.kind = 1;
        this.ctx = ctx;
        this.data = data;
        this.extra = extra;
        this.view = view;
        this.holder = holder;
    }

    /**
     * General constructor for the other kinds. The argument order puts holder before view, unlike
     * the field order, so callers must pass them in this order.
     */
    public MultiClickListener(Object ctx, Object data, Object extra, Object holder, Object view, int kind) {
        this.kind = kind;
        this.ctx = ctx;
        this.data = data;
        this.extra = extra;
        this.holder = holder;
        this.view = view;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // Copies the fields into locals, which each case below casts to the types of its own kind.
        Object tv = this.ctx;
        Object extra = this.data;
        Object title = this.extra;
        Object m = this.view;
        Object holder = this.holder;
        switch (this.kind) {
            // Kind 0 opens a searchable picker for a form input, with the current value in the
            // shared ObjectRef as the preselected choice. ActionHandler gets the same ObjectRef,
            // the picked map, the input, the label and the activity, so it can write the choice
            // back and show it.
            case 0: {
                BrandAdminListActivity this$0 = (BrandAdminListActivity) tv;
                int defaultIndex = BrandAdminListActivity.DEFAULT_INDEX;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(this$0, "this$0");
                FormInput formInput = (FormInput) extra;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(formInput, "$input");
                kotlin.jvm.internal.Ref.ObjectRef property = (kotlin.jvm.internal.Ref.ObjectRef) title;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(property, "$value");
                LinkedHashMap selectMap = (LinkedHashMap) holder;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(selectMap, "$picked");
                TextView tvShow = (TextView) m;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(tvShow, "$tv");
                AppUtils.showSearchableChoiceDialog(this$0, formInput.label, (ArrayList) formInput.options, (String) property.element, new ActionHandler(property, selectMap, formInput, tvShow, this$0, 0));
                return;
            }
            // Kind 1 stores the tapped option's value under the field key, replacing any earlier
            // value for that key. It then refreshes the label and closes the dialog.
            case 1: {
                ChannelPublishActivity channelActivity = (ChannelPublishActivity) tv;
                ChannelField field = (ChannelField) extra;
                ChannelOption dlg = (ChannelOption) title;
                TextView textView = (TextView) m;
                androidx.appcompat.app.AppCompatDialog dialog = (androidx.appcompat.app.AlertDialog) holder;
                int zeroValue = ChannelPublishActivity.ZERO_VALUE;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(channelActivity, "this$0");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(field, "$fl");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(dlg, "$k");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(textView, "$tv");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(dialog, "$dlg");
                channelActivity.selectedValues.put(field.key, dlg.value);
                channelActivity.updateSelectionLabel(textView, field);
                dialog.dismiss();
                return;
            }
            // Kind 2 handles a tile that either opens a link or shows its image in a popup.
            case 2: {
                DiyLink link = (DiyLink) tv;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(link, "$l");
                Activity act = (Activity) extra;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(act, "$act");
                String titleText = (String) title;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(titleText, "$title");
                String img = (String) holder;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(img, "$img");
                String sub = (String) m;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(sub, "$sub");
                // A link that is not blank is opened directly. Otherwise the image popup is
                // built only when img does not pass StringsKt.isBlank; if it does, the click does nothing.
                if (!link.isBlank()) {
                    NavHelper.openRouteLink(act, link, titleText);
                    return;
                } else if (!kotlin.text.StringsKt.isBlank(img)) {
                    BlockLayoutBuilder blockLayoutBuilder = BlockLayoutBuilder.instance;
                    LinearLayout view2 = new LinearLayout(act);
                    // For LinearLayout, 1 is VERTICAL, and for setGravity it is
                    // Gravity.CENTER_HORIZONTAL; the background -1 is opaque white.
                    view2.setOrientation(1);
                    view2.setGravity(1);
                    int i2 = BlockLayoutBuilder.dp(act, 18);
                    view2.setPadding(i2, i2, i2, i2);
                    view2.setBackgroundColor(-1);
                    ImageView iv = new ImageView(act);
                    iv.setAdjustViewBounds(true);
                    iv.setScaleType(ImageView.ScaleType.FIT_CENTER);
                    // The image view is a square 60% of the screen width. On a 1080 px wide
                    // display, widthPx is (int)(1080 * 0.6f) = 648.
                    int widthPx = (int) (act.getResources().getDisplayMetrics().widthPixels * 0.6f);
                    iv.setLayoutParams(new LinearLayout.LayoutParams(widthPx, widthPx));
                    ImageLoader.showImageDefault(iv, img, R.drawable.img_placeholder, 24);
                    view2.addView(iv);
                    // The caption under the image is added only when sub does not pass StringsKt.isBlank.
                    if (!kotlin.text.StringsKt.isBlank(sub)) {
                        TextView tvIm = BlockLayoutBuilder.newTextView(act, 13, -10066330, false);
                        tvIm.setText(sub);
                        // 17 is Gravity.CENTER, so the caption is centred under the image.
                        tvIm.setGravity(17);
                        tvIm.setPadding(0, BlockLayoutBuilder.dp(act, 10), 0, 0);
                        view2.addView(tvIm);
                    }
                    final Dialog imageDialog = new Dialog(act);
                    // Feature 1 is Window.FEATURE_NO_TITLE. It must be requested before
                    // setContentView, because Android rejects feature requests once content has
                    // been added.
                    imageDialog.requestWindowFeature(1);
                    imageDialog.setContentView(view2);
                    imageDialog.setCanceledOnTouchOutside(true);
                    // The popup closes both on a tap outside it and on a tap on its content, the
                    // latter through DismissDialogListener with kind 3.
                    view2.setOnClickListener(new DismissDialogListener(imageDialog, 3));
                    imageDialog.show();
                    Window win = imageDialog.getWindow();
                    // getWindow may return null, so the size is set only when a window exists. The
                    // width is 1.2 times the image width, 777 px in the 648 px example, and -2 is
                    // WRAP_CONTENT for the height.
                    if (win != null) {
                        win.setLayout((int) (widthPx * 1.2f), -2);
                        return;
                    }
                    return;
                } else {
                    return;
                }
            }
            // Kind 3 adds a tag typed into input. The text is trimmed first, so "  news " becomes
            // "news". A blank result, or a tag already in the list, is ignored and leaves the
            // input text untouched.
            case 3: {
                int defaultId = FollowActivity.DEFAULT_ID;
                EditText input = (EditText) tv;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(input, "$input");
                List tags = (List) extra;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(tags, "$tags");
                FollowActivity followActivity = (FollowActivity) title;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(followActivity, "this$0");
                LinearLayout container = (LinearLayout) holder;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(container, "$container");
                FollowActivity followCtx = (FollowActivity) m;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(followCtx, "$ctx");
                String tag = kotlin.text.StringsKt.trim(input.getText().toString()).toString();
                if (!kotlin.text.StringsKt.isBlank(tag) && !tags.contains(tag)) {
                    tags.add(tag);
                    // The list is cast to ArrayList for the calls below, so the caller must pass
                    // an ArrayList. The tag is saved, the input cleared, the chips redrawn and the
                    // tags applied in that order, all from the same list.
                    ArrayList tagList = (ArrayList) tags;
                    followActivity.saveTags(tagList);
                    input.setText("");
                    FollowActivity.renderTags(container, tagList, followCtx, followActivity);
                    followActivity.applyTags(tagList);
                }
                return;
            }
            // Kind 4 changes the selection of one chip option of a publish form field, then
            // redraws every chip from the same selection list.
            case 4: {
                kotlin.text.Regex pattern = LocalPublishActivity.PATTERN;
                PublishField field = (PublishField) tv;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(field, "$fl");
                ArrayList selected = (ArrayList) extra;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(selected, "$sel");
                PubOption option = (PubOption) title;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(option, "$o");
                LocalPublishActivity publishActivity = (LocalPublishActivity) holder;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(publishActivity, "this$0");
                PubFieldBinding row = (PubFieldBinding) m;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(row, "$row");
                boolean multiple = field.multiple;
                String value = option.value;
                // Multi-select fields toggle the option; single-select fields keep at most one.
                if (multiple) {
                    if (selected.contains(value)) {
                        selected.remove(value);
                    } else {
                        selected.add(value);
                    }
                } else if (selected.contains(value)) {
                    selected.clear();
                } else {
                    selected.clear();
                    selected.add(value);
                }
                FlowLayout chips = (FlowLayout) row.container;
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(chips, "fieldChips");
                List options = field.options;
                int size = options.size();
                // Builds one (label, checked) pair per option, in the field's option order. A pair
                // is checked when that option's value is in selected, and updateChipSelection gets
                // the whole list.
                ArrayList chipItems = new ArrayList<>(size);
                for (int i = 0; i < size; i++) {
                    String label = ((PubOption) options.get(i)).label;
                    Boolean checked = selected.contains(((PubOption) options.get(i)).value);
                    chipItems.add(new kotlin.Pair(label, checked));
                }
                publishActivity.updateChipSelection(chips, chipItems);
                return;
            }
            // Kind 5 answers a mod form field with the tapped option. The slots hold, in order,
            // the form activity, the field, the option, the chip box and the option list.
            case 5: {
                int defaultId = ModFormActivity.DEFAULT_ID;
                ModFormActivity formActivity = (ModFormActivity) tv;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(formActivity, "this$0");
                ModField modField = (ModField) extra;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(modField, "$f");
                ModOption modOption = (ModOption) title;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(modOption, "$o");
                FlowLayout box = (FlowLayout) holder;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(box, "$box");
                List opts = (List) m;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(opts, "$opts");
                Map answers = formActivity.values;
                String key = modField.key;
                String value = modOption.value;
                // put replaces any earlier answer for this field key. The options are redrawn
                // before reloadForTarget is notified.
                answers.put(key, value);
                formActivity.renderOptionChips(box, modField, opts);
                formActivity.reloadForTarget(key, value);
                return;
            }
            // Any other kind submits a reward for a post, using the amount typed in the reward
            // dialog.
            default: {
                int defaultId = QzPostActivity.DEFAULT_ID;
                PicturePanel binding = (PicturePanel) tv;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(binding, "$vb");
                QzPostActivity postActivity = (QzPostActivity) extra;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(postActivity, "this$0");
                androidx.appcompat.app.AppCompatDialog dlg = (androidx.appcompat.app.AlertDialog) title;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(dlg, "$dlg");
                QzPost post = (QzPost) holder;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(post, "$p");
                String doReward = (String) m;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(doReward, "$doReward");
                // An empty or non-numeric entry parses to null, which becomes 0.0. So "abc" and "
                // " both fall into the toast branch below, while " 5.5 " gives 5.5.
                Double parsed = kotlin.text.StringsKt.toDoubleOrNull(kotlin.text.StringsKt.trim(((EditText) binding.items).getText().toString()).toString());
                double amount;
                if (parsed != null) {
                    amount = parsed;
                } else {
                    amount = 0.0;
                }
                // A non-positive amount only shows a toast and leaves the dialog open, so the user
                // can correct the entry.
                if (amount <= 0.0) {
                    UrlRouter.showToast(postActivity, "请输入打赏金额");
                } else {
                    // The dialog is closed and rewarding is set before the payment coroutine
                    // starts. The coroutine runs on the activity's lifecycle scope, which cancels
                    // it if the activity is destroyed.
                    dlg.dismiss();
                    postActivity.rewarding = true;
                    androidx.lifecycle.LifecycleCoroutineScope scope = androidx.lifecycle.LifecycleOwnerKt.getLifecycleScope(postActivity);
                    int ownerId = post.qid;
                    // RewardPayTask receives the post's aid and qid, then 0, the amount, the
                    // activity and the doReward string.
                    int id = post.aid;
                    kotlinx.coroutines.BuildersKt.launch(scope, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new RewardPayTask(id, ownerId, 0, amount, postActivity, doReward, null));
                }
                return;
            }
        }
    }
}
