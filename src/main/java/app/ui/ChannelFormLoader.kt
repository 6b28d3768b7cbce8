/*
 * Loads the publish form for the activity's edit id and channel, then rebuilds the field list from
 * it. A failed or empty load shows only a tip message. Otherwise the tip text and submit label are
 * set, and one inflated row is built per field. Each field type puts its own input view into the
 * row and registers it in the activity's per-field maps. The maps are cleared first, so a reload
 * starts empty. For new entries with packages, a required plan row is added last. The
 * ChannelFormLoader class wraps the same load as a suspend block that takes a coroutine scope.
 */
package app.ui

import android.text.TextUtils
import android.view.Gravity
import android.view.LayoutInflater
import android.widget.CheckBox
import android.widget.LinearLayout
import android.widget.TextView
import app.api.ApiClient
import app.api.AppPrefs
import app.api.ThemeColors
import app.filter.PhotoPickerHolder
import app.ui.setTextSizeRes as textSizeRes
import cn.velbedex.R
import cn.velbedex.ui.ChannelPublishActivity

/** 拉取并渲染当前频道的动态表单：字段 / 套餐。 */
internal suspend fun ChannelPublishActivity.loadChannelForm() {
    val b = binding
    // A loading error is kept so the failure path below can tell it apart from an empty form.
    var loadError: Exception? = null
    // CancellationException is rethrown so that a cancelled coroutine stops instead of counting as
    // a load failure. Any other exception is recorded and gives a null form.
    val form = try { ApiClient.loadChannelForm(editId, channel) } catch (e: kotlinx.coroutines.CancellationException) { throw e } catch (e: Exception) { loadError = e; null }

    // An empty field list is treated like a null form. Old views are removed so that inputs from
    // an earlier load do not stay on screen.
    if (form == null || form.fields.isEmpty()) {
        b.fieldSlot.removeAllViews()
        b.tipText.visible(true)
        // A load failure leaves the tip not clickable. The closed-channel message below finishes
        // the activity when tapped.
        if (loadError != null) {
            b.tipText.text = "表单加载失败，请检查网络后重新进入"
            b.tipText.setOnClickListener(null)
            return
        }
        b.tipText.text = "该频道暂未开放提交，可改用网页版或联系管理员"
        b.tipText.setOnClickListener { finish() }
        return
    }
    // currentCategory is only replaced after a successful, non-empty load, so a failed reload
    // keeps the previous form object.
    currentCategory = form
    b.tipText.setOnClickListener(null)
    // The tip parts are joined by newlines. For example, a new entry with packages and max = 3
    // gives two lines: the package notice and the daily-limit line.
    b.tipText.text = buildList {
        if (editId <= 0 && form.packages.isNotEmpty()) add("门店入驻需选择套餐，付费套餐提交后进入收银台支付")
        form.tips.takeIf { it.isNotBlank() }?.let(::add)
        form.note.takeIf { it.isNotBlank() }?.let(::add)
        if (form.max > 0) add("每天最多提交 ${form.max} 条")
    }.joinToString("\n")
    // When every part is blank, the joined string is empty and the tip is hidden.
    b.tipText.visible(b.tipText.text.isNotBlank())
    // Edits always show the save label. New entries use the form's button text, with a fallback
    // when it is blank.
    b.submitButton.text = if (editId > 0) "保存修改" else form.button.ifBlank { "提交" }

    b.fieldSlot.removeAllViews()
    // Every registry is cleared before the rows are inflated, so entries keyed by fields from an
    // earlier load do not remain beside the new ones.
    textFields.clear(); selectedValues.clear(); pendingMap.clear(); cachedNames.clear()
    picLists.clear(); picUploaders.clear(); chipViews.clear()
    form.fields.forEach { f ->
        val row = PhotoPickerHolder.inflateFieldItem(LayoutInflater.from(this), b.fieldSlot)
        // When a unit is set, it follows the label in full-width parentheses.
        row.label.text = if (f.unit.isNotBlank()) "${f.label}（${f.unit}）" else f.label
        row.required.visible(f.required)
        row.charCount.text = f.note
        row.charCount.visible(f.note.isNotBlank())
        // The inflated row's input host, chip flow and photo area are reset and hidden here. Each
        // type branch below fills or shows only the parts it uses.
        row.inputHost.removeAllViews()
        row.chipFlow.removeAllViews(); row.chipFlow.visible(false)
        row.photoPaths.removeAllViews(); row.photoPaths.visible(false)

        // Any type not matched below falls through to a text input.
        when (f.type) {
            // 选择：胶囊选项
            "select" -> bindChipField(row, f)
            // 多图：上限不在 1..9 时取 9
            "images" -> bindPicField(row, f, maxCount = f.max.takeIf { it in 1..9 } ?: 9)
            "image" -> bindPicField(row, f, maxCount = 1)
            // 单选：含付费选项时用下拉弹窗，否则平铺胶囊
            "cat" -> if (f.options.any { it.pay.isNotBlank() && it.pay != "0" }) {
                // The preset value is stored before any choice is made, so an untouched dropdown
                // field still holds its initial value.
                selectedValues[f.key] = f.value
                val picker = TextView(this).apply {
                    setBackgroundResource(R.drawable.bg_g_input); setPadding(dp(12), dp(13), dp(12), dp(13))
                    textSizeRes(R.dimen.text_lg); maxLines = 1; ellipsize = TextUtils.TruncateAt.END
                }
                row.inputHost.addView(picker)
                updateSelectionLabel(picker, f)
                picker.setOnClickListener { showSingleSelect(f, picker) }
            } else bindChipField(row, f)
            // 城市：打开城市选择
            "region" -> {
                val picker = TextView(this).apply {
                    setBackgroundResource(R.drawable.bg_g_input); setPadding(dp(12), dp(13), dp(12), dp(13))
                    textSizeRes(R.dimen.text_lg); setTextColor(getColor(R.color.g_hint))
                    // A missing or non-numeric value parses to 0, which leaves the name empty and
                    // shows the placeholder.
                    val curId = f.value.toIntOrNull() ?: 0
                    val curName = when {
                        curId <= 0 -> ""
                        // Only the saved city's name is known locally. Any other positive id shows
                        // a generic label.
                        curId == AppPrefs.getCityId() && AppPrefs.getCityName().isNotBlank() -> AppPrefs.getCityName()
                        else -> "已选地区"
                    }
                    // cachedNames keeps an id-to-name pair per field, and each pick replaces it.
                    cachedNames[f.key] = curId to curName
                    text = curName.ifBlank { "请选择所在地区" }
                    if (curName.isNotBlank()) setTextColor(getColor(R.color.g_ink))
                    setOnClickListener {
                        pickCity(includeArea = true, kind = 1) { cityId, areaId ->
                            val pick = if (areaId > 0) areaId else cityId
                            selectedValues[f.key] = pick.toString()
                            cachedNames[f.key] = pick to selectionText
                            text = selectionText; setTextColor(getColor(R.color.g_ink))
                        }
                    }
                }
                // -1 and -2 are MATCH_PARENT and WRAP_CONTENT, so the picker spans the row's
                // width.
                row.inputHost.addView(picker, LinearLayout.LayoutParams(-1, -2))
            }
            // 营业时间：多段
            "hours" -> {
                val slots = LinearLayout(this).apply { orientation = LinearLayout.VERTICAL }
                val states = arrayListOf<ScheduleConfig>()
                // The editor and the states list are shared, and states is filled before
                // populate() is called.
                val editor = TimeSlotEditor(this, slots, f, states)
                chipViews[f.key] = editor
                // The value holds "|"-separated "start-end" segments. For example,
                // "08:00-12:00|14:00-18:00" gives two ScheduleConfig(1, …) entries, each time
                // passed through formatTimeString. Segments that do not split into two non-blank
                // parts are skipped.
                f.value.split("|").forEach { part ->
                    val seg = part.split("-")
                    if (seg.size == 2 && seg[0].isNotBlank() && seg[1].isNotBlank()) {
                        states += ScheduleConfig(1, ChannelPublishActivity.formatTimeString(seg[0]), ChannelPublishActivity.formatTimeString(seg[1]))
                    }
                }
                // When no segment parses, a single ScheduleConfig(7, null, null) is added so the
                // editor still has one slot to show.
                if (states.isEmpty()) states += ScheduleConfig(7, null, null)
                editor.populate()
                row.inputHost.addView(slots)
            }
            // 勾选框（文案取自字段 note，为空时用字段名）
            "bool" -> {
                val cb = CheckBox(this).apply {
                    text = f.note.ifBlank { f.label }
                    // Only the exact string "1" checks the box. Any other value leaves it
                    // unchecked.
                    isChecked = f.value == "1"
                    setTextColor(getColor(R.color.ink_sub))
                }
                // Bool and agreement checkboxes share pendingMap, keyed by field key.
                pendingMap[f.key] = cb
                row.inputHost.addView(cb)
            }
            // 服务协议：勾选同意 + 查看《相关条款》
            "agreement" -> {
                // The field note becomes the link text here, so it is hidden under the label.
                row.charCount.visible(false)
                val line = LinearLayout(this).apply {
                    orientation = LinearLayout.HORIZONTAL
                    gravity = Gravity.CENTER_VERTICAL
                }
                val cb = CheckBox(this).apply {
                    text = "我已阅读并同意"
                    isChecked = f.value == "1"
                    textSizeRes(R.dimen.text_md)
                    setTextColor(getColor(R.color.ink_sub))
                }
                pendingMap[f.key] = cb
                line.addView(cb)
                line.addView(TextView(this).apply {
                    text = f.note.ifBlank { "《相关条款》" }
                    textSizeRes(R.dimen.text_md)
                    setTextColor(ThemeColors.getBrandColor(this@loadChannelForm))
                    setPadding(dp(2), dp(10), dp(2), dp(10))
                    setOnClickListener { onClick(17, f) }
                })
                row.inputHost.addView(line)
            }
            // 其余 → 输入框（area 为多行）
            else -> row.inputHost.addView(createInputField(f, isOther = f.type == "area"))
        }
        // Rows are appended in field order, after their inputs are attached.
        b.fieldSlot.addView(row.activity)
    }

    // 门店套餐：仅新建时显示，作为必填单选行插入字段列表
    if (editId <= 0 && form.packages.isNotEmpty()) {
        val packs = form.packages
        val row = PhotoPickerHolder.inflateFieldItem(LayoutInflater.from(this), b.fieldSlot)
        row.label.text = "入驻套餐"
        row.required.visible(true)
        row.charCount.text = "付费套餐支付成功后自动开通，免费套餐需等待审核"
        row.charCount.visible(true)
        row.inputHost.removeAllViews()
        row.chipFlow.removeAllViews(); row.chipFlow.visible(false)
        row.photoPaths.removeAllViews(); row.photoPaths.visible(false)
        // The first package is preselected and the activation code is reset, so a plan is set even
        // if the picker is never opened.
        planId = packs.first().id
        activationCode = ""
        val picker = TextView(this).apply {
            setBackgroundResource(R.drawable.bg_g_input); setPadding(dp(12), dp(13), dp(12), dp(13))
            textSizeRes(R.dimen.text_lg); maxLines = 1; ellipsize = TextUtils.TruncateAt.END
        }
        row.inputHost.addView(picker)
        updatePlanLabel(picker, packs)
        // The plan list (with the activation-code entry when the form allows it) sets planId and
        // the label.
        picker.setOnClickListener(ClickRouter(packs, this, picker, 4))
        b.fieldSlot.addView(row.activity)
    }
}

/** The block the reload tap launches: loads the form again. */
class ChannelFormLoader(private val activity: ChannelPublishActivity, completion: kotlin.coroutines.Continuation<*>?) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    /**
     * Each call reruns the full load and rebuild on the held activity.
     */
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) = activity.loadChannelForm()
}
