/*
 * Replaces the form's photo. It shows the progress bar, reads the chosen URI on the IO dispatcher,
 * uploads the result through the API client, stores the returned URL and redraws the form. The bar
 * is hidden on success, on error and on cancellation. Other errors go to handleErrorWithPoints
 * together with a JyFormAction built with code 0.
 */
package app.ui

import android.net.Uri
import app.api.ApiClient
import app.api.ApiException
import cn.velbedex.ui.JyFormActivity
import java.util.concurrent.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/** 读取所选图片并上传的协程 */
class ImageUploadTask5(private val activity: JyFormActivity,
                       private val uri: Uri,
                                       ) {
                                         suspend fun upload()
                                         {
                                             val pb = activity.binding.jyProgress
                                             UrlRouter.setVisible(pb, true)
                                             try {
                                                 // A null result from the reading step becomes an
                                                 // ApiException with code -1, so an unreadable image
                                                 // takes the same error path as a failed upload.
                                                 val image = withContext(Dispatchers.IO, JyImageUploadTask(activity, uri, null) as suspend CoroutineScope.() -> String?)
                                                     ?: throw ApiException("这张图片读不出来，换一张试试", -1)
                                                 val result = ApiClient.instance.fetchAvatar(image)
                                                 // Only the second element of the pair from
                                                 // fetchAvatar is kept, as the photo URL.
                                                 activity.photoUrl = result.second
                                                 UrlRouter.setVisible(pb, false)
                                                 UrlRouter.showToast(activity, "照片已换好")
                                                 activity.renderForm()
                                             } catch (e: Exception) {
                                                 UrlRouter.setVisible(pb, false)
                                                 // Cancellation hides the bar and shows no error.
                                                 if (e is CancellationException) return
                                                 AppUi.handleErrorWithPoints(activity, e, JyFormAction(activity, 0))
                                             }
                                         }
                                       }
