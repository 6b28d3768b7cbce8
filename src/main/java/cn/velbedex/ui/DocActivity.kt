/*
 * Shows one site document. The "title" extra goes to both the toolbar and the page's title view.
 * DocLoader is started in the lifecycle scope with the "k" extra and the activity, whose binding
 * holds the body and date views.
 */
package cn.velbedex.ui

import android.os.Bundle
import android.widget.TextView
import androidx.lifecycle.lifecycleScope
import app.ui.DocLoader
import app.ui.binding.ToolbarBinding
import app.ui.listener.ClickDispatcher
import cn.velbedex.R
import kotlinx.coroutines.launch

/** 站点文档页（用户协议、隐私政策等）：文档键 k，标题 title。 */
class DocActivity : BaseActivity() {
    /**
     * Assigned in onCreate before DocLoader is launched.
     */
    lateinit var binding: Binding

    class Binding(val titleView: TextView, val bodyView: TextView, val dateView: TextView)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_doc)
        binding = Binding(findViewById(R.id.doc_title), findViewById(R.id.doc_body), findViewById(R.id.doc_date))
        val toolbar = ToolbarBinding.bind(findViewById(R.id.bar))
        (toolbar.titleView as TextView).text = intent.getStringExtra("title") ?: ""
        /**
         * Back goes through ClickDispatcher with code 11.
         */
        toolbar.backButton.setOnClickListener(ClickDispatcher(11, this))
        binding.titleView.text = intent.getStringExtra("title") ?: ""
        /**
         * A missing key is passed to the loader as an empty string.
         */
        val key = intent.getStringExtra("k") ?: ""
        lifecycleScope.launch { DocLoader(key, this@DocActivity).load() }
    }

    companion object {
        const val DEFAULT_VALUE = 0
        const val F = 0
    }
}
