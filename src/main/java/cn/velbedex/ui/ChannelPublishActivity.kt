/*
 * Builds the channel publish form and holds what the user has entered, keyed by each field's key.
 * onCreate reads the channel and edit id from the intent, checks that a channel is given and the
 * user is logged in, and then launches loadChannelForm. Each field row is bound by type: an input
 * box, a chip group or a picture uploader. The chosen values gather in the shared maps
 * (textFields, selectedValues, picLists, uploaders and the rest), which the click listeners and
 * companion helpers read and update. submitting and dirty are one flag under two names.
 */
package cn.velbedex.ui

import android.content.Intent
import android.os.Bundle
import android.text.InputFilter
import android.text.InputType
import android.text.TextUtils
import android.view.Gravity
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.lifecycle.lifecycleScope
import app.api.AppPrefs
import app.api.ThemeColors
import app.model.ChanForm
import app.model.ChannelField
import app.model.ChannelOption
import app.model.ProductPack
import app.model.UiHelper
import app.recyclerview.scroll.ImageSlots
import app.ui.loadChannelForm
import app.ui.ChannelPublishClickListener
import app.ui.DialogClickHandler as ChipClickListener
import app.ui.MultiClickListener
import app.ui.SqNavigation
import app.ui.UrlRouter
import app.ui.binding.ChannelPublishBinding
import app.ui.listener.RefreshListener
import cn.velbedex.R
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AlertDialog
import kotlin.jvm.internal.Ref
import kotlin.math.min
import kotlinx.coroutines.launch
import app.ui.binding.PubFieldBinding

class ChannelPublishActivity : BaseActivity() {
    var channel = ""
    @JvmField
    var editId = 0

    /**
     * Assigned at the start of onCreate, before anything reads it; using it earlier throws.
     */
    lateinit var binding: ChannelPublishBinding

    @JvmField
    val textFields = LinkedHashMap<String, EditText>()
    @JvmField
    val selectedValues = LinkedHashMap<String, String>()
    /**
     * These maps are LinkedHashMaps, so their entries keep the order in which fields were bound.
     */
    val multiPicks = LinkedHashMap<String, MutableList<String>>()
    val cascadeNames = LinkedHashMap<String, String>()
    @JvmField
    val picLists = LinkedHashMap<String, MutableList<String>>()
    @JvmField
    var currentCategory: ChanForm? = null
    val uploaders = LinkedHashMap<String, ImageSlots>()
    @JvmField
    val chipViews = LinkedHashMap<String, app.ui.TimeSlotEditor>()
    /**
     * Reads and writes go straight through to dirty, so both names always see the same value.
     */
    var submitting: Boolean get() = dirty; set(value) { dirty = value }
    /** The in-flight flag: the submit listener sets it and the save job clears it under this name. */
    @JvmField
    var dirty = false
    @JvmField
    var status = 0

    @JvmField
    var imageSlots: ImageSlots? = null

    //入驻套餐与激活码
    @JvmField
    var planId = 0
    @JvmField
    var activationCode = ""

    //勾选框与所选地区（id 与名称），按字段 key；selectionText 是最近一次选中的地区名
    @JvmField val pendingMap = LinkedHashMap<String, android.widget.CheckBox>()
    @JvmField val cachedNames = LinkedHashMap<String, Pair<Int, String>>()
    /**
     * Another name for uploaders, not a copy: both return the same map.
     */
    val picUploaders get() = uploaders
    var selectionText = ""

    fun bindChipField(row: app.ui.binding.PubFieldBinding, field: ChannelField) = bindChoiceField(row, field)

    //单选下拉：分栏选择父子分类
    fun showSingleSelect(field: ChannelField, label: TextView) = app.ui.ChannelPublishClickListener2(this, label, field).onClick(label)

    //城市选择：回传所选城市与区县的 id（未选区县时为 0）
    fun pickCity(includeArea: Boolean, kind: Int, onPick: (Int, Int) -> Unit) {
        lifecycleScope.launch {
            app.ui.cityPickerDialogCoroutine(this@ChannelPublishActivity) { p ->
                selectionText = listOf(p.cityName, p.townName).filter { it.isNotBlank() }.joinToString(" ")
                onPick(p.cityId, p.townId)
            }
        }
    }

