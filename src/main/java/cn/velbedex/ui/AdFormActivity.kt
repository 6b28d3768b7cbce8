/*
 * Runs the ad slot application form and lists the user's past applications. onCreate inflates the
 * layout and sends logged-out users to LoginActivity; otherwise it sets up the picture picker, the
 * days watcher and the submit button, then starts AdFormLoadTask, and onResume reloads slots
 * through loadSlots. The slots list and slotKey are the shared state: buildSlotRow turns slots
 * into chips, findSelectedSlot picks the entry whose key equals slotKey, and updateSpec fills the
 * days field and spec text from that entry before calling updatePriceInfo. renderApplyList
 * rebuilds the record cards, and the companion forwards these methods for static callers.
 */
package cn.velbedex.ui

import android.content.Intent
import android.os.Bundle
import android.widget.LinearLayout
import android.widget.TextView

import androidx.lifecycle.lifecycleScope

import app.api.AppPrefs
import app.api.ThemeColors

import cn.velbedex.R
import cn.velbedex.databinding.ActivityAdFormBinding

import app.ui.AdFormLambda
import app.ui.AdFormClickListener as AdFormListener
import app.ui.AdFormLoadTask
import app.ui.AdFormLoader
import app.ui.NavHelper
import app.ui.SimpleLambda
import app.ui.SwitchClickListener
import app.ui.TextChangeWatcher
import app.ui.UrlRouter

import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

import app.model.JsonModelParser

import org.json.JSONObject

import app.filter.PhotoPickerHolder

/**
 * 广告位自助申请页：选广告位、素材与天数后提交。仅登录后可进（未登录跳登录）。
 */
class AdFormActivity : BaseActivity() {

    /**
     * Assigned in onCreate before the login check, so it is initialized even on the logged-out
     * path, which is why onResume also checks login and not only isInitialized.
     */
    lateinit var binding: ActivityAdFormBinding

    /**
     * Assigned only after the login check passes, so reading it or pics on the logged-out path
     * throws UninitializedPropertyAccessException.
     */
    lateinit var picPicker: PhotoPickerHolder

    /** The binding and the picture picker under the names AdFormSubmitter reads. */
    val b: ActivityAdFormBinding get() = binding
    val pics: PhotoPickerHolder get() = picPicker

    /**
     * Stays empty until assigned, so findSelectedSlot returns null and updateSpec and
     * updatePriceInfo return without touching the views.
     */
    var slots: List<JSONObject> = emptyList()
    /** 当前选中广告位 key */
    @JvmField var slotKey: String = ""

    /**
     * Holds the "slot" intent extra, or an empty string when it is absent; findSelectedSlot
     * matches on slotKey, not on this.
     */
    var slot: String = ""

    @JvmField var submitting: Boolean = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        AppPrefs.init(this)
        binding = ActivityAdFormBinding.inflate(layoutInflater)
        setContentView(binding.root)
        ThemeColors.applyThemeTints(binding.root)

        binding.bar.title.text = "广告位自助申请"
        binding.bar.backButton.setOnClickListener(AdFormListener(this, 0))
        // 本页隐藏右上角按钮
        UrlRouter.setVisible(binding.bar.btnAction, false)

        // 仅登录后可进：未登录跳登录
        if (!AppPrefs.isLoggedIn()) {
            // The return below stops onCreate here, so no picker, watcher, listener or load task
            // is set up for a page that is closing.
            UrlRouter.showToast(this, "请先登录")
            startActivity(Intent(this, LoginActivity::class.java))
            finish()
            return
        }

        slot = intent.getStringExtra("slot") ?: ""
        picPicker = PhotoPickerHolder(this, binding.picRow, null, SimpleLambda.SLOT_0)
        picPicker.refresh()

