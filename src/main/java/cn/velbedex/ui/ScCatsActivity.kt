/*
 * Shows mall categories as a tab column with the selected category's sub-categories and shortcut
 * cells beside it. onCreate loads the category page once, applies its search placeholder, then
 * draws the tabs and the content for selectedIndex. A failed load leaves both areas empty and
 * shows a toast. refreshTabs and showCategory rebuild their containers from scratch, so both must
 * run again after selectedIndex changes. Taps reach openTarget, which chooses between the product
 * feed and a route link.
 */
package cn.velbedex.ui

import android.os.Bundle
import android.widget.LinearLayout
import android.widget.ScrollView
import android.widget.TextView
import androidx.lifecycle.lifecycleScope
import app.api.ApiClient
import app.model.ScCat
import app.model.ScCats
import app.model.ScSub
import app.model.ScTarget
import app.model.ShortcutCell
import app.ui.CatsSelectionLambda
import app.ui.DetailActionHandler
import app.ui.NavHelper
import app.ui.ScCatsClickListener
import app.ui.ScCatsClickListener2
import app.ui.UrlRouter
import app.ui.ViewClickDispatcher
import app.ui.binding.ToolbarBinding
import cn.velbedex.R
import kotlinx.coroutines.launch

/** 商城分类：左侧一级分类，右侧子分类与快捷入口；点进商品列表或搜索。 */
class ScCatsActivity : BaseActivity() {
    /** 右侧内容区（f 为其滚动容器）。 */
    class Binding(@JvmField val f: ScrollView, val tabs: LinearLayout, val content: LinearLayout, val search: TextView)

    lateinit var binding: Binding
    /**
     * Stays empty until the load succeeds.
     */
    var cats: List<ScCat> = emptyList()
    /**
     * Index into cats; refreshTabs marks this tab and the first draw shows it.
     */
    @JvmField var selectedIndex = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_sc_cats)
        binding = Binding(findViewById(R.id.cats_scroll), findViewById(R.id.cats_tabs), findViewById(R.id.cats_content), findViewById(R.id.cats_search))
        val toolbar = ToolbarBinding.bind(findViewById(R.id.bar))
        (toolbar.titleView as TextView).text = "商品分类"
        toolbar.backButton.setOnClickListener(ScCatsClickListener(this, 0))
        binding.search.setOnClickListener(ScCatsClickListener(this, 1))
        lifecycleScope.launch {
            try {
                val page: ScCats = ApiClient.fetchCategories()
                // A blank placeholder keeps the layout's own search text.
                if (page.placeholder.isNotBlank()) binding.search.text = page.placeholder
                @Suppress("UNCHECKED_CAST")
                cats = page.cats as List<ScCat>
                // Tabs first, then content, both from the same selectedIndex.
                refreshTabs()
                showCategory(selectedIndex)
            } catch (e: Exception) {
                // Uses the fixed text when the exception has no message.
                UrlRouter.showToast(this@ScCatsActivity, e.message ?: "分类加载失败")
            }
        }
    }

    fun refreshTabs() {
        binding.tabs.removeAllViews()
        cats.forEachIndexed { i, c ->
            val tab = TextView(this)
            // With selectedIndex 1, the second tab reads "▶ " plus its name.
            tab.text = if (i == selectedIndex) "▶ ${c.name}" else c.name
            tab.setPadding(24, 24, 24, 24)
            tab.setOnClickListener(ScCatsClickListener2(false, this, c, i))
            binding.tabs.addView(tab)
        }
    }

    fun showCategory(index: Int) {
        binding.content.removeAllViews()
        // An index outside cats leaves the content area empty instead of throwing.
        val cat = cats.getOrNull(index) ?: return
        val all = TextView(this)
        all.text = "全部${cat.name}"
        // The "all" entry uses the tabs' listener type with its first flag set to true.
        all.setOnClickListener(ScCatsClickListener2(true, this, cat, index))
        binding.content.addView(all)
        for (s in cat.subs) {
            val sub = s as ScSub
            val head = TextView(this)
            head.text = sub.name
            head.setPadding(0, 24, 0, 8)
            head.setOnClickListener(ViewClickDispatcher(CatsSelectionLambda(this, sub, 0), 0))
            binding.content.addView(head)
            for (c in sub.cells) {
                // Each shortcut cell becomes an indented row under its sub-category head.
                val cell = c as ShortcutCell
                val row = TextView(this)
                row.text = cell.name
                row.setPadding(24, 8, 0, 8)
                row.setOnClickListener(ViewClickDispatcher(DetailActionHandler(cell, 0, this), 0))
                binding.content.addView(row)
            }
        }
    }

    /**
     * selectCategory and openCategory are two more names for openTarget.
     */
    fun selectCategory(name: String, target: ScTarget) = openTarget(name, target)

    fun openCategory(name: String, target: ScTarget) = openTarget(name, target)

    /** 查询目标进商品列表，其余按链接打开。 */
    fun openTarget(name: String, target: ScTarget) {
        // A target with a query opens the product feed unless its kind is "link". Otherwise its
        // link opens through NavHelper with name as the title. A link-kind target that has both
        // opens the link; a target with neither does nothing.
        val query = target.query
        if (query != null && target.kind != "link") NavHelper.openScFeed(this, query)
        else if (target.link != null) NavHelper.openRouteLink(this, target.link, name)
    }

    companion object {
        const val DEFAULT_INT = 0
        const val DEFAULT_VALUE = 0
        const val DEFAULT_INDEX = 0
        const val MARKER = 0
        const val classInit = 0
    }
}
