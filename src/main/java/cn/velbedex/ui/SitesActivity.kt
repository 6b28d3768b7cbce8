/*
 * Shows a searchable list of sites. onCreate inflates the layout, looks up the toolbar, search
 * field, list and empty label, and throws if any of them is absent. After binding, it sets up the
 * toolbar and list, attaches a text watcher to the search field and launches a loading task.
 * filterSites turns state and the trimmed search text into the rows in items, shows or hides the
 * empty label, and refreshes the adapter.
 */
package cn.velbedex.ui

import android.os.Bundle
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import kotlinx.coroutines.launch

import cn.velbedex.R

import app.recyclerview.scroll.ConcatRowAdapter

import app.ui.binding.ModulesBinding

import views.ViewFinder

import app.api.AppPrefs
import app.api.ThemeColors

import app.model.SitesData
import app.model.SiteNode
import app.ui.trimmedText

import app.ui.binding.ToolbarBinding

import app.ui.BaseFinishClickListener
import app.ui.KeyValuePair
import app.ui.LoadSitesTask
import app.ui.TextChangeWatcher
import app.ui.UrlRouter

class SitesActivity : BaseActivity() {

    /**
     * Assigned only after all four views are found, so reading it before onCreate finishes throws.
     */
    lateinit var binding: ModulesBinding

    /**
     * While null, filterSites returns without touching the rows.
     */
    var state: SitesData? = null
    /**
     * A pair with a null value is a header row whose key is its text. A pair with a site value has
     * an empty key.
     */
    val items = ArrayList<KeyValuePair>()
    val adapter = ConcatRowAdapter(this, 9)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        AppPrefs.init(this)
        val view = layoutInflater.inflate(R.layout.activity_sites, null, false)
        // Id of the view being looked up, reported when the layout lacks it
        var missingId = R.id.bar
        val barView = ViewFinder.findChildViewById(view, R.id.bar)
        if (barView != null) {
            val toolbar = ToolbarBinding.bind(barView)
            // missingId moves forward before each lookup, so the exception names the view that
            // failed. If etSearch is absent, the message names R.id.etSearch.
            missingId = R.id.etSearch
            val etSearch = ViewFinder.findChildViewById(view, R.id.etSearch) as EditText?
            if (etSearch != null) {
                missingId = R.id.rvSites
                val rvSites = ViewFinder.findChildViewById(view, R.id.rvSites) as RecyclerView?
                if (rvSites != null) {
                    missingId = R.id.tvEmpty
                    val tvEmpty = ViewFinder.findChildViewById(view, R.id.tvEmpty) as TextView?
                    if (tvEmpty != null) {
                        // The layout's root must be a LinearLayout, or this cast throws.
                        val root = view as LinearLayout
                        binding = ModulesBinding(root, toolbar, etSearch, rvSites, tvEmpty, 4)
                        setContentView(root)

                        ThemeColors.applyThemeTints(binding.root as LinearLayout)
                        ((binding.toolbar as ToolbarBinding).title as TextView).text = "选择分站"
                        ((binding.toolbar as ToolbarBinding).backButton as ImageView).setOnClickListener(BaseFinishClickListener(this, DEFAULT_INDEX))
                        ((binding.toolbar as ToolbarBinding).btnAction as ImageView).visibility = View.GONE

                        (binding.rvSites as RecyclerView).layoutManager = LinearLayoutManager(this)
                        (binding.rvSites as RecyclerView).adapter = adapter

                        (binding.etSearch as EditText).addTextChangedListener(TextChangeWatcher(3, this))

                        // The task runs as a coroutine in lifecycleScope, so it is cancelled when
                        // the activity is destroyed.
                        lifecycleScope.launch { LoadSitesTask(this@SitesActivity).run() }
                        // Returning here skips the throw below, which runs only when a lookup came
                        // back null.
                        return
                    }
                }
            }
        }
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
    }

    companion object {
        /* The constants the Java listeners read (their reads only load this class). */
        const val classInit = 0
        const val DEFAULT_VALUE = 0
        // Rebuilds the rows: main site, hot sites and letter groups, or only the matches of the search text
        @JvmStatic
        fun filterSites(activity: SitesActivity) {
            val data = activity.state ?: return
            val query = (activity.binding.etSearch as EditText).trimmedText()
            val newItems = ArrayList<KeyValuePair>()
            val totalSite = data.total

            // The match is case-sensitive. With an empty query the main site gets the header "总站".
            // If the query is found in its name, the header is "搜索到 " plus the query. Otherwise
            // the main site is left out.
            if (query.isEmpty() || totalSite.name.contains(query, ignoreCase = false)) {
                val header = if (query.isEmpty()) "总站" else "搜索到 $query"
                newItems.add(KeyValuePair(header, null))
                newItems.add(KeyValuePair("", totalSite))
            }

            if (query.isEmpty()) {
                val hotList = data.hot
                if (hotList.isNotEmpty()) {
                    newItems.add(KeyValuePair("热门分站", null))
                    for (node in hotList) {
                        newItems.add(KeyValuePair("", node))
                    }
                }
                val sortedGroups = data.groups
                // LinkedHashMap keeps each letter in the order it first appears, and merges nodes
                // that share a letter even if they are not adjacent. Letters A, B, A give header A
                // with two sites, then header B with one.
                val grouped = LinkedHashMap<String, ArrayList<SiteNode>>()
                for (node in sortedGroups) {
                    grouped.getOrPut(node.letter) { ArrayList() }.add(node)
                }
                for ((letter, nodes) in grouped) {
                    newItems.add(KeyValuePair(letter, null))
                    for (node in nodes) {
                        newItems.add(KeyValuePair("", node))
                    }
                }
            } else {
                // Search results are a flat list with no letter headers. Hot sites are not
                // searched separately, so they match only if they are also in groups.
                val searchList = data.groups
                val matched = ArrayList<SiteNode>()
                for (node in searchList) {
                    if (node.name.contains(query, ignoreCase = false)) {
                        matched.add(node)
                    }
                }
                for (node in matched) {
                    newItems.add(KeyValuePair("", node))
                }
            }

            // The same list object is refilled rather than replaced.
            activity.items.clear()
            activity.items.addAll(newItems)
            // The empty label shows only when there are no site rows, such as a search that
            // matches neither the main site nor any group.
            val hasValue = activity.items.any { it.value != null }
            UrlRouter.setVisible(activity.binding.tvEmpty as TextView, !hasValue)
            activity.adapter.refresh()
        }

        /**
         * Passed to BaseFinishClickListener for the back button.
         */
        const val DEFAULT_INDEX = 0
    }
}
