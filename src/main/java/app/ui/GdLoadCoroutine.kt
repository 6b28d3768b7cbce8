/*
 * Runs a WatermarkTask built from the activity and params on the IO dispatcher and returns the
 * nullable Bitmap it yields.
 */
package app.ui

import app.model.GdCenter
import cn.velbedex.ui.GdActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun gdLoad(activity: GdActivity, params: GdCenter) =
    withContext(Dispatchers.IO) {
        (WatermarkTask(activity, null, params) as suspend kotlinx.coroutines.CoroutineScope.() -> android.graphics.Bitmap?)(this)
    }
