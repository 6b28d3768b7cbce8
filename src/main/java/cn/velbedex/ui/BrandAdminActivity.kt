/*
 * Shows a brand's back-office dashboard. It reads the brand id from the launching intent and
 * fetches the page data in a coroutine. It then rebuilds the header, stat tiles, notice, ad
 * banners and grouped entry grid from that data. load uses the loading flag to block overlapping
 * fetches, and it clears the progress, error and pull-to-refresh states when each fetch ends.
 * Tapping a stat tile or entry goes through openList, which sets pendingListRefresh so onResume
 * reloads quietly once on return; render reads the activity's binding, so it needs onCreate to
 * have run first.
 */
package cn.velbedex.ui

import android.content.Intent
import android.content.res.ColorStateList
import android.graphics.Typeface
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.lifecycle.lifecycleScope
import cn.velbedex.R
import core.SystemBars.applyInsets
import app.api.ImageLoader.load as loadImage
import core.SystemBars.apply as setupWindow
import core.BrandAdminPage
import app.ui.ReviewListAdapter.dp
import core.fetchBrandAdmin
import core.parseColor
import core.roundedTint
import databinding.ActivityBrandAdminBinding
import databinding.ItemBaEntryBinding
import kotlinx.coroutines.launch
import views.openBrandEdit
import views.openBrandHome
import app.ui.UrlRouter.openLink
import app.ui.UrlRouter.setTextSizeRes
import app.ui.UrlRouter.setVisible
import app.ui.toast

class BrandAdminActivity : BaseActivity() {
    /**
     * Assigned in onCreate before any other use; render and load read it, so calling them earlier
     * throws UninitializedPropertyAccessException.
     */
    private lateinit var binding: ActivityBrandAdminBinding
    @JvmField
    var brandId = 0
    @JvmField
    var brandName = ""
    /**
     * Holds the last successful fetch; a failed load leaves the previous value in place.
     */
    private var page: BrandAdminPage? = null
    /**
     * Stays true while a fetch is running, so pull-to-refresh, a retry tap or onResume cannot
     * start a second request in parallel.
     */
    var loading = false
    /** Set when a form or list is opened from here, so onResume reloads (SwitchClickListener sets it too). */
    @JvmField var pendingListRefresh = false

    // The loaded page, its binding and its render under the names BrandAdminLoadTask uses.
    var detail: BrandAdminPage?
        get() = page
        set(value) { page = value }
    val b: ActivityBrandAdminBinding get() = binding
    /**
     * Same as render with this activity; the fetched page is not stored in page here.
     */
    fun bindDetail(home: BrandAdminPage) = render(this, home)

    companion object {
        const val classInit = 0
        const val DEFAULT_INDEX = 0

        @JvmStatic
        fun render(activity: BrandAdminActivity, page: BrandAdminPage) {
            val binding = activity.binding
            val brand = page.brand
            binding.bar.tvTitle.text = if (brand.name.isBlank()) "商家后台" else brand.name
            loadImage(binding.baLogo, brand.logo, R.drawable.img_placeholder, 24)
            binding.baName.text = if (brand.name.isBlank()) "未命名品牌" else brand.name
            binding.baStatus.text = brand.statusText
            setVisible(binding.baStatus, !brand.statusText.isBlank())
            binding.baVip.text = brand.vip
            setVisible(binding.baVip, !brand.vip.isBlank())
            // Blank parts are skipped and the view count is always appended; for example, category
            // "Food", a blank region and 12 views give "Food · 浏览 12".
            val meta = ArrayList<String>()
            if (!brand.category.isBlank()) {
                meta.add(brand.category)
            }
            if (!brand.region.isBlank()) {
                meta.add(brand.region)
            }
            meta.add("浏览 " + brand.views)
            binding.baMeta.text = meta.joinToString(" · ")

            val stats = page.stats
            binding.baStatAmountValue.text = stats.amount
            binding.baStatOrdersValue.text = stats.orders.toString()
            binding.baStatShipValue.text = stats.ship.toString()
            binding.baStatRefundValue.text = stats.refunds.toString()

            binding.baNotice.text = page.notice
            setVisible(binding.baNotice, !page.notice.isBlank())

            // Emptied first so that a reload does not stack a second copy of the banners.
            binding.baAds.removeAllViews()
            for (ad in page.ads) {
                val image = ImageView(activity)
                image.scaleType = ImageView.ScaleType.CENTER_CROP
                image.setBackgroundResource(R.drawable.bg_local_pic)
                loadImage(image, ad.image, R.drawable.img_placeholder, 24)
                if (!ad.link.isBlank()) {
                    image.setOnClickListener { openLink(activity, ad.link) }
                }
                // Banner height is 100dp converted by screen density; for example, density 3 gives
                // 300px.
                val adParams = LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    (100 * activity.resources.displayMetrics.density).toInt()
                )
                // Only ads after the first one get a gap above them
                adParams.topMargin = if (binding.baAds.childCount != 0) {
                    (8 * activity.resources.displayMetrics.density).toInt()
                } else {
                    0
                }
                binding.baAds.addView(image, adParams)
            }
            // Hides the whole banner container when the page has no ads.
            setVisible(binding.baAds, page.ads.isNotEmpty())

            binding.baSections.removeAllViews()
            for (section in page.sections) {
                // A section with no entries is skipped entirely, header included.
                if (section.entries.isEmpty()) {
                    continue
                }
                // Each header is a 3×14dp accent bar followed by a bold title, with 16dp above it.
                val header = LinearLayout(activity)
                header.orientation = LinearLayout.HORIZONTAL
                header.gravity = Gravity.CENTER_VERTICAL
                val accent = View(activity)
                accent.setBackgroundColor(activity.getColor(R.color.brand))
                header.addView(accent, LinearLayout.LayoutParams(dp(activity, 3), dp(activity, 14)))
                val sectionTitle = TextView(activity)
                sectionTitle.text = section.title
                sectionTitle.setTextColor(activity.getColor(R.color.ink))
                setTextSizeRes(sectionTitle, R.dimen.text_xl)
                sectionTitle.typeface = Typeface.DEFAULT_BOLD
                val titleParams = LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
                )
                titleParams.marginStart = dp(activity, 8)
                header.addView(sectionTitle, titleParams)
                val headerParams = LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
                )
                headerParams.topMargin = dp(activity, 16)
                header.layoutParams = headerParams
                binding.baSections.addView(header)

