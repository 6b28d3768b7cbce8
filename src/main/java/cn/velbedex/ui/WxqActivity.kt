/*
 * Hosts a WechatGroupFragment in the themed wxqHost container. Only on first creation does it pass
 * the launching intent's "args" string array into the fragment's arguments. When the activity is
 * recreated, the fragment manager restores the existing fragment, so no second copy is added.
 */
package cn.velbedex.ui

import android.os.Bundle
import android.view.View
import app.api.AppPrefs
import app.api.ThemeColors
import app.model.ThemeConfig
import app.ui.WechatGroupFragment
import cn.velbedex.R

/** 微信群页面，承载 WechatGroupFragment。 */
class WxqActivity : BaseActivity() {
    override fun getPageTag(): String = "wxq"

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        AppPrefs.init(this)
        setContentView(R.layout.activity_wxq)
        val wxqThemeConfig: ThemeConfig = ThemeColors.palette
        val wxqRootView = findViewById<View>(R.id.wxqHost)
        ThemeColors.applyThemeTints(wxqRootView)
        if (savedInstanceState == null) {
            // A missing extra becomes an empty list, so the fragment always receives a non-null
            // array.
            val args = intent.getStringArrayExtra("args")?.toList() ?: emptyList()
            val newFrag = WechatGroupFragment().apply {
                arguments = Bundle().apply { putStringArray("args", args.toTypedArray()) }
            }
            supportFragmentManager.beginTransaction().replace(R.id.wxqHost, newFrag).commit()
        }
    }

}
