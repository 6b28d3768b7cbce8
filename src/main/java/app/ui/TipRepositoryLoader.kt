package app.ui

import app.api.AppPrefs
import cn.velbedex.ui.EditActivity
import app.util.ChannelJob
import kotlinx.coroutines.flow.drop

internal class TipRepositoryLoader(private val host: EditActivity) {
    /**
     * Wraps a ChannelJob tied to the host activity and collects AppPrefs.emptyLong into it, skipping the current value.
     */
    suspend fun invoke() {
        AppPrefs.emptyLong.drop(1).collect(ChannelJob(12, host))
    }
}
