/*
 * Shows one member's profile page. onCreate reads the member id and name from the launching Intent
 * and wires the bar and bottom buttons. It then loads the detail in a coroutine and hands it to
 * bindDetail, which rebuilds every card in jyBox. The loaded JyItem is kept in detailData. The
 * favourite and follow actions copy their returned flags into it and call bindDetail again, while
 * unlocking contacts reloads it from JyApi.
 */
package cn.velbedex.ui

import android.content.Intent
import android.os.Bundle
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import app.api.AppPrefs
import app.api.ImageLoader
import app.api.ThemeColors
import app.model.JyItem
import cn.velbedex.ui.formatCount
import app.ui.AppUi
import app.ui.loadJyDetail as loadGiftPicker
import app.ui.ViewUtils as LayoutUtils
import app.ui.UrlRouter
import app.ui.UrlRouter as ViewUtils
import cn.velbedex.R
import cn.velbedex.databinding.ActivityJyDetailBinding
import kotlinx.coroutines.launch

class JyDetailActivity : BaseActivity() {
    lateinit var b: ActivityJyDetailBinding
    /* The JVM name avoids the framework's hidden Context.getUserId(). */
    @get:JvmName("getJyUserId")
    var userId = 0
    /**
     * Assigned only after a successful load, so doFav, doFollow and openWeb check isInitialized
     * before reading it.
     */
    lateinit var detailData: JyItem
    /** [b] under the name the screen's loaders in app.ui read. */
    val binding: ActivityJyDetailBinding get() = b

    companion object {
        const val defaultValue = 0

        /** Reports a failed load the way the screen's own load does. */
        @JvmStatic
        fun reportLoadError(activity: JyDetailActivity, error: Exception) = activity.onLoadError(error)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        AppPrefs.init(this)
        b = ActivityJyDetailBinding.inflate(layoutInflater)
        setContentView(b.root)
        ThemeColors.applyThemeTints(b.root)

        // A missing "uid" extra reads as 0, which the check below treats as an absent member.
        userId = intent.getIntExtra("uid", 0)
        // A placeholder title until bindDetail replaces it with the nickname. A null or blank name
        // falls back to the default text.
        b.bar.actionButton.text = intent.getStringExtra("name").orEmpty().ifBlank { "嘉宾主页" }
        // The listeners are set before the id check, but the early finish means none of them can
        // be reached with an invalid id.
        b.bar.backButton.setOnClickListener {
            finishAfterTransition()
        }
        b.bar.moreBox.setImageResource(R.drawable.ic_more)
        b.bar.moreBox.setOnClickListener { showMoreMenu() }
        b.jyBtnFav.setOnClickListener { doFav() }
        b.jyBtnFollow.setOnClickListener { doFollow() }
        b.jyBtnChat.setOnClickListener { openWeb("chat") }
        b.jyBtnGift.setOnClickListener { lifecycleScope.launch { loadGiftPicker() } }
        b.jyBtnContact.setOnClickListener { revealContact() }

        // Rejects missing and negative ids before any request is made, closing the screen with a
        // toast.
        if (userId <= 0) {
            ViewUtils.showToast(this, "这位嘉宾不存在")
            finish()
            return
        }
        ViewUtils.setVisible(b.jyProgress, true)
        lifecycleScope.launch { loadJyDetail() }
    }

    /** Whether a load or an action is running: its progress is showing. */
    fun isLoading(): Boolean = b.jyProgress.visibility == android.view.View.VISIBLE

    private suspend fun loadJyDetail() {
        try {
            // The progress indicator is hidden only on success. On failure it stays visible and
            // onLoadError takes over.
            detailData = JyApi.detail(userId)
            bindDetail(detailData)
            ViewUtils.setVisible(b.jyProgress, false)
        } catch (error: Exception) {
            onLoadError(error)
        }
    }

    private fun onLoadError(error: Exception) {
        // Passes finish as the callback the handler may run, so a failed load can close the
        // screen.
        AppUi.handleErrorWithPoints(this, error) { finish() }
    }

    /** A failed load or request, under the names the loaders in app.ui call. */
    fun reportLoadError(error: Exception) = onLoadError(error)
    fun onRequestError(error: Exception) = onLoadError(error)

