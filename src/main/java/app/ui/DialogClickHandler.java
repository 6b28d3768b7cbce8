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
import model.BrandField;
import model.BrandOption;
import app.model.ChannelField;
import app.model.ChannelOption;
import app.model.JfAddress;
import model.JfBuyDetail;
import app.model.Post;
import model.ShopConfig;
import app.model.ShopTab;
import app.model.UiHelper;
import app.filter.PhotoPickerHolder;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Set;

/**
 * One click listener for several screens. The four Object slots hold different captured values per
 * kind and each branch casts them, so a constructor call must supply the types its kind expects or
 * the click fails with a ClassCastException.
 */
public final class DialogClickHandler implements View.OnClickListener {
    public final int kind;
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;

    public DialogClickHandler(Object obj, Object obj2, Object obj3, Object obj4, int i) {
        this.kind = i;
        this.first = obj;
        this.second = obj2;
        this.third = obj3;
        this.fourth = obj4;
    }

    @Override
    public final void onClick(View view) {
        String empty = "";
        switch (this.kind) {
            case 0: {
                int marker = BrandFormActivity.MARKER;
                BrandFormActivity brandFormActivity = (BrandFormActivity) this.first;
                t4.g_2.e(brandFormActivity, "this$0");
                BrandOption brandOption = (BrandOption) this.second;
                t4.g_2.e(brandOption, "$v");
                FlowLayout flowLayout = (FlowLayout) this.third;
                t4.g_2.e(flowLayout, "$flow");
                BrandField brandField = (BrandField) this.fourth;
                t4.g_2.e(brandField, "$f");
                // The chosen id is stored on the activity before the chips are rebuilt from that
                // activity.
                brandFormActivity.selectedId = brandOption.id;
                BrandFormActivity.fillCategoryChips(flowLayout, brandField, brandFormActivity);
                return;
            }
            case 1: {
                int marker = ChannelPublishActivity.MARKER;
                ChannelPublishActivity channelPublishActivity = (ChannelPublishActivity) this.first;
                t4.g_2.e(channelPublishActivity, "this$0");
                ChannelField channelField = (ChannelField) this.second;
                t4.g_2.e(channelField, "$fl");
                ChannelOption channelOption = (ChannelOption) this.third;
                t4.g_2.e(channelOption, "$o");
                PhotoPickerHolder row = (PhotoPickerHolder) this.fourth;
                t4.g_2.e(row, "$row");
                // Each field key maps to one value, and an empty string means nothing is chosen.
                // Example: with "a" selected, tapping "a" stores "" and tapping "b" stores "b".
                LinkedHashMap linkedHashMap = channelPublishActivity.selectedValues;
                String key = channelField.key;
                Object current = linkedHashMap.get(key);
                String value = channelOption.value;
                // Tapping the already selected option clears it
                linkedHashMap.put(key, !t4.g_2.a(current, value) ? value : empty);
                channelPublishActivity.refreshChipSelection(row, channelField);
                return;
            }
            case 2: {
                String name = (String) this.second;
                t4.g_2.e(name, "$name");
                String body = (String) this.third;
                t4.g_2.e(body, "$body");
                CheckBox checkBox = (CheckBox) this.fourth;
                t4.g_2.e(checkBox, "$cb");
                // Shows the agreement with a decline button and an accept button. Only accept has
                // a listener, tied to the checkbox; decline has none.
                b4.j_2 builder = new b4.j_2((Context) this.first);
                g.b_2 params = (g.b_2) builder.b;
                params.d = name;
                // The body is converted from HTML to text before it is shown.
                params.f = NavHelpersKt.htmlToText(body);
                builder.e("不同意", null);
                builder.g("我已阅读并同意此协议", new DialogActionListener(3, checkBox));
                builder.a().show();
                return;
            }
            case 3: {
                int marker = JfBuyActivity.MARKER;
                JfBuyActivity jfBuyActivity = (JfBuyActivity) this.first;
                t4.g_2.e(jfBuyActivity, "this$0");
                JfAddress address = (JfAddress) this.second;
                t4.g_2.e(address, "$a");
                Dialog dialog = (Dialog) this.third;
                t4.g_2.e(dialog, "$dlg");
                JfBuyDetail detail = (JfBuyDetail) this.fourth;
                t4.g_2.e(detail, "$d");
                // Remember the chosen address, close the picker, then bind the detail again.
                jfBuyActivity.selectedAddressId = address.id;
                dialog.dismiss();
                jfBuyActivity.bindDetail(detail);
                return;
            }
            case 4: {
                int marker = ScGoodsActivity.MARKER;
                ScGoodsActivity scGoodsActivity = (ScGoodsActivity) this.first;
                t4.g_2.e(scGoodsActivity, "this$0");
                List list = (List) this.second;
                t4.g_2.e(list, "$list");
                ArrayListHolder holder = (ArrayListHolder) this.third;
                t4.g_2.e(holder, "$holder");
                LinearLayout linearLayout = (LinearLayout) this.fourth;
                t4.g_2.e(linearLayout, "$box");
                ArrayList arrayList = (ArrayList) list;
                // Row values are collected into the list first, so existing input is part of the
                // list when it is rendered again with one extra blank pair.
                ScGoodsActivity.collectParams(arrayList, holder);
                list.add(new NameValuePair("", ""));
                scGoodsActivity.renderParams(linearLayout, arrayList, holder);
                return;
            }
            case 5: {
                int marker = ScGoodsActivity.MARKER;
                ScGoodsActivity scGoodsActivity = (ScGoodsActivity) this.first;
                t4.g_2.e(scGoodsActivity, "this$0");
                List list = (List) this.second;
                t4.g_2.e(list, "$list");
                ArrayListHolder holder = (ArrayListHolder) this.third;
                t4.g_2.e(holder, "$holder");
                LinearLayout linearLayout = (LinearLayout) this.fourth;
                t4.g_2.e(linearLayout, "$box");
                ArrayList arrayList = (ArrayList) list;
                // Same order for ladders: collect first, then append a blank three-field row and
                // render.
                ScGoodsActivity.collectLadders(arrayList, holder);
                list.add(new VolumeItem("", "", ""));
                scGoodsActivity.renderLadders(linearLayout, arrayList, holder);
                return;
            }
            case 6: {
                Set set = ShopFragment.cityKeys;
                ShopTab shopTab = (ShopTab) this.first;
                t4.g_2.e(shopTab, "$p");
                ShopFragment shopFragment = (ShopFragment) this.second;
                t4.g_2.e(shopFragment, "this$0");
                ShopConfig config = (ShopConfig) this.third;
                t4.g_2.e(config, "$cfg");
                List tabs = (List) this.fourth;
                t4.g_2.e(tabs, "$tabs");
                String selected = shopFragment.selectedTab;
                String key = shopTab.key;
                // Tapping the tab that is already selected does nothing. Only a change renders the
                // tabs and sections again.
                if (!t4.g_2.a(key, selected)) {
                    shopFragment.selectedTab = key;
                    shopFragment.renderTabs(config, tabs);
                    shopFragment.bindSections(config);
                }
                return;
            }
            default: {
                int marker = ThreadActivity.MARKER;
                androidx.emoji2.text.v_2 binding = (androidx.emoji2.text.v_2) this.first;
                t4.g_2.e(binding, "$vb");
                ThreadActivity threadActivity = (ThreadActivity) this.second;
                t4.g_2.e(threadActivity, "this$0");
                g.c0_2 dialog = (g.f_2) this.third;
                t4.g_2.e(dialog, "$dlg");
                Post post = (Post) this.fourth;
                t4.g_2.e(post, "$p");
                // The text is trimmed, so input made only of spaces counts as empty and the dialog
                // stays open with a toast.
                String text = UiHelper.trimmedText((EditText) binding.d);
                if (text.length() == 0) {
                    UrlRouter.showToast(threadActivity, "点评内容不能为空");
                } else {
                    // The dialog closes only for non-empty text, and it closes before the comment
                    // task is launched.
                    dialog.dismiss();
                    c5.w_2.k(androidx.lifecycle.n0_2.c(threadActivity), null, new ThreadCommentTask(threadActivity, text, null, post), 3);
                }
                return;
            }
        }
    }
}
