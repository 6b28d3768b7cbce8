/*
 * Shows the about section on the shared document layout. onCreate sets the toolbar title and back
 * button, then a lifecycle-bound coroutine fetches the section and fills in the title and body.
 */
package cn.velbedex.ui

import android.os.Bundle
import android.widget.TextView
import androidx.lifecycle.lifecycleScope
import app.ui.binding.ToolbarBinding
import app.ui.fetchAboutSection
import cn.velbedex.R
import kotlinx.coroutines.launch

/** 关于页：显示站点文档 "about"。 */
class AboutActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_doc)
        val toolbar = ToolbarBinding.bind(findViewById(R.id.bar))
        (toolbar.titleView as TextView).text = "关于"
        toolbar.backButton.setOnClickListener { finish() }
        lifecycleScope.launch {
            // A null result ends the coroutine and leaves the title and body as the layout defines
            // them.
            val doc = fetchAboutSection() ?: return@launch
            findViewById<TextView>(R.id.doc_title).text = doc.title
            findViewById<TextView>(R.id.doc_body).text = doc.text
        }
    }
}
