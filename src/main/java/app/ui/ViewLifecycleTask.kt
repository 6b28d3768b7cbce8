/*
 * Runs bindBadgeCount on the view each time the activity reaches STARTED, cancelling it when the
 * activity stops.
 */
package app.ui

import android.widget.TextView
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import cn.velbedex.ui.BaseActivity

class ViewLifecycleTask(private val activity: BaseActivity, private val view: TextView) {
    suspend fun load() {
        activity.repeatOnLifecycle(Lifecycle.State.STARTED) {
            bindBadgeCount(view)
        }
    }
}
