/*
 * Loads the posting form for the activity's wanted type, stores the form and the type it returns
 * on the activity, and renders it.
 */
package app.ui

import app.api.ApiClient
import cn.velbedex.ui.ZpPublishActivity
import java.util.concurrent.CancellationException

/**
 * 招聘/求职发布页：拉取发布表单并渲染。
 */
internal suspend fun ZpPublishLoader(activity: ZpPublishActivity) {
    // An empty value means success; a non-blank message triggers the tip and the toast.
    var err = ""
    try {
        val form = ApiClient.loadPostForm(activity.wantedType)
        activity.jobInfo = form
        activity.wantedType = form.wanted
        activity.binding.toolbar.titleText.text =  form.nav
        activity.pictures.clear()
        activity.renderForm(form)
    } catch (e: Exception) {
        // A cancelled load leaves the message empty, so nothing is shown.
        if (e !is CancellationException) err = e.message ?: "加载失败"
    }
    activity.binding.lgProgress.setVisible(false)
    if (err.isNotBlank()) {
        activity.binding.lgTip.text = err
        activity.binding.lgTip.setVisible(true)
        UrlRouter.showToast(activity,err)
    }
}
