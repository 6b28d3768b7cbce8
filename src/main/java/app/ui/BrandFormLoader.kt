/*
 * Fetches the brand form model for the activity's brandId from ApiClient and rebuilds the form
 * from it inside the activity's binding. If the fetch fails, only the tip text changes and it gets
 * a click listener, and the rest of the screen is left as it was. If it succeeds, the loader
 * writes into shared state on the activity: model, brandId, the cleared input and selection
 * collections, the two three-slot selection arrays, the draft strings, the pickers and the
 * checkboxes. It then adds rows, so their order on screen follows the order of the calls below.
 */
package app.ui

import android.graphics.Typeface
import android.text.InputType
import android.widget.CheckBox
import android.widget.LinearLayout
import android.widget.TextView
import app.api.ApiClient
import app.api.ApiException
import cn.velbedex.R
import cn.velbedex.ui.BrandFormActivity
import cn.velbedex.ui.FlowLayout
import tickets.ImageUploader
import app.ui.UrlRouter.setVisible
import cn.velbedex.ui.BrandFormActivity.Companion.htmlToText
import cn.velbedex.ui.BrandFormActivity.Companion.renderBusinessTypes as fillTagChips
import cn.velbedex.ui.BrandFormActivity.Companion.renderVips as fillCategoryChips

/**
 * Holds only the activity; every field and view it touches belongs to that activity, so a new
 * loader per load carries no state of its own.
 */
