/*
 * Fetches the first feed page and renders it into the container as circle rows. Items go one per
 * line, or for the grid skin they are packed into horizontal strips of two or three cells. An
 * optional num in the block data caps how many are shown. An empty result or any exception
 * replaces the container's contents with one padded message view. The container is cleared before
 * rendering, so repeated loads do not stack rows.
 */
package app.ui

import android.app.Activity
import android.view.LayoutInflater
import android.widget.LinearLayout
import android.widget.TextView
import cn.velbedex.R
import app.api.ApiClient
import app.api.ImageLoader
import app.model.DiyBlock
import app.ui.binding.CircleRowBinding
import app.ui.SwitchClickListener as AgreementClickListener

class CircleListLoader(
    private val config: DiyBlock,
    private val container: LinearLayout,
    private val activity: Activity
) {
    suspend fun load() {
        val act = activity
        val cont = container
        try {
            val result = ApiClient.fetchFeed(page = 1)
            var list = result.first
            val data = config.data
            // A missing data object or num key gives 0, which leaves the list uncapped; num 3 on a
            // 10-item page keeps the first 3.
            val num = data?.optInt("num", 0) ?: 0
            if (num > 0) list = list.take(num)
            cont.removeAllViews()
            // Views are cleared just above, so the empty message is the container's only child.
            if (list.isEmpty()) {
                val empty = TextView(act).apply {
                    text = "暂无圈子"
                    setPadding(BlockLayoutBuilder.dp(act, 12), BlockLayoutBuilder.dp(act, 20), BlockLayoutBuilder.dp(act, 12), BlockLayoutBuilder.dp(act, 20))
                }
                cont.addView(empty)
                return
            }
            val skin = config.getString("skin", "")
            // Skin "auto" or blank means no spacing. Any other skin converts style.gap to pixels
            // with dp for the row top margins and the grid cell end margins.
            val gap = if (skin == "auto" || skin.isBlank()) 0 else BlockLayoutBuilder.dp(act, config.style.gap)
            // When data or the key is missing, cols falls back to 2, so a grid with no setting
            // gets two columns.
            val cols = if (skin == "grid") config.data?.optInt("cols", 2) ?: 2 else 1
            // Only the grid skin uses several columns, limited to 2..3
            val cols2 = if (skin == "grid") cols.clampInt(2, 3) else cols
            // Holds the current horizontal strip in grid mode and is replaced each time a new
            // strip starts.
            var row: LinearLayout? = null
            list.forEachIndexed { index, circle ->
                val itemBinding = CircleRowBinding.inflateCircleRow(LayoutInflater.from(act), cont)
                val tvSub = itemBinding.desc
                val bg = itemBinding.circleJoined
                val iv = itemBinding.circleIcon
                val item = itemBinding.root
                ImageLoader.roundCorners(iv)
                ImageLoader.showImageDefault(iv, circle.logo, R.drawable.bg_circle_ph, 24)
                item.apply {
                    itemBinding.name.text = circle.name
                    tvSub.text = circle.summaryText()
                    ViewUtils.setVisible(bg, circle.joined)
                    setOnClickListener(AgreementClickListener(act, 28, circle))
                }
                val cardMode = skin == "card"
                val griv = skin == "grid"
                // Card and grid skins both draw each item on the card background; other skins keep
                // the inflated default.
                if (cardMode || griv) item.background = act.getDrawable(R.drawable.bg_card)
                if (cols2 >= 2) {
                    // A strip starts at each multiple of cols2. With 3 columns, items 0, 3 and 6
                    // each open a new strip, and items 1 and 2 join item 0's strip.
                    if (index % cols2 == 0) {
                        row = LinearLayout(act).apply { orientation = LinearLayout.HORIZONTAL }
                        cont.addView(row, LinearLayout.LayoutParams(-1, -2).apply { topMargin = gap })
                    }
                    // Zero width with weight 1 gives each cell an equal share of its strip. A last
                    // strip with fewer items than cols2 splits the full width among the cells it
                    // has.
                    item.layoutParams = LinearLayout.LayoutParams(0, -2, 1f).apply { setMarginEnd(gap) }
                    // Grid cells hide the summary and the joined badge, so only the icon and name
                    // are shown.
                    ViewUtils.setVisible(tvSub, false)
                    ViewUtils.setVisible(bg, false)
                    row?.addView(item)
                } else {
                    cont.addView(item, LinearLayout.LayoutParams(-1, -2).apply { topMargin = gap })
                }
            }
        } catch (_: Exception) {
            // The container is cleared again so rows added before the failure are not left next to
            // the error message.
            cont.removeAllViews()
            cont.addView(TextView(act).apply {
                text = "圈子加载失败，请重试"
                setPadding(BlockLayoutBuilder.dp(act, 12), BlockLayoutBuilder.dp(act, 20), BlockLayoutBuilder.dp(act, 12), BlockLayoutBuilder.dp(act, 20))
            })
        }
    }
}

/** This value limited to min..max. */
private fun Int.clampInt(min: Int, max: Int): Int = SqNavigation.clampInt(this, min, max)
