/*
 * Loads a form whose fields are defined by the backend, builds one card per field, and keeps each
 * field's current value in maps keyed by field name. onCreate checks login and the intent extras,
 * then calls loadForm, which runs BrandAdminFormLoader in lifecycleScope and hands the resulting
 * form to renderFields. Text-like fields keep their value in inputViews, date and select fields in
 * dateValues, and image fields in imageValues. renderImages redraws one image field, and
 * pickLauncher appends picked document URIs to the field named by pickTargetKey. Public properties
 * expose the binding, the form and the load and submit flags to the helper classes that take this
 * activity.
 */
package cn.velbedex.ui

import android.app.AlertDialog
import android.app.DatePickerDialog
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.InputType
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.widget.FrameLayout
import android.widget.HorizontalScrollView
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.view.setPadding
import androidx.emoji2.text.MergedBinding
import androidx.lifecycle.lifecycleScope

import cn.velbedex.R
import cn.velbedex.databinding.ActivityBrandAdminFormBinding

import app.api.AppPrefs
import app.api.ImageLoader
import core.SystemBars

import kotlinx.coroutines.launch

import app.model.BaForm
import app.model.FormField

import org.json.JSONObject

import app.ui.AppUi
import app.ui.UrlRouter as ViewUtils

/**
 * 后台表单填写页：字段按后台定义渲染，支持文本、数字、多行文本、图片、日期与下拉选择。
 */
class BrandAdminFormActivity : BaseActivity() {

    private lateinit var b: ActivityBrandAdminFormBinding
    /**
     * Filled from the "bid" intent extra; onCreate closes the screen when it is 0 or below.
     */
    var brandId = 0
    /**
     * Taken from the "kind" extra, or empty when the extra is absent; a blank value also closes
     * the screen.
     */
    var kind = ""
    var itemId = 0
    var parentId = 0
    /**
     * Stays null until the loader supplies a form; loadForm treats null after a load as a failure.
     */
    private var form: BaForm? = null
    /**
     * Field definitions by name, rebuilt on each render; renderImages reads the max image count
     * from here.
     */
    private val fieldDefs = HashMap<String, FormField>()
    /**
     * Text, number and textarea inputs by field name, so that their current text can be read back.
     */
    @JvmField
    val inputViews = HashMap<String, TextView>()
    /**
     * Holds the chosen value for both "date" and "select" fields, starting from each field's value
     * from the backend.
     */
    @JvmField val dateValues = HashMap<String, String>()
    /**
     * Image paths or URIs per "images" field; the lists are mutable because removing and picking
     * edit them in place.
     */
    @JvmField
    val imageValues = HashMap<String, MutableList<String>>()
    private val imageGroups = HashMap<String, LinearLayout>()
    val imageCounters = HashMap<String, TextView>()
    private val imageHints = HashMap<String, String>()
    /**
     * Set by an image field's add tile just before the picker opens, so the picker callback knows
     * which list to extend.
     */
    @JvmField
    var pickTargetKey = ""
    private var submitting = false
    private var formLoaded = false
    /**
     * Guards loadForm against overlapping loads; it is cleared once the loader returns, whether or
     * not a form arrived.
     */
    var loadStarted = false
    /* The binding, the form and the load under the names BrandAdminFormLoader uses. */
    val binding get() = b
    var formData: BaForm?
        get() = form
        set(value) { form = value }
    /**
     * Both load and showLoading just call loadForm, so the guard flag also applies to callers
     * outside this class.
     */
    fun load() = loadForm()
    /** loadForm under the name the form's click listener calls. */
    fun showLoading() = loadForm()
    var submitted: Boolean
        get() = submitting
        set(value) { submitting = value }
    /** True while picked images upload; the form's buttons wait for it. */
    @JvmField
    var finished = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Prefs are initialised before the login check below reads them.
        AppPrefs.init(this)
        b = ActivityBrandAdminFormBinding.inflate(layoutInflater)
        setContentView(b.root)
        SystemBars.applyRootMasks(b.root)
        brandId = intent.getIntExtra("bid", 0)
        kind = intent.getStringExtra("kind").orEmpty()
        itemId = intent.getIntExtra("id", 0)
        parentId = intent.getIntExtra("parent_id", 0)

