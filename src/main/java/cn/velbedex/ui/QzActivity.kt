/*
 * Hosts one fragment from Navigator.newQzFragment in the qzHost container, after tinting it,
 * building the fragment from the qid, hid and tab extras.
 */
package cn.velbedex.ui

import android.os.Bundle
import android.view.View
import cn.velbedex.R
import app.api.AppPrefs
import app.api.ThemeColors
import app.ui.Navigator

class QzActivity : BaseActivity() {

    override fun getPageTag(): String = "quanzi"

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        AppPrefs.init(this)
        setContentView(R.layout.activity_qz)
        ThemeColors.applyThemeTints(findViewById<View>(R.id.qzHost))
        // Runs only on a first start, because after recreation the fragment manager restores the
        // fragment itself and a second replace would rebuild it.
        if (savedInstanceState == null) {
            val tabParam = intent.getStringExtra("tab") ?: ""
            // A missing or blank tab becomes all; missing ids read as 0.
            val tab = if (tabParam.isBlank()) "all" else tabParam
            val qid = intent.getIntExtra("qid", 0)
            val hid = intent.getIntExtra("hid", 0)
            val fragment = Navigator.newQzFragment(qid, hid, tab)
            val transaction = supportFragmentManager.beginTransaction()
            transaction.replace(R.id.qzHost, fragment, null)
            transaction.commit()
        }
    }
}
