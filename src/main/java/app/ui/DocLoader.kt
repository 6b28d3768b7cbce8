/*
 * Loads a document for the given page type and shows its title, body and update date. When the
 * request fails or the body is blank, built-in text chosen by the type is shown instead.
 */
package app.ui

import app.api.ApiService
import app.model.UiHelper
import app.util.StringUtils
import cn.velbedex.ui.DocActivity
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

internal class DocLoader(private val pageType: String, private val activity: DocActivity) {
	suspend fun load() {
		// Any load failure becomes null and takes the fallback path.
		val document = try {
			ApiService.loadDocument(pageType)
		} catch (e: Exception) {
			null
		}
		with(activity.binding) {
			if (document == null || StringUtils.isBlank(document.text)) {
				bodyView.text = if (pageType == "agreement") {
					"本站内容和帖子版权归原创者所有，禁止发布违法违规信息。详细条款请查看网站用户协议。"
				} else if (pageType == "privacy") {
					"我们仅使用登录所需的用户名与密码校验信息，不会向第三方提供；同城页面拨打电话由系统拨号器完成。"
				} else {
					"连接你我，共建美好社区。\n\n" +
							"数据来源：www.forum.example\n" +
							"客户端版本：0.0.002\n" +
							"如内容侵犯您的权益，请通过论坛反馈版块联系管理员。"
				}
				dateView.text = ""
				// Leaves only the with block, which skips the title and date binding.
				return@with
			}
			val title = document.title
			// A blank title keeps whatever the title view already shows.
			if (!StringUtils.isBlank(title)) {
				titleView.text = title
			}
			bodyView.text = document.text
			val updateDate = document.updateDate
			// updateDate is in seconds, so it is multiplied by 1000 for Date; zero or a negative
			// value shows no date.
			dateView.text = if (updateDate > 0) {
				UiHelper.concatStringBuilder(
					"更新于 ",
					SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(Date(updateDate * 1000))
				)
			} else {
				""
			}
		}
	}
}
