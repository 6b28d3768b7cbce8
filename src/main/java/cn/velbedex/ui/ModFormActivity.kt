/*
 * Shows a moderation form for one topic and keeps the user's choices while the form is rebuilt.
 * onCreate reads the "do", "tid", "pid" and "title" extras, wires the toolbar and submit button,
 * then starts ModFormLoader with target 0. A field's live value sits in `values` when the user has
 * set one and falls back to the field's own value otherwise; every chip renderer and label
 * refresher reads it through currentValue. reloadForTarget copies typed text from `inputViews`
 * into `values` before loading again, so a reload does not lose edits. The companion holds pure
 * helpers that the Java listeners call by name.
 */
package cn.velbedex.ui

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.lifecycle.lifecycleScope
import app.api.AppPrefs
import app.api.ThemeColors
import kotlinx.coroutines.launch
import app.model.ModDesc
import app.model.ModField
import app.model.ModOption
import app.model.ThemeConfig
import app.model.UiHelper
import app.ui.FormCallbackHandler
import app.ui.FormFieldCallback
import app.ui.ModFormLambda
import app.ui.ModFormLoader
import app.ui.ModFormSubmitClickListener
import app.ui.MultiClickListener
import app.ui.NavHelper
import app.ui.UrlRouter
import app.ui.binding.ChannelPublishBinding
import app.ui.binding.ToolbarBinding
import views.ViewFinder
import cn.velbedex.R
import java.util.LinkedHashMap

class ModFormActivity : BaseActivity() {

    /**
     * Read from the "tid" extra; onCreate finishes the screen when it is 0 or less.
     */
    @JvmField
    var tid = 0
    /**
     * Read from the "do" extra, empty when absent; a blank value also finishes the screen in
     * onCreate.
     */
    @JvmField
    var action = ""
    /**
     * Read from the "pid" extra, defaulting to 0; nothing in this class checks it.
     */
    @JvmField
    var pid = 0
    lateinit var binding: ChannelPublishBinding
    @JvmField
    var busy = false
    /**
     * While null, refreshFieldLabel returns at once and reloadForTarget saves no typed text but
     * still reloads.
     */
    @JvmField
    var formSchema: ModDesc? = null
    /**
     * Field key to the value the user chose or typed; an entry here overrides the field's own
     * value in currentValue.
     */
    @JvmField val values = LinkedHashMap<String, String>()
    /**
     * Field key to its text input, read by reloadForTarget to carry typed text into `values`.
     */
    @JvmField
    val inputViews = LinkedHashMap<String, EditText>()

    /**
     * The row fills the width (-1) and wraps its height (-2); the margin truncates, so at density
     * 2.625 it is 15px rather than 15.75.
     */
    fun addFlowRow(layout: LinearLayout): FlowLayout {
        val row = FlowLayout(this, null)
        val params = LinearLayout.LayoutParams(-1, -2)
        // 6dp top margin
        params.topMargin = (6 * resources.displayMetrics.density).toInt()
        layout.addView(row, params)
        return row
    }

    /**
     * Any stored entry wins, even an empty string, because only a missing key falls back to the
     * field's value.
     */
    fun currentValue(n: ModField): String {
        val i = values[n.key]
        return if (i != null) i else n.value
    }

    // Keeps the text typed into input fields, then starts the loader with the chosen target id.
    fun reloadForTarget(op: String, target: String) {
        // Any other op is ignored, so no reload and no saving of typed text happens for it.
        if (op != "moveto" && op != "copyto") return
        // A non-numeric target becomes 0 and is rejected below: "abc" returns, "12" reloads for id
        // 12.
        val targetId = target.toIntOrNull() ?: 0
        if (targetId <= 0) return
        val schema = formSchema
        if (schema != null) {
            for (field in schema.fields) {
                // Only these three types read from an EditText; a field with no registered input
                // keeps whatever `values` already holds.
                if (field.type == "text" || field.type == "number" || field.type == "textarea") {
                    val input = inputViews[field.key]
                    if (input != null) {
                        values[field.key] = input.text.toString()
                    }
                }
            }
        }
        // A positive id is passed here, while onCreate starts the first load with 0.
        lifecycleScope.launch { ModFormLoader(this@ModFormActivity, targetId).load() }
    }

    /**
     * Each option becomes a (value, type) pair, so the option's type is what the chip shows and
     * its value is what gets stored.
     */
    fun bindOptionChips(layout: FlowLayout, n: ModField, options: List<ModOption>) {
        val arrayList = ArrayList<Pair<String, String>>()
        for (p in options) {
            arrayList.add(Pair(p.value, p.type))
        }
        NavHelper.bindFilterChips(
            layout,
            arrayList,
            ModFormLambda(this, n, 2),
            FormFieldCallback(this, n, layout, options, 2)
        )
    }

    /**
     * Clears the row, then inflates one chip per option; a chip is selected only when the current
     * value equals that option's value exactly.
     */
    fun renderOptionChips(layout: FlowLayout, n: ModField, options: List<ModOption>) {
        layout.removeAllViews()
        val inflater = LayoutInflater.from(this)
        for (option in options) {
            val chip = inflater.inflate(R.layout.view_chip, layout, false) as TextView
            // A colour is applied only for text that starts with '#' and parses, and such chips
            // get a square prefix in that colour.
            val color = parseColor(option.color)
            var label = option.type
            if (color != null) {
                label = UiHelper.concat("■ ", label)
            }
            chip.text = label
            if (color != null) {
                chip.setTextColor(color)
            }
            chip.isSelected = currentValue(n) == option.value
            chip.setOnClickListener(MultiClickListener(this, n, option, layout, options, 5))
            layout.addView(chip)
        }
    }

