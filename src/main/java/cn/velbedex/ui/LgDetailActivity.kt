/*
 * Shows the detail page for one 零工 entry identified by the "lid" intent extra, and handles its
 * bottom-bar actions. onCreate inflates the layout, looks up every required child view, and builds
 * a ListPageBinding. It then closes the screen if lid is not positive; otherwise loadDetail starts
 * loadLgDetail in the activity's lifecycleScope. bindDetail fills the views from an LgJobDetail
 * and can be called again, since each dynamic container is cleared first. apply and promote read
 * the shared job field and do nothing while it is null; after a login check, they launch coroutine
 * tasks.
 */
package cn.velbedex.ui

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.lifecycle.lifecycleScope
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import kotlinx.coroutines.launch
import cn.velbedex.R
import actions.ClickAction
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import views.ViewFinder
import app.api.AppPrefs
import app.api.DialogActionListener
import app.api.ImageLoader
import app.api.RichTextUtils
import app.api.ThemeColors
import app.model.JsonModelParser
import app.model.LgJobDetail
import app.model.UiHelper
import app.ui.binding.JobItemBinding
import app.ui.binding.ListPageBinding
import app.ui.binding.ToolbarBinding
import app.ui.AppUi
import app.ui.submitLgApply
import app.ui.LgDetailClickListener
import app.ui.LgDetailClickListener2
import app.ui.loadLgDetail
import app.ui.LgTopTask
import app.ui.LogisticsActionTask
import app.ui.UrlRouter
import app.ui.ViewUtils

class LgDetailActivity : BaseActivity() {

