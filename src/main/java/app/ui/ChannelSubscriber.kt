package app.ui

import androidx.lifecycle.lifecycleScope
import app.api.AppPrefs
import kotlinx.coroutines.launch

private fun LocalFragment.observeChannels() {
    viewLifecycleOwner.lifecycleScope.launch {
        // Every emission re-renders with lastView; the emitted value itself is ignored.
        AppPrefs.emptyLong.collect { renderOtherPublications(lastView) }
    }
}
