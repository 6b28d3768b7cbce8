/*
 * A single dispatcher, selected by kind, behind the JobListFragment's item clicks and filter
 * controls. Kinds 0 to 2 open job or resume screens. Kind 3, kind 5 and kinds 7 and above write a
 * field on the owner and then call reload. Kinds 4 and 6 only test a key against the owner's
 * current categoryId or tab. These are the same fields that kinds 5 and 7 write, so each test sees
 * what the matching setter stored last.
 */
package app.ui;

import app.model.Job;
import app.model.ResumeItem;
import cn.velbedex.ui.LgDetailActivity;
import cn.velbedex.ui.LgResumeActivity;

import java.util.List;

/** JobListFragment 的点击与筛选回调 */
public final class SettingsKeyHandler extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
    public final int kind;
    public final JobListFragment owner;

    public SettingsKeyHandler(JobListFragment jobListFragment, int kind) {
        super(1);
        this.kind = kind;
        this.owner = jobListFragment;
    }

    /**
     * What obj holds depends on kind. Kinds 4 and 6 return a Boolean selection test. All other
     * kinds return kotlin.Unit.INSTANCE.
     */
    @Override
    public final Object invoke(Object obj) {
        // An argument of the wrong type for the kind fails its cast with a ClassCastException. A
        // null argument fails the parameter check right after the cast.
        switch (kind) {
            case 0: {
                Job job = (Job) obj;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(job, "j");
                // The job id and title go straight to startLgDetail, with no range check on the
                // id.
                NavHelper.startLgDetail(this.owner.requireContext(), job.id, job.title);
                break;
            }
            case 1: {
                ResumeItem resumeItem = (ResumeItem) obj;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(resumeItem, "r");
                NavHelper.startLgResume(this.owner.requireContext(), resumeItem.id, resumeItem.name);
                break;
            }
            case 2: {
                KeyValueItem keyValueItem = (KeyValueItem) obj;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(keyValueItem, "n");
                JobListFragment jobListFragment = this.owner;
                // key 形如 job:id、resume:id、ivt:x:id、recv:x:id
                List parts = kotlin.text.StringsKt.split(keyValueItem.key, new String[]{":"}, false, 0);
                // split returns at least one element even for an empty key, so type is the text
                // before the first colon, or the whole key if there is no colon. A type that
                // matches no case, such as "foo:1", opens nothing.
                String type = (String) kotlin.collections.CollectionsKt.firstOrNull(parts);
                if (type != null) {
                    Number number = null;
                    // ivt and recv keys carry the id in the third part, while job and resume keys
                    // carry it in the second. Example: "ivt:x:7" splits to [ivt, x, 7] and opens
                    // detail 7, and "job:12" splits to [job, 12] and opens detail 12.
                    switch (type) {
                        case "ivt": {
                            String idText = (String) kotlin.collections.CollectionsKt.getOrNull(parts, 2);
                            // A missing or non-numeric third part, as in "ivt:x" or "ivt:x:abc",
                            // opens nothing.
                            if (idText != null && (number = kotlin.text.StringsKt.toIntOrNull(idText)) != null) {
                                int id = number.intValue();
                                // Only ivt keys reject ids of zero or below. recv, job and resume
                                // keys pass any parsed integer, negatives included, and every
                                // branch uses the item's value as the title.
                                if (id > 0) {
                                    NavHelper.startLgDetail(jobListFragment.requireContext(), id, keyValueItem.value);
                                }
                            }
                            break;
                        }
                        case "recv": {
                            String idText = (String) kotlin.collections.CollectionsKt.getOrNull(parts, 2);
                            if (idText != null && (number = kotlin.text.StringsKt.toIntOrNull(idText)) != null) {
                                NavHelper.startLgResume(jobListFragment.requireContext(), number.intValue(), keyValueItem.value);
                            }
                            break;
                        }
                        case "job": {
                            String idText = (String) kotlin.collections.CollectionsKt.getOrNull(parts, 1);
                            if (idText != null && (number = kotlin.text.StringsKt.toIntOrNull(idText)) != null) {
                                NavHelper.startLgDetail(jobListFragment.requireContext(), number.intValue(), keyValueItem.value);
                            }
                            break;
                        }
                        case "resume": {
                            String idText = (String) kotlin.collections.CollectionsKt.getOrNull(parts, 1);
                            if (idText != null && (number = kotlin.text.StringsKt.toIntOrNull(idText)) != null) {
                                NavHelper.startLgResume(jobListFragment.requireContext(), number.intValue(), keyValueItem.value);
                            }
                            break;
                        }
                    }
                }
                break;
            }
            case 3: {
                RegionInfo regionInfo = (RegionInfo) obj;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(regionInfo, "r");
                // The region is stored on the fragment first and reload runs afterwards, so any
                // read of area inside reload sees the new value.
                this.owner.area = regionInfo;
                this.owner.reload();
                break;
            }
            case 4: {
                String key = (String) obj;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(key, "key");
                // A key that does not parse as an Int, including digit strings beyond the Int
                // range, answers false. Example: with categoryId 3, both "3" and "03" give true,
                // while "x" gives false.
                Integer number = kotlin.text.StringsKt.toIntOrNull(key);
                // The Boolean result is autoboxed into the Object return value, so callers receive
                // a java.lang.Boolean rather than Unit.
                return number != null && number.intValue() == this.owner.categoryId;
            }
            case 5: {
                String key = (String) obj;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(key, "key");
                Integer number = kotlin.text.StringsKt.toIntOrNull(key);
                // An unparseable key resets categoryId to 0 instead of keeping the old value.
                this.owner.categoryId = number != null ? number.intValue() : 0;
                // The new categoryId is in place before renderCategories and reload run, so both
                // read the updated value.
                this.owner.renderCategories();
                this.owner.reload();
                break;
            }
            case 6: {
                String key = (String) obj;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(key, "it");
                // If the owner's tab is null, this yields false, because String.equals returns
                // false for null.
                return key.equals(this.owner.tab);
            }
            case 7: {
                String key = (String) obj;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(key, "key");
                // The tab is written before the two render calls and reload, so all three run with
                // the new value.
                this.owner.tab = key;
                this.owner.renderSegments();
                this.owner.renderCategories();
                this.owner.reload();
                break;
            }
            case 8: {
                String value = (String) obj;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(value, "v");
                // Kinds 8 to 18, 20, 21 and the default share one pattern: parse the string, fall
                // back to 0 when it is not an Int, store the result in one field and reload.
                // Example: "2" stores 2, while "" or "abc" stores 0.
                Integer number = kotlin.text.StringsKt.toIntOrNull(value);
                // Kinds 8 and 14 both write experienceIndex. Likewise, 9 and 12 write genderIndex,
                // 11 and 17 write recommendIndex, 15 and 21 write salaryIndex, and 13 and the
                // default write educationIndex. Each pair differs only in its kind number.
                this.owner.experienceIndex = number != null ? number.intValue() : 0;
                this.owner.reload();
                break;
            }
            case 9: {
                String value = (String) obj;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(value, "v");
                Integer number = kotlin.text.StringsKt.toIntOrNull(value);
                this.owner.genderIndex = number != null ? number.intValue() : 0;
                this.owner.reload();
                break;
            }
            case 10: {
                String value = (String) obj;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(value, "v");
                Integer number = kotlin.text.StringsKt.toIntOrNull(value);
                this.owner.recruitStatusIndex = number != null ? number.intValue() : 0;
                this.owner.reload();
                break;
            }
            case 11: {
                String value = (String) obj;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(value, "v");
                Integer number = kotlin.text.StringsKt.toIntOrNull(value);
                this.owner.recommendIndex = number != null ? number.intValue() : 0;
                this.owner.reload();
                break;
            }
            case 12: {
                String value = (String) obj;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(value, "v");
                Integer number = kotlin.text.StringsKt.toIntOrNull(value);
                this.owner.genderIndex = number != null ? number.intValue() : 0;
                this.owner.reload();
                break;
            }
            case 13: {
                String value = (String) obj;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(value, "v");
                Integer number = kotlin.text.StringsKt.toIntOrNull(value);
                this.owner.educationIndex = number != null ? number.intValue() : 0;
                this.owner.reload();
                break;
            }
            case 14: {
                String value = (String) obj;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(value, "v");
                Integer number = kotlin.text.StringsKt.toIntOrNull(value);
                this.owner.experienceIndex = number != null ? number.intValue() : 0;
                this.owner.reload();
                break;
            }
            case 15: {
                String value = (String) obj;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(value, "v");
                Integer number = kotlin.text.StringsKt.toIntOrNull(value);
                this.owner.salaryIndex = number != null ? number.intValue() : 0;
                this.owner.reload();
                break;
            }
            case 16: {
                String value = (String) obj;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(value, "v");
                Integer number = kotlin.text.StringsKt.toIntOrNull(value);
                this.owner.jobStatusIndex = number != null ? number.intValue() : 0;
                this.owner.reload();
                break;
            }
            case 17: {
                String value = (String) obj;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(value, "v");
                Integer number = kotlin.text.StringsKt.toIntOrNull(value);
                this.owner.recommendIndex = number != null ? number.intValue() : 0;
                this.owner.reload();
                break;
            }
            case 18: {
                String value = (String) obj;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(value, "v");
                Integer number = kotlin.text.StringsKt.toIntOrNull(value);
                this.owner.publishDays = number != null ? number.intValue() : 0;
                this.owner.reload();
                break;
            }
            case 19: {
                String value = (String) obj;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(value, "v");
                // sortKey takes the string unchanged, with no parsing and no fallback, so an empty
                // string is stored as it is.
                this.owner.sortKey = value;
                this.owner.reload();
                break;
            }
            case 20: {
                String value = (String) obj;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(value, "v");
                Integer number = kotlin.text.StringsKt.toIntOrNull(value);
                this.owner.settlementIndex = number != null ? number.intValue() : 0;
                this.owner.reload();
                break;
            }
            case 21: {
                String value = (String) obj;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(value, "v");
                Integer number = kotlin.text.StringsKt.toIntOrNull(value);
                this.owner.salaryIndex = number != null ? number.intValue() : 0;
                this.owner.reload();
                break;
            }
            default: {
                String value = (String) obj;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(value, "v");
                Integer number = kotlin.text.StringsKt.toIntOrNull(value);
                this.owner.educationIndex = number != null ? number.intValue() : 0;
                this.owner.reload();
                break;
            }
        }
        // Every branch that does not return a Boolean ends here and returns Unit.
        return kotlin.Unit.INSTANCE;
    }
}
