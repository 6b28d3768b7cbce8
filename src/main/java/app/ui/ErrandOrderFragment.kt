/*
 * Builds an errand-order form inside a fragment and turns the user's choices into request
 * parameters. onViewCreated wires the header buttons and starts loadOrderData, which runs
 * PtMetaLoader in the lifecycle scope. The loaded data lives in state, and the companion functions
 * read it to draw the mod segment, the tips, the follow banner and the form in ptSlot. The public
 * fields hold the current selections: text watchers, pickers and setters write into them,
 * buildForm reads them back when it rebuilds, and buildOrderParams serialises them. The form
 * depends on state, so it has to be rebuilt whenever state or modType changes.
 */
package app.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import app.api.ImageLoader
import app.api.ThemeColors
import com.google.android.material.dialog.MaterialAlertDialogBuilder as DialogBuilder
import app.model.JsonModelParser
import app.model.PtMeta
import app.model.PtOption
import app.model.PtPrice
import app.model.TimeNode
import app.model.UiHelper
import app.ui.binding.FramePageBinding
import app.ui.listener.FocusDispatcher
import cn.velbedex.ui.FlowLayout
import kotlinx.coroutines.launch
import app.ui.ReviewListAdapter as Dimens
import app.ui.PtActivityClickListener as ErrandClickListener
import app.ui.ZrFieldSetter as ErrandFieldSetter
import app.ui.ActivityCallbacks as ErrandResultCallback
import app.ui.NavHelpersKt as FormWidgets

class ErrandOrderFragment : Fragment() {

    lateinit var binding: FramePageBinding

    /**
     * Default-constructed until replaced; every builder, option lookup and need-check reads its
     * lists from here.
     */
    @JvmField
    var state: PtMeta = PtMeta()
    /**
     * Mod key taken from the "mod" argument. resolveSelectedMod uses it only when state.mods
     * contains that key, and otherwise falls back to state.defaultMod.
     */
    var selectedMod: String = ""
    @JvmField
    var modType: String = "bs"
    @JvmField
    var serviceType: String = "zddd"
    @JvmField
    var selectedTypeId: Int = 1
    @JvmField
    var serviceDuration: Int = 0
    @JvmField
    var helpType: String = ""
    @JvmField
    var serviceTimeText: String = ""
    @JvmField
    var categoryCode: String = ""
    @JvmField
    var subCategoryCode: String = ""
    @JvmField
    var tipAmount: String = ""
    @JvmField
    var itemDescription: String = ""
    @JvmField
    var imageUrl: String = ""
    @JvmField
    var agreedToTerms: Boolean = false
    @JvmField
    var pickupDetailAddress: String = ""
    @JvmField
    var pickupRoom: String = ""
    @JvmField
    var pickupContact: String = ""
    @JvmField
    var pickupPhone: String = ""
    @JvmField
    var deliveryDetailAddress: String = ""
    @JvmField
    var deliveryRoom: String = ""
    @JvmField
    var deliveryContact: String = ""
    @JvmField
    var deliveryPhone: String = ""

    /**
     * Views for the clickable fields. buildForm nulls them and sets them again only for the
     * sections it draws, so writes through ?. do nothing for hidden sections.
     */
    @JvmField
    var serviceTimeView: TextView? = null
    @JvmField
    var goodsSizeView: TextView? = null
    @JvmField
    var serviceDurationView: TextView? = null
    @JvmField
    var helpTypeView: TextView? = null
    var imageGrid: LinearLayout? = null

    /**
     * Fare shown in the tip card. With null, only the fixed payment note is listed.
     */
    @JvmField
    var fareInfo: PtPrice? = null
    @JvmField
    var needsRefresh = false
    /**
     * Set by the first onViewCreated. After that, onResume reloads on every resume and a recreated
     * view does not load again in onViewCreated.
     */
    var dataLoaded = false

    /**
     * List shared with the image row that buildForm creates; it is cleared and refilled on each
     * rebuild.
     */
    val imagePaths = ArrayList<String>()
    /** The picked images ([imagePaths]), under the name the order reset (saveOrderAction) clears. */
    val selections: ArrayList<String> get() = imagePaths

