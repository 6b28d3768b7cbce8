/*
 * Builds the daily sign-in screen: a status card with streak, total and points, a month calendar
 * that collapses to the current week, a today's hot list, and a ranking list drawn into the views
 * held in rankList and rankHeader. onCreate binds the layout, wires the toolbar and buttons, then
 * either shows a login dialog or starts SignLoadTask and loadSignRankTask. Loaded data comes back
 * through the companion's applyState and applyHotList, which copy server state into the activity
 * fields and then call renderCalendar and renderRanking. Both render methods rebuild their
 * containers from scratch, so they can be called again whenever the fields change.
 */
package cn.velbedex.ui

import android.app.Dialog
import android.graphics.Color
import android.graphics.Typeface
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.text.TextUtils
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ScrollView
import android.widget.TextView
import androidx.lifecycle.lifecycleScope
import app.api.AppPrefs
import app.api.ImageLoader
import app.api.OvalOutlineProvider
import app.api.ThemeColors
import app.ui.binding.HouseCardHolder
import app.ui.binding.ToolbarBinding
import cn.velbedex.R
import com.google.android.material.button.MaterialButton
import com.google.android.material.dialog.MaterialAlertDialogBuilder as DialogBuilder
import java.util.Calendar
import kotlinx.coroutines.launch
import app.model.RankItem
import app.model.SignRank
import app.model.SignState
import app.ui.ActionClickListener4
import app.ui.SignClickListener
import app.ui.SignDialogListener
import app.ui.SignLoadTask
import app.ui.loadSignRankTask
import app.ui.setTextSizeRes
import app.ui.setVisible
import app.ui.UrlRouter.showToast
import views.ViewLookup

/**
 * 每日签到：签到状态卡、签到日历、今日热榜与签到排行榜。
 */
class SignActivity : BaseActivity() {

    /**
     * Set once in onCreate from the view lookups; any view access before onCreate finishes throws,
     * because the lateinit is not yet initialized.
     */
    lateinit var binding: HouseCardHolder

    /**
     * Read by applyState: while true the sign button stays disabled even if today is not yet
     * signed.
     */
    var submitting = false
    @JvmField
    var signedToday = false
    /**
     * Chooses between the whole-month grid and the single current week in renderCalendar, and sets
     * the toggle label.
     */
    var calendarExpanded = false
    /**
     * Copy of the day numbers from the last applied SignState month list.
     */
    var signedDays: List<Int> = emptyList()
    /**
     * Holds the full list given by applyState, or an empty one when the ranking is off;
     * renderRanking shows at most SIGN_RANK_LIMIT entries of it.
     */
    var rankers: List<SignRank> = emptyList()
    /**
     * Stays false until applyState runs, so renderRanking shows its loading text first.
     */
    @JvmField
    var rankLoaded = false
    var rankEnabled = true
    /**
     * Default label for points; applyState replaces it with the server name unless that name is
     * blank, and both the ranking rows and the stats card read it.
     */
    var pointsName = "积分"

    /**
     * Kept so that onDestroy can dismiss the dialog.
     */
    @JvmField
    var loginDialog: Dialog? = null
    // ===== 排行榜弹窗视图引用 =====
    @JvmField
    var rankList: LinearLayout? = null
    /**
     * renderRanking switches its height between wrap content and half the screen.
     */
    @JvmField
    var rankScroll: ScrollView? = null
    @JvmField
    var rankHeader: TextView? = null

    /**
     * Converts dp to pixels and truncates toward zero; at density 2.75, dp(10) is 27.5 and becomes
     * 27.
     */
    fun dp(v: Int): Int = (v * resources.displayMetrics.density).toInt()