    // Writes the field's current display value into the list's text views tagged with its key.
    fun refreshFieldLabel(key: String) {
        // An unknown key or a missing schema leaves the list unchanged.
        val field = formSchema?.fields?.firstOrNull { it.key == key } ?: return
        var label: String
        if (field.isExpiry) {
            label = currentValue(field)
            if (label.isBlank()) {
                label = "未设置有效期"
            }
        } else {
            // A value that matches no option yields an empty label, and the blank check below then
            // keeps the old text.
            label = optionLabel(field, currentValue(field))
        }
        if (label.isBlank()) return
        val childCount = binding.list.childCount
        for (i in 0 until childCount) {
            // Only direct LinearLayout children of the list and their direct children are
            // searched, so deeper views with the tag are not updated.
            val row = binding.list.getChildAt(i) as? LinearLayout ?: continue
            for (j in 0 until row.childCount) {
                val child = row.getChildAt(j)
                if (child is TextView && child.tag == key) {
                    child.text = label
                }
            }
        }
    }

    override fun onCreate(b: Bundle?) {
        super.onCreate(b)
        AppPrefs.init(this)
        val view = layoutInflater.inflate(R.layout.activity_mod_form, null, false)
        // Updated before each lookup, so the exception below names the first view that could not
        // be found.
        var missingId = R.id.bar
        val barView = ViewFinder.findChildViewById(view, R.id.bar)
        if (barView != null) {
            val bar = ToolbarBinding.bind(barView)
            missingId = R.id.btnSubmit
            val btnSubmit = ViewFinder.findChildViewById(view, R.id.btnSubmit) as TextView?
            if (btnSubmit != null) {
                missingId = R.id.list
                val list = ViewFinder.findChildViewById(view, R.id.list) as LinearLayout?
                if (list != null) {
                    missingId = R.id.tip
                    val tip = ViewFinder.findChildViewById(view, R.id.tip) as TextView?
                    if (tip != null) {
                        val root = view as LinearLayout
                        binding = ChannelPublishBinding(root, bar, btnSubmit, list, tip)
                        setContentView(root)
                        val t: ThemeConfig = ThemeColors.palette
                        ThemeColors.applyThemeTints(binding.root)
                        action = intent.getStringExtra("do") ?: ""
                        tid = intent.getIntExtra("tid", 0)
                        pid = intent.getIntExtra("pid", 0)
                        val title = intent.getStringExtra("title") ?: ""
                        (binding.titleBar.actionButton as TextView).text =
                            if (title.isBlank()) "版务操作" else title
                        (binding.titleBar.backButton as ImageView).setOnClickListener(ModFormSubmitClickListener(this, 0))
                        UrlRouter.setVisible(binding.titleBar.btnAction as ImageView, false)
                        binding.submitButton.setOnClickListener(ModFormSubmitClickListener(this, 1))
                        // Without an action or a positive tid, the screen shows a toast and
                        // closes; the return below still runs, so no exception is thrown.
                        if (action.isBlank() || tid <= 0) {
                            UrlRouter.showToast(this, "缺少主题参数")
                            finish()
                        } else {
                            lifecycleScope.launch { ModFormLoader(this@ModFormActivity, 0).load() }
                        }
                        return
                    }
                }
            }
        }
        // Reached only when one of the four lookups returned null.
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
    }

    companion object {
        /* The constants the Java listeners read (their reads only load this class). */
        const val CATEGORY_CODE_C = 0
        const val DEFAULT_INDEX = 0
        const val DEFAULT_ID = 0
        const val NONE = 0

        /* splitValues and bindOptionChipRow under the names the Java form callbacks call. */
        @JvmStatic fun selectedValuesOf(activity: ModFormActivity, n: ModField) = splitValues(activity, n)
        @JvmStatic fun getSelectedValues(activity: ModFormActivity, n: ModField) = splitValues(activity, n)
        @JvmStatic fun renderOptionChips(layout: FlowLayout, n: ModField, activity: ModFormActivity) = bindOptionChipRow(layout, n, activity)

        @JvmStatic
        fun splitValues(activity: ModFormActivity, n: ModField): ArrayList<String> {
            val iterator = activity.currentValue(n).split(",").iterator()
            val arrayList = ArrayList<String>()
            while (iterator.hasNext()) {
                val str = iterator.next()
                arrayList.add(str.trim())
            }
            return arrayList.filterTo(ArrayList()) { it.length > 0 }
        }

        @JvmStatic
        fun parseColor(s: String): Int? {
            if (!s.trim().startsWith("#", false)) return null
            return try {
                Color.parseColor(s.trim())
            } catch (e: Exception) {
                null
            }
        }

        @JvmStatic
        fun placeholderOrValue(n: ModField): String {
            val e = n.note
            return if (e.isBlank()) {
                "请输入${n.label}"
            } else {
                e
            }
        }

        /** The field's label, shown on its input or picker row (ModFormLoader). */
        @JvmStatic
        fun label(n: ModField): String = n.label

        @JvmStatic
        fun optionLabel(n: ModField, s: String): String {
            return n.options.firstOrNull { it.value == s }?.type ?: ""
        }

        @JvmStatic
        fun bindOptionChipRow(layout: FlowLayout, n: ModField, activity: ModFormActivity) {
            val arrayList = ArrayList<Pair<String, String>>()
            for (p in n.options) {
                arrayList.add(Pair(p.value, p.type))
            }
            NavHelper.bindFilterChips(
                layout,
                arrayList,
                ModFormLambda(activity, n, 3),
                FormCallbackHandler(activity, n, layout, 5)
            )
        }
    }
}
