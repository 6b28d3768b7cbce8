/*
 * Builds the user's dating hub page from one MineInfo2 snapshot. onCreate sets up the bar and its
 * menu button, then either sends a logged-out user to LoginActivity or calls loadProfile. onResume
 * also reloads whenever the user is logged in. loadProfile shows the progress view and runs
 * JyMineLoader in lifecycleScope with this activity. showProfile rebuilds every view under jyBox
 * from the snapshot it is given. The snapshot fields decide which sections appear: joined status,
 * card, completeness, wants, quota, social counts, visitors, top and refresh logs, and web URL.
 */
package cn.velbedex.ui

import android.content.Intent
import android.os.Bundle
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import app.api.AppPrefs
import app.api.ThemeColors
import cn.velbedex.R
import cn.velbedex.databinding.ActivityJyMineBinding
import kotlinx.coroutines.launch
import app.model.JsonModelParser
import app.model.JyCounts
import app.model.JyLog
import app.model.JyPerfect
import app.model.JyQuota
import app.model.MineInfo2
import app.model.UiHelper
import app.ui.ActionDispatcher
import app.ui.AppUi
import app.ui.JyMineAction
import app.ui.JyMineActionLambda
import app.ui.JyMineLoader
import app.ui.JyMineMenuClickListener
import app.ui.UrlRouter.setTextSizeRes
import app.ui.UrlRouter.showToast
import app.ui.visible

class JyMineActivity : BaseActivity() {
    /**
     * The initial snapshot: not joined, two nulls, zero completeness with nothing missing, default
     * quota and counts, three empty lists and two empty strings.
     */
    var state: MineInfo2 = MineInfo2(
        false,
        null,
        null,
        JyPerfect(0, emptyList<Any>()),
        JyQuota(),
        JyCounts(),
        emptyList<Any>(),
        emptyList<Any>(),
        emptyList<Any>(),
        "",
        ""
    )

    companion object {
        const val DEFAULT_COUNT = 0
    }

    lateinit var binding: ActivityJyMineBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        AppPrefs.init(this)
        binding = ActivityJyMineBinding.inflate(layoutInflater)
        setContentView(binding.root)
        ThemeColors.applyThemeTints(binding.root)
        binding.bar.actionButton.text = "我的交友"
        binding.bar.backButton.setOnClickListener { finish() }
        binding.bar.moreBox.setImageResource(R.drawable.ic_menu)
        // The menu button's handler gets this activity and the code 1.
        binding.bar.moreBox.setOnClickListener(JyMineMenuClickListener(this, 1))

