package androidx.fragment.app

import cn.velbedex.ui.ToutiaoRewardActivity

/**
 * A deferred task picked by [a] for the object [b]. 17: ToutiaoRewardActivity's header colour
 * cycle; each run moves the header text to the next of PRICE_COLORS and posts itself again
 * 333 ms later, until onDestroy removes it.
 */
class HeaderColorCycle(@JvmField val a: Int, @JvmField val b: Any?) : Runnable {
    private var step = 0

    override fun run() {
        when (a) {
            17 -> {
                val activity = b as ToutiaoRewardActivity
                val colors = ToutiaoRewardActivity.PRICE_COLORS
                step = (step + 1) % colors.size
                activity.binding.header.setTextColor(colors[step])
                activity.binding.header.postDelayed(this, 333)
            }
        }
    }
}
