/*
 * Shows community VIP status and the purchasable plans, and lets the user pick a plan and continue
 * to SqVipSubmitActivity. loadData fetches a SqVipPack through SqVipLoader in lifecycleScope and
 * stores it in vipState, for which data is only another name. render then rebuilds the banner,
 * status text, plan rows and info rows from that pack. selectedId is the shared selection: render
 * keeps or resets it, each plan row's click sets it and re-renders, and the submit button passes
 * it on as qhUserId.
 */
package cn.velbedex.ui

import android.content.Intent
import android.os.Bundle
import android.widget.TextView

import androidx.lifecycle.lifecycleScope

import cn.velbedex.R

import app.api.AppPrefs
import app.api.ImageLoader
import app.api.ThemeColors

import app.ui.binding.SqVipBinding as ActivitySqVipBinding
import databinding.ItemSqRankBinding

import kotlinx.coroutines.launch

import app.model.SqAuth
import app.model.SqConf
import app.model.SqVip
import app.model.SqVipPack

import views.SqVipLoader
import app.ui.SqNavigation.addInfoRow
import app.ui.setVisible as setVisibleOrGone
import views.showAlert

class SqVipActivity : BaseActivity() {

    lateinit var binding: ActivitySqVipBinding
    /**
     * Has no field of its own: reads and writes go straight to vipState.
     */
    private var data: SqVipPack get() = vipState; set(value) { vipState = value }
    /**
     * 0 means no plan is selected; the submit button ignores clicks while it stays 0.
     */
    @JvmField var selectedId = 0
    /** The loaded pack under the name the purchase and refresh tasks use. */
    @JvmField var vipState: SqVipPack = SqVipPack(SqConf(), emptyList<Any>(), SqVip(), SqAuth(false, false), "", "¥", 0, 0, false, "")

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        AppPrefs.init(this)
        val root = layoutInflater.inflate(R.layout.activity_sq_vip, null, false)
        binding = ActivitySqVipBinding.bind(root)
        setContentView(root)
        ThemeColors.applyThemeTints(binding.root)
        binding.bar.title.text = "社区VIP"
        binding.bar.back.setOnClickListener { finish() }
        binding.bar.btnAction.setVisibleOrGone(false)
        binding.refresh.setOnRefreshListener { loadData() }
        binding.sqSubmit.setOnClickListener {
            if (selectedId != 0) {
                startActivity(Intent(this, SqVipSubmitActivity::class.java)
                    .putExtra("qhUserId", selectedId))
            }
        }
        loadData()
    }

    fun loadData() {
        lifecycleScope.launch {
            data = SqVipLoader.load()
            binding.refresh.isRefreshing = false
            render()
        }
    }

    /**
     * 14dp converted to pixels and truncated by toInt; for example, density 3.0 gives 42 px.
     */
    private fun paddingPx(): Int = (14 * resources.displayMetrics.density).toInt()

    private fun render() {
        val st = data
        // 顶部横幅
        binding.sqBanner.setVisibleOrGone(!st.conf.banner.isBlank())
        if (!st.conf.banner.isBlank()) {
            ImageLoader.showImageDefault(binding.sqBanner, st.conf.banner, 0)
        }
        // 我的VIP
        binding.sqCurrent.setVisibleOrGone(true)
        // Logged-out users see a login prompt. Otherwise an active VIP shows title and end text,
        // an expired one shows its title with an expired note, and no VIP shows a plain text.
        binding.sqVipTitle.text = if (!st.logged) "登录后查看我的会员" else {
            val v = st.vip
            if (v.has && !v.isExpired) "${v.title} · ${v.endText}"
            else if (v.has) "${v.title} 已到期" else "还不是社区VIP"
        }
        // Blank lines are filtered out before joining with newlines, so the free-try line appears
        // only when tryCount is above zero.
        binding.sqVipSub.text = listOf(
            "可绑定社区：" + (if (st.vip.has) st.vip.bind.label() else "-"),
            "可换绑社区：" + (if (st.vip.has) st.vip.unbind.label() else "-"),
            if (st.auth.rz) "已认证" else "未认证：认证后可绑定的数量更多",
            if (st.tryCount > 0) "免费套餐限 ${st.tryCount} 次，已用 ${st.freeTry} 次" else "",
        ).filter { !it.isBlank() }.joinToString("\n")
        // 套餐
        binding.sqRanks.removeAllViews()
        if (st.ranks.isEmpty()) {
            binding.sqRanks.addView(TextView(this).apply {
                text = "后台还没有上架社区套餐"
                setPadding(paddingPx(), paddingPx(), paddingPx(), paddingPx())
                setTextColor(getColor(R.color.ink_faint))
            })
        }
        // A plan the user picked stays picked; otherwise the preference is the plan marked current,
        // then the first plan, then 0 when there are none.
        if (st.ranks.none { it.id == selectedId }) selectedId = (st.ranks.firstOrNull { it.current }?.id) ?: (st.ranks.firstOrNull()?.id ?: 0)
        for (rank in st.ranks) {
            val item = ItemSqRankBinding.inflate(layoutInflater, binding.sqRanks, false)
            // Only the row whose id matches selectedId is checked, because every render removes
            // and redraws all rows.
            item.rankRadio.isChecked = rank.id == selectedId
            // current takes precedence over isFree when both hold.
            val tag = when {
                rank.current -> "（当前）"
                rank.isFree -> "（会员卡专享）"
                else -> ""
            }
            item.rankTitle.text = rank.title + tag
            item.rankScale.text = "可绑定 ${rank.bind.label()} 个 · 可换绑 ${rank.unbind.label()} 个"
            // Whole prices print without decimals and others with two places. With sign ¥, 30.0
            // gives ¥30 and 9.9 gives ¥9.90, while zero or a negative price shows 免费.
            item.rankPrice.text = if (rank.price <= 0.0) "免费"
            else st.sign + (if (rank.price == rank.price.toLong().toDouble()) "${rank.price.toLong()}" else "%.2f".format(rank.price))
            item.rankDay.text = rank.validity
            // The click re-runs the full render, which re-inflates every row. The selection
            // survives because the stored rank id now matches.
            item.root.setOnClickListener { selectedId = rank.id; render() }
            binding.sqRanks.addView(item.root)
        }
        // 额度规则 / 会员卡 / 提示
        binding.sqInfo.removeAllViews()
        if (!st.conf.describeQuota().isBlank()) {
            addInfoRow(binding.sqInfo, "quota", "额度规则", st.conf.describeQuota(), "", R.drawable.ic_g_help, null)
        }
        if (!st.xy.isBlank()) {
            addInfoRow(binding.sqInfo, "card", "会员卡", "部分套餐需先购买会员卡", "查看", R.drawable.ic_g_card) {
                // Reads data when clicked, so the alert shows the most recently loaded text rather
                // than the value captured at render time.
                showAlert(this@SqVipActivity, "会员卡", data.xy)
            }
        }
        // privilege is used when it is not blank; otherwise the config tip is the fallback.
        val tip = st.privilege.ifBlank { st.conf.vipInfo.tip }
        binding.sqTip.setVisibleOrGone(!tip.isBlank())
        binding.sqTip.text = tip
    }

    companion object {
        /* The constants the Java listeners read (their reads only load this class). */
        const val DEFAULT_TYPE = 0
        const val DEFAULT_CODE = 0
        /** render, in the static form the refresh task calls. */
        @JvmStatic fun render(activity: SqVipActivity) = activity.render()
    }
}
