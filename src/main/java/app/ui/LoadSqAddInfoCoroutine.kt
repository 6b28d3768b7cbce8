/*
 * Fetches the VIP metadata once and fills the add screen's draft: the member list, a preselected
 * level and name, and two text labels. A level is preselected only when none is chosen yet and the
 * record matching the current entry has a positive level. Otherwise the name falls back to a
 * lookup by level id. On failure the fields stay as they were and only a toast is shown.
 */
package app.ui

import android.widget.TextView
import app.api.ApiClient
import app.api.ApiException
import kotlin.coroutines.cancellation.CancellationException
import cn.velbedex.ui.SqAddActivity

/** 加载添加页数据：方案列表、预选档位与提示文字 */
suspend fun loadSqAddInfo(activity: SqAddActivity) {
	try {
		val meta = ApiClient.instance.getVipMeta()
		activity.memberList = meta.fz
		// 未选档位时，以当前社区对应记录的档位为预选
		if (activity.fzLevel <= 0) {
			val mine = meta.mySq.firstOrNull { it.sq == meta.current.sq }
			if (mine != null && mine.fz > 0) {
				activity.fzLevel = mine.fz
				activity.draftName = mine.fzName
			}
		}
		// 名称为空时按档位 id 从方案列表回查方案名
		if (activity.draftName.isBlank()) {
			// If no entry has an id equal to fzLevel, for example when fzLevel is still 0 and no
			// entry uses that id, draftName becomes "" and the label shows 请选择.
			activity.draftName = meta.fz.firstOrNull { it.id == activity.fzLevel }?.name ?: ""
		}
		// 显示已选档名，为空时显示"请选择"
		(activity.binding.progressBar as TextView).text = if (activity.draftName.isBlank()) "请选择" else activity.draftName
		// 提示文字为空时显示默认提醒
		val cid = meta.conf.tips.add
		(activity.binding.topView as TextView).text = if (cid.isBlank()) "请确保当前城市没有你的社区，否则不予审核" else cid
	} catch (e: Exception) {
		// Cancellation is dropped with no message; other errors show a toast.
		if (e is ApiException) UrlRouter.showToast(activity, e.message)
		else if (e !is CancellationException) UrlRouter.showToast(activity, "加载失败，请稍后重试")
	}
}
