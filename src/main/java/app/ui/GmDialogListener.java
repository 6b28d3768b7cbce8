/*
 * Dialog button listener for JobListFragment that picks its action from the mode. Mode 0 reopens
 * the filter dialog, and mode 1 resets the sort and every filter field to its default and reloads.
 * Modes 2 and above clear a non-blank search keyword and reload.
 */
package app.ui;

import android.content.DialogInterface;

import kotlin.jvm.internal.Intrinsics;
import app.util.StringUtils;

public final class GmDialogListener implements DialogInterface.OnClickListener {
    public final int mode;

    public final JobListFragment fragment;

    public GmDialogListener(JobListFragment jobListFragment, int i2) {
        this.mode = i2;
        this.fragment = jobListFragment;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int i) {
        JobListFragment jobListFragment = this.fragment;
        switch (this.mode) {
            case 0:
                Intrinsics.checkNotNullParameter(jobListFragment, "this$0");
                jobListFragment.showFilterDialog();
                break;
            case 1:
                Intrinsics.checkNotNullParameter(jobListFragment, "this$0");
                // The reset sets the sort back to "default", the category, all option indexes and
                // publish days to 0, and the area to an empty RegionInfo.
                jobListFragment.sortKey = "default";
                jobListFragment.categoryId = 0;
                // Mask 63 sets every default bit, so this region has ids 0 and empty names
                // whatever the other arguments are.
                jobListFragment.area = new RegionInfo(0, null, 0, null, 0, 63);
                jobListFragment.settlementIndex = 0;
                jobListFragment.salaryIndex = 0;
                jobListFragment.educationIndex = 0;
                jobListFragment.experienceIndex = 0;
                jobListFragment.genderIndex = 0;
                jobListFragment.jobStatusIndex = 0;
                jobListFragment.recommendIndex = 0;
                jobListFragment.recruitStatusIndex = 0;
                jobListFragment.publishDays = 0;
                // The category display is refreshed first, and then reload fetches the list using
                // the cleared fields.
                jobListFragment.renderCategories();
                jobListFragment.reload();
                break;
            case 2:
                Intrinsics.checkNotNullParameter(jobListFragment, "this$0");
                // A blank keyword already means there is no search, so the reload is skipped and
                // no extra request is made.
                if (!StringUtils.isBlank(jobListFragment.keyword)) {
                    jobListFragment.keyword = "";
                    jobListFragment.reload();
                    break;
                }
                break;
            default:
                Intrinsics.checkNotNullParameter(jobListFragment, "this$0");
                if (!StringUtils.isBlank(jobListFragment.keyword)) {
                    jobListFragment.keyword = "";
                    jobListFragment.reload();
                    break;
                }
                break;
        }
    }
}
