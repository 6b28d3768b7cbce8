package app.ui

import app.api.AppPrefs
import app.util.ChannelJob
import e5.d_2
import t4.k_2

internal class TipRepositoryLoader(private val host: EditActivity) {
    /**
     * Wraps a ChannelJob tied to the host activity and passes it to AppPrefs.emptyLong.t.
     */
    suspend fun invoke() {
        AppPrefs.emptyLong.t(d_2(k_2(), 1, ChannelJob(12, host)))
    }
}