        // 天数输入监听
        binding.inputDays.addTextChangedListener(TextChangeWatcher(0, this))
        binding.btnSubmit.setOnClickListener(AdFormListener(this, 1))
        // Runs in lifecycleScope, so it is cancelled when the activity is destroyed; on first open
        // onResume also launches loadSlots.
        lifecycleScope.launch { AdFormLoadTask(this@AdFormActivity).run() }
    }

    override fun onResume() {
        super.onResume()
        if (AppPrefs.isLoggedIn() && ::binding.isInitialized) loadSlots()
    }

    /**
     * 广告位选择行：每个广告位一项（key, 名称）。
     */
    fun buildSlotRow() {
        val row = binding.slotRow
        val items = slots.map { JsonModelParser.getString(it, "key", "") to JsonModelParser.getString(it, "name", "") }
        NavHelper.bindFilterChips(
            row, items,
            AdFormLambda(this, 0),
            AdFormLambda(this, 1),
        )
    }

    /** 更新当前选中广告位的说明（尺寸、单价、最多投放天数），天数为空时预填默认天数。 */
    fun updateSpec() {
        // Returns without changes when no slot matches. Example: max_days 0 becomes 1, and days 7
        // with max_days 5 prefills 5; width 750, height 300, price 20, max_days 30 shows 素材尺寸
        // 750×300 · 20元/天 · 最多 30 天, while a zero width or height shows 按后台要求 instead.
        val selected = findSelectedSlot() ?: return
        val width = selected.optInt("width", 0)
        val height = selected.optInt("height", 0)
        val pricePerDay = selected.optInt("price", 0)
        var maxDays = selected.optInt("max_days", 30)
        if (maxDays < 1) maxDays = 1
        val defaultDays = selected.optInt("days", 7)
        val days = defaultDays.coerceIn(1, maxDays)
        // 天数为空时预填默认值（已填则保留用户输入）
        if (binding.inputDays.text.isNullOrBlank()) binding.inputDays.setText(days.toString())
        val size = if (width > 0 && height > 0) "${width}×$height" else "按后台要求"
        binding.slotInfo.text = "素材尺寸 $size · ${pricePerDay}元/天 · 最多 $maxDays 天"
        updatePriceInfo()
    }

    /** 预计金额：天数在 1..max_days 内时为单价 × 天数，否则只显示单价/天。 */
    fun updatePriceInfo() {
        // Blank or non-numeric input counts as 0 days. Example with price 20 and max_days 30: "5"
        // shows 预计金额：100 元, while "40" or blank is out of range and shows 预计金额：20 元/天.
        val selected = findSelectedSlot() ?: return
        var maxDays = selected.optInt("max_days", 30)
        if (maxDays < 1) maxDays = 1
        val days = binding.inputDays.text.toString().trim().toIntOrNull() ?: 0
        val price = selected.optInt("price", 0)   // 单价/天
        val inRange = days in 1..maxDays
        val amount = if (inRange) price * days else price
        val suffix = if (inRange) " 元" else " 元/天"
        binding.priceInfo.text = "预计金额：$amount$suffix"
    }

    /**
     * Truncates toward zero: at density 2.75, dp(12) is 33.
     */
    fun dp(value: Int): Int =
        (value * resources.displayMetrics.density).toInt()

    /**
     * When keys repeat the first match wins, and because a missing key reads as an empty string,
     * an empty slotKey matches a slot that has no key.
     */
    fun findSelectedSlot(): JSONObject? =
        slots.firstOrNull { JsonModelParser.getString(it, "key", "") == slotKey }

    /**
     * Each call launches a new job without cancelling earlier ones.
     */
    fun loadSlots(): Job = lifecycleScope.launch { AdFormLoader(this@AdFormActivity)() }

    /**
     * 渲染申请记录；带付款链接的记录可点击继续支付。
     */
    fun renderApplyList(list: ArrayList<JSONObject?>) {
        // Clears the old cards first so repeated calls don't stack records.
        binding.applyBox.removeAllViews()
        UrlRouter.setVisible(binding.applyEmpty, list.isEmpty())
        if (list.isEmpty()) {
            binding.applyEmpty.text = "还没有申请记录"
            return
        }
        for (item in list) {
            val pay = JsonModelParser.getString(item, "pay_url", "")
            val lines = arrayListOf<String>()
            lines.add(
                JsonModelParser.getString(item, "name", "").let { if (it.isBlank()) "未命名广告" else it } + " · " +
                        JsonModelParser.getString(item, "slot_name", "")
            )
            val status = JsonModelParser.getString(item, "status_name", "")
            // A null item or a missing field gives 0.
            val price = item?.optInt("price", 0) ?: 0
            val days = item?.optInt("days", 0) ?: 0
            val date = JsonModelParser.getString(item, "date", "")
            lines.add("$status · ${days}天 · ${price}元 · $date")
            val note = JsonModelParser.getString(item, "note", "")
            if (!note.isBlank()) lines.add(note)
            if (!pay.isBlank()) lines.add("点击继续支付 ›")
            val card = TextView(this).apply {
                text = lines.joinToString("\n")
                setBackgroundResource(R.drawable.bg_g_card)
                setTextColor(getColor(R.color.g_ink))
                // Dividing the pixel dimension by scaledDensity turns it back into sp, the unit
                // setTextSize(float) expects.
                setTextSize(resources.getDimension(R.dimen.text_sm) / resources.displayMetrics.scaledDensity)
                setLineSpacing(0f, 1.35f)
                setPadding(dp(12), dp(10), dp(12), dp(10))
                // Only records with a non-blank pay_url get a click handler, and that handler
                // receives the URL.
                if (!pay.isBlank()) setOnClickListener(SwitchClickListener(this@AdFormActivity, 1, pay))
            }
            binding.applyBox.addView(
                card,
                LinearLayout.LayoutParams(-1, -2).apply { bottomMargin = dp(8) }
            )
        }
    }

    companion object {
        /** The constant the Java listeners read (their reads only load this class). */
        const val REQUEST_CODE = 0
        /** renderApplyList in the form AdFormLoader calls. */
        fun renderApplyList(activity: AdFormActivity, list: ArrayList<JSONObject?>) = activity.renderApplyList(list)

        /** buildSlotRow and updateSpec in the static form the slot chips' callback calls. */
        @JvmStatic
        fun buildSlotRow(activity: AdFormActivity) = activity.buildSlotRow()
        @JvmStatic
        fun updateSpec(activity: AdFormActivity) = activity.updateSpec()
    }
}
