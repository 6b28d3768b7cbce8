/*
 * Shows one resume and the actions that can be taken on it. onCreate reads rid and name, binds the
 * views through Views, wires each button, and calls loadDetail. loadDetail shows the progress bar
 * and launches loadLgResume. bindResume fills the body from a LgResumeDetail and sets the button
 * labels from its flags. The click handlers read resumeDetail and do nothing until it is set. Each
 * action goes through ensureLoggedIn, which sends a guest to the login page.
 */
package cn.velbedex.ui

import android.app.Activity
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.lifecycle.lifecycleScope
import app.api.AppPrefs
import app.api.DialogActionListener
import app.model.LgResumeDetail
import app.ui.ActionDispatcher
import app.ui.AppUi
import app.ui.DialContactAction
import app.ui.FavoriteToggleJob
import app.ui.ResumeSpaceClickListener
import app.ui.ResumeSubmitListener
import app.ui.UrlRouter
import app.ui.loadLgResume
import app.ui.opCoroutine
import actions.ClickAction
import cn.velbedex.R
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import kotlinx.coroutines.launch

/** 简历详情（rid、name）：收藏、拨电话、邀请面试、管理。 */
class LgResumeActivity : BaseActivity() {
    class Views(a: Activity) {
        @JvmField val lgProgress: ProgressBar = a.findViewById(R.id.lg_progress)
        @JvmField val lgActionBar: LinearLayout = a.findViewById(R.id.lg_action_bar)
        @JvmField val lgBody: LinearLayout = a.findViewById(R.id.lg_body)
        @JvmField val barTitle: TextView = a.findViewById(R.id.lg_bar_title)
        @JvmField val back: TextView = a.findViewById(R.id.lg_back)
        @JvmField val more: TextView = a.findViewById(R.id.lg_more)
        /**
         * The view with id lg_fav is held as title and used as the favourite button; lg_call is
         * held as likeCount and used as the call button.
         */
        @JvmField val title: TextView = a.findViewById(R.id.lg_fav)
        @JvmField val likeCount: TextView = a.findViewById(R.id.lg_call)
        @JvmField val invite: TextView = a.findViewById(R.id.lg_invite)
    }

