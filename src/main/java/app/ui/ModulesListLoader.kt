/*
 * Fetches the module list and rebuilds the activity's list container as titled sections of icon
 * grids. Only items that are both visible and enabled are kept. They are grouped in the order of
 * r.groups' keys, and items whose group is not a key form one last section keyed by an empty
 * string. Each section adds a bold title and a card whose grid BlockLayoutBuilder fills, with
 * clicks going through ClickHandler.
 */
package app.ui

import android.graphics.Typeface
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import app.api.ApiClient
import app.model.GridItem
import app.model.ModItem
import app.ui.binding.DiyCardBinding
import cn.velbedex.R
import cn.velbedex.ui.ModulesActivity

class ModulesListLoader(private val activity: ModulesActivity, private val forceRefresh: Boolean) {

    suspend fun load() {
        val r = ApiClient.fetchModules(forceRefresh)
        val b = activity.binding
        val container = b.list as LinearLayout
        // Clearing first makes each load replace the sections instead of appending to them.
        container.removeAllViews()
        val visible = r.items.filter { it.visible && it.enabled }
        val sections = ArrayList<Pair<String, List<ModItem>>>()
        // A group with no remaining items gets no section, so its title never shows.
        for (key in r.groups.keys) {
            val inGroup = visible.filter { it.group == key }
            if (inGroup.isNotEmpty()) sections.add(key to inGroup)
        }
        // Items whose group is not listed end up in an untitled section
        val leftovers = visible.filter { it.group !in r.groups.keys }
        if (leftovers.isNotEmpty()) sections.add("" to leftovers)
        // The empty view shows only when no section at all remains.
        UrlRouter.setVisible(b.empty as TextView, sections.isEmpty())
        val inflater = LayoutInflater.from(activity)
        for ((key, items) in sections) {
            val title = TextView(activity).apply {
                // The leftover key "" is never among r.groups' keys, because such items would have
                // matched that group, so its title is always the fallback.
                text = r.groups[key] ?: "其他"
                setTextColor(activity.getColor(R.color.ink))
                UrlRouter.setTextSizeRes(this, R.dimen.text_lg)
                setTypeface(typeface, Typeface.BOLD)
                layoutParams = LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT
                ).apply {
                    // Margins are given in dp and scaled by density; at density 3.0, 14 dp becomes
                    // 42 px and 2 dp becomes 6 px.
                    topMargin = (14 * activity.resources.displayMetrics.density).toInt()
                    bottomMargin = (2 * activity.resources.displayMetrics.density).toInt()
                }
            }
            container.addView(title)
            val card = DiyCardBinding.inflate(inflater, container)
            BlockLayoutBuilder.addGridRowsSimple(
                activity,
                card.root,
                items.map { GridItem(it.name, "", it.icon, it.key) },
                4,
                46,
                4,
                0,
                ClickHandler(items, 0, activity)
            )
            container.addView(
                card.root,
                LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT
                ).apply { topMargin = (8 * activity.resources.displayMetrics.density).toInt() }
            )
        }
        // The refresh indicator is stopped only after every section has been added.
        b.modsRefresh.isRefreshing = false
    }
}
