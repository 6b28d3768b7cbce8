/*
 * Shows an author application form for one item. onCreate reads the id and name extras, wires the
 * bar and form buttons to ToutiaoApplyClickListener, and sends logged-out users to LoginActivity
 * before starting ToutiaoApplyTask. bindApplyInfo takes the loaded ToutiaoApplyPage, tints the
 * bar, and either blocks the screen with a dialog or fills the fields, logo and status line.
 * updateLogo turns logoUrl into the visibility of the logo controls and loads the image, and
 * showError handles request failures.
 */
package cn.velbedex.ui

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.lifecycleScope
import app.api.ApiException
import app.api.AppPrefs
import app.api.ImageLoader
import app.api.ThemeColors
import cn.velbedex.R
import app.ui.binding.ShapeModelHolder as ActivityToutiaoApplyBinding
import app.ui.ActivityCallbackHandler
import app.ui.ToutiaoApplyClickListener
import app.ui.ToutiaoApplyTask
import app.ui.UrlRouter
import com.google.android.material.dialog.MaterialAlertDialogBuilder as DialogBuilder
import kotlinx.coroutines.launch
import app.model.ToutiaoApplyPage

class ToutiaoApplyActivity : BaseActivity() {

    lateinit var binding: ActivityToutiaoApplyBinding
    @JvmField
    val logoPicker = registerForActivityResult(ActivityResultContracts.PickVisualMedia(), ActivityCallbackHandler(10, this) as androidx.activity.result.ActivityResultCallback<android.net.Uri?>)
    var contentId = 0
    @JvmField
    var submitting = false
    var uploading = false
    @JvmField
    var logoUrl = ""
    @JvmField
    var applyInfo: ToutiaoApplyPage? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        AppPrefs.init(this)
        binding = ActivityToutiaoApplyBinding.inflate(layoutInflater)
        setContentView(binding.root)
        ThemeColors.applyThemeTints(binding.root)

        // A missing id extra leaves contentId at 0, and bindApplyInfo later replaces it with
        // page.id.
        contentId = intent.getIntExtra("id", ZERO_VALUE)
        // A null or blank name extra falls back to the default title.
        binding.bar.txtTitle.text = intent.getStringExtra("name").orEmpty().ifBlank { "作者申请" }
        binding.bar.btnBack.setOnClickListener(ToutiaoApplyClickListener(this, 0))
        UrlRouter.setVisible(binding.bar.btnAction, false)
        binding.btnSubmit.setOnClickListener(ToutiaoApplyClickListener(this, 1))
        binding.logo.setOnClickListener(ToutiaoApplyClickListener(this, 2))
        binding.logoAdd.setOnClickListener(ToutiaoApplyClickListener(this, 3))
        binding.logoDel.setOnClickListener(ToutiaoApplyClickListener(this, 4))

        // The login check comes after the listeners are set but before the task starts, so a
        // logged-out user never sends the request; finish() plus return ends onCreate here.
        if (!AppPrefs.isLoggedIn()) {
            UrlRouter.showToast(this, "请先登录")
            startActivity(Intent(this, LoginActivity::class.java))
            finish(); return
        }
        // Launching in lifecycleScope ties the task to this activity, so it is cancelled when the
        // activity is destroyed.
        lifecycleScope.launch { ToutiaoApplyTask(this@ToutiaoApplyActivity).run() }
    }

    /** The submit job reports its failure here. */
    fun onSubmitError(error: Exception) = showError(error)

    fun showError(error: Exception) {
        // Only a 401 ApiException opens login, and this screen stays open beneath it; any other
        // error shows its message, or a generic failure text when the message is null.
        if (error is ApiException && error.code == 401) {
            startActivity(Intent(this, LoginActivity::class.java))
        } else {
            UrlRouter.showToast(this, error.message ?: "提交失败")
        }
    }

    fun bindApplyInfo(page: ToutiaoApplyPage) {
        var brandColor = ThemeColors.getBrandColor(this)
        val colorText = page.color.trim()
        if (colorText.isNotEmpty()) {
            // A server color like "ff8800" gets a leading # and parses; an unparseable value makes
            // parseColor throw, and brandColor keeps the theme color.
            try {
                brandColor = Color.parseColor(if (!colorText.startsWith("#")) "#$colorText" else colorText)
            } catch (e: Exception) {
                // Keep the theme color when the server color is invalid
            }
        }
        binding.bar.root.setBackgroundColor(brandColor)
        binding.bar.btnBack.setColorFilter(Color.WHITE) // Set icon color
        binding.bar.txtTitle.setTextColor(Color.WHITE)
        binding.bar.txtTitle.text = page.title.ifBlank { "作者申请" }

        // When applications are closed, the dialog cannot be dismissed and its only button
        // finishes the activity; returning here leaves the form empty.
        if (!page.open) {
            DialogBuilder(this).apply {
                setTitle("提示信息")
                setMessage(page.msg.ifBlank { "作者申请未开启" })
                setCancelable(false)
                setPositiveButton("知道了") { _, _ -> finish() }
            }.create().show()
            return
        }

        contentId = page.id
        binding.tips.text = page.tips
        UrlRouter.setVisible(binding.tips, page.tips.isNotBlank())
        binding.fullName.setText(page.fullName)
        binding.tel.setText(page.tel)
        binding.name.setText(page.name)
        binding.content.setText(page.content)
        logoUrl = page.logo
        updateLogo()

        val buttonText = page.button.ifBlank { "提交" }
        binding.btnSubmit.text = buttonText

        // The rejection reason goes on a second line only when both the status text and the reason
        // are non-blank; a blank status hides the view even if a reason exists.
        val status = page.statusText.trim().let {
            if (it.isNotBlank() && page.reason.isNotBlank()) "$it\n不通过理由：${page.reason}" else it
        }
        binding.status.text = status
        // Status 2 gets a fixed ARGB color, and every other status uses the danger color.
        val statusColor = if (page.status == 2) 0xFF0A9409.toInt() else getColor(R.color.danger)
        binding.status.setTextColor(statusColor)
        UrlRouter.setVisible(binding.status, status.isNotBlank())
    }

    /**
     * Exactly one of logoAdd and logoDel is shown, and logo is visible only with a URL, so call
     * this after every change to logoUrl.
     */
    fun updateLogo() {
        val hasLogo = logoUrl.isNotBlank()
        UrlRouter.setVisible(binding.logoAdd, !hasLogo)
        UrlRouter.setVisible(binding.logoDel, hasLogo)
        UrlRouter.setVisible(binding.logo, hasLogo)
        if (hasLogo) {
            // Relative logo paths are resolved against the site root
            val url = if (logoUrl.isNotBlank() && !logoUrl.startsWith("http", true)) {
                "https://www.app-host.example/api/zssq/index.php".substringBefore("/api/") + "/" + logoUrl.trimStart('/')
            } else {
                logoUrl
            }
            ImageLoader.showImageDefault(binding.logo, url)
        }
    }

    companion object {
        const val ZERO_VALUE = 0
    }
}