    /**
     * Registered as a field initializer because activity-result launchers must be registered
     * before the fragment is created. The picked Uri reaches ErrandResultCallback, which is built
     * with code 16 and this fragment.
     */
    @JvmField val launcher = registerForActivityResult(androidx.activity.result.contract.ActivityResultContracts.PickVisualMedia(), ErrandResultCallback(16, this) as androidx.activity.result.ActivityResultCallback<android.net.Uri?>)

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflated without attaching, because the fragment manager adds the returned root itself.
        val binding = FramePageBinding.inflateErrand(inflater, container, false)
        // Stored before returning so that the lateinit binding is ready for onViewCreated and any
        // later onResume.
        this.binding = binding
        return binding.root
    }

    override fun onResume() {
        super.onResume()
        // isInitialized covers a resume before any view exists. On the first display,
        // onViewCreated loads first and this resume loads again.
        if (this::binding.isInitialized && this.dataLoaded) {
            loadOrderData()
        }
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        ThemeColors.applyThemeTints(binding.root)
        // A missing or blank argument leaves the earlier selectedMod in place.
        val mod = arguments?.getString("mod").orEmpty()
        if (mod.isNotBlank()) {
            selectedMod = mod
        }
        // Each header button gets the same listener class with its own index 0–4, which decides
        // the action, and a reference to this fragment.
        this.binding.ptMineBtn.setOnClickListener(ErrandClickListener(this, 0))
        this.binding.ptRiderBtn.setOnClickListener(ErrandClickListener(this, 1))
        this.binding.ptSubmit.setOnClickListener(ErrandClickListener(this, 2))
        this.binding.ptFollowBtn.setOnClickListener(ErrandClickListener(this, 3))
        this.binding.ptFollowClose.setOnClickListener(ErrandClickListener(this, 4))

        // Runs only for the first view. Later recreations rely on onResume to reload.
        if (!this.dataLoaded) {
            this.dataLoaded = true
            loadOrderData()
        }
    }

    /**
     * Falls back to "相关条款" when the title is blank, then strips 《 and 》 from both ends, so
     * "《服务协议》" becomes "服务协议".
     */
    val clauseTitle: String
        get() {
            val title = state.agreement.title
            val text = if (title.isNotBlank()) title else "相关条款"
            return text.trim('《', '》')
        }

    /**
     * The progress view is turned on before the launch. lifecycleScope cancels the load when the
     * fragment is destroyed.
     */
    fun loadOrderData() {
        UrlRouter.setVisible(this.binding.ptProgress, true)
        lifecycleScope.launch { PtMetaLoader(this@ErrandOrderFragment).load() }
    }


    /**
     * Labels keep the order of list, and the entry whose value equals selectedValue gets a "· "
     * prefix. For values ["1","2"] with selectedValue "2", the labels are ["小", "· 大"].
     * PickerCallback receives the same list and onSelect, so a tapped index maps back to its
     * option.
     */
    fun showChoiceDialog(
        title: String,
        list: List<PtOption>,
        selectedValue: String,
        onSelect: (PtOption) -> Unit
    ) {
        // With no options, a toast is shown instead of a dialog; without a context, nothing
        // happens.
        if (list.isEmpty()) {
            context?.let { UrlRouter.showToast(it, "这一项还没有可选项") }
            return
        }

        val labels = list.map { option ->
            val selected = option.value == selectedValue
            val label = option.label
            if (selected) "· $label" else label
        }

        DialogBuilder(requireContext()).apply {
            setTitle(title)
            setItems(labels.toTypedArray(), PickerCallback(onSelect, list, 7))
            UiHelper.showDialogWithButton(this, "取消", null)
        }
    }

    /**
     * A leaf node is taken at once: its code becomes categoryCode, subCategoryCode is cleared and
     * its label is shown. A node with children opens a list of them, with the current
     * subCategoryCode marked.
     */
    fun showSubCategoryDialog(node: TimeNode) {
        if (node.children.isEmpty()) {
            categoryCode = node.code
            subCategoryCode = ""
            serviceTimeText = node.label
            serviceTimeView?.text = node.label
            return
        }

        // 子类选项文本，当前选中项前加 “· ”
        val labels = node.children.map {
            if (it.code == subCategoryCode) "· ${it.label}" else it.label
        }

        // 创建并展示 DialogBuilder
        DialogBuilder(requireContext()).apply {
            setTitle(node.label)
            // The item listener and the neutral "返回上一级" button both use DayPickerDialogListener,
            // but with the arguments in opposite order, which selects different constructors.
            setItems(labels.toTypedArray(), DayPickerDialogListener(node, this@ErrandOrderFragment))
            setNeutralButton("返回上一级", DayPickerDialogListener(this@ErrandOrderFragment, node))
            UiHelper.showDialogWithButton(this, "取消", null)
        }

    }

    /**
     * The LinkedHashMap keeps insertion order. For modType "pd" with non-empty fwTimes,
     * serviceDuration 60, selectedTypeId 1 and a blank tip, the result is mod_type=pd, type=1,
     * fw_time=60, dashang_price=0, plus gm_type only if that mod needsBuyType.
     */
    fun buildOrderParams(): LinkedHashMap<String, String> {
        val mods = state.mods
        val mod = JsonModelParser.addressOrDefault(modType, mods)
        return linkedMapOf<String, String>().apply {
            put("mod_type", modType)
            if (mod.needsBuyType) {
                put("gm_type", serviceType)
            }
            put("type", selectedTypeId.toString())
            if (needsServiceDuration()) {
                put("fw_time", serviceDuration.toString())
            }
            if (needsHelpType()) {
                put("fw_type", helpType)
            }
            put("dashang_price", tipAmount.ifBlank { "0" })
        }
    }

    /**
     * Returns early when state.open is false or the fragment is detached. Otherwise
     * loadShippingFee runs as the block of AppUi.launchTask with code 12.
     */
    fun showNoticeIfNeeded() {
        if (!state.open) return
        val ctx = context ?: return
        // The fare for the current form (ShippingFeeTask), launched as the block it is.
        val block: suspend kotlinx.coroutines.CoroutineScope.() -> Unit = { loadShippingFee() }
        AppUi.launchTask(12, ctx, null, block)
    }

    /**
     * With empty fwTimes, both the duration field and the fw_time parameter are left out even for
     * "pd" or "wnbs".
     */
    fun needsServiceDuration(): Boolean {
        return (modType == "pd" || modType == "wnbs") && state.fwTimes.isNotEmpty()
    }

    fun needsHelpType(): Boolean {
        return modType == "wnbs" && state.wnbsTypes.isNotEmpty()
    }

    /**
     * The image row's add tile after an upload (ImageUploadTask6): the tile shows only once the
     * uploaded image was taken off the row, so the order no longer posts an address that [paths]
     * lost, and the picker opens again.
     */
    fun delFileImage(paths: ArrayList<*>) {
        // The first entry's string form, or an empty string when paths is empty. The picker then
        // opens with a default request, which allows images and videos.
        imageUrl = paths.firstOrNull()?.toString().orEmpty()
        launcher.launch(androidx.activity.result.PickVisualMediaRequest.Builder().build())
    }

    /* The companion's form-building steps in the member form the meta loader (PtMetaLoader) calls. */
    fun resolveSelectedMod(): String = resolveSelectedMod(this)
    fun applyCategorySelection(meta: PtMeta) = applyCategorySelection(this, meta)
    fun buildModSegment() = buildModSegment(this)
    fun updateTipsAndFollow() = updateTipsAndFollow(this)
    fun buildForm() = buildForm(this)

    companion object {

        @JvmStatic
        fun buildForm(fragment: ErrandOrderFragment) {
            val context = fragment.requireContext()
            val mods = fragment.state.mods
            val mod = JsonModelParser.addressOrDefault(fragment.modType, mods)

            // 初始化逻辑
            fun ensureSelections() {
                // When no type value matches selectedTypeId, the first type's value is used. A
                // non-numeric value or an empty list gives 1.
                if (fragment.state.types.none { it.value == fragment.selectedTypeId.toString() }) {
                    val typeId =
                        fragment.state.types.firstOrNull()?.value?.toIntOrNull()
                            ?: 1
                    fragment.selectedTypeId = typeId
                }

                // Only an unset duration is filled, so a positive duration is kept even if fwTimes
                // no longer lists it. An empty fwTimes leaves 0.
                if (fragment.serviceDuration <= 0) {
                    fragment.serviceDuration =
                        fragment.state.fwTimes.firstOrNull()?.value?.toIntOrNull() ?: 0
                }

                // Only filled while the help type applies; an empty wnbsTypes gives an empty
                // string.
                if (fragment.needsHelpType() && fragment.helpType.isBlank()) {
                    fragment.helpType = fragment.state.wnbsTypes.firstOrNull()?.value.orEmpty()
                }
            }

            // Runs before any widget is built, so every field shows the normalised values.
            ensureSelections()

            // 清空表单区域
            fragment.binding.ptSlot.removeAllViews()
            fragment.serviceTimeView = null
            fragment.goodsSizeView = null
            fragment.serviceDurationView = null
            fragment.helpTypeView = null
            fragment.imageGrid = null

            // 需求描述区域
            val requirementCard = AppUi.addCard(fragment.binding.ptSlot)
            AppUi.addRequiredField(requirementCard, "${mod.name}需求", fragment.state.qContent)
            // The placeholder depends on mod.key, and unknown keys get the generic goods wording.
            val hint =
                when (mod.key) {
                    "wnbs" -> "填写具体要求，如陪诊时间、医院名称等"
                    "pd" -> "填写排队内容，如买票、占座、办业务"
                    "bm" -> "填写需要代购的物品与要求"
                    else -> "填写物品名称、大小与送达要求"
                }
            // Watcher index 1 writes this input back to itemDescription; indexes 0–9 pair each
            // text input with its own field.
            AppUi.addTextInput(requirementCard, hint, fragment.itemDescription, false, false, 40, 3, 24)
                .addTextChangedListener(TrimmedTextWatcher(fragment, 1))

            // 图片上传（如果需要）
            if (fragment.modType != "pd" && fragment.modType != "wnbs") {
                AppUi.addRequiredField(requirementCard, "图片凭证", false)
                // Clearing and then re-adding imageUrl keeps imagePaths in step with imageUrl
                // across rebuilds.
                fragment.imagePaths.clear()
                if (fragment.imageUrl.isNotBlank()) {
                    fragment.imagePaths.add(fragment.imageUrl)
                }
                // ServiceFormAction takes index 3 here; the time, duration, help-type and
                // goods-size fields use 0, 1, 2 and 4.
                fragment.imageGrid = AppUi.addImageRow(requirementCard, fragment.imagePaths, 1, ServiceFormAction(fragment, 3))
            }

            // 物品大小区域（如果需要）
            if (fragment.modType != "pd" && fragment.modType != "wnbs" && fragment.state.types.isNotEmpty()) {
                AppUi.addRequiredField(requirementCard, "物品大小", false)
                fragment.goodsSizeView = AppUi.addClickableField(
                    requirementCard,
                    JsonModelParser.valueOptionLabelOfId(
                        fragment.selectedTypeId,
                        fragment.state.types
                    ),
                    "请选择物品大小",
                    ServiceFormAction(fragment, 4)
                )
            }

            // 地址信息区域
            val pickupCard = AppUi.addCard(fragment.binding.ptSlot)
            val pickupTitle = mod.pickupTitle.ifBlank { "取货地址" }
            val pickupAddressView =
                AppUi.addRequiredField(pickupCard, pickupTitle, true)
            if (mod.needsBuyType) {
                val gmTypes = fragment.state.gmTypes
                val chipLayout = FlowLayout(pickupCard.context, null)
                val params = LinearLayout.LayoutParams(-1, -2)
                params.topMargin = Dimens.dp(pickupCard.context, 6)
                chipLayout.layoutParams = params
                // Each chip is a pair of option value and label, the same shape buildModSegment
                // passes for mods.
                val chips = ArrayList<Pair<String, String>>(gmTypes.size)
                for (option in gmTypes) {
                    chips.add(Pair(option.value, option.label))
                }
                NavHelper.bindFilterChips(
                    chipLayout,
                    chips,
                    ErrandFieldSetter(fragment, 1),
                    ErrandFieldSetter(fragment, 2)
                )
                // The chip row is still added when gmTypes is empty, just not shown.
                UrlRouter.setVisible(chipLayout, gmTypes.isNotEmpty())
                pickupCard.addView(chipLayout)
            }
            // With "jjgm", no address inputs are built, and the title below becomes "帮买方式".
            if (fragment.serviceType != "jjgm") {
                val detailLayout = LinearLayout(context)
                detailLayout.orientation = 1
                pickupCard.addView(detailLayout)
                // hideMap removes only the detailed-address input; room, contact and phone stay.
                if (!fragment.state.hideMap) {
                    AppUi.addRequiredField(detailLayout, "详细地址", true)
                    AppUi.addTextInput(
                        detailLayout,
                        "点击填写取货详细地址（小区/写字楼/门店）",
                        fragment.pickupDetailAddress,
                        false,
                        false,
                        255,
                        2,
                        24
                    ).addTextChangedListener(TrimmedTextWatcher(fragment, 2))
                }
                AppUi.addRequiredField(detailLayout, "门牌楼号", true)
                AppUi.addTextInput(
                    detailLayout,
                    "如 3号楼2单元1801",
                    fragment.pickupRoom,
                    false,
                    false,
                    100,
                    0,
                    88
                ).addTextChangedListener(TrimmedTextWatcher(fragment, 3))
                AppUi.addRequiredField(detailLayout, "联系人", true)
                AppUi.addTextInput(
                    detailLayout,
                    "取货联系人",
                    fragment.pickupContact,
                    false,
                    false,
                    30,
                    0,
                    88
                ).addTextChangedListener(TrimmedTextWatcher(fragment, 4))
                AppUi.addRequiredField(detailLayout, "联系电话", true)
                AppUi.addTextInput(
                    detailLayout,
                    "取货人电话",
                    fragment.pickupPhone,
                    false,
                    true,
                    20,
                    0,
                    72
                ).addTextChangedListener(TrimmedTextWatcher(fragment, 5))
            }
            // The card is built for every mod, and showPickup only decides whether it is visible.
            UrlRouter.setVisible(pickupCard, mod.showPickup)
            pickupAddressView.text =
                if (fragment.serviceType == "jjgm") "帮买方式" else pickupTitle

            val deliveryCard = AppUi.addCard(fragment.binding.ptSlot)
            AppUi.addRequiredField(deliveryCard, mod.deliveryTitle.ifBlank { "收货地址" }, true)
            val deliveryDetailLayout = LinearLayout(context)
            deliveryDetailLayout.orientation = 1
            deliveryCard.addView(deliveryDetailLayout)
            if (!fragment.state.hideMap) {
                AppUi.addRequiredField(deliveryDetailLayout, "详细地址", true)
                AppUi.addTextInput(
                    deliveryDetailLayout,
                    "点击填写收货详细地址",
                    fragment.deliveryDetailAddress,
                    false,
                    false,
                    255,
                    2,
                    24
                ).addTextChangedListener(TrimmedTextWatcher(fragment, 6))
            }
            AppUi.addRequiredField(deliveryDetailLayout, "门牌楼号", true)

            AppUi.addTextInput(
                deliveryDetailLayout,
                "如 3号楼2单元1801",
                fragment.deliveryRoom,
                false,
                false,
                100,
                0,
                88
            ).addTextChangedListener(TrimmedTextWatcher(fragment, 7))
            AppUi.addRequiredField(deliveryDetailLayout, "联系人", true)
            AppUi.addTextInput(
                deliveryDetailLayout,
                "收货联系人",
                fragment.deliveryContact,
                false,
                false,
                30,
                0,
                88
            ).addTextChangedListener(TrimmedTextWatcher(fragment, 8))

            AppUi.addRequiredField(deliveryDetailLayout, "联系电话", true)
            AppUi.addTextInput(
                deliveryDetailLayout,
                "收货人电话",
                fragment.deliveryPhone,
                false,
                true,
                20,
                0,
                72
            ).addTextChangedListener(TrimmedTextWatcher(fragment, 9))
            // The delivery card follows the same rule as the pickup card, driven by showDelivery.
            UrlRouter.setVisible(deliveryCard, mod.showDelivery)

            // 配送时间及服务时长区域
            val timeCard = AppUi.addCard(fragment.binding.ptSlot)
            if (fragment.state.isPsTime) {
                val timeTitle = mod.timeTitle
                AppUi.addRequiredField(timeCard,
                    if (timeTitle.isBlank()) "配送时间" else timeTitle, true)
                // The view is kept in serviceTimeView so that showSubCategoryDialog can update its
                // text directly.
                fragment.serviceTimeView = AppUi.addClickableField(
                    timeCard,
                    fragment.serviceTimeText,
                    UiHelper.concatStringBuilder("请选择",
                        if (timeTitle.isBlank()) "配送时间" else timeTitle),
                    ServiceFormAction(fragment, 0)
                )
            }
            if (fragment.needsServiceDuration()) {
                AppUi.addRequiredField(timeCard, "服务时长", false)
                // An unset duration of 0 passes empty text instead of looking up a label.
                val duration = fragment.serviceDuration
                fragment.serviceDurationView = AppUi.addClickableField(
                    timeCard,
                    if (duration <= 0) "" else JsonModelParser.valueOptionLabelOfId(
                        duration,
                        fragment.state.fwTimes
                    ),
                    "请选择服务时长",
                    ServiceFormAction(fragment, 1)
                )
            }

            // 帮办类型区域（仅在需要时显示）
            if (fragment.needsHelpType()) {
                AppUi.addRequiredField(timeCard, "帮办类型", false)
                fragment.helpTypeView =
                    AppUi.addClickableField(timeCard, fragment.helpType, "请选择帮办类型", ServiceFormAction(fragment, 2))
            }

            // 打赏骑手区域
            val tipCard =
                UiHelper.wrapLayout(
                    fragment.binding.ptSlot,
                    "ptSlot",
                    fragment.binding.ptSlot,
                    "打赏骑手",
                    false
                )

            // Watcher index 0 writes the tip back to tipAmount, and focus changes go through
            // FocusDispatcher with code 2.
            AppUi.addTextInput(tipCard, "小费（可选）", fragment.tipAmount, true, false, 8, 0, 80).apply {
                addTextChangedListener(TrimmedTextWatcher(fragment, 0))
                onFocusChangeListener = FocusDispatcher(2, fragment)
            }
            val prices = ArrayList<String>()

            val fareInfo = fragment.fareInfo
            // For a fare of 12.5 and a distance of 3.2, the line reads "配送费 12.5 元，全程 3.2 公里". A
            // distance of 0 drops the distance part, and a fare of 0 drops the line.
            if (fareInfo != null && fareInfo.fare > 0.0) {
                val distance = fareInfo.distance
                val distanceText = if (distance > 0.0) "，全程 $distance 公里" else ""
                prices.add("配送费 ${fareInfo.fare} 元$distanceText")
            }
            // The store discount text is listed whenever it is non-blank, even when the fare line
            // was skipped.
            if (fareInfo != null) {
                val storeYhText = fareInfo.storeYhText
                if (storeYhText.isNotBlank()) {
                    prices.add(storeYhText)
                }
            }
            // Always appended last, so the description is never empty.
            prices.add("下单后可在订单里继续支付，未支付订单 24 小时内不占骑手运力")
            prices.joinToString("\n").let { text ->
                FormWidgets.addDescriptionText(tipCard, text)
            }

            // 协议勾选
            if (fragment.state.agreement.text.isNotBlank() || fragment.state.agreement.title.isNotBlank()) {
                AppUi.addCard(fragment.binding.ptSlot).run {
                    FormWidgets.addAgreementCheckBox(
                        this,
                        "我已阅读并同意",
                        fragment.clauseTitle,
                        fragment.state.agreement.text,
                        ErrandFieldSetter(fragment, 0)
                    ).isChecked = fragment.agreedToTerms
                }
            }

            // 退款提示区域
            if (fragment.state.refundTips.isNotBlank() || fragment.state.cgTimeRefund > 0) {
                // Refund notes are added straight to ptSlot, not to a card. With cgTimeRefund 2,
                // the first line is built from "待接单超过 ", 2 and " 小时可申请退款".
                val slot = fragment.binding.ptSlot
                val refundTips = ArrayList<String>()
                val refundHours = fragment.state.cgTimeRefund
                if (refundHours > 0) {
                    UiHelper.addFormattedItem(refundHours,
                        "待接单超过 ",
                        " 小时可申请退款",
                        refundTips)
                }
                if (fragment.state.refundTips.isNotBlank()) {
                    refundTips.add(fragment.state.refundTips)
                }
                val textToNotify = refundTips.joinToString("\n")
                FormWidgets.addDescriptionText(slot, textToNotify)
            }
        }

        // With selectedMod "pd" and mods keyed "bs" and "bm", the result is state.defaultMod; a
        // blank selectedMod also falls back.
        @JvmStatic
        fun resolveSelectedMod(fragment: ErrandOrderFragment): String =
            if (fragment.selectedMod.isNotBlank() && fragment.state.mods.any { mod ->
                    mod.key == fragment.selectedMod
                }) {
                fragment.selectedMod
            } else {
                fragment.state.defaultMod
            }

        @JvmStatic
        fun buildModSegment(fragment: ErrandOrderFragment) {
            val mods = fragment.state.mods
            val segments = ArrayList<Pair<String, String>>(mods.size)
            for (mod in mods) {
                val key = mod.key
                val pair = key to mod.name
                segments.add(pair)
            }
            // With zero or one mod, the segment stays hidden and no chips are bound.
            UrlRouter.setVisible(fragment.binding.ptModSeg, segments.size > 1)
            if (segments.size > 1) {
                NavHelper.bindFilterChips(
                    fragment.binding.ptModSeg,
                    segments,
                    ErrandFieldSetter(fragment, 6),
                    ErrandFieldSetter(fragment, 7)
                )
            }
        }

        @JvmStatic
        fun updateTipsAndFollow(fragment: ErrandOrderFragment) {
            val mods = fragment.state.mods
            val mod = JsonModelParser.addressOrDefault(fragment.modType, mods)
            val tips = ArrayList<String>()
            val hasDescription = fragment.state.description.isNotBlank()
            val modTip = mod.tip
            // The general description is shown only when the active mod has no tip of its own. The
            // lines then follow in the order mod tip, tips["post"], pickup-minutes line.
            if (hasDescription && modTip.isBlank()) {
                tips.add(fragment.state.description)
            }

            if (modTip.isNotBlank()) {
                tips.add(modTip)
            }
            // A missing "post" key reads as null and becomes an empty string.
            val postTip = fragment.state.tips["post"] as String? ?: ""
            if (postTip.isNotBlank()) {
                tips.add(postTip)
            }

            val pickupMinutes = fragment.state.qsJdTime
            if (pickupMinutes > 0) {
                UiHelper.addFormattedItem(
                    pickupMinutes,
                    "骑手接单后 ",
                    " 分钟内取货，超时送达有赔付",
                    tips
                )
            }
            fragment.binding.ptTip.text = tips.joinToString("\n")

            UrlRouter.setVisible(fragment.binding.ptTip, tips.isNotEmpty())

            val follow = fragment.state.follow
            // Shown only when follow exists, has a picture and has a positive status. The early
            // return skips the hide below.
            if (follow != null && follow.pic.isNotBlank() && follow.status > 0) {
                UrlRouter.setVisible(fragment.binding.ptFollow, true)
                fragment.binding.ptFollowTitle.text = follow.title
                val extra = follow.extra
                val desc = follow.desc
                // desc and extra are joined with " · " when extra is non-blank, for example "desc
                // · extra".
                fragment.binding.ptFollowDesc.text = if (extra.isNotBlank()) "$desc · $extra" else desc
                fragment.binding.ptFollowBtn.text = follow.buttonText.ifBlank { "我已关注" }
                ImageLoader.load(fragment.binding.ptFollowPic, follow.pic, 0, 28)
                return
            }
            UrlRouter.setVisible(fragment.binding.ptFollow, false)
        }

        @JvmStatic
        fun applyCategorySelection(fragment: ErrandOrderFragment, meta: PtMeta) {
            // With no time options, all three time fields are cleared, so the form shows an empty
            // time.
            if (meta.times.isEmpty()) {
                fragment.categoryCode = ""
                fragment.subCategoryCode = ""
                fragment.serviceTimeText = ""
                return
            }
            // defaultTime holds a day code and a sub code separated by a space. "d1 s2" gives
            // dayCode "d1" and subCode "s2", and any missing part becomes "".
            val parts = meta.defaultTime.trim().split(" ")
            val dayCode = parts.getOrElse(0) { "" }
            val subCode = parts.getOrElse(1) { "" }

            val selectedTime =
                meta.times.firstOrNull { it.code == dayCode } ?: meta.times.first()
            // Afterwards, categoryCode always equals selectedTime.code. An earlier day choice that
            // differs from the default day is replaced.
            if (!(fragment.categoryCode == dayCode && meta.times.any { it.code == fragment.categoryCode })) {
                fragment.categoryCode = selectedTime.code
            }
            // Priority order: the current subCategoryCode, then the default sub code, then the
            // first child. A day without children gives null, which empties both subCategoryCode
            // and serviceTimeText.
            val selectedSub = selectedTime.children.firstOrNull { it.code == fragment.subCategoryCode }
                ?: selectedTime.children.firstOrNull {
                    it.code == subCode
                } ?: selectedTime.children.firstOrNull()

            fragment.subCategoryCode = selectedSub?.code.orEmpty()
            fragment.serviceTimeText = selectedSub?.let {
                "${selectedTime.label} ${it.label}"
            }.orEmpty()
        }
    }
}
