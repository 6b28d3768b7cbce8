/*
 * Hosts one fragment in sqHost, chosen from the launching intent. A positive cat extra opens a
 * BusinessCircleFragment list carrying the kw keyword with back enabled; anything else opens a
 * DiyFragment for a page key taken from the shop tab configuration.
 */
package cn.velbedex.ui

import android.os.Bundle
import android.view.View
import cn.velbedex.R
import app.api.ApiClient
import app.api.AppPrefs
import app.api.ThemeColors
import app.ui.BusinessCircleFragment
import app.ui.DiyFragment

/**
 * 商圈页：有 cat → BusinessCircleFragment（cat 列表）；无 cat → 按商城标签中「商圈」项的
 * pkey 解析自定页承载（DiyFragment），取不到有效 pkey 时用 alj104。
 */
class ShangquanActivity : BaseActivity() {
    override fun getPageTag() = "shangquan"

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        AppPrefs.init(this)
        setContentView(R.layout.activity_shangquan)
        ThemeColors.applyThemeTints(findViewById<View>(R.id.sqHost))
        // Runs only on a fresh start; after recreation the FragmentManager restores the fragment
        // already in sqHost.
        if (savedInstanceState == null) {
            // A missing extra yields NO_CATEGORY (0), and zero or negative values take the
            // custom-page branch.
            val cat = intent.getIntExtra("cat", NO_CATEGORY)
            val kw = intent.getStringExtra("kw").orEmpty()
            val frag = if (cat > 0) {
                // 有 cat → 列表（带上 kw）
                BusinessCircleFragment().apply { arguments = Bundle().apply { putString("tab", "rec"); putString("kw", kw); putInt("cat", cat); putBoolean("back", true) } }
            } else {
                // 无 cat → 按商圈标签的 pkey 解析自定页承载
                val tab = ApiClient.getAppConfig().shop.tabs
                    .firstOrNull { it.key == "shangquan" || it.key == "business" || it.name == "商圈" }
                // A blank pkey, a missing tab, or a pkey equal to the tab's own key or a tab
                // identifier falls back to alj104. For example, key shangquan with pkey shangquan
                // gives alj104, while pkey p88 gives p88.
                val pageKey = tab?.pkey.orEmpty()
                    .let { if (it.isBlank() || it == tab?.key || it == "shangquan" || it == "business" || it == "商圈") "alj104" else it }
                DiyFragment().apply { arguments = Bundle().apply { putString("p", pageKey); putBoolean("embed", false) } }
            }
            supportFragmentManager.beginTransaction().replace(R.id.sqHost, frag).commit()
        }
    }

    internal companion object { const val NO_CATEGORY = 0 }
}
