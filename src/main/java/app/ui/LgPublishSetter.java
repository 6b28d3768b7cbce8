/*
 * One Function1 class that serves as both setter and selection test for the option pickers of
 * LgPublishActivity's publishing form. The kind set at construction picks the field and the role.
 * Setter kinds store the chosen option, call updateForm, and return Unit. Test kinds return a
 * Boolean saying whether an option matches the current value. Kinds 0 to 9 pair test and set for
 * workTime, education, experience, sex and welfares. Kinds 10 to 28 repeat this pattern for
 * categoryId, salaryType, settlement, workTime, education, experience and sex. The default branch
 * handles every other kind.
 */
package app.ui;

import cn.velbedex.ui.LgPublishActivity;
import app.model.UiHelper;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class LgPublishSetter extends Lambda implements Function1 {
    public final LgPublishActivity activity;
    public final int kind;

    public LgPublishSetter(LgPublishActivity lgPublishActivity, int n) {
        super(1);
        this.kind = n;
        this.activity = lgPublishActivity;
    }

    @Override
    public final Object invoke(Object object) {
        // Every branch first casts the argument to String. A non-String argument throws
        // ClassCastException, and a null one fails the following null check.
        String string2 = (String)object;
        switch (this.kind) {
            // The default branch runs for any kind not listed, including values above 28 and
            // negatives. It toggles sex: choosing the current value again clears it. Example: with
            // sex "1", v "1" gives "", and v "2" gives "2".
            default: {
                Intrinsics.checkNotNullParameter((Object)string2, (String)"v");
                LgPublishActivity activity = this.activity;
                activity.sex = Intrinsics.areEqual(activity.sex, string2) ? "" : string2;
                // updateForm follows every write so the form reflects the new value; test kinds
                // never call it because they only read.
                LgPublishActivity.updateForm(activity);
                return Unit.INSTANCE;
            }
            case 28: {
                Intrinsics.checkNotNullParameter((Object)string2, (String)"v");
                // This is the sex test for the default toggle. string2.equals copes with a null
                // sex by returning false, and the Boolean comes back boxed as an Object.
                return string2.equals(this.activity.sex);
            }
            case 27: {
                Intrinsics.checkNotNullParameter((Object)string2, (String)"v");
                // Integer.parseInt throws NumberFormatException for text like "" or "3a", so
                // options for numeric fields must be plain integer strings.
                int n = Integer.parseInt(string2);
                LgPublishActivity activity = this.activity;
                activity.experience = n;
                LgPublishActivity.updateForm(activity);
                return Unit.INSTANCE;
            }
            case 26: {
                Intrinsics.checkNotNullParameter((Object)string2, (String)"v");
                int n = this.activity.experience;
                // The caller gets the Boolean from UiHelper.equalsIntString, which compares the
                // option text with the stored experience number to mark the current choice.
                return UiHelper.equalsIntString(string2, n);
            }
            case 25: {
                Intrinsics.checkNotNullParameter((Object)string2, (String)"v");
                int n = Integer.parseInt(string2);
                LgPublishActivity activity = this.activity;
                activity.education = n;
                LgPublishActivity.updateForm(activity);
                return Unit.INSTANCE;
            }
            case 24: {
                Intrinsics.checkNotNullParameter((Object)string2, (String)"v");
                int n = this.activity.education;
                return UiHelper.equalsIntString(string2, n);
            }
            case 23: {
                Intrinsics.checkNotNullParameter((Object)string2, (String)"v");
                int n = Integer.parseInt(string2);
                LgPublishActivity activity = this.activity;
                activity.workTime = n;
                LgPublishActivity.updateForm(activity);
                return Unit.INSTANCE;
            }
            case 22: {
                Intrinsics.checkNotNullParameter((Object)string2, (String)"v");
                int n = this.activity.workTime;
                return UiHelper.equalsIntString(string2, n);
            }
            case 21: {
                Intrinsics.checkNotNullParameter((Object)string2, (String)"v");
                int n = Integer.parseInt(string2);
                LgPublishActivity activity = this.activity;
                activity.settlement = n;
                LgPublishActivity.updateForm(activity);
                return Unit.INSTANCE;
            }
            // Settlement is served by two pairs, 20/21 here and 14/15 below. In the same way
            // salaryType has 18/19 and 12/13, and categoryId has 16/17 and 10/11. The pairs in
            // each group act the same, so either kind of a group gives the same result.
            case 20: {
                Intrinsics.checkNotNullParameter((Object)string2, (String)"v");
                int n = this.activity.settlement;
                return UiHelper.equalsIntString(string2, n);
            }
            case 19: {
                Intrinsics.checkNotNullParameter((Object)string2, (String)"v");
                int n = Integer.parseInt(string2);
                LgPublishActivity activity = this.activity;
                activity.salaryType = n;
                LgPublishActivity.updateForm(activity);
                return Unit.INSTANCE;
            }
            case 18: {
                Intrinsics.checkNotNullParameter((Object)string2, (String)"v");
                int n = this.activity.salaryType;
                return UiHelper.equalsIntString(string2, n);
            }
            case 17: {
                Intrinsics.checkNotNullParameter((Object)string2, (String)"v");
                int n = Integer.parseInt(string2);
                LgPublishActivity activity = this.activity;
                activity.categoryId = n;
                LgPublishActivity.updateForm(activity);
                return Unit.INSTANCE;
            }
            case 16: {
                Intrinsics.checkNotNullParameter((Object)string2, (String)"v");
                int n = this.activity.categoryId;
                return UiHelper.equalsIntString(string2, n);
            }
            // Kinds 15 and 21 store into the same settlement field, so the last write wins.
            case 15: {
                Intrinsics.checkNotNullParameter((Object)string2, (String)"v");
                int n = Integer.parseInt(string2);
                LgPublishActivity activity = this.activity;
                activity.settlement = n;
                LgPublishActivity.updateForm(activity);
                return Unit.INSTANCE;
            }
            case 14: {
                // Test kinds up to 14 name the argument "it" in their null-check message, while
                // the higher test kinds name it "v"; the checks behave the same.
                Intrinsics.checkNotNullParameter((Object)string2, (String)"it");
                int n = this.activity.settlement;
                return UiHelper.equalsIntString(string2, n);
            }
            case 13: {
                Intrinsics.checkNotNullParameter((Object)string2, (String)"v");
                int n = Integer.parseInt(string2);
                LgPublishActivity activity = this.activity;
                activity.salaryType = n;
                LgPublishActivity.updateForm(activity);
                return Unit.INSTANCE;
            }
            case 12: {
                Intrinsics.checkNotNullParameter((Object)string2, (String)"it");
                int n = this.activity.salaryType;
                return UiHelper.equalsIntString(string2, n);
            }
            case 11: {
                Intrinsics.checkNotNullParameter((Object)string2, (String)"v");
                int n = Integer.parseInt(string2);
                LgPublishActivity activity = this.activity;
                activity.categoryId = n;
                LgPublishActivity.updateForm(activity);
                return Unit.INSTANCE;
            }
            case 10: {
                Intrinsics.checkNotNullParameter((Object)string2, (String)"it");
                int n = this.activity.categoryId;
                return UiHelper.equalsIntString(string2, n);
            }
            case 9: {
                Intrinsics.checkNotNullParameter((Object)string2, (String)"v");
                LgPublishActivity activity = this.activity;
                // Collection.remove returns true only if the value was present, so one call both
                // drops a chosen welfare and decides whether to add instead. Example: welfares [a]
                // with v a gives [], and with v b gives [a, b].
                if (!activity.welfares.remove(string2)) {
                    activity.welfares.add(string2);
                }
                LgPublishActivity.updateForm(activity);
                return Unit.INSTANCE;
            }
            case 8: {
                Intrinsics.checkNotNullParameter((Object)string2, (String)"it");
                // Several welfares can be selected at once, so this test checks membership rather
                // than equality with one stored value.
                return this.activity.welfares.contains(string2);
            }
            case 7: {
                Intrinsics.checkNotNullParameter((Object)string2, (String)"v");
                LgPublishActivity activity = this.activity;
                // Kind 7 toggles sex the same way as the default branch.
                if (Intrinsics.areEqual((Object)activity.sex, (Object)string2)) {
                    string2 = "";
                }
                activity.sex = string2;
                LgPublishActivity.updateForm(activity);
                return Unit.INSTANCE;
            }
            case 6: {
                Intrinsics.checkNotNullParameter((Object)string2, (String)"it");
                return string2.equals(this.activity.sex);
            }
            case 5: {
                Intrinsics.checkNotNullParameter((Object)string2, (String)"v");
                int n = Integer.parseInt(string2);
                LgPublishActivity activity = this.activity;
                activity.experience = n;
                LgPublishActivity.updateForm(activity);
                return Unit.INSTANCE;
            }
            case 4: {
                Intrinsics.checkNotNullParameter((Object)string2, (String)"it");
                int n = this.activity.experience;
                return UiHelper.equalsIntString(string2, n);
            }
            case 3: {
                Intrinsics.checkNotNullParameter((Object)string2, (String)"v");
                int n = Integer.parseInt(string2);
                LgPublishActivity activity = this.activity;
                activity.education = n;
                LgPublishActivity.updateForm(activity);
                return Unit.INSTANCE;
            }
            case 2: {
                Intrinsics.checkNotNullParameter((Object)string2, (String)"it");
                int n = this.activity.education;
                return UiHelper.equalsIntString(string2, n);
            }
            case 1: {
                Intrinsics.checkNotNullParameter((Object)string2, (String)"v");
                int n = Integer.parseInt(string2);
                LgPublishActivity activity = this.activity;
                activity.workTime = n;
                LgPublishActivity.updateForm(activity);
                return Unit.INSTANCE;
            }
            // Kind 0 has no body of its own: it leaves the switch and runs the workTime test
            // below. Any case placed after it would change what kind 0 does.
            case 0: 
        }
        Intrinsics.checkNotNullParameter((Object)string2, (String)"it");
        int n = this.activity.workTime;
        return UiHelper.equalsIntString(string2, n);
    }
}
