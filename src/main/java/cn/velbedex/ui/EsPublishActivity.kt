/*
 * Publishing form for a second-hand listing. onCreate binds the views, reads "wanted" (default 1)
 * and "pos", and calls reload, which shows the spinner and launches loadPublishCoroutine.
 * applyForm turns a loaded form into the tip text and the submit button's enabled state. Picked
 * images are uploaded one at a time through importImage into imagePaths. submit checks the
 * content, sets publishing and hands off to PublishSubmitCoroutine. buildParams packs wanted, pos,
 * content, the images and the region ids into the request map.
 */
package cn.velbedex.ui

import android.app.AlertDialog
import android.net.Uri
import android.os.Bundle
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.activity.result.ActivityResultCallback
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.lifecycleScope
import app.api.ApiClient
import app.filter.PhotoPickerHolder
import app.model.PubTypePage
import app.ui.AppUi
import app.ui.EsPublishResultCallback
import app.ui.NavHelper
import app.ui.PublishLambda
import app.ui.PublishSubmitCoroutine
import app.ui.RegionInfo
import app.ui.UrlRouter
import app.ui.binding.ToolbarBinding
import app.ui.loadPublishCoroutine
import cn.velbedex.R
import kotlinx.coroutines.launch
import java.util.concurrent.CancellationException

/** 发布闲置（wanted 1 出售 / 2 求购，pos）：内容、图片、地区，提交 essubmit。 */
class EsPublishActivity : BaseActivity() {
    class Binding(@JvmField val submit: TextView, @JvmField val lgProgress: ProgressBar)
    class Limits(@JvmField val maxImages: Int)
    class Config(@JvmField val webFlag: String)
    class Category(@JvmField val id: String)

    /** 页面：container 是标题栏，limit 是加载圈，listener 是提示，paths 是表单。 */
    lateinit var holder: PhotoPickerHolder
    lateinit var b: Binding
    /**
     * Points to the same object as holder once onCreate has run.
     */
    @JvmField var photoPicker: PhotoPickerHolder? = null
    /**
     * Read from "wanted": 2 gives the title "发布求购", and any other value gives "发布闲置".
     */
    @JvmField var formId = 1
    var pos = 0
    @JvmField var form: PubTypePage? = null
    /**
     * The submit button checks it before launching; submit sets it only after the content passes
     * the blank check.
     */
    @JvmField var publishing = false
    /**
     * The image cap of 9 is handed to renderPickedImages.
     */
    @JvmField val limits = Limits(9)
    @JvmField val config = Config("闲置物品")
    /**
     * config and category hold the same text; category.id is what showPayPrompt passes to
     * openPayOrWeb.
     */
    @JvmField val category = Category("闲置物品")
    /** 已上传的图片地址；photos、images 是它的别名。 */
    @JvmField val imagePaths = ArrayList<String>()
    val photos: ArrayList<String> get() = imagePaths
    val images: ArrayList<String> get() = imagePaths
    @JvmField val attachments = ArrayList<String>()
    @JvmField var imagePreview: LinearLayout? = null
    val imageRow: LinearLayout? get() = imagePreview
    lateinit var contentInput: EditText
    @JvmField var regionView: TextView? = null
    @JvmField var selectedArea: RegionInfo? = null
    /**
     * Of the six levels, only levelOne to levelThree are read in this file, as buildParams' region
     * ids when selectedArea is null.
     */
    @JvmField var levelOne = 0
    @JvmField var levelTwo = 0
    @JvmField var levelThree = 0
    @JvmField var levelFour = 0
    @JvmField var levelFive = 0
    @JvmField var levelSix = 0

