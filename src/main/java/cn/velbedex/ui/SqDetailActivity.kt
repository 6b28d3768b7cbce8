/*
 * Shows the detail screen of one community. onCreate reads the community id from the intent, stops
 * when it isn't positive, wires the bar and button listeners, and then calls loadDetail, which
 * runs SqDetailLoader in a coroutine. bindDetail fills the header, stats line, tips, slide strip,
 * notices, info rows, member avatars and footer navigation from an SqItem. It clears each
 * container first, so it can run again with fresh data. Every tappable row carries a string key,
 * and handleAction maps that key to an action using the detail held in sqDetail.
 */
package cn.velbedex.ui

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Intent
import android.os.Bundle
import android.widget.EditText
import android.widget.LinearLayout
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.lifecycleScope
import app.api.AppPrefs
import app.api.ImageLoader
import app.api.ThemeColors
import app.model.JsonModelParser
import app.model.SqItem
import app.model.SquareUser
import app.model.UiHelper
import app.ui.ActionClickListener4
import app.ui.ActivityCallbackHandler
import app.ui.InputDialogClickHandler
import app.ui.IndexedClickListener as MultiClickListener2
import app.ui.SqDetailClickListener
import app.ui.SqDetailHandler
import app.ui.SqDetailLoader
import app.ui.joinCommunity as setCurrentCommunity
import app.ui.SqNavigation
import app.ui.UrlRouter
import app.util.StringUtils.split as splitUrls
import cn.velbedex.R
import cn.velbedex.databinding.ActivitySqDetailBinding
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import java.util.Locale
import kotlinx.coroutines.launch

class SqDetailActivity : BaseActivity() {

    lateinit var binding: ActivitySqDetailBinding
    @JvmField
    var sqId = 0
    @JvmField
    var sqDetail: SqItem? = null

    init {
        // Registers in the initializer, which runs before the activity reaches CREATED, as the
        // Activity Result API requires. The callback is the same ActivityCallbackHandler kind 5
        // that onActivityResult forwards to.
        registerForActivityResult(ActivityResultContracts.StartActivityForResult(), ActivityCallbackHandler(5, this) as androidx.activity.result.ActivityResultCallback<androidx.activity.result.ActivityResult>)
    }

