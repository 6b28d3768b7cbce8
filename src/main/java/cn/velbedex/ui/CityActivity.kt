/*
 * Hosts LocalFragment in cityHost and copies cat, kw and sq from the intent into its arguments,
 * defaulting to 0, empty text and 0.
 */
package cn.velbedex.ui

import android.os.Bundle
import app.ui.LocalFragment
import cn.velbedex.R

/** 同城信息页：承载 LocalFragment（cat, kw, sq 原样传入）。 */
class CityActivity : BaseActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_city)
        // On recreation the fragment manager restores the existing fragment, so a new one is built
        // only on first creation.
        if (savedInstanceState == null) {
            val inner = LocalFragment()
            inner.arguments = Bundle().apply {
                putInt("cat", intent.getIntExtra("cat", 0))
                putString("kw", intent.getStringExtra("kw") ?: "")
                putInt("sq", intent.getIntExtra("sq", 0))
            }
            supportFragmentManager.beginTransaction().replace(R.id.cityHost, inner, null).commit()
        }
    }

    companion object {
        const val DEFAULT_INDEX = 0
    }
}
