/*
 * Builds and submits the form for publishing or editing a 到家 request (kind dj) or a service
 * provider profile (kind srv). onCreate reads kind and lid, registers the cover and gallery
 * pickers, wires the back and submit buttons, and starts loadDjForm. fillCategoryForm or
 * fillServiceForm in the companion rebuilds djForm and keeps references to the inputs and rows it
 * creates. Tag callbacks write selections into the activity's fields, the refresh methods redraw
 * rows, and buildDjParams and buildSrvParams read everything back into ordered request maps.
 */
package cn.velbedex.ui

import android.app.Activity
import android.os.Bundle
import android.widget.CheckBox
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.PickVisualMediaRequest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.lifecycleScope
import app.model.DjMeta
import app.model.DjOpt
import app.model.DjServiceInfo
import app.ui.ActionDispatcher
import app.ui.AppUi
import app.ui.Area
import app.ui.BoardItem
import app.ui.DjFormCallback
import app.ui.DjFormCallback2
import app.ui.DjFormClickListener
import app.ui.DjFormLambda
import app.ui.DjSelectHandler
import app.ui.ImagePickCallback
import app.ui.NavHelpersKt
import app.ui.UrlRouter
import app.ui.binding.BarBinding
import app.ui.loadDjForm
import cn.velbedex.R
import kotlinx.coroutines.launch
import org.json.JSONObject
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/** 发布/编辑到家需求（kind=dj）或服务商入驻资料（kind=srv），lid 为编辑的条目。 */
class DjFormActivity : BaseActivity() {
    class Views(a: Activity) {
        @JvmField val toolbar: BarBinding = BarBinding.bind(a.findViewById(R.id.bar))
        @JvmField val djProgress: ProgressBar = a.findViewById(R.id.djProgress)
        @JvmField val djTip: TextView = a.findViewById(R.id.djTip)
        @JvmField val djForm: LinearLayout = a.findViewById(R.id.djForm)
        @JvmField val submitButton: TextView = a.findViewById(R.id.submitButton)
    }

