/*
 * One-argument callback shared by several screens, where the kind field picks the job invoke
 * performs. The target, source and view fields hold the objects that job captured, and each branch
 * casts them back to their real types. The jobs cover storing a picked location, switching a feed
 * tab, filling a region label, and toggling multi-select values on two forms. They also cover
 * dispatching feed item actions, cancelling an order, swapping a banner image, launching an apply
 * request and setting a fee region. Each branch takes the value passed to invoke, updates the
 * captured screen state, then redraws or starts coroutine work.
 */
package app.ui;

import android.content.Intent;
import android.os.Handler;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.lifecycle.LifecycleCoroutineScopeImpl;

import actions.ClickAction;
import app.api.AppPrefs;
import app.api.ImageLoader;
import app.model.ChannelField;
import app.model.FeedItem;
import app.model.LocalStyle;
import app.model.ModField;
import app.model.PageButton;
import app.model.ScQuery;
import app.model.ScTab;
import app.model.ShangquanBanner;
import app.model.TreeNode;
import cn.velbedex.R;
import cn.velbedex.ui.ChannelPublishActivity;
import cn.velbedex.ui.FlowLayout;
import cn.velbedex.ui.JfBuyActivity;
import cn.velbedex.ui.JyFormActivity;
import cn.velbedex.ui.LocalActivity;
import cn.velbedex.ui.LoginActivity;
import cn.velbedex.ui.ModFormActivity;
import cn.velbedex.ui.MyPageActivity;
import cn.velbedex.ui.SqDetailActivity;
import cn.velbedex.ui.WxqPostActivity;
import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public final class FormCallbackHandler extends Lambda implements Function1 {
    public final int kind;
    /**
     * The meaning of these three slots depends on kind. In kind 0, for example, target is the
     * ChannelPublishActivity, source the ChannelField and view the label TextView.
     */
    public final Object target;
    public final Object source;
    public final Object view;

    public FormCallbackHandler(Object obj, Object obj2, Object obj3, int i) {
        super(1);
        this.kind = i;
        this.target = obj;
        this.source = obj2;
        this.view = obj3;
    }

    /**
     * Shortcut constructor for kind 2 that fills the same slots the general constructor would: the
     * ref as target, the activity as source, the label as view.
     */
    public FormCallbackHandler(kotlin.jvm.internal.Ref.ObjectRef ref, TextView textView, JfBuyActivity jfBuyActivity) {
        super(1);
        this.kind = 2;
        this.target = ref;
        this.view = textView;
        this.source = jfBuyActivity;
    }

    @Override
    public final Object invoke(Object p) {
        String str;
        String joinToLimitedString;
        switch (this.kind) {
            case 0:
                PickedLocation pickedLocation = (PickedLocation) p;
                Intrinsics.checkNotNullParameter(pickedLocation, "p");
                // Blank names are dropped before joining with a space, so a blank town leaves just
                // the city name.
                Iterable iterable = kotlin.collections.CollectionsKt.listOf(new String[]{pickedLocation.cityName, pickedLocation.townName});
                ArrayList arrayList = new ArrayList();
                for (Object obj : iterable) {
                    if (!kotlin.text.StringsKt.isBlank((String) obj)) {
                        arrayList.add(obj);
                    }
                }
                // A limit of -1 means no truncation, so the "..." marker never appears. If both
                // city and town names are blank, the result is an empty string, which triggers the
                // placeholder below.
                joinToLimitedString = kotlin.collections.CollectionsKt.joinToString(arrayList, " ", "", "", -1, "...", null);
                int cityId = pickedLocation.townId;
                // A town id of 0 or less falls back to the city id.
                int i = cityId <= 0 ? pickedLocation.cityId : cityId;
                ChannelPublishActivity channelPublishActivity = (ChannelPublishActivity) this.target;
                Map map = channelPublishActivity.cachedNames;
                // Stores the chosen id and display name under the field's key, replacing any
                // earlier choice for that field. For example, townId 0 and cityId 12 store
                // Pair(12, name).
                map.put(((ChannelField) this.source).key, new Pair(Integer.valueOf(i), joinToLimitedString));
                // An empty name shows the placeholder prompt in the hint colour; any real name
                // shows in the ink colour.
                String label = kotlin.text.StringsKt.isBlank(joinToLimitedString) ? "请选择所在地区" : joinToLimitedString;
                TextView textView = (TextView) this.view;
                textView.setText(label);
                textView.setTextColor(channelPublishActivity.getColor(kotlin.text.StringsKt.isBlank(joinToLimitedString) ? R.color.g_hint : R.color.g_ink));
                return Unit.INSTANCE;
            case 1:
                // The argument is the tapped tab index and must lie within the tabs list held in
                // view, or get throws.
                int intValue = ((Number) p).intValue();
                List tabs = (List) this.view;
                int i2 = ((ScTab) tabs.get(intValue)).id;
                boolean rec = ((ScTab) tabs.get(intValue)).rec;
                // Builds a new query from the captured one with the tab's id and rec flag, assigns
                // it to the feed view, then resets that view.
                ScQuery scQuery = ScQuery.copy$default((ScQuery) this.source, null, i2, rec, null, 951);
                ColumnFeedView columnFeedView = (ColumnFeedView) this.target;
                columnFeedView.query = scQuery;
                columnFeedView.reset();
                return Unit.INSTANCE;
            case 2:
                DjRegion regionInfo = (DjRegion) p;
                Intrinsics.checkNotNullParameter(regionInfo, "r");
                // Writes the joined region names into the shared ref, where the code that created
                // it can read them, and shows the same text in the ink colour.
                String joinNames = regionInfo.joinNonBlank();
                ((kotlin.jvm.internal.Ref.ObjectRef) this.target).element = joinNames;
                TextView textView2 = (TextView) this.view;
                textView2.setText(joinNames);
                textView2.setTextColor(((JfBuyActivity) this.source).getColor(R.color.ink));
                return Unit.INSTANCE;
            case 3:
                JyFormActivity jyFormActivity = (JyFormActivity) this.source;
                str = (String) p;
                Intrinsics.checkNotNullParameter(str, "key");
                // Works on a copy of the current selection, and remove-or-add toggles the key. For
                // example, [a, c] with key c gives [a], and [a, c] with key b gives [a, c, b]
                // before sorting.
                ArrayList selectedKeys = new ArrayList((List) this.target);
                if (!selectedKeys.remove(str)) {
                    selectedKeys.add(str);
                }
                // Sorting with SortComparator(3) makes the stored order follow that comparator
                // rather than tap order. Lists of zero or one item skip the sort.
                if (selectedKeys.size() > 1) {
                    kotlin.collections.CollectionsKt.sortWith(selectedKeys, new SortComparator(3));
                }
                // The comma-joined keys are stored under the field's title, and an empty selection
                // stores an empty string. renderForm then redraws the form.
                jyFormActivity.fieldValues.put(((FormFieldConfig) this.view).title, kotlin.collections.CollectionsKt.joinToString(selectedKeys, ",", "", "", -1, "...", null));
                jyFormActivity.renderForm();
                return Unit.INSTANCE;
            case 4:
                String str2 = (String) p;
                Intrinsics.checkNotNullParameter(str2, "kind");
                int i4 = LocalActivity.DEFAULT_VALUE;
                LocalActivity localActivity = (LocalActivity) this.target;
                localActivity.getClass();
                FeedItem feedItem = (FeedItem) this.source;
                LocalStyle localStyle = (LocalStyle) this.view;
                // Dispatches on the hash of the action word, with equals guarding each case. Only
                // the exact words praise, tel and comment take special paths; any other word
                // breaks out of the switch.
                switch (str2.hashCode()) {
                    case -980226692:
                        if (str2.equals("praise")) {
                            // Praising requires a login; a logged-out user is sent to
                            // LoginActivity and no request is made.
                            if (!AppPrefs.isLoggedIn()) {
                                localActivity.startActivity(new Intent(localActivity, LoginActivity.class));
                                return Unit.INSTANCE;
                            }
                            // ItemStatusUpdater runs in the activity's lifecycle scope, so it is
                            // cancelled when the activity is destroyed.
                            kotlinx.coroutines.BuildersKt.launch(androidx.lifecycle.LifecycleOwnerKt.getLifecycleScope(localActivity), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, (scope, cont) -> new ItemStatusUpdater(feedItem, localActivity, localStyle).invoke((kotlin.coroutines.Continuation) cont));
                            return Unit.INSTANCE;
                        }
                        break;
                    case 114715:
                        if (str2.equals("tel")) {
                            Intrinsics.checkNotNullParameter(feedItem, "item");
                            // Shows a cancelable loading dialog before the contact lookup starts.
                            // ProfileDataLoader receives that dialog alongside the activity.
                            com.google.android.material.dialog.MaterialAlertDialogBuilder builder = new com.google.android.material.dialog.MaterialAlertDialogBuilder(localActivity);
                            builder.setMessage("正在获取联系方式…");
                            builder.setCancelable(true);
                            androidx.appcompat.app.AlertDialog loading = builder.create();
                            loading.show();
                            kotlinx.coroutines.BuildersKt.launch(androidx.lifecycle.LifecycleOwnerKt.getLifecycleScope(localActivity), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new ProfileDataLoader(feedItem, loading, localActivity, localActivity, null));
                            return Unit.INSTANCE;
                        }
                        break;
                    case 950398559:
                        if (str2.equals("comment")) {
                            AppUi.showCommentDialog(localActivity, localActivity, feedItem, new ClickAction(localActivity, 21, localStyle));
                            return Unit.INSTANCE;
                        }
                        break;
                }
                // Any word not matched above opens the feed item itself.
                UrlRouter.openFeedItem(localActivity, feedItem);
                return Unit.INSTANCE;
            case 5:
                String str3 = (String) p;
                Intrinsics.checkNotNullParameter(str3, "v");
                ModFormActivity modFormActivity = (ModFormActivity) this.target;
                ModField modField = (ModField) this.source;
                // Toggles v in a copy of the field's current values. Unlike kind 3, this list is
                // not sorted, so values stay in tap order: [x] followed by a tap on y gives "x,y".
                ArrayList current = ModFormActivity.selectedValuesOf(modFormActivity, modField);
                ArrayList arrayList2 = new ArrayList(current);
                if (arrayList2.contains(str3)) {
                    arrayList2.remove(str3);
                } else {
                    arrayList2.add(str3);
                }
                Map values = modFormActivity.values;
                String joined = kotlin.collections.CollectionsKt.joinToString(arrayList2, ",", "", "", -1, "...", null);
                // The joined string replaces the field's entry in values, and the option chips in
                // the FlowLayout are then redrawn.
                values.put(modField.key, joined);
                ModFormActivity.renderOptionChips((FlowLayout) this.view, modField, modFormActivity);
                return Unit.INSTANCE;
            case 6:
                str = (String) p;
                Intrinsics.checkNotNullParameter(str, "text");
                // Passes the entered text, together with the captured button and string, to
                // cancelOrder.
                List list = MyPageActivity.invalidStatuses;
                ((MyPageActivity) this.target).cancelOrder((PageButton) this.source, (String) this.view, str);
                return Unit.INSTANCE;
            case 7:
                int intValue2 = ((Number) p).intValue();
                kotlin.jvm.internal.Ref.IntRef position = (kotlin.jvm.internal.Ref.IntRef) this.target;
                // Records the new banner position in the shared IntRef before loading the image,
                // so the stored index and the shown image agree. An index outside the banner list
                // throws.
                position.element = intValue2;
                Handler handler = ImageLoader.mainHandler;
                ImageView imageView = (ImageView) ((ArticleHolder) this.source).state.bottomView;
                Intrinsics.checkNotNullExpressionValue(imageView, "heroBannerImg");
                ImageLoader.showImageDefault(imageView, ((ShangquanBanner) ((List) this.view).get(position.element)).img, 0, 28);
                return Unit.INSTANCE;
            case 8:
                String str4 = (String) p;
                Intrinsics.checkNotNullParameter(str4, "reason");
                androidx.lifecycle.LifecycleCoroutineScope scope = androidx.lifecycle.LifecycleOwnerKt.getLifecycleScope((SqDetailActivity) this.target);
                String str5 = (String) this.view;
                SqDetailActivity sqDetailActivity = (SqDetailActivity) this.target;
                str = (String) this.source;
                // Starts SqApplyTask in the activity's lifecycle scope with the two captured
                // strings and the reason the user entered.
                kotlinx.coroutines.BuildersKt.launch(scope, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, (s, cont) -> new SqApplyTask(sqDetailActivity, (String) this.source, str5, str4).run((kotlin.coroutines.Continuation) cont));
                return Unit.INSTANCE;
            default:
                TreeNode treeNode = (TreeNode) p;
                Intrinsics.checkNotNullParameter(treeNode, "d");
                // Reached by any kind not matched above. It stores the picked node's value as
                // feeCode and joins three labels with spaces: "A", "B", "C" becomes "A B C".
                int value = treeNode.v;
                WxqPostActivity wxqPostActivity = (WxqPostActivity) this.target;
                wxqPostActivity.feeCode = value;
                StringBuilder stringBuilder = new StringBuilder();
                stringBuilder.append(((TreeNode) this.source).label);
                stringBuilder.append(" ");
                stringBuilder.append(((TreeNode) this.view).label);
                stringBuilder.append(" ");
                stringBuilder.append(treeNode.label);
                wxqPostActivity.regionText = stringBuilder.toString();
                WxqPostActivity.updateRegionText(wxqPostActivity);
                return Unit.INSTANCE;
        }
    }
}
