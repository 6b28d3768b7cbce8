/*
 * Only page selection is overridden. Each selected position goes with the dot list to
 * LaunchActivity.updateDots, so scrolling between pages leaves the dots alone.
 */
package app.ui

import a0.ImageUploader
import android.view.View
import androidx.viewpager2.widget.ViewPager2
import cn.velbedex.ui.LaunchActivity

/** 引导页翻页回调：当前页对应的圆点跟着高亮。 */
class GuidePageListener(
    private val guide: List<*>,
    private val binding: ImageUploader,
    private val dots: ArrayList<View>,
    private val activity: LaunchActivity
) : ViewPager2.OnPageChangeCallback() {
    override fun onPageSelected(position: Int) {
        LaunchActivity.updateDots(dots, activity, position)
    }
}
