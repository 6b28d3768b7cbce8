/*
 * Uploads the first picked image. It shows the progress bar, prepares the file on the IO
 * dispatcher, then uploads it through ApiService. On success it replaces the fragment's single
 * image URL and list and redraws a one-slot image row. Failures produce toasts, and a destroyed
 * view stops all UI updates.
 */
package app.ui

import android.net.Uri
import app.api.ApiService
import app.ui.binding.FramePageBinding
import java.util.concurrent.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * 逐张上传所选图片，成功后把图片地址写回页面并刷新图片行。
 */
internal suspend fun imageUploadTask6(
	uris: List<Uri>,
	binding: FramePageBinding,
	page: ErrandOrderFragment,
) {
	// Only the first Uri is handled, and an empty list does nothing.
	for (uri in uris.take(1)) {
		var path = ""
		UrlRouter.setVisible(binding.ptProgress, true)
		try {
			// A null result skips the upload, so path stays blank and is reported below as a
			// failure.
			val f = withContext(Dispatchers.IO, ImageUploadTask4(page, uri as Uri, null) as suspend CoroutineScope.() -> String?)
			if (f != null) path = ApiService.instance.uploadImage2(f)
		} catch (e: Exception) {
			// On the JVM this is the same type as the coroutines cancellation, so a cancelled job
			// returns without a toast.
			if (e is CancellationException) return // 协程已取消
			page.context?.let { UrlRouter.showToast(it, e.message ?: "图片上传失败") }
		}
		// Returning here also leaves the progress bar untouched.
		if (page.binding == null) return // 视图已销毁，不再更新界面
		UrlRouter.setVisible(binding.ptProgress, false)
		if (path.isBlank()) {
			page.context?.let { UrlRouter.showToast(it, "图片上传失败，请换一张") }
			continue
		}
		page.imageUrl = path
		// The list is cleared before adding so it always holds just the new image.
		page.imagePaths.clear()
		page.imagePaths.add(path)
		page.imageGrid?.let { AppUi.fillImageRow(it, page.imagePaths, 1) { paths -> page.delFileImage(paths) } }
	}
}