    /**
     * Assigned in onCreate before any listener is attached; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: ListPageBinding
    @JvmField
    var lid = 0
    // 当前详情
    @JvmField
    var job: LgJobDetail? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        AppPrefs.init(this)
        // Inflated with no parent and attachToRoot false; the root is later cast to LinearLayout,
        // so the layout's root must be one.
        val view = layoutInflater.inflate(R.layout.activity_lg_detail, null, false)
        // 缺少必需的子视图时按其资源名报错
        fun missing(id: Int): Nothing =
            throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
        // Each lookup uses a nullable cast, so a missing view reaches missing() and reports its
        // resource name, while a view of the wrong type throws ClassCastException instead.
        val bar = ToolbarBinding.bind(ViewFinder.findChildViewById(view, R.id.bar) ?: missing(R.id.bar))
        val actionBar = ViewFinder.findChildViewById(view, R.id.lgActionBar) as LinearLayout? ?: missing(R.id.lgActionBar)
        val avatar = ViewFinder.findChildViewById(view, R.id.lgAvatar) as ImageView? ?: missing(R.id.lgAvatar)
        val btnApply = ViewFinder.findChildViewById(view, R.id.lgBtnApply) as TextView? ?: missing(R.id.lgBtnApply)
        val btnFav = ViewFinder.findChildViewById(view, R.id.lgBtnFav) as TextView? ?: missing(R.id.lgBtnFav)
        val btnShare = ViewFinder.findChildViewById(view, R.id.lgBtnShare) as TextView? ?: missing(R.id.lgBtnShare)
        val btnTel = ViewFinder.findChildViewById(view, R.id.lgBtnTel) as TextView? ?: missing(R.id.lgBtnTel)
        val company = ViewFinder.findChildViewById(view, R.id.lgCompany) as LinearLayout? ?: missing(R.id.lgCompany)
        val content = ViewFinder.findChildViewById(view, R.id.lgContent) as TextView? ?: missing(R.id.lgContent)
        val fields = ViewFinder.findChildViewById(view, R.id.lgFields) as LinearLayout? ?: missing(R.id.lgFields)
        val fuli = ViewFinder.findChildViewById(view, R.id.lgFuli) as LinearLayout? ?: missing(R.id.lgFuli)
        val gongsi = ViewFinder.findChildViewById(view, R.id.lgGongsi) as TextView? ?: missing(R.id.lgGongsi)
        val meta = ViewFinder.findChildViewById(view, R.id.lgMeta) as TextView? ?: missing(R.id.lgMeta)
        val pics = ViewFinder.findChildViewById(view, R.id.lgPics) as LinearLayout? ?: missing(R.id.lgPics)
        val progress = ViewFinder.findChildViewById(view, R.id.lgProgress) as ProgressBar? ?: missing(R.id.lgProgress)
        val related = ViewFinder.findChildViewById(view, R.id.lgRelated) as LinearLayout? ?: missing(R.id.lgRelated)
        val salary = ViewFinder.findChildViewById(view, R.id.lgSalary) as TextView? ?: missing(R.id.lgSalary)
        val space = ViewFinder.findChildViewById(view, R.id.lgSpace) as TextView? ?: missing(R.id.lgSpace)
        val state = ViewFinder.findChildViewById(view, R.id.lgState) as TextView? ?: missing(R.id.lgState)
        val tags = ViewFinder.findChildViewById(view, R.id.lgTags) as LinearLayout? ?: missing(R.id.lgTags)
        val title = ViewFinder.findChildViewById(view, R.id.lgTitle) as TextView? ?: missing(R.id.lgTitle)
        val verify = ViewFinder.findChildViewById(view, R.id.lgVerify) as ImageView? ?: missing(R.id.lgVerify)
        // The arguments are positional and must stay in the same order as ListPageBinding's
        // constructor parameters.
        binding = ListPageBinding(
            view as LinearLayout, bar, actionBar, avatar, btnApply,
            btnFav, btnShare, btnTel, company, content,
            fields, fuli, gongsi, meta, pics,
            progress, related, salary, space, state,
            tags, title, verify
        )
        setContentView(binding.root)
        ThemeColors.applyThemeTints(binding.root)
        lid = intent.getIntExtra("lid", DEFAULT_INT)

        val titleExtra = intent.getStringExtra("title") ?: ""
        // A blank or absent "title" extra falls back to the default heading until bindDetail sets
        // the loaded title.
        binding.titleBar.actionButton.text = if (titleExtra.isBlank()) "招工详情" else titleExtra
        // One listener class serves six views; the integer (0 to 5) selects which action it runs.
        binding.titleBar.backButton.setOnClickListener(LgDetailClickListener(this, 0))
        binding.titleBar.moreBox.setImageResource(R.drawable.ic_more)
        binding.titleBar.moreBox.setOnClickListener(LgDetailClickListener(this, 1))
        binding.subtitleText.setOnClickListener(LgDetailClickListener(this, 2))
        binding.timeText.setOnClickListener(LgDetailClickListener(this, 3))
        binding.authorText.setOnClickListener(LgDetailClickListener(this, 4))
        binding.titleText.setOnClickListener(LgDetailClickListener(this, 5))

        // Listeners are attached before this check, but finishing here returns before any load is
        // started for an invalid id.
        if (lid <= 0) {
            UrlRouter.showToast(this, "这条零工信息不存在")
            finish()
            return
        }
        loadDetail()
    }

    /**
     * Makes dividerView visible and then loads; the coroutine belongs to lifecycleScope, so it is
     * cancelled when the activity is destroyed.
     */
    fun loadDetail() {
        UrlRouter.setVisible(binding.dividerView, true)
        lifecycleScope.launch { loadLgDetail(this@LgDetailActivity) }
    }

