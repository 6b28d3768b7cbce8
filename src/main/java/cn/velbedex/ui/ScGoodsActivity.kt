/*
 * Runs the merchant's goods-publishing screen. onCreate takes the store id and commodity type from
 * the intent, registers the image pickers, wires the back and submit buttons to
 * GoodsActivityClick, and then calls loadData to start GoodsInfoLoader. buildForm throws away the
 * whole form and builds it again from the activity's current lists and fields, then refreshes the
 * summary, the per-type boxes, the freight rows and the selection labels. Most fields are shared
 * state that helper classes read and write directly under different names. Picked images are
 * uploaded one at a time through uploadImage, and the returned addresses are kept in coverImages
 * and galleryImages.
 */
package cn.velbedex.ui

import android.app.Activity
import android.app.DatePickerDialog
import android.app.TimePickerDialog
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.PickVisualMediaRequest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.lifecycleScope
import app.api.ApiClient
import app.model.JsonModelParser
import app.model.ValueLabel
import app.ui.AppUi
import app.ui.ArrayListHolder
import app.ui.CategoryItem
import app.ui.DialogActionListener
import app.ui.DialogClickHandler
import app.ui.GoodsActivityClick
import app.ui.GoodsDialogAction
import app.ui.GoodsFilterListener
import app.ui.GoodsInfoLoader
import app.ui.MultiActionClickListener2
import app.ui.NameValuePair
import app.ui.ScGoodsClickListener
import app.ui.ScGoodsFieldLambda
import app.ui.ScGoodsImageCoroutine
import app.ui.TextChangeWatcher2
import app.ui.TimeSetListener
import app.ui.UrlRouter
import app.ui.ViewUtils
import app.ui.VolumeItem
import app.ui.binding.BarBinding
import app.ui.insertGoodsImage
import app.ui.showToast
import cn.velbedex.R
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.json.JSONArray
import org.json.JSONObject
import java.util.Calendar
import java.util.concurrent.CancellationException

/**
 * 商家发布商品（store_id, commodity_type）：GoodsInfoLoader 取 scaddform，GoodsDialogAction 管各选择框与“更多设置”，
 * GoodsActivityClick 校验后交 GoodsSubmitter 发 scaddsave。
 * 同一个值在各帮手里有几个名字：能共用一个对象的（列表、数组）几个名字指向同一对象；Kotlin 写入的名字是属性别名；
 * 只在 Java 字段间换名的，由加载后的 refreshSelections 与保存后的 updateSummary 对齐。
 */
class ScGoodsActivity : BaseActivity() {
    /**
     * Looks up the views in the content layout, so it has to be built after setContentView, as
     * onCreate does. Each view is looked up once and kept for the life of the activity.
     */
    class Views(a: Activity) {
        @JvmField val toolbar: BarBinding = BarBinding.bind(a.findViewById(R.id.bar))
        @JvmField val lgProgress: ProgressBar = a.findViewById(R.id.lgProgress)
        @JvmField val lgTip: TextView = a.findViewById(R.id.lgTip)
        @JvmField val goodsForm: LinearLayout = a.findViewById(R.id.goodsForm)
        @JvmField val submitButton: TextView = a.findViewById(R.id.submitButton)
        /** GoodsActivityClick 以这两个名字取提交按钮与进度条。 */
        @JvmField val lastKey: TextView = submitButton
        @JvmField val limit: ProgressBar = lgProgress
    }

    /**
     * Assigned in onCreate before loadData runs; reading it any earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: Views
    /**
     * All three launchers are registered in onCreate, before the activity starts, as
     * registerForActivityResult requires. imageLauncher and mediaPickerLauncher both pass one
     * picked uri to insertGoodsImage and differ only in its boolean argument, while
     * galleryLauncher appends to the gallery.
     */
    lateinit var imageLauncher: ActivityResultLauncher<PickVisualMediaRequest>
    lateinit var galleryLauncher: ActivityResultLauncher<PickVisualMediaRequest>
    lateinit var mediaPickerLauncher: ActivityResultLauncher<PickVisualMediaRequest>

    /**
     * Comes from the store_id extra and defaults to 0. refreshLabels finds the store to display by
     * comparing each store's "id" with this value.
     */
    @JvmField var storeId = 0
    @JvmField var commodityType = 0
    /**
     * Mirrors commodityType; updateVisibility copies commodityType into it again on every call.
     */
    @JvmField var saleType = 0
    @JvmField var submitting = false
    @JvmField var form: JSONObject? = null

    // scaddform 的开关与上限：flags（vcard/video/sp/distribution）、limits（积分、会员价上限）、vip（is_distribution）。
    @JvmField var featureSwitches: JSONObject? = null
    /**
     * Assigned together with featureSwitches by the flags setter, so the two hold the same object
     * only when they are written through flags.
     */
    @JvmField var vcardInfo: JSONObject? = null
    @JvmField var shopConfig: JSONObject? = null
    @JvmField var shopInfo: JSONObject? = null
    var flags: JSONObject?
        get() = featureSwitches
        set(v) { featureSwitches = v; vcardInfo = v }
    /**
     * limits and vip only rename shopConfig and shopInfo, so a value written under either name is
     * visible under the other.
     */
    var limits: JSONObject?
        get() = shopConfig
        set(v) { shopConfig = v }
    var vip: JSONObject?
        get() = shopInfo
        set(v) { shopInfo = v }