    /**
     * Registered in a field initializer, so registration happens during construction, before
     * onCreate. The callback, with code 0, is cast to the List<Uri> form that
     * PickMultipleVisualMedia delivers.
     */
    @JvmField val pickLauncher = registerForActivityResult(
        ActivityResultContracts.PickMultipleVisualMedia(), EsPublishResultCallback(this, 0) as ActivityResultCallback<List<Uri>>)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_es_publish)
        val toolbar = ToolbarBinding.bind(findViewById(R.id.bar))
        holder = PhotoPickerHolder(findViewById(R.id.root), toolbar, findViewById<ProgressBar>(R.id.progress),
            findViewById(R.id.count_text), findViewById(R.id.form), null, findViewById<TextView>(R.id.tip))
        photoPicker = holder
        // lgProgress is the same R.id.progress view that holder keeps as limit, so reload and
        // submit drive one spinner.
        b = Binding(findViewById(R.id.submit), findViewById(R.id.progress))
        contentInput = findViewById(R.id.content_input)
        imagePreview = findViewById(R.id.image_row)
        regionView = findViewById(R.id.region)
        // Defaults to 1 when the extra is missing.
        formId = intent.getIntExtra("wanted", 1)
        pos = intent.getIntExtra("pos", 0)
        (toolbar.titleView as TextView).text = if (formId == 2) "发布求购" else "发布闲置"
        toolbar.backButton.setOnClickListener { finish() }
        // Tapping the tip fetches the form again.
        findViewById<TextView>(R.id.tip).setOnClickListener { reload(this) }
        b.submit.setOnClickListener {
            // The text is trimmed here, so submit falls back to reading the input only when it is
            // given null.
            if (!publishing) lifecycleScope.launch { submit(this@EsPublishActivity, contentInput.text.toString().trim()) }
        }
        // Draws the still-empty image row with its cap of 9; PublishLambda with code 1 is the
        // row's pick action.
        AppUi.renderPickedImages(imagePreview!!, imagePaths, limits.maxImages, PublishLambda(this, 1))
        reload(this)
    }

    fun toast(msg: String) = UrlRouter.showToast(this, msg)

    suspend fun loadImage(uri: Uri): String = importImage(this, uri)

    /**
     * Empty when no area is picked; refreshView then shows the placeholder text.
     */
    fun buildRegionLabel(): String = selectedArea?.joinNames().orEmpty()

    fun loadSubRegions() = refreshView(this)

    companion object {
        @JvmField val options: List<Any> = emptyList()
        @JvmField val choices: List<Any> = emptyList()
        @JvmField val publishList: List<Any> = emptyList()

        /** 重新拉取发布表单。 */
        @JvmStatic
        fun reload(activity: EsPublishActivity) {
            // The casts follow the constructor call in onCreate: limit is the ProgressBar and
            // listener is the tip TextView.
            UrlRouter.setVisible(activity.holder.limit as ProgressBar, true)
            // The tip is hidden while loading, so an old message doesn't stay up during the fetch.
            UrlRouter.setVisible(activity.holder.listener as TextView, false)
            activity.lifecycleScope.launch { loadPublishCoroutine(activity) }
        }

        /** 表单的提示与是否可发。 */
        @JvmStatic
        fun applyForm(activity: EsPublishActivity, form: PubTypePage) {
            val tip = activity.holder.listener as TextView
            // When posting is allowed, tips is shown as it is. When blocked, a blank blockTip
            // becomes "暂时不能发布", so a blocked form always shows some text.
            val text = if (form.canPost) form.tips else form.blockTip.ifBlank { "暂时不能发布" }
            tip.text = text
            UrlRouter.setVisible(tip, text.isNotBlank())
            // The submit button is enabled exactly when canPost is true.
            activity.b.submit.isEnabled = form.canPost
        }

        @JvmStatic
        fun refreshView(activity: EsPublishActivity) {
            activity.regionView?.text = activity.buildRegionLabel().ifBlank { "请选择省 / 市 / 区县" }
        }

        /** 上传一张图片，失败时给空串。 */
        @JvmStatic
        suspend fun importImage(activity: EsPublishActivity, uri: Uri): String = try {
            ApiClient.uploadImage2(uri)
        } catch (e: Exception) {
            // Cancellation is rethrown, so leaving the screen stops the coroutine instead of
            // showing a failure toast.
            if (e is CancellationException) throw e
            // Falls back to a fixed message when the exception has none.
            activity.toast(e.message ?: "图片上传失败")
            ""
        }

        // Example: imagePaths ["a.jpg", "b.jpg"] gives pics "a.jpg,b.jpg", and no images give "".
        // With no selectedArea, rid, subrid and subsubrid come from levelOne, levelTwo and
        // levelThree, which are 0 unless set.
        @JvmStatic
        fun buildParams(activity: EsPublishActivity, content: String): Map<String, Any> = mapOf(
            "wanted" to activity.formId, "pos" to activity.pos, "content" to content,
            "pics" to activity.imagePaths.joinToString(","),
            "rid" to (activity.selectedArea?.rid ?: activity.levelOne),
            "subrid" to (activity.selectedArea?.subrid ?: activity.levelTwo),
            "subsubrid" to (activity.selectedArea?.subsubrid ?: activity.levelThree)
        )

        /** 发布内容不能为空；提交时按钮变淡、显示加载圈。 */
        @JvmStatic
        suspend fun submit(activity: EsPublishActivity, text: String?) {
            // A null text makes submit read and trim the input itself.
            val content = text ?: activity.contentInput.text.toString().trim()
            // Whitespace-only content counts as blank: a toast shows and no state changes.
            if (content.isBlank()) {
                activity.toast("请填写内容")
                return
            }
            activity.publishing = true
            // Dimming doesn't disable the button; repeat taps are held off by the publishing flag.
            activity.b.submit.alpha = 0.5f
            UrlRouter.setVisible(activity.b.lgProgress, true)
            // The request itself runs in PublishSubmitCoroutine with the checked content.
            PublishSubmitCoroutine(activity, content).run()
        }

        @JvmStatic
        fun showPayPrompt(activity: EsPublishActivity, url: String, message: String) {
            // A blank message falls back to "发布需要支付". With a blank url, "去支付" just closes the
            // dialog.
            AlertDialog.Builder(activity).setMessage(message.ifBlank { "发布需要支付" })
                .setNegativeButton("取消", null)
                .setPositiveButton("去支付") { _, _ -> if (url.isNotBlank()) NavHelper.openPayOrWeb(activity, url, activity.category.id) }
                .show()
        }
    }
}