    // 把详情对象填进页面，同时准备点击。
    fun bindDetail(q: LgJobDetail) {
        val d = q.job
        binding.titleBar.actionButton.text = if (d.title.isBlank()) "招工详情" else d.title
        binding.rightText.text = d.title
        // 状态：已招满优先，其次按审核状态；空串时隐藏。
        val stateText = when {
            d.solved -> "已招满"
            d.state == 0 -> ""
            d.state == 1 -> "审核中"
            d.state == 2 -> "已下架"
            else -> "已屏蔽"
        }
        binding.leftText.text = stateText
        UrlRouter.setVisible(binding.leftText, !stateText.isBlank())

        // The summary list begins with the salary (or "薪资面议") and the flags are appended in
        // display order; for example, a top, urgent item with type "日结" yields salary, 置顶, 急招, 日结.
        val summary = UiHelper.setTextToList(binding.summaryText, if (d.salary.isBlank()) "薪资面议" else d.salary)
        if (d.top) summary.add("置顶")
        if (d.urgent) summary.add("急招")
        if (d.recommended) summary.add("推荐")
        if (!d.type.isBlank()) summary.add(d.type)
        if (!q.wantedText.isBlank()) summary.add(q.wantedText)
        if (!d.settle.isBlank()) summary.add(d.settle)
        ViewUtils.bindTagRow(this, binding.tagLayout, summary, 6)
        ViewUtils.bindImageGrid(
            this,
            binding.imageLayout,
            d.pictures,
            ClickAction(this, 16, d)
        )

        // Example: area "A", type-independent counts 1200 views and 3 applies, blank time gives "A
        // · <formatted 1200> 次浏览 · <formatted 3> 人报名"; blank area and time are dropped, the two
        // counts always appear.
        val meta = ArrayList<String>()
        if (!d.area.isBlank()) meta.add(d.area)
        meta.add(JsonModelParser.formatCount(d.views) + " 次浏览")
        meta.add(JsonModelParser.formatCount(d.applyCount) + " 人报名")
        if (!d.time.isBlank()) meta.add(d.time)
        binding.statusText.text = meta.joinToString(" · ")

        val company = d.company
        // The company block shows when either a company name or an avatar exists; the image falls
        // back to the username and the name to the username.
        UrlRouter.setVisible(binding.actionLayout, !company.isBlank() || !q.avatar.isBlank())
        ImageLoader.display(binding.iconImage, if (q.avatar.isBlank()) d.username else q.avatar)
        binding.priceText.text = if (d.company.isBlank()) d.username else d.company
        UrlRouter.setVisible(binding.topDivider, !q.companyVerify.isBlank())
        // The space link shows only when spaceUrl is non-blank and userId is positive, although
        // its click listener is set in every case.
        UrlRouter.setVisible(binding.detailText, !q.spaceUrl.isBlank() && d.userId > 0)
        binding.detailText.setOnClickListener(LgDetailClickListener2(this, d, 0))

        // Clearing first keeps repeated bindDetail calls from stacking rows; addInfoRow then skips
        // every blank value.
        binding.footerLayout.removeAllViews()
        addInfoRow("工作时间", q.workTime)
        addInfoRow("招聘人数", d.headcount)
        addInfoRow("学历要求", q.xueliText)
        addInfoRow("经验要求", q.workNxText)
        // A sex requirement of "不限" or blank becomes "", so that row is omitted.
        addInfoRow("性别要求", q.sex.takeIf { it.isNotBlank() && it != "不限" } ?: "")
        addInfoRow("工作地址", d.address.ifBlank { q.regionText })
        addInfoRow("联系人", q.lxr)
        addInfoRow("联系电话", q.tel)
        // addtime and expiry are seconds, multiplied to milliseconds with a Long factor; zero or
        // negative values skip the row.
        if (q.addtime > 0) addInfoRow("发布时间", SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(Date(q.addtime * 1000L)))
        if (q.expiry > 0) addInfoRow("有效期至", SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(Date(q.expiry * 1000L)))
        // The info section is shown only for a positive job id, even if rows were added.
        UrlRouter.setVisible(binding.footerLayout, d.id > 0)
        // 有富文本时显示富文本，否则显示纯文本；两者都空时隐藏。
        val content = binding.countText
        val rich = q.contentHtml
        val plain = q.content
        if (!rich.isBlank()) {
            RichTextUtils.setRichText(content, rich, "")
        } else {
            content.text = plain
        }
        // Visibility checks the same string that was displayed: the rich text when present,
        // otherwise the plain text.
        UrlRouter.setVisible(content, !(if (rich.isBlank()) plain else rich).isBlank())

        ViewUtils.bindTagRow(this, binding.fuliLayout, q.fuli, 6)

        // Related cards are rebuilt from scratch; each card opens through listener action 1 with
        // its own item.
        binding.bottomLayout.removeAllViews()
        if (q.related.isNotEmpty()) {
            val inflater = LayoutInflater.from(this)
            q.related.forEach { item ->
                val view = JobItemBinding.inflateJobItem(inflater, binding.bottomLayout)
                AppUi.bindJobCard(view, item)
                view.root.setOnClickListener(LgDetailClickListener2(this, item, 1))
                binding.bottomLayout.addView(view.root)
            }
        }
        UrlRouter.setVisible(binding.bottomLayout, q.related.isNotEmpty())

        binding.subtitleText.text = if (q.isCollect) "已收藏" else "收藏"
        binding.titleText.text = when {
            q.isApplied -> "已报名"
            q.isOwner -> "我自己发布"
            else -> "我要报名"
        }
        // Application is disabled once applied or for the owner, and is dimmed to half opacity; in
        // those cases the label reads "已报名" or "我自己发布".
        binding.titleText.isEnabled = !q.isApplied && !q.isOwner
        binding.titleText.alpha = if (binding.titleText.isEnabled) 1f else 0.5f
        // Shows "拨电话" when the phone is permitted or a full number is present, otherwise "联系TA".
        binding.authorText.text = if (q.telOk || !q.telFull.isBlank()) "拨电话" else "联系TA"
    }

