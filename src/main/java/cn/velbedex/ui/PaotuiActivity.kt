/*
 * Hosts an ErrandOrderFragment in ptHost and passes the intent's "mod" extra as its "mod"
 * argument, using an empty string when the extra is absent.
 */
package cn.velbedex.ui

import android.os.Bundle
import android.view.View
import cn.velbedex.R
import app.api.AppPrefs
import app.api.ThemeColors
import app.ui.ErrandOrderFragment

class PaotuiActivity : BaseActivity() {
    companion object {
        const val DEFAULT_TYPE = 0
    }

    override fun onCreate(b: Bundle?) {
        super.onCreate(b)
        AppPrefs.init(this)
        setContentView(R.layout.activity_paotui)
        val ptHost = this.findViewById<View>(R.id.ptHost)
        ThemeColors.applyThemeTints(ptHost)
        // Runs only on first creation; after recreation the fragment manager restores the existing
        // fragment, so it is not replaced with a fresh instance.
        if (b == null) {
            val mod = intent.getStringExtra("mod") ?: ""
            val f = ErrandOrderFragment()
            val args = Bundle()
            args.putString("mod", mod)
            f.arguments = args
            supportFragmentManager.beginTransaction().replace(R.id.ptHost, f).commit()
        }
    }
}