        if (!AppPrefs.isLoggedIn()) {
            showToast(this, "请先登录")
            startActivity(Intent(this, LoginActivity::class.java))
            finish()
            return
        }
        loadProfile()
    }

    override fun onResume() {
        super.onResume()
        // The login check skips the reload once the user has logged out while the page was in the
        // background.
        if (AppPrefs.isLoggedIn()) loadProfile()
    }

    fun loadProfile() {
        binding.jyProgress.visible = true
        lifecycleScope.launch { JyMineLoader(this@JyMineActivity).run() }
    }

    fun showProfile(w: MineInfo2) {
        // Each call starts from an empty container, so repeated loads from onResume replace the
        // sections instead of stacking them.
        binding.jyBox.removeAllViews()
        val card = w.card
        // Not joined shows only the intro and a join row. Joined shows the card, missing fields,
        // edit row and wants. The sections from the rights box down appear in both cases.
        if (!w.joined) {
            val noJoin = UiHelper.wrapLayout(binding.jyBox, "jyBox", binding.jyBox, "还没有入驻", false)
            val intro = TextView(this)
            intro.text = "登记一份交友资料，就能被同城的 TA 看到。资料越完整，越容易收到私信和礼物。"
            intro.setTextColor(ContextCompat.getColor(this, R.color.ink_sub))
            setTextSizeRes(intro, R.dimen.text_base)
            noJoin.addView(intro)
            AppUi.addInfoRow(binding.jyBox, "立即入驻", "填写基本资料、择偶要求", "", JyMineActionLambda(
                this,
                1
            ))
        } else {
            val p = w.perfect
            if (card != null) {
                // The trailing label appears only for a positive score. For example, 80 gives "完整度
                // 80%", while 0 leaves it blank.
                AppUi.addInfoRow(binding.jyBox, card.displayNickname(), card.buildSummary(), if (p.score > 0) "完整度 ${p.score}%" else "", JyMineAction(
                    this,
                    card,
                    0
                ))
            }
            if (p.missing.isNotEmpty()) {
                // At most four missing items are listed, joined with "、". With six missing, only
                // the first four show.
                AppUi.addInfoRow(binding.jyBox, "补充资料", p.missing.take(4).joinToString("、"), "", JyMineActionLambda(
                    this,
                    2
                ))
            }
            AppUi.addInfoRow(binding.jyBox, "编辑我的资料", "基本资料、详细资料、择偶与联系", "", JyMineActionLambda(
                this,
                3
            ))
            // 择偶要求
            val w0 = w.want
            // The wants section is skipped when the snapshot has no want.
            if (w0 != null) {
                val wantBox = UiHelper.wrapLayout(binding.jyBox, "jyBox", binding.jyBox, "我的择偶要求", false)
                val wantText = TextView(this)
                wantText.text = w0.summary()
                wantText.setTextColor(ContextCompat.getColor(this, R.color.ink_sub))
                setTextSizeRes(wantText, R.dimen.text_base)
                wantBox.addView(wantText)
            }
        }

        val memberBox = UiHelper.wrapLayout(binding.jyBox, "jyBox", binding.jyBox, "我的权益", false)
        val quotaText = TextView(this)
        val quota = w.quota
        quotaText.text = quota.describe()
        quotaText.setTextColor(ContextCompat.getColor(this, R.color.ink_sub))
        setTextSizeRes(quotaText, R.dimen.text_sm)
        memberBox.addView(quotaText)
        // The expiry row needs both VIP status and an end value above 0.
        if (quota.isVip && quota.end > 0) {
            AppUi.addDetailRow(memberBox, "会员到期", JsonModelParser.formatDate(quota.end))
        }

        // The trailing text is the rank only for VIP users, and blank otherwise.
        AppUi.addInfoRow(binding.jyBox, "开通会员", "免费查电话、刷新与置顶折扣", if (quota.isVip) quota.rank else "", JyMineActionLambda(
            this,
            4
        ))
        AppUi.addInfoRow(binding.jyBox, "刷新我的资料", "把资料顶到最新一屏", "剩 ${quota.remainingRefresh()} 次", JyMineActionLambda(
            this,
            5
        ))
        // VIP users see top minus topUsed, floored at 0: top 3 with 5 used shows "剩 0 次". Non-VIP
        // users always see 0.
        AppUi.addInfoRow(binding.jyBox, "置顶我的资料", "首页曝光，可按天或按套餐", "剩 ${if (quota.isVip) (quota.top - quota.topUsed).coerceAtLeast(0) else 0} 次", JyMineActionLambda(
            this,
            6
        ))

        val socialBox = UiHelper.wrapLayout(binding.jyBox, "jyBox", binding.jyBox, "我的社交", false)
        val counts = w.counts
        // These are the same seven keys JyListActivity accepts as its type; each one goes to
        // ActionDispatcher with code 16.
        addSocialRow(socialBox, "我收藏的", counts.fav, "fav")
        addSocialRow(socialBox, "我看过的人", counts.see, "see")
        addSocialRow(socialBox, "看过我的人", counts.who, "who")
        addSocialRow(socialBox, "我关注的", counts.follow, "follow")
        addSocialRow(socialBox, "关注我的人", counts.fans, "fans")
        addSocialRow(socialBox, "我收到的礼物", counts.gift, "gift")
        addSocialRow(socialBox, "我送出的礼物", counts.send, "send")

        if (w.visitors.isNotEmpty()) {
            val visitorBox = UiHelper.wrapLayout(binding.jyBox, "jyBox", binding.jyBox, "最近访客", false)
            // At most eight visitors are listed, each with its time as the trailing text.
            w.visitors.take(8).forEach { v ->
                AppUi.addSettingRow(visitorBox, v.displayNickname(), v.buildSummary(), v.time, JyMineAction(
                    this,
                    v,
                    1
                ))
            }
        }

        // Each call adds nothing when its list is empty.
        addRecordSection("置顶记录", w.top)
        addRecordSection("刷新记录", w.refresh)

        // The row is added only for a non-blank web URL, and the whole snapshot is passed to
        // ActionDispatcher with code 17.
        if (!w.webUrl.isBlank()) {
            AppUi.addInfoRow(binding.jyBox, "在网页上看交友中心", "", "", ActionDispatcher(
                this,
                17,
                w
            ))
        }
    }

    /**
     * Adds one detail row per log under a titled box, or nothing for an empty list.
     */
    fun addRecordSection(title: String, list: List<JyLog>) {
        if (list.isEmpty()) return
        val box = UiHelper.wrapLayout(binding.jyBox, "jyBox", binding.jyBox, title, false)
        list.forEach { log ->
            val value = if (log.endTime > 0) "至 ${JsonModelParser.formatDate(log.endTime)}" else log.cost
            // A blank log title falls back to the section title, for example "置顶记录".
            AppUi.addDetailRow(box, if (log.title.isBlank()) title else log.title, log.time, value)
        }
    }

    fun addSocialRow(layout: LinearLayout, title: String, count: Int, type: String) {
        // A zero or negative count shows "暂无". A positive one is formatted by UiHelper.prependInt
        // with " 人".
        AppUi.addSettingRow(layout, title, if (count > 0) UiHelper.prependInt(" 人", count) else "暂无", "", ActionDispatcher(
            this,
            16,
            type
        ))
    }
}
