/*
 * Routes a tap to one of many unrelated screen actions, chosen by the integer caseId fixed at
 * construction. Each screen builds a ClickRouter with up to three captured objects and a case
 * number, and onClick casts those objects to the types that case expects and acts on them. Most
 * cases start an activity, show a dialog or toast, or launch background work through the
 * activity's lifecycle scope. Some cases mutate state shared with other listeners, such as a Ref
 * holder, a selection collection or a needsReload flag. Case 20 builds a form that installs
 * another ClickRouter with case 19, so the class also wires itself.
 */
package app.ui;

import android.app.Activity;
import android.app.Dialog;
import android.app.TimePickerDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Build;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.lifecycle.LifecycleOwnerKt;
import androidx.viewpager2.widget.ViewPager2;

import app.api.ApiClient;
import app.api.AppPrefs;
import app.model.AppConfig;
import app.model.AppUtils;
import app.model.ScAd;
import app.model.BaAction;
import app.model.BaFab;
import app.model.BaItem;
import app.model.BaList;
import app.model.BaOption;
import app.model.ChanForm;
import app.model.ChatEntry;
import app.model.Board;
import app.model.CouponTab;
import app.model.DiyBlock;
import app.model.DiyLineItem;
import app.model.DiyLink;
import app.model.DiyPage;
import app.model.DiyTab;
import app.model.DjCard;
import app.model.DjItem;
import app.model.DjMine;
import app.model.DjServiceInfo;
import app.model.FeedItem;
import app.model.FormInput;
import app.model.JfBuy;
import app.model.KjInfo;
import app.model.KjView;
import app.model.PostDetail;
import app.model.ProductPack;
import app.model.PubForm;
import app.model.QzPost;
import app.model.ScCat;
import app.model.ShangquanBlockItem;
import app.model.UiHelper;
import app.ui.binding.CommentBox;
import app.ui.binding.SearchBarBinding;
import app.ui.binding.ModulesBinding;
import a0.ImageUploader;

import cn.velbedex.R;
import cn.velbedex.ui.BargainViewActivity;
import cn.velbedex.ui.BrandAdminFormActivity;
import cn.velbedex.ui.BrandAdminListActivity;
import cn.velbedex.ui.ChannelDetailActivity;
import cn.velbedex.ui.ChannelPublishActivity;
import cn.velbedex.ui.ChatActivity;
import cn.velbedex.ui.ChatListActivity;
import cn.velbedex.ui.CouponActivity;
import cn.velbedex.ui.CouponDetailActivity;
import cn.velbedex.ui.DjDetailActivity;
import cn.velbedex.ui.DjFormActivity;
import cn.velbedex.ui.DjMineActivity;
import cn.velbedex.ui.DjSrvActivity;
import cn.velbedex.ui.FlowLayout;
import cn.velbedex.ui.GdActivity;
import cn.velbedex.ui.JfBuyActivity;
import cn.velbedex.ui.LaunchActivity;
import cn.velbedex.ui.LocalPublishActivity;
import cn.velbedex.ui.LoginActivity;
import cn.velbedex.ui.QzPublishActivity;
import cn.velbedex.ui.QzTopicActivity;
import cn.velbedex.ui.ScCatsActivity;
import cn.velbedex.ui.ScGoodsDetailActivity;
import cn.velbedex.ui.ShangquanDetailActivity;
import cn.velbedex.ui.SpaceActivity;
import cn.velbedex.ui.StoreServiceActivity;
import cn.velbedex.ui.WebActivity;

import java.util.AbstractCollection;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;

import kotlin.Pair;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;
import kotlin.text.StringsKt;

/**
 * Click listener shared by several screens; {@code caseId} selects the action and
 * the three captured objects are interpreted according to it.
 */
public final class ClickRouter implements View.OnClickListener {

    /**
     * Untyped payload slots whose meaning depends entirely on caseId; a router built with objects
     * in the wrong order or of the wrong class fails with ClassCastException only when tapped, not
     * when constructed.
     */
    public final Object first;
    public final Object second;
    public final Object third;
    /**
     * Selects the branch in onClick: 0 to 28 have dedicated cases, and any other value, negative
     * or above 28, falls into the default branch that handles shop detail block items.
     */
    public final int caseId;