    /**
     * The pairs storeList/stores, categoryList/categories, storeCategoryList/shopCategories and
     * freightTemplates/valueLabels are independent vars. refreshSelections copies the first of
     * each pair into the second, so they match only after it has run.
     */
    @JvmField var storeList: List<JSONObject?> = emptyList()
    @JvmField var stores: List<JSONObject?> = emptyList()
    @JvmField var categoryList: List<CategoryItem> = emptyList()
    @JvmField var categories: List<CategoryItem> = emptyList()
    @JvmField var storeCategoryList: List<CategoryItem> = emptyList()
    @JvmField var shopCategories: List<CategoryItem> = emptyList()
    /**
     * Each option's value is parsed as an Int into freightType; refreshSelections falls back to
     * the first option when the current type is not in the list.
     */
    @JvmField var freightOptions: List<ValueLabel> = emptyList()
    @JvmField var freightTemplates: List<ValueLabel> = emptyList()
    @JvmField var valueLabels: List<ValueLabel> = emptyList()
    @JvmField val attrMap = HashMap<Int, String>()

    // 标签：角标、专题、搭配、自定义 html、服务标签。
    @JvmField var badges: List<Pair<Int, String>> = emptyList()
    @JvmField var topics: List<Pair<Int, String>> = emptyList()
    @JvmField var bundleGoods: List<Pair<Int, String>> = emptyList()
    @JvmField var customHtmls: List<Pair<Int, String>> = emptyList()
    @JvmField var serviceTags: List<Pair<Int, String>> = emptyList()
    /**
     * These five properties own no storage; in order, they read and write badges, topics,
     * bundleGoods, customHtmls and serviceTags.
     */
    var labelPairs: List<Pair<Int, String>>
        get() = badges
        set(v) { badges = v }
    var unitList: List<Pair<Int, String>>
        get() = topics
        set(v) { topics = v }
    var specList: List<Pair<Int, String>>
        get() = bundleGoods
        set(v) { bundleGoods = v }
    var ladderList: List<Pair<Int, String>>
        get() = customHtmls
        set(v) { customHtmls = v }
    var limitList: List<Pair<Int, String>>
        get() = serviceTags
        set(v) { serviceTags = v }

    /**
     * Each slot holds a category id for one level, top level first, not a list position.
     * categoryPath matches these ids against CategoryItem.id, with three levels for goods
     * categories and two for store categories.
     */
    @JvmField val categoryIndexes = IntArray(3)
    @JvmField val storeCategoryIndexes = IntArray(2)

    // 一个列表，三个名字：提交读 volumeItems/specItems/selectedParams，更多设置读 tierPrices/goodsParams/serviceTagIds，保存写 ladderValues/paramValues/selectedParams。
    @JvmField val volumeItems = ArrayList<VolumeItem>()
    @JvmField val tierPrices = volumeItems
    @JvmField val ladderValues = volumeItems
    @JvmField val specItems = ArrayList<NameValuePair>()
    @JvmField val goodsParams = specItems
    @JvmField val paramValues = specItems
    @JvmField val selectedParams = ArrayList<Int>()
    @JvmField val serviceTagIds = selectedParams
    /**
     * buildForm renders this list as an image row with room for one image.
     */
    @JvmField val coverImages = ArrayList<String>()
    @JvmField val galleryImages = ArrayList<String>()
    /**
     * Same list object as galleryImages, which is capped at 12 both in buildForm's row and in
     * addGalleryImages.
     */
    @JvmField val carouselImages = galleryImages

    // 提交读的名字。
    @JvmField var markFlag = 0
    @JvmField var secondLabel = 0
    @JvmField var thirdLabel = 0
    @JvmField var fourthLabel = 0
    /**
     * Starts at -1; updateSummary overwrites it with category.
     */
    @JvmField var pickedCategory = -1
    @JvmField var defaultCategory = 0
    @JvmField var offShelfFlag = 0
    @JvmField var marketPrice = ""
    @JvmField var newPrice = ""
    @JvmField var cardPrice = ""
    @JvmField var isAljtcc = 0
    @JvmField var giveIntegral = 0
    @JvmField var payIntegral = 0
    @JvmField var limitType = 0
    @JvmField var limitAmount = 0
    @JvmField var unifiedInventory = 0
    @JvmField var reductionMethod = ""
    @JvmField var weight = ""
    @JvmField var displayOrder = ""
    /**
     * Copied to tierPriceMode by updateSummary. Any value above 0 adds the tier-count entry to the
     * summary.
     */
    @JvmField var ladderEnabled = 0
    /**
     * Set from paramsEnabled by updateSummary. The summary counts parameters only when this is
     * exactly 1.
     */
    @JvmField var specsEnabled = 0
    @JvmField var distributionEnabled = 0
    @JvmField var disCommission = 0
    @JvmField var startTime = ""
    @JvmField var endTime = ""
    @JvmField var vrUrl = ""
    @JvmField var videoUrl = ""
    /**
     * These four fields are filled from param1 to param4 only when commodityType is 6.
     * updateSummary then copies them to presaleDeposit, depositMultiple, balanceStartTime and
     * balanceEndTime.
     */
    @JvmField var depositAmount = ""
    @JvmField var depositInflatedAmount = ""
    @JvmField var balancePaymentStart = ""
    @JvmField var balancePaymentEnd = ""
    @JvmField var deliveryTimeType = 0
    @JvmField var deliveryTime = ""
    @JvmField var deliveryTime1 = ""
    /**
     * updateFreightVisibility treats 3 as template freight and 999999 as a hand-entered fare; any
     * other value hides both inputs.
     */
    @JvmField var freightType = 0
    @JvmField var freightTemplateId = 0
    /**
     * ptSku, ptTzmd and isWbj hold 1 or 0 from the yes/no tags in buildForm; a value that does not
     * parse becomes 0.
     */
    @JvmField var ptSku = 0
    @JvmField var ptTzmd = 0
    @JvmField var isWbj = 0

