/*
 * Loads the post types for the activity's category and rebuilds the screen from the result: a
 * daily quota banner, a login or permission warning, a brand and navigation card, a grid of item
 * types and a grid of sellers. The page is stored in activity.selection first, and the building
 * steps read it from there. Once every view is built, the refresh spinner stops. A pending
 * selection of the current category then runs, either at once or after a posting notice dialog is
 * dismissed. The flags activity.loading and activity.refreshing are set here and never cleared, so
 * later loads skip the selection and the dialog.
 */
package app.ui

import android.graphics.Color
import android.graphics.Typeface
import android.text.Html
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.view.Gravity
import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ScrollView
import android.widget.TextView
import androidx.core.content.ContextCompat
import app.api.ApiClient
import app.api.ImageLoader
import app.model.GridItem
import app.ui.binding.CellBinding
import app.ui.binding.DiyCardBinding
import app.util.collect.DispatchFunction
import cn.velbedex.R
import app.ui.ClickDispatcher as ActionClickListener
import cn.velbedex.ui.PostTypeActivity
import app.ui.BlockLayoutBuilder as GridRows
import app.ui.FloatingMenu.parseColorOr as parseColor
import com.google.android.material.dialog.MaterialAlertDialogBuilder

class PostTypeLoader(private val activity: PostTypeActivity) {

