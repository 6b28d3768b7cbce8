/*
 * Hosts a GuestListFragment in the jyHost container and passes it the "tab" extra, defaulting to
 * "all" when missing or blank, and the "kw" extra, defaulting to empty, as arguments.
 */
package cn.velbedex.ui

import android.os.Bundle
import android.view.View

import app.api.AppPrefs
import app.api.ThemeColors
import app.ui.GuestListFragment

import cn.velbedex.R

class JyActivity : BaseActivity() {
    override fun getPageTag(): String? = "jiaoyou"

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        AppPrefs.init(this)
        setContentView(R.layout.activity_jy)
        ThemeColors.applyThemeTints(findViewById<View>(R.id.jyHost))

        // On recreation the fragment manager restores the existing fragment, so replacing it again
        // would discard its state.
        if (savedInstanceState == null) {
            val tab = intent.getStringExtra("tab").orEmpty().ifBlank { "all" }
            val kw = intent.getStringExtra("kw").orEmpty()
            supportFragmentManager.beginTransaction()
                .replace(R.id.jyHost, GuestListFragment().apply { arguments = Bundle().apply { putString("tab", tab); putString("kw", kw) } })
                .commit()
        }
    }
    companion object {
        const val DEFAULT_VALUE = 0
        const val NONE = 0
    }
}
