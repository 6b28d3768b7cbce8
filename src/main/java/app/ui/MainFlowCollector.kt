package app.ui

import app.api.SyncScheduler
import cn.velbedex.ui.MainActivity

class MainFlowCollector(private val host: MainActivity) {

    /** Collects the flow of SyncScheduler.channelSink and hands each item to the activity; never returns. */
    suspend fun collectMainFlow() {
        // Items are handled one at a time, so a slow handler delays the next one.
        SyncScheduler.channelSink.collect { item ->
            host.handlePushMessage(item)
        }
    }
}
