/*
 * Saves a new address, puts it at the top of the activity's address list, selects it and reopens
 * the address picker with the same callback. The submit button is re-enabled after both failure
 * and success. A failure shows the error message, or a fixed text when there is none, and leaves
 * the dialog open.
 */
package app.ui

import android.app.Dialog
import android.widget.Switch
import android.widget.TextView
import app.api.ApiClient
import app.model.JfAddress
import app.model.copy
import app.model.JfBuy
import cn.velbedex.ui.JfBuyActivity

/** 保存新地址并更新地址弹窗列表。 */
class AddressAddTask(
    private val areaText: String,
    private val detailText: String,
    private val fullname: String,
    private val mobile: String,
    private val postCode: String,
    private val defaultSwitch: Switch,
    private val submitButton: TextView,
    private val activity: JfBuyActivity,
    private val dialog: Dialog,
    private val callback: JfBuy,
) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    /** The form the address form's submit button launches as a block. */
    constructor(areaText: String, detailText: String, fullname: String, mobile: String, postCode: String, defaultSwitch: Switch,
        submitButton: TextView, activity: JfBuyActivity, dialog: Dialog, callback: JfBuy, completion: kotlin.coroutines.Continuation<*>?) :
        this(areaText, detailText, fullname, mobile, postCode, defaultSwitch, submitButton, activity, dialog, callback)

    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) = run()

    suspend fun run() {
        val saved = try {
            ApiClient.saveAddress(areaText, detailText, fullname, mobile, postCode, defaultSwitch.isChecked)
        } catch (e: Exception) { submitButton.isEnabled = true; showToast(activity, e.message ?: "添加失败"); return }
        submitButton.isEnabled = true
        // If the activity is finishing by the time the save returns, the list and the dialog are
        // left untouched.
        if (activity.isFinishing) return
        // The area is split on spaces with blanks dropped. The first three parts fill the three
        // region fields in order, and missing parts become empty strings. For example, "A  B"
        // gives A, B and "".
        val area = areaText.split(" ").filter { x -> !x.isBlank() }
        // A null save result gives id 0.
        val item = JfAddress(
            saved?.optInt("id", 0) ?: 0, fullname, mobile,
            if (area.lastIndex >= 0) area[0] else "", if (1 <= area.lastIndex) area[1] else "",
            if (2 <= area.lastIndex) area[2] else "", detailText, postCode, areaText + detailText, defaultSwitch.isChecked,
        )
        // When the new address is marked default, every existing entry is first copied with
        // default cleared. This leaves the new item as the only default.
        if (defaultSwitch.isChecked) activity.addressList.forEachIndexed { i, x -> activity.addressList[i] = x.copy(default = false) }
        activity.addressList.add(0, item); activity.selectedAddressId = item.id
        dialog.dismiss(); activity.showAddressPicker(callback); showToast(activity, "添加成功")
    }
}
