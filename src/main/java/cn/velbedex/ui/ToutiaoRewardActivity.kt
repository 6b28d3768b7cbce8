/*
 * Shows a reward page for one article. onCreate requires a positive id extra, sets up the bar and
 * starts loadToutiaoRewardTask. bindRewardInfo paints the header from a ToutiaoRewardPage, starts
 * animationTask on the header text, and rebuilds the amount grid, where each cell passes its
 * amount string to ActionClickListener4. submitReward blocks repeated taps, requires login and
 * loaded rewardInfo, rejects non-positive amounts, then sets rewarding and launches
 * ToutiaoPayLoader. animationTask is removed from the header in onDestroy and before each new
 * post.
 */
package cn.velbedex.ui

import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.style.RelativeSizeSpan
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.HeaderColorCycle
import androidx.lifecycle.lifecycleScope
import app.api.ApiException
import app.api.AppPrefs
import app.api.ImageLoader
import app.api.ThemeColors
import cn.velbedex.R
import cn.velbedex.databinding.ActivityToutiaoRewardBinding
import app.ui.ActionClickListener4
import app.ui.RewardClickListener
import app.ui.ToutiaoPayLoader
import app.ui.loadToutiaoRewardTask
import app.ui.UrlRouter
import kotlinx.coroutines.launch
import app.model.ToutiaoRewardPage

class ToutiaoRewardActivity : BaseActivity() {

    lateinit var binding: ActivityToutiaoRewardBinding
    var articleId = 0
    @JvmField
    var rewardInfo: ToutiaoRewardPage? = null
    /**
     * Set true just before the pay loader launches; while it is true, submitReward returns at
     * once.
     */
    var rewarding = false
    var priceIndex = 0
    /**
     * Posted on binding.header as a Runnable, so it has to be removed in onDestroy to keep a
     * pending post from running against a destroyed activity.
     */
    val animationTask = HeaderColorCycle(17, this)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        AppPrefs.init(this)
        binding = ActivityToutiaoRewardBinding.inflate(layoutInflater)
        setContentView(binding.root)
        ThemeColors.applyThemeTints(binding.root)
        
        articleId = intent.getIntExtra("id", 0)
        // A missing extra gives 0, and any id of 0 or less closes the screen before any wiring or
        // loading.
        if (articleId <= 0) { finish(); return }
        
