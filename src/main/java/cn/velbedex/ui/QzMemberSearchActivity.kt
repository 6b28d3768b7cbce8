/*
 * Searches the members of one circle by name and lists them as rows that open a member's page when
 * tapped. The circle comes from the qid extra, 0 when absent. A search starts only from the
 * keyboard's search action with a trimmed, non-blank keyword. Each search bumps searchSeq and
 * keeps its own number, so once a newer search starts, the reply or error of an older one is
 * dropped.
 */
package cn.velbedex.ui

import android.os.Bundle
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import androidx.lifecycle.lifecycleScope
import app.api.ApiClient
import app.api.ApiException
import app.ui.NavHelper
import app.ui.UrlRouter
import app.ui.binding.BarBinding
import cn.velbedex.R
import kotlinx.coroutines.launch

/** 搜索圈子（qid）的圈友：按名字查圈友（qzmembers 的 name），点一位打开其主页。 */
class QzMemberSearchActivity : BaseActivity() {
    var qid = 0
    /**
     * Counts started searches; only the coroutine whose seq still equals it may add results or
     * show an error.
     */
    private var searchSeq = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_qz_member_search)
        qid = intent.getIntExtra("qid", 0)
        val bar = BarBinding.bind(findViewById(R.id.bar))
        bar.title.text = "搜索圈友"
        bar.backButton.setOnClickListener { finish() }
        val input = findViewById<EditText>(R.id.qzSearchInput)
        val results = findViewById<LinearLayout>(R.id.qzSearchResults)
        input.setOnEditorActionListener { _, actionId, _ ->
            if (actionId != EditorInfo.IME_ACTION_SEARCH) return@setOnEditorActionListener false
            val kw = input.text.toString().trim()
            if (kw.isBlank()) {
                UrlRouter.showToast(this, "请输入圈友名字")
            } else {
                val seq = ++searchSeq
                lifecycleScope.launch {
                    results.removeAllViews()
                    val people = try {
                        // Only page 1 is requested, and only the first part of the returned pair
                        // is used.
                        ApiClient.fetchQzoneMembers(qid, 1, kw).first
                    } catch (e: Exception) {
                        // An ApiException's message is shown as it is; any other failure shows the
                        // net_fail string.
                        if (seq == searchSeq) UrlRouter.showToast(this@QzMemberSearchActivity, if (e is ApiException) e.message else getString(R.string.net_fail))
                        return@launch
                    }
                    if (seq != searchSeq) return@launch
                    // An empty result shows one line naming the keyword instead of rows.
                    if (people.isEmpty()) results.addView(TextView(this@QzMemberSearchActivity).apply { text = "没有找到「$kw」" })
                    for (p in people) {
                        results.addView(TextView(this@QzMemberSearchActivity).apply {
                            text = p.name
                            setPadding(32, 24, 32, 24)
                            setOnClickListener { NavHelper.openQzAuthor(this@QzMemberSearchActivity, p.uid) }
                        })
                    }
                }
            }
            // The search action is consumed even when the keyword was blank.
            true
        }
    }
}
