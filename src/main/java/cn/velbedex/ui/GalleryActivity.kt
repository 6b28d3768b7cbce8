/*
 * Full-screen pager that takes its url list from the intent, keeps a "current/total" counter in
 * step through a page-change callback, and wires a close button; the companion's openGallery
 * forwards its three arguments to NavHelpersKt.
 */
package cn.velbedex.ui

import android.content.Context
import android.os.Bundle
import android.widget.TextView
import androidx.viewpager2.widget.ViewPager2
import app.recyclerview.scroll.ConcatRowAdapter
import app.ui.NavHelpersKt
import app.ui.listener.ClickDispatcher
import cn.velbedex.R

/** 全屏图片浏览：图片地址 urls，从第 index 张开始，左右滑动切换。 */
open class GalleryActivity : BaseActivity() {
    var urls: List<String> = emptyList()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_gallery)
        // Takes a String array extra first, else a String ArrayList; with neither the list is
        // empty and the counter reads "1/0".
        urls = intent.getStringArrayExtra("urls")?.toList() ?: intent.getStringArrayListExtra("urls") ?: emptyList()
        val pager = findViewById<ViewPager2>(R.id.gallery_pager)
        val counter = findViewById<TextView>(R.id.gallery_counter)
        pager.adapter = ConcatRowAdapter(this, 7)
        pager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                counter.text = "${position + 1}/${urls.size}"
            }
        })
        // Jumps without animation; the counter is then set directly, because no selection callback
        // runs when the index equals the current page. Index 2 with 5 urls shows "3/5".
        pager.setCurrentItem(intent.getIntExtra("index", 0), false)
        counter.text = "${pager.currentItem + 1}/${urls.size}"
        findViewById<TextView>(R.id.gallery_close).setOnClickListener(ClickDispatcher(14, this))
    }

    companion object {
        const val DEFAULT_FLAG = 0
        const val DEFAULT_VALUE = 0
        const val REQUEST_CODE = 0

        @JvmStatic
        fun openGallery(context: Context, urls: List<String>, index: Int) = NavHelpersKt.openGallery(context, urls, index)
    }
}
