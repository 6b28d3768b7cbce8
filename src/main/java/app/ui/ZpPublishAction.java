/*
 * One-argument callback for a job-posting form, where the action code decides how the argument is
 * read and which activity state changes. Codes 0 and 1 test and toggle string ids in selectedIds.
 * Codes 2, 3 and 4, and the default, parse the string as an int and set posId, subPosId,
 * ptJobTypeId or storeId. Code 5 stores a RegionInfo as area. Each setter branch then updates its
 * TextView when present, showing a placeholder in the faint colour while the value is unset.
 */
package app.ui;

import android.widget.TextView;

import cn.velbedex.R;
import cn.velbedex.ui.ZpPublishActivity;

import java.util.Collection;
import java.util.Iterator;

import app.model.JsonModelParser;
import app.model.ZpPos;
import app.model.ZpStore;

public final class ZpPublishAction extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {

    public final int action;
    public final ZpPublishActivity activity;

    public ZpPublishAction(ZpPublishActivity zpPublishActivity, int i) {
        super(1);
        this.action = i;
        this.activity = zpPublishActivity;
    }

    @Override
    public final Object invoke(Object obj) {
        // Every action takes a string value except action 5, which takes a region.
        String v;
        switch (this.action) {
            case 0:
                v = (String) obj;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(v, "v");
                // Reports, as a boxed Boolean, whether the id is already selected.
                return Boolean.valueOf(this.activity.selectedIds.contains(v));
            case 1:
                v = (String) obj;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(v, "v");
                ZpPublishActivity zpPublishActivity = this.activity;
                // remove returns false when the id was absent, so the id is added instead. Either
                // way refreshFlowLayouts runs afterwards.
                if (!zpPublishActivity.selectedIds.remove(v)) {
                    zpPublishActivity.selectedIds.add(v);
                }
                zpPublishActivity.refreshFlowLayouts();
                return kotlin.Unit.INSTANCE;
            case 2:
                v = (String) obj;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(v, "v");
                // Text that is not a number parses to null and becomes 0, which counts as unset.
                // For example, "12" sets posId to 12 and "x" sets it to 0.
                Integer parsed = kotlin.text.StringsKt.toIntOrNull(v);
                int i = parsed != null ? parsed.intValue() : 0;
                ZpPublishActivity zpPublishActivity2 = this.activity;
                zpPublishActivity2.posId = i;
                // Choosing a new position clears any earlier sub-position, and its label is reset
                // further down.
                zpPublishActivity2.subPosId = 0;
                TextView textView = zpPublishActivity2.getTvJobType();
                if (textView != null) {
                    String name = ZpPublishActivity.positionName(zpPublishActivity2, i);
                    // A blank name shows the choose-position placeholder; the ink colour is used
                    // only when posId is positive.
                    textView.setText(kotlin.text.StringsKt.isBlank(name) ? "请选择招聘职位" : name);
                    textView.setTextColor(zpPublishActivity2.getColor(zpPublishActivity2.posId > 0 ? R.color.ink : R.color.ink_faint));
                }
                // Linear search for the first ZpPos whose v equals posId; if none matches, obj2
                // stays null.
                Iterator it = zpPublishActivity2.jobInfo.positions.iterator();
                Object obj2;
                while (true) {
                    if (!it.hasNext()) {
                        obj2 = null;
                        break;
                    }
                    obj2 = it.next();
                    if (((ZpPos) obj2).v == zpPublishActivity2.posId) {
                        break;
                    }
                }
                ZpPos zpPos = (ZpPos) obj2;
                // A missing position or a null sub list becomes an empty list, which hides the
                // sub-position view.
                Collection collection = zpPos != null ? zpPos.sub : null;
                if (collection == null) {
                    collection = kotlin.collections.EmptyList.INSTANCE;
                }
                TextView textView2 = zpPublishActivity2.getTvSubJob();
                if (textView2 != null) {
                    UrlRouter.setVisible(textView2, !collection.isEmpty());
                }
                // The sub-position label is reset to its optional placeholder whether or not the
                // view is visible.
                TextView textView3 = zpPublishActivity2.getTvSubJob();
                if (textView3 != null) {
                    textView3.setText("请选择细分职位（可不选）");
                    textView3.setTextColor(zpPublishActivity2.getColor(R.color.ink_faint));
                }
                return kotlin.Unit.INSTANCE;
            case 3:
                v = (String) obj;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(v, "v");
                Integer parsed2 = kotlin.text.StringsKt.toIntOrNull(v);
                int i2 = parsed2 != null ? parsed2.intValue() : 0;
                ZpPublishActivity zpPublishActivity3 = this.activity;
                zpPublishActivity3.subPosId = i2;
                TextView textView4 = zpPublishActivity3.getTvSubJob();
                if (textView4 != null) {
                    // positionName is looked up only for positive ids; 0 or a failed parse shows
                    // the optional placeholder.
                    textView4.setText(i2 > 0 ? ZpPublishActivity.positionName(zpPublishActivity3, i2) : "请选择细分职位（可不选）");
                    textView4.setTextColor(zpPublishActivity3.getColor(zpPublishActivity3.subPosId > 0 ? R.color.ink : R.color.ink_faint));
                }
                return kotlin.Unit.INSTANCE;
            case 4:
                v = (String) obj;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(v, "v");
                Integer parsed3 = kotlin.text.StringsKt.toIntOrNull(v);
                int i3 = parsed3 != null ? parsed3.intValue() : 0;
                ZpPublishActivity zpPublishActivity4 = this.activity;
                zpPublishActivity4.ptJobTypeId = i3;
                TextView textView5 = zpPublishActivity4.getTvJobType();
                if (textView5 != null) {
                    // The label is looked up using the original string v rather than the parsed
                    // id.
                    String name2 = JsonModelParser.labelOf(v, zpPublishActivity4.jobInfo.ptTypes);
                    textView5.setText(kotlin.text.StringsKt.isBlank(name2) ? "请选择兼职类型" : name2);
                    textView5.setTextColor(zpPublishActivity4.getColor(zpPublishActivity4.ptJobTypeId > 0 ? R.color.ink : R.color.ink_faint));
                }
                return kotlin.Unit.INSTANCE;
            case 5:
                RegionInfo r = (RegionInfo) obj;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(r, "r");
                ZpPublishActivity zpPublishActivity5 = this.activity;
                // The region is stored even when its joined names are blank.
                zpPublishActivity5.area = r;
                TextView textView6 = zpPublishActivity5.getTvArea();
                if (textView6 != null) {
                    // joinNames is evaluated separately for the text and for the colour; a blank
                    // result shows the province/city/district placeholder in the faint colour.
                    String areaName = r.joinNames();
                    if (kotlin.text.StringsKt.isBlank(areaName)) {
                        areaName = "请选择省 / 市 / 区县";
                    }
                    textView6.setText(areaName);
                    textView6.setTextColor(zpPublishActivity5.getColor(kotlin.text.StringsKt.isBlank(r.joinNames()) ? R.color.ink_faint : R.color.ink));
                }
                return kotlin.Unit.INSTANCE;
            default:
                v = (String) obj;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(v, "v");
                Integer parsed4 = kotlin.text.StringsKt.toIntOrNull(v);
                int i4 = parsed4 != null ? parsed4.intValue() : 0;
                ZpPublishActivity zpPublishActivity6 = this.activity;
                // storeId is set even when no store matches. The label then falls back to the
                // placeholder, while the colour still follows storeId > 0. For example, id 7 with
                // no matching store shows the placeholder in ink.
                zpPublishActivity6.storeId = i4;
                TextView textView7 = zpPublishActivity6.getTvStore();
                if (textView7 != null) {
                    // Linear search for the first ZpStore whose v equals the parsed id; if none
                    // matches, obj3 stays null.
                    Iterator it2 = zpPublishActivity6.jobInfo.stores.iterator();
                    Object obj3;
                    while (true) {
                        if (!it2.hasNext()) {
                            obj3 = null;
                            break;
                        }
                        obj3 = it2.next();
                        if (((ZpStore) obj3).v == i4) {
                            break;
                        }
                    }
                    ZpStore zpStore = (ZpStore) obj3;
                    String str = zpStore != null ? zpStore.label : null;
                    if (str == null) {
                        str = "";
                    }
                    textView7.setText(kotlin.text.StringsKt.isBlank(str) ? "请选择自己的门店" : str);
                    textView7.setTextColor(zpPublishActivity6.getColor(zpPublishActivity6.storeId > 0 ? R.color.ink : R.color.ink_faint));
                }
                return kotlin.Unit.INSTANCE;
        }
    }
}
