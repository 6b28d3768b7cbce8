/*
 * Shows a report form and sends what the user fills in. onCreate reads the "lid" and "url" extras,
 * hides the intro and target boxes, and starts reportFormLoadTask in the lifecycle scope. bind
 * fills the labels, required markers, default name, picture limit and reason chips from a
 * ReportForm. The picture row and the reason chips are rebuilt from shared fields: picList,
 * maxPics and selectedType. submit checks the fields in a fixed order and then launches reportJob.
 */
package cn.velbedex.ui

import android.net.Uri
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.activity.result.PickVisualMediaRequest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.emoji2.text.MergedBinding
import androidx.lifecycle.lifecycleScope
import cn.velbedex.R
import app.api.AppPrefs
import app.api.ImageLoader
import app.api.ThemeColors
import common.loadThumb
import app.ui.binding.ItemLocalBinding as ActivityReportBinding
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import app.model.ReportForm
import app.ui.setTextSizeRes as textSizeResource
import app.ui.visible
import app.ui.showToast
import app.ui.ReportImageUploader
import app.ui.reportFormLoadTask
import app.ui.reportJob

/**
 * 在线举报页。
 */
class ReportActivity : BaseActivity() {

    lateinit var binding: ActivityReportBinding
    /**
     * Read from the "lid" extra; it stays 0 when the extra is absent.
     */
    var listId = 0
    var url = ""

    /** The loaded form, which the submit listener reads as reportForm. */
    @JvmField var reportForm: ReportForm? = null
    /**
     * An alias for reportForm, so reads and writes through report and reportForm touch the same
     * field.
     */
    var report: ReportForm? get() = reportForm; set(value) { reportForm = value }
    /** Set by the submit listener while a report is being sent. */
    @JvmField var submitting = false
    @JvmField
    var selectedType = ""
    @JvmField
    var maxPics = 3
    @JvmField
    val picList = arrayListOf<String>()
    /**
     * Holds the last key that refreshPics drew. Setting it to null forces the next refreshPics
     * call to rebuild the row.
     */
    var lastPicsKey: String? = null
    /**
     * While this is true, submit stops with an "upload in progress" toast.
     */
    var pending = false
    @JvmField
    var picsDirty = 0

    /**
     * Registered as a field initializer, because the Activity Result API needs registration before
     * the activity is started. One pick is capped at 9 items, and a null result is ignored.
     */
    @JvmField
    val pickLauncher = registerForActivityResult(
        ActivityResultContracts.PickMultipleVisualMedia(9)
    ) { uris -> uris?.let { lifecycleScope.launch { ReportImageUploader(it, this@ReportActivity).upload() } } }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        AppPrefs.init(this)
        binding = ActivityReportBinding.inflate(layoutInflater)
        // The root is contactRow, and the same view is given the theme tints.
        setContentView(binding.contactRow)
        ThemeColors.applyThemeTints(binding.contactRow)

        listId = intent.getIntExtra("lid", 0)
        url = intent.getStringExtra("url") ?: ""
        binding.bar.actionButton.text = getString(R.string.app_name)
        binding.bar.backButton.setOnClickListener { finish() }
        binding.bar.btnAction.visible(false)
        binding.introBox.visible(false)
        binding.targetBox.visible(false)
        binding.btnSubmit.setOnClickListener { submit() }

