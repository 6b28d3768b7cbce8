/*
 * Builds and runs a profile form split into four sections. onCreate binds the layout views by hand
 * and wires the toolbar and submit button to click handlers. It then takes the starting section
 * from the "part" extra, and sends a logged-out user to LoginActivity before anything loads.
 * loadForm launches submitJyForm, fillFieldValues turns a RawConfig into one string map per
 * section, and renderForm draws the shown section's card from its map. Pickers and listeners write
 * into fieldValues, which renderForm points at the shown section's map, so edits stay with their
 * section when the user switches tabs.
 */
package cn.velbedex.ui

import android.content.Intent
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.lifecycleScope
import androidx.viewbinding.ViewBindings
import cn.velbedex.R
import app.api.AppPrefs
import app.api.DialogActionListener
import app.api.ImageLoader
import app.api.ThemeColors
import app.model.ChoiceItem
import kotlin.Pair as ItemOption
import app.model.RawConfig
import cn.velbedex.ui.arr
import cn.velbedex.ui.bool
import cn.velbedex.ui.obj
import cn.velbedex.ui.str
import cn.velbedex.ui.toStringList
import app.ui.binding.JyFormBinding as SqPageBinding
import app.ui.binding.ToolbarBinding
import app.util.collect.DispatchFunction
import kotlinx.coroutines.launch
import org.json.JSONObject
import app.ui.JyFormLambda as ActionLambda
import app.ui.FormCallbackHandler
import app.ui.FormFieldConfig
import app.ui.submitJyForm
import app.ui.FormTextWatcher
import app.ui.JyFormClickListener
import app.ui.ActivityCallbacks
import app.ui.YearPickerListener as MonthPickListener
import app.ui.YearPickerListener
import app.ui.ActionLambda as OptionPickListener
import app.ui.JyFormFieldHandler as SectionTabCallback
import app.ui.ViewUtils
import cn.velbedex.ui.addCard
import cn.velbedex.ui.addClickableField
import cn.velbedex.ui.addEditField
import cn.velbedex.ui.addFieldHeader
import cn.velbedex.ui.addRequiredField
import cn.velbedex.ui.addTagFlow
import cn.velbedex.ui.bindFilterChips
import app.ui.AppUi.getFormOptions
import app.ui.setTextSizeRes
import app.ui.UrlRouter.showToast
import app.ui.setVisible as visibleIf
import java.util.Calendar

/** 交友资料编辑页：按基本资料、详细资料、择偶要求、联系方式分区填写 */
class JyFormActivity : BaseActivity() {

    /**
     * Assigned in onCreate before any listener or render call can run; it is lateinit, so reading
     * it earlier throws.
     */
    lateinit var binding: SqPageBinding
    /**
     * While this is null, renderForm draws nothing and buildTipText returns an empty string.
     */
    @JvmField
    var formData: RawConfig? = null
    /**
     * Set by fillFieldValues: true when basic_text has a non-blank nickname or basic sex is above
     * 0. It picks the title "编辑交友资料" over "我要入驻" and drops the first-entry tip.
     */
    var hasProfile = false
    /**
     * Key into sectionValues and getFormOptions, and the tab that renderForm highlights.
     */
    @JvmField
    var currentSection = "basic"
    /** Each section's own values, under its key: sex, markingtype and region stand in both basic and cond. */
    @JvmField val sectionValues = linkedMapOf<String, LinkedHashMap<String, String>>()
    /** The shown section's values, the ones its fields show, its pickers set and its save sends. */
    @JvmField var fieldValues = linkedMapOf<String, String>()
    /**
     * Taken from basic_text photo in fillFieldValues and loaded into the "pic" row; it may be
     * empty.
     */
    var photoUrl = ""
    /**
     * Registered as a field initializer, so it exists before the activity starts, as
     * registerForActivityResult requires; the picked media goes to ActivityCallbacks kind 0.
     */
    @JvmField
    val pickPhotoLauncher = registerForActivityResult(ActivityResultContracts.PickVisualMedia(), ActivityCallbacks(0, this)::onActivityResult)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // AppPrefs is initialised here, before isLoggedIn is read further down.
        AppPrefs.init(this)
        val view = layoutInflater.inflate(R.layout.activity_jy_form, null, false)

