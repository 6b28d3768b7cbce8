/*
 * Shows the full list of functions with pull-to-refresh. onCreate inflates the layout and looks up
 * the toolbar, empty text, list and refresh views in order. A missing view throws, naming the
 * first missing id. It then sets the title and the back and search buttons, hooks the refresh
 * gesture to ActivityCallbacks and starts the first ModulesListLoader run.
 */
package cn.velbedex.ui

import android.os.Bundle
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.lifecycle.lifecycleScope
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.api.AppPrefs
import app.api.ThemeColors
import kotlinx.coroutines.launch
import app.model.ThemeConfig
import app.ui.ActivityCallbacks
import app.ui.ModulesListLoader
import app.ui.ModulesNavListener
import app.ui.binding.ModulesBinding
import app.ui.binding.ToolbarBinding
import views.ViewFinder
import cn.velbedex.R

class ModulesActivity : BaseActivity() {

    /**
     * Assigned in onCreate before setContentView; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: ModulesBinding

    override fun onCreate(b: Bundle?) {
        super.onCreate(b)
        AppPrefs.init(this)
        val view = layoutInflater.inflate(R.layout.activity_modules, null, false)
        // Changed before each lookup so the thrown message names the view that was not found.
        var missingId = R.id.bar
        val barView = ViewFinder.findChildViewById(view, R.id.bar)
        if (barView != null) {
            val bar = ToolbarBinding.bind(barView)
            missingId = R.id.empty
            val empty = ViewFinder.findChildViewById(view, R.id.empty) as TextView?
            if (empty != null) {
                missingId = R.id.list
                val list = ViewFinder.findChildViewById(view, R.id.list) as LinearLayout?
                if (list != null) {
                    missingId = R.id.refresh
                    val refresh = ViewFinder.findChildViewById(view, R.id.refresh) as SwipeRefreshLayout?
                    if (refresh != null) {
                        val root = view as LinearLayout
                        // The toolbar binding, the empty text, the list and the refresh layout are
                        // passed in the order they were found.
                        binding = ModulesBinding(root, bar, empty, list, refresh, 3)
                        setContentView(root)
                        val t: ThemeConfig = ThemeColors.palette
                        ThemeColors.applyThemeTints(binding.root as LinearLayout)
                        ((binding.bar as ToolbarBinding).title as TextView).text = "全部功能"
                        ((binding.bar as ToolbarBinding).backButton as ImageView).setOnClickListener(ModulesNavListener(this, 0))
                        ((binding.bar as ToolbarBinding).btnAction as ImageView).setImageResource(R.drawable.ic_search)
                        ((binding.bar as ToolbarBinding).btnAction as ImageView).contentDescription = "查找"
                        ((binding.bar as ToolbarBinding).btnAction as ImageView).setOnClickListener(ModulesNavListener(this, 1))
                        (binding.refresh as SwipeRefreshLayout).setOnRefreshListener(ActivityCallbacks(12, this))
                        // The first load starts with false here; the refresh gesture reaches the
                        // listener set just above instead.
                        lifecycleScope.launch { ModulesListLoader(this@ModulesActivity, false).load() }
                        return
                    }
                }
            }
        }
        // Reached only when one of the four lookups returned null.
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
    }

    companion object {
        /* The constants the Java listeners read (their reads only load this class). */
        const val NONE = 0
    }
}