    //17：协议链接，弹出协议正文，同意即勾选
    fun onClick(kind: Int, field: ChannelField) {
        // Only kind 17 does anything; every other kind is ignored. The checkbox is looked up by
        // field key and may be null if none was registered.
        when (kind) {
            17 -> ChipClickListener(this, field.label, field.content, pendingMap[field.key], 2).onClick(null)
        }
    }

    /**
     * Registered as a field initializer, so registration happens before the activity starts, as
     * the Activity Result API requires. The contract lets the user pick at most 9 items.
     */
    @JvmField
    val pickImages = registerForActivityResult(ActivityResultContracts.PickMultipleVisualMedia(9), RefreshListener(10, this))

    companion object {
        const val MARKER = 0
        const val ZERO_VALUE = 0
        const val initMarker = 0
        @JvmStatic
        fun updateTextColors(views: LinkedHashMap<String, TextView>, selected: Ref.ObjectRef<String>, activity: ChannelPublishActivity) {
            for ((key, value) in views) {
                if (key == selected.element) value.setTextColor(ThemeColors.getBrandColor(activity))
                else value.setTextColor(activity.getColor(R.color.ink))
            }
        }

        @JvmStatic
        fun populateSubChannels(layout: LinearLayout, field: ChannelField, activity: ChannelPublishActivity, label: TextView, dialog: AlertDialog, parentId: String) {
            layout.removeAllViews()
            val list = ArrayList<ChannelOption>()
            //parent 相同代表处于同级，依据 parent 进行子分类的过滤操作
            field.options.forEach {
                if (it.parent == parentId) {
                    list.add(it)
                }
            }

            if (list.isEmpty()) {
                //无子分类时显示提示
                activity.createLabelView("该分类下暂无子分类").apply {
                    setTextColor(activity.getColor(R.color.g_hint))
                    layout.addView(this)
                }
                // Returning early leaves only the hint row, with no click listeners attached.
                return
            }
            val current = activity.selectedValues[field.key] ?: ""
            //循环创建子分类列表
            for (i in list) {
                activity.createLabelView(i.displayName()).apply {
                    if (i.value == current) {
                        setTextColor(ThemeColors.getBrandColor(activity))
                    }
                    val chan = MultiClickListener(activity, field, i, label, dialog)
                    setOnClickListener(chan)
                    layout.addView(this) }
            }
        }

        /** parseMinutes under the name the time picker calls. */
        @JvmStatic
        fun toMinutes(time: String): Int = parseMinutes(time)

        //"时:分" 转为当天分钟数，缺省 9:00
        @JvmStatic
        fun parseMinutes(time: String): Int {
            // A missing or non-numeric hour becomes 9 and a missing minute becomes 0, before
            // clampInt applies the ranges 0..23 and 0..59. For example, "7:30" gives 7*60+30 = 450
            // and "abc" gives 9*60 = 540.
            val parts = time.trim().split(":")
            val hour = parts.getOrNull(0)?.toIntOrNull() ?: 9
            val minute = parts.getOrNull(1)?.toIntOrNull() ?: 0
            val clampedHour = SqNavigation.clampInt(hour, 0, 23)
            val clampedMinute = SqNavigation.clampInt(minute, 0, 59)
            return clampedHour * 60 + clampedMinute
        }

        @JvmStatic
        fun formatTimeString(time: String): String {
            val minutes = parseMinutes(time)
            // Divides the minute count back into hours and minutes with zero padding: 540 becomes
            // 9 and 0, which prints as "09:00".
            return "%02d:%02d".format(minutes / 60, minutes % 60)
        }

        //套餐标签：名称+金额/天数
        @JvmStatic
        fun formatPlanLabel(p: ProductPack): String {
            val name = p.name
            var price = p.priceText
            // The price text wins when it is set. Otherwise a price of "0" or a blank price shows
            // 免费. Example: name "A", blank price text, price "30" and 0 days give "A  ￥30/长期".
            if (price.isBlank()) {
                price = if (p.price != "0" && !p.price.isBlank()) "￥" + p.price else "免费"
            }
            val days = if (p.days > 0) UiHelper.prependInt("天", p.days) else "长期"
            return "$name  $price/$days"
        }
    }

