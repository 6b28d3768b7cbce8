package app.ui

import android.widget.TextView
import app.api.SyncScheduler
import app.ui.binding.BadgeCountBinder

/** Keep [view] bound to the scheduler's badge count; never returns. */
suspend fun bindBadgeCount(view: TextView): Nothing {
    // Returns Nothing because this collect ends only by cancellation or exception.
    SyncScheduler.channelSink.collect(BadgeCountBinder(view))
}