    /**
     * Small faint text used as the empty placeholder in the hot list box; it sets no layout
     * params, so the parent's defaults apply.
     */
    fun createHint(text: String): TextView =
        TextView(this).apply {
            setText(text)
            setTextSizeRes(R.dimen.text_sm)
            setTextColor(getColor(R.color.ink_faint))
            setPadding(0, dp(10), 0, dp(6))
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // AppPrefs is initialized here, ahead of the isLoggedIn check further down.
        AppPrefs.init(this)

        // 逐个查找布局控件，缺失时报出对应的控件 ID
        val view = layoutInflater.inflate(R.layout.activity_sign, null, false)
        // id tracks the last ID tried, so when a lookup fails and the run block yields null, the
        // thrown message names exactly that missing view.
        var id = R.id.bar
        binding = run {
            val bar = ViewLookup.findChildViewById<View>(view, id) ?: return@run null
            val toolbar = ToolbarBinding.bind(bar)
            id = R.id.btn_sign
            val btnSign = ViewLookup.findChildViewById<MaterialButton>(view, id) ?: return@run null
            id = R.id.calendar
            val calendar = ViewLookup.findChildViewById<LinearLayout>(view, id) ?: return@run null
            id = R.id.hot_box
            val hotBox = ViewLookup.findChildViewById<LinearLayout>(view, id) ?: return@run null
            // Looked up only to require that it exists in the layout; the result is not kept.
            id = R.id.hot_card
            ViewLookup.findChildViewById<LinearLayout>(view, id) ?: return@run null
            id = R.id.hot_title
            val hotTitle = ViewLookup.findChildViewById<TextView>(view, id) ?: return@run null
            id = R.id.month_title
            val monthTitle = ViewLookup.findChildViewById<TextView>(view, id) ?: return@run null
            id = R.id.month_toggle
            val monthToggle = ViewLookup.findChildViewById<TextView>(view, id) ?: return@run null
            id = R.id.sign_note
            val signNote = ViewLookup.findChildViewById<TextView>(view, id) ?: return@run null
            id = R.id.sign_title
            val signTitle = ViewLookup.findChildViewById<TextView>(view, id) ?: return@run null
            id = R.id.stat_credit
            val statCredit = ViewLookup.findChildViewById<TextView>(view, id) ?: return@run null
            id = R.id.stat_credit_name
            val statCreditName = ViewLookup.findChildViewById<TextView>(view, id) ?: return@run null
            id = R.id.stat_days
            val statDays = ViewLookup.findChildViewById<TextView>(view, id) ?: return@run null
            id = R.id.stat_total
            val statTotal = ViewLookup.findChildViewById<TextView>(view, id) ?: return@run null
            id = R.id.week_header
            val weekHeader = ViewLookup.findChildViewById<LinearLayout>(view, id) ?: return@run null
            HouseCardHolder(
                view as LinearLayout, toolbar, btnSign, calendar, hotBox, hotTitle,
                monthTitle, monthToggle, signNote, signTitle, statCredit,
                statCreditName, statDays, statTotal, weekHeader)
        } ?: throw NullPointerException(
            "Missing required view with ID: " + view.resources.getResourceName(id))
        // The view must be bound before it becomes the content, and the theme tints are then
        // applied over the whole tree.
        setContentView(view)
        ThemeColors.applyThemeTints(binding.root)

        // 工具栏
        binding.bar.title.text = "每日签到"
        binding.bar.btnBack.setOnClickListener(SignClickListener(this, 0))
        binding.bar.btnAction.setVisible(false)
        // Extra toolbar action built in code; it is appended only when the toolbar root is a
        // LinearLayout, and otherwise it is not shown.
        val rankButton = TextView(this).apply {
            setText("排行榜")
            setTextSizeRes(R.dimen.text_md)
            setTextColor(ThemeColors.getBrandColor(context))
            gravity = Gravity.CENTER
            setPadding(dp(12), dp(8), dp(14), dp(8))
            val value = TypedValue()
            this@SignActivity.theme.resolveAttribute(
                android.R.attr.selectableItemBackground, value, true)
            val resId = value.resourceId
            // A resourceId of 0 means the attribute resolved to no resource, so the background is
            // left unset.
            if (resId != 0) setBackgroundResource(resId)
            setOnClickListener(SignClickListener(this@SignActivity, 3))
        }
        (binding.bar.root as? LinearLayout)?.addView(
            rankButton,
            LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.MATCH_PARENT))

        // The back, sign, month toggle and ranking buttons share SignClickListener and are told
        // apart by the codes 0, 1, 2 and 3.
        binding.btnSign.setOnClickListener(SignClickListener(this, 1))
        binding.monthToggle.setOnClickListener(SignClickListener(this, 2))

        // 周表头：日 一 二 三 四 五 六
        binding.weekHeader.removeAllViews()
        for (d in "日一二三四五六") {
            binding.weekHeader.addView(TextView(this).apply {
                text = d.toString()
                gravity = Gravity.CENTER
                setTextSizeRes(R.dimen.text_xs)
                setTextColor(getColor(R.color.ink_faint))
            }, LinearLayout.LayoutParams(
                0, LinearLayout.LayoutParams.WRAP_CONTENT, 1f))
        }

