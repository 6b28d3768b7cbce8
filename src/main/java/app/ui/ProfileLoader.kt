package app.ui

import app.api.ApiClient
import app.api.ApiException
import app.util.ViewUtils

/**
 * Fetch the landing metadata and render its title, segments and categories.
 * A 404 response shows its message in the empty-state view.
 */
suspend fun JobListFragment.loadMeta() {
    try {
        val resp = ApiClient.loadLandingMeta()
        // Fragment may be detached during network I/O.
        if (_binding == null) return
        filterOptions = resp
        binding.tvPool.text = resp.title.ifBlank { "同城零工" }
        renderSegments()
        renderCategories()
    } catch (e: Exception) {
        // Fragment may be detached during network I/O.
        if (_binding == null) return
        // Only a 404 ApiException surfaces its message; any other failure leaves the views
        // untouched.
        val msg = (e as? ApiException)?.takeIf { it.code == 404 }?.message
        if (msg != null) {
            binding.lgEmpty.text = msg
            // The empty-state view is shown only while no items are loaded.
            ViewUtils.setVisible(binding.lgEmpty, items.isEmpty())
        }
    }
}

/*
 * The job list's binding under the names this loader reads: _binding is the view binding (null
 * once the view is gone); tvPool is the page title (lgTitle) and lgEmpty the empty-state text of
 * the live binding, as JobListFragment stores them in its holder.
 */
private val JobListFragment._binding: app.ui.binding.ShapeModelHolder? get() = binding
private val app.ui.binding.ShapeModelHolder?.tvPool: android.widget.TextView
    get() = this!!.edgeRight as android.widget.TextView
private val app.ui.binding.ShapeModelHolder?.lgEmpty: android.widget.TextView
    get() = this!!.edgeTop as android.widget.TextView