        // 逐个查找必需的子视图，缺少时报出对应的资源名
        fun missing(id: Int): Nothing =
            throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))

        // Each lookup falls back to missing(), so a layout lacking any of these ids fails at once
        // with that id's resource name.
        val bar = ViewBindings.findChildViewById<View>(view, R.id.bar) ?: missing(R.id.bar)
        val toolbar = ToolbarBinding.bind(bar)
        val jyPerfect = ViewBindings.findChildViewById<TextView>(view, R.id.jyPerfect) ?: missing(R.id.jyPerfect)
        val jyProgress = ViewBindings.findChildViewById<ProgressBar>(view, R.id.jyProgress) ?: missing(R.id.jyProgress)
        val jySeg = ViewBindings.findChildViewById<LinearLayout>(view, R.id.jySeg) ?: missing(R.id.jySeg)
        val jySlot = ViewBindings.findChildViewById<LinearLayout>(view, R.id.jySlot) ?: missing(R.id.jySlot)
        val jySubmit = ViewBindings.findChildViewById<TextView>(view, R.id.jySubmit) ?: missing(R.id.jySubmit)
        val jyTip = ViewBindings.findChildViewById<TextView>(view, R.id.jyTip) ?: missing(R.id.jyTip)
        binding = SqPageBinding(view as LinearLayout, toolbar, jyPerfect, jyProgress, jySeg, jySlot, jySubmit, jyTip)
        setContentView(binding.root)
        ThemeColors.applyThemeTints(binding.root)
        binding.bar.titleView.text = "交友资料"
        // The second argument tells the shared JyFormClickListener which control fired: 0 back, 1
        // more, 2 submit, and 3 and 4 for the photo and its "换一张" box.
        binding.bar.backButton.setOnClickListener(JyFormClickListener(this, 0))
        binding.bar.moreButton.setImageResource(R.drawable.ic_menu)
        binding.bar.moreButton.setOnClickListener(JyFormClickListener(this, 1))
        binding.jySubmit.setOnClickListener(JyFormClickListener(this, 2))
        // Missing, empty or blank extras all become "basic". Any other string is kept as is; one
        // that names no tab renders an empty card headed "交友资料".
        currentSection = intent.getStringExtra("part").orEmpty().ifBlank { "basic" }
        // This check runs after the views are bound, and return skips loadForm, so nothing is
        // fetched for a logged-out user.
        if (!AppPrefs.isLoggedIn()) {
            showToast(this, "请先登录")
            startActivity(Intent(this, LoginActivity::class.java))
            finish()
            return
        }
        loadForm()
    }

    /**
     * The launch is tied to lifecycleScope, so it is cancelled when the activity is destroyed.
     */
    fun loadForm() {
        binding.jyProgress.visibleIf(true)
        lifecycleScope.launch { submitJyForm(this@JyFormActivity) }
    }

    /**
     * Clears every section and rebuilds it from cfg, so unsaved edits in any section are dropped.
     * renderForm must run after this to show the new values.
     */
    fun fillFieldValues(cfg: RawConfig) {
        sectionValues.clear()
        // The lines below, and the basic loop, fill the basic section's own values.
        val fieldValues = sectionValues.getOrPut("basic", ::linkedMapOf)
        photoUrl = cfg.getString("basic_text", "photo")
        // Example: nickname "" with basic sex 2 still counts as having a profile; nickname "" with
        // sex 0 does not.
        hasProfile = cfg.getString("basic_text", "nickname").isNotBlank() || cfg.getInt("basic", "sex") > 0
        // The three region ids sit in the basic map beside the field titles; "0" or a non-number
        // becomes "".
        fieldValues["rid0"] = cfg.getString("basic_text", "region").positiveOrEmpty()
        fieldValues["rid1"] = cfg.getString("basic_text", "region1").positiveOrEmpty()
        fieldValues["rid2"] = cfg.getString("basic_text", "region2").positiveOrEmpty()
        fieldValues["content"] = cfg.getString("basic_text", "monolog")
        // content is skipped here so the monolog value set just above is not replaced by what
        // formatFieldValue would read for it.
        for (field in getFormOptions("basic")) {
            if (field.title != "content") fieldValues[field.title] = formatFieldValue(cfg, "basic", field)
        }
        // getOrPut creates the section's map on its first field. A section whose list is empty
        // gets no map here; renderForm creates an empty one later.
        for (field in getFormOptions("more")) {
            sectionValues.getOrPut("more", ::linkedMapOf)[field.title] = formatFieldValue(cfg, "more", field)
        }
        for (field in getFormOptions("cond")) {
            sectionValues.getOrPut("cond", ::linkedMapOf)[field.title] = formatFieldValue(cfg, "cond", field)
        }
        // cond's region goes out by its names (ClickAction kind 15), so the saved ones go out again until another is picked.
        for (key in listOf("resideprovince", "residecity", "residedist")) sectionValues.getOrPut("cond", ::linkedMapOf)[key] = cfg.getString("cond", key)
        for (field in getFormOptions("contact")) {
            sectionValues.getOrPut("contact", ::linkedMapOf)[field.title] = formatFieldValue(cfg, "contact", field)
        }
    }

    /**
     * Rebuilds the whole card on every call.
     */
    fun renderForm() {
        val cfg = formData ?: return
        // Repointing fieldValues here is what makes pickers and watchers write into the shown
        // section's own map.
        fieldValues = sectionValues.getOrPut(currentSection, ::linkedMapOf)
        binding.jySlot.removeAllViews()
        binding.jyTip.text = buildTipText()
        binding.jyTip.visibleIf(buildTipText().isNotBlank())
        // Example: score 60 with missing [a, b, c, d] shows "完整度 60% a、b、c"; a score of 0 shows
        // the required-fields prompt instead.
        val p = cfg.perfect
        binding.jyPerfect.text = if (p.score > 0) {
            "完整度 ${p.score}% " + p.missing.take(3).joinToString("、")
        } else {
            "先把带 * 的必填项补齐"
        }
        binding.bar.titleView.text = if (hasProfile) "编辑交友资料" else "我要入驻"
        // One chip per sectionTabs entry, in that order, handled by the two SectionTabCallback
        // kinds 0 and 1.
        binding.jySeg.bindFilterChips(
            sectionTabs.map { it.first to it.second },
            SectionTabCallback(this, 0),
            SectionTabCallback(this, 1),
        )
        val card = binding.jySlot.addCard()
        // The card's first row is the current tab's label.
        card.addRequiredField(sectionTabs.firstOrNull { it.first == currentSection }?.second ?: "交友资料", false)
        for (field in getFormOptions(currentSection)) {
            val value = fieldValues[field.title].orEmpty()
            // Multi fields get no required label row, because addFieldHeader below gives their
            // title.
            if (field.type != "multi") card.addRequiredField(field.label, field.required)
            when (field.type) {
                "region" -> card.addClickableField(
                    value,
                    field.hint.ifBlank { "请选择" + field.label },
                    ActionLambda(this, field, 1),
                )
                "pic" -> {
                    val context = card.context
                    val row = LinearLayout(context).apply { orientation = LinearLayout.HORIZONTAL }
                    // The photo and the "换一张" box are both 92dp squares.
                    val dpX92 = ViewUtils.dpToPx(context, 92)
                    val img = ImageView(context).apply {
                        setBackgroundResource(R.drawable.bg_local_pic)
                        scaleType = ImageView.ScaleType.CENTER_CROP
                    }
                    row.addView(img, LinearLayout.LayoutParams(dpX92, dpX92))
                    ImageLoader.showImageDefault(img, photoUrl)
                    img.setOnClickListener(JyFormClickListener(this, 3))
                    row.addView(
                        TextView(context).apply {
                            text = "换一张"
                            gravity = Gravity.CENTER
                            setBackgroundResource(R.drawable.bg_tag)
                            setTextColor(ContextCompat.getColor(context, R.color.ink_sub))
                            setTextSizeRes(R.dimen.text_sm)
                            layoutParams = LinearLayout.LayoutParams(dpX92, dpX92).apply {
                                marginStart = ViewUtils.dpToPx(context, 8)
                            }
                            setOnClickListener(JyFormClickListener(this@JyFormActivity, 4))
                        },
                    )
                    card.addView(row)
                }
                "date" -> card.addClickableField(
                    value,
                    field.hint.ifBlank { "请选择" + field.label },
                    ActionLambda(this, field, 0),
                )
                "multi" -> {
                    // The stored value is comma-joined: "a,,b" gives [a, b], and "" gives an empty
                    // list shown as "已选 0 项". The same list object goes to both the
                    // DispatchFunction and the FormCallbackHandler.
                    val items = value.split(",").filterTo(ArrayList()) { it.isNotBlank() }
                    card.addFieldHeader(
                        field.label,
                        "已选 ${items.size} 项",
                        "点标签选中，再点取消",
                    )
                    card.addTagFlow(
                        getFieldOptions(cfg, field).map { ItemOption(it.value, it.label) },
                        DispatchFunction(16, items),
                        FormCallbackHandler(items, this, field, 3),
                    )
                }
                "num", "text", "phone" -> {
                    card.addEditField(
                        field.hint.ifBlank { "请填写" + field.label },
                        value,
                        field.type == "num",
                        field.type == "phone",
                        field.maxLength,
                        field.minCount,
                    ).addTextChangedListener(FormTextWatcher(this, field, 0))
                }
                else -> {
                    // Label order: a "label" inside the section's JSON object for this field, then
                    // the option whose value matches, then the raw value. A blank value leaves the
                    // label empty.
                    var label = ""
                    if (value.isNotBlank()) {
                        val optValue = cfg.raw.obj(currentSection)?.opt(field.title)
                        if (optValue is JSONObject) label = optValue.str("label", "")
                        if (label.isBlank()) {
                            label = getFieldOptions(cfg, field).firstOrNull { it.value == value }?.label ?: value
                        }
                    }
                    card.addClickableField(
                        label,
                        field.hint.ifBlank { "请选择" + field.label },
                        OptionPickListener(0, this, cfg, field, value),
                    )
                }
            }
        }
    }

    /**
     * Falls back to the field's title when it has no dictName, so age1 and age2 share the "age"
     * list. needphoto and privilege use fixed lists, and an unknown dictionary gives an empty
     * list.
     */
    fun getFieldOptions(cfg: RawConfig, field: FormFieldConfig): List<ChoiceItem> {
        val dict = field.dictName.ifBlank { field.title }
        return when {
            dict == "needphoto" -> listOf(ChoiceItem("1", "要求有照片"))
            dict == "privilege" -> listOf(
                ChoiceItem("0", "公开可见"),
                ChoiceItem("1", "对方需解锁后查看"),
            )
            else -> cfg.options[dict] ?: emptyList()
        }
    }

    /**
     * Example: "12" stays "12"; "0", "-3" and "abc" all become "".
     */
    fun String.positiveOrEmpty(): String = if ((toIntOrNull() ?: 0) <= 0) "" else this

    /**
     * Gives the display or stored string for one field, picking the JSON group by type and
     * section.
     */
    fun formatFieldValue(cfg: RawConfig, section: String, field: FormFieldConfig): String =
        when (field.type) {
            "pic" -> ""
            "region" -> if (section == "basic") cfg.getString("basic_text", "reside") else cfg.getString("cond", "region")
            "date" -> {
                // Read from basic_text whatever the section. Example: 1990, 5, 3 gives "1990-5-3",
                // with no zero padding; a year of 1900 or below gives "".
                val y = cfg.getInt("basic_text", "birthyear")
                if (y > 1900) "${y}-${cfg.getInt("basic_text", "birthmonth")}-${cfg.getInt("basic_text", "birthday")}" else ""
            }
            "multi" -> {
                // more reads more_multi; every other section reads cond. The list is joined with
                // "," to match how renderForm splits it.
                val list = if (section == "more") {
                    cfg.raw.obj("more_multi").arr(field.title).toStringList()
                } else {
                    cfg.raw.obj("cond").arr(field.title).toStringList()
                }
                list.joinToString(",")
            }
            "num", "text", "phone" -> when {
                // huji is the one basic text field read from basic itself, not basic_text.
                section == "basic" && field.title != "huji" -> cfg.getString("basic_text", field.title)
                section == "more" && field.title.let { it == "companyname" || it == "school" || it == "schoolyear" } ->
                    cfg.getString("more_text", field.title)
                else -> cfg.getString(section, field.title)
            }
            else -> cfg.getInt(section, field.title).let { if (it > 0 || (field.dictName == "privilege" && cfg.getString(section, field.title) == "0")) "$it" else "" }
        }

    fun showBirthYearPicker(field: FormFieldConfig) {
        val y = Calendar.getInstance().get(Calendar.YEAR)
        // From the current year Y down to 1940, so Y−1939 entries; the chosen year is passed on as
        // a string.
        val years = (y downTo 1940).map { "$it" }
        AlertDialog.Builder(this)
            .setTitle("选择出生年份")
            .setItems(years.toTypedArray()) { _, which -> showBirthMonthPicker(field, years[which]) }
            .setNegativeButton("返回", null)
            .create()
            .show()
    }

    fun showBirthMonthPicker(field: FormFieldConfig, year: String) {
        // Labels "1 月" to "12 月"; MonthPickListener kind 1 gets the clicked index, 0 to 11, with
        // the field and year.
        val months = (1..12).map { "$it 月" }
        AlertDialog.Builder(this)
            .setTitle("$year 年出生")
            .setItems(months.toTypedArray(), MonthPickListener(this, field, year, 1))
            .setNegativeButton("返回", DialogActionListener(this, 13, field))
            .create()
            .show()
    }

    /**
     * Up to three tips joined with "；"; the missing list is cut to four names. need_tel counts as
     * false when absent.
     */
    fun buildTipText(): String {
        val cfg = formData ?: return ""
        val tips = mutableListOf<String>()
        if (!hasProfile) tips.add("首次提交基本资料即完成入驻")
        if (cfg.raw.bool("need_tel", false)) tips.add("本站要求填写手机号")
        if (cfg.perfect.missing.isNotEmpty()) tips.add("补充 " + cfg.perfect.missing.take(4).joinToString("、"))
        return tips.joinToString("；")
    }

    /**
     * Holds the tab list and the four field lists.
     */
    companion object {
        /** The field's defaults are those of FormFieldConfig's mask: maxLength 60, minCount 1, "不限". */
        private fun FormFieldConfig(
            title: String, label: String, type: String, required: Boolean = false, hint: String = "",
            maxLength: Int = 60, minCount: Int = 1, defaultValue: String = "不限", multiline: Boolean = false,
            dictName: String = "",
        ) = app.ui.FormFieldConfig(title, label, type, required, hint, maxLength, minCount, defaultValue, multiline, dictName, 0)

        /**
         * The list order sets the chip order, and each key is a currentSection value.
         */
        @JvmField
        val sectionTabs = listOf(
            "basic" to "基本资料",
            "more" to "详细资料",
            "cond" to "择偶要求",
            "contact" to "联系方式",
        )

        /** sectionTabs under the name the click listener reads. */
        @JvmField
        val ENTRIES = sectionTabs

        /**
         * sex is the one field here with a "" default, not "不限"; content allows 255 characters, at
         * least 3, on several lines.
         */
        @JvmField
        val basicFields = listOf(
            FormFieldConfig("photo", "形象照片", "pic", hint = "选一张最满意的近照"),
            FormFieldConfig("nickname", "昵称", "text", required = true, hint = "给自己起个好记的名字", maxLength = 10),
            FormFieldConfig("birth", "出生日期", "date", required = true),
            FormFieldConfig("sex", "性别", "opt", required = true, defaultValue = ""),
            FormFieldConfig("height", "身高", "opt"),
            FormFieldConfig("marstatus", "婚姻状况", "opt"),
            FormFieldConfig("markingtype", "交往目的", "opt", required = true),
            FormFieldConfig("pay", "月薪", "opt", required = true),
            FormFieldConfig("industry", "行业", "opt"),
            FormFieldConfig("region", "所在地区", "region", required = true),
            FormFieldConfig("huji", "户籍", "text", hint = "选填，写省市即可"),
            FormFieldConfig("personality", "性格", "opt"),
            FormFieldConfig("life", "生活方式", "opt"),
            FormFieldConfig("shoppingcar", "有无车", "opt"),
            FormFieldConfig("children", "有无子女", "opt"),
            FormFieldConfig("blood", "血型", "opt"),
            FormFieldConfig("starsign", "星座", "opt"),
            FormFieldConfig("shengxiao", "生肖", "opt"),
            FormFieldConfig("guoji", "国籍", "opt"),
            FormFieldConfig("mingzu", "民族", "opt"),
            FormFieldConfig("bodytype", "体形", "opt"),
            FormFieldConfig("facetype", "脸型", "opt"),
            FormFieldConfig("hair", "发型", "opt"),
            FormFieldConfig("haircolor", "发色", "opt"),
            FormFieldConfig("appearance", "外貌", "opt"),
            FormFieldConfig("glamour", "气质", "opt"),
            FormFieldConfig("mail", "邮箱", "text", hint = "选填"),
            FormFieldConfig(
                "content", "个性签名", "text",
                hint = "一句话让 TA 记住你", maxLength = 255, minCount = 3, multiline = true,
            ),
        )

        /**
         * companyname, school and schoolyear are read from more_text, and the multi fields from
         * more_multi (see formatFieldValue).
         */
        @JvmField
        val moreFields = listOf(
            FormFieldConfig("education", "学历", "opt"),
            FormFieldConfig("companyname", "工作单位", "text", maxLength = 255),
            FormFieldConfig("companytype", "单位性质", "opt"),
            FormFieldConfig("income", "年收入", "opt"),
            FormFieldConfig("workstatus", "工作状态", "opt"),
            FormFieldConfig("specialty", "个人专长", "opt"),
            FormFieldConfig("tophome", "家乡", "opt"),
            FormFieldConfig("consume", "消费观念", "opt"),
            FormFieldConfig("smoking", "是否吸烟", "opt"),
            FormFieldConfig("drinking", "是否饮酒", "opt"),
            FormFieldConfig("faith", "信仰", "opt"),
            FormFieldConfig("workout", "锻炼习惯", "opt"),
            FormFieldConfig("rest", "作息时间", "opt"),
            FormFieldConfig("havechildren", "有无孩子", "opt"),
            FormFieldConfig("talive", "与孩子同住", "opt"),
            FormFieldConfig("romantic", "浪漫指数", "opt"),
            FormFieldConfig("school", "毕业院校", "text", maxLength = 255),
            FormFieldConfig("schoolyear", "毕业年份", "text", maxLength = 10),
            FormFieldConfig("language", "外语能力", "multi"),
            FormFieldConfig("lifeskill", "生活技能", "multi"),
            FormFieldConfig("food", "口味", "multi"),
            FormFieldConfig("sports", "运动", "multi"),
            FormFieldConfig("film", "影视类型", "multi"),
            FormFieldConfig("book", "书籍类型", "multi"),
            FormFieldConfig("interest", "兴趣爱好", "multi"),
            FormFieldConfig("travel", "旅游偏好", "multi"),
            FormFieldConfig("attention", "关注话题", "multi"),
            FormFieldConfig("leisure", "休闲方式", "multi"),
        )

        /**
         * Each range pair shares one option list through dictName, such as edu1 and edu2 both
         * using education.
         */
        @JvmField
        val conditionFields = listOf(
            FormFieldConfig("sex", "期望性别", "opt"),
            FormFieldConfig("age1", "年龄不小于", "opt", dictName = "age"),
            FormFieldConfig("age2", "年龄不大于", "opt", dictName = "age"),
            FormFieldConfig("height1", "身高不低于", "opt", dictName = "height"),
            FormFieldConfig("height2", "身高不高于", "opt", dictName = "height"),
            FormFieldConfig("edu1", "学历不低于", "opt", dictName = "education"),
            FormFieldConfig("edu2", "学历不高于", "opt", dictName = "education"),
            FormFieldConfig("marry", "接受的婚姻状况", "opt", dictName = "marstatus"),
            FormFieldConfig("markingtype", "交往目的", "multi"),
            FormFieldConfig("region", "期望地区", "region"),
            FormFieldConfig("avatar", "照片要求", "opt", dictName = "needphoto"),
        )

        /**
         * Every contact field defaults to "". privilege uses the fixed two-choice list, and its
         * "0" value is kept when read.
         */
        @JvmField
        val contactFields = listOf(
            FormFieldConfig("privilege", "联系方式", "opt", defaultValue = "", dictName = "privilege"),
            FormFieldConfig("phonenum", "手机号", "phone", hint = "请填写 11 位手机号", maxLength = 20, defaultValue = ""),
            FormFieldConfig("qqnum", "QQ 号", "num", maxLength = 20, defaultValue = ""),
            FormFieldConfig("telephone", "固定电话", "text", maxLength = 30, defaultValue = ""),
            FormFieldConfig("weixin", "微信号", "text", maxLength = 60, defaultValue = ""),
            FormFieldConfig("blogs", "博客/微博", "text", maxLength = 255, defaultValue = ""),
            FormFieldConfig("contactaddress", "联系地址", "text", maxLength = 255, defaultValue = ""),
            FormFieldConfig("postalcode", "邮政编码", "num", maxLength = 10, defaultValue = ""),
        )
    }
}
