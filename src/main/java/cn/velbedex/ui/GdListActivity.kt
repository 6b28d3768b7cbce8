/*
 * Shared base for list pages: onCreate inits AppPrefs, sets the list layout, tints its root, binds
 * the title bar with a back button that finishes, and gives the list a vertical
 * LinearLayoutManager. Subclasses call super.onCreate first, because bar and list are lateinit and
 * only assigned there; they then set their title and adapter.
 */
package cn.velbedex.ui

import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import cn.velbedex.R
import app.api.AppPrefs
import app.api.ThemeColors
import app.ui.binding.BarBinding

/**
 * 股东中心各列表页（团队、订单、提现记录）的共同底座：标题栏与一个列表。
 */
abstract class GdListActivity : BaseActivity() {

    lateinit var bar: BarBinding
    lateinit var list: RecyclerView

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        AppPrefs.init(this)
        setContentView(R.layout.activity_gd_list)
        ThemeColors.applyThemeTints(findViewById(R.id.gdlRoot))
        bar = BarBinding.bind(findViewById(R.id.bar))
        bar.backButton.setOnClickListener { finish() }
        list = findViewById(R.id.gdlList)
        list.layoutManager = LinearLayoutManager(this)
    }

    companion object {
        /** Called last in a subclass's onCreate: the list page has nothing further to set up. */
        @JvmStatic
        fun abortCreate() {
        }
    }
}
