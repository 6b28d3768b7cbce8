package app.ui

import androidx.lifecycle.lifecycleScope
import app.api.AppPrefs
import kotlinx.coroutines.launch

private fun LocalFragment.observeChannels() {
    viewLifecycleOwner.lifecycleScope.launch {
        // Every emission re-renders the list in the load state it last showed; the emitted value
        // itself is ignored.
        AppPrefs.emptyLong.collect { renderList(adapter.loadState) }
    }
}
