/*
 * Builds the username-and-password login screen and starts a login when the user submits. onCreate
 * inflates the layout, checks that every required view exists, and wraps them in a LoginBinding.
 * It then fills the page from the app config's login section and attaches numbered click
 * listeners. login() and bindLoginPage() share the isLoggingIn and buttonText fields, so a config
 * label never replaces the in-progress button text. The actual request runs in loginJob on
 * lifecycleScope.
 */
package cn.velbedex.ui

import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.lifecycle.lifecycleScope
import binding.LoginBinding
import app.ui.binding.ToolbarBinding
import cn.velbedex.R
import app.ui.ClickDispatcher as ItemClickListener
import app.ui.LoginClickListener
import app.ui.loginJob
import app.ui.loginScreenInit
import app.ui.SearchEditorActionListener
import app.ui.setVisible
import app.ui.UrlRouter.showToast
import app.ui.showToast
import app.api.ApiClient
import app.api.AppPrefs
import app.api.ImageLoader
import app.api.ThemeColors
import java.util.regex.Pattern
import kotlinx.coroutines.launch
import app.model.AppConfig
import app.model.LoginConfig
import views.ViewFinder

// LoginActivity：登录页。用户名 + 密码登录，支持注册和忘记密码
class LoginActivity : BaseActivity() {
    companion object {
        const val INITIAL_MODE = 0
    }


    lateinit var binding: LoginBinding
    /**
     * Set by login() before the request is launched and checked both there and in bindLoginPage;
     * no reset is shown here.
     */
    var isLoggingIn = false
    /**
     * Last configured button label, falling back to the default, so the label can be restored
     * independently of the text currently shown.
     */
    var buttonText = "登录"

    /**
     * Picks the first available agreement source in order: the in-app DocActivity with key
     * "agreement" when docs are enabled, then login.agreementUrl, then the "agreement" link from
     * the config. Each branch that applies returns, so later sources are never consulted.
     */
    fun openAgreement(config: AppConfig) {
        val docs = config.docs
        if (docs.enabled) {
            startActivity(Intent(this, DocActivity::class.java).apply {
                putExtra("k", "agreement"); putExtra("title", "用户协议")
            }); return
        }
        val login = config.login
        // A non-blank agreementUrl ends the lookup here even if getLink("agreement") would also
        // have a value.
        if (!login.agreementUrl.isBlank()) {
            val docUrl = login.agreementUrl
            if (!docUrl.isBlank()) {
                startActivity(
                    Intent(this, WebActivity::class.java).apply {
                        putExtra("url", docUrl)
                        putExtra("title", "用户协议")
                    })
            }
            return
        }
        val agreementUrl = config.getLink("agreement")
        if (!agreementUrl.isBlank()) {
            startActivity(
                Intent(this, WebActivity::class.java).apply {
                    putExtra("url", agreementUrl)
                    putExtra("title", "用户协议")
                })
        }
    }