    // “更多设置”读的名字。
    @JvmField var badgeId = 0
    @JvmField var topicId = 0
    @JvmField var bundleId = 0
    @JvmField var customHtmlId = 0
    @JvmField var goodsKind = -1
    @JvmField var fixedGoodsKind = -1
    @JvmField var shelfStatus = 0
    @JvmField var newcomerPrice = ""
    @JvmField var memberPrice = ""
    @JvmField var limitCount = 0
    @JvmField var unifiedStock = 0
    @JvmField var stockDeductMode = ""
    @JvmField var sortOrder = ""
    @JvmField var tierPriceMode = 0
    @JvmField var paramsEnabled = 0
    @JvmField var distributionMode = 0
    @JvmField var commissionRatio = 0
    @JvmField var expireTime = ""
    @JvmField var presaleDeposit = ""
    @JvmField var depositMultiple = ""
    @JvmField var balanceStartTime = ""
    @JvmField var balanceEndTime = ""
    @JvmField var shipTime = ""
    @JvmField var shipDays = ""
    @JvmField var shipMode = 0

    // 保存（GoodsSaveClickListener）与选择（ScGoodsFieldLambda、FormFieldCallback）写的名字。
    @JvmField var zhuanFlag = 0
    @JvmField var dapeiFlag = 0
    @JvmField var autoFlag = 0
    @JvmField var category = -1
    @JvmField var order = ""
    @JvmField var unifiedType = 0
    @JvmField var reduction = ""
    @JvmField var giveType = 0
    @JvmField var payType = 0
    @JvmField var limit = 0
    @JvmField var price2 = ""
    @JvmField var newValue = ""
    @JvmField var cardValue = ""
    @JvmField var vrValue = ""
    @JvmField var videoValue = ""
    @JvmField var disValue = 0
    @JvmField var disRate = 0
    /**
     * Read only by updateSummary, and only for commodity type 6, where param1 to param5 feed the
     * presale deposit and delivery-time fields.
     */
    @JvmField var param1 = ""
    @JvmField var param2 = ""
    @JvmField var param3 = ""
    @JvmField var param4 = ""
    @JvmField var param5 = ""
    @JvmField var videoEnabled = 0
    @JvmField var selectedType = 0
    @JvmField var paramMode = 0
    @JvmField var sellMode = 0
    @JvmField var couponMode = 0
    /**
     * updateVisibility shows this layout only when couponMode is 1 and skips it while it is null.
     */
    @JvmField var couponLayout: LinearLayout? = null
    @JvmField var title = ""
    @JvmField var remark = ""