    suspend operator fun invoke() {
        // On any exception the spinner stops and the empty view shows the message, or a default.
        // The method then returns, so the earlier views and selection stay as they were.
        val page = try {
            ApiClient.fetchPostTypes(activity.category)
        } catch (err: Exception) {
            activity.binding.bottomView.isRefreshing = false
            activity.binding.empty.text = err.message ?: "栏目加载失败，请下拉重试"
            activity.binding.empty.setVisible(true)
            return
        }
        // Stored before any views are built, because the brand, nav and seller steps below read
        // activity.selection rather than page.
        activity.selection = page
        // Shown only when there are no items and every seller is a "gd_rank" link, which is also
        // true when there are no sellers. Those sellers are filtered out of the grid below.
        activity.binding.empty.setVisible(page.items.isEmpty() && page.seller.all { it.link.type == "gd_rank" })
        activity.binding.hint.text = page.title
        activity.binding.toolbar.barQuota.setVisible(false)
        if (page.login && page.canPost && page.todayLimit > 0) {
            // Clamped at zero, so a limit of 3 with 5 posts today shows 0.
            val remain = maxOf(0, page.todayLimit - page.today)
            activity.binding.toolbar.barQuota.text = SpannableString("今天免费发布剩余:${remain}条").apply {
                // Offset 9 is the length of the prefix before the number, so the danger color
                // covers only the digits; for example, a remainder of 12 colors characters 9 to
                // 10.
                setSpan(
                    ForegroundColorSpan(ContextCompat.getColor(activity, R.color.danger)),
                    9, 9 + remain.toString().length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            }
            activity.binding.toolbar.barQuota.setVisible(true)
        }
        // Not being logged in takes precedence over the block tip. A blank tip hides the warning
        // view.
        val tip = when {
            !page.login -> "登录后才能发布信息"
            !page.canPost -> page.blockTip
            else -> ""
        }
        activity.binding.warn.text = tip
        activity.binding.warn.setVisible(tip.isNotBlank())
        val inflater = LayoutInflater.from(activity)
        // Both containers are cleared so that a reload replaces the cards instead of appending to
        // them.
        activity.binding.segmentLayout.removeAllViews()
        activity.binding.selectedLayout.removeAllViews()

        // The brand, if present, comes first, followed by every nav entry.
        val brand = buildList {
            activity.selection.brand?.let { add(it) }
            addAll(activity.selection.nav)
        }
        if (brand.isNotEmpty()) {
            val layout = DiyCardBinding.inflate(inflater, activity.binding.segmentLayout).rootLayout
            for (cell in brand) {
                // The brand entry is drawn larger than the navigation entries
                val dp = if (cell === activity.selection.brand) 50 else 40
                // Inflated without attaching so the row can be set up before it is added to the
                // card.
                val lineBinding = CellBinding.bind(inflater.inflate(R.layout.diy_line, layout, false))
                lineBinding.iconView.apply {
                    layoutParams = LinearLayout.LayoutParams(activity.dpToPx(dp), activity.dpToPx(dp))
                    scaleType = ImageView.ScaleType.FIT_CENTER
                    setBackgroundColor(Color.TRANSPARENT)
                    // A blank icon leaves the view empty instead of loading a placeholder.
                    if (cell.icon.isBlank()) setImageDrawable(null)
                    else ImageLoader.showImageDefault(this, cell.icon, R.drawable.img_placeholder)
                }
                lineBinding.titleView.text = cell.name
                lineBinding.subView.apply {
                    text = cell.desc
                    setVisible(cell.desc.isNotBlank())
                }
                lineBinding.rootView.setOnClickListener(ActionClickListener(activity, 20, cell))
                layout.addView(lineBinding.rootView)
            }
            activity.binding.segmentLayout.addView(layout, activity.createItemLayoutParams())
        }

        activity.binding.hint.setVisible(page.items.isNotEmpty())
        if (page.items.isNotEmpty()) {
            val cells = DiyCardBinding.inflate(inflater, activity.binding.selectedLayout)
            // Each item keeps its own id, which onGridClick dispatches to open that post type.
            val gridItems = page.items.map { GridItem(it.name, it.logo, "", "", it.badge, it.id) }
            // The server's link color is parsed, with the app's link color resource passed as the
            // fallback.
            val linkColor = parseColor(ApiClient.settings().style.linkColor, activity.getColor(R.color.link))
            GridRows.addGridRowsSimple(
                activity,
                cells.rootLayout,
                gridItems,
                4,
                46,
                4,
                linkColor,
                { type, data -> onGridClick(activity, type, data) }
            )
            activity.binding.selectedLayout.addView(cells.rootLayout, activity.createItemLayoutParams())
        }

        // "gd_rank" sellers are left out, which matches the empty-view check above.
        val sellers = activity.selection.seller.filter { cell -> cell.link.type != "gd_rank" }
        if (sellers.isNotEmpty()) {
            val title = activity.selection.sellerTitle.ifBlank { "请选择要发布的项目" }
            activity.binding.selectedLayout.addView(
                TextView(activity).apply {
                    text = title
                    setTextColor(ContextCompat.getColor(activity, R.color.ink))
                    textSize = 16f
                    setTypeface(typeface, Typeface.BOLD)
                    setPadding(activity.dpToPx(2), 0, activity.dpToPx(2), 0)
                },
                activity.createItemLayoutParams()
            )
            val cells = DiyCardBinding.inflate(inflater, activity.binding.selectedLayout)
            // Ids are 1-based positions in the filtered list, so index 0 gets id 1. They can
            // differ from positions in activity.selection.seller once "gd_rank" entries have been
            // removed.
            val gridItems = sellers.mapIndexed { index, cell ->
                GridItem(cell.name, cell.icon, "", "", 0, index + 1, cell.link)
            }
            // Receives the same filtered list, so the ids above line up with it.
            val onSellerClick = ClickHandler(sellers, 3, activity)
            GridRows.addGridRowsSimple(activity, cells.rootLayout, gridItems, 4, 40, 4, 0, onSellerClick)
            activity.binding.selectedLayout.addView(cells.rootLayout, activity.createItemLayoutParams())
        }

        // Stopped only after every card has been added.
        activity.binding.bottomView.isRefreshing = false

        // Built only when no selection is already underway and a category is set. The matching
        // item may be null if no item has the category's id.
        val select = if (!activity.loading && activity.category > 0) {
            activity.loading = true
            PostTypeSelectAction(
                activity.selection.items.firstOrNull { it.id == activity.category },
                activity
            )
        } else null
        // Wraps the nullable action so that the button, the cancel path and the direct call all
        // run the same thing.
        val select2: () -> Unit = { select?.invoke() }

        // The posting notice is shown once; the pending selection runs after it is dismissed
        if (activity.refreshing || page.tips.isBlank()) {
            select2()
        } else {
            // Set before the dialog is built, so later loads go straight to the selection.
            activity.refreshing = true
            // Strips any run of trailing br tags with their whitespace, ignoring case, so
            // "a<br/><br>" becomes "a" and no blank lines trail the notice.
            val content = page.tips.trim().toString().replace("(?is)(?:<br\\s*/?>\\s*)+$".toRegex(), "")
            val textView = TextView(activity).apply {
                text = Html.fromHtml(content, Html.FROM_HTML_MODE_LEGACY)
                setTextSizeRes(R.dimen.text_base)
                setTextColor(activity.getColor(R.color.ink_sub))
                setPadding(activity.dpToPx(20), activity.dpToPx(4), activity.dpToPx(20), 0)
                // Longer notices keep every line and are read by scrolling the scroll view.
                maxLines = Int.MAX_VALUE
            }
            val scrollView = ScrollView(activity).apply {
                addView(textView)
            }
            val buttonView = TextView(activity).apply {
                text = "我知道了"
                gravity = Gravity.CENTER
                setTextSizeRes(R.dimen.text_lg)
                setTextColor(activity.getColor(R.color.white))
                setBackgroundResource(R.drawable.bg_miui_button_primary)
                isAllCaps = false
            }
            val containerView = LinearLayout(activity).apply {
                orientation = LinearLayout.VERTICAL
                setPadding(0, activity.dpToPx(6), 0, activity.dpToPx(14))
                // -1 and -2 are MATCH_PARENT and WRAP_CONTENT: the scroll view takes the full
                // width at its natural height.
                addView(scrollView, LinearLayout.LayoutParams(-1, -2))
                addView(
                    buttonView,
                    LinearLayout.LayoutParams(-1, activity.dpToPx(44)).apply {
                        topMargin = activity.dpToPx(12)
                        leftMargin = activity.dpToPx(20)
                        rightMargin = activity.dpToPx(20)
                    }
                )
            }
            val value = MaterialAlertDialogBuilder(activity).let { builder ->
                builder.setTitle("发布须知")
                builder.setView(containerView)
                builder.create()
            }.also { buttonView.setOnClickListener(DialogButtonListener(it, select2)) }
            // Cancelling by back press or an outside tap also runs the selection, so it does not
            // depend on the button.
            value.setOnCancelListener { select2() }
            value.show()
        }
    }
}

/** A cell of the item grid opens the post type whose id it carries (DispatchFunction's kind 21). */
private fun onGridClick(activity: PostTypeActivity, cell: GridItem, position: Int) {
    // The position argument is ignored; only the cell is dispatched.
    DispatchFunction(21, activity).invoke(cell)
}