    lateinit var binding: Views
    @JvmField var resumeId = 0
    @JvmField var resumeDetail: LgResumeDetail? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_lg_resume)
        binding = Views(this)
        resumeId = intent.getIntExtra("rid", 0)
        // A missing or blank name falls back to the fixed title.
        binding.barTitle.text = intent.getStringExtra("name").orEmpty().ifBlank { "简历详情" }
        binding.back.setOnClickListener { finish() }
        binding.more.setOnClickListener { showMenu() }
        // Toggling the favourite needs both a loaded detail and a login before FavoriteToggleJob
        // runs.
        binding.title.setOnClickListener { resumeDetail?.let { d -> if (ensureLoggedIn()) lifecycleScope.launch { FavoriteToggleJob(d, this@LgResumeActivity) } } }
        binding.likeCount.setOnClickListener { call() }
        binding.invite.setOnClickListener { invite() }
        loadDetail()
    }

    fun loadDetail() {
        UrlRouter.setVisible(binding.lgProgress, true)
        lifecycleScope.launch { loadLgResume() }
    }

    fun reload() = loadDetail()

    fun bindResume(d: LgResumeDetail) {
        val body = binding.lgBody
        body.removeAllViews()
        val head = AppUi.addCard(body)
        // realName is shown when present; otherwise the resume's own name is used.
        AppUi.addSectionTitle(head, d.realName.ifBlank { d.resume.name })
        head.setOnClickListener(ResumeSpaceClickListener(d.resume, this, 0))
        val info = AppUi.addCard(body)
        listOf("求职状态" to d.workStatusText, "期望薪资" to d.resume.salary, "学历" to d.xueliText, "工作年限" to d.workNxText, "所在地区" to d.regionText,
            "出生日期" to d.ymd, "邮箱" to d.email, "电话" to d.telMask.ifBlank { d.tel })
            .filter { it.second.isNotBlank() }
            .forEach { AppUi.addKeyValueRow(info, it.first, it.second) }
        listOf("自我介绍" to d.intro, "工作经历" to d.workJl, "教育经历" to d.eExperience).filter { it.second.isNotBlank() }.forEach {
            val c = AppUi.addCard(body)
            AppUi.addSectionTitle(c, it.first)
            c.addView(TextView(this).apply { text = it.second })
        }
        if (d.resfile.isNotBlank()) AppUi.addKeyValueRow(AppUi.addCard(body), "附件简历", "查看", ActionDispatcher(this, 21, d))
        binding.title.text = if (d.isCollect) "已收藏" else "收藏"
        binding.likeCount.text = if (d.telOk) "拨电话" else "查看电话"
        // The invite button is shown only when canInvite is true.
        UrlRouter.setVisible(binding.invite, d.canInvite)
    }

    /**
     * isOwner is checked first, so non-owners get false without seeing the login prompt.
     */
    fun canOperate(): Boolean = resumeDetail?.isOwner == true && ensureLoggedIn()

    fun ensureLoggedIn(): Boolean {
        if (AppPrefs.isLoggedIn()) return true
        UrlRouter.showToast(this, "请先登录")
        // Besides returning false, a guest gets a toast and the login screen.
        startActivity(Intent(this, LoginActivity::class.java))
        return false
    }

    suspend fun submitResumeOp(resume: LgResumeDetail, action: String, value: Int) = opCoroutine(resume, action, value, this)

    fun copyToClipboard(text: String) {
        (getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager).setPrimaryClip(ClipData.newPlainText("url", text))
        UrlRouter.showToast(this, "已复制")
    }

    fun showContactDialog(tel: String) {
        MaterialAlertDialogBuilder(this).setTitle("联系电话").setMessage(tel)
            .setPositiveButton("拨打", DialogActionListener(this, 21, tel)).setNegativeButton("取消", null).show()
    }

    private fun call() {
        val d = resumeDetail ?: return
        if (!ensureLoggedIn()) return
        // When the number is visible, the dialog offers to dial it. Otherwise DialContactAction
        // runs to obtain it.
        if (d.telOk && d.tel.isNotBlank()) showContactDialog(d.tel) else lifecycleScope.launch { DialContactAction(d, this@LgResumeActivity)() }
    }

    private fun invite() {
        val d = resumeDetail ?: return
        if (!ensureLoggedIn()) return
        val box = LinearLayout(this)
        box.orientation = LinearLayout.VERTICAL
        // Inputs are created in this order and passed by position, so reordering the hints changes
        // which field ResumeSubmitListener treats as which.
        val inputs = listOf("联系人", "联系电话", "面试时间", "面试地址", "备注").map { h -> EditText(this).apply { hint = h; box.addView(this) } }
        MaterialAlertDialogBuilder(this).setTitle("邀请面试").setView(box)
            .setPositiveButton("发送邀请", ResumeSubmitListener(this, d, inputs[0], inputs[1], inputs[2], inputs[3], inputs[4]))
            .setNegativeButton("取消", null).show()
    }

    private fun showMenu() {
        val d = resumeDetail ?: return
        val items = if (d.isOwner) listOf("编辑简历", "刷新简历", "隐藏简历", "复制链接", "删除") else listOf("复制链接", "刷新", "举报")
        // ClickAction receives the chosen label text rather than its index, so the labels double
        // as command names.
        MaterialAlertDialogBuilder(this).setItems(items.toTypedArray()) { _, which -> ClickAction(this, 18, d).invoke(items[which]) }.show()
    }

    companion object {
        const val DEFAULT_RID = 0

        @JvmStatic
        fun openResumeDetail(ctx: Context, rid: Int, name: String) {
            // The extras use the same rid and name keys that onCreate reads.
            ctx.startActivity(Intent(ctx, LgResumeActivity::class.java).putExtra("rid", rid).putExtra("name", name))
        }
    }
}
