package cn.velbedex.ui

import android.content.Intent
import android.os.Bundle
import androidx.lifecycle.lifecycleScope
import app.api.AppPrefs
import app.api.ThemeColors
import app.filter.PhotoPickerHolder
import app.model.QzConfig
import app.ui.loadCategories
import app.ui.NavHelper
import app.ui.QzCategoryAction
import app.ui.QzCreateClickListener
import app.ui.SimpleLambda
import app.ui.UrlRouter
import app.ui.binding.SqPageBinding as ActivityQzCreateBinding
import kotlinx.coroutines.launch

class QzCreateActivity : BaseActivity() {
    lateinit var b: ActivityQzCreateBinding
    /** b under the name the submit listener and the create task read; set with b. */
    lateinit var binding: ActivityQzCreateBinding
    var state = QzConfig()
    var categories: List<Pair<String, String>> = emptyList()
    @JvmField
    var selectedIndex = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        AppPrefs.init(this)
        b = ActivityQzCreateBinding.inflateQzCreate(layoutInflater)
        binding = b
        setContentView(b.root)
        ThemeColors.applyThemeTints(b.root)
        b.bar.actionButton.text = "创建圈子"
        b.bar.backButton.setOnClickListener(QzCreateClickListener(this, 0))
        UrlRouter.setVisible(b.bar.btnAction, false)
        // Without a login the screen hands off to LoginActivity and finishes before logo is
        // assigned. Because finish() in onCreate skips onResume, the lateinit logo is never read
        // there in that case.
        if (!AppPrefs.isLoggedIn()) {
            UrlRouter.showToast(this, "请先登录")
            startActivity(Intent(this, LoginActivity::class.java))
            finish()
            return
        }
        logo = PhotoPickerHolder(this, b.logoRow, null, SimpleLambda.SLOT_10)
        logo.refresh()
        b.btnSubmit.setOnClickListener(QzCreateClickListener(this, 1))
        lifecycleScope.launch { loadCategories() }
    }
    lateinit var logo: PhotoPickerHolder
    override fun onResume() { super.onResume(); logo.refresh() }

    // Shows the loaded categories as chips; the chip row is hidden when there are none.
    fun populateCategories() {
        val chipFrames = arrayListOf<Pair<String, String>>()
        for (i in categories) {
            // Each chip key is the pair's first element prefixed with "cat:", and its label is the
            // second element.
            chipFrames.add(Pair("cat:" + i.first, i.second))
        }
        NavHelper.bindFilterChips(b.qzCats, chipFrames, QzCategoryAction(this, 0), QzCategoryAction(this, 1))
        UrlRouter.setVisible(b.qzCats, !chipFrames.isEmpty())
    }

    @JvmField
    var submitting = false

    companion object {
        /* The constants the Java listeners read (their reads only load this class). */
        const val DEFAULT_ID = 0

        /** populateCategories in the static form the category chips call. */
        @JvmStatic fun populateCategories(activity: QzCreateActivity) = activity.populateCategories()
    }
}