    /**
     * Applies server login settings over the layout defaults, and blank strings leave the existing
     * layout text untouched. It can be called again safely because the third-party row is cleared
     * before it is rebuilt.
     */
    fun bindLoginPage(login: LoginConfig) {
        if (!login.logo.isBlank()) {
            binding.loginLogo.setVisible(true)
            ImageLoader.load(binding.loginLogo, login.logo, R.mipmap.ic_launcher, 24)
        } else {
            binding.loginLogo.setVisible(false)
        }
        if (!login.title.isBlank()) binding.loginTitle.text = login.title
        if (!login.slogan.isBlank()) binding.slogan.text = login.slogan
        if (!login.tip.isBlank()) binding.loginTip.text = login.tip
        if (!login.btn.isBlank()) {
            buttonText = login.btn
            // While a login is in progress, only buttonText is updated, so the "登录中…" label stays
            // visible.
            if (!isLoggingIn) binding.btnLoginGo.text = login.btn
        }
        binding.btnRegister.setVisible(login.register)
        binding.btnForget.setVisible(login.forget)

        val thirdList = login.third
        // Visibility depends on the list being non-empty, and this is decided before items with
        // blank urls are skipped below.
        binding.thirdBox.setVisible(!thirdList.isEmpty())
        // Clears cells from any earlier call, so rebinding does not duplicate entries.
        binding.thirdRow.removeAllViews()
        for (item in thirdList) {
            if (item.url.isBlank()) continue
            val cell = LinearLayout(this).apply {
                orientation = LinearLayout.VERTICAL
                gravity = Gravity.CENTER_HORIZONTAL
                // Zero width with weight 1 splits the row evenly, so three cells each take a third
                // of it.
                layoutParams = LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f)
                // The click dispatcher receives code 8 and the whole item.
                setOnClickListener(ItemClickListener(this@LoginActivity, 8, item))
            }
            val avatar = TextView(this).apply {
                // The avatar shows the first character of the name; an empty name gives an empty
                // circle.
                text = item.name.take(1)
                gravity = Gravity.CENTER
                setTextColor(Color.WHITE)
                textSize = 20f
                background = GradientDrawable().apply {
                    shape = GradientDrawable.OVAL
                    // 只接受 #RRGGBB 或 #AARRGGBB，否则使用品牌色
                    setColor(
                        try {
                            val pattern = Pattern.compile("#[0-9A-Fa-f]{6}")
                            val colorStr = item.color
                            if (pattern.matcher(colorStr).matches()) {
                                Color.parseColor(colorStr)
                            } else {
                                val pattern8 = Pattern.compile("#[0-9A-Fa-f]{8}")
                                if (pattern8.matcher(colorStr).matches()) Color.parseColor(colorStr)
                                else getColor(R.color.brand)
                            }
                        } catch (e: Exception) {
                            getColor(R.color.brand)
                        }
                    )
                }
                // 48dp converted to pixels: at density 2.0 this is 96×96 px.
                layoutParams = LinearLayout.LayoutParams(
                    (48 * resources.displayMetrics.density).toInt(),
                    (48 * resources.displayMetrics.density).toInt()
                )
            }
            cell.addView(avatar)
            val nameView = TextView(this).apply {
                text = item.name
                gravity = Gravity.CENTER
                setTextColor(getColor(R.color.g_sub))
                textSize = 13f
                setPadding(0, (6 * resources.displayMetrics.density).toInt(), 0, 0)
            }
            cell.addView(
                nameView,
                LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            )
            binding.thirdRow.addView(cell)
        }
    }

    /**
     * Validates the input and launches loginJob once; repeat taps are ignored while isLoggingIn is
     * true.
     */
    fun login() {
        if (isLoggingIn) return
        // The username is trimmed but the password is used exactly as typed, so spaces in it
        // count.
        val username = binding.inputUser.text.toString().trim()
        val password = binding.inputPass.text.toString()
        if (username.isEmpty() || password.isEmpty()) { showToast("请输入用户名和密码"); return }
        isLoggingIn = true
        binding.btnLoginGo.text = "登录中…"
        // The job runs on lifecycleScope, so it is cancelled if the activity is destroyed.
        lifecycleScope.launch { loginJob(username, password, this@LoginActivity) }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Preferences are initialised before any config is read or the login flow starts.
        AppPrefs.init(this)
        // Inflated without a parent, and the root is attached later by setContentView.
        val view = layoutInflater.inflate(R.layout.activity_login, null, false)

        // 缺少布局中的控件时，报出其资源名
        fun missing(id: Int): Nothing =
            throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))

        val barView = ViewFinder.findChildViewById(view, R.id.bar) ?: missing(R.id.bar)
        val bar = ToolbarBinding.bind(barView)
        val btnForget = ViewFinder.findChildViewById(view, R.id.btn_forget) as TextView?
            ?: missing(R.id.btn_forget)
        val btnLoginGo = ViewFinder.findChildViewById(view, R.id.btn_login_go) as TextView?
            ?: missing(R.id.btn_login_go)
        val btnRegister = ViewFinder.findChildViewById(view, R.id.btn_register) as TextView?
            ?: missing(R.id.btn_register)
        val inputPass = ViewFinder.findChildViewById(view, R.id.input_pass) as EditText?
            ?: missing(R.id.input_pass)
        val inputUser = ViewFinder.findChildViewById(view, R.id.input_user) as EditText?
            ?: missing(R.id.input_user)
        val loginLogo = ViewFinder.findChildViewById(view, R.id.login_logo) as ImageView?
            ?: missing(R.id.login_logo)
        val loginTip = ViewFinder.findChildViewById(view, R.id.login_tip) as TextView?
            ?: missing(R.id.login_tip)
        val loginTitle = ViewFinder.findChildViewById(view, R.id.login_title) as TextView?
            ?: missing(R.id.login_title)
        val slogan = ViewFinder.findChildViewById(view, R.id.slogan) as TextView?
            ?: missing(R.id.slogan)
        val thirdBox = ViewFinder.findChildViewById(view, R.id.third_box) as LinearLayout?
            ?: missing(R.id.third_box)
        val thirdRow = ViewFinder.findChildViewById(view, R.id.third_row) as LinearLayout?
            ?: missing(R.id.third_row)
        val root = view as LinearLayout
        // Must be assigned before bindLoginPage and the listeners below, since reading the
        // lateinit binding earlier would throw.
        binding = LoginBinding(
            root, bar, btnForget, btnLoginGo, btnRegister, inputPass, inputUser,
            loginLogo, loginTip, loginTitle, slogan, thirdBox, thirdRow
        )
        setContentView(root)
        // Tints are applied after the view is attached, over the whole inflated tree.
        ThemeColors.applyThemeTints(binding.root)
        binding.bar.title.text = "登录"
        // LoginClickListener routes by its integer code: 0 is back, 1 register, 2 forgot password,
        // 3 the tip, and 4 the login button.
        binding.bar.backButton.setOnClickListener(LoginClickListener(this, 0))
        binding.bar.btnAction.setVisible(false)
        // Uses whatever app config ApiClient holds at creation time.
        bindLoginPage(ApiClient.getAppConfig().login)

        // 注册按钮
        binding.btnRegister.setOnClickListener(LoginClickListener(this, 1))

        // 忘记密码
        binding.btnForget.setOnClickListener(LoginClickListener(this, 2))

        // 登录提示
        binding.loginTip.setOnClickListener(LoginClickListener(this, 3))

        // Launched after the static page is bound, so loginScreenInit sees a fully initialised
        // binding.
        lifecycleScope.launch { loginScreenInit(this@LoginActivity) }

        // 登录按钮
        binding.btnLoginGo.setOnClickListener(LoginClickListener(this, 4))

        // 密码框回车
        binding.inputPass.setOnEditorActionListener(SearchEditorActionListener(this, 3))
    }
}