    companion object {
        /* The constants the Java listeners read (their reads only load this class). */
        const val REQUEST_CODE = 0
        const val DEFAULT_INDEX = 0
        /**
         * Dispatches on the key that bindDetail or addMemberRow gave a row. Exact keys are matched
         * first, then the "notice:", "founder:" and "sqadmin:" prefixes, all case-sensitive. Any
         * other key falls through and does nothing.
         */
        @JvmStatic
        fun handleAction(activity: SqDetailActivity, key: String) {
            val detail = activity.sqDetail
            if (detail == null) return

            when (key) {
                "list" -> {
                    // Opens the community list on the "all" tab with an empty keyword, scoped by
                    // the detail's local fz value.
                    val intent = Intent(activity, SqActivity::class.java)
                    intent.putExtra("tab", "all")
                    intent.putExtra("kw", "")
                    intent.putExtra("fz", detail.getLocalFz())
                    activity.startActivity(intent)
                }

                "vip" -> {
                    activity.startActivity(Intent(activity, SqVipActivity::class.java))
                }

                "mine" -> {
                    activity.startActivity(Intent(activity, SqMineActivity::class.java))
                }

                "admin" -> {
                    val intent = Intent(activity, SqAdminActivity::class.java)
                    intent.putExtra("tab", "overview")
                    activity.startActivity(intent)
                }

                "apply" -> {
                    // Applying needs a login. Without one the user is sent to LoginActivity and no
                    // dialog opens.
                    if (!AppPrefs.isLoggedIn()) {
                        UrlRouter.showToast(activity, "请先登录")
                        activity.startActivity(Intent(activity, LoginActivity::class.java))
                        return
                    }
                    // The empty value argument leaves the positive button with its default label.
                    // SqDetailHandler kind 0 is the action that receives the typed name.
                    activity.showInputDialog(
                        "姓名", "请填写真实姓名", "",
                        SqDetailHandler(activity, 0)
                    )
                }

                "phone" -> {
                    val phone = detail.getPhone()
                    if (!phone.isBlank()) {
                        // Keep only digits and dashes for the dial URI
                        val digits = StringBuilder()
                        for (i in 0 until phone.length) {
                            val c = phone[i]
                            // Worked example: "+86 (010) 1234-5678" becomes "860101234-5678". The
                            // plus sign, spaces and brackets are dropped, and the dashes are kept.
                            if (c.isDigit() || c == '-') digits.append(c)
                        }
                        UrlRouter.openExternal(activity, "tel:$digits")
                    }
                }

                "weixin" -> activity.copyToClipboard(detail.getWeixin())
                "kefu" -> activity.copyToClipboard(detail.getKefu())
                "qrcode" -> {
                    val qrcode = detail.getQrcode()
                    if (!qrcode.isBlank()) {
                        // splitUrls yields the list passed to GalleryActivity as its "urls" array,
                        // starting at index 0. An empty list opens nothing.
                        val urls = splitUrls(qrcode)
                        if (urls.isNotEmpty()) {
                            val intent = Intent(activity, GalleryActivity::class.java)
                            intent.putExtra("urls", urls.toTypedArray())
                            intent.putExtra("index", 0)
                            activity.startActivity(intent)
                        }
                    }
                }

                "intro" -> UrlRouter.showToast(activity, detail.getIntroduction())
                else -> if (key.startsWith("notice:", false)) {
                    // Only the text after the prefix is passed on, so the key "notice:abc" opens
                    // "abc".
                    UrlRouter.openRawUrl(
                        activity,
                        key.removePrefix("notice:"),
                        ""
                    )
                } else if (key.startsWith(
                        "founder:",
                        false
                    ) || key.startsWith("sqadmin:", false)
                ) {
                    val intent = Intent(activity, SpaceActivity::class.java)
                    // substringAfter takes everything after the first colon. "founder:42" gives
                    // uid 42, and a non-numeric tail such as "founder:x" gives 0 through
                    // toIntOrNull.
                    val value = key.substringAfter(":")
                    intent.putExtra("uid", value.toIntOrNull() ?: 0)
                    activity.startActivity(intent)
                }
            }
        }

        /**
         * Edits views, so it belongs on the main thread. Every container is emptied before rows
         * are added, so a second call replaces the content instead of appending to it.
         */
        fun bindDetail(activity: SqDetailActivity, detail: SqItem) {
            val square = detail.getSq()

            // A blank name falls back to the generic title, the same rule onCreate applies to the
            // "name" extra.
            activity.binding.bar.actionButton.text = square.getName().let { sqName -> if (sqName.isBlank()) "社区" else sqName }

            val logo = square.getLogo()
            // With a logo, the image view is shown and the letter mark hidden. clearColorFilter
            // removes any filter left on the view, so the loaded logo is not tinted.
            if (!logo.isBlank()) {
                UrlRouter.setVisible(activity.binding.sqLogo, true)
                UrlRouter.setVisible(activity.binding.sqLetterMark, false)
                ImageLoader.roundCorners(activity.binding.sqLogo)
                ImageLoader.showImageDefault(
                    activity.binding.sqLogo,
                    logo,
                    R.drawable.ic_group,
                    24
                )
                activity.binding.sqLogo.clearColorFilter()
            } else {
                UrlRouter.setVisible(activity.binding.sqLogo, false)
                UrlRouter.setVisible(activity.binding.sqLetterMark, true)
                var initials = square.getInitials()
                // Without initials, the first character of the name is upper-cased with
                // Locale.ROOT, so "velbe" gives "V". An empty name leaves the mark empty.
                if (initials.length <= 0) {
                    initials = square.getName().take(1).uppercase(Locale.ROOT)
                }
                activity.binding.sqLetterMark.text = initials
            }

            val statsList = UiHelper.setTextToList(activity.binding.sqName, square.getName())
            // The member count is always added. Fz name, region and creation time are added only
            // when non-blank. For example, the parts [members, region] are joined as "members ·
            // region".
            statsList.add("会员 ${JsonModelParser.formatCount(square.getMembers())}")
            val quota = square.getFzName()
            if (!quota.isBlank()) statsList.add(quota)
            val area = square.getRegion()
            if (!area.isBlank()) statsList.add(area)
            val time = square.getTime()
            if (!time.isBlank()) statsList.add("建于 $time")
            val statsStr = statsList.joinToString(" · ")
            activity.binding.sqStat.text = statsStr

            val status = square.getStatusText()
            activity.binding.sqState.text = status
            UrlRouter.setVisible(
                activity.binding.sqState,
                !status.isBlank()
            )

            val intro = square.getIntro()
            val introFull = detail.getIntroduction()
            // The short intro wins. The full introduction is used only when the short one is
            // blank, and the view hides when both are blank.
            val displayIntro = if (intro.isBlank()) introFull else intro
            UrlRouter.setVisible(
                activity.binding.sqIntro,
                !displayIntro.isBlank()
            )
            activity.binding.sqIntro.text = displayIntro

            val isCurrent = square.isCurrent()
            val isBound = square.isBound()
            // The label is picked in order: current, then bound, then browse-only, then join. The
            // switch shows only for bound and not current. bound=true with current=false shows it,
            // and current=true hides it whatever bound is.
            val btnTxt = if (isCurrent) "进入社区" else if (isBound) "已加入" else if (square.isBrowseOnly()) "仅可浏览" else "加入社区"

            activity.binding.sqBind.text = btnTxt
            UrlRouter.setVisible(activity.binding.sqSwitch, isBound && !isCurrent)

            val tips = UiHelper.setViewFlagToList(
                activity.binding.sqQh,
                detail.getCanQh()
            )
            // The bind tip appears only for communities not yet bound. The quota tip appears
            // whenever it is non-blank. Tips are joined one per line, and the view hides when none
            // remain.
            if (!isBound) {
                val bindTip = detail.getBindTip()
                if (!bindTip.isBlank()) tips.add(bindTip)
            }
            val quotaTip = detail.getQuotaTips()
            if (!quotaTip.isBlank()) tips.add(quotaTip)

            UrlRouter.setVisible(activity.binding.sqTip, tips.isNotEmpty())
            activity.binding.sqTip.text = tips.joinToString("\n")

            val slidesContainer = activity.binding.sqSlides
            slidesContainer.removeAllViews()
            val slideScroll = activity.binding.sqSlidesBox
            val slides = detail.getSlides()
            UrlRouter.setVisible(slideScroll, slides.isNotEmpty())
            if (slides.isNotEmpty()) {
                // Blank URLs are dropped before indexing. Each click listener's index therefore
                // points into slideUrls, not into slides. Each image is 150×96 dp with an 8 dp end
                // gap.
                val slideUrls = slides.map { it.getImg() }
                    .filter { !it.isBlank() }
                slideUrls.forEachIndexed { index, s ->
                    val img = android.widget.ImageView(activity)
                    img.scaleType = android.widget.ImageView.ScaleType.CENTER_CROP
                    ImageLoader.showImageDefault(img, s, R.drawable.img_placeholder, 24)
                    val lp = LinearLayout.LayoutParams(activity.dpToPx(150), activity.dpToPx(96))
                    lp.marginEnd = activity.dpToPx(8)
                    img.setOnClickListener(
                        MultiClickListener2(
                            activity,
                            slideUrls, index, 7
                        )
                    )
                    activity.binding.sqSlides.addView(img, lp)
                }
            }

            val noticeContainer = activity.binding.sqNotices
            noticeContainer.removeAllViews()
            UrlRouter.setVisible(
                activity.binding.sqNotices,
                detail.getNotices().isNotEmpty()
            )
            for (notice in detail.getNotices()) {
                SqNavigation.addInfoRow(
                    activity.binding.sqNotices,
                    if (notice.getLink().isBlank()) "notice" else UiHelper.concatStringBuilder(
                        "notice:",
                        notice.getLink()
                    ),
                    notice.getText(),
                    "",
                    if (notice.getLink().isBlank()) "" else "查看",
                    R.drawable.ic_hot, SqDetailHandler(activity, 12)
                )
            }

            val infoContainer = activity.binding.sqInfo
            infoContainer.removeAllViews()
            // This section is always visible because the fee row below is always added.
            UrlRouter.setVisible(activity.binding.sqInfo, true)
            if (!introFull.isBlank()) {
                SqNavigation.addInfoRow(
                    activity.binding.sqInfo,
                    "intro", "社区简介", detail.getIntroduction(), "", R.drawable.ic_g_help,
                    SqDetailHandler(activity, 1)
                )
            }
            // Whole amounts drop the decimals and others keep two: 30.0 shows "30" and 12.5 shows
            // "12.50".
            val fee = detail.getFee().toDouble()
            SqNavigation.addInfoRow(
                activity.binding.sqInfo,
                "fee", "加入费用", "由社区站长设置，支付仍走网页收银台",
                if (fee == fee.toLong()
                        .toDouble()
                ) fee.toLong().toString() else String.format("%.2f", fee),
                R.drawable.ic_g_wallet, SqDetailHandler(activity, 2)
            )
            if (!detail.getPhone().isBlank()) {
                SqNavigation.addInfoRow(
                    activity.binding.sqInfo,
                    "phone", "社区电话", "", detail.getPhone(), R.drawable.ic_call,
                    SqDetailHandler(activity, 3)
                )
            }
            if (!detail.getWeixin().isBlank()) {
                SqNavigation.addInfoRow(
                    activity.binding.sqInfo,
                    "weixin", "社区微信", "点击复制", detail.getWeixin(), R.drawable.ic_share,
                    SqDetailHandler(
                        activity, 4
                    )
                )
            }
            if (!detail.getKefu().isBlank()) {
                SqNavigation.addInfoRow(
                    activity.binding.sqInfo,
                    "kefu", "客服微信", "点击复制", detail.getKefu(), R.drawable.ic_share,
                    SqDetailHandler(
                        activity, 5
                    )
                )
            }
            if (!detail.getQrcode().isBlank()) {
                SqNavigation.addInfoRow(
                    activity.binding.sqInfo,
                    "qrcode", "社区二维码", "点击查看", "", R.drawable.ic_g_qrcode,
                    SqDetailHandler(
                        activity, 6
                    )
                )
            }
            val founder = detail.getFounder()
            // Rows appear only for a positive uid. addMemberRow turns the key into "founder:<uid>"
            // or "sqadmin:<uid>", which handleAction routes to SpaceActivity.
            if (founder.getUid() > 0) {
                activity.addMemberRow(
                    activity.binding.sqInfo,
                    "founder", "社区创建人", founder
                )
            }
            val admin = detail.getAdmin()
            if (admin.getUid() > 0) {
                activity.addMemberRow(
                    activity.binding.sqInfo,
                    "sqadmin", "社区管理员", admin
                )
            }

            val avatarContainer = activity.binding.sqFaces
            avatarContainer.removeAllViews()
            UrlRouter.setVisible(
                activity.binding.sqFacesBox,
                detail.getFaces().isNotEmpty()
            )
            // The title repeats the same members count as the stats line.
            activity.binding.sqFacesTitle.text = "社区成员（${
                JsonModelParser.formatCount(
                    detail.getSq().getMembers()
                )
            }）"
            for (face in detail.getFaces()) {
                val image = android.widget.ImageView(activity)
                image.setBackgroundResource(R.drawable.bg_avatar_circle)
                image.scaleType = android.widget.ImageView.ScaleType.CENTER_CROP
                ImageLoader.display(image, face.getAvatar())
                val avatarLp = LinearLayout.LayoutParams(activity.dpToPx(40), activity.dpToPx(40))
                avatarLp.marginEnd = activity.dpToPx(8)
                // Avatars whose uid is 0 or below get no click listener.
                if (face.getUid() > 0) {
                    image.setOnClickListener(ActionClickListener4(activity, 9, face))
                }
                activity.binding.sqFaces.addView(image, avatarLp)
            }

            val footerContainer = activity.binding.sqNav
            footerContainer.removeAllViews()
            // The list row needs a non-blank list URL, while the VIP and "mine" rows are always
            // added. Admins get the management row. Others see the apply row only when the
            // community has no admin (uid 0 or below).
            if (!detail.getListUrl().isBlank()) {
                SqNavigation.addInfoRow(
                    activity.binding.sqNav,
                    "list", "分站社区列表", "", "", R.drawable.ic_forum, SqDetailHandler(
                        activity, 7
                    )
                )
            }
            SqNavigation.addInfoRow(
                activity.binding.sqNav,
                "vip", "社区VIP套餐", "增加可绑定与换绑数量",
                "", R.drawable.ic_star, SqDetailHandler(activity, 8)
            )
            SqNavigation.addInfoRow(
                activity.binding.sqNav,
                "mine", "我的社区", "", "", R.drawable.ic_mine, SqDetailHandler(
                    activity, 9
                )
            )
            if (detail.isAdmin()) {
                SqNavigation.addInfoRow(
                    activity.binding.sqNav,
                    "admin", "社区管理中心", "成员与换绑审核",
                    "", R.drawable.ic_settings, SqDetailHandler(activity, 10)
                )
            } else if (admin.getUid() <= 0) {
                SqNavigation.addInfoRow(
                    activity.binding.sqNav,
                    "apply", "申请社区管理员", "该社区还没有管理员",
                    "", R.drawable.ic_verified_person, SqDetailHandler(activity, 11)
                )
            }
        }
    }

    /**
     * The message becomes the hint of a three-line EditText. The positive label is value when it
     * is non-blank, otherwise the default confirm text. InputDialogClickHandler receives both
     * action and the EditText, and the cancel button gets a null listener.
     */
    fun showInputDialog(
        title: String,
        message: String,
        value: String,
        action: Function1<*, *>
    ) {
        val edit = EditText(this)
        edit.hint = message
        edit.setLines(3)
        val builder = MaterialAlertDialogBuilder(this)
        builder.setTitle(title)
        builder.setView(edit)
        builder.setPositiveButton(
            if (value.isBlank()) "确定" else value,
            InputDialogClickHandler(action, edit, 1)
        )
        UiHelper.showDialogWithButton(builder, "取消", null)
    }

    fun copyToClipboard(text: String) {
        // Blank text returns before the clipboard is touched, so an empty weixin or kefu value
        // does nothing. Otherwise the text is copied under a fixed label and echoed in a toast.
        if (text.isBlank()) return
        val clipboard = getSystemService(CLIPBOARD_SERVICE) as ClipboardManager
        clipboard.setPrimaryClip(ClipData.newPlainText("社区", text))
        UrlRouter.showToast(this, "已复制：$text")
    }

    /**
     * The cast truncates: 150 dp at density 2.625 is 393.75, which becomes 393 px.
     */
    fun dpToPx(dp: Int): Int = (dp * resources.displayMetrics.density).toInt()

    /**
     * Shows the progress indicator, then runs SqDetailLoader as the coroutine body in
     * lifecycleScope, which is cancelled when the activity is destroyed.
     */
    fun loadDetail() {
        UrlRouter.setVisible(binding.sqProgress, true)
        lifecycleScope.launch(block = SqDetailLoader(this, null))
    }

    fun joinCommunity() {
        // Same login gate as the apply action. Once logged in, the imported joinCommunity
        // extension runs inside lifecycleScope.
        if (!AppPrefs.isLoggedIn()) {
            UrlRouter.showToast(this, "请先登录")
            startActivity(Intent(this, LoginActivity::class.java))
            return
        }
        lifecycleScope.launch { setCurrentCommunity() }
    }

    /** joinCommunity (make this bound community the current one) under the name the switch and bind buttons (SqDetailClickListener) call. */
    fun openCommunity() = joinCommunity()

    /** The pick of the rebind button (SqDetailClickListener, request code 1) goes on to the reason dialog that sends it (ActivityCallbackHandler kind 5). */
    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only request code 1 is forwarded, and other codes get only the super call.
        if (requestCode == 1) ActivityCallbackHandler(5, this).onActivityResult(ActivityResult(resultCode, data))
    }

    /**
     * The subtitle joins the group name and the staff mark with " · " after dropping blanks. A
     * group "Mod" on a staff user gives "Mod · " followed by the staff mark. With neither, the
     * subtitle is empty.
     */
    fun addMemberRow(container: LinearLayout, key: String, title: String, user: SquareUser) {
        val parts = listOf(
            user.getGroupname(),
            if (user.isStaff()) "官方" else ""
        )
        SqNavigation.addInfoRow(
            container,
            "$key:${user.getUid()}",
            title,
            parts.filter { !it.isBlank() }.joinToString(" · "),
            user.getUsername(),
            R.drawable.ic_mine, SqDetailHandler(this, 14)
        )
    }

    /**
     * AppPrefs.init runs first, so the later login checks and the loader can read preferences.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        AppPrefs.init(this)

        val inflater = layoutInflater
        binding = ActivitySqDetailBinding.inflate(inflater, null, false)
        setContentView(binding.root)
        ThemeColors.applyThemeTints(binding.root)

        // A missing extra reads as 0, which shows a toast and finishes without loading.
        sqId = intent.getIntExtra("sq", 0)
        if (sqId <= 0) {
            UrlRouter.showToast(this, "社区不存在")
            finish()
            return
        }

        // The title comes from the "name" extra until bindDetail replaces it with the loaded name.
        binding.bar.actionButton.text = (intent.getStringExtra("name") ?: "").let { sqName -> if (sqName.isBlank()) "社区" else sqName }
        // One SqDetailClickListener class serves all five buttons, told apart by the kinds 0 to 4.
        binding.bar.backButton.setOnClickListener(SqDetailClickListener(this, 0))
        binding.bar.moreBox.setImageResource(R.drawable.ic_more)
        binding.bar.moreBox.setOnClickListener(SqDetailClickListener(this, 1))
        binding.sqBind.setOnClickListener(SqDetailClickListener(this, 2))
        binding.sqSwitch.setOnClickListener(SqDetailClickListener(this, 3))
        binding.sqQh.setOnClickListener(SqDetailClickListener(this, 4))

        // Runs last, after binding and sqId are set, because the loader works on this activity's
        // fields.
        loadDetail()
    }
}