    // 表单里的输入框与显示行。
    @JvmField var nameInput: EditText? = null
    @JvmField var briefInput: EditText? = null
    @JvmField var sellingPointInput: EditText? = null
    @JvmField var commodityCodeInput: EditText? = null
    @JvmField var priceInput: EditText? = null
    @JvmField var costPriceInput: EditText? = null
    @JvmField var amountInput: EditText? = null
    @JvmField var fareInput: EditText? = null
    @JvmField var collagePriceInput: EditText? = null
    @JvmField var collageNumInput: EditText? = null
    @JvmField var pfMinNumInput: EditText? = null
    @JvmField var bargainMinInput: EditText? = null
    @JvmField var bargainMaxInput: EditText? = null
    @JvmField var hxNumInput: EditText? = null
    @JvmField var wbjCodeInput: EditText? = null
    @JvmField var detailInput: EditText? = null
    @JvmField var freightTemplateView: TextView? = null
    @JvmField var coverPicker: LinearLayout? = null
    @JvmField var introCursor = 0
    /**
     * Alias of introCursor with no storage of its own.
     */
    var cursorPos: Int
        get() = introCursor
        set(v) { introCursor = v }
    /**
     * These rows are created by buildForm and stay null until it runs; refreshLabels and
     * addGalleryImages skip them while they are null.
     */
    private var categoryView: TextView? = null
    private var storeCategoryView: TextView? = null
    private var storeView: TextView? = null
    private var galleryRow: LinearLayout? = null
    private var summaryView: TextView? = null
    /**
     * Keyed by commodity type. buildForm clears it and then registers boxes for types 2, 1, 7 and
     * 9, and updateVisibility shows only the box whose key equals commodityType.
     */
    private val typeBoxes = HashMap<Int, LinearLayout>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_sc_goods)
        binding = Views(this)
        // A missing extra gives 0 for both values.
        storeId = intent.getIntExtra("store_id", 0)
        commodityType = intent.getIntExtra("commodity_type", 0)
        saleType = commodityType
        // The upload runs in lifecycleScope, so destroying the activity cancels it. A cancelled
        // pick delivers a null uri and is ignored.
        imageLauncher = registerForActivityResult(ActivityResultContracts.PickVisualMedia()) { uri ->
            if (uri != null) lifecycleScope.launch { insertGoodsImage(this@ScGoodsActivity, uri, true) }
        }
        mediaPickerLauncher = registerForActivityResult(ActivityResultContracts.PickVisualMedia()) { uri ->
            if (uri != null) lifecycleScope.launch { insertGoodsImage(this@ScGoodsActivity, uri, false) }
        }
        // The picker limit of 12 covers one pick only. addGalleryImages also caps the running
        // total, so with 10 images already stored, picking 5 adds at most 2.
        galleryLauncher = registerForActivityResult(ActivityResultContracts.PickMultipleVisualMedia(12)) { uris ->
            if (uris.isNotEmpty()) lifecycleScope.launch { addGalleryImages(uris) }
        }
        binding.toolbar.actionButton.text = "发布商品"
        // GoodsActivityClick is handed code 0 for the back button, 1 for submit, and 2 for the
        // insert-image row in buildForm.
        binding.toolbar.backButton.setOnClickListener(GoodsActivityClick(this, 0))
        binding.submitButton.setOnClickListener(GoodsActivityClick(this, 1))
        // Runs last, so binding and the launchers exist before any loaded data reaches the form.
        loadData()
    }

    fun loadData() {
        // Shows progress and hides the tip before the loader starts. The loader runs in
        // lifecycleScope and is cancelled with the activity.
        UrlRouter.setVisible(binding.lgProgress, true)
        UrlRouter.setVisible(binding.lgTip, false)
        lifecycleScope.launch { GoodsInfoLoader(this@ScGoodsActivity).load() }
    }

    /**
     * Uploads are strictly sequential, and the progress bar is shown and hidden around each one. A
     * blank address means uploadImage failed, and that image is skipped.
     */
    private suspend fun addGalleryImages(uris: List<Uri>) {
        for (uri in uris) {
            // Checked before each upload. With 11 images stored and 3 picked, the first is added,
            // the count reaches 12 and the loop stops.
            if (galleryImages.size >= 12) break
            UrlRouter.setVisible(binding.lgProgress, true)
            val url = uploadImage(this, uri)
            UrlRouter.setVisible(binding.lgProgress, false)
            if (url.isNotBlank()) galleryImages.add(url)
        }
        // The row is redrawn once at the end. If buildForm has not run yet, the images are stored
        // but nothing is shown.
        galleryRow?.let { AppUi.fillImageRow(it, galleryImages, 12, GoodsDialogAction(this, 8)) }
    }

    /** 分类、店内分类、门店三行显示当前所选。 */
    fun refreshLabels() {
        // categoryPath returns an empty string when the first-level id matches nothing, and the
        // placeholder text is shown instead.
        categoryView?.text = categoryPath(categoryList, categoryIndexes).ifBlank { "选择商品分类" }
        storeCategoryView?.text = categoryPath(storeCategoryList, storeCategoryIndexes).ifBlank { "选择店内分类" }
        // The store is matched by its "id" against storeId. No match, or a blank name, falls back
        // to the placeholder.
        storeView?.text = storeList.firstOrNull { it?.optInt("id", 0) == storeId }?.let { JsonModelParser.getString(it, "name", "") }
            ?.ifBlank { null } ?: "选择关联门店"
    }

    /**
     * Walks down one level per id and stops at the first id missing from the current level. For
     * ids [5, 12, 0], where 5's sub-list holds 12 but 12's sub-list has no id 0, the result is the
     * names of 5 and 12 joined by " / ".
     */
    private fun categoryPath(list: List<CategoryItem>, ids: IntArray): String {
        val names = ArrayList<String>()
        var level: List<*> = list
        for (id in ids) {
            val item = level.firstOrNull { (it as CategoryItem).id == id } as CategoryItem? ?: break
            names.add(item.name)
            level = item.sub
        }
        return names.joinToString(" / ")
    }

    /** 运费方式：3 用运费模板，999999 手填运费。 */
    fun updateFreightVisibility() {
        // Null inputs, before buildForm runs, are skipped.
        fareInput?.let { UrlRouter.setVisible(it, freightType == 999999) }
        freightTemplateView?.let { UrlRouter.setVisible(it, freightType == 3) }
    }

    /** 按商品类型显示拼团、核销、抢购、砍价、批发各自的输入。 */
    fun updateVisibility() {
        saleType = commodityType
        // Types 0, 3 and 6 have no box, so choosing one of them hides every type box.
        for ((type, box) in typeBoxes) UrlRouter.setVisible(box, type == commodityType)
        couponLayout?.let { UrlRouter.setVisible(it, couponMode == 1) }
    }

    /** “更多设置”保存后：把保存写下的值交给提交与下次打开读的名字，再刷新摘要。 */
    fun updateSummary() {
        // Presale values are moved first so that the deposit and delivery copies further down pick
        // up this save's values rather than stale ones.
        if (commodityType == 6) {
            depositAmount = param1
            depositInflatedAmount = param2
            balancePaymentStart = param3
            balancePaymentEnd = param4
            deliveryTime = param5
        }
        // Each line copies a value written by the save into the names that submit and the next
        // opening of more settings read. Anything left out here stays at its old value under those
        // names.
        badgeId = markFlag
        secondLabel = zhuanFlag; topicId = zhuanFlag
        thirdLabel = dapeiFlag; bundleId = dapeiFlag
        fourthLabel = autoFlag; customHtmlId = autoFlag
        pickedCategory = category; goodsKind = category
        expireTime = endTime
        displayOrder = order; sortOrder = order
        unifiedInventory = unifiedType; unifiedStock = unifiedType
        reductionMethod = reduction; stockDeductMode = reduction
        giveIntegral = giveType
        payIntegral = payType
        limitAmount = limit; limitCount = limit
        tierPriceMode = ladderEnabled
        specsEnabled = paramsEnabled
        shelfStatus = offShelfFlag
        marketPrice = price2
        newPrice = newValue; newcomerPrice = newValue
        cardPrice = cardValue; memberPrice = cardValue
        isAljtcc = paramMode
        vrUrl = vrValue
        distributionEnabled = disValue; distributionMode = disValue
        disCommission = disRate; commissionRatio = disRate
        deliveryTimeType = selectedType; shipMode = selectedType
        presaleDeposit = depositAmount
        depositMultiple = depositInflatedAmount
        balanceStartTime = balancePaymentStart
        balanceEndTime = balancePaymentEnd
        shipTime = deliveryTime
        shipDays = deliveryTime1
        // Built from the mirrored values above. With only marketPrice set to 99 the text is "市场价
        // 99", ladderEnabled 1 with 3 tiers adds "阶梯价 3 档", and with nothing set it shows "未设置".
        val parts = ArrayList<String>()
        if (startTime.isNotBlank()) parts.add("开始 $startTime")
        if (endTime.isNotBlank()) parts.add("到期 $endTime")
        if (marketPrice.isNotBlank()) parts.add("市场价 $marketPrice")
        if (ladderEnabled > 0) parts.add("阶梯价 ${volumeItems.size} 档")
        if (specsEnabled == 1) parts.add("参数 ${specItems.size} 项")
        summaryView?.text = parts.joinToString("，").ifBlank { "未设置" }
    }

    /**
     * Picks the date and then the time, both starting from the current moment in a 24-hour clock.
     * The chosen year, month and day are handed to TimeSetListener together with the field.
     */
    fun showDatePicker(et: EditText) {
        val c = Calendar.getInstance()
        DatePickerDialog(this, { _, y, m, d ->
            TimePickerDialog(this, TimeSetListener(et, y, m, d), c.get(Calendar.HOUR_OF_DAY), c.get(Calendar.MINUTE), true).show()
        }, c.get(Calendar.YEAR), c.get(Calendar.MONTH), c.get(Calendar.DAY_OF_MONTH)).show()
    }

    /** 不可键入的时间输入：点按选日期和时间，改动交给 [onChange]。 */
    fun createDateField(parent: LinearLayout, label: String, value: String, onChange: (String) -> Any?): EditText {
        AppUi.addRequiredField(parent, label, false)
        val et = AppUi.addInput(parent, "选择$label", value, false, false, 30, 0, 88)
        // Not focusable, so no keyboard opens; a tap goes to ScGoodsClickListener with code 0.
        et.isFocusable = false
        et.setOnClickListener(ScGoodsClickListener(this, et, 0))
        // The watcher forwards every text change, including text set by the picker, to onChange.
        et.addTextChangedListener(TextChangeWatcher2(onChange, 1))
        return et
    }

    /** 商品参数行（名称、值），每行可删，末尾“添加参数”。 */
    fun renderParams(box: LinearLayout, list: ArrayList<NameValuePair>, holder: ArrayListHolder) {
        // The views and the holder are both cleared so that holder row i matches list entry i
        // again; collectParams depends on that alignment.
        box.removeAllViews()
        holder.list.clear()
        // Each row keeps its index i in its delete listener. That index stays correct only because
        // every render rebuilds all rows from scratch.
        list.forEachIndexed { i, p ->
            val row = LinearLayout(this)
            box.addView(row)
            val name = AppUi.addInput(row, "参数名", p.name, false, false, 30, 0, 88)
            val value = AppUi.addInput(row, "参数值", p.value, false, false, 100, 0, 88)
            // The array order, name then value, is the order collectParams reads back.
            holder.list.add(arrayOf(name, value))
            pickRow(row, "删除", MultiActionClickListener2(this, list, holder, i, box, 1))
        }
        pickRow(box, "+ 添加参数", DialogClickHandler(this, list, holder, box, 4))
    }

    /** 阶梯价格行（数量、价格、拼团价），每行可删，末尾“添加一档”。 */
    fun renderLadders(box: LinearLayout, list: ArrayList<VolumeItem>, holder: ArrayListHolder) {
        box.removeAllViews()
        holder.list.clear()
        list.forEachIndexed { i, v ->
            val row = LinearLayout(this)
            box.addView(row)
            val num = AppUi.addInput(row, "数量", v.num, true, false, 8, 0, 80)
            val price = AppUi.addInput(row, "价格", v.price, true, false, 12, 0, 80)
            val pt = AppUi.addInput(row, "拼团价", v.payType, true, false, 12, 0, 80)
            // The order quantity, price, group price matches the order in which collectLadders
            // builds VolumeItem.
            holder.list.add(arrayOf(num, price, pt))
            pickRow(row, "删除", MultiActionClickListener2(this, list, holder, i, box, 2))
        }
        pickRow(box, "+ 添加一档", DialogClickHandler(this, list, holder, box, 5))
    }

    /**
     * Same behavior as renderParams under another name; renderTierPrices does the same for
     * renderLadders.
     */
    fun renderGoodsParams(box: LinearLayout, list: ArrayList<NameValuePair>, holder: ArrayListHolder) = renderParams(box, list, holder)

    fun renderTierPrices(box: LinearLayout, list: ArrayList<VolumeItem>, holder: ArrayListHolder) = renderLadders(box, list, holder)

    /**
     * Appends a padded, clickable text row to parent and returns it, so callers such as buildForm
     * can keep the row and change its text later.
     */
    private fun pickRow(parent: LinearLayout, text: String, listener: View.OnClickListener): TextView {
        val tv = TextView(this)
        tv.text = text
        val pad = ViewUtils.dpToPx(this, 8)
        tv.setPadding(pad, pad, pad, pad)
        tv.setTextColor(getColor(R.color.ink))
        tv.setOnClickListener(listener)
        parent.addView(tv)
        return tv
    }

    /**
     * addTagFlow builds the tags, and bindChoices then colors them and replaces their click
     * handlers with ones that repaint after each pick.
     */
    private fun addChoices(parent: LinearLayout, list: List<ValueLabel>, selected: (String) -> Any?, onPick: (String) -> Any?) {
        bindChoices(AppUi.addTagFlow(parent, list, selected, onPick), list, selected, onPick)
    }

    companion object {
        const val CLASS_FLAGS = 0
        const val CLASS_STATE = 0
        const val DEFAULT_INDEX = 0
        const val DEFAULT_VALUE = 0
        const val MARKER = 0
        const val NONE = 0
        const val REQUEST_CODE = 0

        /**
         * Returns "" when the view or its text is null; other text is trimmed.
         */
        @JvmStatic fun textOf(v: TextView?): String = v?.text?.toString()?.trim() ?: ""

        /**
         * Elements that are not objects stay as null entries, so positions keep matching the
         * array.
         */
        @JvmStatic fun toJsonObjectList(arr: JSONArray?): List<JSONObject?> =
            if (arr == null) emptyList() else (0 until arr.length()).map { arr.optJSONObject(it) }

        /**
         * Recurses into each item's "sub" array and skips null entries. A missing "sub" gives an
         * empty list, which ends the recursion.
         */
        @JvmStatic fun parseCategories(a: ScGoodsActivity, arr: JSONArray?): List<CategoryItem> =
            toJsonObjectList(arr).filterNotNull().map { j ->
                CategoryItem(j.optInt("id", 0), JsonModelParser.getString(j, "name", ""), parseCategories(a, j.optJSONArray("sub")))
            }

        /** 标签流的选中状态与点按：点按交给 [onPick]，再按 [selected] 重标各标签。 */
        @JvmStatic fun bindChoices(flow: FlowLayout, list: List<*>, selected: (String) -> Any?, onPick: (String) -> Any?) {
            // Only pairs present on both sides are bound, and children that are not TextViews are
            // skipped.
            for (i in 0 until minOf(flow.childCount, list.size)) {
                val tv = flow.getChildAt(i) as? TextView ?: continue
                val value = (list[i] as ValueLabel).value
                // Only an exact true from selected counts as chosen; false, null or any other
                // value gets the secondary color.
                tv.setTextColor(tv.context.getColor(if (selected(value) == true) R.color.brand else R.color.ink_sub))
                tv.setOnClickListener {
                    onPick(value)
                    // Rebinding after the pick repaints every tag from the updated state, so the
                    // highlight follows whatever onPick changed.
                    bindChoices(flow, list, selected, onPick)
                }
            }
        }

        /**
         * Replaces list entries in place by index with freshly read, trimmed text. Entries or rows
         * past the shorter of the two sizes are left untouched.
         */
        @JvmStatic fun collectParams(list: ArrayList<Any?>, holder: ArrayListHolder) {
            for (i in 0 until minOf(list.size, holder.list.size)) {
                val row = holder.list[i] as Array<*>
                list[i] = NameValuePair(textOf(row[0] as EditText), textOf(row[1] as EditText))
            }
        }

        @JvmStatic fun collectLadders(list: ArrayList<Any?>, holder: ArrayListHolder) {
            for (i in 0 until minOf(list.size, holder.list.size)) {
                val row = holder.list[i] as Array<*>
                list[i] = VolumeItem(textOf(row[0] as EditText), textOf(row[1] as EditText), textOf(row[2] as EditText))
            }
        }

        @JvmStatic fun collectSpecRows(list: ArrayList<Any?>, holder: ArrayListHolder) = collectParams(list, holder)

        @JvmStatic fun collectVolumeRows(list: ArrayList<Any?>, holder: ArrayListHolder) = collectLadders(list, holder)

        /** 加载后：把加载写下的列表交给各选择框读的名字，丢掉新列表里已没有的选择。 */
        @JvmStatic fun refreshSelections(a: ScGoodsActivity) {
            a.stores = a.storeList
            a.categories = a.categoryList
            a.shopCategories = a.storeCategoryList
            a.valueLabels = a.freightTemplates
            // Only the first-level id is checked. If it is gone, every level is reset: [5, 12, 30]
            // becomes [0, 0, 0]. If 5 remains but 12 is gone, the ids are kept and categoryPath
            // stops after 5.
            if (a.categoryList.none { it.id == a.categoryIndexes[0] }) a.categoryIndexes.fill(0)
            if (a.storeCategoryList.none { it.id == a.storeCategoryIndexes[0] }) a.storeCategoryIndexes.fill(0)
            // The template id is compared as a string with each template's value.
            if (a.freightTemplates.none { it.value == a.freightTemplateId.toString() }) a.freightTemplateId = 0
            if (a.freightOptions.none { it.value == a.freightType.toString() }) {
                // A missing first option, or a value that is not a number, gives 0.
                a.freightType = a.freightOptions.firstOrNull()?.value?.toIntOrNull() ?: 0
            }
        }

        @JvmStatic fun buildForm(a: ScGoodsActivity) {
            val box = a.binding.goodsForm
            // Clearing both the views and typeBoxes keeps a rebuild from duplicating rows. Every
            // input is recreated with empty text, so text typed before the rebuild is lost.
            box.removeAllViews()
            a.typeBoxes.clear()

            val base = AppUi.addCard(box)
            AppUi.addRequiredField(base, "商品名称", true)
            a.nameInput = AppUi.addInput(base, "请输入商品名称", "", false, false, 80, 0, 88)
            AppUi.addRequiredField(base, "商品简介", false)
            a.briefInput = AppUi.addInput(base, "商品简介", "", false, false, 200, 0, 88)
            AppUi.addRequiredField(base, "商品卖点", false)
            a.sellingPointInput = AppUi.addInput(base, "商品卖点", "", false, false, 100, 0, 88)
            AppUi.addRequiredField(base, "商品编码", false)
            a.commodityCodeInput = AppUi.addInput(base, "商品编码", "", false, false, 50, 0, 88)
            AppUi.addRequiredField(base, "商品类型", false)
            // The values 1, 2, 7 and 9 match the keys of the type boxes built below.
            // ScGoodsFieldLambda codes 6 and 7 give the selected check and the pick action.
            val types = listOf(ValueLabel("0", "普通商品"), ValueLabel("1", "核销商品"), ValueLabel("2", "拼团"),
                ValueLabel("3", "限时抢购"), ValueLabel("6", "预售"), ValueLabel("7", "砍价"), ValueLabel("9", "批发"))
            a.addChoices(base, types, ScGoodsFieldLambda(a, 6), ScGoodsFieldLambda(a, 7))

            val cats = AppUi.addCard(box)
            AppUi.addRequiredField(cats, "商品分类", false)
            a.categoryView = a.pickRow(cats, "", View.OnClickListener { GoodsDialogAction(a, 5).invoke() })
            AppUi.addRequiredField(cats, "店内分类", false)
            a.storeCategoryView = a.pickRow(cats, "", View.OnClickListener { GoodsDialogAction(a, 6).invoke() })
            AppUi.addRequiredField(cats, "关联门店", false)
            a.storeView = a.pickRow(cats, "", View.OnClickListener { GoodsDialogAction(a, 4).invoke() })

            val price = AppUi.addCard(box)
            AppUi.addRequiredField(price, "商品价格", false)
            a.priceInput = AppUi.addInput(price, "请输入价格", "", true, false, 12, 0, 80)
            AppUi.addRequiredField(price, "成本价", false)
            a.costPriceInput = AppUi.addInput(price, "成本价", "", true, false, 12, 0, 80)
            AppUi.addRequiredField(price, "库存", false)
            a.amountInput = AppUi.addInput(price, "库存数量", "", true, false, 8, 0, 80)

            val collage = a.typeBox(price, 2)
            AppUi.addRequiredField(collage, "拼团价格", true)
            a.collagePriceInput = AppUi.addInput(collage, "拼团价格", "", true, false, 12, 0, 80)
            AppUi.addRequiredField(collage, "拼团人数", true)
            a.collageNumInput = AppUi.addInput(collage, "拼团人数", "", true, false, 4, 0, 80)
            val yesNo = listOf(ValueLabel("1", "是"), ValueLabel("0", "否"))
            AppUi.addRequiredField(collage, "拼团按规格", false)
            a.addChoices(collage, yesNo, { v: String -> v == a.ptSku.toString() }, { v: String -> a.ptSku = v.toIntOrNull() ?: 0 })
            AppUi.addRequiredField(collage, "团长免单", false)
            a.addChoices(collage, yesNo, { v: String -> v == a.ptTzmd.toString() }, { v: String -> a.ptTzmd = v.toIntOrNull() ?: 0 })

            val hx = a.typeBox(price, 1)
            AppUi.addRequiredField(hx, "核销次数", false)
            a.hxNumInput = AppUi.addInput(hx, "核销次数", "", true, false, 4, 0, 80)
            AppUi.addRequiredField(hx, "外部核销码", false)
            a.addChoices(hx, yesNo, { v: String -> v == a.isWbj.toString() },
                { v: String -> a.isWbj = v.toIntOrNull() ?: 0; a.wbjCodeInput?.let { UrlRouter.setVisible(it, a.isWbj == 1) } })
            a.wbjCodeInput = AppUi.addInput(hx, "外部核销码", "", false, false, 50, 0, 88)
            // Sets the starting visibility from isWbj; after that, each pick updates it.
            UrlRouter.setVisible(a.wbjCodeInput!!, a.isWbj == 1)

            val kj = a.typeBox(price, 7)
            AppUi.addRequiredField(kj, "砍价最小值", true)
            a.bargainMinInput = AppUi.addInput(kj, "砍价最小值", "", true, false, 12, 0, 80)
            AppUi.addRequiredField(kj, "砍价最大值", true)
            a.bargainMaxInput = AppUi.addInput(kj, "砍价最大值", "", true, false, 12, 0, 80)

            val pf = a.typeBox(price, 9)
            AppUi.addRequiredField(pf, "起批数量", false)
            a.pfMinNumInput = AppUi.addInput(pf, "起批数量", "", true, false, 8, 0, 80)

            val fare = AppUi.addCard(box)
            AppUi.addRequiredField(fare, "运费", false)
            // The freight tags appear only when options were loaded. The fare input and the
            // template row are always created, and updateFreightVisibility decides which one
            // shows.
            if (a.freightOptions.isNotEmpty()) a.addChoices(fare, a.freightOptions, ScGoodsFieldLambda(a, 4), ScGoodsFieldLambda(a, 5))
            a.fareInput = AppUi.addInput(fare, "运费（元）", "", true, false, 10, 0, 80)
            a.freightTemplateView = a.pickRow(fare, "选择运费模板", View.OnClickListener { GoodsDialogAction(a, 0).invoke() })

            val images = AppUi.addCard(box)
            AppUi.addRequiredField(images, "封面图", false)
            a.coverPicker = LinearLayout(a).also { images.addView(it) }
            // The cover row holds one image and the gallery row twelve. Action 8 is the same one
            // addGalleryImages passes when it redraws the gallery.
            AppUi.fillImageRow(a.coverPicker!!, a.coverImages, 1, GoodsDialogAction(a, 7))
            AppUi.addRequiredField(images, "商品图片（最多 12 张）", false)
            a.galleryRow = LinearLayout(a).also { images.addView(it) }
            AppUi.fillImageRow(a.galleryRow!!, a.galleryImages, 12, GoodsDialogAction(a, 8))

            val detail = AppUi.addCard(box)
            AppUi.addRequiredField(detail, "商品详情", false)
            a.detailInput = AppUi.addInput(detail, "商品详情", "", false, false, 20000, 6, 88)
            a.pickRow(detail, "插入图片", GoodsActivityClick(a, 2))

            val more = AppUi.addCard(box)
            a.pickRow(more, "更多设置(选填)", View.OnClickListener { GoodsDialogAction(a, 3).invoke() })
            a.summaryView = TextView(a).also { more.addView(it) }

            // These run last because they write into the views created above.
            a.updateSummary()
            a.updateVisibility()
            a.updateFreightVisibility()
            a.refreshLabels()
        }

        /** 开店/开通提示：去开通打开链接并关闭本页，返回只关闭本页。 */
        @JvmStatic fun showPublishDialog(a: ScGoodsActivity, msg: String, url: String) {
            // Back presses and outside taps are disabled, so the dialog can only be left through
            // one of its two buttons.
            MaterialAlertDialogBuilder(a)
                .setMessage(msg)
                .setCancelable(false)
                .setPositiveButton("去开通", DialogActionListener(a, "", url, 10))
                .setNegativeButton("返回", GoodsFilterListener(a, 2))
                .show()
        }

        @JvmStatic fun handleLink(a: ScGoodsActivity, url: String) {
            // A blank url does nothing.
            if (url.isNotBlank()) UrlRouter.openUrl(a, url)
        }

        /** 压成缩略图后上传，返回图片地址；失败提示并返回空串。 */
        @JvmStatic suspend fun uploadImage(a: ScGoodsActivity, uri: Uri?): String {
            // ScGoodsImageCoroutine runs on the IO dispatcher. A null result returns "" without a
            // toast.
            val data = withContext(Dispatchers.IO, ScGoodsImageCoroutine(a, uri, null) as suspend CoroutineScope.() -> String?)
                ?: return ""
            return try {
                ApiClient.uploadImage(data)
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                a.showToast(e.message ?: "上传失败")
                ""
            }
        }
    }

    private fun typeBox(parent: LinearLayout, type: Int): LinearLayout {
        // Vertical box appended to parent and registered under type; a second box for the same
        // type replaces the first in the map.
        val b = LinearLayout(this)
        b.orientation = LinearLayout.VERTICAL
        parent.addView(b)
        typeBoxes[type] = b
        return b
    }
}