    //无选项时放输入框，有选项时放 chip
    fun bindChoiceField(row: PubFieldBinding, field: ChannelField) {
        // With no options the field becomes a plain input box and selectedValues gets no entry for
        // it.
        val options = field.options
        if (options.isEmpty()) {
            val text = createInputField(field, false)
            (row.g as LinearLayout).addView(text)
            return
        }
        // The value is seeded before the chips are built, so refreshChipSelection can highlight
        // the initial choice.
        selectedValues[field.key] = field.value
        val chips = row.c as FlowLayout
        UrlRouter.setVisible(chips, true)
        // Chips are added in option order. refreshChipSelection depends on this, because it
        // matches chips to options by index.
        for (option in options) {
            val chip = createChip(option.displayName())
            chip.setOnClickListener(ChipClickListener(this, field, option, row, 1))
            chips.addView(chip)
        }
        refreshChipSelection(row, field)
    }

    fun bindPicField(row: PubFieldBinding, field: ChannelField, maxCount: Int) {
        // A fresh list, so changes the uploader makes do not touch field.pics. The same list
        // object is stored in picLists and given to ImageSlots, so both see every change.
        val list = ArrayList<String>()
        list.addAll(field.pics)
        val key = field.key
        picLists[key] = list
        val pics = row.e as FlowLayout
        val slots = ImageSlots(this, pics, list, maxCount)
        uploaders[key] = slots
        slots.load()
        UrlRouter.setVisible(pics, true)
    }

