/*
 * Shows a product search screen. The input is prefilled from the "kw" extra, and a coroutine loads
 * the search metadata. loadHotSearch turns that metadata's hot words into tappable rows, and
 * search settles the final word and opens the product feed with it.
 */
package cn.velbedex.ui

import android.os.Bundle
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import androidx.lifecycle.lifecycleScope
import app.model.ScCats
import app.model.ScQuery
import app.ui.NavHelper
import app.ui.SearchClickListener4
import app.ui.SearchEditorActionListener
import app.ui.SearchQueryLambda
import app.ui.ViewClickDispatcher
import app.ui.loadSearchHint
import cn.velbedex.R
import kotlinx.coroutines.launch

/** 商品搜索：输入框（占位词来自分类接口）、热门词；搜索打开商品列表。 */
class ScSearchActivity : BaseActivity() {
    class Binding(@JvmField val searchInput: EditText, @JvmField val hot: LinearLayout) {
        /**
         * lastKey is the same EditText as searchInput, not a second field.
         */
        @JvmField val lastKey: EditText = searchInput
    }

    lateinit var binding: Binding
    var searchMeta: ScCats? = null
    var keyword = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_sc_search)
        binding = Binding(findViewById(R.id.search_input), findViewById(R.id.search_hot))
        keyword = intent.getStringExtra("kw") ?: ""
        binding.searchInput.setText(keyword)
        binding.searchInput.setOnEditorActionListener(SearchEditorActionListener(this, 7))
        findViewById<TextView>(R.id.search_back).setOnClickListener(SearchClickListener4(this, 0))
        findViewById<TextView>(R.id.search_go).setOnClickListener(SearchClickListener4(this, 1))
        lifecycleScope.launch { loadSearchHint() }
    }

    /** 热门搜索词。 */
    fun loadHotSearch() {
        binding.hot.removeAllViews()
        // With no metadata loaded yet the loop runs over an empty list, so the panel is only
        // cleared.
        for (word in searchMeta?.hot ?: emptyList<Any>()) {
            val tv = TextView(this)
            tv.text = word.toString()
            tv.setPadding(16, 12, 16, 12)
            tv.setOnClickListener(ViewClickDispatcher(SearchQueryLambda(this, word.toString(), 0), 2))
            binding.hot.addView(tv)
        }
    }

    /** 空关键词用输入框占位词；结果在商品列表里显示。 */
    fun search(kw: String) {
        // A blank keyword falls back to the input's hint. For example, kw " " with hint "手机"
        // searches 手机, while a blank hint as well makes the call return without navigating.
        val word = kw.ifBlank { binding.searchInput.hint?.toString() ?: "" }
        if (word.isBlank()) return
        keyword = word
        // The category comes from the "cat" extra, 0 when absent, and the chosen word fills two
        // slots of the query.
        NavHelper.openScFeed(this, ScQuery("", "", "", intent.getIntExtra("cat", 0), 0, 0, false, word, 0, word))
    }

    companion object {
        const val MARKER = 0
        const val REQUEST_CODE = 0
    }
}