    /** Sends the gift picked in the gift picker (showGiftPicker) to this member. */
    fun dispatchRewardToComment(gift: app.model.Gift) {
        lifecycleScope.launch { app.ui.sendGift(this@JyDetailActivity, gift) }
    }

    /**
     * Rebuilds the page from scratch, so it can be called again with an updated item.
     */
    fun bindDetail(item: JyItem) {
        val c = item.card
        b.bar.actionButton.text = c.displayNickname()
        b.jyName.text = c.displayNickname()
        val meta = ArrayList<String>()
        if (c.sexLabel.isNotBlank()) meta += c.sexLabel
        if (c.age > 0) meta += "${c.age}岁"
        if (c.height > 0) meta += "${c.height}cm"
        if (c.marriage.isNotBlank()) meta += c.marriage
        if (c.city.isNotBlank()) meta += c.city
        // Only non-blank or positive parts are joined. For example, sex "F", age 28, height 0,
        // blank marriage and city "X" give "F · 28岁 · X".
        b.jyInfo.text = meta.joinToString(" · ")

        val cover = b.jyCover
        val coverUrl = c.photo
        // Falls back to the avatar when the cover photo URL is blank.
        ImageLoader.showImageDefault(cover, coverUrl.ifBlank { c.avatar })

        b.jyMono.text = c.monolog
        ViewUtils.setVisible(b.jyMono, c.monolog.isNotBlank())

        // Clears the previous cards first. Without this, each rebind after a favourite or follow
        // would append a second copy of every section.
        b.jyBox.removeAllViews()
        val tags = c.tags.filter { it.isNotBlank() }
        if (tags.isNotEmpty()) {
            val tagRow = LinearLayout(this).apply { orientation = LinearLayout.HORIZONTAL }
            b.jyBox.addView(tagRow, LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT
            ).also { it.setMarginStart(LayoutUtils.dpToPx(this, 10)) })
            LayoutUtils.bindTagRow(this, tagRow, tags, LayoutUtils.dpToPx(this, 4))
        }

        for (section in item.profile.sections) {
            val rows = section.rows
            // Sections with no rows are skipped entirely, including their title.
            if (rows.isEmpty()) continue
            val box = AppUi.addCard(b.jyBox)
            AppUi.addSectionTitle(box, section.title, false)
            rows.forEach { AppUi.addKeyValueRow(box, it.label, it.value) }
        }

        val album = item.profile.album as List<app.model.JyPicture>
        // Blank URLs are dropped before indexing, so the viewer's list and the thumbnails share
        // the same positions.
        val photos = album.map { it.url }.filter { it.isNotBlank() }
        if (photos.isNotEmpty()) {
            val photoBox = AppUi.addCard(b.jyBox)
            AppUi.addSectionTitle(photoBox, "照片视频", false)
            val row = LinearLayout(this).apply { orientation = LinearLayout.HORIZONTAL }
            val size = LayoutUtils.dpToPx(this, 84)
            val gap = LayoutUtils.dpToPx(this, 6)
            // At most nine thumbnails are drawn. take keeps the leading items, so each index still
            // points into the full photos list handed to the viewer.
            photos.take(9).forEachIndexed { index, url ->
                row.addView(ImageView(this).apply {
                    setBackgroundResource(R.drawable.bg_local_pic)
                    scaleType = ImageView.ScaleType.CENTER_CROP
                    layoutParams = LinearLayout.LayoutParams(size, size).also { it.marginEnd = gap }
                    ImageLoader.showImageDefault(this, url)
                    setOnClickListener { showPhotoViewer(photos, index) }
                })
            }
            photoBox.addView(row)
        }

        // The card appears only when want is present and its summary is non-blank.
        item.want?.takeIf { it.summary().isNotBlank() }?.let { want ->
            val wantBox = AppUi.addCard(b.jyBox)
            AppUi.addSectionTitle(wantBox, "择偶要求", false)
            wantBox.addView(TextView(this).apply {
                text = want.summary()
                setTextColor(ContextCompat.getColor(context, R.color.ink_sub))
                ViewUtils.setTextSizeRes(this, R.dimen.text_base)
            })
        }

