/*
 * Click listener that runs one of eight tap actions, chosen by the kind code fixed at
 * construction, on four captured values. What first to fourth hold, and their runtime types,
 * depend on kind. Most cases cast them to a screen plus the tapped chip, option, address or dialog
 * data, check each for null, update a selection field and then redraw. A handler built with values
 * that don't match its kind throws ClassCastException from onClick when the view is tapped.
 */
package app.ui;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;

import cn.velbedex.ui.BrandFormActivity;
import cn.velbedex.ui.ChannelPublishActivity;
import cn.velbedex.ui.FlowLayout;
import cn.velbedex.ui.JfBuyActivity;
import cn.velbedex.ui.ScGoodsActivity;
import cn.velbedex.ui.ThreadActivity;

import dialog.DialogActionListener;
import app.model.BrandForm;
import app.model.BrandVip;
import app.model.ChannelField;
import app.model.ChannelOption;
import app.model.JfAddress;
import app.model.JfBuy;
import app.model.Post;
import app.model.ShopConfig;
import app.model.ShopTab;
import app.model.UiHelper;
import app.filter.PhotoPickerHolder;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Set;

public final class DialogClickHandler implements View.OnClickListener {
    public final int kind;
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;

    /**
     * The order is first to fourth, then kind. Nothing is checked here, so a wrong type or a null
     * only shows up at click time, when the matching case casts and checks it.
     */
    public DialogClickHandler(Object obj, Object obj2, Object obj3, Object obj4, int i) {
        this.kind = i;
        this.first = obj;
        this.second = obj2;
        this.third = obj3;
        this.fourth = obj4;
    }

