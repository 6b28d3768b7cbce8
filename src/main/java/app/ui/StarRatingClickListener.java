/*
 * Records a star rating for one row of DjRateActivity: a click writes value into activity.stars at
 * the row index, then asks the activity to redraw that row's stars.
 */
package app.ui;

import android.view.View;
import android.widget.LinearLayout;

import cn.velbedex.ui.DjRateActivity;

/** 星级打分点击。 */
public final class StarRatingClickListener implements View.OnClickListener {
    public final DjRateActivity activity;
    public final int row;
    public final int value;
    public final LinearLayout stars;

    public StarRatingClickListener(DjRateActivity djRateActivity, int rowIndex, int n, LinearLayout linearLayout) {
        this.activity = djRateActivity;
        this.row = rowIndex;
        this.value = n;
        this.stars = linearLayout;
    }

    @Override
    public final void onClick(View view) {
        int defaultInt = DjRateActivity.DEFAULT_INT;
        DjRateActivity activity = this.activity;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(activity, "this$0");
        LinearLayout stars = this.stars;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(stars, "$stars");
        int[] starArr = activity.stars;
        int rowIndex = this.row;
        // row must be a valid index into activity.stars. Example: row 2 with value 4 sets stars[2]
        // to 4 before updateStars redraws that row.
        starArr[rowIndex] = this.value;
        activity.updateStars(stars, rowIndex);
    }
}