        if (item.contact.isNotEmpty()) {
            val box = AppUi.addCard(b.jyBox)
            AppUi.addSectionTitle(box, "联系方式", false)
            item.contact.forEach { AppUi.addKeyValueRow(box, it.label, it.value) }
            // The unlock hint is shown only to viewers who neither own the profile nor have
            // unlocked it. A positive cost selects the priced message.
            if (!item.unlocked && !item.self) {
                box.addView(TextView(this).apply {
                    text = if (item.unlockCost > 0)
                        "点右下角「联系方式」解锁，需 ${item.unlockCost} ${item.unlockCreditTitle}"
                    else "对方设置了权限，解锁后可以查看"
                    setTextColor(ContextCompat.getColor(context, R.color.ink_faint))
                    ViewUtils.setTextSizeRes(this, R.dimen.text_xs)
                })
            }
        }

        val statsBox = AppUi.addCard(b.jyBox)
        AppUi.addSectionTitle(statsBox, "互动", false)
        AppUi.addKeyValueRow(statsBox, "关注了", item.followCount.formatCount())
        AppUi.addKeyValueRow(statsBox, "粉丝", item.fanCount.formatCount())
        AppUi.addKeyValueRow(statsBox, "收到的礼物", item.giftCount.formatCount())
        AppUi.addKeyValueRow(statsBox, "主页浏览", c.view.formatCount())
        item.webUrl.takeIf { it.isNotBlank() }?.let {
            // The row is added only when the item carries a web address. Tapping it goes through
            // openWeb, which then uses that same address.
            AppUi.addKeyValueRow(statsBox, "在网页上看 TA", "", onClick = { openWeb("profile") })
        }

        b.jyBtnFav.text = if (item.faved) "已收藏" else "收藏"
        // Mutual follow takes precedence over a one-way follow when both flags are set.
        b.jyBtnFollow.text = when {
            item.mutual -> "已互相关注"
            item.follow -> "已关注"
            else -> "关注"
        }
    }

    private fun doFav() {
        // Stops here after checkLoggedIn has already sent the user to the login screen.
        if (checkLoggedIn()) return
        AppUi.runAction(b.jyBtnFav, b.jyProgress, { JyApi.fav(userId) }) { r ->
            val on = r.result.boolean("isFav", true)
            b.jyBtnFav.text = if (on) "已收藏" else "收藏"
            // The button text is set directly so it updates even before any detail is loaded. Once
            // loaded, the stored item is copied with the new flag and the page is redrawn.
            if (::detailData.isInitialized) { detailData = detailData.copy(faved = on); bindDetail(detailData) }
        }
    }

    private fun doFollow() {
        if (checkLoggedIn()) return
        AppUi.runAction(b.jyBtnFollow, b.jyProgress, { JyApi.follow(userId) }) { r ->
            val on = r.result.boolean("isFollow", true)
            val mutual = r.result.boolean("isMutual", false)
            b.jyBtnFollow.text = when {
                mutual -> "已互相关注"
                on -> "已关注"
                else -> "关注"
            }
            // Both flags are stored together so the rebuilt button follows the same mutual-first
            // order as the initial bind.
            if (::detailData.isInitialized) { detailData = detailData.copy(follow = on, mutual = mutual); bindDetail(detailData) }
        }
    }

    private fun revealContact() {
        if (checkLoggedIn()) return
        AppUi.runAction(b.jyBtnContact, b.jyProgress, { JyApi.revealContact(userId) }) { r ->
            ViewUtils.showToast(this, r.msg.ifBlank { "已解锁" })
            // Reloads the whole detail so the contact card shows the unlocked values and drops its
            // hint.
            lifecycleScope.launch { loadJyDetail() }
        }
    }

    private fun showMoreMenu() {
        showBottomMenu(options = listOf("⚠️ 举报TA")) { openWeb("report") }
    }

    private fun openWeb(path: String) {
        // A loaded, non-blank webUrl is used for every path. Otherwise the address is built from
        // the id, e.g. id 42 and "chat" give "/jiayuan/42-chat.html".
        val url = (if (::detailData.isInitialized) detailData.webUrl else "").ifBlank {
            app.api.SiteConfig.webUrl("/jiayuan/$userId-$path.html")
        }
        UrlRouter.openUrlOrToast(this, url)
    }

    // Returns true (and opens the login screen) when the user still has to log in.
    fun checkLoggedIn(): Boolean {
        // A logged-in user gets false, and the caller goes on with its action.
        if (AppPrefs.isLoggedIn()) return false
        ViewUtils.showToast(this, "请先登录"); startActivity(Intent(this, LoginActivity::class.java)); return true
    }
}
