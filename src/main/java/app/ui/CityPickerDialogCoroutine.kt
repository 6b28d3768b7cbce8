/*
 * Builds and shows a bottom-sheet city picker once city data has loaded, and hands the chosen
 * place to the listener. The fetched pair feeds a CityPickerDialog that owns the dialog, dp
 * sizing, colours and navigation state. This function only assembles the views and stores the back
 * button, crumb bar, search box, scroll view, row container and index bar in that object. Clicks
 * go to CityPickerClickListener with codes 0, 1 and 2, typing goes to TextChangeWatcher, and the
 * back key goes to BackKeyListener, all sharing that one object. The first path entry is added
 * before render() draws the first level, and show() comes last.
 */
package app.ui

import android.app.Dialog
import android.content.Context
import android.graphics.Typeface
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.GradientDrawable
import android.view.Gravity
import android.view.View
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ScrollView
import android.widget.TextView
import app.api.ApiClient
import app.api.AppPrefs
import app.api.ThemeColors
import app.model.UiHelper
import app.ui.binding.CityPickerDialog
import app.util.StringUtils
import cn.velbedex.R

internal suspend fun cityPickerDialogCoroutine(
    context: Context,
    listener: (CityData) -> kotlin.Unit
) {
    // If the fetch throws, a toast is shown and the function returns before any dialog is built,
    // so the listener is never called.
    val pair = try {
        ApiClient.fetchCities()
    } catch (e: Exception) {
        UrlRouter.showToast(context, "地区数据加载失败")
        return
    }
    val data = CityPickerDialog(context, pair.first, pair.second, listener)
    val dialog: Dialog = data.dialog as Dialog
    // 1 is Window.FEATURE_NO_TITLE, which has to be requested before setContentView further down.
    dialog.requestWindowFeature(1)
    val linearLayout = LinearLayout(context)
    linearLayout.orientation = LinearLayout.VERTICAL
    val cornerLayout = GradientDrawable()
    cornerLayout.setColor(context.getColor(R.color.card))
    val v3 = data.dp(20).toFloat()
    // Radii come as x/y pairs for top-left, top-right, bottom-right and bottom-left, so only the
    // two top corners are rounded and the bottom edge sits square against the screen.
    cornerLayout.cornerRadii = floatArrayOf(v3, v3, v3, v3, 0f, 0f, 0f, 0f)
    linearLayout.background = cornerLayout
    // A 34×4 dp bar in the faint colour, centred at the top as a drag handle; it has no listener.
    val button = View(context)
    val viewTool = GradientDrawable()
    viewTool.setColor(data.faintColor)
    viewTool.cornerRadius = data.dp(2).toFloat()
    button.background = viewTool
    val parameters = LinearLayout.LayoutParams(data.dp(34), data.dp(4))
    parameters.gravity = Gravity.CENTER_HORIZONTAL
    parameters.topMargin = data.dp(10)
    parameters.bottomMargin = data.dp(2)
    linearLayout.addView(button, parameters)
    val linearLayout2 = LinearLayout(context)
    linearLayout2.orientation = LinearLayout.HORIZONTAL
    linearLayout2.gravity = Gravity.CENTER_VERTICAL
    linearLayout2.setPadding(data.dp(16), data.dp(4), data.dp(16), data.dp(8))
    val imageView = ImageView(context)
    imageView.setImageResource(R.drawable.ic_back)
    imageView.setColorFilter(data.subColor)
    imageView.setOnClickListener(CityPickerClickListener(data, 0))
    data.backButton = imageView
    linearLayout2.addView(imageView, LinearLayout.LayoutParams(data.dp(34), data.dp(34)))
    // Each icon's word in the bars' grey chip, 返回 and 关闭 of one width so the title stays centred;
    // 返回 is hidden and shown with its icon (render() makes the icon INVISIBLE at the first level).
    val backWord = UrlRouter.iconWord(context, "返回", imageView)
    linearLayout2.addView(backWord)
    // The listener runs on every layout pass, so the word follows whatever visibility the icon was
    // last given.
    imageView.viewTreeObserver.addOnGlobalLayoutListener { backWord.visibility = imageView.visibility }
    val intValue = context.getColor(R.color.ink)
    val textView = TextView(context)
    textView.setTextSize(2, 18f)
    textView.setTextColor(intValue)
    textView.setTypeface(textView.typeface, Typeface.BOLD)
    textView.text = "选择定位"
    textView.gravity = Gravity.CENTER
    textView.setLetterSpacing(0.06f)
    // Zero width with weight 1 gives the title all the space the two side groups leave.
    linearLayout2.addView(textView, LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1f))
    val imageView2 = ImageView(context)
    imageView2.setImageResource(R.drawable.ic_close)
    imageView2.setColorFilter(data.subColor)
    imageView2.setPadding(data.dp(7), data.dp(7), data.dp(7), data.dp(7))
    imageView2.setOnClickListener(CityPickerClickListener(data, 1))
    // The close word goes before its icon, mirroring the back side, so each icon sits at the outer
    // edge.
    linearLayout2.addView(UrlRouter.iconWord(context, "关闭", imageView2))
    linearLayout2.addView(imageView2, LinearLayout.LayoutParams(data.dp(34), data.dp(34)))
    linearLayout.addView(linearLayout2)
    linearLayout.addView(data.createDivider(0))
    val linearLayout3 = LinearLayout(context)
    linearLayout3.orientation = LinearLayout.HORIZONTAL
    linearLayout3.gravity = Gravity.CENTER_VERTICAL
    linearLayout3.setPadding(data.dp(20), data.dp(9), data.dp(20), data.dp(3))
    // Added empty; nothing in this function puts children into it.
    data.crumbBar = linearLayout3
    linearLayout.addView(linearLayout3)
    val linearLayout4 = LinearLayout(context)
    linearLayout4.orientation = LinearLayout.HORIZONTAL
    linearLayout4.gravity = Gravity.CENTER_VERTICAL
    linearLayout4.setPadding(data.dp(14), data.dp(11), data.dp(12), data.dp(11))
    val cornerLayout2 = GradientDrawable()
    cornerLayout2.setColor(context.getColor(R.color.brand_light))
    cornerLayout2.cornerRadius = data.dp(12).toFloat()
    linearLayout4.background = cornerLayout2
    val imageView3 = ImageView(context)
    imageView3.setImageResource(R.drawable.ic_location)
    imageView3.setColorFilter(ThemeColors.getBrandColor(context))
    linearLayout4.addView(imageView3, LinearLayout.LayoutParams(data.dp(17), data.dp(17)))
    val linearLayout5 = LinearLayout(context)
    linearLayout5.orientation = LinearLayout.VERTICAL
    linearLayout5.setPadding(data.dp(10), 0, 0, 0)
    val textViewTool = AppUi.createLabelView(context, 11, data.subColor, false)
    textViewTool.text = "当前定位"
    linearLayout5.addView(textViewTool)
    // Prefers the town name and falls back to the city name. Before AppPrefs is initialised
    // nothing is read and the result is an empty string, which the label below turns into the
    // all-cities text.
    val townName = if (AppPrefs.isInitialized()) {
        val string = AppPrefs.getTownName()
        if (StringUtils.isBlank(string)) AppPrefs.getCityName() else string
    } else {
        ""
    }
    val textViewTool2 = AppUi.createLabelView(context, 15, ThemeColors.getBrandColor(context), true)
    textViewTool2.text = if (StringUtils.isBlank(townName)) "全部城市" else townName
    linearLayout5.addView(textViewTool2)
    linearLayout4.addView(linearLayout5, LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1f))
    val textViewTool3 = AppUi.createLabelView(context, 12, data.subColor, false)
    textViewTool3.text = "全部城市 ›"
    textViewTool3.setOnClickListener(CityPickerClickListener(data, 2))
    textViewTool3.setPadding(data.dp(10), data.dp(6), 0, data.dp(6))
    linearLayout4.addView(textViewTool3)
    val layoutParams2 = LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT)
    layoutParams2.setMargins(data.dp(20), data.dp(8), data.dp(20), 0)
    linearLayout4.layoutParams = layoutParams2
    linearLayout.addView(linearLayout4)
    val editText = EditText(context)
    editText.hint = "搜索城市 / 区县"
    editText.setTextSize(2, 13f)
    editText.setTextColor(context.getColor(R.color.ink))
    editText.setHintTextColor(data.faintColor)
    editText.setSingleLine(true)
    editText.background = context.getDrawable(R.drawable.bg_g_input)
    editText.setPadding(data.dp(12), data.dp(8), data.dp(12), data.dp(8))
    editText.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_search, 0, 0, 0)
    editText.compoundDrawablePadding = data.dp(7)
    // Only the start drawable is set, so the other three slots are null and the safe call skips
    // them; each drawable that is present is tinted to the faint colour.
    val drawables = editText.compoundDrawables
    val length = drawables.size
    var intValue2 = 0
    while (intValue2 < length) {
        val drawable = drawables[intValue2]
        drawable?.setTint(data.faintColor)
        intValue2++
    }
    editText.addTextChangedListener(TextChangeWatcher(1, data))
    data.searchInput = editText
    val layoutParams4 = LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT)
    layoutParams4.setMargins(data.dp(20), data.dp(12), data.dp(20), data.dp(8))
    editText.layoutParams = layoutParams4
    linearLayout.addView(editText)
    val frameLayout = FrameLayout(context)
    val scrollView = ScrollView(context)
    scrollView.setVerticalScrollBarEnabled(false)
    scrollView.overScrollMode = View.OVER_SCROLL_NEVER
    data.scrollView = scrollView
    val verticalLayout = UiHelper.newVerticalLayout(context, 1)
    data.rowContainer = verticalLayout
    scrollView.addView(verticalLayout, FrameLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT))
    frameLayout.addView(scrollView, FrameLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT))
    // The index bar overlays the end edge of the scroll list inside the same FrameLayout,
    // vertically centred and 6 dp in, and it starts empty.
    val linearLayout6 = LinearLayout(context)
    linearLayout6.orientation = LinearLayout.VERTICAL
    linearLayout6.gravity = Gravity.CENTER_VERTICAL
    linearLayout6.setPadding(data.dp(4), data.dp(6), data.dp(5), data.dp(6))
    val cornerLayout3 = GradientDrawable()
    cornerLayout3.setColor(context.getColor(R.color.bg))
    cornerLayout3.cornerRadius = data.dp(12).toFloat()
    linearLayout6.background = cornerLayout3
    data.indexBar = linearLayout6
    val layoutParams5 = FrameLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT)
    layoutParams5.gravity = Gravity.END or Gravity.CENTER_VERTICAL
    layoutParams5.rightMargin = data.dp(6)
    frameLayout.addView(linearLayout6, layoutParams5)
    // Zero height with weight 1 makes the list area take whatever height the fixed rows above and
    // the 10 dp spacer below leave.
    linearLayout.addView(frameLayout, LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1f))
    val view2 = View(context)
    view2.setBackgroundColor(context.getColor(R.color.card))
    linearLayout.addView(view2, LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, data.dp(10)))
    dialog.setContentView(linearLayout)
    val window = dialog.window
    window?.let {
        // A transparent window background (ColorDrawable(0)) lets the rounded top corners of the
        // content show through.
        it.setBackgroundDrawable(ColorDrawable(0))
        it.setGravity(Gravity.BOTTOM)
        val intValue3 = context.resources.displayMetrics.heightPixels
        // The sheet spans the full width and 86% of the screen height; a display 2000 px tall
        // gives (2000 × 0.86).toInt() = 1720 px.
        it.setLayout(LinearLayout.LayoutParams.MATCH_PARENT, (intValue3.toFloat() * 0.86f).toInt())
    }
    // Receives the same data object as the click listeners and the search watcher.
    dialog.setOnKeyListener(BackKeyListener(data))
    (data.path as ArrayList<Any>).add(DefaultValue.INSTANCE)
    // Runs after every view is stored in data and the first path entry is added; show() follows
    // once the content and window are set.
    data.render()
    dialog.show()
}

/** The place the picker hands back. */
typealias CityData = PickedLocation

/** The block the city fields launch: shows the city picker. */
class CityPickerDialogCoroutine(private val context: Context, completion: kotlin.coroutines.Continuation<*>?, private val listener: (CityData) -> kotlin.Unit) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    /**
     * Forwards the stored context and listener to the suspend function; the scope argument is not
     * passed on.
     */
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) = cityPickerDialogCoroutine(context, listener)
}