class BrandFormLoader(private val activity: BrandFormActivity) {
    suspend fun load() {
        // Any Exception from the fetch is caught here, not only ApiException.
        val model = try {
            ApiClient.getBrandForm(activity.brandId)
        } catch (error: Exception) {
            // An ApiException's message is shown. Any other error, or an ApiException with a null
            // message, shows the fixed fallback text instead.
            activity.binding.tipText.text = (error as? ApiException)?.message ?: "表单加载失败，点此重试"
            activity.binding.tipText.setOnClickListener(
                BrandFormClickListener(activity, 2)
            )
            // Returning here skips all clearing below, so rows from an earlier successful load
            // stay on screen.
            return
        }
        with(activity) {
            this.model = model
            // brandId is replaced by the server's bid, so later calls use whatever id the model
            // reports.
            brandId = model.bid
            (binding.titleBar.titleText as TextView).text = if (model.hasBid()) {
                "编辑品牌"
            } else {
                "认领品牌"
            }
            // Removes the listener installed on failure; without this, tapping the tip after a
            // successful load would still trigger it.
            binding.tipText.setOnClickListener(null)
            // With a bid the tip is one line. Without one it is two lines, and a blank title
            // becomes the fixed heading.
            binding.tipText.text = when {
                model.hasBid() -> "修改资料后保存；未通过审核的品牌保存后会重新进入审核"
                else -> listOf(
                    model.title.ifBlank { "品牌入驻" },
                    "带 * 为必填项，提交后等待平台审核",
                ).joinToString("\n")
            }
            binding.submitButton.text = if (model.hasBid()) "保存修改" else "提交入驻"
            // The slot, inputs and selected ids are all cleared before rebuilding, so repeated
            // loads neither duplicate rows nor keep stale chip selections.
            binding.fieldSlot.removeAllViews()
            inputViews.clear()
            selectedIds.clear()
            // Slots hold type, subtype, subtype3 in that order; for example, a draft with type 5,
            // subtype 12 and subtype3 0 gives [5, 12, 0].
            savedSelection = intArrayOf(0, 0, 0).also {
                val draft = model.selected
                it[0] = draft.type
                it[1] = draft.subtype
                it[2] = draft.subtype3
            }
            // Same three-slot layout for region, subregion, region1.
            pendingSelection = intArrayOf(0, 0, 0).also {
                val draft = model.selected
                it[0] = draft.region
                it[1] = draft.subregion
                it[2] = draft.region1
            }
            // The raw intro and gg values are kept here, while the inputs further down show them
            // after htmlToText.
            draftName = model.fields.intro
            draftNote = model.fields.gg

            addFormInput("name", "品牌名称", model.fields.name, true, "与店铺招牌一致，提交后不可重复", false, 100)
            createFormRow("联系电话", "方便平台与顾客联系", true).apply {
                val container = container as LinearLayout
                val edit = createEditText(50, InputType.TYPE_CLASS_PHONE, "tel", model.fields.tel, false)
                container.addView(edit)
                // Starts checked when the model says the phone is hidden.
                checkPublic = CheckBox(activity).apply {
                    text = "在店铺首页隐藏联系电话"
                    isChecked = model.fields.hideTel
                    setTextColor(getColor(R.color.ink_sub))
                    container.addView(this)
                }
            }
            addFormInput("business_hours", "营业时间", model.fields.businessHours, false, "例如 8:00-21:00", false, 60)
            // Whether the logo row is marked required comes from the model, not a constant; the
            // uploader is refreshed at once to show the current logo.
            createFormRow("品牌LOGO", "点击上传，建议正方形，展示更清晰", model.logoRequired).apply {
                firstPicker = ImageUploader(activity, this, model.fields.logo).apply { refresh() }
            }
            createFormRow("行业分类", "", true).apply {
                val text = model.selected.typeText
                // A blank typeText shows the placeholder instead of an empty picker.
                tipView = createPickerView(if (text.isBlank()) "请选择行业分类" else text)
                (container as LinearLayout).addView(tipView)
                // The industry picker, region picker and agreement link share one listener class
                // and differ only in the last argument: 0, 1 or 2.
                tipView?.setOnClickListener(
                    BrandFormClickListener2(activity, model, 0)
                )
            }
            createFormRow("所在地区", "", true).apply {
                val text = model.selected.regionText
                regionPicker = createPickerView(if (text.isBlank()) "请选择所在地区" else text)
                (container as LinearLayout).addView(regionPicker)
                regionPicker?.setOnClickListener(
                    BrandFormClickListener2(activity, model, 1)
                )
            }
            addFormInput("addr", "详细地址", model.fields.addr, true, "街道、门牌号", true, 250)

            binding.fieldSlot.addView(
                TextView(activity).apply {
                    text = "更多信息"
                    setTextColor(getColor(R.color.ink))
                    setTextSizeRes(R.dimen.text_lg)
                    setTypeface(typeface, Typeface.BOLD)
                    setPadding(dp(2), dp(14), dp(2), dp(2))
                },
            )
            createFormRow("QQ", "", false).apply {
                val qqEdit = createEditText(30, InputType.TYPE_CLASS_NUMBER, "qq", model.fields.qq, false)
                (container as LinearLayout).addView(qqEdit)
            }
            addFormInput("wangwang", "旺旺", model.fields.wangwang, false, "", false, 60)
            addFormInput("weixin_id", "微信号", model.fields.weixinId, false, "", false, 60)
            addFormInput("wurl", "官网", model.fields.wurl, false, "https://", false, 255)
            addFormInput("other", "其他联系方式", model.fields.other, false, "", false, 255)
            addFormInput("bus_routes", "交通路线", model.fields.busRoutes, false, "", false, 255)

            // The tag row is built only when the server offers business types.
            if (model.businessTypes.isNotEmpty()) {
                createFormRow("经营特色", "最多选择 3 项", false).apply {
                    val flow = fieldChips as FlowLayout
                    setVisible(flow, true)
                    // Non-numeric parts are dropped; "3, x,7," yields 3 and 7, and an empty string
                    // yields nothing.
                    selectedIds.addAll(model.fields.businesstype.split(',').mapNotNull { it.trim().toIntOrNull() })
                    fillTagChips(flow, model, activity)
                }
            }

            addFormInput("intro", "品牌介绍", htmlToText(model.fields.intro), false, "介绍主营产品、特色与服务", true, 3000)
            addFormInput("gg", "店铺公告", htmlToText(model.fields.gg), false, "展示在店铺首页", true, 1000)
            createFormRow("顶部背景图", "可选，用于店铺顶部装饰", false).apply {
                secondPicker = ImageUploader(activity, this, model.fields.brandBg).apply { refresh() }
            }

            // Plans are offered only when claiming a new brand; editing an existing bid never
            // shows them.
            if (!model.hasBid() && model.vips.isNotEmpty()) {
                createFormRow("入驻套餐", "付费套餐提交后进入收银台", true).apply {
                    val flow = fieldChips as FlowLayout
                    setVisible(flow, true)
                    // Falls back to the first plan when the default id is not among the offered plans
                    selectedId = model.vipDefault.takeIf { item -> model.vips.any { it.id == item } } ?: model.vips.first().id
                    fillCategoryChips(flow, model, activity)
                }
            }
            val agreement = model.agreement
            // The whole agreement row, and so checkPrivate, exists only when the agreement is
            // switched on.
            if (agreement.on) {
                createFormRow("入驻协议", "", true).apply {
                    val container = container as LinearLayout
                    checkPrivate = CheckBox(activity).apply {
                        text = agreement.text.ifBlank { "我已阅读并同意入驻协议" }
                        isChecked = agreement.checked
                        setTextColor(getColor(R.color.ink_sub))
                        container.addView(this)
                    }
                    // The full-text link appears only when there is content to show.
                    if (!agreement.content.isBlank()) {
                        container.addView(
                            TextView(activity).apply {
                                text = "查看协议全文"
                                setTextColor(getColor(R.color.brand))
                                setTextSizeRes(R.dimen.text_md)
                                setPadding(dp(4), dp(4), dp(4), dp(4))
                                setOnClickListener(
                                    BrandFormClickListener2(activity, model, 2)
                                )
                            },
                        )
                    }
                }
            }
        }
    }
}

/** The block the retry tap launches: loads the brand form again. */
class BrandFormLoadTask(private val activity: BrandFormActivity, completion: kotlin.coroutines.Continuation<*>?) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    /**
     * Each invocation builds a fresh loader and runs the whole load again.
     */
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) = BrandFormLoader(activity).load()
}