        // Draws the picture row with the default maxPics of 3 before any form arrives, so the
        // "0/3" hint and the add tile appear at once.
        refreshPics()
        lifecycleScope.launch { load() }
    }

    private suspend fun load() {
        reportFormLoadTask(this)
    }

    fun bind(form: ReportForm) {
        binding.bar.actionButton.text = form.title
        binding.introDesc.text = form.desc
        binding.introTips.text = form.tips
        binding.introBox.visible(form.desc.isNotBlank() || form.tips.isNotBlank())
        binding.targetBox.visible(form.target.lid > 0 || form.target.title.isNotBlank() || form.target.url.isNotBlank())
        // Picks the first non-blank of title and url, else the fixed fallback text. For example, a
        // blank title with url "u" puts "u" in the title line.
        val stamp = when {
            form.target.title.isNotBlank() -> form.target.title
            form.target.url.isNotBlank() -> form.target.url
            else -> "网页内容"
        }
        binding.targetTitle.text = stamp
        binding.targetUrl.text = form.target.url
        // The url line shows only under a real title, so a url used as the title is not shown
        // twice.
        binding.targetUrl.visible(form.target.title.isNotBlank())

        binding.typeLabel.text = form.getValueOr("type", "举报原因")
        binding.typeReq.visible(form.isRequired("type"))
        binding.contentLabel.text = form.getValueOr("content", "举报内容")
        binding.contentReq.visible(form.isRequired("content"))
        binding.nameLabel.text = form.getValueOr("name", "姓名")
        binding.nameReq.visible(form.isRequired("name"))
        binding.telLabel.text = form.getValueOr("tel", "手机号")
        binding.telReq.visible(form.isRequired("tel"))
        binding.picsLabel.text = form.getValueOr("pics", "图片信息")
        binding.picsReq.visible(form.isRequired("pics"))
        // Fills the name only into an empty field, so binding again never overwrites text the user
        // typed.
        if (form.defaultName.isNotBlank() && binding.inputName.text.isNullOrEmpty()) {
            binding.inputName.setText(form.defaultName)
        }
        maxPics = form.picMax
        // Clears the cache so refreshPics redraws even when its key is unchanged.
        lastPicsKey = null
        refreshPics()

        refreshTypeChips()
    }

    fun refreshTypeChips() {
        val form = report ?: return
        val types = form.types ?: return
        val flow = binding.typeFlow
        // Chips are created only when the child count differs from the number of types. Otherwise
        // the existing chips are restyled in place.
        if (flow.childCount != types.size) {
            flow.removeAllViews()
            types.forEach { type ->
                val chip = TextView(this).apply {
                    text = type
                    textSizeResource(R.dimen.text_md)
                    setBackgroundResource(R.drawable.bg_pub_chip)
                    setPadding(dpToPx(12), dpToPx(7), dpToPx(12), dpToPx(7))
                    setTextColor(getColor(R.color.g_sub))
                    layoutParams = LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.WRAP_CONTENT,
                        LinearLayout.LayoutParams.WRAP_CONTENT
                    ).apply { marginEnd = dpToPx(6); bottomMargin = dpToPx(6) }
                    setOnClickListener { selectedType = type; refreshTypeChips() }
                }
                flow.addView(chip)
            }
        }
        flow.visible(types.isNotEmpty())
        // Chip i matches types[i] because the chips were added in list order. For example, with
        // types [A, B] and selectedType B, only chip 1 is marked selected and gets the brand
        // color.
        val states = types.map { it to (it == selectedType) }
        for (i in 0 until flow.childCount) {
            val chip = flow.getChildAt(i) as? TextView
            if (chip != null && i < states.size) {
                chip.isSelected = states[i].second
                chip.setTextColor(if (states[i].second) ThemeColors.getBrandColor(this) else getColor(R.color.g_sub))
            }
        }
    }

    fun refreshPics() {
        // The key joins the limit and the paths. With maxPics 3 and paths p1 and p2, it is
        // "3:p1,p2", so a change to either part forces a redraw.
        val key = "$maxPics:${picList.joinToString(",")}"
        if (key == lastPicsKey) return
        lastPicsKey = key
        binding.picsHint.text = "${picList.size}/$maxPics"
        val row = binding.picRow
        val inflater = LayoutInflater.from(this)
        row.removeAllViews()
        // Each remove listener captures its index i. After one removal the whole row is rebuilt,
        // so the remaining items get fresh indexes.
        picList.forEachIndexed { i, path ->
            val item = MergedBinding.t(inflater, row)
            (item.d as ImageView).loadThumb(path)
            (item.c as View).setOnClickListener { picList.removeAt(i); refreshPics() }
            row.addView(item.b as View)
        }
        // The add tile appears only below the limit, and its click checks the limit again before
        // opening the picker.
        if (picList.size < maxPics) {
            val add = TextView(this).apply {
                setBackgroundResource(R.drawable.bg_pub_add)
                text = "＋"
                gravity = Gravity.CENTER
                setTextColor(getColor(R.color.g_hint))
                textSizeResource(R.dimen.text_hero)
                setOnClickListener {
                    if (picList.size < maxPics) pickLauncher.launch(
                        PickVisualMediaRequest(ActivityResultContracts.PickVisualMedia.ImageOnly)
                    ) else showToast("最多只能选择${maxPics}张图片")
                }
            }
            row.addView(add, LinearLayout.LayoutParams(dpToPx(72), dpToPx(72)).apply { marginEnd = dpToPx(8) })
        }
    }

    fun compressForUpload(uri: Uri): String? = ImageLoader.encodeThumbnailDataUrl(this, uri, 1280, 1900000)

    private fun submit() {
        val c = report ?: return
        // An optional type is treated as empty, so the next check only applies when type is
        // required.
        val type = if (!c.isRequired("type")) "" else selectedType
        if (c.isRequired("type") && type.isEmpty()) return showToast("请选择举报原因")
        val content = binding.inputContent.text.toString().trim()
        if (c.isRequired("content") && content.isEmpty()) return showToast("请输入举报内容")
        val name = binding.inputName.text.toString().trim()
        if (c.isRequired("name") && name.isEmpty()) return showToast("请输入姓名")
        val tel = binding.inputTel.text.toString().trim()
        if (c.isRequired("tel") && tel.isEmpty()) return showToast("请输入手机号")
        // The format is checked whenever tel is non-empty, even if the field is optional.
        // "138-0000" (8 allowed characters) passes, and "12345" (5 characters) fails.
        if (tel.isNotEmpty() && !PHONE_PATTERN.matches(tel)) return showToast("手机号格式不正确")
        if (c.isRequired("pics") && picList.isEmpty()) return showToast("请上传图片")
        // The required-field checks run first, so a missing field is reported before an upload in
        // progress.
        if (pending) return showToast("照片上传中，请稍候")
        if (picList.size < c.minPic) return showToast("图片最少上传${c.minPic}张")
        lifecycleScope.launch { reportJob(this@ReportActivity, content, name, tel) }
    }

    /**
     * Truncates toward zero. For example, 12 dp at density 2.75 gives 33 px.
     */
    private fun dpToPx(dp: Int) = (dp * resources.displayMetrics.density).toInt()

    companion object {
        // Anchored at both ends, so the whole string must be 6 to 20 characters drawn from digits,
        // hyphen, plus, parentheses and space.
        @JvmField val PHONE_PATTERN = Regex("^[\\d\\-+() ]{6,20}$")
        /** The phone pattern under the name the picture listener reads. */
        @JvmField val PATTERN = PHONE_PATTERN
    }
}
