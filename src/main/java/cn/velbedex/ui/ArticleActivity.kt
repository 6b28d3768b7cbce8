/*
 * Shows one news article: onCreate sets the layout, theme tints, back button and title, reads the
 * aid extra, and starts ArticleLoader in lifecycleScope, which cancels it when the activity is
 * destroyed.
 */
package cn.velbedex.ui

import android.os.Bundle

import androidx.lifecycle.lifecycleScope

import app.api.AppPrefs
import app.api.ThemeColors

import cn.velbedex.databinding.ActivityArticleBinding

import app.ui.ArticleLoader
import app.ui.UrlRouter

import kotlinx.coroutines.launch

import app.ui.listener.ClickDispatcher

/**
 * 资讯文章详情页，按传入的 aid 加载。
 */
class ArticleActivity : BaseActivity() {

    lateinit var binding: ActivityArticleBinding
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        AppPrefs.init(this)
        binding = ActivityArticleBinding.inflate(layoutInflater)
        setContentView(binding.root)
        ThemeColors.applyThemeTints(binding.root)

        binding.bar.backButton.setOnClickListener(ClickDispatcher(4, this))
        binding.bar.title.text = "资讯"
        val aid = intent.getIntExtra("aid", 0)
        // getIntExtra returns 0 when the extra is missing, so a missing or non-positive id shows a
        // toast and closes the page before any load starts.
        if (aid <= 0) {
            UrlRouter.showToast(this, "文章不存在"); finish(); return
        }
        lifecycleScope.launch { ArticleLoader(aid, this@ArticleActivity).load() }
    }

    companion object {
        /** The static that the back button's ClickDispatcher kind reads. */
        const val DEFAULT_VALUE = 0
    }
}