    lateinit var binding: Views
    @JvmField var form = DjMeta()
    @JvmField var kind = "dj"
    @JvmField var listingId = 0
    /**
     * Starts at 1 and is sent as wanted by buildDjParams.
     */
    @JvmField var wanted = 1
    @JvmField var isEditing = false
    @JvmField var pending = false
    /**
     * These hold category ids rather than list positions: refreshCategoryRows compares them with
     * option values as text, and fillCategoryForm seeds them from caid or raw.
     */
    @JvmField var catPos = 0
    @JvmField var subCatPos = 0
    /**
     * An insertion-ordered set, so each category is kept once and cats is joined in the order the
     * categories were added.
     */
    @JvmField val catIds = LinkedHashSet<String>()
    @JvmField val selectedRegions = ArrayList<Int>()
    @JvmField var vipId = 0
    @JvmField var srvWanted = 0
    @JvmField var merchantType = ""
    @JvmField var gender = ""
    @JvmField var region = Area(0, "", 0, "", 0, "", "")
    @JvmField var regionName = ""
    @JvmField var addressRegion = Area(0, "", 0, "", 0, "", "")
    @JvmField var regionText = ""
    /**
     * Unix seconds; 0 or below means no time has been chosen.
     */
    @JvmField var serviceTime = 0
    /**
     * Shared with the image rows and the picker callbacks; only the first cover image is sent.
     */
    @JvmField val galleryImages = ArrayList<String>()
    @JvmField val coverImages = ArrayList<String>()
    /**
     * Inputs and views from the latest form build; they are null before the first build and
     * replaced on each rebuild.
     */
    @JvmField var areaText: TextView? = null
    @JvmField var citySelectText: TextView? = null
    @JvmField var timeText: TextView? = null
    @JvmField var titleInput: EditText? = null
    @JvmField var contentInput: EditText? = null
    @JvmField var contactInput: EditText? = null
    @JvmField var contactPersonInput: EditText? = null
    @JvmField var addressInput: EditText? = null
    @JvmField var priceInput: EditText? = null
    @JvmField var numInput: EditText? = null
    @JvmField var serviceNameInput: EditText? = null
    @JvmField var singleListLayout: LinearLayout? = null
    @JvmField var multiListLayout: LinearLayout? = null
    /**
     * Rows rebuilt in place by the companion functions; the refresh and update functions return
     * early while these are still null.
     */
    private var kindRow: LinearLayout? = null
    private var catRow: LinearLayout? = null
    private var chipRow: LinearLayout? = null
    private var packageRow: LinearLayout? = null
    lateinit var galleryLauncher: ActivityResultLauncher<PickVisualMediaRequest>
    lateinit var coverLauncher: ActivityResultLauncher<PickVisualMediaRequest>

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_dj_form)
        binding = Views(this)
        kind = intent.getStringExtra("kind") ?: "dj"
        listingId = intent.getIntExtra("lid", 0)
        // The gallery picker allows up to 9 images, matching the 9-slot row, while the cover
        // picker takes one.
        galleryLauncher = registerForActivityResult(ActivityResultContracts.PickMultipleVisualMedia(9), ImagePickCallback(this, 0)::onActivityResult)
        coverLauncher = registerForActivityResult(ActivityResultContracts.PickVisualMedia(), ImagePickCallback(this, 1)::onActivityResult)
        binding.toolbar.actionButton.text = headerTitle()
        binding.toolbar.backButton.setOnClickListener(DjFormClickListener(this, 0))
        binding.submitButton.setOnClickListener(DjFormClickListener(this, 1))
        UrlRouter.setVisible(binding.djProgress, true)
        lifecycleScope.launch { loadDjForm(this@DjFormActivity) }
    }

    fun headerTitle(): String = if (kind == "srv") {
        // A listingId above 0 means editing; for example, kind srv with lid 12 gives 编辑服务商资料.
        if (listingId > 0) "编辑服务商资料" else "服务商入驻"
    } else {
        if (listingId > 0) "编辑需求" else "发布需求"
    }

    fun formatServiceTime(): String =
        if (serviceTime <= 0) "" else SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA).format(Date(serviceTime * 1000L))

    /** 需求类型变化后：类型 3 不要区域和地址，类型 4 要接单人数。 */
    fun refreshLabels() {
        priceInput?.hint = if (wanted == 4) "任务单价" else "价格"
        // Inputs that have not been built yet (still null) are skipped.
        numInput?.let { UrlRouter.setVisible(it, wanted == 4) }
        for (v in listOf(areaText, addressInput)) v?.let { UrlRouter.setVisible(it, wanted != 3) }
    }

    /** 一级分类与所选一级分类下的二级分类。 */
    fun refreshCategoryRows() {
        val row = catRow ?: return
        row.removeAllViews()
        // A tag shows as selected when its value equals catPos as text; a tapped value is parsed
        // to an int (0 if it is not numeric) and wrapped in a BoardItem for callback 15.
        AppUi.addTagFlow(row, form.cats, { v: String -> v == catPos.toString() }, DjFormCallback2(this, 15).let { cb ->
            { v: String -> cb.invoke(BoardItem(v.toIntOrNull() ?: 0, "", "", "")) }
        })
        // When no top-level option matches catPos, subs is empty and no second row is drawn.
        val root = form.cats.firstOrNull { (it as? DjOpt)?.value == catPos.toString() } as? DjOpt
        val subs = root?.sub.orEmpty()
        if (subs.isNotEmpty()) {
            AppUi.addTagFlow(row, subs, { v: String -> v == subCatPos.toString() }, DjFormCallback2(this, 16).let { cb ->
                { v: String -> cb.invoke(BoardItem(v.toIntOrNull() ?: 0, "", "", "")) }
            })
        }
    }

    /** 服务商资料的服务范围与服务区域标签。 */
    fun refreshChips(meta: DjMeta) {
        val row = chipRow ?: return
        row.removeAllViews()
        AppUi.addSectionTitle(row, "服务范围")
        AppUi.addTagFlow(row, meta.catFlat, DjFormCallback2(this, 3), DjFormCallback(this, meta, 1))
        AppUi.addSectionTitle(row, "服务区域")
        // The predicate always returns true, so every listed region shows as selected.
        AppUi.addTagFlow(row, selectedRegions.map { it.toString() }, { _: String -> true }, DjFormCallback(this, meta, 6))
        AppUi.addClickableField(row, "", "添加服务区域", ActionDispatcher(this, 8, meta))
    }

    fun refreshTip() {
        val tip = form.postTips
        binding.djTip.text = tip
        // The tip view is hidden when the tip is blank.
        UrlRouter.setVisible(binding.djTip, tip.isNotBlank())
    }

    private fun addAgreement(parent: LinearLayout, meta: DjMeta) {
        // No checkbox is added when the agreement text is blank or when an existing entry is being
        // edited.
        if (meta.agreement.isBlank() || isEditing) return
        val box = CheckBox(this)
        box.text = "我已阅读并同意" + meta.agreementTitle
        box.setOnCheckedChangeListener { _, checked -> DjFormCallback2(this, 0).invoke(checked) }
        parent.addView(box)
    }

    companion object {
        @JvmField val PRICE_TYPE_OPTIONS: List<String> = emptyList()
        @JvmField val DEFAULT_ITEMS: List<String> = emptyList()

        /**
         * Null inputs give an empty string; otherwise the text is trimmed.
         */
        @JvmStatic fun textOf(et: EditText?): String = et?.text?.toString()?.trim() ?: ""

        /**
         * After trimming, the value must be 1 followed by exactly ten digits; "12345678901" passes
         * and "1234" fails.
         */
        @JvmStatic fun isValidPhone(s: String): Boolean = Regex("^1\\d{10}$").matches(s.trim())

        /** 1 选封面，9 选图集。 */
        @JvmStatic fun pick(a: DjFormActivity, code: Int) {
            val request = PickVisualMediaRequest.Builder().setMediaType(ActivityResultContracts.PickVisualMedia.ImageOnly).build()
            // Any code other than 1 opens the gallery picker.
            if (code == 1) a.coverLauncher.launch(request) else a.galleryLauncher.launch(request)
        }

        @JvmStatic fun setMerchantType(a: DjFormActivity, v: String) {
            a.merchantType = v
        }

        @JvmStatic fun updateGenderChips(a: DjFormActivity, v: String, meta: DjMeta) {
            a.gender = v
            a.refreshChips(meta)
        }

        @JvmStatic fun updateKindChips(a: DjFormActivity, list: List<*>) {
            val row = a.kindRow ?: return
            row.removeAllViews()
            AppUi.addTagFlow(row, list, DjFormCallback2(a, 1), DjSelectHandler(a, list, 0))
        }

        @JvmStatic fun updatePackageChips(a: DjFormActivity, meta: DjMeta) {
            val row = a.packageRow ?: return
            row.removeAllViews()
            AppUi.addTagFlow(row, meta.srvGrades, DjFormCallback2(a, 2), DjFormCallback(a, meta, 0))
        }

        private fun section(parent: LinearLayout): LinearLayout {
            val row = LinearLayout(parent.context)
            row.orientation = LinearLayout.VERTICAL
            // -1 and -2 are MATCH_PARENT and WRAP_CONTENT.
            parent.addView(row, LinearLayout.LayoutParams(-1, -2))
            return row
        }

        private fun images(a: DjFormActivity, parent: LinearLayout, title: String, items: ArrayList<String>, max: Int, code: Int): LinearLayout {
            AppUi.addSectionTitle(parent, title)
            // The row's add action calls pick with code, so 1 reaches the cover launcher and 9 the
            // gallery launcher.
            return AppUi.addImageRow(parent, items, max, { pick(a, code) })
        }

        /** 需求表单：类型、分类、标题、详情、联系人、电话、价格、人数、区域、地址、上门时间、图片。 */
        @JvmStatic fun fillCategoryForm(a: DjFormActivity, form: DjMeta, raw: JSONObject?, caid: String) {
            val f = a.binding.djForm
            val o = raw ?: JSONObject()
            f.removeAllViews()
            // Must come before addAgreement below, which reads isEditing to hide the checkbox.
            if (a.listingId > 0) a.isEditing = true
            a.binding.toolbar.actionButton.text = a.headerTitle()
            // caid is a comma list: "5, 12" gives catPos 5 and subCatPos 12, while "5" gives 5 and
            // takes subcid from raw; parts that are not numbers are dropped.
            val ids = caid.split(",").mapNotNull { it.trim().toIntOrNull() }
            a.catPos = ids.getOrNull(0) ?: o.optInt("cid", 0)
            a.subCatPos = ids.getOrNull(1) ?: o.optInt("subcid", 0)
            if (form.want.isNotEmpty()) {
                AppUi.addSectionTitle(f, "类型")
                a.kindRow = section(f)
                updateKindChips(a, form.want)
            }
            AppUi.addSectionTitle(f, "服务分类")
            a.catRow = section(f)
            // catPos and subCatPos are set above before this call, so the right tags draw as
            // selected.
            a.refreshCategoryRows()
            a.titleInput = AppUi.addEditField(f, "标题", o.optString("title"), false, false, 80, 0, false)
            a.contentInput = AppUi.addEditField(f, "详情", o.optString("content"), false, false, 0, 4, false)
            a.contactPersonInput = AppUi.addEditField(f, "联系人", o.optString("lxr"), false, false, 20, 0, false)
            a.contactInput = AppUi.addEditField(f, "手机号码", o.optString("tel"), false, true, 11, 0, false)
            a.priceInput = AppUi.addEditField(f, "价格", o.optString("price"), true, false, 10, 0, false)
            a.numInput = AppUi.addEditField(f, "接单人数", o.optString("num"), true, false, 6, 0, false)
            a.regionName = o.optString("region")
            a.areaText = AppUi.addClickableField(f, a.regionName, "请选择区域", fun(): Any? = NavHelpersKt.showRegionPicker(a, a.region, DjFormCallback2(a, 10)))
            a.addressInput = AppUi.addEditField(f, "详细地址", o.optString("address"), false, false, 100, 0, false)
            a.serviceTime = o.optInt("time", 0)
            a.timeText = AppUi.addClickableField(f, a.formatServiceTime(), "选择期望上门时间", DjFormLambda(a, 1))
            a.singleListLayout = images(a, f, "封面", a.coverImages, 1, 1)
            a.multiListLayout = images(a, f, "图片", a.galleryImages, 9, 9)
            a.addAgreement(f, form)
            // Runs after every input exists, so the price hint, the head-count field and the area
            // and address visibility all follow wanted.
            a.refreshLabels()
            a.refreshTip()
        }

        /** 服务商资料：名称、联系人、电话、介绍、性别、套餐、服务范围与区域。 */
        @JvmStatic fun fillServiceForm(a: DjFormActivity, form: DjMeta, raw: JSONObject, srv: DjServiceInfo?) {
            val f = a.binding.djForm
            f.removeAllViews()
            // An existing profile's categories, regions, gender and images are added to state; the
            // lists are appended to, not cleared.
            if (srv != null) {
                a.isEditing = true
                srv.cats.forEach { a.catIds.add(it.toString()) }
                // Area values that do not parse as ints are skipped.
                srv.areas.forEach { x -> x.toString().toIntOrNull()?.let { a.selectedRegions.add(it) } }
                a.gender = srv.sfSex
                if (srv.pic.isNotBlank()) a.coverImages.add(srv.pic)
                srv.pics.forEach { a.galleryImages.add(it.toString()) }
            }
            a.binding.toolbar.actionButton.text = a.headerTitle()
            // When srv exists, its values fill the inputs; otherwise values are read from raw.
            a.serviceNameInput = AppUi.addEditField(f, "服务商名称", srv?.name ?: raw.optString("name"), false, false, 40, 0, false)
            a.contactPersonInput = AppUi.addEditField(f, "联系人", srv?.lxr ?: raw.optString("lxr"), false, false, 20, 0, false)
            a.contactInput = AppUi.addEditField(f, "手机号码", srv?.tel ?: raw.optString("tel"), false, true, 11, 0, false)
            a.contentInput = AppUi.addEditField(f, "服务商介绍", srv?.content ?: raw.optString("content"), false, false, 0, 4, false)
            AppUi.addSectionTitle(f, "性别")
            // The options have values 1 and 2, and the chip equal to gender shows as selected.
            AppUi.addTagFlow(f, listOf("1" to "男", "2" to "女"), { v: String -> v == a.gender }, DjFormCallback(a, form, 2))
            if (form.srvGrades.isNotEmpty()) {
                AppUi.addSectionTitle(f, "入驻套餐")
                a.packageRow = section(f)
                updatePackageChips(a, form)
            }
            a.chipRow = section(f)
            // chipRow is assigned just above, so refreshChips does not return early.
            a.refreshChips(form)
            a.singleListLayout = images(a, f, "头像", a.coverImages, 1, 1)
            a.multiListLayout = images(a, f, "图片", a.galleryImages, 9, 9)
            a.refreshTip()
        }

        /**
         * linkedMapOf keeps the keys in the order listed; the region ids come from region, pic is
         * the first cover image or empty text, and pics is the gallery joined with commas.
         */
        @JvmStatic fun buildDjParams(a: DjFormActivity): Map<String, Any?> = linkedMapOf(
            "lid" to a.listingId,
            "wanted" to a.wanted,
            "cid" to a.catPos,
            "subcid" to a.subCatPos,
            "title" to textOf(a.titleInput),
            "content" to textOf(a.contentInput),
            "lxr" to textOf(a.contactPersonInput),
            "tel" to textOf(a.contactInput),
            "price" to textOf(a.priceInput),
            "num" to textOf(a.numInput),
            "rid" to a.region.rid, "subrid" to a.region.subRid, "subsubrid" to a.region.subSubRid,
            "address" to textOf(a.addressInput),
            "time" to a.serviceTime,
            "pic" to a.coverImages.firstOrNull().orEmpty(),
            "pics" to a.galleryImages.joinToString(","),
        )

        @JvmStatic fun buildSrvParams(a: DjFormActivity): Map<String, Any?> = linkedMapOf(
            "kind" to "srv",
            "lid" to a.listingId,
            "title" to textOf(a.serviceNameInput),
            "name" to textOf(a.serviceNameInput),
            "lxr" to textOf(a.contactPersonInput),
            "tel" to textOf(a.contactInput),
            "content" to textOf(a.contentInput),
            "sex" to a.gender,
            "vip" to a.vipId,
            "cats" to a.catIds.joinToString(","),
            "areas" to a.selectedRegions.joinToString(","),
            "pic" to a.coverImages.firstOrNull().orEmpty(),
            "pics" to a.galleryImages.joinToString(","),
        )
    }
}
