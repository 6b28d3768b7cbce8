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
import app.filter.ChipRowBinding;
import app.filter.RewardDialogBinding;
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

/**
 * One listener class serves several screens, and kind picks the action. Each case casts ctx, data,
 * extra, view and holder to its own types. If a kind is paired with the wrong objects, it fails
 * with a ClassCastException on click, not at construction.
 */
public final class MultiClickListener implements View.OnClickListener {
    // Selects which of the click actions below this listener performs.
    public final int kind;
    public final Object ctx;
    public final Object data;
    public final Object extra;
    public final Object view;
    public final Object holder;

    /**
     * This constructor always sets kind 1. It takes view before holder, while the general
     * constructor takes holder before view.
     */
    public MultiClickListener(ChannelPublishActivity ctx, ChannelField data, ChannelOption extra, TextView view, g.f_2 holder) {
        this.kind = 1;
        this.ctx = ctx;
        this.data = data;
        this.extra = extra;
        this.view = view;
        this.holder = holder;
    }

    /**
     * The argument order is ctx, data, extra, holder, view. Swapping the last two would hand each
     * case the wrong object.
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
        // The local names do not match the fields. tv holds ctx, extra holds data, title holds
        // extra, and m holds view.
        Object tv = this.ctx;
        Object extra = this.data;
        Object title = this.extra;
        Object m = this.view;
        Object holder = this.holder;
        switch (this.kind) {
            case 0: {
                BrandAdminListActivity this$0 = (BrandAdminListActivity) tv;
                int defaultIndex = BrandAdminListActivity.DEFAULT_INDEX;
                t4.g_2.e(this$0, "this$0");
                FormInput formInput = (FormInput) extra;
                t4.g_2.e(formInput, "$input");
                t4.m_2 property = (t4.m_2) title;
                t4.g_2.e(property, "$value");
                LinkedHashMap selectMap = (LinkedHashMap) holder;
                t4.g_2.e(selectMap, "$picked");
                TextView tvShow = (TextView) m;
                t4.g_2.e(tvShow, "$tv");
                // The searchable chooser lists the input's options. property.a is cast to String
                // and passed in. The picked map, the input and the TextView go to ActionHandler
                // for when a choice is made.
                AppUtils.showSearchableChoiceDialog(this$0, formInput.label, (ArrayList) formInput.options, (String) property.a, new ActionHandler(property, selectMap, formInput, tvShow, this$0, 0));
                return;
            }
            case 1: {
                ChannelPublishActivity channelActivity = (ChannelPublishActivity) tv;
                ChannelField field = (ChannelField) extra;
                ChannelOption dlg = (ChannelOption) title;
                TextView textView = (TextView) m;
                g.c0_2 dialog = (g.f_2) holder;
                int zeroValue = ChannelPublishActivity.ZERO_VALUE;
                t4.g_2.e(channelActivity, "this$0");
                t4.g_2.e(field, "$fl");
                t4.g_2.e(dlg, "$k");
                t4.g_2.e(textView, "$tv");
                t4.g_2.e(dialog, "$dlg");
                // This stores the chosen option's value under the field's key. It then refreshes
                // the field's TextView and closes the dialog last.
                channelActivity.selectedValues.put(field.key, dlg.value);
                channelActivity.showSelection(textView, field);
                dialog.dismiss();
                return;
            }
            case 2: {
                DiyLink link = (DiyLink) tv;
                t4.g_2.e(link, "$l");
                Activity act = (Activity) extra;
                t4.g_2.e(act, "$act");
                String titleText = (String) title;
                t4.g_2.e(titleText, "$title");
                String img = (String) holder;
                t4.g_2.e(img, "$img");
                String sub = (String) m;
                t4.g_2.e(sub, "$sub");
                // A link that is not complete is opened directly. Otherwise the image popup is
                // built only when img does not pass b5.t_2.Y; if it does, the click does nothing.
                if (!link.isComplete()) {
                    NavHelper.openLink(act, link, titleText);
                    return;
                } else if (!b5.t_2.Y(img)) {
                    BlockLayoutBuilder blockLayoutBuilder = BlockLayoutBuilder.instance;
                    LinearLayout view2 = new LinearLayout(act);
                    view2.setOrientation(1);
                    view2.setGravity(1);
                    int i2 = BlockLayoutBuilder.dp(act, 18);
                    view2.setPadding(i2, i2, i2, i2);
                    view2.setBackgroundColor(-1);
                    ImageView iv = new ImageView(act);
                    iv.setAdjustViewBounds(true);
                    iv.setScaleType(ImageView.ScaleType.FIT_CENTER);
                    // The image is a square 60% of screen width. For example, 1080px gives 648px.
                    int widthPx = (int) (act.getResources().getDisplayMetrics().widthPixels * 0.6f);
                    iv.setLayoutParams(new LinearLayout.LayoutParams(widthPx, widthPx));
                    ImageLoader.showImageDefault(iv, img, R.drawable.img_placeholder, 24);
                    view2.addView(iv);
                    // The caption under the image is added only when sub does not pass b5.t_2.Y.
                    if (!b5.t_2.Y(sub)) {
                        TextView tvIm = BlockLayoutBuilder.newTextView(act, 13, -10066330, false);
                        tvIm.setText(sub);
                        tvIm.setGravity(17);
                        tvIm.setPadding(0, BlockLayoutBuilder.dp(act, 10), 0, 0);
                        view2.addView(tvIm);
                    }
                    final Dialog imageDialog = new Dialog(act);
                    // Value 1 is FEATURE_NO_TITLE. Android requires it before setContentView, or
                    // it throws.
                    imageDialog.requestWindowFeature(1);
                    imageDialog.setContentView(view2);
                    imageDialog.setCanceledOnTouchOutside(true);
                    view2.setOnClickListener(new DismissDialogListener(imageDialog, 3));
                    imageDialog.show();
                    // Sizing happens after show(). For example, a 648px image gives a 777px-wide
                    // window, since 648 × 1.2 is truncated. A height of -2 is WRAP_CONTENT.
                    Window win = imageDialog.getWindow();
                    if (win != null) {
                        win.setLayout((int) (widthPx * 1.2f), -2);
                        return;
                    }
                    return;
                } else {
                    return;
                }
            }
            case 3: {
                int defaultId = FollowActivity.DEFAULT_ID;
                EditText input = (EditText) tv;
                t4.g_2.e(input, "$input");
                List tags = (List) extra;
                t4.g_2.e(tags, "$tags");
                FollowActivity followActivity = (FollowActivity) title;
                t4.g_2.e(followActivity, "this$0");
                LinearLayout container = (LinearLayout) holder;
                t4.g_2.e(container, "$container");
                FollowActivity followCtx = (FollowActivity) m;
                t4.g_2.e(followCtx, "$ctx");
                // Blank and duplicate tags are ignored, and then the input keeps its text. tags
                // must really be an ArrayList, because it is cast below.
                String tag = b5.l_2.A0(input.getText().toString()).toString();
                if (!b5.t_2.Y(tag) && !tags.contains(tag)) {
                    tags.add(tag);
                    ArrayList tagList = (ArrayList) tags;
                    // The order is save, clear the input, redraw the tag row, then apply the tags,
                    // all with the same list.
                    followActivity.saveTags(tagList);
                    input.setText("");
                    FollowActivity.renderTags(container, tagList, followCtx, followActivity);
                    followActivity.applyTags(tagList);
                }
                return;
            }
            case 4: {
                b5.i pattern = LocalPublishActivity.PATTERN;
                PublishField field = (PublishField) tv;
                t4.g_2.e(field, "$fl");
                ArrayList selected = (ArrayList) extra;
                t4.g_2.e(selected, "$sel");
                PubOption option = (PubOption) title;
                t4.g_2.e(option, "$o");
                LocalPublishActivity publishActivity = (LocalPublishActivity) holder;
                t4.g_2.e(publishActivity, "this$0");
                ChipRowBinding row = (ChipRowBinding) m;
                t4.g_2.e(row, "$row");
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
                    // Tapping the option already chosen in a single-select field clears it, so the
                    // field can end with nothing selected.
                    selected.clear();
                } else {
                    selected.clear();
                    selected.add(value);
                }
                FlowLayout chips = (FlowLayout) row.fieldChips;
                t4.g_2.d(chips, "fieldChips");
                List options = field.options;
                int size = options.size();
                // Every chip is rebuilt from field.options in their order. Each is marked checked
                // by value membership in selected, not only the tapped chip.
                ArrayList chipItems = new ArrayList<>(size);
                for (int i = 0; i < size; i++) {
                    String label = ((PubOption) options.get(i)).label;
                    Boolean checked = selected.contains(((PubOption) options.get(i)).value);
                    chipItems.add(new g4.c_2(label, checked));
                }
                publishActivity.renderChips(chips, chipItems);
                return;
            }
            case 5: {
                int defaultId = ModFormActivity.DEFAULT_ID;
                ModFormActivity formActivity = (ModFormActivity) tv;
                t4.g_2.e(formActivity, "this$0");
                ModField modField = (ModField) extra;
                t4.g_2.e(modField, "$f");
                ModOption modOption = (ModOption) title;
                t4.g_2.e(modOption, "$o");
                FlowLayout box = (FlowLayout) holder;
                t4.g_2.e(box, "$box");
                List opts = (List) m;
                t4.g_2.e(opts, "$opts");
                Map answers = formActivity.answers;
                String key = modField.key;
                String value = modOption.value;
                // put replaces any earlier answer for this field key. The options are redrawn
                // before onOptionSelected is notified.
                answers.put(key, value);
                formActivity.renderOptions(box, modField, opts);
                formActivity.onOptionSelected(key, value);
                return;
            }
            default: {
                int defaultId = QzPostActivity.DEFAULT_ID;
                RewardDialogBinding binding = (RewardDialogBinding) tv;
                t4.g_2.e(binding, "$vb");
                QzPostActivity postActivity = (QzPostActivity) extra;
                t4.g_2.e(postActivity, "this$0");
                g.c0_2 dlg = (g.f_2) title;
                t4.g_2.e(dlg, "$dlg");
                QzPost post = (QzPost) holder;
                t4.g_2.e(post, "$p");
                String doReward = (String) m;
                t4.g_2.e(doReward, "$doReward");
                // Text that does not parse counts as 0.0, so it gets the same prompt as a zero or
                // negative amount.
                Double parsed = b5.r_2.V(b5.l_2.A0(((EditText) binding.amountInput).getText().toString()).toString());
                double amount;
                if (parsed != null) {
                    amount = parsed;
                } else {
                    amount = 0.0;
                }
                // On invalid input the dialog stays open, so the amount can be corrected.
                if (amount <= 0.0) {
                    UrlRouter.showToast(postActivity, "请输入打赏金额");
                } else {
                    dlg.dismiss();
                    // rewarding is set before the reward job starts. The job gets the post id,
                    // owner id, amount and doReward.
                    postActivity.rewarding = true;
                    LifecycleCoroutineScopeImpl scope = androidx.lifecycle.n0_2.c(postActivity);
                    int ownerId = post.ownerId;
                    int id = post.id;
                    c5.w_2.k(scope, null, new RewardJob(id, ownerId, 0, amount, postActivity, doReward, null), 3);
                }
                return;
            }
        }
    }
}
