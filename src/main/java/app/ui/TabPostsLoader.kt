/*
 * Fetches the page for a tab's pkey in the current city. Its blocks, minus popup blocks, are
 * rendered into the container one nesting level deeper. A text placeholder is shown instead when
 * there are no blocks or loading fails.
 */
package app.ui

import android.app.Activity
import android.widget.LinearLayout
import android.widget.TextView
import app.api.ApiClient
import app.api.AppPrefs
import app.model.DiyTab
import app.ui.BlockLayoutBuilder as LoadingFragment
import kotlin.jvm.internal.Ref

/** Load and render posts for a single tab block. */
internal suspend fun LoadingFragment.loadTabPosts(
    tab: DiyTab, requestId: Ref.IntRef, expectedId: Int,
    container: LinearLayout, renderActivity: Activity, stackActivity: Activity, listNestingDepth: Int,
) {
    try {
        val page = ApiClient.fetchPage(AppPrefs.getCityId(), 0, tab.pkey)
        // A newer request has changed requestId while this one ran, so returning here leaves the
        // container to that request.
        if (requestId.element != expectedId) return
        container.removeAllViews()
        val blocks = page.withoutPopupBlocks()
        if (blocks.isEmpty()) {
            container.addView(TextView(renderActivity).apply {
                text = "该标签暂无内容"
                setPadding(dp(renderActivity, 12), dp(renderActivity, 20), dp(renderActivity, 12), dp(renderActivity, 20))
            })
        } else {
            // Placeholders use renderActivity, but the blocks render against stackActivity.
            renderBlocks(stackActivity, container, blocks, listNestingDepth + 1)
        }
    } catch (_: Exception) {
        // Stale failures are dropped too, so they cannot overwrite a newer tab's content.
        if (requestId.element != expectedId) return
        container.removeAllViews()
        container.addView(TextView(renderActivity).apply {
            text = "加载失败，请重试"
            setPadding(dp(renderActivity, 12), dp(renderActivity, 20), dp(renderActivity, 12), dp(renderActivity, 20))
        })
    }
}