        // Without a login only the dialog is shown and nothing is loaded. With a login, the sign
        // state load runs in lifecycleScope, which is cancelled with the activity, alongside the
        // rank task.
        if (!AppPrefs.isLoggedIn()) {
            showLoginDialog()
        } else {
            lifecycleScope.launch { SignLoadTask(this@SignActivity).run() }
            loadSignRankTask()
        }
    }

    /**
     * Closes the dialog before super so its window does not outlive the activity.
     */
    override fun onDestroy() {
        loginDialog?.dismiss()
        super.onDestroy()
    }

    /**
     * The dialog is not cancelable, so back presses and outside taps cannot dismiss it; only the
     * two buttons close it, handled by SignDialogListener with codes 0 and 1.
     */
    fun showLoginDialog() {
        loginDialog = DialogBuilder(this)
            .setTitle("每日签到")
            .setMessage("登录后即可签到并查看积分排行。")
            .setCancelable(false)
            .setPositiveButton("去登录", SignDialogListener(this, 0))
            .setNegativeButton("取消", SignDialogListener(this, 1))
            .show()
    }

    /**
     * Full-width placeholder with tall padding, used in the rank list for the loading, disabled
     * and empty states.
     */
    fun createCenteredMessage(text: String): TextView =
        TextView(this).apply {
            setText(text)
            gravity = Gravity.CENTER
            setTextSizeRes(R.dimen.text_sm)
            setTextColor(getColor(R.color.ink_faint))
            setPadding(0, dp(30), 0, dp(30))
            layoutParams = LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT)
        }

    /**
     * Does nothing until both rankList and rankHeader are assigned, then rebuilds the list. The
     * header and the body check states in the same order: not loaded, then disabled, then empty,
     * then rows. For example, with 20 rankers loaded and the ranking enabled, 15 rows are drawn
     * and the header reads TOP 15.
     */
    fun renderRanking() {
        val list = rankList ?: return
        val header = rankHeader ?: return
        list.removeAllViews()
        // 只展示有限条
        val display = rankers.take(SIGN_RANK_LIMIT)

        when {
            !rankLoaded -> header.text = "正在加载榜单…"
            !rankEnabled -> header.text = "排行榜暂未开启"
            display.isEmpty() -> header.text = "还没有人上榜"
            else -> header.text = "TOP ${display.size} · 按累计签到次数排序"
        }

        when {
            !rankLoaded -> list.addView(createCenteredMessage("正在加载榜单…"))
            !rankEnabled -> list.addView(createCenteredMessage("排行榜暂未开启"))
            display.isEmpty() -> list.addView(createCenteredMessage("暂无排行数据\n完成首次签到即可上榜"))
            else -> {
                display.forEachIndexed { i, r ->
                    val rank = i + 1
                    // Each row holds a rank badge, a round avatar, the name with streak and total,
                    // then the credit and points name aligned to the end.
                    val row = LinearLayout(this).apply {
                        orientation = LinearLayout.HORIZONTAL
                        gravity = Gravity.CENTER_VERTICAL
                        setPadding(0, dp(9), 0, dp(9))
                    }

                    // 名次徽章：前三加权，其余弱化显示
                    val num = TextView(this).apply {
                        text = rank.toString()
                        gravity = Gravity.CENTER
                        setTextSizeRes(R.dimen.text_sm)
                        typeface = Typeface.DEFAULT_BOLD
                        // Only the first three indices get a filled oval in gold, silver or bronze
                        // with white digits; the others show a plain faint number.
                        if (i < 3) {
                            setTextColor(0xFFFFFFFF.toInt())
                            background = GradientDrawable().apply {
                                shape = GradientDrawable.OVAL
                                setColor(Color.parseColor(when (i) {
                                    0 -> "#FFFFB300"   // 金
                                    1 -> "#FFB0B0B5"   // 银
                                    2 -> "#FFFF9A57"   // 铜
                                    else -> "#FFD0D0D5"
                                }))
                            }
                        } else {
                            setTextColor(getColor(R.color.ink_faint))
                        }
                    }
                    row.addView(num, LinearLayout.LayoutParams(dp(26), dp(26)))

                    // 头像
                    val avatar = ImageView(this).apply {
                        scaleType = ImageView.ScaleType.CENTER_CROP
                        background = GradientDrawable().apply {
                            shape = GradientDrawable.OVAL
                            setColor(getColor(R.color.brand_light))
                        }
                        // The outline together with clipToOutline crops the loaded image to the
                        // oval of the background.
                        outlineProvider = OvalOutlineProvider(1)
                        clipToOutline = true
                    }
                    ImageLoader.display(avatar, r.avatar)
                    row.addView(avatar,
                        LinearLayout.LayoutParams(dp(36), dp(36)).apply {
                            setMargins(dp(10), 0, 0, 0)
                        })

                    // 用户名 + 连续/总次数
                    val mid = LinearLayout(this).apply { orientation = LinearLayout.VERTICAL }
                    mid.addView(TextView(this).apply {
                        // A blank username falls back to 用户 followed by the uid.
                        text = r.username.ifBlank { "用户${r.uid}" }
                        setTextSizeRes(R.dimen.text_base)
                        setTextColor(getColor(R.color.ink))
                        typeface = Typeface.DEFAULT_BOLD
                        ellipsize = TextUtils.TruncateAt.END
                        isSingleLine = true
                    }, LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.MATCH_PARENT,
                        LinearLayout.LayoutParams.WRAP_CONTENT))
                    mid.addView(TextView(this).apply {
                        text = "连续 ${r.days} 天 · 累计 ${r.total} 次"
                        setTextSizeRes(R.dimen.text_xs)
                        setTextColor(getColor(R.color.ink_faint))
                        ellipsize = TextUtils.TruncateAt.END
                        isSingleLine = true
                    }, LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.MATCH_PARENT,
                        LinearLayout.LayoutParams.WRAP_CONTENT).apply {
                        topMargin = dp(2)
                    })
                    // Zero width with weight 1 lets the name column take the remaining space, so
                    // long names are ellipsized instead of pushing the credit off screen.
                    row.addView(mid,
                        LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1f).apply {
                            setMargins(dp(10), 0, dp(8), 0)
                        })

                    val end = LinearLayout(this).apply {
                        orientation = LinearLayout.VERTICAL
                        gravity = Gravity.END
                    }
                    end.addView(TextView(this).apply {
                        text = "+${r.credit}"
                        setTextSizeRes(R.dimen.text_lg)
                        setTextColor(getColor(
                            if (i < 3) R.color.hot else R.color.ink_sub))
                        typeface = Typeface.DEFAULT_BOLD
                        gravity = Gravity.END
                    }, LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.WRAP_CONTENT,
                        LinearLayout.LayoutParams.WRAP_CONTENT))
                    end.addView(TextView(this).apply {
                        text = pointsName
                        setTextSizeRes(R.dimen.text_xs)
                        setTextColor(getColor(R.color.ink_faint))
                        gravity = Gravity.END
                    }, LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.WRAP_CONTENT,
                        LinearLayout.LayoutParams.WRAP_CONTENT))
                    row.addView(end, LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.WRAP_CONTENT,
                        LinearLayout.LayoutParams.WRAP_CONTENT))

                    list.addView(row, LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.MATCH_PARENT,
                        LinearLayout.LayoutParams.WRAP_CONTENT))

                    // A divider goes between rows only, with none after the last; it is inset 46dp
                    // from the start.
                    if (i < display.lastIndex) {
                        list.addView(View(this).apply {
                            setBackgroundColor(getColor(R.color.line))
                            layoutParams = LinearLayout.LayoutParams(
                                LinearLayout.LayoutParams.MATCH_PARENT,
                                1).apply {
                                setMargins(dp(46), 0, 0, 0)
                            }
                        })
                    }
                }
            }
        }

        // 条目较多时限制列表高度为半屏
        val n = display.size
        // Applies in every state. Five or more rows fix the height at half the screen height in
        // pixels so the list scrolls, while 0 to 4 rows wrap their content. This only takes effect
        // when the scroll view's params are LinearLayout params.
        val scroll = rankScroll
        if (scroll != null) {
            (scroll.layoutParams as? LinearLayout.LayoutParams)?.let {
                it.height = if (n > 4)
                    (resources.displayMetrics.heightPixels * 0.5f).toInt()
                else
                    LinearLayout.LayoutParams.WRAP_CONTENT
                scroll.layoutParams = it
            }
        }
    }

    /**
     * Rebuilds the calendar from days, the signed day numbers of this month. today and lastDay are
     * read before the calendar is moved to day 1, so that order must be kept.
     */
    fun renderCalendar(days: List<Int>) {
        binding.calendar.removeAllViews()
        val cal = Calendar.getInstance()
        val today = cal.get(Calendar.DAY_OF_MONTH)
        val lastDay = cal.getActualMaximum(Calendar.DAY_OF_MONTH)

        // 当月 1 日是星期几 (SUNDAY=1)，前面用 0 占位以对齐周日为首
        cal.set(Calendar.DAY_OF_MONTH, 1)
        // Ranges from 0 for Sunday to 6 for Saturday.
        val offset = cal.get(Calendar.DAY_OF_WEEK) - 1

        // 折叠按钮文字：展开态提示「收起看本周」
        binding.monthToggle.text = if (calendarExpanded) "收起看本周" else "展开整月"

        // Month view: offset leading zeros, then 1..lastDay, cut into rows of 7. A 31-day month
        // starting on Wednesday has offset 3 and 34 slots, giving four full rows and a last row of
        // 6 that buildWeekRow pads. The signed count here is the size of days as given.
        if (calendarExpanded) {
            val signedCount = days.size
            binding.monthTitle.text = "本月签到 · 已签 $signedCount 天"
            val slots = mutableListOf<Int>()
            repeat(offset) { slots.add(0) }
            for (d in 1..lastDay) slots.add(d)
            slots.chunked(7).forEach { rowDays ->
                binding.calendar.addView(buildWeekRow(rowDays, days, today))
            }
        } else {
            // 折叠：仅本周一行，从本周日的日号起算
            val sunDay = today - (offset + today - 1) % 7
            val row = (0..6).map { wd ->
                val day = sunDay + wd
                if (day in 1..lastDay) day else 0   // 跨月不足补 0
            }
            // Counts only the real days of this week that appear in days.
            val signedCount = row.count { it > 0 && days.contains(it) }
            binding.monthTitle.text = "本周签到 · 已签 $signedCount 天"
            binding.calendar.addView(buildWeekRow(row, days, today))
        }
    }

    /**
     * Builds one horizontal row of weight-1 cells, where zero or negative day numbers become blank
     * cells. A signed day gets a brand-coloured filled circle, which takes precedence over the
     * today highlight; an unsigned today gets bold brand text.
     */
    fun buildWeekRow(rowDays: List<Int>, days: List<Int>, today: Int): LinearLayout {
        val row = LinearLayout(this).apply { orientation = LinearLayout.HORIZONTAL }
        rowDays.forEach { d ->
            val signed = days.contains(d)
            val isToday = d == today
            val cell = FrameLayout(this).apply {
                layoutParams = LinearLayout.LayoutParams(
                    0, dp(38), 1f)
            }
            val circle = TextView(this).apply {
                gravity = Gravity.CENTER
                setTextSizeRes(R.dimen.text_md)
                // d<=0 表示月首空位或跨月补位，留空不渲染数字与底色
                if (d > 0) {
                    text = d.toString()
                    when {
                        signed -> {
                            setTextColor(getColor(R.color.white))
                            background = GradientDrawable().apply {
                                shape = GradientDrawable.OVAL
                                setColor(ThemeColors.getBrandColor(context))
                            }
                        }
                        isToday -> {
                            setTextColor(ThemeColors.getBrandColor(context))
                            setTypeface(null, Typeface.BOLD)
                        }
                        else -> setTextColor(getColor(R.color.ink_sub))
                    }
                }
            }
            cell.addView(circle, FrameLayout.LayoutParams(
                dp(30), dp(30), Gravity.CENTER))
            row.addView(cell)
        }
        (0 until 7 - rowDays.size).forEach {
            row.addView(View(this),
                LinearLayout.LayoutParams(0, dp(38), 1f))
        }
        return row
    }

    /** The hot list as the rank task hands it over. */
    fun applyHotList(forums: List<RankItem>) = applyHotList(this, forums)

    companion object {
        /* The constants the Java listeners read (their reads only load this class). */
        const val DEFAULT_VALUE = 0
        const val DEFAULT_INDEX = 0
        const val MARKER = 0
        const val CLASS_INIT = 0
        // 排行榜只展示一定数量的用户
        private const val SIGN_RANK_LIMIT = 15

        // Copies a loaded SignState into the activity and refreshes every section. If the feature
        // is off, it shows a toast and finishes without touching any field or view.
        fun applyState(activity: SignActivity, st: SignState) {
            if (!st.on) {
                showToast(activity, "签到功能暂未开启")
                activity.finish()
                return
            }
            activity.signedToday = st.signed
            activity.pointsName = st.creditName.ifBlank { "积分" }

            activity.binding.signTitle.text = st.title.ifBlank { "每日签到" }

            // 奖励说明：规则说明 + 连续签到加成提示
            val bonusLine = if (st.bonusDays > 0 && st.bonusCredit > 0)
                "连续签到 ${st.bonusDays} 天额外奖励 ${st.bonusCredit} ${activity.pointsName}"
            else ""
            // The note and the bonus line are joined with a newline, skipping blank parts, and the
            // view is hidden when both are blank. The bonus line exists only when both bonusDays
            // and bonusCredit are positive; for example, 7 and 20 give 连续签到 7 天额外奖励 20 followed by
            // the points name.
            activity.binding.signNote.text =
                listOf(st.note, bonusLine).filter { !it.isBlank() }.joinToString("\n")
            activity.binding.signNote.setVisible(!activity.binding.signNote.text.isBlank())

            // 统计：连续 / 累计 / 积分
            activity.binding.statDays.text = st.days.toString()
            activity.binding.statTotal.text = st.total.toString()
            activity.binding.statCredit.text = st.creditValue.toString()
            activity.binding.statCreditName.text = activity.pointsName

            val signed = st.signed
            // For example, a creditNum of 5 gives 立即签到 (+5).
            activity.binding.btnSign.text =
                if (signed) "今日已签到" else "立即签到 (+${st.creditNum})"
            // 未签到且非提交中时才可点
            activity.binding.btnSign.isEnabled = !signed && !activity.submitting

            // 签到日历
            activity.signedDays = st.month
            // renderCalendar uses whatever calendarExpanded holds at this moment.
            activity.renderCalendar(st.month)

            // 排行榜：关闭时清空榜单
            activity.rankEnabled = st.rankOn
            // When the ranking is off the list is emptied, and setting rankLoaded then makes
            // renderRanking show the disabled text rather than the loading text.
            activity.rankers = if (st.rankOn) st.rank else emptyList()
            activity.rankLoaded = true
            activity.renderRanking()
        }

        // 今日热榜列表
        fun applyHotList(activity: SignActivity, forums: List<RankItem>) {
            // Rebuilds the hot list box on each call; an empty list leaves only the hint under the
            // plain title.
            val box = activity.binding.hotBox
            box.removeAllViews()
            activity.binding.hotTitle.text =
                if (forums.isEmpty()) "今日热榜"
                else "今日热榜 · TOP ${forums.size}"
            if (forums.isEmpty()) {
                box.addView(activity.createHint("今日暂无热门内容"))
                return
            }
            forums.forEachIndexed { idx, f ->
                val row = LinearLayout(activity).apply {
                    orientation = LinearLayout.HORIZONTAL
                    gravity = Gravity.CENTER_VERTICAL
                    setPadding(0, activity.dp(7), 0, activity.dp(7))
                    // The whole row is clickable and passes the item to ActionClickListener4 with
                    // code 3.
                    setOnClickListener(ActionClickListener4(activity, 3, f))
                }
                row.addView(TextView(activity).apply {
                    text = "${idx + 1}"
                    gravity = Gravity.CENTER
                    setTextSizeRes(R.dimen.text_md)
                    // The first three positions use the hot colour.
                    setTextColor(activity.getColor(
                        if (idx < 3) R.color.hot else R.color.ink_faint))
                    typeface = Typeface.DEFAULT_BOLD
                }, LinearLayout.LayoutParams(
                    activity.dp(26), LinearLayout.LayoutParams.WRAP_CONTENT))

                row.addView(TextView(activity).apply {
                    text = f.title.ifBlank { "帖子" }
                    setTextSizeRes(R.dimen.text_base)
                    setTextColor(activity.getColor(R.color.ink))
                    ellipsize = TextUtils.TruncateAt.END
                    isSingleLine = true
                }, LinearLayout.LayoutParams(
                    0, LinearLayout.LayoutParams.WRAP_CONTENT, 1f))

                row.addView(TextView(activity).apply {
                    // The detail on the right shows the heat when it is positive, otherwise the
                    // reply count when that is positive, otherwise the board name.
                    text = when {
                        f.heats > 0 -> "热度 ${f.heats}"
                        f.replies > 0 -> "${f.replies} 回复"
                        else -> f.board
                    }
                    setTextSizeRes(R.dimen.text_xs)
                    setTextColor(activity.getColor(R.color.ink_faint))
                }, LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT).apply {
                    setMargins(activity.dp(8), 0, 0, 0)
                })
                box.addView(row)
            }
        }
    }
}