    /**
     * Stores the four values without checking them, so a null slot is only discovered inside the
     * branch that dereferences it.
     */
    public ClickRouter(Object first, Object second, Object third, int caseId) {
        this.caseId = caseId;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    @Override
    public final void onClick(View view) {
        // The fields are copied into locals once, and each case then casts them to its own types.
        int caseId = this.caseId;
        Object third = this.third;
        Object second = this.second;
        Object first = this.first;
        switch (caseId) {
            // Bargain button: first is the bargain info, second the bargain screen, third the view
            // holding the current bargain. Status 1 goes straight to order confirmation in a web
            // page; any other status runs a bargain request.
            case 0: {
                KjInfo kjInfo = (KjInfo) first;
                BargainViewActivity bargainViewActivity = (BargainViewActivity) second;
                KjView kjView = (KjView) third;
                int defaultId = BargainViewActivity.defaultId;
                // The order URL is built from the configured site URL (its value passes through
                // StringsKt.trimEnd with a '/' character) plus the screen's goodsId and kindId, e.g. goods
                // 12 and kind 5 end in goods_id=12&kid=5.
                if (kjInfo.status == 1) {
                    AppConfig appConfig = ApiClient.getAppConfig();
                    char[] trimChars = {'/'};
                    StringBuilder sb = new StringBuilder();
                    sb.append(kotlin.text.StringsKt.trimEnd(appConfig.siteUrl, trimChars));
                    sb.append("/plugin.php?id=aljbdx&act=buy&goods_id=");
                    sb.append(bargainViewActivity.goodsId);
                    sb.append("&kid=");
                    sb.append(bargainViewActivity.kindId);
                    String url = sb.toString();
                    // Only a non-blank URL opens the web screen with the title "确认订单"; otherwise
                    // the tap does nothing.
                    if (!StringsKt.isBlank(url)) {
                        Intent intent = new Intent(bargainViewActivity, (Class<?>) WebActivity.class);
                        intent.putExtra("url", url);
                        intent.putExtra("title", "确认订单");
                        bargainViewActivity.startActivity(intent);
                    }
                } else if (!bargainViewActivity.isPaused) {
                    if (!AppPrefs.isLoggedIn()) {
                        UrlRouter.showToast(bargainViewActivity, "请先登录");
                        bargainViewActivity.startActivity(new Intent(bargainViewActivity, (Class<?>) LoginActivity.class));
                    } else {
                        KjInfo currentKj = kjView.kj;
                        if (currentKj != null) {
                            // The guard is raised before the task starts, so a second tap arriving
                            // during the launch is already blocked; if kjView.kj is null the guard
                            // stays untouched and nothing is sent.
                            bargainViewActivity.isPaused = true;
                            kotlinx.coroutines.BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(bargainViewActivity), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new BargainActionTask(currentKj, bargainViewActivity, kjView, null));
                        }
                    }
                }
                return;
            }
            // Floating action button on the brand admin list: first is the button, second the list
            // screen, third the list data. A non-blank url takes priority over opening a form.
            case 1: {
                BaFab baFab = (BaFab) first;
                BrandAdminListActivity brandAdminListActivity = (BrandAdminListActivity) second;
                BaList baList = (BaList) third;
                int defaultIndex = BrandAdminListActivity.DEFAULT_INDEX;
                String url = baFab.url;
                if (!StringsKt.isBlank(url)) {
                    UrlRouter.openRawUrl(brandAdminListActivity, url, baFab.label);
                } else {
                    String formView = baFab.view;
                    String formName = AppUtils.normalizeFormName(formView);
                    brandAdminListActivity.needsReload = true;
                    int formDefaultIndex = BrandAdminFormActivity.DEFAULT_INDEX;
                    // The form name comes from AppUtils.normalizeFormName on the button's view
                    // key; the list's parentId is passed only when that key is exactly
                    // "albumimgform", otherwise 0. baFab.view is dereferenced with equals, so a
                    // null view throws here.
                    AppUi.openBrandAdmin(brandAdminListActivity, brandAdminListActivity.brandId, formName, 0, formView.equals("albumimgform") ? baList.parentId : 0, baFab.label, 8);
                }
                return;
            }
            // Per-item action on the brand admin list: first is the list screen, second the item,
            // third the action. The action key picks one of three paths: "edit" opens a form,
            // "images" opens the item's album, and anything else runs a generic action.
            case 2: {
                BrandAdminListActivity brandAdminListActivity = (BrandAdminListActivity) first;
                BaItem baItem = (BaItem) second;
                BaAction baAction = (BaAction) third;
                int defaultIndex = BrandAdminListActivity.DEFAULT_INDEX;
                String actionKey = baAction.key;
                if (Intrinsics.areEqual(actionKey, "edit")) {
                    BaList pageData = brandAdminListActivity.pageData;
                    String kind = pageData != null ? pageData.kind : null;
                    // A missing pageData or kind becomes an empty string, so toSingularKind always
                    // receives a non-null value before the viewKey fallback is tried.
                    if (kind == null) {
                        kind = "";
                    }
                    String formName = AppUtils.toSingularKind(kind);
                    // The form name falls back from the page data's kind to the screen's viewKey;
                    // if both give a blank name the user gets a toast and nothing opens.
                    if (StringsKt.isBlank(formName)) {
                        formName = AppUtils.toSingularKind(brandAdminListActivity.viewKey);
                    }
                    if (StringsKt.isBlank(formName)) {
                        UrlRouter.showToast(brandAdminListActivity, "该内容暂不支持编辑");
                    } else {
                        brandAdminListActivity.needsReload = true;
                        int formDefaultIndex = BrandAdminFormActivity.DEFAULT_INDEX;
                        int brandId = brandAdminListActivity.brandId;
                        BaList currentData = brandAdminListActivity.pageData;
                        String kindLabel = currentData != null ? currentData.kindLabel : null;
                        // The title is "编辑" followed by the kind label, or just "编辑" when no label
                        // is known; the item id marks the record being edited.
                        AppUi.openBrandAdmin(brandAdminListActivity, brandId, formName, baItem.id, 0, "编辑".concat(kindLabel != null ? kindLabel : ""), 16);
                    }
                } else if (Intrinsics.areEqual(actionKey, "images")) {
                    brandAdminListActivity.needsReload = true;
                    int brandId = brandAdminListActivity.brandId;
                    String title = baItem.title;
                    Intent intent = new Intent(brandAdminListActivity, (Class<?>) BrandAdminListActivity.class);
                    intent.putExtra("bid", brandId);
                    intent.putExtra("view", "albumimgs");
                    intent.putExtra("status", "all");
                    intent.putExtra("id", baItem.id);
                    intent.putExtra("title", title);
                    brandAdminListActivity.startActivity(intent);
                } else {
                    // Generic actions with inputs collect values in a dialog form; actions without
                    // inputs either ask for confirmation or fire immediately.
                    List inputs = baAction.inputs;
                    if (!inputs.isEmpty()) {
                        LinearLayout form = new LinearLayout(brandAdminListActivity);
                        form.setOrientation(1);
                        float horizontalPadding = 20;
                        // Padding is converted from dp by the display density, e.g. density 3.0
                        // gives 60 px left and right and 12 px on top, with no bottom padding.
                        form.setPadding((int) (brandAdminListActivity.getResources().getDisplayMetrics().density * horizontalPadding), (int) (4 * brandAdminListActivity.getResources().getDisplayMetrics().density), (int) (horizontalPadding * brandAdminListActivity.getResources().getDisplayMetrics().density), 0);
                        // Both maps are keyed by the input's name and keep insertion order, so
                        // they list fields in the order the action declares them; a repeated name
                        // replaces the earlier entry's view or value.
                        LinkedHashMap editTexts = new LinkedHashMap();
                        LinkedHashMap selectedValues = new LinkedHashMap();
                        Iterator iterator = inputs.iterator();
                        while (iterator.hasNext()) {
                            FormInput formInput = (FormInput) iterator.next();
                            TextView labelView = new TextView(brandAdminListActivity);
                            boolean required = formInput.required;
                            String label = formInput.label;
                            labelView.setText(required ? androidx.emoji2.text.w_2.j(label, " *") : label);
                            labelView.setTextColor(brandAdminListActivity.getColor(R.color.ink));
                            UrlRouter.setTextSizeRes(labelView, R.dimen.text_md);
                            LinearLayout.LayoutParams labelParams = new LinearLayout.LayoutParams(-1, -2);
                            labelParams.topMargin = AppUtils.dpToPx(brandAdminListActivity, 8);
                            form.addView(labelView, labelParams);
                            String inputType = formInput.inputType;
                            boolean isSelect = Intrinsics.areEqual(inputType, "select");
                            String name = formInput.name;
                            String placeholder = formInput.placeholder;
                            String value = formInput.value;
                            if (isSelect) {
                                Ref.ObjectRef selected = new Ref.ObjectRef();
                                // A select with no current value defaults to the first option's
                                // value, or to an empty string when there are no options or the
                                // first has a null value.
                                if (StringsKt.isBlank(value)) {
                                    BaOption firstOption = (BaOption) kotlin.collections.CollectionsKt.firstOrNull(formInput.options);
                                    value = firstOption != null ? firstOption.value : null;
                                    if (value == null) {
                                        value = "";
                                    }
                                }
                                selected.element = value;
                                TextView selectView = new TextView(brandAdminListActivity);
                                // The selected value is kept in an ObjectRef because
                                // OptionClickListener shares it with this code and updates it
                                // later; findLabel turns the stored value into display text, using
                                // the placeholder and options.
                                selectView.setText(BrandAdminListActivity.findLabel((String) selected.element, placeholder, (ArrayList) formInput.options));
                                selectView.setTextColor(brandAdminListActivity.getColor(R.color.ink));
                                UrlRouter.setTextSizeRes(selectView, R.dimen.text_md);
                                selectView.setBackgroundResource(R.drawable.bg_input);
                                int padding = AppUtils.dpToPx(brandAdminListActivity, 10);
                                selectView.setPadding(padding, padding, padding, padding);
                                selectView.setMinHeight(AppUtils.dpToPx(brandAdminListActivity, 44));
                                selectView.setGravity(16);
                                selectView.setOnClickListener(new MultiClickListener(brandAdminListActivity, formInput, selected, selectedValues, selectView, 0));
                                // The initial choice is recorded immediately, so a select the user
                                // never touches still submits its default value.
                                selectedValues.put(name, selected.element);
                                LinearLayout.LayoutParams selectParams = new LinearLayout.LayoutParams(-1, -2);
                                selectParams.topMargin = AppUtils.dpToPx(brandAdminListActivity, 4);
                                form.addView(selectView, selectParams);
                            } else {
                                EditText editText = new EditText(brandAdminListActivity);
                                if (StringsKt.isBlank(placeholder)) {
                                    placeholder = UiHelper.concatStringBuilder("请输入", label);
                                }
                                editText.setHint(placeholder);
                                editText.setText(value);
                                editText.setTextColor(brandAdminListActivity.getColor(R.color.ink));
                                editText.setHintTextColor(brandAdminListActivity.getColor(R.color.ink_faint));
                                UrlRouter.setTextSizeRes(editText, R.dimen.text_md);
                                editText.setBackgroundResource(R.drawable.bg_input);
                                int padding = AppUtils.dpToPx(brandAdminListActivity, 10);
                                editText.setPadding(padding, padding, padding, padding);
                                editText.setMinHeight(AppUtils.dpToPx(brandAdminListActivity, 44));
                                // Android input type flags: 8194 is numeric with decimals, used
                                // for both "number" and "decimal"; 131073 is multi-line text for
                                // "textarea"; any other type gets plain text (1).
                                editText.setInputType(Intrinsics.areEqual(inputType, "number") ? 8194 : Intrinsics.areEqual(inputType, "decimal") ? 8194 : Intrinsics.areEqual(inputType, "textarea") ? 131073 : 1);
                                if (Intrinsics.areEqual(inputType, "textarea")) {
                                    editText.setMinLines(3);
                                    // Gravity 8388659 is top-start, so textarea text begins in the
                                    // upper corner instead of the vertical centre.
                                    editText.setGravity(8388659);
                                }
                                editTexts.put(name, editText);
                                LinearLayout.LayoutParams editParams = new LinearLayout.LayoutParams(-1, -2);
                                editParams.topMargin = AppUtils.dpToPx(brandAdminListActivity, 4);
                                form.addView(editText, editParams);
                            }
                        }
                        // The positive "确定" and negative "取消" buttons are registered with null
                        // listeners; DialogShowListener receives the dialog, both value maps, the
                        // action and the item, and runs once the dialog is shown.
                        com.google.android.material.dialog.MaterialAlertDialogBuilder dialogBuilder = new com.google.android.material.dialog.MaterialAlertDialogBuilder(brandAdminListActivity);
                        dialogBuilder.setTitle(baAction.label);
                        dialogBuilder.setView(form);
                        dialogBuilder.setPositiveButton("确定", null);
                        dialogBuilder.setNegativeButton("取消", null);
                        androidx.appcompat.app.AlertDialog dialog = dialogBuilder.create();
                        dialog.setOnShowListener(new DialogShowListener(brandAdminListActivity, dialog, selectedValues, editTexts, baAction, baItem));
                        dialog.show();
                    } else {
                        // Without inputs, a non-blank confirm text shows a yes/no dialog whose
                        // positive button runs DialogActionListener case 1 with the same item and
                        // action.
                        String confirm = baAction.confirm;
                        if (!StringsKt.isBlank(confirm)) {
                            com.google.android.material.dialog.MaterialAlertDialogBuilder confirmBuilder = new com.google.android.material.dialog.MaterialAlertDialogBuilder(brandAdminListActivity);
                            confirmBuilder.setMessage(confirm);
                            confirmBuilder.setPositiveButton("确定", new DialogActionListener(brandAdminListActivity, baItem, baAction, 1));
                            confirmBuilder.setNegativeButton("取消", null);
                            confirmBuilder.show();
                        } else {
                            // No inputs and no confirm text: the action is requested at once with
                            // kotlin.collections.EmptyMap.INSTANCE as its value argument.
                            brandAdminListActivity.requestAction(baItem, baAction, kotlin.collections.MapsKt.emptyMap());
                        }
                    }
                }
                return;
            }
            // Contact row on a channel detail: first is the row key, second the screen, third the
            // value shown. "电话" dials, "微信" copies the value as a WeChat id, and every other key
            // is copied as an address.
            case 3: {
                String key = (String) first;
                ChannelDetailActivity channelDetailActivity = (ChannelDetailActivity) second;
                String value = (String) third;
                int defaultFlag = ChannelDetailActivity.DEFAULT_FLAG;
                if (key.equals("电话")) {
                    channelDetailActivity.dialPhone();
                } else if (key.equals("微信")) {
                    channelDetailActivity.copyToClipboard(value, "微信号已复制");
                } else {
                    channelDetailActivity.copyToClipboard(value, "地址已复制");
                }
                return;
            }
            // Plan picker on channel publishing: first is the list of packs, second the screen,
            // third the view showing the chosen plan.
            case 4: {
                List packs = (List) first;
                ChannelPublishActivity channelPublishActivity = (ChannelPublishActivity) second;
                TextView planView = (TextView) third;
                int zeroValue = ChannelPublishActivity.ZERO_VALUE;
                Iterable<ProductPack> iterable = packs;
                int capacity = kotlin.collections.CollectionsKt.collectionSizeOrDefault(iterable, 10);
                ArrayList<String> planLabels = new ArrayList(capacity);
                for (ProductPack productPack : iterable) {
                    planLabels.add(ChannelPublishActivity.formatPlanLabel(productPack));
                }
                // Each pack becomes one label in list order, so item index i matches packs.get(i)
                // for every i below packs.size().
                ArrayList items = new ArrayList();
                for (String planLabel : planLabels) {
                    items.add(planLabel);
                }
                ChanForm chanForm = channelPublishActivity.currentCategory;
                // The activation-code entry is appended only when the current category allows it,
                // and always last, at index packs.size(); e.g. two packs put it at index 2.
                if (chanForm != null && chanForm.actCode) {
                    items.add("激活码入驻");
                }
                com.google.android.material.dialog.MaterialAlertDialogBuilder dialogBuilder = new com.google.android.material.dialog.MaterialAlertDialogBuilder(channelPublishActivity);
                dialogBuilder.setTitle("选择入驻套餐");
                // The same packs list goes to DialogActionListener case 2 together with the plan
                // view, so a chosen index can be mapped back to its pack.
                dialogBuilder.setItems((CharSequence[]) items.toArray(new String[0]), new DialogActionListener(packs, channelPublishActivity, planView, 2));
                dialogBuilder.setNegativeButton("取消", null);
                dialogBuilder.show();
                return;
            }
            // Time picker for a schedule field: first is the publishing screen, second the text
            // view, third the schedule config whose start value seeds the picker.
            case 5: {
                ChannelPublishActivity channelPublishActivity = (ChannelPublishActivity) first;
                TextView timeView = (TextView) second;
                ScheduleConfig scheduleConfig = (ScheduleConfig) third;
                int zeroValue = ChannelPublishActivity.ZERO_VALUE;
                int minutes = ChannelPublishActivity.parseMinutes(scheduleConfig.start);
                TimePickerDialog.OnTimeSetListener onTimeSetListener = new ChannelTimePickListener(scheduleConfig, timeView, channelPublishActivity);
                // parseMinutes' result is treated as minutes since midnight: 570 gives hour 9 and
                // minute 30; the picker uses 24-hour mode.
                int hour = minutes / 60;
                int minute = minutes % 60;
                new TimePickerDialog(channelPublishActivity, onTimeSetListener, hour, minute, true).show();
                return;
            }
            // Opens a chat from the chat list, passing the entry's peer and name plus the tip
            // string captured in third.
            case 6: {
                ChatListActivity chatListActivity = (ChatListActivity) first;
                ChatEntry chatEntry = (ChatEntry) second;
                String tip = (String) third;
                int defaultValue = ChatListActivity.DEFAULT_VALUE;
                String name = chatEntry.name;
                chatListActivity.startActivity(new Intent(chatListActivity, (Class<?>) ChatActivity.class).putExtra("peer", chatEntry.peer).putExtra("name", name).putExtra("tip", tip));
                return;
            }
            // Coupon tab tap: first is the tab, second the screen, third the tab strip.
            case 7: {
                CouponTab couponTab = (CouponTab) first;
                CouponActivity couponActivity = (CouponActivity) second;
                LinearLayout tabBox = (LinearLayout) third;
                int flagNone = CouponActivity.FLAG_NONE;
                // Tapping the already active tab does nothing; switching stores the new type,
                // reloads from page 1 and scrolls the strip to the tab.
                if (!Intrinsics.areEqual(couponTab.key, couponActivity.couponType)) {
                    couponActivity.couponType = couponTab.key;
                    couponActivity.loadPage(1);
                    couponActivity.scrollToTab(tabBox);
                }
                return;
            }
            // Block tap inside a dialog: first is the block, second the dialog, third the host
            // activity.
            case 8: {
                DiyBlock diyBlock = (DiyBlock) first;
                Dialog dialog = (Dialog) second;
                Activity activity = (Activity) third;
                DiyLink link = diyBlock.getLink("link");
                // The dialog is dismissed before any navigation, so it is closed even when no
                // route is opened.
                dialog.dismiss();
                if (!link.isBlank()) {
                    NavHelper.openRouteLink(activity, link, diyBlock.title);
                }
                return;
            }
            // Feed item tap in a DIY block: the feed item's id, title and url are wrapped in a
            // DiyLineItem and opened with the block's module.
            case 9: {
                Activity activity = (Activity) first;
                DiyBlock diyBlock = (DiyBlock) second;
                FeedItem feedItem = (FeedItem) third;
                BlockLayoutBuilder blockLayoutBuilder = BlockLayoutBuilder.instance;
                BlockLayoutBuilder.openItem(activity, diyBlock.module, new DiyLineItem(feedItem.id, feedItem.title, null, null, feedItem.url, null, 476));
                return;
            }
            // Page tab tap: first is the tab, second the current page, third the callback. The
            // callback runs only when the tab's pkey differs from the current page's key, so
            // tapping the active tab is ignored.
            case 10: {
                DiyTab diyTab = (DiyTab) first;
                DiyPage diyPage = (DiyPage) second;
                Function1 onTab = (Function1) third;
                String pageKey = diyTab.pkey;
                if (!Intrinsics.areEqual(pageKey, diyPage.pageKey)) {
                    onTab.invoke(pageKey);
                }
                return;
            }
            // Rotating message tap: second is a list of (title, link) pairs and third an IntRef
            // shared with whatever advances the messages. The index is read at click time, so the
            // entry opened is the one currently shown; an index outside the list throws.
            case 11: {
                Activity activity = (Activity) first;
                List messages = (List) second;
                Ref.IntRef index = (Ref.IntRef) third;
                NavHelper.openRouteLink(activity, (DiyLink) ((Pair) messages.get(index.element)).getSecond(), (String) ((Pair) messages.get(index.element)).getFirst());
                return;
            }
            // Poster tap on a DJ detail: first is the card, second the screen, third the item. A
            // positive userId opens the in-app space screen; otherwise the item's spaceUrl is
            // opened with the card's username as label, and a blank URL does nothing.
            case 12: {
                int defaultValue = DjDetailActivity.DEFAULT_VALUE;
                DjCard djCard = (DjCard) first;
                DjDetailActivity djDetailActivity = (DjDetailActivity) second;
                DjItem djItem = (DjItem) third;
                int userId = djCard.userId;
                if (userId > 0) {
                    djDetailActivity.startActivity(new Intent(djDetailActivity, (Class<?>) SpaceActivity.class).putExtra("uid", userId));
                    return;
                }
                String spaceUrl = djItem.spaceUrl;
                if (StringsKt.isBlank(spaceUrl)) {
                    return;
                }
                UrlRouter.openRawUrl(djDetailActivity, spaceUrl, djCard.username);
                return;
            }
            // Service tap on "my DJ" page: srvState 1 shows an "under review" toast, 2 opens the
            // "srv" form for the service's lid, and every other state (0, 3 or anything unknown)
            // opens the service screen with lid and title.
            case 13: {
                int zeroValue = DjMineActivity.ZERO_VALUE;
                DjMine djMine = (DjMine) first;
                DjMineActivity djMineActivity = (DjMineActivity) second;
                DjServiceInfo djServiceInfo = (DjServiceInfo) third;
                int srvState = djMine.srvState;
                if (srvState == 1) {
                    UrlRouter.showToast(djMineActivity, "入驻资料正在审核，通过后即可接单");
                } else if (srvState != 2) {
                    int lid = djServiceInfo.lid;
                    String title = djServiceInfo.name;
                    Intent intent = new Intent(djMineActivity, (Class<?>) DjSrvActivity.class);
                    intent.putExtra("lid", lid);
                    intent.putExtra("title", title);
                    djMineActivity.startActivity(intent);
                } else {
                    List priceTypeOptions = DjFormActivity.PRICE_TYPE_OPTIONS;
                    NavHelpersKt.openDjForm(djMineActivity, "srv", djServiceInfo.lid);
                }
                return;
            }
            // Board picker: the dialog is dismissed first and then the fragment switches to the
            // tapped board.
            case 14: {
                Dialog dialog = (Dialog) first;
                ForumFragment forumFragment = (ForumFragment) second;
                Board board = (Board) third;
                dialog.dismiss();
                forumFragment.openThreads(board);
                return;
            }
            // Commission withdrawal confirm: first is the binding holding the amount input, second
            // the screen, third the dialog.
            case 15: {
                int zero = GdActivity.ZERO;
                SearchBarBinding searchBarBinding = (SearchBarBinding) first;
                GdActivity gdActivity = (GdActivity) second;
                androidx.appcompat.app.AppCompatDialog dialog = (androidx.appcompat.app.AlertDialog) third;
                String amount = UiHelper.trimmedText(searchBarBinding.searchInput);
                // The text is trimmed before the check; only an empty entry is rejected here, and
                // any other text is passed on to WithdrawTask as typed.
                if (amount.length() == 0) {
                    UrlRouter.showToast(gdActivity, "提现佣金必须大于0");
                } else {
                    dialog.dismiss();
                    kotlinx.coroutines.BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(gdActivity), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new WithdrawTask(amount, gdActivity, null));
                }
                return;
            }
            // Save image from a dialog: first is the dialog, second the screen, third the bitmap.
            case 16: {
                int zero = GdActivity.ZERO;
                androidx.appcompat.app.AppCompatDialog dialog = (androidx.appcompat.app.AlertDialog) first;
                GdActivity gdActivity = (GdActivity) second;
                Bitmap bitmap = (Bitmap) third;
                dialog.dismiss();
                // API level 29 is Android 10; below it the user is told to save through sharing,
                // and from 29 up SaveBitmapTask runs in the lifecycle scope.
                if (Build.VERSION.SDK_INT < 29) {
                    UrlRouter.showToast(gdActivity, "安卓 10 以下请使用分享保存");
                } else {
                    kotlinx.coroutines.BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(gdActivity), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new SaveBitmapToGallery(gdActivity, bitmap, null));
                }
                return;
            }
            // Generic picker entry: dismisses the dialog, then hands the tapped string to the
            // callback; the order keeps the dialog from staying open if the callback navigates.
            case 17: {
                androidx.appcompat.app.AppCompatDialog dialog = (com.google.android.material.bottomsheet.BottomSheetDialog) first;
                Function1 onPick = (Function1) second;
                String entry = (String) third;
                dialog.dismiss();
                onPick.invoke(entry);
                return;
            }
            // Edit toggle for tab chips: first is a shared BooleanRef, second the adapter, third
            // the button.
            case 18: {
                Ref.BooleanRef editing = (Ref.BooleanRef) first;
                TabChipAdapter tabChipAdapter = (TabChipAdapter) second;
                // The flag is flipped and the adapter's removable field set to match before f() is
                // called, so the new removable state is in place when it runs; the button reads
                // "完成" while editing and "编辑" otherwise.
                boolean nowEditing = !editing.element;
                editing.element = nowEditing;
                tabChipAdapter.removable = nowEditing;
                tabChipAdapter.notifyDataSetChanged();
                TextView editButton = (TextView) third;
                editButton.setText(nowEditing ? "完成" : "编辑");
                return;
            }
            // Region row on the address form: first is the screen, second the region ref, third
            // the row's text view; RegionLoadTask is launched with a RegionPickCallback.
            case 19: {
                JfBuyActivity jfBuyActivity = (JfBuyActivity) first;
                Ref.ObjectRef region = (Ref.ObjectRef) second;
                TextView regionView = (TextView) third;
                int defaultId = JfBuyActivity.DEFAULT_ID;
                // The callback holds the same ObjectRef that the address form created in case 20
                // and passed to AddressSubmitListener, so a region picked here is the value the
                // submit step reads.
                FormCallbackHandler callback = new FormCallbackHandler(region, regionView, jfBuyActivity);
                kotlinx.coroutines.BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(jfBuyActivity), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new RegionLoadTask(jfBuyActivity, null, callback));
                return;
            }
            // Add-address tap: first is the dialog to close, second the screen, third the purchase
            // data. The old dialog closes and a new dialog is filled with region, detail address,
            // name, phone, postcode and a default-address switch.
            case 20: {
                int defaultId = JfBuyActivity.DEFAULT_ID;
                Dialog previousDialog = (Dialog) first;
                JfBuyActivity jfBuyActivity = (JfBuyActivity) second;
                JfBuy jfBuy = (JfBuy) third;
                previousDialog.dismiss();
                Pair dialogAndBody = jfBuyActivity.showDialog();
                Dialog dialog = (Dialog) dialogAndBody.getFirst();
                LinearLayout body = (LinearLayout) dialogAndBody.getSecond();
                TextView titleView = jfBuyActivity.createTextView(16, jfBuyActivity.getColor(R.color.ink), true);
                titleView.setText("添加收货地址");
                titleView.setGravity(17);
                LinearLayout.LayoutParams titleParams = new LinearLayout.LayoutParams(-1, -2);
                titleParams.topMargin = jfBuyActivity.dpToPx(14);
                body.addView(titleView, titleParams);
                // Region starts as an empty string rather than null, so the submit listener always
                // reads a string even if no region was chosen.
                Ref.ObjectRef region = new Ref.ObjectRef();
                region.element = "";
                TextView regionView = jfBuyActivity.createTextView(14, jfBuyActivity.getColor(R.color.ink_faint), false);
                regionView.setText("请选择地区");
                LinearLayout regionRow = jfBuyActivity.createFormRow(regionView, "所在地区");
                // The region row reuses this class with case 19, passing the screen, the shared
                // region ref and the text view in that order.
                regionRow.setOnClickListener(new ClickRouter(jfBuyActivity, region, regionView, 19));
                UiHelper.addViewWithSize(-1, -2, body, regionRow);
                EditText addressInput = JfBuyActivity.createEditText(jfBuyActivity, "建议您如实填写详细收货地址，例如街道名称，门牌号码，楼层和房间号等信息", false, true, 2);
                int addressHeight = jfBuyActivity.dpToPx(78);
                body.addView(addressInput, new LinearLayout.LayoutParams(-1, addressHeight));
                View divider = new View(jfBuyActivity);
                divider.setBackgroundColor(jfBuyActivity.getColor(R.color.line));
                int dividerHeight = jfBuyActivity.dpToPx(1);
                body.addView(divider, new LinearLayout.LayoutParams(-1, dividerHeight));
                EditText nameInput = JfBuyActivity.createEditText(jfBuyActivity, "长度不超过25个字符", false, false, 6);
                UiHelper.addViewWithSize(-1, -2, body, jfBuyActivity.createFormRow(nameInput, "收货人姓名"));
                EditText phoneInput = JfBuyActivity.createEditText(jfBuyActivity, "手机号码必须填写", true, false, 4);
                UiHelper.addViewWithSize(-1, -2, body, jfBuyActivity.createFormRow(phoneInput, "手机号码"));
                EditText postcodeInput = JfBuyActivity.createEditText(jfBuyActivity, "如您不清楚邮递区号，可不填写", true, false, 4);
                LinearLayout postcodeRow = jfBuyActivity.createFormRow(postcodeInput, "邮政编码");
                body.addView(postcodeRow, new LinearLayout.LayoutParams(-1, -2));
                LinearLayout defaultRow = new LinearLayout(jfBuyActivity);
                defaultRow.setOrientation(0);
                defaultRow.setGravity(16);
                int paddingLeft = jfBuyActivity.dpToPx(14);
                int paddingTop = jfBuyActivity.dpToPx(6);
                int paddingRight = jfBuyActivity.dpToPx(14);
                defaultRow.setPadding(paddingLeft, paddingTop, paddingRight, jfBuyActivity.dpToPx(6));
                TextView defaultLabel = jfBuyActivity.createTextView(14, jfBuyActivity.getColor(R.color.ink), false);
                defaultLabel.setText("设置为默认收货地址");
                defaultRow.addView(defaultLabel, new LinearLayout.LayoutParams(0, -2, 1.0f));
                Switch defaultSwitch = new Switch(jfBuyActivity);
                defaultRow.addView(defaultSwitch, new LinearLayout.LayoutParams(-2, -2));
                body.addView(defaultRow, new LinearLayout.LayoutParams(-1, -2));
                LinearLayout buttonRow = new LinearLayout(jfBuyActivity);
                buttonRow.setOrientation(0);
                TextView closeButton = jfBuyActivity.createTextView(15, jfBuyActivity.getColor(R.color.ink_sub), false);
                closeButton.setText("关闭");
                closeButton.setGravity(17);
                closeButton.setOnClickListener(new DismissDialogListener(dialog, 6));
                int closeHeight = jfBuyActivity.dpToPx(48);
                buttonRow.addView(closeButton, new LinearLayout.LayoutParams(0, closeHeight, 1.0f));
                TextView submitButton = jfBuyActivity.createTextView(15, jfBuyActivity.accentColor, true);
                submitButton.setText("提交");
                submitButton.setGravity(17);
                // The submit listener receives every input, the region ref, the switch, the dialog
                // and the purchase data; closing instead goes through DismissDialogListener case
                // 6.
                submitButton.setOnClickListener(new AddressSubmitListener(region, addressInput, nameInput, phoneInput, postcodeInput, jfBuyActivity, submitButton, defaultSwitch, dialog, jfBuy));
                int submitHeight = jfBuyActivity.dpToPx(48);
                buttonRow.addView(submitButton, new LinearLayout.LayoutParams(0, submitHeight, 1.0f));
                body.addView(buttonRow, new LinearLayout.LayoutParams(-1, -2));
                return;
            }
            // Guide "next" button: first is the guide binding holding the pager, second the list
            // of pages, third the launch screen.
            case 21: {
                int none = LaunchActivity.NONE;
                ImageUploader guideBinding = (ImageUploader) first;
                List pages = (List) second;
                LaunchActivity launchActivity = (LaunchActivity) third;
                ViewPager2 viewPager2 = (ViewPager2) guideBinding.pager;
                int currentItem = viewPager2.getCurrentItem();
                // On the last page (index size - 1, e.g. 2 of 3 pages) the guide is marked seen
                // with 2 and the app goes to main; an empty page list also lands here because -1
                // is below any index. Otherwise the pager scrolls one page forward with animation.
                if (currentItem >= pages.size() - 1) {
                    AppPrefs.setGuideSeen(2);
                    launchActivity.goToMain();
                } else {
                    viewPager2.setCurrentItem(currentItem + 1, true);
                }
                return;
            }
            // Custom label chip toggle on local publishing: first is the screen, second the tapped
            // label, third the form that defines the labels and the limit.
            case 22: {
                kotlin.text.Regex phonePattern = LocalPublishActivity.PHONE_PATTERN;
                LocalPublishActivity localPublishActivity = (LocalPublishActivity) first;
                String label = (String) second;
                PubForm pubForm = (PubForm) third;
                AbstractCollection selectedKeys = localPublishActivity.selectedKeys;
                // A selected label is always removed; an unselected one is added only while under
                // the limit.
                if (selectedKeys.contains(label)) {
                    selectedKeys.remove(label);
                } else {
                    int labelMax = pubForm.labelMax;
                    // labelMax 0 or below means no limit; with labelMax 3 and three labels already
                    // chosen, a fourth tap shows the toast instead of adding.
                    if (labelMax <= 0 || selectedKeys.size() < labelMax) {
                        selectedKeys.add(label);
                    } else {
                        UrlRouter.showToast(localPublishActivity, "自定义标签最多选择 " + labelMax + " 个");
                    }
                }
                CommentBox commentBox = localPublishActivity.binding;
                FlowLayout flowLayout = (FlowLayout) commentBox.labelFlow;
                List labels = pubForm.labels;
                // Chip states are rebuilt from the form's label list in its order, each paired
                // with whether it is now selected, and passed to updateChipSelection on the flow
                // layout.
                ArrayList chips = new ArrayList(labels.size());
                Iterator iterator = labels.iterator();
                while (iterator.hasNext()) {
                    Object option = iterator.next();
                    chips.add(new Pair(option, Boolean.valueOf(selectedKeys.contains(option))));
                }
                localPublishActivity.updateChipSelection(flowLayout, chips);
                return;
            }
            // Post action in a thread feed: first is the post, second the adapter, third the post
            // detail. When paidOk is false the adapter's likeListener gets the post; when true its
            // replyListener gets the detail's circle.
            case 23: {
                QzPost qzPost = (QzPost) first;
                ThreadFeedAdapter threadFeedAdapter = (ThreadFeedAdapter) second;
                PostDetail postDetail = (PostDetail) third;
                if (!qzPost.paidOk) {
                    threadFeedAdapter.likeListener.invoke(qzPost);
                } else {
                    threadFeedAdapter.replyListener.invoke(postDetail.circle);
                }
                return;
            }
            // Topic tag on a post: nothing happens unless hid is positive.
            case 24: {
                QzPost qzPost = (QzPost) first;
                String topicName = (String) third;
                int hid = qzPost.hid;
                if (hid > 0) {
                    List topicList = QzTopicActivity.TOPIC_LIST;
                    Context context = (Context) second;
                    // The context is only read inside the positive-hid branch; a null there throws
                    // from checkNotNull.
                    Intrinsics.checkNotNull(context);
                    NavHelper.openQzTopicByHid(context, hid, topicName);
                }
                return;
            }
            // Custom topic entry: the dialog is dismissed, then the input's text, passed through
            // StringsKt.trim and converted to a string, is looked up as a topic name.
            case 25: {
                int noId = QzPublishActivity.NO_ID;
                androidx.appcompat.app.AppCompatDialog dialog = (com.google.android.material.bottomsheet.BottomSheetDialog) first;
                QzPublishActivity qzPublishActivity = (QzPublishActivity) second;
                ModulesBinding modulesBinding = (ModulesBinding) third;
                dialog.dismiss();
                qzPublishActivity.selectTopicByName(kotlin.text.StringsKt.trim(((EditText) modulesBinding.input).getText().toString()).toString());
                return;
            }
            // Category ad tap: first is the screen, second the ad, third the category.
            case 26: {
                int defaultIndex = ScCatsActivity.DEFAULT_INDEX;
                ScCatsActivity scCatsActivity = (ScCatsActivity) first;
                ScAd ad = (ScAd) second;
                ScCat scCat = (ScCat) third;
                String adName = ad.name;
                // The ad's name is used as the title unless it is blank, in which case the
                // category's name is used; the ad's target is always what opens.
                scCatsActivity.openCategory(StringsKt.isBlank(adName) ? scCat.name : adName, ad.target);
                return;
            }
            // Link tap on goods detail: second is the URL and third its label, both passed
            // unchanged to UrlRouter.openLink.
            case 27: {
                int none = ScGoodsDetailActivity.NONE;
                ScGoodsDetailActivity scGoodsDetailActivity = (ScGoodsDetailActivity) first;
                String url = (String) second;
                String label = (String) third;
                UrlRouter.openLink(scGoodsDetailActivity, url, label);
                return;
            }
            // Link tap on shop detail: second is the URL and third its label, handled the same way
            // as case 27.
            case 28: {
                int initialValue = ShangquanDetailActivity.INITIAL_VALUE;
                ShangquanDetailActivity shangquanDetailActivity = (ShangquanDetailActivity) first;
                String url = (String) second;
                String label = (String) third;
                UrlRouter.openLink(shangquanDetailActivity, url, label);
                return;
            }
            // Shop detail block item: first is the screen, second the block key, third the item.
            // The key is checked first ("coupon", then "kj"), and only other keys look at the
            // item's action.
            default: {
                int initialValue = ShangquanDetailActivity.INITIAL_VALUE;
                ShangquanDetailActivity shangquanDetailActivity = (ShangquanDetailActivity) first;
                String key = (String) second;
                ShangquanBlockItem blockItem = (ShangquanBlockItem) third;
                boolean isCoupon = key.equals("coupon");
                int itemId = blockItem.id;
                // Coupons open by the item's id; bargains need both a positive gid and the item id
                // as kid, and a non-positive gid does nothing.
                if (isCoupon) {
                    Intent intent = new Intent(shangquanDetailActivity, (Class<?>) CouponDetailActivity.class);
                    intent.putExtra("cid", itemId);
                    shangquanDetailActivity.startActivity(intent);
                } else {
                    boolean isBargain = key.equals("kj");
                    int goodsId = blockItem.gid;
                    if (isBargain) {
                        if (goodsId > 0) {
                            Intent intent = new Intent(shangquanDetailActivity, (Class<?>) BargainViewActivity.class);
                            intent.putExtra("gid", goodsId);
                            intent.putExtra("kid", itemId);
                            shangquanDetailActivity.startActivity(intent);
                        }
                    } else {
                        String action = blockItem.action;
                        // The "sc_item" action with a positive gid opens goods detail; any other
                        // combination goes through the checks below in order.
                        if (!Intrinsics.areEqual(action, "sc_item") || goodsId <= 0) {
                            // A "chan" action opens channel detail only with a non-blank channel
                            // and a positive gid; if either fails, execution falls through to the
                            // vip and URL checks instead of stopping.
                            if (Intrinsics.areEqual(action, "chan")) {
                                String chan = blockItem.chan;
                                if (!StringsKt.isBlank(chan) && goodsId > 0) {
                                    int defaultFlag = ChannelDetailActivity.DEFAULT_FLAG;
                                    NavHelpersKt.openChannelDetail(shangquanDetailActivity, chan, goodsId, blockItem.chanName);
                                    return;
                                }
                            }
                            // "vip" opens the store service screen for the screen's shopId with a
                            // fixed title, ignoring the item's own ids.
                            if (Intrinsics.areEqual(action, "vip")) {
                                int shopId = shangquanDetailActivity.shopId;
                                Intent intent = new Intent(shangquanDetailActivity, (Class<?>) StoreServiceActivity.class);
                                intent.putExtra("type", "vip");
                                intent.putExtra("id", shopId);
                                intent.putExtra("title", "门店会员");
                                shangquanDetailActivity.startActivity(intent);
                            } else {
                                // Any remaining action opens the item's URL with its name as
                                // label, or shows "暂不支持" when the URL is blank.
                                String url = blockItem.url;
                                if (!StringsKt.isBlank(url)) {
                                    UrlRouter.openLink(shangquanDetailActivity, url, blockItem.name);
                                } else {
                                    UrlRouter.showToast(shangquanDetailActivity, "暂不支持");
                                }
                            }
                        } else {
                            if (goodsId > 0) {
                                Intent intent = new Intent(shangquanDetailActivity, (Class<?>) ScGoodsDetailActivity.class);
                                intent.putExtra("gid", goodsId);
                                shangquanDetailActivity.startActivity(intent);
                            }
                        }
                    }
                }
                return;
            }
        }
    }
}
