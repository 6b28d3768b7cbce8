/*
 * Fetches one page of the bargain list and appends a row per item to the activity's list
 * container, then updates paging state and the footer. The loader reads and writes the activity's
 * shared fields (status, loading, hasMore, page, loadedCount, tabs, emptyText) directly. On
 * failure it clears the loading flag and shows a footer message, and a 401 also opens the login
 * screen. A cancelled fetch returns without touching any state.
 */
package app.ui

import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.view.Gravity
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import app.api.ApiClient
import app.api.ApiException
import app.api.ImageLoader
import cn.velbedex.R
import cn.velbedex.ui.LoginActivity
import cn.velbedex.ui.MyBargainActivity
import java.util.concurrent.CancellationException

/**
 * Holds the page number to request; the status filter is read from the activity only when load
 * runs.
 */
class BargainListLoader(
    private val activity: MyBargainActivity,
    private val page: Int,
    private val refresh: Boolean,
) {
    suspend fun load() {
        val data = try {
            ApiClient.loadKjList(activity.status, page)
        } catch (error: Exception) {
            // A cancelled load was replaced by a newer one (load), which owns the flag, the footer
            // and the rows.
            if (error is CancellationException) return
            // The flag is cleared on every failure except cancellation, so a later retry is
            // allowed to start.
            activity.loading = false
            // A 401 error code sends the user to the login screen and leaves a footer hint instead
            // of the retry prompt.
            if (error is ApiException && error.code == 401) {
                activity.showToast("请先登录")
                activity.startActivity(Intent(activity, LoginActivity::class.java))
                activity.binding.footer.text = "登录后查看我的砍价"
            } else {
                activity.binding.footer.text = "加载失败，点击重试"
                activity.showToast(error.message ?: "我的砍价加载失败")
            }
            return
        }
        activity.loading = false
        // The loading flag is already cleared, but nothing is added to a closing screen.
        if (activity.isFinishing) return
        activity.hasMore = data.hasMore
        // The page stored is the one the server reports, not the one requested.
        activity.page = data.page
        // A blank empty-state title keeps the previous text.
        if (!data.empty.title.isBlank()) {
            activity.emptyText = data.empty.title
        }
        // Tabs are rebuilt only when the server sends a non-empty list that differs from the
        // current one, so paging does not redraw them each time.
        if (data.tabs.isNotEmpty() && data.tabs != activity.tabs) {
            activity.tabs = data.tabs
            activity.renderTabs()
        }
        data.items.forEach { item ->
            with(activity) {
                // Each row stacks a grey strip with the item's add time above a tappable body
                // holding the image, name, status and prices.
                val row = LinearLayout(this).apply { orientation = LinearLayout.VERTICAL }
                row.addView(LinearLayout(this).apply {
                    gravity = Gravity.CENTER
                    setBackgroundColor(getColor(R.color.line))
                    setPadding(0, dp(10), 0, dp(10))
                    addView(
                        label(12, getColor(R.color.white), false).apply {
                            text = item.addTime
                            gravity = Gravity.CENTER
                            setPadding(dp(5), dp(3), dp(5), dp(3))
                            background = GradientDrawable().apply {
                                setCornerRadius(dp(5).toFloat())
                                setColor(0xFFDDDDDD.toInt())
                            }
                        },
                    )
                }, LinearLayout.LayoutParams(-1, -2))
                row.addView(LinearLayout(this).apply {
                    orientation = LinearLayout.HORIZONTAL
                    gravity = Gravity.CENTER_VERTICAL
                    setPadding(dp(15), dp(15), dp(15), dp(15))
                    addView(
                        ImageView(this@apply.context).apply {
                            scaleType = ImageView.ScaleType.CENTER_CROP
                        }.also { ImageLoader.showImage(it, item.image, R.drawable.img_placeholder, 24) },
                        LinearLayout.LayoutParams(dp(60), dp(60)),
                    )
                    addView(LinearLayout(this@apply.context).apply {
                        orientation = LinearLayout.VERTICAL
                        addView(label(17, Color.BLACK, false).apply { text = item.name }, LinearLayout.LayoutParams(-1, -2))
                        addView(label(13, getColor(R.color.ink_faint), false).apply {
                            text = item.statusText
                            maxLines = 2
                        }, LinearLayout.LayoutParams(-1, -2).apply { topMargin = dp(4) })
                        addView(LinearLayout(this@apply.context).apply {
                            orientation = LinearLayout.HORIZONTAL
                            gravity = Gravity.CENTER_VERTICAL
                            // price1 and price are formatted through formatMoney, while price2 is
                            // printed as received.
                            addView(makeText("底价 ￥${MyBargainActivity.formatMoney(item.price1)}", 0xFFCECECE.toInt()), LinearLayout.LayoutParams(-2, -2).apply { marginEnd = dp(12) })
                            addView(makeText("差 ￥${MyBargainActivity.formatMoney(item.price)}", 0xFFFF0000.toInt()), LinearLayout.LayoutParams(-2, -2).apply { marginEnd = dp(12) })
                            addView(View(context).apply { setBackgroundColor(0xFFCECECE.toInt()) }, LinearLayout.LayoutParams(dp(1), dp(11)).apply { marginEnd = dp(12) })
                            addView(makeText("原价 ￥${item.price2}", 0xFFCECECE.toInt()), LinearLayout.LayoutParams(-2, -2).apply { marginEnd = dp(12) })
                        }, LinearLayout.LayoutParams(-2, -2).apply { topMargin = dp(10) })
                    }, LinearLayout.LayoutParams(0, -2, 1f).apply { marginStart = dp(12) })
                    // Only the body gets the click listener, so taps on the time strip do nothing.
                    setOnClickListener(ClickDispatcher(this@with, 9, item))
                }, LinearLayout.LayoutParams(-1, -2))
                binding.listContainer.addView(row)
            }
        }
        // The count adds up across pages; this method never resets it.
        activity.loadedCount += data.items.size
        // With more pages the footer is blank, with none and zero rows it shows the empty text,
        // otherwise the end-of-list text.
        activity.binding.footer.text = when {
            activity.hasMore -> ""
            activity.loadedCount == 0 -> activity.emptyText
            else -> "没有更多了"
        }
        // For example, 20 rows with hasMore true hides the footer; 0 rows, or hasMore false, shows
        // it.
        activity.binding.footer.setVisible(activity.loadedCount == 0 || !activity.hasMore)
    }
}
