/*
 * Hosts a JobListFragment in lgHost and passes the intent's tab, kw and cat extras to it as
 * fragment arguments.
 */
package cn.velbedex.ui

import android.os.Bundle
import android.view.View

import cn.velbedex.R

import app.api.AppPrefs
import app.api.ThemeColors

import app.ui.JobListFragment

/**
 * 灵工独立页。
 * 宿主容器承载 [JobListFragment]；onCreate 时把 Intent 中的
 * {tab, kw, cat} 通过 fragment arguments 透传并 commit。
 */
class LgActivity : BaseActivity() {

    override fun getPageTag(): String = "linggong"

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        AppPrefs.init(this)
        setContentView(R.layout.activity_lg)
        ThemeColors.applyThemeTints(findViewById<View>(R.id.lgHost))
        // After recreation the fragment manager restores the fragment, so adding it again here
        // would duplicate it.
        if (savedInstanceState != null) return
        // A missing or blank tab falls back to "job"; a missing cat becomes 0.
        val tab = intent.getStringExtra("tab").orEmpty().ifBlank { "job" }
        val kw = intent.getStringExtra("kw").orEmpty()
        val cat = intent.getIntExtra("cat", 0)
        val frag = JobListFragment().apply {
            arguments = Bundle().apply {
                putString("tab", tab)
                putString("kw", kw)
                putInt("cat", cat)
            }
        }
        supportFragmentManager.beginTransaction()
            .replace(R.id.lgHost, frag)
            .commit()
    }

    companion object {
        const val NONE = 0
    }
}
