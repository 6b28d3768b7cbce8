/*
 * Zero-argument actions for ZpPublishActivity, where the index chooses what runs: load region
 * data, open one of four option pickers, pick pictures, or open a package web page. Each picker
 * reads a list from jobInfo and the current selection id. It then calls showOptionsDialog with a
 * value list, a parallel label list, the selected value as a string, and a ZpPublishAction that
 * handles the choice. Sub-positions depend on posId, so that picker shows options only once posId
 * matches a position.
 */
package app.ui;

import android.content.Intent;

import app.model.ValueLabel;
import app.model.ZpPos;
import app.model.ZpStore;
import cn.velbedex.ui.WebActivity;
import cn.velbedex.ui.ZpPublishActivity;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

// Option pickers and other actions of ZpPublishActivity, selected by index
public final class PublishPickerAction extends Lambda implements Function0 {
    public final int index;
    public final ZpPublishActivity activity;

    public PublishPickerAction(ZpPublishActivity activity, int index) {
        super(0);
        this.index = index;
        this.activity = activity;
    }

    @Override public final Object invoke() {
        ZpPublishActivity activity = this.activity;
        Unit unit = Unit.INSTANCE;
        switch (index) {
            case 0: {
                int i = ZpPublishActivity.defaultCode;
                // ZpPublishAction with index 5 is handed to RegionDataLoader, which is launched in
                // the activity's lifecycle scope, so the load is cancelled along with that scope.
                ZpPublishAction onLoaded = new ZpPublishAction(activity, 5);
                kotlinx.coroutines.BuildersKt.launch(androidx.lifecycle.LifecycleOwnerKt.getLifecycleScope(activity), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new RegionDataLoader(activity, null, onLoaded));
                return unit;
            }
            case 1: {
                ZpPublishActivity activity2 = this.activity;
                // With no stores there is nothing to choose, so a cannot-publish dialog is shown
                // instead of an empty picker.
                if (activity2.jobInfo.stores.isEmpty()) {
                    activity2.showCannotPublishDialog();
                } else {
                    List list = activity2.jobInfo.stores;
                    // collectionSizeOrDefault presizes each list to the source size, or 10 when
                    // the source is not a Collection. Both lists walk stores in the same order, so
                    // index i in the values and in the labels refers to the same store.
                    ArrayList arrayList = new ArrayList(kotlin.collections.CollectionsKt.collectionSizeOrDefault(list, 10));
                    Iterator it = list.iterator();
                    while (it.hasNext()) {
                        ZpStore zpStore = (ZpStore) it.next();
                        arrayList.add(new ValueLabel(String.valueOf(zpStore.v), zpStore.label));
                    }
                    List list2 = activity2.jobInfo.stores;
                    ArrayList arrayList2 = new ArrayList(kotlin.collections.CollectionsKt.collectionSizeOrDefault(list2, 10));
                    Iterator it2 = list2.iterator();
                    while (it2.hasNext()) {
                        ZpStore zpStore2 = (ZpStore) it2.next();
                        // Each display label comes from passing the store label and one of two
                        // suffixes, chosen by certified, to w_2.j.
                        arrayList2.add(androidx.emoji2.text.w_2.j(zpStore2.label, zpStore2.certified ? "（已认证）" : "（未认证）"));
                    }
                    // storeId, as a string, marks the preselected value, and ZpPublishAction with
                    // index 6 receives the choice.
                    activity2.showOptionsDialog("用人单位", arrayList, arrayList2, String.valueOf(activity2.storeId), new ZpPublishAction(activity2, 6));
                }
                return unit;
            }
            case 2:
                ZpPublishActivity.pickPictures(activity);
                return unit;
            case 3: {
                ZpPublishActivity activity3 = this.activity;
                List list3 = activity3.jobInfo.ptTypes;
                ArrayList arrayList3 = new ArrayList(kotlin.collections.CollectionsKt.collectionSizeOrDefault(list3, 10));
                Iterator it3 = list3.iterator();
                while (it3.hasNext()) {
                    arrayList3.add(((ValueLabel) it3.next()).label);
                }
                // ptTypes already holds ValueLabel items, so it serves as the value list directly
                // and only the labels are copied out.
                activity3.showOptionsDialog("兼职类型", list3, arrayList3, String.valueOf(activity3.ptJobTypeId), new ZpPublishAction(activity3, 4));
                return unit;
            }
            case 4: {
                ZpPublishActivity activity4 = this.activity;
                List list4 = activity4.jobInfo.positions;
                ArrayList arrayList4 = new ArrayList(kotlin.collections.CollectionsKt.collectionSizeOrDefault(list4, 10));
                Iterator it4 = list4.iterator();
                while (it4.hasNext()) {
                    ZpPos zpPos = (ZpPos) it4.next();
                    arrayList4.add(new ValueLabel(String.valueOf(zpPos.v), zpPos.label));
                }
                List list5 = activity4.jobInfo.positions;
                ArrayList arrayList5 = new ArrayList(kotlin.collections.CollectionsKt.collectionSizeOrDefault(list5, 10));
                Iterator it5 = list5.iterator();
                while (it5.hasNext()) {
                    arrayList5.add(((ZpPos) it5.next()).label);
                }
                // Values come from each position's v as a string, and ZpPublishAction with index 2
                // handles the chosen one.
                activity4.showOptionsDialog("招聘职位", arrayList4, arrayList5, String.valueOf(activity4.posId), new ZpPublishAction(activity4, 2));
                return unit;
            }
            case 5: {
                ZpPublishActivity activity5 = this.activity;
                Iterator it6 = activity5.jobInfo.positions.iterator();
                Object obj = null;
                while (true) {
                    if (!it6.hasNext()) {
                        break;
                    }
                    Object next2 = it6.next();
                    // The first position whose v equals posId wins, and any later duplicates are
                    // ignored.
                    if (((ZpPos) next2).v == activity5.posId) {
                        obj = next2;
                        break;
                    }
                }
                ZpPos zpPos2 = (ZpPos) obj;
                // Sub-positions come from the matched position. No match or a null sub falls back
                // to kotlin.collections.EmptyList.INSTANCE.
                List list6 = zpPos2 != null ? zpPos2.sub : null;
                if (list6 == null) {
                    list6 = kotlin.collections.EmptyList.INSTANCE;
                }
                // When no position matches, or the matched one has no sub-positions, a toast asks
                // for a position first instead of showing an empty picker.
                if (list6.isEmpty()) {
                    UrlRouter.showToast(activity5, "请先选择招聘职位");
                } else {
                    ArrayList arrayList6 = new ArrayList(kotlin.collections.CollectionsKt.collectionSizeOrDefault(list6, 10));
                    Iterator it7 = list6.iterator();
                    while (it7.hasNext()) {
                        ZpPos zpPos3 = (ZpPos) it7.next();
                        arrayList6.add(new ValueLabel(String.valueOf(zpPos3.v), zpPos3.label));
                    }
                    ArrayList arrayList7 = new ArrayList(kotlin.collections.CollectionsKt.collectionSizeOrDefault(list6, 10));
                    Iterator it8 = list6.iterator();
                    while (it8.hasNext()) {
                        arrayList7.add(((ZpPos) it8.next()).label);
                    }
                    // subPosId marks the preselected value, and ZpPublishAction with index 3 takes
                    // the choice.
                    activity5.showOptionsDialog("细分职位", arrayList6, arrayList7, String.valueOf(activity5.subPosId), new ZpPublishAction(activity5, 3));
                }
                return unit;
            }
            case 6: {
                // vipUrl is used unless it is blank, then webUrl. If that is blank too, no page
                // opens.
                String str = activity.jobInfo.vipUrl;
                if (kotlin.text.StringsKt.isBlank(str)) {
                    str = activity.jobInfo.webUrl;
                }
                if (!kotlin.text.StringsKt.isBlank(str) && !kotlin.text.StringsKt.isBlank(str)) {
                    Intent intent = new Intent(activity, WebActivity.class);
                    // The url extra carries the chosen address, and the title extra is a fixed
                    // page title.
                    intent.putExtra("url", str);
                    intent.putExtra("title", "招聘套餐");
                    activity.startActivity(intent);
                }
                return unit;
            }
            default:
                // Index 2 and every index above 6 both open the picture picker.
                ZpPublishActivity.pickPictures(activity);
                return unit;
        }
    }
}