    @Override
    public final void onClick(View view) {
        // This is the value stored when a channel option that is already selected is tapped again.
        String empty = "";
        switch (this.kind) {
            // For a brand form chip, the option id is written to selectedId before
            // fillCategoryChips runs, so the chip redraw in the flow layout already sees the new
            // choice.
            case 0: {
                int marker = BrandFormActivity.MARKER;
                BrandFormActivity brandFormActivity = (BrandFormActivity) this.first;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(brandFormActivity, "this$0");
                BrandVip brandOption = (BrandVip) this.second;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(brandOption, "$v");
                FlowLayout flowLayout = (FlowLayout) this.third;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(flowLayout, "$flow");
                BrandForm brandField = (BrandForm) this.fourth;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(brandField, "$f");
                brandFormActivity.selectedId = brandOption.id;
                BrandFormActivity.fillCategoryChips(flowLayout, brandField, brandFormActivity);
                return;
            }
            case 1: {
                int marker = ChannelPublishActivity.MARKER;
                ChannelPublishActivity channelPublishActivity = (ChannelPublishActivity) this.first;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(channelPublishActivity, "this$0");
                ChannelField channelField = (ChannelField) this.second;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(channelField, "$fl");
                ChannelOption channelOption = (ChannelOption) this.third;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(channelOption, "$o");
                app.ui.binding.PubFieldBinding row = (app.ui.binding.PubFieldBinding) this.fourth;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(row, "$row");
                LinkedHashMap linkedHashMap = channelPublishActivity.selectedValues;
                String key = channelField.key;
                // If the field has no entry yet, this is null, which differs from any non-null
                // option value, so the first tap selects it. Example: current "red", tapping "red"
                // stores "" and tapping "blue" stores "blue".
                Object current = linkedHashMap.get(key);
                String value = channelOption.value;
                // Tapping the already selected option clears it
                linkedHashMap.put(key, !kotlin.jvm.internal.Intrinsics.areEqual(current, value) ? value : empty);
                // Redraws the row's chips from the map, so it must run after the put. Putting an
                // existing key keeps its original place in the LinkedHashMap.
                channelPublishActivity.refreshChipSelection(row, channelField);
                return;
            }
            // Agreement dialog: first must be a Context to build the Material dialog, and the body
            // is converted from HTML to text before it is shown.
            case 2: {
                String name = (String) this.second;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(name, "$name");
                String body = (String) this.third;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(body, "$body");
                CheckBox checkBox = (CheckBox) this.fourth;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(checkBox, "$cb");
                com.google.android.material.dialog.MaterialAlertDialogBuilder builder = new com.google.android.material.dialog.MaterialAlertDialogBuilder((Context) this.first);
                builder.setTitle(name);
                builder.setMessage(NavHelpersKt.htmlToText(body));
                // A null listener lets the 不同意 (disagree) button just close the dialog. Only the
                // 我已阅读并同意此协议 (read and agree) button's listener receives the check box.
                builder.setNegativeButton("不同意", null);
                builder.setPositiveButton("我已阅读并同意此协议", new DialogActionListener(3, checkBox));
                builder.create().show();
                return;
            }
            // For the address picker, the picked id is stored, the picker dialog is dismissed, and
            // then bindSummary redraws from the captured JfBuy once the new id is already in
            // place.
            case 3: {
                int marker = JfBuyActivity.MARKER;
                JfBuyActivity jfBuyActivity = (JfBuyActivity) this.first;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(jfBuyActivity, "this$0");
                JfAddress address = (JfAddress) this.second;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(address, "$a");
                Dialog dialog = (Dialog) this.third;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(dialog, "$dlg");
                JfBuy detail = (JfBuy) this.fourth;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(detail, "$d");
                jfBuyActivity.selectedAddressId = address.id;
                dialog.dismiss();
                jfBuyActivity.bindSummary(detail);
                return;
            }
            // Adds a parameter row: collectParams runs on the current list and holder first, then
            // a blank NameValuePair is appended and renderParams redraws. list and arrayList are
            // one object, so second must be an ArrayList. Example: two pairs become three, the
            // last being ("", "").
            case 4: {
                int marker = ScGoodsActivity.MARKER;
                ScGoodsActivity scGoodsActivity = (ScGoodsActivity) this.first;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(scGoodsActivity, "this$0");
                List list = (List) this.second;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(list, "$list");
                ArrayListHolder holder = (ArrayListHolder) this.third;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(holder, "$holder");
                LinearLayout linearLayout = (LinearLayout) this.fourth;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(linearLayout, "$box");
                ArrayList arrayList = (ArrayList) list;
                ScGoodsActivity.collectParams(arrayList, holder);
                list.add(new NameValuePair("", ""));
                scGoodsActivity.renderParams(linearLayout, arrayList, holder);
                return;
            }
            // Same order for ladder rows: collectLadders, append a VolumeItem of three empty
            // strings, then renderLadders on the grown list.
            case 5: {
                int marker = ScGoodsActivity.MARKER;
                ScGoodsActivity scGoodsActivity = (ScGoodsActivity) this.first;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(scGoodsActivity, "this$0");
                List list = (List) this.second;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(list, "$list");
                ArrayListHolder holder = (ArrayListHolder) this.third;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(holder, "$holder");
                LinearLayout linearLayout = (LinearLayout) this.fourth;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(linearLayout, "$box");
                ArrayList arrayList = (ArrayList) list;
                ScGoodsActivity.collectLadders(arrayList, holder);
                list.add(new VolumeItem("", "", ""));
                scGoodsActivity.renderLadders(linearLayout, arrayList, holder);
                return;
            }
            // Here first is the tapped tab and second the fragment, the reverse of the other
            // cases. Tapping the current tab does nothing. Otherwise selectedTab is set before
            // renderTabs and bindSections, so both use the new key.
            case 6: {
                Set set = ShopFragment.cityKeys;
                ShopTab shopTab = (ShopTab) this.first;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(shopTab, "$p");
                ShopFragment shopFragment = (ShopFragment) this.second;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(shopFragment, "this$0");
                app.model.AppConfig config = (app.model.AppConfig) this.third;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(config, "$cfg");
                List tabs = (List) this.fourth;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(tabs, "$tabs");
                String selected = shopFragment.selectedTab;
                String key = shopTab.key;
                if (!kotlin.jvm.internal.Intrinsics.areEqual(key, selected)) {
                    shopFragment.selectedTab = key;
                    shopFragment.renderTabs(config, tabs);
                    shopFragment.bindSections(config);
                }
                return;
            }
            // Any other kind is the post comment dialog: the binding's d field must be an
            // EditText, third is the open AlertDialog and fourth the post.
            default: {
                int marker = ThreadActivity.MARKER;
                androidx.emoji2.text.MergedBinding binding = (androidx.emoji2.text.MergedBinding) this.first;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(binding, "$vb");
                ThreadActivity threadActivity = (ThreadActivity) this.second;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(threadActivity, "this$0");
                androidx.appcompat.app.AppCompatDialog dialog = (androidx.appcompat.app.AlertDialog) this.third;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(dialog, "$dlg");
                Post post = (Post) this.fourth;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(post, "$p");
                String text = UiHelper.trimmedText((EditText) binding.d);
                // Text that is empty after trimming shows a toast saying the comment can't be
                // empty, and leaves the dialog open.
                if (text.length() == 0) {
                    UrlRouter.showToast(threadActivity, "点评内容不能为空");
                } else {
                    dialog.dismiss();
                    // The send runs as a coroutine in the activity's lifecycle scope, which is
                    // cancelled when the activity is destroyed. The trimmed text and the post are
                    // captured for ThreadCommentTask.
                    kotlinx.coroutines.BuildersKt.launch(androidx.lifecycle.LifecycleOwnerKt.getLifecycleScope(threadActivity), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, (scope, continuation) -> new ThreadCommentTask(threadActivity, text, post).run(continuation));
                }
                return;
            }
        }
    }
}
