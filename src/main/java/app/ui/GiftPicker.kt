package app.ui

import android.content.Context
import app.model.Gift
import com.google.android.material.dialog.MaterialAlertDialogBuilder

/**
 * The gift picker of a member's page (loadJyDetail): each gift with its price in [creditTitle];
 * picking one hands it to [dispatch].
 */
fun showGiftPicker(context: Context, gifts: List<Gift>, creditTitle: String, dispatch: (Gift) -> Unit) {
    val labels = gifts.map { if (it.cost > 0) "${it.name} · ${it.cost} $creditTitle" else it.name }
    MaterialAlertDialogBuilder(context)
        .setTitle("送礼物")
        .setItems(labels.toTypedArray()) { _, which -> dispatch(gifts[which]) }
        .setNegativeButton("取消", null)
        .show()
}
