/*
 * Loads the team rule and fills the rule screen with it: on failure it puts a message and a click
 * listener on the rule body and shows a toast, on success it sets the toolbar and shows either the
 * rule image or the rich-text body, never both.
 */
package app.ui

import app.api.ApiService
import app.api.ImageLoader
import app.api.RichTextUtils
import cn.velbedex.R
import cn.velbedex.ui.CollageRuleActivity
import app.ui.SwitchClickListener as ActionClickListener

internal suspend fun collageRule(
    refresh: Boolean,
    activity: CollageRuleActivity
) {
    val rule = try {
        ApiService.loadTeamRule(refresh)
    } catch (ae: Exception) {
        // The activity may have closed while the request ran, so no views are touched then.
        if (activity.isFinishing) {
            return
        }
        activity.binding.ruleBody.text = "拼团规则加载失败，点击重试"
        activity.binding.ruleBody.setOnClickListener(
            CollageRuleClickListener(
                activity,
                1
            )
        )

        showToast(activity, ae.message ?: "拼团规则加载失败")
        return
    }
    if (activity.isFinishing) {
        return
    }

    val b = activity.binding
    // A blank rule name falls back to a default title.
    b.toolbar.title.text = if (rule.name.isBlank()) "拼团规则" else rule.name
    b.toolbar.btnAction.setVisible(false)
    b.toolbar.btnAction.setImageResource(R.drawable.ic_web)
    b.toolbar.btnAction.contentDescription = "网页"
    b.toolbar.btnAction.setOnClickListener(ActionClickListener(activity, 22, rule))

    val imageUrl = rule.image
    val hasImage = !imageUrl.isBlank()
    b.ruleImg.setVisible(hasImage)
    b.ruleScroll.setVisible(!hasImage)
    if (hasImage) {
        ImageLoader.showCenterImage(
            b.ruleImg,
            imageUrl,
            0,
            24
        )
    } else {
        RichTextUtils.setRichText(b.ruleBody, rule.html, "后台还没有填写拼团规则")
    }
}
