/*
 * Fetches one portal article by id and fills the ArticleActivity views with it: a header label,
 * the title, a metadata line, an optional cover, a rich-text body whose links go through
 * Navigator, and a web button in the toolbar. load must run in a coroutine. Any exception is shown
 * as a toast and leaves the views as they were.
 */
package app.ui

import app.api.ApiService
import app.api.ImageLoader
import app.api.RichTextUtils
import app.model.JsonModelParser
import app.util.StringUtils
import cn.velbedex.R
import cn.velbedex.ui.ArticleActivity

internal class ArticleLoader(
	private val articleId: Int,
	private val activity: ArticleActivity
) {
	suspend fun load() {
		try {
			val detail = ApiService.fetchPortalItem(articleId)
			val categoryName = detail.category
			// A blank category falls back to a fixed label.
			activity.binding.activity.actionButton.text = if (StringUtils.isBlank(categoryName)) "资讯" else categoryName
			activity.binding.lastKey.text = detail.title
			// Blank parts are dropped before joining, so no empty separators appear. If only the
			// author and the view count are present, the line holds just those two.
			activity.binding.otherProvider.text =
				listOf(
					detail.author.displayName(),
					detail.timeAgo,
					JsonModelParser.formatCount(detail.views) + "阅读",
					detail.source
				).filterNot { StringUtils.isBlank(it) }
					.joinToString("  ·  ")
			val cover = detail.cover
			// The cover view is hidden when the cover is blank, and the image is only loaded when
			// one is present.
			UrlRouter.setVisible(activity.binding.articleCover, !StringUtils.isBlank(cover))
			if (!StringUtils.isBlank(cover)) {
				ImageLoader.showImageDefault(
					activity.binding.articleCover, cover,
					R.drawable.img_placeholder, 24
				)
			}
			RichTextUtils.setRichText(activity.binding.articleBody, detail.html, detail.text)
			activity.binding.articleBody.movementMethod = LinkClickMovementMethod { url ->
				Navigator.handleAppLinkOrOpen(activity, url)
			}
			activity.binding.activity.moreBox.setImageResource(R.drawable.ic_web)
			activity.binding.activity.moreBox.contentDescription = "网页"
			// The toolbar button is rewired only after a successful load.
			activity.binding.activity.moreBox.setOnClickListener(SwitchClickListener(detail, 2, activity))
		} catch (e: Exception) {
			UrlRouter.showToast(activity, e.message ?: "文章加载失败")
		}
	}
}