        binding.bar.txtTitle.text = "文章打赏"
        binding.bar.btnBack.setOnClickListener(RewardClickListener(this, 0))
        UrlRouter.setVisible(binding.bar.btnAction, false)
        loadToutiaoRewardTask()
    }

    override fun onDestroy() {
        binding.header.removeCallbacks(animationTask)
        super.onDestroy()
    }

    fun showError(error: Exception) {
        if (error is ApiException && error.code == 401) {
            startActivity(Intent(this@ToutiaoRewardActivity, LoginActivity::class.java))
            return
        }
        UrlRouter.showToast(this@ToutiaoRewardActivity, error.message ?: "打赏页加载失败")
    }

    fun bindRewardInfo(page: ToutiaoRewardPage) {
        var brandColor = ThemeColors.getBrandColor(this)
        val colorText = page.color.trim()
        if (colorText.isNotEmpty()) {
            try {
                brandColor = Color.parseColor(if (!colorText.startsWith("#")) "#$colorText" else colorText)
            } catch (e: Exception) {
                // Keep the theme color when the server color is invalid
            }
        }
        binding.bar.root.setBackgroundColor(brandColor)
        binding.bar.btnBack.setColorFilter(Color.WHITE)
        binding.bar.txtTitle.setTextColor(Color.WHITE)
        
        val backgroundDrawable = GradientDrawable()
        backgroundDrawable.shape = GradientDrawable.RECTANGLE
        backgroundDrawable.setColor(brandColor)
        // Only the bottom corners are rounded
        val radius = dpToPx(64).toFloat()
        // cornerRadii holds x/y pairs for top-left, top-right, bottom-right and bottom-left, so
        // the four zeros keep the top square; at density 2.0 the bottom radius is 128px.
        backgroundDrawable.cornerRadii = floatArrayOf(0f, 0f, 0f, 0f, radius, radius, radius, radius)
        binding.heroBg.background = backgroundDrawable

        ImageLoader.display(binding.avatar, page.avatar)
        binding.sign.text = page.header
        binding.header.text = page.tips
        binding.header.setTextColor(PRICE_COLORS[0])
        // Removing pending callbacks first stops repeated binds from stacking several runs; the
        // first run comes 333 ms after binding.
        binding.header.removeCallbacks(animationTask)
        binding.header.postDelayed(animationTask, 333)
        binding.other.text = page.other
        binding.other.setOnClickListener(RewardClickListener(this, 1))
        
        // Clearing the grid keeps a second bind from adding duplicate rows.
        binding.priceGrid.removeAllViews()
        
        // An empty price list falls back to 1, 5 and 10, and chunked(3) splits seven prices into
        // rows of 3, 3 and 1.
        val prices = page.prices.ifEmpty { listOf("1", "5", "10") }
        val rows = prices.chunked(3)

        rows.forEach { list ->
            val wrapLayout = LinearLayout(this)
            wrapLayout.orientation = LinearLayout.HORIZONTAL
            val layoutParams = LinearLayout.LayoutParams(-1, -2)
            layoutParams.bottomMargin = dpToPx(20)
            list.forEach { eachValue ->
                val button = TextView(this)
                val builder = SpannableStringBuilder(eachValue)
                builder.append(" 元")
                // The span covers only the appended unit, from eachValue.length to the end, so for
                // "10" characters 2 to 4 shrink while the number keeps the full 26sp.
                builder.setSpan(RelativeSizeSpan(0.61538464f), eachValue.length, builder.length, 0)
                button.text = builder
                button.setTextSize(2, 26f)
                // Unit 2 above is TypedValue.COMPLEX_UNIT_SP, and gravity 17 is Gravity.CENTER.
                button.gravity = 17
                button.background = getDrawable(R.drawable.bg_reward_cell)
                button.setTextColor(-1027009)
                button.setOnClickListener(ActionClickListener4(this, 18, eachValue))
                // Zero width with weight 1 makes every cell in a row share the width equally.
                val lp = LinearLayout.LayoutParams(0, dpToPx(70), 1.0f)
                lp.marginStart = dpToPx(10)
                wrapLayout.addView(button, lp)
            }
            // Pad the last row so every cell keeps the same width
            for (i2 in list.size until 3) {
                wrapLayout.addView(LinearLayout(this), LinearLayout.LayoutParams(0, dpToPx(70), 1.0f))
            }
            binding.priceGrid.addView(wrapLayout, layoutParams)
        }
    }

    /**
     * The result is truncated, so 20dp at density 2.75 is 55px, and 70dp at 1.5 is 105px.
     */
    fun dpToPx(value: Int) = (value * resources.displayMetrics.density).toInt()

    fun submitReward(rawAmount: String) {
        if (rewarding) return
        if (!AppPrefs.isLoggedIn()) {
            startActivity(Intent(this, LoginActivity::class.java))
            return
        }
        // Before the page has loaded there is no invalid-amount message to show, so the tap is
        // ignored silently.
        val info = rewardInfo ?: return
        // Non-numeric text such as "abc" counts as 0 and, like "0" or "-5", shows the page's
        // invalid message, while "0.5" passes.
        if ((rawAmount.toFloatOrNull() ?: 0f) <= 0f) {
            UrlRouter.showToast(this, info.invalid)
            return
        }
        rewarding = true
        // The loader receives the amount exactly as typed, not the parsed float.
        lifecycleScope.launch { ToutiaoPayLoader(this@ToutiaoRewardActivity, rawAmount).load() }
    }

    companion object {
        /**
         * These are ARGB text colors, and only the first entry is read here, as the header's
         * starting color.
         */
        @JvmField
        val PRICE_COLORS = intArrayOf(-916733, -889597, -869629, -1576445, -4460029, -11668989, -16518572, -16518429, -16539918, -5766158, -916586)
    }
}
