/*
 * Fetches the mod form schema for the activity's tid, pid and action, then builds one card per
 * field into the activity's list. The activity holds the shared state: formSchema, values (field
 * key to current value) and inputViews (field key to edit widget). Loading stores the schema,
 * fills in values only for keys that are not already there, then renders the cards. Chips and
 * pickers write back into values. A failed fetch shows a toast, and it closes the page only when
 * no schema was ever loaded.
 */
package app.ui

import android.widget.TextView
import app.api.ApiClient
import app.model.ModField
import app.model.ModOption
import cn.velbedex.R
import cn.velbedex.ui.ModFormActivity

// 表单加载任务：拉取 schema → 写入标题/提示 → 渲染字段列表（单选/开关/文本/数字/多选/选择器等分支）。
class ModFormLoader(
    private val activity: ModFormActivity,
    private val formId: Int
) {
    // 加载 mod 表单 schema：拉取 → 渲染标题、提示与字段卡片；失败时 toast，尚无 schema 则关闭页面。
    suspend fun load() {
        // Returning from the catch happens before formSchema or any view is touched, so a failed
        // reload leaves the previous form fully on screen.
        val schema = try {
            ApiClient.instance.getModForm(activity.tid, activity.pid, formId, activity.action)
        } catch (e: Exception) {
            UrlRouter.showToast(activity, e.message ?: activity.getString(R.string.mod_failed))
            // A failed reload keeps the page open on the old form, while a failed first load has
            // nothing to show and finishes.
            if (activity.formSchema == null) activity.finish()
            return
        }

        activity.formSchema = schema
        val binding = activity.binding
        (binding.toolbar.title as TextView).text = schema.title
        // Example: tip "A", thread "T", board "B" gives "A\n主题：T（B）". With a blank tip there is no
        // leading newline, and the board is only appended when the thread is non-blank.
        val tips = StringBuilder()
        if (!schema.tip.isBlank()) tips.append(schema.tip)
        if (!schema.thread.isBlank()) {
            if (tips.isNotEmpty()) tips.append("\n")
            tips.append("主题：").append(schema.thread)
            schema.board.takeIf { !it.isBlank() }?.let { tips.append("（").append(it).append("）") }
        }
        val topText = tips.toString()
        binding.tip.text = topText
        // The tip view is hidden only when both tip and thread are blank.
        UrlRouter.setVisible(binding.tip, !topText.isBlank())

        val form = activity.formSchema ?: return
        // Both are cleared before rendering, so a repeated load does not duplicate cards and
        // inputViews only holds the widgets now on screen.
        binding.list.removeAllViews()
        activity.inputViews.clear()
        (form.fields as List<ModField>).forEach { field ->
            if (!activity.values.containsKey(field.key)) {
                // Existing entries are kept, so a value the user already picked wins over the
                // schema default when the form is reloaded.
                activity.values[field.key] = field.value
            }
        }
        (form.fields as List<ModField>).forEach { field ->
            val card = AppUi.addCard(binding.list)
            AppUi.addRequiredField(card, field.label, false)
            // A field type not listed here gets only its label card and no input.
            when (field.type) {
                "textarea" -> {
                    val input = AppUi.addEditField(card, ModFormActivity.label(field), activity.currentValue(field), false, false, 30000, 8, 24)
                    // Only textarea, number and non-date text fields register in inputViews. Chip
                    // and picker fields keep their state in activity.values instead.
                    activity.inputViews[field.key] = input
                }
                "number" -> {
                    val input = AppUi.addEditField(card, ModFormActivity.label(field), activity.currentValue(field), true, false, 12, 0, 80)
                    activity.inputViews[field.key] = input
                }
                "radio", "switch" -> {
                    val options = if (field.type == "switch") {
                        // Switch fields become fixed "1"/"0" options, so they go through the same
                        // chip rendering as radio.
                        listOf(ModOption("1", "是"), ModOption("0", "否"))
                    } else {
                        field.options
                    }
                    val flow = activity.addFlowRow(card)
                    // 选项带颜色时用彩色样式，否则用普通样式。
                    val isColorOptions = options.any { ModFormActivity.parseColor(it.suffix) != null }
                    // A single option with a parseable colour is enough to render the whole row in
                    // the coloured style.
                    if (isColorOptions) {
                        activity.renderOptionChips(flow, field, options)
                    } else {
                        activity.bindOptionChips(flow, field, options)
                    }
                }
                "multi" -> ModFormActivity.bindOptionChipRow(activity.addFlowRow(card), field, activity)
                "picker" -> AppUi.addClickableField(card, ModFormActivity.optionLabel(field, activity.currentValue(field)), ModFormActivity.label(field), FormFieldPicker(activity, field, 1))
                    .tag = field.key
                "text" -> {
                    if (field.date) {
                        val value = activity.currentValue(field).ifBlank { "未设置有效期" }
                        AppUi.addClickableField(card, value, ModFormActivity.label(field), FormFieldPicker(activity, field, 0))
                            .tag = field.key
                        // This chip has the value "", so it counts as selected while the date is
                        // blank. Tapping it writes "" back and refreshes the label, which clears
                        // the date.
                        NavHelper.bindFilterChips(
                            activity.addFlowRow(card),
                            listOf("" to "不设置有效期"),
                            { value -> activity.currentValue(field) == value },
                            { value -> activity.values[field.key] = value; activity.refreshFieldLabel(field.key) }
                        )
                    } else {
                        val input = AppUi.addEditField(card, ModFormActivity.label(field), activity.currentValue(field), false, false, 0, 0, 120)
                        activity.inputViews[field.key] = input
                    }
                }
            }
        }
    }
}
