package androidx.viewpager2.adapter

import android.widget.LinearLayout
import androidx.viewpager2.widget.ViewPager2
import app.ui.EmojiViewHolder
import app.ui.HomeFragment
import app.ui.PlazaFragment
import cn.velbedex.R

/** A group of page-change callbacks told apart by a; b is the holder or screen that owns the pager. */
class b_2(@JvmField val a: Int, @JvmField val b: Any?) : ViewPager2.OnPageChangeCallback() {

    override fun onPageSelected(position: Int) {
        when (a) {
            // a feed slides card: light the dot of the shown slide
            2 -> {
                val dots = (b as EmojiViewHolder).binding.c as LinearLayout
                for (i in 0 until dots.childCount) {
                    dots.getChildAt(i).setBackgroundResource(if (i == position) R.drawable.bg_dot_slide_on else R.drawable.bg_dot_slide)
                }
            }
            // the home page's slides
            4 -> (b as HomeFragment).updateSlideDots(position)
            // the plaza's tab pager: redraw the tab row so the shown page's tab is the active one
            else -> (b as PlazaFragment).renderTabs()
        }
    }
}
