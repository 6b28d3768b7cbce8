/*
 * Hosts a single list fragment from AppUi.newStoreFragment inside hdHost, applying theme tints to
 * that container first.
 */
package cn.velbedex.ui

import android.os.Bundle
import cn.velbedex.R
import app.api.AppPrefs
import app.api.ThemeColors
import app.ui.AppUi
import app.util.StringUtils

/**
 * 活动页：按 intent 中的 tab、kw、cat、uid、store 参数创建列表 fragment。
 */
class HdActivity : BaseActivity() {
    companion object {
        const val REQUEST_CODE = 0
    }


    override fun getPageTag(): String = "huodong"

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        AppPrefs.init(this)
        setContentView(R.layout.activity_hd)
        ThemeColors.applyThemeTints(findViewById(R.id.hdHost))
        // On recreation, the fragment manager restores the fragment it already holds, so adding
        // another here would stack a duplicate.
        if (savedInstanceState != null) return
        // A blank or missing tab falls back to "all". kw defaults to an empty string, and the
        // missing int extras default to 0.
        val tab = intent.getStringExtra("tab") ?: ""
        supportFragmentManager.beginTransaction()
            .add(R.id.hdHost, AppUi.newStoreFragment(
                if (StringUtils.isBlank(tab)) "all" else tab,
                intent.getStringExtra("kw").orEmpty(),
                intent.getIntExtra("cat", 0),
                intent.getIntExtra("uid", 0),
                intent.getIntExtra("store", 0)
            ), null)
            .commit()
    }
}