    /**
     * Checks in order: loaded job, ownership, prior application, login, then a resume; only when
     * all pass is submitLgApply launched.
     */
    fun apply() {
        val d = job ?: return
        if (d.isOwner) {
            UrlRouter.showToast(this, "这是你发布的信息")
            return
        }
        if (d.isApplied) {
            UrlRouter.showToast(this, "你已经报名过了")
            return
        }
        if (!checkLogin()) return
        // A null resume or a missing id becomes 0, which opens the create-resume dialog instead of
        // submitting.
        val resumeId = d.myResume?.id ?: 0
        if (resumeId <= 0) {
            val b = MaterialAlertDialogBuilder(this)
            b.setTitle("先创建求职简历")
            b.setMessage("报名需要一份求职简历，填写后可立即投递到这条招工。")
            b.setPositiveButton("去填写", DialogActionListener(this, 18, d))
            UiHelper.showDialogWithButton(b, "取消", null)
            return
        }
        lifecycleScope.launch { submitLgApply(d, resumeId, this@LgDetailActivity) }
    }

    /**
     * "top" and "urgent" go to LgTopTask and every other action string goes to
     * LogisticsActionTask; both are invoked as functions inside the coroutine.
     */
    fun promote(action: String, amount: Int) {
        val d = job ?: return
        if (!checkLogin()) return
        if (action == "top" || action == "urgent") {
            lifecycleScope.launch { LgTopTask(d, action, amount, this@LgDetailActivity)() }
        } else {
            lifecycleScope.launch { LogisticsActionTask(d, action, amount, this@LgDetailActivity)() }
        }
    }

    /**
     * Appends one row to footerLayout; blank values add nothing.
     */
    fun addInfoRow(label: String, value: String) {
        if (value.isBlank()) return
        AppUi.addField(binding.footerLayout, label, value, null, null, 24)
    }

    /**
     * Blank text is ignored without a toast; otherwise it replaces the system primary clip under
     * the label "零工".
     */
    fun copyToClipboard(value: String) {
        if (value.isBlank()) return
        val manager = getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        manager.setPrimaryClip(ClipData.newPlainText("零工", value))
        UrlRouter.showToast(this, "已复制")
    }

    fun dialTel(value: String) {
        // Keeps only digits and '-': "138 0000-1111" becomes "1380000-1111", and "n/a" becomes
        // empty, which triggers the format toast.
        val phone = value.filter { it.isDigit() || it == '-' }
        if (phone.isBlank()) {
            UrlRouter.showToast(this, "号码格式不正确")
            return
        }
        UrlRouter.openExternal(this, "tel:$phone")
    }

    /**
     * When logged out, opens LoginActivity and returns false so the caller stops; the interrupted
     * action is not resumed after login.
     */
    fun checkLogin(): Boolean {
        if (!AppPrefs.isLoggedIn()) {
            UrlRouter.showToast(this, "请先登录")
            startActivity(Intent(this, LoginActivity::class.java))
            return false
        }
        return true
    }

    companion object {
        /**
         * Because the default is 0, an absent "lid" fails the lid <= 0 check in onCreate.
         */
        const val DEFAULT_INT = 0
    }
}
