/*
 * Runs one of several no-argument actions for the ZpResumeActivity screen, selected by the mode
 * fixed at construction. Modes 0, 2 and 3 build index-aligned value and label lists, each headed
 * by a 不限 entry with value 0, and open the activity's option picker with the current selection
 * preselected. Mode 1 and any unlisted mode launch the media picker. Mode 4 starts region loading
 * in a coroutine, and mode 5 opens the form's web page.
 */
package app.ui;

import android.content.Intent;

import app.model.UiHelper;
import app.model.ValueLabel;
import app.model.ZpPos;
import app.model.ZpResumeForm;
import cn.velbedex.ui.WebActivity;
import cn.velbedex.ui.ZpResumeActivity;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class ResumeFilterAction extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
    public final int mode;
    public final ZpResumeActivity activity;

    public ResumeFilterAction(ZpResumeActivity zpResumeActivity, int i) {
        super(0);
        this.mode = i;
        this.activity = zpResumeActivity;
    }

    @Override
    public final Object invoke() {
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        switch (this.mode) {
            case 0:
                ZpResumeActivity zpResumeActivity = this.activity;
                List list = zpResumeActivity.resume.years;
                // Each year becomes a ValueLabel whose value is the number as a string and whose
                // label comes from UiHelper.prependInt.
                ArrayList arrayList = new ArrayList(kotlin.collections.CollectionsKt.collectionSizeOrDefault(list, 10));
                Iterator it = list.iterator();
                while (it.hasNext()) {
                    int intValue = ((Number) it.next()).intValue();
                    arrayList.add(new ValueLabel(String.valueOf(intValue), UiHelper.prependInt("年", intValue)));
                }
                // The 不限 entry is always first, so picker index i maps to years[i-1]; for years
                // [1990, 1991] the values are 0, 1990, 1991.
                List h0 = kotlin.collections.CollectionsKt.plus(kotlin.collections.CollectionsKt.listOf(new ValueLabel("0", "不限")), arrayList);
                List y = kotlin.collections.CollectionsKt.listOf("不限");
                // Labels are taken from the same entries so they stay index-aligned with the
                // values passed alongside them.
                ArrayList arrayList2 = new ArrayList(kotlin.collections.CollectionsKt.collectionSizeOrDefault(arrayList, 10));
                Iterator it2 = arrayList.iterator();
                while (it2.hasNext()) {
                    arrayList2.add(((ValueLabel) it2.next()).label);
                }
                // The current year, as a string, is the preselected value; the chosen option goes
                // to ZpResumeFieldLambda with mode 27.
                zpResumeActivity.showOptionPicker("出生年份", h0, kotlin.collections.CollectionsKt.plus(y, arrayList2), String.valueOf(zpResumeActivity.year), new ZpResumeFieldLambda(zpResumeActivity, 27));
                return unit;
            case 1:
                // Launches the media picker with a default request; the result arrives through the
                // callback registered for resultLauncher.
                this.activity.resultLauncher.launch(new androidx.activity.result.PickVisualMediaRequest.Builder().build());
                return unit;
            case 2:
                ZpResumeActivity zpResumeActivity2 = this.activity;
                List list2 = ZpResumeActivity.privacyOptions;
                List y2 = kotlin.collections.CollectionsKt.listOf(new ValueLabel("0", "不限"));
                List list3 = zpResumeActivity2.resume.positions;
                ArrayList arrayList3 = new ArrayList(kotlin.collections.CollectionsKt.collectionSizeOrDefault(list3, 10));
                Iterator it3 = list3.iterator();
                while (it3.hasNext()) {
                    ZpPos zpPos = (ZpPos) it3.next();
                    // Only top-level positions are listed here; their sub lists feed mode 3.
                    arrayList3.add(new ValueLabel(String.valueOf(zpPos.v), zpPos.label));
                }
                List h02 = kotlin.collections.CollectionsKt.plus(y2, arrayList3);
                List y3 = kotlin.collections.CollectionsKt.listOf("不限");
                List list4 = zpResumeActivity2.resume.positions;
                ArrayList arrayList4 = new ArrayList(kotlin.collections.CollectionsKt.collectionSizeOrDefault(list4, 10));
                Iterator it4 = list4.iterator();
                while (it4.hasNext()) {
                    arrayList4.add(((ZpPos) it4.next()).label);
                }
                // pos holds the selected top-level value, matched against ZpPos.v.
                zpResumeActivity2.showOptionPicker("期望职位", h02, kotlin.collections.CollectionsKt.plus(y3, arrayList4), String.valueOf(zpResumeActivity2.pos), new ZpResumeFieldLambda(zpResumeActivity2, 24));
                return unit;
            case 3:
                ZpResumeActivity zpResumeActivity3 = this.activity;
                List list5 = zpResumeActivity3.resume.positions;
                Object next;
                Iterator it5 = list5.iterator();
                // find the currently selected position
                while (true) {
                    if (!it5.hasNext()) {
                        next = null;
                        break;
                    }
                    next = it5.next();
                    // The first position whose v equals pos wins; no match leaves next null.
                    if (((ZpPos) next).v == zpResumeActivity3.pos) {
                        break;
                    }
                }
                ZpPos zpPos2 = (ZpPos) next;
                List list6 = zpPos2 != null ? zpPos2.sub : null;
                if (list6 == null) {
                    list6 = kotlin.collections.EmptyList.INSTANCE;
                }
                // An unmatched pos and a matched position with no sub entries both arrive here as
                // an empty list, so the user is told to pick a position first.
                if (list6.isEmpty()) {
                    UrlRouter.showToast(zpResumeActivity3, "请先选择期望职位");
                } else {
                    List y4 = kotlin.collections.CollectionsKt.listOf(new ValueLabel("0", "不限"));
                    ArrayList arrayList5 = new ArrayList(kotlin.collections.CollectionsKt.collectionSizeOrDefault(list6, 10));
                    Iterator it6 = list6.iterator();
                    while (it6.hasNext()) {
                        ZpPos zpPos3 = (ZpPos) it6.next();
                        arrayList5.add(new ValueLabel(String.valueOf(zpPos3.v), zpPos3.label));
                    }
                    List h03 = kotlin.collections.CollectionsKt.plus(y4, arrayList5);
                    List y5 = kotlin.collections.CollectionsKt.listOf("不限");
                    ArrayList arrayList6 = new ArrayList(kotlin.collections.CollectionsKt.collectionSizeOrDefault(list6, 10));
                    Iterator it7 = list6.iterator();
                    while (it7.hasNext()) {
                        arrayList6.add(((ZpPos) it7.next()).label);
                    }
                    // pos1 holds the selected sub-position and serves as the preselected value.
                    zpResumeActivity3.showOptionPicker("细分职位", h03, kotlin.collections.CollectionsKt.plus(y5, arrayList6), String.valueOf(zpResumeActivity3.pos1), new ZpResumeFieldLambda(zpResumeActivity3, 25));
                }
                return unit;
            case 4:
                ZpResumeActivity zpResumeActivity4 = this.activity;
                List list7 = ZpResumeActivity.privacyOptions;
                ZpResumeFieldLambda zpResumeFieldLambda = new ZpResumeFieldLambda(zpResumeActivity4, 26);
                // RegionDataLoader runs in the lifecycle scope and receives the
                // ZpResumeFieldLambda built above, with mode 26.
                kotlinx.coroutines.BuildersKt.launch(androidx.lifecycle.LifecycleOwnerKt.getLifecycleScope(zpResumeActivity4), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new RegionDataLoader(zpResumeActivity4, null, zpResumeFieldLambda));
                return unit;
            case 5:
                ZpResumeForm zpResumeForm = this.activity.resume;
                String str = zpResumeForm.webUrl;
                String str2 = zpResumeForm.nav;
                ZpResumeActivity zpResumeActivity5 = this.activity;
                // Nothing opens when StringsKt.isBlank returns true for the url. nav becomes the page
                // title.
                if (!kotlin.text.StringsKt.isBlank(str)) {
                    Intent intent = new Intent(zpResumeActivity5, WebActivity.class);
                    intent.putExtra("url", str);
                    intent.putExtra("title", str2);
                    zpResumeActivity5.startActivity(intent);
                }
                return unit;
            default:
                // Any mode not listed above behaves exactly like mode 1.
                this.activity.resultLauncher.launch(new androidx.activity.result.PickVisualMediaRequest.Builder().build());
                return unit;
        }
    }
}
