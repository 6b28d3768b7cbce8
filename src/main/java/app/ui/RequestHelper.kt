package app.ui

import cn.velbedex.ui.PtOrderActivity

/** Runs the operations of an errand order's page. */
object RequestHelper {
    /**
     * Runs block (an order operation launched as a block) for the order page; a failure goes to
     * the shared error handling with url. mask is the call's defaults mask.
     */
    @JvmStatic
    fun showOrderOperationDialog(mask: Int, activity: PtOrderActivity, url: String?, block: Any?) =
        AppUi.runOrderAction(activity, block, url) { }
}
