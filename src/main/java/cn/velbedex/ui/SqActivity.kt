/*
 * Hosts a single CommunityFragment inside R.id.sqHost and passes the launch extras to it as
 * fragment arguments. The fragment is built only on first creation, and the theme tint is applied
 * to the host before it is filled.
 */
package cn.velbedex.ui

import android.os.Bundle
import app.ui.CommunityFragment
import cn.velbedex.R
import app.api.AppPrefs
import app.api.ThemeColors

/** 社区列表的宿主页。
 *
 *  Extras：
 *   - tab:String  = 为空时取 "all"
 *   - kw:String   = 预填搜索关键词
 *   - pick:Boolean= 以 1 / 0 传给内页
 *   - fz:Int      = 默认 -1
 */
class SqActivity : BaseActivity() {

    override fun getPageTag(): String = "shequ"

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        AppPrefs.init(this)
        setContentView(R.layout.activity_sq)

        ThemeColors.applyThemeTints(findViewById(R.id.sqHost))

        // On recreation the fragment manager restores the existing fragment, so building it again
        // here would replace it and lose its state.
        if (savedInstanceState == null) {
            // A missing or whitespace-only tab, such as "  ", becomes "all".
            val tab = (intent.getStringExtra("tab") ?: "").let { if (it.isBlank()) "all" else it }
            val kw = intent.getStringExtra("kw") ?: ""
            val pick = intent.getBooleanExtra("pick", false)
            val fz = intent.getIntExtra("fz", -1)
            val inner = CommunityFragment()
            inner.arguments = Bundle().apply {
                putString("tab", tab)
                putString("kw", kw)
                // The boolean is passed on as an Int, so pick=true arrives as 1 and false as 0.
                putInt("pick", if (pick) 1 else 0)
                putInt("fz", fz)
            }
            supportFragmentManager.beginTransaction()
                .replace(R.id.sqHost, inner, null)
                .commit()
        }
    }

    companion object {
        /* The constants the Java listeners read (their reads only load this class). */
        const val DEFAULT_MODE = 0
    }
}
