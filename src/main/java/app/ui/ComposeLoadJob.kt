/*
 * Loads the forum tree, collects its leaf boards into a fresh boards list, then picks a board. A
 * preset board ID takes priority. Without one, the choice depends on postType. The board row is
 * drawn unless the preset board was found and locked. On failure, the row shows an error text and
 * its image gets a click handler.
 */
package app.ui

import app.api.ApiClient
import cn.velbedex.ui.ComposeActivity

internal class ComposeLoadJob(
    private val activity: ComposeActivity,
) {
    suspend fun run() {
        try {
            val tree = ApiClient.getForumTree()
            activity.boards = ArrayList()
            activity.collectLeafBoards(tree)

            // The preset board is locked, through boardFixed, only when it exists among the leaf
            // boards. If it is missing, no board is picked and the row is drawn unselected.
            if (activity.presetBoardId > 0) {
                val selected = activity.boards.firstOrNull { it.boardId == activity.presetBoardId }
                if (selected != null) {
                    activity.boardFixed = true
                    ComposeActivity.onBoardPicked(activity, selected)
                } else {
                    activity.renderBoardRow()
                }
            } else if (activity.boards.isNotEmpty()) {
                // For questions, the first board whose name contains any of three keywords is
                // picked, and none if no name matches. Every other postType takes the first board.
                val preferred = if (activity.postType == "question") {
                    activity.boards.firstOrNull {
                        it.name.contains("求助") || it.name.contains("问答") || it.name.contains("咨询")
                    }
                } else if (activity.postType == "group") {
                    activity.boards.firstOrNull()
                } else {
                    activity.boards.firstOrNull()
                }
                preferred?.let { ComposeActivity.onBoardPicked(activity, it) }
            }
            if (!activity.boardFixed) {
                activity.renderBoardRow()
            }
        } catch (error: Exception) {
            activity.b.authorText.text = "版块加载失败"
            activity.b.imageOne.setOnClickListener { ComposeActivity.onTimeClicked(activity) }
        }
    }
}

/** The block the board row's retry launches: loads the boards again. */
internal class LoadForumTask(private val activity: ComposeActivity, completion: kotlin.coroutines.Continuation<*>?) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) = ComposeLoadJob(activity).run()
}
