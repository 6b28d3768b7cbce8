/*
 * Single-argument callbacks that read or write fields of ZpResumeActivity, with the constructor's
 * mode picking one of 28 behaviours. Even modes 0 to 22 are predicates telling whether an option
 * string matches the current xueli, workNx, privacy, sex, salary or workStatus, and each odd mode
 * after one stores the given option in that field and calls refreshFlowLayouts. Modes 24 and 25
 * store the position and sub-position, 26 stores a RegionInfo for the area, and any other mode
 * stores the birth year; these four update their TextView's text and colour directly.
 */
package app.ui;

import android.widget.TextView;

import app.model.UiHelper;
import app.model.ZpPos;
import cn.velbedex.R;
import cn.velbedex.ui.ZpResumeActivity;

import java.util.Calendar;
import java.util.Collection;
import java.util.Iterator;

public final class ZpResumeFieldLambda extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
    /**
     * Fixed at construction and selects the branch taken by invoke; values outside 0 to 26 all
     * reach the birth-year branch.
     */
    public final int mode;
    public final ZpResumeActivity activity;

    public ZpResumeFieldLambda(ZpResumeActivity zpResumeActivity, int i) {
        // Arity 1 matches Function1, since every branch takes a single argument.
        super(1);
        this.mode = i;
        this.activity = zpResumeActivity;
    }

    @Override
    public final Object invoke(Object obj) {
        Object match;
        Collection subPositions;
        // The activity is read into a local once, and every branch reads or writes its fields
        // through it.
        ZpResumeActivity zpResumeActivity = this.activity;
        switch (this.mode) {
            case 0: {
                String it = (String) obj;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(it, "it");
                // Options arrive as strings while the stored selection is an int, so matching goes
                // through UiHelper.equalsInt rather than equals.
                return Boolean.valueOf(UiHelper.equalsInt(it, zpResumeActivity.xueli));
            }
            case 1: {
                String v = (String) obj;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(v, "v");
                // Integer.parseInt throws NumberFormatException on a non-numeric option, so these
                // setters need numeric option values; modes 24, 25 and the default fall back to 0
                // instead.
                int parsed = Integer.parseInt(v);
                // Unlike sex, these int fields are not cleared by tapping the selected option
                // again; tapping "3" while xueli is 3 leaves 3.
                zpResumeActivity.xueli = parsed;
                // refreshFlowLayouts runs after the write so it sees the new selection.
                zpResumeActivity.refreshFlowLayouts();
                return kotlin.Unit.INSTANCE;
            }
            case 2: {
                String it = (String) obj;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(it, "it");
                return Boolean.valueOf(UiHelper.equalsInt(it, zpResumeActivity.workNx));
            }
            case 3: {
                String v = (String) obj;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(v, "v");
                int parsed = Integer.parseInt(v);
                zpResumeActivity.workNx = parsed;
                zpResumeActivity.refreshFlowLayouts();
                return kotlin.Unit.INSTANCE;
            }
            case 4: {
                String it = (String) obj;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(it, "it");
                return Boolean.valueOf(UiHelper.equalsInt(it, zpResumeActivity.privacy));
            }
            case 5: {
                String v = (String) obj;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(v, "v");
                int parsed = Integer.parseInt(v);
                zpResumeActivity.privacy = parsed;
                zpResumeActivity.refreshFlowLayouts();
                return kotlin.Unit.INSTANCE;
            }
            case 6: {
                String it = (String) obj;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(it, "it");
                // sex is a String, so plain equals is used; the empty string that mode 7 stores
                // for a cleared selection matches no option with text.
                return Boolean.valueOf(it.equals(zpResumeActivity.sex));
            }
            // Example: with sex "A", tapping "A" stores "" and tapping "B" stores "B".
            case 7: {
                String v = (String) obj;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(v, "v");
                // tapping the selected value again clears it
                zpResumeActivity.sex = kotlin.jvm.internal.Intrinsics.areEqual(zpResumeActivity.sex, v) ? "" : v;
                zpResumeActivity.refreshFlowLayouts();
                return kotlin.Unit.INSTANCE;
            }
            case 8: {
                String it = (String) obj;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(it, "it");
                return Boolean.valueOf(UiHelper.equalsInt(it, zpResumeActivity.salary));
            }
            case 9: {
                String v = (String) obj;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(v, "v");
                int parsed = Integer.parseInt(v);
                zpResumeActivity.salary = parsed;
                zpResumeActivity.refreshFlowLayouts();
                return kotlin.Unit.INSTANCE;
            }
            case 10: {
                String it = (String) obj;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(it, "it");
                return Boolean.valueOf(UiHelper.equalsInt(it, zpResumeActivity.workStatus));
            }
            case 11: {
                String v = (String) obj;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(v, "v");
                int parsed = Integer.parseInt(v);
                zpResumeActivity.workStatus = parsed;
                zpResumeActivity.refreshFlowLayouts();
                return kotlin.Unit.INSTANCE;
            }
            // Modes 12 to 23 repeat the check and setter pairs of modes 0 to 11 field for field,
            // in the order sex, salary, workStatus, xueli, workNx, privacy, so each behaves like
            // its earlier twin.
            case 12: {
                String v = (String) obj;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(v, "v");
                return Boolean.valueOf(v.equals(zpResumeActivity.sex));
            }
            case 13: {
                String v = (String) obj;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(v, "v");
                zpResumeActivity.sex = kotlin.jvm.internal.Intrinsics.areEqual(zpResumeActivity.sex, v) ? "" : v;
                zpResumeActivity.refreshFlowLayouts();
                return kotlin.Unit.INSTANCE;
            }
            case 14: {
                String v = (String) obj;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(v, "v");
                return Boolean.valueOf(UiHelper.equalsInt(v, zpResumeActivity.salary));
            }
            case 15: {
                String v = (String) obj;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(v, "v");
                int parsed = Integer.parseInt(v);
                zpResumeActivity.salary = parsed;
                zpResumeActivity.refreshFlowLayouts();
                return kotlin.Unit.INSTANCE;
            }
            case 16: {
                String v = (String) obj;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(v, "v");
                return Boolean.valueOf(UiHelper.equalsInt(v, zpResumeActivity.workStatus));
            }
            case 17: {
                String v = (String) obj;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(v, "v");
                int parsed = Integer.parseInt(v);
                zpResumeActivity.workStatus = parsed;
                zpResumeActivity.refreshFlowLayouts();
                return kotlin.Unit.INSTANCE;
            }
            case 18: {
                String v = (String) obj;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(v, "v");
                return Boolean.valueOf(UiHelper.equalsInt(v, zpResumeActivity.xueli));
            }
            case 19: {
                String v = (String) obj;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(v, "v");
                int parsed = Integer.parseInt(v);
                zpResumeActivity.xueli = parsed;
                zpResumeActivity.refreshFlowLayouts();
                return kotlin.Unit.INSTANCE;
            }
            case 20: {
                String v = (String) obj;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(v, "v");
                return Boolean.valueOf(UiHelper.equalsInt(v, zpResumeActivity.workNx));
            }
            case 21: {
                String v = (String) obj;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(v, "v");
                int parsed = Integer.parseInt(v);
                zpResumeActivity.workNx = parsed;
                zpResumeActivity.refreshFlowLayouts();
                return kotlin.Unit.INSTANCE;
            }
            case 22: {
                String v = (String) obj;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(v, "v");
                return Boolean.valueOf(UiHelper.equalsInt(v, zpResumeActivity.privacy));
            }
            case 23: {
                String v = (String) obj;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(v, "v");
                int parsed = Integer.parseInt(v);
                zpResumeActivity.privacy = parsed;
                zpResumeActivity.refreshFlowLayouts();
                return kotlin.Unit.INSTANCE;
            }
            // Choosing a position replaces pos, resets pos1 to 0, relabels the position text, and
            // shows or hides the sub-position text depending on whether the position has children
            // in resume.positions.
            case 24: {
                String v = (String) obj;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(v, "v");
                // A non-numeric value becomes 0, which shows the placeholder; "12" stores pos 12
                // and shows the label findOptionLabel returns for 12.
                Integer parsed = kotlin.text.StringsKt.toIntOrNull(v);
                int value = parsed != null ? parsed.intValue() : 0;
                zpResumeActivity.pos = value;
                // pos1 is reset so a sub-position picked under the earlier pos is not kept with
                // the new one.
                zpResumeActivity.pos1 = 0;
                TextView posView = zpResumeActivity.positionText;
                // A null text view skips only the display update; the fields are still written.
                if (posView != null) {
                    posView.setText(value == 0 ? "请选择期望职位（可不选）" : ZpResumeActivity.findOptionLabel(zpResumeActivity, value));
                    // Colour is ink once a position is chosen and ink_faint for the placeholder.
                    posView.setTextColor(zpResumeActivity.getColor(zpResumeActivity.pos > 0 ? R.color.ink : R.color.ink_faint));
                }
                // Finds the first entry in resume.positions whose v equals the new pos; match
                // stays null when none does.
                Iterator pit = zpResumeActivity.resume.positions.iterator();
                while (true) {
                    if (!pit.hasNext()) {
                        match = null;
                        break;
                    } else {
                        match = pit.next();
                        if (((ZpPos) match).v == zpResumeActivity.pos) {
                            break;
                        }
                    }
                }
                ZpPos parent = (ZpPos) match;
                // A missing parent or a null sub list falls back to kotlin.collections.EmptyList.INSTANCE, so subPositions is
                // set before isEmpty is called.
                if (parent == null || (subPositions = parent.sub) == null) {
                    subPositions = kotlin.collections.EmptyList.INSTANCE;
                }
                // the sub-position picker is only shown when the chosen position has children
                TextView subView = zpResumeActivity.subPositionText;
                if (subView != null) {
                    UrlRouter.setVisible(subView, !subPositions.isEmpty());
                }
                // The sub-position text goes back to its placeholder even when hidden, in step
                // with pos1 being 0.
                TextView subPos = zpResumeActivity.subPositionText;
                if (subPos != null) {
                    subPos.setText("请选择细分职位（可不选）");
                    subPos.setTextColor(zpResumeActivity.getColor(R.color.ink_faint));
                }
                return kotlin.Unit.INSTANCE;
            }
            // Stores only the sub-position and leaves pos and visibility alone; non-numeric input
            // becomes 0, and a value above 0 shows its findOptionLabel text in ink, otherwise the
            // placeholder in ink_faint.
            case 25: {
                String v = (String) obj;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(v, "v");
                Integer parsed = kotlin.text.StringsKt.toIntOrNull(v);
                int value = parsed != null ? parsed.intValue() : 0;
                zpResumeActivity.pos1 = value;
                TextView subView = zpResumeActivity.subPositionText;
                if (subView != null) {
                    subView.setText(value > 0 ? ZpResumeActivity.findOptionLabel(zpResumeActivity, value) : "请选择细分职位（可不选）");
                    subView.setTextColor(zpResumeActivity.getColor(zpResumeActivity.pos1 > 0 ? R.color.ink : R.color.ink_faint));
                }
                return kotlin.Unit.INSTANCE;
            }
            case 26: {
                // Mode 26 receives a RegionInfo instead of a String; the cast throws
                // ClassCastException for anything else.
                RegionInfo city = (RegionInfo) obj;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(city, "r");
                zpResumeActivity.cityInfo = city;
                TextView areaView = zpResumeActivity.areaText;
                if (areaView != null) {
                    // The text is joinNames or, when that is blank, the placeholder, and the
                    // colour uses the same blank test so a blank region reads as unselected.
                    String the = city.joinNames();
                    if (kotlin.text.StringsKt.isBlank(the)) {
                        the = "请选择省 / 市 / 区县";
                    }
                    areaView.setText(the);
                    areaView.setTextColor(zpResumeActivity.getColor(kotlin.text.StringsKt.isBlank(city.joinNames()) ? R.color.ink_faint : R.color.ink));
                }
                return kotlin.Unit.INSTANCE;
            }
            // Every mode not listed above, including negative ones, handles the birth year;
            // non-numeric input becomes 0 and shows the placeholder.
            default: {
                String v = (String) obj;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(v, "v");
                Integer parsed = kotlin.text.StringsKt.toIntOrNull(v);
                int value = parsed != null ? parsed.intValue() : 0;
                zpResumeActivity.year = value;
                TextView yearView = zpResumeActivity.birthYearText;
                if (yearView != null) {
                    String str;
                    if (value > 0) {
                        // Calendar.get(1) is the current year, so the age is that year minus the
                        // chosen one; a year 30 below the current one shows the year followed by
                        // 年（30岁）.
                        str = value + "年（" + (Calendar.getInstance().get(1) - value) + "岁）";
                    } else {
                        str = "";
                    }
                    // str is empty exactly when value is 0 or less, so those values show the
                    // placeholder.
                    yearView.setText(kotlin.text.StringsKt.isBlank(str) ? "请选择出生年份（可不选）" : str);
                    // Colour is tested on year after it is stored, giving ink for a chosen year
                    // and ink_faint otherwise.
                    yearView.setTextColor(zpResumeActivity.getColor(zpResumeActivity.year > 0 ? R.color.ink : R.color.ink_faint));
                }
                return kotlin.Unit.INSTANCE;
            }
        }
    }
}
