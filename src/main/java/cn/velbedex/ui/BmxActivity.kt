/*
 * Hosts a single ClassifiedListFragment in bmxHost and forwards the intent's "args" string array
 * to it. The "bmx" page tag makes BaseActivity add the floating widget when setContentView runs.
 */
package cn.velbedex.ui

import android.os.Bundle
import app.api.AppPrefs
import app.api.ThemeColors
import cn.velbedex.R
import app.ui.ClassifiedListFragment

/**
 * 便民信页
 * 以 Fragment 形式承载内容
 */
class BmxActivity : BaseActivity() {

    /** 页面标签，用于启用悬浮窗口 */
    override fun getPageTag(): String = "bmx"

    /** 页面进入时的 Activity 配置：加载布局、初始化 Fragment */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        AppPrefs.init(this)
        setContentView(R.layout.activity_bmx)
        ThemeColors.applyThemeTints(findViewById(R.id.bmxHost))

        // After recreation the fragment manager restores the existing fragment, so adding it again
        // would duplicate it.
        if (savedInstanceState == null) {
            // A missing extra becomes an empty array rather than null.
            val args = intent.getStringArrayExtra("args")?.toList() ?: emptyList()
            val fragment = ClassifiedListFragment().apply {
                arguments = Bundle().apply { putStringArray("args", args.toTypedArray()) }
            }
            supportFragmentManager.beginTransaction()
                .replace(R.id.bmxHost, fragment)
                .commit()
        }
    }

    companion object {
        const val defaultFlag = 0
        const val defaultId: Int = 0
    }
}
