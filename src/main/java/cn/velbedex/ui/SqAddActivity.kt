/*
 * Shows the form for adding a community. It inflates the layout by hand, checks each required view
 * and wraps them in a SqPageBinding before showing it. A user who is not logged in is sent to
 * LoginActivity and the page closes. Otherwise the fz extra is stored and a coroutine loads the
 * form data.
 */
package cn.velbedex.ui

import android.content.Intent
import android.os.Bundle
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import androidx.lifecycle.lifecycleScope
import app.ui.loadSqAddInfo
import app.ui.SqAddClickListener
import app.ui.UrlRouter as ViewUtils
import cn.velbedex.R
import app.api.AppPrefs
import app.api.ThemeColors
import app.ui.binding.SqPageBinding
import app.ui.binding.ToolbarBinding
import kotlinx.coroutines.launch
import views.ViewFinder as ViewLookup

class SqAddActivity : BaseActivity() {
  lateinit var binding: SqPageBinding
  @JvmField
  var fzLevel = 0
  /** The chosen branch, which the submit job sends as the squad type. */
  val typeId: Int get() = fzLevel
  @JvmField
  var memberList: List<Any> = emptyList()
  @JvmField
  var draftName = ""

  override fun onCreate(b: Bundle?) {
    super.onCreate(b)
    AppPrefs.init(this)
    val view = layoutInflater.inflate(R.layout.activity_sq_add, null, false)
    // 缺少必需控件时抛出 NPE，并带上控件的资源名
    fun missing(id: Int): Nothing =
      throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
    val bar = ViewLookup.findChildViewById(view, R.id.bar) ?: missing(R.id.bar)
    val toolbar = ToolbarBinding.bind(bar)
    val btnSubmit = ViewLookup.findChildViewById(view, R.id.btnSubmit) as TextView? ?: missing(R.id.btnSubmit)
    val fzValue = ViewLookup.findChildViewById(view, R.id.fzValue) as TextView? ?: missing(R.id.fzValue)
    val inIntro = ViewLookup.findChildViewById(view, R.id.inIntro) as EditText? ?: missing(R.id.inIntro)
    val inName = ViewLookup.findChildViewById(view, R.id.inName) as EditText? ?: missing(R.id.inName)
    val rowFz = ViewLookup.findChildViewById(view, R.id.rowFz) as LinearLayout? ?: missing(R.id.rowFz)
    ViewLookup.findChildViewById(view, R.id.rowName) as LinearLayout? ?: missing(R.id.rowName)
    val sqTip = ViewLookup.findChildViewById(view, R.id.sqTip) as TextView? ?: missing(R.id.sqTip)
    // The root must be a LinearLayout, and any other root type makes this cast throw
    // ClassCastException.
    val rootLayout = view as LinearLayout
    binding = SqPageBinding(rootLayout, toolbar, btnSubmit, fzValue, inIntro, inName, rowFz, sqTip)
    setContentView(rootLayout)
    ThemeColors.applyThemeTints(binding.rootLayout)
    (binding.toolbar as ToolbarBinding).titleText.text = "添加社区"
    (binding.toolbar as ToolbarBinding).backButton.setOnClickListener(SqAddClickListener(this, 0))
    ViewUtils.setVisible((binding.toolbar as ToolbarBinding).btnAction, false)
    // This check runs after the toolbar is set up but before any form listener or load is
    // attached, so the early return leaves the form inert while the login page opens.
    if (!AppPrefs.isLoggedIn()) {
      ViewUtils.showToast(this, "请先登录")
      startActivity(Intent(this@SqAddActivity, LoginActivity::class.java))
      finish()
      return
    }
    // Defaults to 0 when the caller passes no fz extra.
    fzLevel = intent.getIntExtra("fz", 0)
    binding.segmentLayout.setOnClickListener(SqAddClickListener(this, 1))
    binding.emptyView.setOnClickListener(SqAddClickListener(this, 2))
    // lifecycleScope ties the load to this activity, so the load is cancelled when the activity is
    // destroyed.
    lifecycleScope.launch { loadSqAddInfo(this@SqAddActivity) }
  }

    companion object {
        /* The constants the Java listeners read (their reads only load this class). */
        const val DEFAULT_ID = 0
    }
}
