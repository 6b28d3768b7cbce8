package androidx.fragment.app

import cn.velbedex.ui.ToutiaoRewardActivity

/**
 * A deferred task picked by [kind] for the object [target]. 17: ToutiaoRewardActivity's header colour
 * cycle; each run moves the header text to the next of PRICE_COLORS and posts itself again
 * 333 ms later, until onDestroy removes it.
 */
class HeaderColorCycle(@JvmField val kind: Int, @JvmField val target: Any?) : Runnable {
    private var step = 0

    override fun run() {
        when (kind) {
            17 -> {
                val activity = target as ToutiaoRewardActivity
                val colors = ToutiaoRewardActivity.PRICE_COLORS
                step = (step + 1) % colors.size
                activity.binding.header.setTextColor(colors[step])
                activity.binding.header.postDelayed(this, 333)
            }
        }
    }
}