        // When not logged in, the login screen opens and this screen closes without loading
        // anything.
        if (!AppPrefs.isLoggedIn()) {
            ViewUtils.showToast(this, "请先登录")
            startActivity(Intent(this, LoginActivity::class.java))
            finish()
            return
        }
        if (brandId <= 0 || kind.isBlank()) {
            ViewUtils.showToast(this, "缺少表单参数")
            finish()
            return
        }

        // An empty or blank "title" extra falls back to the default heading.
        val title = intent.getStringExtra("title").orEmpty()
        b.bar.title.text = title.ifBlank { "编辑" }
        b.bar.back.setOnClickListener { finish() }
        ViewUtils.setVisible(b.bar.btnAction, false)
        ViewUtils.setVisible(b.bar.moreBox, false)
        b.baSubmit.setOnClickListener {
            if (submitting) return@setOnClickListener
            submitting = true
            val data = JSONObject()
            for ((k, v) in inputViews) data.put(k, v.text.toString().trim())
            for ((k, v) in imageValues) data.put(k, v.joinToString(","))
            for ((k, v) in dateValues) data.put(k, v)
            setResult(RESULT_OK, Intent().putExtra("data", data.toString()))
            finish()
        }
        // The list that opens this form waits for no result but reloads on return: the button saves to the site.
        b.baSubmit.setOnClickListener(app.ui.BrandFormClickListener3(this, 1))
        loadForm()
    }

    /**
     * Shows the progress bar and a loading tip, and clears any earlier retry listener on the tip
     * so it cannot be tapped while a load runs.
     */
    private fun loadForm() {
        if (loadStarted) return
        loadStarted = true
        ViewUtils.setVisible(b.baProgress, true)
        ViewUtils.setVisible(b.baTip, true)
        b.baTip.setOnClickListener(null)
        b.baTip.text = "正在加载表单…"
        lifecycleScope.launch {
            app.ui.BrandAdminFormLoader(this@BrandAdminFormActivity).load()
            // Success is judged only by whether form is non-null after the loader's load()
            // returns.
            loadStarted = false
            ViewUtils.setVisible(b.baProgress, false)
            val loaded = form
            if (loaded == null) {
                b.baTip.text = "加载失败，点此重试"
                // On failure, the tip turns into a retry control that calls loadForm again; the
                // guard was already cleared above.
                b.baTip.setOnClickListener { loadForm() }
                return@launch
            }
            ViewUtils.setVisible(b.baTip, false)
            formLoaded = true
            renderFields(loaded)
        }
    }

    /**
     * Rebuilds everything from scratch: it empties the field container and every per-field map
     * first, so that a field missing from a new form leaves no stale value to be read.
     */
    fun renderFields(form: BaForm) {
        b.baFields.removeAllViews()
        fieldDefs.clear(); inputViews.clear(); dateValues.clear(); imageValues.clear()
        imageGroups.clear(); imageCounters.clear(); imageHints.clear()
        for (f in form.fields as List<FormField>) {
            fieldDefs[f.name] = f
            val card = AppUi.addCard(b.baFields)
            AppUi.addRequiredField(card, f.label, f.required)
            when (f.type) {
                "images" -> {
                    // A stored value such as "a.jpg, ,b.jpg" becomes the list [a.jpg, b.jpg]:
                    // parts are trimmed and blank parts dropped.
                    imageValues[f.name] = f.value.split(",")
                        .map { it.trim() }.filter { it.isNotBlank() }.toMutableList()
                    val scroll = HorizontalScrollView(this).apply {
                        isHorizontalScrollBarEnabled = false; overScrollMode = View.OVER_SCROLL_NEVER
                    }
                    val group = LinearLayout(this).apply { orientation = LinearLayout.HORIZONTAL }
                    scroll.addView(group, ViewGroup.LayoutParams(WRAP_CONTENT, WRAP_CONTENT))
                    card.addView(scroll, LinearLayout.LayoutParams(MATCH_PARENT, WRAP_CONTENT).apply {
                        // dp sizes are turned into pixels by multiplying by the display density,
                        // as they are throughout this class.
                        topMargin = (8 * resources.displayMetrics.density).toInt()
                    })
                    imageGroups[f.name] = group
                    val counter = TextView(this).apply {
                        setTextColor(getColor(R.color.ink_faint)); ViewUtils.setTextSizeRes(this, R.dimen.text_xs)
                    }
                    card.addView(counter, LinearLayout.LayoutParams(MATCH_PARENT, WRAP_CONTENT).apply {
                        topMargin = (4 * resources.displayMetrics.density).toInt()
                    })
                    imageCounters[f.name] = counter
                    // For image fields the hint goes into the counter line that renderImages
                    // writes, not into a separate line below the card.
                    imageHints[f.name] = f.hint
                    renderImages(f.name)
                }
                "date", "select" -> {
                    var value = f.value
                    dateValues[f.name] = value
                    val show = TextView(this).apply {
                        // A select field shows the label of its current option, and a date field
                        // shows its raw value or a prompt when blank.
                        text = if (f.type == "select") selectLabel(f, value)
                        else value.ifBlank { "请选择${f.label}" }
                        setTextColor(getColor(if (value.isBlank()) R.color.ink_faint else R.color.ink))
                        ViewUtils.setTextSizeRes(this, R.dimen.text_lg); setBackgroundResource(R.drawable.bg_input)
                        setPadding((12 * resources.displayMetrics.density).toInt())
                        minHeight = (44 * resources.displayMetrics.density).toInt()
                        gravity = Gravity.CENTER_VERTICAL
                        setOnClickListener {
                            if (f.type == "date") {
                                // DatePickerDialog reports months from 0, so the month is shifted
                                // by one and zero-padded; year y, month index 2 and day 5 give
                                // "y-03-05".
                                DatePickerDialog(this@BrandAdminFormActivity, { _, y, m, d ->
                                    value = "$y-${"%02d".format(m + 1)}-${"%02d".format(d)}"
                                    dateValues[f.name] = value; text = value
                                    setTextColor(getColor(R.color.ink))
                                }, 2024, 0, 1).show()
                            } else {
                                // The dialog lists option labels in the order of f.options, so the
                                // tapped index i selects the matching option's value.
                                val labels = f.options.map { it.label }.toTypedArray()
                                AlertDialog.Builder(this@BrandAdminFormActivity)
                                    .setTitle(f.label).setItems(labels) { _, i ->
                                        val picked = f.options[i].value
                                        value = picked; dateValues[f.name] = picked
                                        text = selectLabel(f, picked)
                                        setTextColor(getColor(if (picked.isBlank()) R.color.ink_faint else R.color.ink))
                                    }.show()
                            }
                        }
                    }
                    card.addView(show, LinearLayout.LayoutParams(MATCH_PARENT, WRAP_CONTENT).apply {
                        topMargin = (8 * resources.displayMetrics.density).toInt()
                    })
                }
                else -> {
                    val multi = f.type == "textarea"
                    // A textarea gets at least three lines, so rows = 1 still shows three; other
                    // inputs get one line.
                    val rows = if (multi) f.rows.coerceAtLeast(3) else 1
                    val maxLen = if (multi) 20000 else 1000
                    val input = AppUi.addEditField(card,
                        f.placeholder.ifBlank { "请输入${f.label}" }, f.value,
                        number = f.type == "decimal" || f.type == "number",
                        maxLen = maxLen, minLines = rows)
                    // Both "decimal" and "number" request numeric entry, but only "number" is then
                    // narrowed to TYPE_CLASS_NUMBER.
                    if (f.type == "number") input.inputType = InputType.TYPE_CLASS_NUMBER
                    inputViews[f.name] = input
                }
            }
            // Non-image fields show a non-blank hint as a small line below the input.
            if (f.hint.isNotBlank() && f.type != "images") {
                card.addView(TextView(this).apply {
                    text = f.hint; setTextColor(getColor(R.color.ink_faint)); ViewUtils.setTextSizeRes(this, R.dimen.text_xs)
                }, LinearLayout.LayoutParams(MATCH_PARENT, WRAP_CONTENT).apply {
                    topMargin = (4 * resources.displayMetrics.density).toInt()
                })
            }
        }
    }

    /**
     * Redraws one image field: a thumbnail per stored entry, an add tile while room is left, and
     * the counter text.
     */
    fun renderImages(key: String) {
        // Stops quietly if the key has no group, no definition or no value list.
        val group = imageGroups[key] ?: return
        val field = fieldDefs[key] ?: return
        val list = imageValues[key] ?: return
        group.removeAllViews()
        // Each click listener captures the index i of this pass; removing an entry triggers a full
        // redraw, so the indices are reassigned. With [a, b, c], tapping at i = 1 leaves [a, c],
        // now at indices 0 and 1.
        list.forEachIndexed { i, path ->
            val pic = MergedBinding.t(layoutInflater, group)
            ImageLoader.showImageDefault(pic.d as ImageView, path, R.drawable.img_placeholder, 24)
            (pic.c as TextView).setOnClickListener { list.removeAt(i); renderImages(key) }
            group.addView(pic.b as FrameLayout)
        }
        // A max of 0 or below is treated as 1.
        val maxCount = field.max.coerceAtLeast(1)
        if (list.size < maxCount) {
            val add = TextView(this).apply {
                setBackgroundResource(R.drawable.bg_pub_add)
                text = "＋"; gravity = Gravity.CENTER
                setTextColor(getColor(R.color.g_hint)); ViewUtils.setTextSizeRes(this, R.dimen.text_hero)
                // Opens the system document picker filtered to image MIME types.
                setOnClickListener { pickTargetKey = key; pickLauncher.launch(arrayOf("image/*")) }
            }
            val size = (72 * resources.displayMetrics.density).toInt()
            group.addView(add, LinearLayout.LayoutParams(size, size).apply {
                marginEnd = (8 * resources.displayMetrics.density).toInt()
            })
        }
        // Example: two images, max 3 and hint "JPG" give "2/3 · JPG"; a blank hint leaves just
        // "2/3".
        imageCounters[key]?.text = "${list.size}/$maxCount" +
            imageHints[key].orEmpty().let { if (it.isBlank()) "" else " · $it" }
    }

    /**
     * Registered as a field initializer, so it is set up before the activity starts.
     */
    @JvmField
    val pickLauncher = registerForActivityResult(
        ActivityResultContracts.OpenMultipleDocuments()) { uris: List<Uri> ->
        val list = imageValues[pickTargetKey] ?: return@registerForActivityResult
        // Each picked URI is stored as a string and appended after the existing entries; a
        // cancelled pick adds nothing, but the field is still redrawn.
        for (uri in uris) list.add(uri.toString())
        renderImages(pickTargetKey)
    }

    companion object {
        const val CLASS_FLAGS = 0
        const val DEFAULT_INDEX = 0
        const val UNSET = 0
        /** Label of the option whose value matches, else the placeholder or a default prompt. */
        @JvmStatic
        fun selectLabel(f: FormField, value: String): String {
            // With options [("1","A")], value "1" gives "A"; value "2" finds no match, so the
            // placeholder is used, or "请选择" when that is blank too.
            val label = f.options.firstOrNull { it.value == value }?.label.orEmpty()
            return label.ifBlank { f.placeholder.ifBlank { "请选择" } }
        }
    }
}
