/*
 * Loads the publish/edit form definition for the activity's current category, subcategory, city
 * and label, then rebuilds the LocalPublishActivity screen from it. A failed load or a missing
 * login stops early. A response without a category may trigger one automatic reload with the first
 * category. Otherwise the server's ids are copied back and each section is rendered. Label chips
 * and custom fields are rebuilt only when their signature strings differ from the ones cached on
 * the activity. One-time flags on the activity let edit data, default anonymity and default
 * contact info apply just once, so later reloads keep what the user typed.
 */
package app.ui

import android.content.Intent
import android.text.InputFilter
import android.text.InputType
import android.text.TextUtils
import android.view.Gravity
import android.widget.EditText
import android.widget.LinearLayout
import app.api.ApiClient
import app.api.AppPrefs
import app.filter.PhotoPickerHolder
import app.filter.PicturePanel
import cn.velbedex.R
import cn.velbedex.ui.LocalPublishActivity
import cn.velbedex.ui.LoginActivity

class PublishFormLoader(private val activity: LocalPublishActivity) {

    /** 加载发布/编辑表单，并按返回的表单定义渲染标题 / 描述 / 联系人 / 地区 / 自定义字段等区块。 */
    suspend operator fun invoke() {
        // The loading message appears only before any form has been loaded; on a reload the
        // previous tips stay until the new ones replace them.
        if (activity.cityData == null) {
            activity.binding.quotaTip.text = "正在加载发布表单…"
        }
        // Any exception from the network call becomes null, so a thrown error and a null response
        // both lead to the retry state below.
        val data = try {
            ApiClient.instance.loadLocalForm(
                activity.categoryId, activity.subCategoryId,
                activity.cityId, activity.labelId)
        } catch (_: Exception) { null }
        if (data == null) {
            activity.binding.quotaTip.text = "表单加载失败，点击重试"
            activity.binding.quotaTip.setOnClickListener { activity.loadFormData() }
            return
        }
        // Returns before any activity state is written, so the form keeps its previous ids.
        if (!data.login) {
            showToast(activity, "请先登录")
            activity.startActivity(Intent(activity, LoginActivity::class.java))
            return
        }
        // 未指定分类且未带标签时，自动选第一个分类并重新加载
        val catsList = data.cats.ifEmpty { activity.selectedLabels }
        activity.selectedLabels = catsList
        // autoCategoryTried limits this to one retry per activity. Example: cat 0, cats [id 5, id
        // 8], labelId 0 sets categoryId to 5 and reloads, and that second response is rendered
        // even if its cat is still 0.
        if (data.cat == 0 && !activity.autoCategoryTried && activity.labelId <= 0 && catsList.isNotEmpty()) {
            activity.autoCategoryTried = true
            activity.categoryId = catsList.first().id
            activity.loadFormData()
            return
        }
        activity.binding.quotaTip.setOnClickListener(null)
        activity.categoryId = data.cat
        activity.subCategoryId = data.sub
        activity.cityId = data.cid
        activity.cityData = data

        // 分类面包屑
        val names = data.catNames.orEmpty().joinToString(" › ")
        activity.binding.toolbar.quotaView.text = names
        activity.binding.toolbar.quotaView.setVisible(!names.isBlank())

        val form = data.form
        activity.maxPicCount = form.picMax
        // 标题
        LocalPublishActivity.setHtmlText(activity.binding.titleLabel, form.titleLabel, false)
        // A blank placeholder leaves the hint the layout already had.
        if (!form.titlePlaceholder.isBlank()) activity.binding.inputTitle.hint = form.titlePlaceholder
        // 描述
        LocalPublishActivity.setHtmlText(activity.binding.descLabel, form.descLabel, false)
        if (!form.descPlaceholder.isBlank()) activity.binding.inputBody.hint = form.descPlaceholder
        // 联系人
        activity.binding.contactBox.setVisible(form.contactShow)
        LocalPublishActivity.setHtmlText(activity.binding.lxrLabel, "联系人", form.lxrRequired)
        LocalPublishActivity.setHtmlText(activity.binding.telLabel, "联系电话", form.contactRequired)
        if (!form.lxrPlaceholder.isBlank()) activity.binding.inputLxr.hint = form.lxrPlaceholder
        if (!form.telPlaceholder.isBlank()) activity.binding.inputTel.hint = form.telPlaceholder
        activity.binding.rowWechat.setVisible(form.wechatShow)
        // 地区、地址
        LocalPublishActivity.setHtmlText(activity.binding.regionLabel, "所在地区", form.regionRequired)
        LocalPublishActivity.setHtmlText(activity.binding.addressLabel, form.addressLabel, form.addressRequired)
        // 图片、区域、声明
        activity.binding.picBox.setVisible(form.allowPic)
        activity.picPicker.refresh()
        activity.updateRegionText()
        activity.binding.stmt.setVisible(!form.statement.isBlank())
        LocalPublishActivity.setHtmlText(activity.binding.stmt, form.statement, false)
        activity.binding.checkAnon.setVisible(form.anonymous)
        if (form.anonymous && !activity.anonDefaultApplied) {
            activity.anonDefaultApplied = true
            activity.binding.checkAnon.setChecked(form.defAnonymous)
        }
        if (!form.agreementTitle.isBlank()) {
            activity.binding.agreeCheck.text = "我已阅读并同意《${form.agreementTitle}》"
        }
        // 自定义标签
        activity.binding.labelBox.setVisible(form.labels.isNotEmpty())
        if (form.labels.isNotEmpty()) {
            // The "~"-joined labels serve as a signature compared with wechatText. Chips are
            // recreated only when the list changes, and selectedKeys is never cleared here.
            val joined = form.labels.joinToString("~")
            if (joined != activity.wechatText) {
                activity.wechatText = joined
                LocalPublishActivity.setHtmlText(activity.binding.labelTitle, "自定义标签", form.labelRequired)
                val maxText = if (form.labelMax > 0) "最多 ${form.labelMax} 个" else "可多选"
                activity.binding.labelHint.text = maxText
                activity.binding.labelFlow.removeAllViews()
                form.labels.forEach { label ->
                    val chip = activity.createLabelChip(label)
                    // Deselecting is always allowed. Adding is refused when labelMax > 0 and the
                    // limit is reached; for example, with a max of 3 and 3 already selected, a
                    // fourth tap only shows the toast.
                    chip.setOnClickListener {
                        if (activity.selectedKeys.contains(label)) {
                            activity.selectedKeys.remove(label)
                        } else {
                            if (form.labelMax > 0 && activity.selectedKeys.size >= form.labelMax) {
                                showToast(activity, "最多添加${form.labelMax}个标签")
                                return@setOnClickListener
                            }
                            activity.selectedKeys.add(label)
                        }
                        // Recomputes the highlight of every chip from selectedKeys after each tap.
                        activity.updateChipSelection(activity.binding.labelFlow, form.labels.map { it to activity.selectedKeys.contains(it) })
                    }
                    activity.binding.labelFlow.addView(chip)
                }
            }
            // Runs on every load, including when the existing chips were kept, so the highlights
            // match selectedKeys.
            activity.updateChipSelection(activity.binding.labelFlow, form.labels.map { it to activity.selectedKeys.contains(it) })
        }
        // 自定义字段
        val customFields = data.fields.filter { !it.isLocationType() }
        // Builds a signature from each field's id, type and label. A rebuild also clears
        // labelsByKey and selectedLabelMap; when the signature is unchanged, the rows and what the
        // user entered stay.
        val tagMark = customFields.joinToString(";") { "${it.id}${it.type}${it.label}" }
        activity.binding.fieldSlot.setVisible(customFields.isNotEmpty())
        if (tagMark != activity.tagText) {
            activity.tagText = tagMark
            activity.binding.fieldSlot.removeAllViews()
            activity.labelsByKey.clear()
            activity.selectedLabelMap.clear()
            customFields.forEach { field ->
                val item = PhotoPickerHolder.inflateFieldItem(activity.layoutInflater, activity.binding.fieldSlot)
                // Example: label "Area" with unit "m²" becomes "Area（m²）".
                item.limit.text = if (!field.unit.isBlank()) "${field.label}（${field.unit}）" else field.label
                item.fieldReq.setVisible(field.required)
                // A field with viewPrice > 0 shows only the paid-view note, even when it is also
                // not editable.
                val effectNote = when {
                    field.viewPrice > 0 -> "他人查看需付费"
                    !field.editable -> "发布后不可修改"
                    else -> ""
                }
                item.noteText.text = effectNote
                // Resets all three areas of the reused row; exactly one of them is filled below,
                // depending on the field.
                item.listener.removeAllViews()
                item.container.removeAllViews()
                item.container.setVisible(false)
                item.paths.removeAllViews()
                item.paths.setVisible(false)
                val options = field.options
                // Options take precedence over type, so any field with options is shown as chips.
                if (options.isNotEmpty()) {
                    // The same list object goes into labelsByKey and is changed by the chip taps,
                    // so the map sees each toggle without being reassigned.
                    val selected = mutableListOf<String>()
                    selected.addAll(activity.getLabelsFor(field))
                    activity.labelsByKey[field.id] = selected
                    options.forEach { opt ->
                        val res = if (opt.label.isBlank()) opt.value else opt.label
                        val chip = activity.createLabelChip(res)
                        if (!field.editable) {
                            chip.isClickable = false
                        } else {
                            chip.setOnClickListener {
                                if (selected.contains(opt.value)) selected.remove(opt.value) else selected.add(opt.value)
                                activity.updateChipSelection(item.container, options.map { it.label to selected.contains(it.value) })
                            }
                        }
                        item.container.addView(chip)
                    }
                    item.container.setVisible(true)
                    // Non-editable fields are dimmed to 0.6 and their chips are made non-clickable
                    // above.
                    item.container.alpha = if (field.editable) 1f else 0.6f
                    activity.updateChipSelection(item.container, options.map { it.label to selected.contains(it.value) })
                } else when (field.type) {
                    "upload" -> {
                        val selected = arrayListOf<String>()
                        selected.addAll(activity.getLabelsFor(field))
                        activity.labelsByKey[field.id] = selected
                        // The upload panel is given the same selected list; its callback puts that
                        // list back into labelsByKey under field.id.
                        PicturePanel(activity, item.paths, selected, { activity.labelsByKey[field.id] = selected }, { }).refresh()
                        item.paths.setVisible(true)
                    }
                    else -> {
                        val input = EditText(activity).apply {
                            setBackgroundResource(R.drawable.bg_g_input)
                            setPadding(activity.dp(12), activity.dp(12), activity.dp(12), activity.dp(12))
                            setTextSizeRes(R.dimen.text_lg)
                            hint = if (field.placeholder.isBlank()) field.label else field.placeholder
                            // Textareas accept up to 500 characters; every other type accepts 100.
                            filters = arrayOf(InputFilter.LengthFilter(if (field.type == "textarea") 500 else 100))
                            minHeight = activity.dp(44)
                            if (field.type == "textarea") {
                                inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_FLAG_MULTI_LINE
                                gravity = Gravity.TOP
                                minHeight = activity.dp(96)
                            } else {
                                // Only "number" gets a numeric keyboard; all other types are plain
                                // single-line text.
                                inputType = if (field.type == "number") InputType.TYPE_CLASS_NUMBER else InputType.TYPE_CLASS_TEXT
                                maxLines = 1
                                ellipsize = TextUtils.TruncateAt.END
                            }
                            val saved = activity.getLabelsFor(field)
                            // Only the first saved value is used to prefill the input.
                            if (saved.isNotEmpty()) setText(saved.first())
                        }
                        if (!field.editable) {
                            input.isEnabled = false
                            input.alpha = 0.6f
                        }
                        // Each text input is registered under field.id in selectedLabelMap.
                        activity.selectedLabelMap[field.id] = input
                        item.listener.addView(input, LinearLayout.LayoutParams(-1, -2))
                    }
                }
                activity.binding.fieldSlot.addView(item.activity)
            }
        }
        // 编辑模式回填
        val edit = data.edit
        // editDataFilled makes this run only once. It also sets regionFilled and contactFilled, so
        // the default-filling blocks below are skipped.
        if (edit != null && !activity.editDataFilled) {
            activity.editDataFilled = true
            activity.binding.inputTitle.setText(edit.title)
            activity.binding.inputBody.setText(edit.desc)
            activity.binding.inputLxr.setText(edit.lxr)
            activity.binding.inputTel.setText(edit.contact)
            activity.binding.inputWechat.setText(edit.wechat)
            activity.binding.inputAddress.setText(edit.address)
            if (form.anonymous) activity.binding.checkAnon.setChecked(edit.anonymous)
            // The picture list is replaced in place, and the picker is refreshed so it shows the
            // saved pictures.
            activity.picPaths.apply { clear(); addAll(edit.pics) }
            activity.picPicker.refresh()
            activity.updateRegionText()
            // Saved labels are added to selectedKeys on top of any existing entries.
            activity.selectedKeys.addAll(edit.labels)
            activity.updateChipSelection(activity.binding.labelFlow, form.labels.map { it to activity.selectedKeys.contains(it) })
            activity.pendingCount = edit.city
            activity.provinceName = edit.cityName
            activity.pendingLimit = edit.town
            activity.cityName = edit.townName
            activity.regionFilled = true
            activity.contactFilled = true
            activity.updateCountLabel()
        }
        val defaults = data.defaults
        // 填充默认联系方式
        if (!activity.contactFilled) {
            activity.contactFilled = true
            if (activity.binding.inputLxr.text.isBlank() && !defaults.contactName.isBlank()) activity.binding.inputLxr.setText(defaults.contactName)
            if (activity.binding.inputTel.text.isBlank() && !defaults.contactTel.isBlank()) activity.binding.inputTel.setText(defaults.contactTel)
            if (activity.binding.inputWechat.text.isBlank() && !defaults.wechat.isBlank()) activity.binding.inputWechat.setText(defaults.wechat)
        }
        // 填充默认地区
        if (!activity.regionFilled) {
            // Example: regionId 10 with subRegionId 10 gives townCode 0, so pendingCount becomes
            // 10; with subRegionId 12, pendingCount becomes 12.
            val townCode = defaults.subRegionId.takeIf { it > 0 && it != defaults.regionId } ?: 0
            if (defaults.regionId > 0) {
                activity.pendingCount = if (townCode != 0) townCode else defaults.regionId
                // Blank and duplicate names are dropped, so "X" and "X" give just "X".
                activity.provinceName = listOfNotNull(defaults.regionName, defaults.subRegionName)
                    .filter { !it.isBlank() }.distinct().joinToString(" ")
                activity.pendingLimit = 0
                activity.cityName = ""
                activity.updateCountLabel()
            } else if (activity.pendingCount <= 0 && AppPrefs.getCityId() > 0) {
                activity.pendingCount = AppPrefs.getCityId()
                activity.provinceName = AppPrefs.getCityName()
                activity.pendingLimit = AppPrefs.getTownId()
                activity.cityName = AppPrefs.getTownName()
                activity.updateCountLabel()
            }
        }
        val payOnly = form.payOnly
        // 状态提示
        val tips = if (edit != null) {
            buildList {
                // A solve value of 1 (under review) is shown even if the post is also offline.
                add(if (edit.solve == 1) "当前状态：审核中" else if (edit.offline) "当前状态：已下架，仅自己可见" else "当前状态：正常展示")
                if (edit.state == 1) add("已标记为办妥")
                if (!edit.expire.isBlank()) add("有效期至 ${edit.expire}")
                add("所属分类不可修改；带「发布后不可修改」的字段已锁定")
                if (form.editReview) add("保存修改后需管理员重新审核")
            }.joinToString("\n")
        } else {
            buildList {
                if (!data.quota.tips.isBlank()) add(data.quota.tips)
                if (form.expiryDays > 0) add("信息有效期 ${form.expiryDays} 天，到期自动下架")
                // In payOnly mode the cash notice takes the place of the cost line; the cost is
                // shown only when the post is not free and a cost text exists.
                if (payOnly) add(if (form.payTip.isBlank()) "该分类需用现金支付 ${data.quota.postPrice} 元，请在网页端完成支付" else form.payTip)
                else if (!data.quota.free && !data.quota.cost.isBlank()) add("本次发布需消耗 ${data.quota.cost}")
                // The form's blockTip takes precedence over the quota's blockTip.
                if (!form.blockTip.isBlank()) add(form.blockTip)
                else if (!data.quota.blockTip.isBlank()) add(data.quota.blockTip)
            }.joinToString("\n")
        }
        activity.binding.quotaTip.text = tips
        // The web button is shown only for a new post that must be paid for and has a web URL.
        activity.binding.webButton.setVisible(edit == null && payOnly && !form.webUrl.isBlank())
        // The button is only dimmed here; its enabled state and click handling are not changed.
        activity.binding.btnSubmit.alpha = if (form.canPost && !payOnly) 1f else 0.5f
        activity.binding.btnSubmit.text = if (activity.cityData?.edit != null) "保存修改" else "发布"
    }
}
