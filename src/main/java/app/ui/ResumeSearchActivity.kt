/*
 * Resume keyword search screen: onCreate fills the input from the "kw" extra, and each tap on the
 * go button launches search, which puts a new JobListFragment with the "resume" tab and the
 * trimmed keyword into the host container. search reads the input field, which onCreate assigns
 * before it sets the click listener.
 */
package app.ui

import android.os.Bundle
import android.widget.EditText
import android.widget.TextView
import androidx.lifecycle.lifecycleScope
import app.api.AppPrefs
import cn.velbedex.R
import cn.velbedex.ui.BaseActivity
import kotlinx.coroutines.launch

/**
 * 求职简历搜索：输入关键词后在下方以 JobListFragment（resume 标签）列出结果。
 */
class ResumeSearchActivity : BaseActivity() {

    lateinit var input: EditText

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        AppPrefs.init(this)
        setContentView(R.layout.activity_resume_search)
        input = findViewById(R.id.resumeSearchInput)
        // A missing "kw" extra leaves the input empty rather than failing.
        input.setText(intent.getStringExtra("kw").orEmpty())
        findViewById<TextView>(R.id.resumeSearchGo).setOnClickListener {
            lifecycleScope.launch { search(this@ResumeSearchActivity) }
        }
    }

    companion object {
        /** Shows the resumes matching the typed keyword; a blank keyword lists them all. */
        @JvmStatic
        suspend fun search(activity: ResumeSearchActivity) {
            // Each search builds a new fragment and replaces the one shown, so earlier results are
            // dropped rather than appended.
            val frag = JobListFragment().apply {
                arguments = Bundle().apply {
                    putString("tab", "resume")
                    putString("kw", activity.input.text.toString().trim())
                }
            }
            activity.supportFragmentManager.beginTransaction().replace(R.id.resumeSearchHost, frag).commit()
        }
    }
}
