/*
 * Runs the search screen: onCreate binds the layout, sets up PostAdapter, the list and refresh
 * listeners, and builds one chip per search type. It then loads tags and, if the intent carries a
 * non-blank "q", starts the first search. search() is the single entry for a query. It rejects an
 * empty query, ignores calls while searching is true, then stores keyword and page before
 * launching SearchPageLoader in lifecycleScope. The adapter's footer reuses the stored keyword and
 * page to ask for the next page.
 */
package cn.velbedex.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.widget.TextView
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import app.api.AppPrefs
import app.api.ThemeColors
import app.ui.ActivityCallbackHandler
import app.util.collect.DispatchFunction
import app.ui.ItemFormatter
import app.ui.PaginationScrollListener
import app.ui.PostAdapter
import app.ui.SearchClickListener
import app.ui.SearchEditorActionListener
import app.ui.SearchPageLoader
import app.ui.SearchTagClickListener
import app.ui.SearchTagsLoader
import app.ui.UrlRouter
import cn.velbedex.R
import cn.velbedex.databinding.ActivitySearchBinding
import kotlinx.coroutines.launch

class SearchActivity : BaseActivity() {

    lateinit var binding: ActivitySearchBinding
    lateinit var adapter: PostAdapter

    var refreshing = false
    /**
     * Set to true by search() before loading starts, and while it stays true any further search()
     * call returns at once.
     */
    var searching = false
    @JvmField
    val chips = mutableListOf<Pair<String, TextView>>()
    @JvmField
    var selectedType = "all"
    /**
     * The last accepted query, which the adapter's footer passes back into search().
     */
    @JvmField var keyword = ""
    /**
     * Starts at 1 and becomes the page given to each accepted search(), so the footer requests
     * page + 1.
     */
    var page = 1

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        AppPrefs.init(this)

        binding = ActivitySearchBinding.inflate(layoutInflater)
        setContentView(binding.root)
        ThemeColors.applyThemeTints(binding.root)

        binding.btnBack.setOnClickListener(SearchClickListener(this, 0))

        // A row opens through DispatchFunction 28 and the footer loads the next page. PostAdapter's
        // only long-press slot takes LocalCenterActivity's callback, so search rows get none.
        adapter = PostAdapter(
            DispatchFunction(28, this),
            ItemFormatter.FORMATTER_16,
            { search(keyword, page + 1) },
            null, null, null, false, true, 0x78
        )

        binding.list.layoutManager = LinearLayoutManager(this)
        binding.list.adapter = adapter
        binding.list.addOnScrollListener(PaginationScrollListener(3, this))
        binding.refresh.setOnRefreshListener(ActivityCallbackHandler(0, this))

        binding.empty.setOnClickListener(SearchClickListener(this, 1))

        // 构建搜索类型选择器
        binding.typeRow.removeAllViews()
        // Cleared together with the typeRow views so chips and views stay one-to-one.
        chips.clear()
        val inflater = LayoutInflater.from(this)
        val types = listOf(
            "all" to "全部", "thread" to "帖子", "local" to "同城",
            "portal" to "资讯", "board" to "版块"
        )
        for ((id, title) in types) {
            val chip = inflater.inflate(R.layout.view_chip, binding.typeRow, false) as TextView
            chip.text = title
            chip.isSelected = (id == selectedType)
            chip.setOnClickListener(SearchTagClickListener(this, id, 0))
            chips.add(Pair(id, chip))
            binding.typeRow.addView(chip)
        }

        // Runs in lifecycleScope, so it is cancelled when the activity is destroyed.
        lifecycleScope.launch { SearchTagsLoader(this@SearchActivity).load() }
        // The extra is trimmed first, so a whitespace-only "q" starts no search and leaves the
        // input empty.
        val query = intent.getStringExtra("q")?.trim()
        if (!query.isNullOrEmpty()) {
            binding.inputKw.setText(query)
            search(query, 1)
        }

        binding.btnDo.setOnClickListener(SearchClickListener(this, 2))
        binding.inputKw.setOnEditorActionListener(SearchEditorActionListener(this, 8))
    }

    fun search(query: String, startPage: Int) {
        // Only an empty string is rejected here, and the query is not trimmed at this point.
        if (query.isEmpty()) {
            UrlRouter.showToast(this@SearchActivity, "请输入搜索关键词")
            return
        }
        if (searching) return

        // The flag is raised and keyword and page are stored before the coroutine is launched, so
        // the footer's page + 1 already reads the new values.
        searching = true
        keyword = query
        page = startPage
        lifecycleScope.launch { SearchPageLoader(
            startPage,
            query
        ) }
    }

    companion object {
        /* The constants the Java listeners read (their reads only load this class). */
        const val DEFAULT_FLAG = 0
        const val DEFAULT_PAGE = 0
    }
}