                // Entries are laid out two per row
                for (pair in section.entries.chunked(2)) {
                    // chunked(2) turns 5 entries into rows of 2, 2 and 1; the last row gets a
                    // filler below.
                    val row = LinearLayout(activity)
                    row.orientation = LinearLayout.HORIZONTAL
                    val rowParams = LinearLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT
                    )
                    // Each row, including the first row under a header, gets an 8dp gap above it.
                    rowParams.topMargin = (activity.resources.displayMetrics.density * 8).toInt()
                    pair.forEachIndexed { index, entry ->
                        val item = ItemBaEntryBinding.inflate(activity.layoutInflater, row, false)
                        // This one colour tints the icon box background, the icon and the badge.
                        val color = parseColor(activity, entry.color)
                        item.baEntryIconBox.background = roundedTint(activity, color, 12, 26)
                        // Maps the entry key to an icon; several keys share the same icon, and any
                        // unlisted key gets ic_menu.
                        val icon = when (entry.key) {
                            "writeofflog" -> R.drawable.ic_write
                            "writeoff" -> R.drawable.ic_scan
                            "albums" -> R.drawable.ic_image
                            "attest" -> R.drawable.ic_safe
                            "income" -> R.drawable.ic_g_wallet
                            "orders" -> R.drawable.ic_order
                            "pickqr" -> R.drawable.ic_g_qrcode
                            "qrcode" -> R.drawable.ic_scan
                            "stores" -> R.drawable.ic_location
                            "switch" -> R.drawable.ic_refresh
                            "videos" -> R.drawable.ic_flash
                            "kf" -> R.drawable.ic_chat
                            "qr" -> R.drawable.ic_g_qrcode
                            "red" -> R.drawable.ic_redpacket
                            "cash" -> R.drawable.ic_g_wallet
                            "cats" -> R.drawable.ic_category
                            "dist" -> R.drawable.ic_share
                            "spec" -> R.drawable.ic_settings
                            "sqtg" -> R.drawable.ic_order
                            "goods" -> R.drawable.ic_shop
                            "kfset" -> R.drawable.ic_settings
                            "label" -> R.drawable.ic_ticket
                            "print" -> R.drawable.ic_write
                            "staff" -> R.drawable.ic_group
                            "coupons" -> R.drawable.ic_ticket
                            "refunds" -> R.drawable.ic_g_wallet
                            "goodsform" -> R.drawable.ic_publish
                            "deposit" -> R.drawable.ic_g_wallet
                            "notices" -> R.drawable.ic_bell
                            else -> R.drawable.ic_menu
                        }
                        item.baEntryIcon.setImageResource(icon)
                        item.baEntryIcon.setColorFilter(color)
                        item.baEntryTitle.text = entry.title
                        item.baEntrySub.text = entry.subtitle
                        setVisible(item.baEntrySub, !entry.subtitle.isBlank())
                        val badge = entry.badge
                        // Counts above 99 are capped in the text; for example, 150 shows "99+". A
                        // count of 0 or below hides the badge.
                        item.baEntryBadge.text = if (badge > 99) "99+" else badge.toString()
                        setVisible(item.baEntryBadge, badge > 0)
                        // The tint is applied only when the badge is shown.
                        if (badge > 0) {
                            item.baEntryBadge.backgroundTintList = ColorStateList.valueOf(color)
                        }
                        // Opens the list screen with the entry key as its view and no status
                        // filter.
                        item.root.setOnClickListener { activity.openList(entry.key, "") }
                        // Width 0 with weight 1 makes the two tiles in a row split the width
                        // equally.
                        val itemParams = LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1.0f)
                        // Index 1 is the second tile of the pair, so the 8dp gap falls only
                        // between the two tiles.
                        if (index == 1) {
                            itemParams.marginStart = dp(activity, 8)
                        }
                        row.addView(item.root, itemParams)
                    }
                    // Keeps a lone entry at half width
                    if (pair.size == 1) {
                        val filler = View(activity)
                        // The filler has the same weight and start margin as a second tile, so the
                        // lone tile ends up the same width as the tiles in full rows.
                        val fillerParams = LinearLayout.LayoutParams(0, 1, 1.0f)
                        fillerParams.marginStart = (8 * activity.resources.displayMetrics.density).toInt()
                        row.addView(filler, fillerParams)
                    }
                    binding.baSections.addView(row, rowParams)
                }
            }
        }
    }

    /** load under the name the back-office click listener calls. */
    fun loadData(showProgress: Boolean) = load(showProgress)

    /**
     * Returns at once if a fetch is already running; the fetch result updates page and redraws the
     * screen, while a failure only shows the error view.
     */
    fun load(showProgress: Boolean) {
        if (this.loading) {
            return
        }
        this.loading = true
        // Callers pass false for pull-to-refresh, where the swipe spinner already shows, and for
        // onResume reloads.
        if (showProgress) {
            setVisible(this.binding.baProgress, true)
        }
        // The old error message is hidden before the retry starts.
        setVisible(this.binding.baError, false)
        // The coroutine is tied to the activity lifecycle and is cancelled when the activity is
        // destroyed.
        lifecycleScope.launch {
            try {
                val result = fetchBrandAdmin(brandId)
                // page is stored before rendering, so it matches what is on screen.
                page = result
                render(this@BrandAdminActivity, result)
            } catch (e: Exception) {
                // Any failure shows the error view, which reloads when tapped; content from an
                // earlier load stays visible.
                setVisible(binding.baError, true)
            } finally {
                // Runs on both success and failure, so the flag is cleared and both spinners stop
                // even after an error.
                loading = false
                setVisible(binding.baProgress, false)
                binding.baRefresh.isRefreshing = false
            }
        }
    }

    /**
     * Sets the refresh flag first, so returning from the list reloads the dashboard. bid, view and
     * status are passed as extras.
     */
    fun openList(view: String, status: String) {
        this.pendingListRefresh = true
        val bid = this.brandId
        val intent = Intent(this, BrandAdminListActivity::class.java)
        intent.putExtra("bid", bid)
        intent.putExtra("view", view)
        intent.putExtra("status", status)
        // A list opened from here always gets id 0 and an empty title.
        intent.putExtra("id", 0)
        intent.putExtra("title", "")
        startActivity(intent)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Window setup runs before setContentView; insets are then applied to the inflated root.
        setupWindow(this)
        this.binding = ActivityBrandAdminBinding.inflate(this.layoutInflater)
        setContentView(this.binding.root)
        applyInsets(this.binding.root)
        this.brandId = intent.getIntExtra("bid", 0)
        this.brandName = intent.getStringExtra("name") ?: ""
        // A missing or non-positive id shows a toast and closes the screen; the return skips the
        // listener setup and the first load.
        if (this.brandId <= 0) {
            toast(this, "缺少品牌参数")
            finish()
            return
        }
        // Placeholder title, which render replaces with the brand name once data arrives.
        this.binding.bar.tvTitle.text = "商家后台"
        this.binding.bar.btnBack.setOnClickListener { finish() }
        setVisible(this.binding.bar.btnAction, false)
        setVisible(this.binding.bar.moreBox, false)
        this.binding.baRefresh.setOnRefreshListener {
            load(false)
        }
        this.binding.baError.setOnClickListener {
            load(true)
        }
        // Editing also marks a pending refresh, so changes made in the edit form appear on return.
        this.binding.baEdit.setOnClickListener {
            this.pendingListRefresh = true
            openBrandEdit(this, brandId)
        }
        // Visiting the public brand page does not trigger a reload on return.
        this.binding.baVisit.setOnClickListener {
            openBrandHome(this, brandId, brandName)
        }
        // The stat tiles map to list views as follows: amount goes to "income", orders to
        // "orders", ship to "orders" with status "ship", and refund to "refunds".
        this.binding.baStatAmount.setOnClickListener {
            openList("income", "")
        }
        this.binding.baStatOrders.setOnClickListener {
            openList("orders", "")
        }
        this.binding.baStatShip.setOnClickListener {
            openList("orders", "ship")
        }
        this.binding.baStatRefund.setOnClickListener {
            openList("refunds", "")
        }
        // The first load shows the full progress indicator.
        load(true)
    }

    override fun onResume() {
        super.onResume()
        // The flag is cleared before loading, so one return causes at most one reload. If a fetch
        // is already running, that reload is dropped, because load returns early.
        if (this.pendingListRefresh) {
            this.pendingListRefresh = false
            load(false)
        }
    }
}