    fun createChip(content: String): TextView {
        val chip = TextView(this)
        chip.text = content
        UrlRouter.setTextSizeRes(chip, R.dimen.text_md)
        chip.setBackgroundResource(R.drawable.bg_pub_chip)
        chip.setPadding(dp(12), dp(7), dp(12), dp(7))
        chip.setTextColor(getColor(R.color.g_sub))
        val params = LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT)
        params.marginEnd = dp(6)
        params.bottomMargin = dp(6)
        chip.layoutParams = params
        return chip
    }

    /**
     * The result is truncated, not rounded: 12dp at a density of 2.75 gives 33.
     */
    fun dp(value: Int): Int = (value * resources.displayMetrics.density).toInt()

    fun createInputField(field: ChannelField, isOther: Boolean): EditText {
        val holder = EditText(this).apply {
            setBackgroundResource(R.drawable.bg_g_input)
            setPadding(dp(12), dp(12), dp(12), dp(12))
            UrlRouter.setTextSizeRes(this, R.dimen.text_lg)
            hint = field.label
            // The length cap depends on the field type. For area fields, max ≤ 0 gives 2000,
            // otherwise max is capped at 5000. For other fields, max ≤ 0 gives 60, otherwise max
            // is capped at 120, so a max of 200 becomes 120.
            val arrowButton = when {
                field.type == "area" -> if (field.max <= 0) 2000 else min(field.max, 5000)
                else -> if (field.max <= 0) 60 else min(field.max, 120)
            }
            filters = arrayOf(InputFilter.LengthFilter(arrowButton))
            minHeight = dp(if (isOther) 96 else 44)
            inputType = if (isOther) InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_FLAG_MULTI_LINE
            else when (field.type) {
                "num" -> InputType.TYPE_CLASS_NUMBER
                "money" -> InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_FLAG_DECIMAL
                "tel" -> InputType.TYPE_CLASS_PHONE
                else -> InputType.TYPE_CLASS_TEXT
            }
            if (isOther) gravity = Gravity.TOP
            else {
                maxLines = 1
                ellipsize = TextUtils.TruncateAt.END
            }
            // This runs after the inputType choice above and replaces it, so date fields get the
            // datetime keyboard even when isOther is true.
            if (field.type == "date") {
                inputType = InputType.TYPE_CLASS_DATETIME or InputType.TYPE_DATETIME_VARIATION_NORMAL
                hint = "如 2026-11-02 10:00"
            }
        }
        if (!field.value.isBlank()) holder.setText(field.value)
        // Registers the box under the field key, replacing any earlier box with the same key.
        textFields[field.key] = holder
        return holder
    }

    fun createLabelView(content: String): TextView = TextView(this).apply {
        text = content
        UrlRouter.setTextSizeRes(this, R.dimen.text_md)
        setPadding(dp(12), dp(12), dp(12), dp(12))

        maxLines = 2
        ellipsize = TextUtils.TruncateAt.END
    }

    //chip 选中态依据 selectedValues；按钮顺序 = options 顺序
    fun refreshChipSelection(row: PubFieldBinding, field: ChannelField) {
        val value = selectedValues[field.key] ?: ""
        val chips = row.c as FlowLayout
        // A child that is not a TextView is skipped but still takes up an index. So the container
        // must hold only these chips, in option order, or the highlights shift onto the wrong
        // chips.
        for (index in 0 until chips.childCount) {
            val chip = chips.getChildAt(index) as? TextView ?: continue
            field.options.getOrNull(index)?.let { op ->
                val highlight = op.value == value
                chip.isSelected = highlight
                chip.setTextColor(if (highlight) ThemeColors.getBrandColor(this) else getColor(R.color.g_sub))
            }
        }
    }

    fun updateSelectionLabel(allFile: TextView, field: ChannelField) {
        val options = field.options
        val current = selectedValues[field.key] ?: ""
        val checked = options.firstOrNull { it.value == current }
        // The parent is found by matching the chosen option's parent against other options'
        // values. If one matches, the label shows "Parent / Child"; otherwise only the child's
        // name is shown.
        val state = if (checked == null) null else options.firstOrNull { it.value == checked.parent }
        allFile.text = when {
            checked == null -> "请选择" + field.label
            state != null -> "${state.displayName()} / ${checked.displayName()}"
            else -> checked.displayName()
        }
        allFile.setTextColor(getColor(if (checked == null) R.color.g_hint else R.color.g_ink))
    }

    //套餐选择行文案：未选套餐时显示激活码，否则显示所选套餐
    fun updatePlanLabel(planCheck: TextView, packs: List<ProductPack>) {
        // A planId of 0 or less means activation-code mode, which shows the code or 未填写激活码 instead
        // of a plan.
        if (planId <= 0) {
            val code = if (activationCode.isBlank()) "未填写激活码" else activationCode
            planCheck.text = "激活码入驻  $code"
            planCheck.setTextColor(getColor(if (activationCode.isBlank()) R.color.g_hint else R.color.g_ink))
            return
        }
        val value = packs.firstOrNull { it.id == planId }
        // An id that matches no pack falls back to the prompt, drawn in the hint colour.
        planCheck.text = value?.let { formatPlanLabel(it) } ?: "请选择入驻套餐"
        planCheck.setTextColor(getColor(if (value == null) R.color.g_hint else R.color.g_ink))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        AppPrefs.init(this)
        binding = ChannelPublishBinding.inflate(layoutInflater)
        setContentView(binding.root)
        ThemeColors.applyThemeTints(binding.root)
        channel = intent.getStringExtra("chan").orEmpty()
        editId = intent.getIntExtra("id", 0)
        (binding.titleBar.actionButton as TextView).text = intent.getStringExtra("name").orEmpty().ifBlank { if (editId > 0) "编辑内容" else "发布" }
        (binding.titleBar.backButton as ImageView).setOnClickListener(ChannelPublishClickListener(this, 0))
        UrlRouter.setVisible(binding.titleBar.btnAction as ImageView, false)
        binding.submitButton.setOnClickListener(ChannelPublishClickListener(this, 1))
        // The views and listeners are set up before these checks, so finishing here happens after
        // the layout is already set.
        if (channel.isBlank()) { finish(); return }
        if (!AppPrefs.isLoggedIn()) {
            UrlRouter.showToast(this, "请先登录"); startActivity(Intent(this, LoginActivity::class.java)); finish(); return
        }
        // The loading tip is shown before the coroutine starts; loadChannelForm then continues
        // inside lifecycleScope.
        binding.tip.text = "正在加载表单…"
        UrlRouter.setVisible(binding.tip, true)
        //加载表单
        lifecycleScope.launch { loadChannelForm() }
    }
}
