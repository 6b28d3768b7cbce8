/*
 * Hosts DaojiaFragment in djHost and passes the tab and kw extras through, which are null when
 * absent. AppPrefs is initialised and theme tints are applied before the fragment is added.
 */
package cn.velbedex.ui

import android.os.Bundle
import cn.velbedex.R
import app.api.AppPrefs
import app.api.ThemeColors
import app.ui.DaojiaFragment

/**
 * 到家列表页：按 intent 中的 tab、kw 参数承载 DaojiaFragment。
 */
class DjActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        AppPrefs.init(this)
        setContentView(R.layout.activity_dj)
        ThemeColors.applyThemeTints(findViewById(R.id.djHost))
        // A recreated activity keeps its restored fragment, so the method returns before adding a
        // second one.
        if (savedInstanceState != null) return
        val fragment = DaojiaFragment()
        fragment.arguments = Bundle().apply {
            putString("tab", intent.getStringExtra("tab"))
            putString("kw", intent.getStringExtra("kw"))
        }
        supportFragmentManager.beginTransaction().add(R.id.djHost, fragment, null).commit()
    }

    companion object {
        @JvmField
        val DEFAULT_INT = 0
    }
}
