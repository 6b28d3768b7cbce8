/*
 * Builds an order rating screen. It reads the order id, code and title from the launching intent
 * and closes early when the id or code is missing. It then draws one row of five tappable stars
 * for each score type in rateState, plus a grid of picked pictures. The stars array is indexed by
 * the clamped score value and is shared by renderScores, the star click handlers and updateStars.
 * picPaths is shared by the picker callback, renderPics and the per-picture handlers.
 */
package cn.velbedex.ui

import android.net.Uri
import android.os.Bundle
import android.view.Gravity
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import cn.velbedex.R
import app.api.AppPrefs
import app.api.ImageLoader
import app.api.ThemeColors
import app.ui.binding.JobItemBinding
import kotlinx.coroutines.launch
import app.model.DjRateMeta
import app.model.DjScoreOpt
import app.ui.UrlRouter as ViewUtils
import app.ui.loadRatingCoroutine

class DjRateActivity : BaseActivity() {
    lateinit var binding: JobItemBinding
    var orderId = DEFAULT_INT
    /** The rated dispatch item ("id" extra); the rating is saved against it. */
    var dispatchId = DEFAULT_INT
    private var orderCode = ""
    private var orderTitle = ""
    @JvmField
    var rateState = DjRateMeta()
    @JvmField
    var submitting = false
    /**
     * Indices 1..5 match the clamped score values. Clamping never yields 0, so index 0 is never
     * read.
     */
    @JvmField
    val stars = IntArray(6) { 5 }
    @JvmField
    val picPaths = ArrayList<String>()
    @JvmField
    val picPicker = registerForActivityResult(ActivityResultContracts.GetMultipleContents()) {
        // Keeps only as many picked URIs as there is room for. With maxPics 9 and 7 held, 2 are
        // appended; when the list is full the count coerces to 0.
        picPaths.addAll(it.take((rateState.maxPics - picPaths.size).coerceAtLeast(0)).map(Uri::toString))
        renderPics()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        AppPrefs.init(this)
        binding = JobItemBinding.inflate(layoutInflater)
        setContentView(binding.root)
        ThemeColors.applyThemeTints(binding.root)
        orderId = intent.getIntExtra("oid", DEFAULT_INT)
        dispatchId = intent.getIntExtra("id", DEFAULT_INT)
        orderCode = intent.getStringExtra("orderid").orEmpty()
        orderTitle = intent.getStringExtra("title").orEmpty()
        binding.bar.actionButton.text = "订单评价"
        binding.bar.backButton.setOnClickListener { finish() }
        ViewUtils.setVisible(binding.bar.btnAction, false)
        binding.djRateOrderTitle.text = orderTitle.ifBlank { "服务订单" }
        binding.djRateOrderSub.text = orderCode
        binding.djRateAddPic.setOnClickListener { picPicker.launch("image/*") }
        binding.djRateSubmit.setOnClickListener(app.ui.RateActivityClickListener(this, 2))
        // Score value 1 starts with no stars lit. renderScores raises other zero entries back to
        // five.
        stars[1] = 0
        // Runs after the views are bound, so the toast shows and the screen closes before any
        // score rows are drawn.
        if (orderId <= 0 || orderCode.isBlank()) { ViewUtils.showToast(this, "订单信息不完整"); finish(); return }
        lifecycleScope.launch {
            loadRatingCoroutine(this@DjRateActivity)
        }
    }

    fun renderScores() {
        binding.djRateScores.removeAllViews()
        // Falls back to one default option when there are no types, and draws at most five rows,
        // matching the five star slots.
        val items = (rateState.types as List<DjScoreOpt>).ifEmpty { listOf(DjScoreOpt()) }.take(5)
        items.forEach { item ->
            val id = item.value.coerceIn(1, 5)
            // Only values above 1 are raised from zero to five, so the row for value 1 keeps its
            // count.
            if (id > 1 && stars[id] == 0) stars[id] = 5
            val row = LinearLayout(this).apply {
                orientation = LinearLayout.HORIZONTAL
                gravity = Gravity.CENTER_VERTICAL
                setPadding(0, dp(8), 0, dp(8))
            }
            row.addView(TextView(this).apply {
                text = item.label.ifBlank { "评分 $id" }
                textSize = 14f
                setTextColor(ContextCompat.getColor(this@DjRateActivity, R.color.ink))
            }, LinearLayout.LayoutParams(dp(84), ViewGroup.LayoutParams.WRAP_CONTENT))
            val starBox = LinearLayout(this).apply { orientation = LinearLayout.HORIZONTAL }
            for (s in 1..5) starBox.addView(TextView(this).apply {
                text = "★"
                textSize = 20f
                setPadding(dp(3), 0, dp(3), 0)
                // Each star captures its own number s and the row's id. Tapping the third star
                // sets that score to 3 and recolours only this row.
                setOnClickListener { stars[id] = s; updateStars(starBox, id) }
            })
            row.addView(starBox)
            // The tag lets updateStars find this label through the star box's parent row.
            row.addView(TextView(this).apply { textSize = 12f; setPadding(dp(8), 0, 0, 0); setTextColor(ContextCompat.getColor(this@DjRateActivity, R.color.ink_faint)); tag = "desc" })
            binding.djRateScores.addView(row)
            updateStars(starBox, id)
        }
    }

    /**
     * Truncates to whole pixels: 8 at density 2.75 gives 22.
     */
    private fun dp(v: Int) = (v * resources.displayMetrics.density).toInt()

    fun updateStars(box: LinearLayout, id: Int) {
        for (s in 1..5) (box.getChildAt(s - 1) as? TextView)?.setTextColor(ContextCompat.getColor(this, if (s <= stars[id]) R.color.brand else R.color.ink_faint))
        (box.parent as? LinearLayout)?.findViewWithTag<TextView>("desc")?.text = rateState.descs.firstOrNull { it.value == stars[id].coerceIn(1, 5) }?.label.orEmpty()
    }

    fun renderPics() {
        binding.djRatePics.removeAllViews()
        // Places three pictures per line. Seven paths give lines starting at 0, 3 and 6, the last
        // holding one.
        for (start in 0 until picPaths.size step 3) {
            val line = LinearLayout(this).apply { orientation = LinearLayout.HORIZONTAL; setPadding(0, dp(4), 0, dp(4)) }
            picPaths.subList(start, minOf(start + 3, picPaths.size)).forEachIndexed { idx, path ->
                val index = start + idx
                line.addView(ImageView(this).apply {
                    scaleType = ImageView.ScaleType.CENTER_CROP
                    layoutParams = LinearLayout.LayoutParams(dp(84), dp(84)).apply { if (idx > 0) marginStart = dp(6) }
                    ImageLoader.showImageDefault(this, path)
                    setOnClickListener { ImageViewerActivity.open(this@DjRateActivity, picPaths, index) }
                    // Removing an item shifts later positions, so the grid is rebuilt and each
                    // handler captures a fresh index.
                    setOnLongClickListener { picPaths.removeAt(index); renderPics(); true }
                })
            }
            binding.djRatePics.addView(line)
        }
        // Hides the add button once the count reaches maxPics.
        ViewUtils.setVisible(binding.djRateAddPic, picPaths.size < rateState.maxPics)
    }

    companion object {
        const val DEFAULT_INT = 0
    }
}
