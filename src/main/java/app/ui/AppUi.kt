/*
 * Builds the app's screens out of plain views made in code: form cards, labelled rows, tag flows,
 * image rows, list cards, menus and dialogs. It also opens the app's pages through intents or
 * Navigator, and turns API errors into dialogs. A few private helpers are shared by everything
 * below: dp sizes each view, on reads the default masks that Java callers pass, scope picks the
 * lifecycle coroutine scope, and start launches activities. Async work (runOrderAction, post,
 * runAction, runWithLogin) runs on the caller's lifecycle scope and sends failures to the
 * handleError family, so it does nothing when the caller has no lifecycle. Some dialogs chain into
 * others: showManageSheet opens showTopPromoDialog, and both submit through post.
 */
package app.ui

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.net.Uri
import android.text.InputFilter
import android.text.InputType
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.PopupMenu
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import app.api.ApiClient
import app.api.ApiException
import app.api.AppPrefs
import app.api.ImageLoader
import app.model.AreaNode
import app.model.CatNode
import app.model.CityGroup
import app.model.DjBj
import app.model.DjCard
import app.model.DjOpt
import app.model.Job
import app.model.LocalDetail
import app.model.NavItem
import app.model.RegionTreeNode
import app.model.WxqJoin
import app.ui.binding.DjCardBinding
import app.ui.binding.JobItemBinding
import cn.velbedex.R
import cn.velbedex.ui.*
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlin.coroutines.Continuation

/**
 * 打开各个页面，以及表单行、信息行、菜单与对话框的公共构造方法。
 * 带 mask 的重载是 Java 调用方使用的形式：mask 的第 i 位置位时，第 i 个参数取默认值。
 */
object AppUi {

    /**
     * Converts dp to pixels, adding 0.5 before truncating so positive sizes round to the nearest
     * pixel. At density 2.75, 14 dp gives 38.5 + 0.5 = 39.0, so 39 px. Every size in this object
     * goes through it, so layouts scale with the screen density.
     */
    private fun dp(ctx: Context, v: Int) = (v * ctx.resources.displayMetrics.density + 0.5f).toInt()

    /**
     * The error handlers below take an Exception. An Exception passes through unchanged, while any
     * other Throwable, such as an Error, is wrapped in a RuntimeException that has it as its
     * cause.
     */
    private fun ex(e: Throwable): Exception = e as? Exception ?: RuntimeException(e)

    /**
     * Reads one bit of a default mask. In the overloads that take mask, bit i set means "use the
     * default for parameter i", counting from the first parameter as bit 0. With mask 24 (binary
     * 11000), bits 3 and 4 are set and bit 2 is not. Kotlin's infix and binds tighter than !=, so
     * the test is made on the masked value.
     */
    private fun on(mask: Int, bit: Int) = mask and (1 shl bit) != 0

    /**
     * Android needs FLAG_ACTIVITY_NEW_TASK when an activity is started from a context that is not
     * an Activity, so the flag is added only then. Started from an Activity, the new screen joins
     * the current task.
     */
    private fun start(ctx: Context, intent: Intent) {
        if (ctx !is Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        ctx.startActivity(intent)
    }

    /**
     * Picks the coroutine scope that ends with the caller's lifetime. Fragment is tested first
     * because a Fragment is itself a LifecycleOwner. Its view lifecycle scope is used so the work
     * stops when the view is destroyed; reading viewLifecycleOwner before the view exists throws.
     * Any other kind of context gives null, and callers then skip the work.
     */
    private fun scope(ctx: Any?): CoroutineScope? = when (ctx) {
        is Fragment -> ctx.viewLifecycleOwner.lifecycleScope
        is LifecycleOwner -> ctx.lifecycleScope
        else -> null
    }

    /**
     * Java callers pass the coroutine body as Any?, so it is cast back to a suspend block on
     * CoroutineScope. When the caller has no lifecycle scope, the block does not run and nothing
     * reports that.
     */
    @Suppress("UNCHECKED_CAST")
    private fun launchBlock(ctx: Any?, block: Any?) {
        scope(ctx)?.launch(block = block as suspend CoroutineScope.() -> Unit)
    }

    // ---------------------------------------------------------------- form rows

    /** 白底圆角卡片，纵向排列，加在 [parent] 末尾。 */
    @JvmStatic
    fun addCard(parent: ViewGroup): LinearLayout {
        val ctx = parent.context
        val card = LinearLayout(ctx)
        card.orientation = LinearLayout.VERTICAL
        // Horizontal padding is 14 dp on both sides; the top has 10 dp and the bottom 12 dp.
        val pad = dp(ctx, 14)
        card.setPadding(pad, dp(ctx, 10), pad, dp(ctx, 12))
        // Each card builds its own GradientDrawable, so changing one card's colour or radius
        // leaves the other cards as they are.
        card.background = GradientDrawable().apply {
            setColor(ContextCompat.getColor(ctx, R.color.card))
            cornerRadius = dp(ctx, 8).toFloat()
        }
        // -1 and -2 are MATCH_PARENT and WRAP_CONTENT: the card takes the parent's full width and
        // its content's height, with a 10 dp gap above it.
        val lp = LinearLayout.LayoutParams(-1, -2)
        lp.topMargin = dp(ctx, 10)
        card.layoutParams = lp
        parent.addView(card)
        return card
    }

    /** 不加圆角背景的纵向容器。 */
    @JvmStatic
    fun addPlainCard(parent: ViewGroup): LinearLayout {
        val ctx = parent.context
        val box = LinearLayout(ctx)
        box.orientation = LinearLayout.VERTICAL
        // Only vertical padding is set, so the content lines up with the parent's edges, unlike
        // the inset content of addCard.
        box.setPadding(0, dp(ctx, 6), 0, dp(ctx, 6))
        parent.addView(box, LinearLayout.LayoutParams(-1, -2))
        return box
    }

    /** 表单项标题；必填项在标题后加红色星号。 */
    @JvmStatic
    fun addRequiredField(parent: ViewGroup, label: CharSequence, isExpanded: Boolean): TextView {
        val ctx = parent.context
        val tv = TextView(ctx)
        // SpannableStringBuilder keeps any spans the label already carries.
        val text = SpannableStringBuilder(label)
        if (isExpanded) {
            text.append(" *")
            // Only the last character is coloured. The label 姓名 becomes "姓名 *", of length 4, so
            // the span covers index 3 to 4: the asterisk, not the space before it.
            text.setSpan(ForegroundColorSpan(Color.RED), text.length - 1, text.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
        tv.text = text
        tv.setTextColor(ContextCompat.getColor(ctx, R.color.ink))
        UrlRouter.setTextSizeRes(tv, R.dimen.text_base)
        val lp = LinearLayout.LayoutParams(-1, -2)
        lp.topMargin = dp(ctx, 10)
        parent.addView(tv, lp)
        return tv
    }

    /**
     * Bold heading. When divider is true (the default), a line in the line colour follows it. The
     * line's height is 1 raw pixel, not 1 dp, so it stays a hairline on dense screens.
     */
    @JvmStatic
    @JvmOverloads
    fun addSectionTitle(parent: ViewGroup, title: CharSequence, divider: Boolean = true): TextView {
        val ctx = parent.context
        val tv = TextView(ctx)
        tv.text = title
        tv.setTextColor(ContextCompat.getColor(ctx, R.color.ink))
        UrlRouter.setTextSizeRes(tv, R.dimen.text_base)
        tv.paint.isFakeBoldText = true
        tv.setPadding(0, dp(ctx, 6), 0, dp(ctx, 6))
        parent.addView(tv, LinearLayout.LayoutParams(-1, -2))
        if (divider) {
            val line = View(ctx)
            line.setBackgroundColor(ContextCompat.getColor(ctx, R.color.line))
            parent.addView(line, LinearLayout.LayoutParams(-1, 1))
        }
        return tv
    }

    /**
     * Shared builder behind every edit-field overload and the bid dialog's inputs. A null value
     * becomes empty text, and the field is added at full width to the end of parent.
     */
    private fun input(parent: ViewGroup, hint: CharSequence?, value: CharSequence?, number: Boolean, phone: Boolean,
                      maxLength: Int, minLines: Int): EditText {
        val ctx = parent.context
        val et = EditText(ctx)
        et.hint = hint
        et.setText(value ?: "")
        et.setTextColor(ContextCompat.getColor(ctx, R.color.ink))
        UrlRouter.setTextSizeRes(et, R.dimen.text_base)
        // The first matching case wins: number beats phone, and both beat multi-line text. So
        // number true with minLines 3 gives a decimal keypad on a field that still shows three
        // lines, because the branch below looks only at minLines.
        et.inputType = when {
            number -> InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_FLAG_DECIMAL
            phone -> InputType.TYPE_CLASS_PHONE
            minLines > 0 -> InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_FLAG_MULTI_LINE
            else -> InputType.TYPE_CLASS_TEXT
        }
        // minLines above 0 makes a top-aligned box at least that many lines tall; 0 or less makes
        // the field single-line.
        if (minLines > 0) {
            et.minLines = minLines
            et.gravity = Gravity.TOP or Gravity.START
        } else {
            et.isSingleLine = true
        }
        // A positive maxLength replaces the field's input filters with one length limit; 0 or a
        // negative value sets no limit.
        if (maxLength > 0) et.filters = arrayOf(InputFilter.LengthFilter(maxLength))
        parent.addView(et, LinearLayout.LayoutParams(-1, -2))
        return et
    }

    @JvmStatic
    @JvmOverloads
    fun addEditField(parent: ViewGroup, hint: CharSequence?, value: CharSequence? = "", number: Boolean = false,
                     phone: Boolean = false, maxLength: Int = 0, minLines: Int = 0, singleLine: Boolean = false): EditText =
        input(parent, hint, value, number, phone, maxLength, if (singleLine) 0 else minLines)

    /** Kotlin 调用方用 number / maxLen 命名的形式。 */
    fun addEditField(parent: ViewGroup, hint: CharSequence?, value: CharSequence? = "", number: Boolean = false,
                     maxLen: Int = 0, minLines: Int = 0): EditText =
        input(parent, hint, value, number, false, maxLen, minLines)

    /**
     * Bits 3 to 6 stand for number, phone, maxLength and minLines. A set bit replaces the passed
     * value with that parameter's default, false or 0. Mask 96 sets bits 5 and 6, so the field has
     * no length limit and one line, whatever maxLength and minLines were. Bits 1 and 2 are not
     * read, so hint and value are used as passed.
     */
    @JvmStatic
    fun addEditField(parent: ViewGroup, hint: CharSequence?, value: CharSequence?, number: Boolean, phone: Boolean,
                     maxLength: Int, minLines: Int, mask: Int): EditText =
        input(parent, hint, value, number && !on(mask, 3), phone && !on(mask, 4),
            if (on(mask, 5)) 0 else maxLength, if (on(mask, 6)) 0 else minLines)

    /**
     * Another name for the masked addEditField; the mask bits mean the same here.
     */
    @JvmStatic
    fun addTextInput(parent: ViewGroup, hint: CharSequence?, value: CharSequence?, number: Boolean, phone: Boolean,
                     maxLength: Int, minLines: Int, mask: Int): EditText =
        addEditField(parent, hint, value, number, phone, maxLength, minLines, mask)

    @JvmStatic
    fun addInput(parent: ViewGroup, hint: CharSequence?, value: CharSequence?, number: Boolean, phone: Boolean,
                 maxLength: Int, minLines: Int, mask: Int): EditText =
        addEditField(parent, hint, value, number, phone, maxLength, minLines, mask)

    @JvmStatic
    fun addEditText(parent: ViewGroup, hint: CharSequence?, value: CharSequence?, number: Boolean, phone: Boolean,
                    maxLength: Int, minLines: Int, mask: Int): EditText =
        addEditField(parent, hint, value, number, phone, maxLength, minLines, mask)

    /**
     * Masked alias as well. The Kotlin form below, which takes maxLen and numeric, calls the
     * shared builder directly and has no mask.
     */
    @JvmStatic
    fun addTextField(parent: ViewGroup, hint: CharSequence?, value: CharSequence?, number: Boolean, phone: Boolean,
                     maxLength: Int, minLines: Int, mask: Int): EditText =
        addEditField(parent, hint, value, number, phone, maxLength, minLines, mask)

    /** Kotlin 调用方用 maxLen / numeric / phone 命名的形式。 */
    fun addTextField(parent: ViewGroup, hint: CharSequence?, value: CharSequence? = "", maxLen: Int = 0,
                     numeric: Boolean = false, phone: Boolean = false, minLines: Int = 0): EditText =
        input(parent, hint, value, numeric, phone, maxLen, minLines)

    /** 点按选择的表单项：显示 [label]（空时显示 [hint]），点按执行 [onClick]。 */
    @JvmStatic
    fun addClickableField(parent: ViewGroup, label: CharSequence?, hint: CharSequence?, onClick: () -> Any?): TextView {
        val ctx = parent.context
        val tv = TextView(ctx)
        // When label is null or empty, the TextView shows hint in the faint colour instead, so a
        // value not picked yet reads as a prompt.
        tv.text = label
        tv.hint = hint
        tv.setTextColor(ContextCompat.getColor(ctx, R.color.ink))
        tv.setHintTextColor(ContextCompat.getColor(ctx, R.color.ink_faint))
        UrlRouter.setTextSizeRes(tv, R.dimen.text_base)
        tv.setPadding(0, dp(ctx, 10), 0, dp(ctx, 10))
        // The callback's return value is dropped. Its type is () -> Any? so callers can end the
        // lambda with an expression of any type.
        tv.setOnClickListener { onClick() }
        parent.addView(tv, LinearLayout.LayoutParams(-1, -2))
        return tv
    }

    /**
     * Lets the callback receive the host Activity. On each click parent.context is checked, and
     * the tap does nothing when that context is not an Activity, for example a wrapped context.
     * Kotlin chooses between this overload and the one above by the lambda's parameter count.
     */
    fun addClickableField(parent: ViewGroup, label: CharSequence?, hint: CharSequence?, onClick: (Activity) -> Any?): TextView =
        addClickableField(parent, label, hint, fun(): Any? = (parent.context as? Activity)?.let(onClick))

    /** The same row, whose action runs as a plain function (the order screens' call actions). */
    @JvmStatic
    fun addLabeledRow(parent: ViewGroup, label: Any?, value: Any?, action: String, onAction: () -> Any?): LinearLayout =
        addLabeledRow(parent, label, value, action) { _: Activity -> onAction() }

    /** 左侧标签、右侧内容的一行；[action] 非空时在末尾加可点的操作文字。 */
    @JvmStatic
    @JvmOverloads
    fun addLabeledRow(parent: ViewGroup, label: Any?, value: Any?, action: String = "",
                      onAction: ((Activity) -> Any?)? = null): LinearLayout {
        val ctx = parent.context
        val row = LinearLayout(ctx)
        row.orientation = LinearLayout.HORIZONTAL
        row.setPadding(0, dp(ctx, 6), 0, dp(ctx, 6))
        val l = TextView(ctx)
        l.text = label?.toString()
        l.setTextColor(ContextCompat.getColor(ctx, R.color.ink_sub))
        UrlRouter.setTextSizeRes(l, R.dimen.text_sm)
        // The label column has a fixed width of 84 dp, so values line up down a form.
        row.addView(l, LinearLayout.LayoutParams(dp(ctx, 84), -2))
        val v = TextView(ctx)
        v.text = value?.toString()
        v.setTextColor(ContextCompat.getColor(ctx, R.color.ink))
        UrlRouter.setTextSizeRes(v, R.dimen.text_sm)
        // Selectable, so users can long-press to copy the shown value.
        v.setTextIsSelectable(true)
        // The value view has width 0 and weight 1, so it takes all the space the label and any
        // action leave.
        row.addView(v, LinearLayout.LayoutParams(0, -2, 1f))
        // A blank action adds no action view. An action with a null onAction still shows its text,
        // but tapping it does nothing.
        if (action.isNotBlank()) {
            val a = TextView(ctx)
            a.text = action
            a.setTextColor(ContextCompat.getColor(ctx, R.color.brand))
            UrlRouter.setTextSizeRes(a, R.dimen.text_sm)
            a.setPadding(dp(ctx, 8), 0, 0, 0)
            // The tap hands the host Activity to onAction; when the parent's context is not an
            // Activity, the tap is dropped.
            if (onAction != null) a.setOnClickListener { (ctx as? Activity)?.let(onAction) }
            row.addView(a)
        }
        parent.addView(row, LinearLayout.LayoutParams(-1, -2))
        return row
    }

    @JvmStatic
    @JvmOverloads
    fun addKeyValueRow(parent: ViewGroup, key: CharSequence?, value: CharSequence?, onClick: (() -> Any?)? = null): LinearLayout {
        // A clickable row shows "›" as its action text. No onAction is passed for that text, so
        // the tap is handled by the row-wide listener set below.
        val row = addLabeledRow(parent, key, value, if (onClick != null) "›" else "")
        if (onClick != null) row.setOnClickListener { onClick() }
        return row
    }

    /** 标签 + 值 + 说明的一行（说明为空时不显示），可点。 */
    @JvmStatic
    @JvmOverloads
    fun addFieldRow(parent: ViewGroup, label: CharSequence?, value: CharSequence?, note: CharSequence? = "",
                    onClick: (() -> Any?)? = null): LinearLayout {
        val ctx = parent.context
        // Built on addLabeledRow with no action, so the note, when present, becomes the third
        // child after label and value and uses the default wrap-content size.
        val row = addLabeledRow(parent, label, value)
        if (!note.isNullOrBlank()) {
            val n = TextView(ctx)
            n.text = note
            n.setTextColor(ContextCompat.getColor(ctx, R.color.ink_faint))
            UrlRouter.setTextSizeRes(n, R.dimen.text_xs)
            row.addView(n)
        }
        if (onClick != null) row.setOnClickListener { onClick() }
        return row
    }

    /**
     * Masked form: bit 3 drops the note and bit 4 drops the click callback. Mask 24 gives a plain
     * row with no note and no listener; mask 0 uses both as passed.
     */
    @JvmStatic
    fun addFormRow(parent: ViewGroup, label: CharSequence?, value: CharSequence?, note: CharSequence?,
                   onClick: (() -> Any?)?, mask: Int): LinearLayout =
        addFieldRow(parent, label, value, if (on(mask, 3)) "" else note, if (on(mask, 4)) null else onClick)

    /**
     * Alias of addFormRow with the same mask bits.
     */
    @JvmStatic
    fun addField(parent: ViewGroup, label: CharSequence?, value: CharSequence?, note: CharSequence?,
                 onClick: (() -> Any?)?, mask: Int): LinearLayout = addFormRow(parent, label, value, note, onClick, mask)

    /**
     * No callback is passed on, so the row does not react to taps.
     */
    @JvmStatic
    @JvmOverloads
    fun addDetailRow(parent: ViewGroup, label: CharSequence?, value: CharSequence?, note: CharSequence? = ""): LinearLayout =
        addFieldRow(parent, label, value, note)

    /** 标题 + 内容，第三列为附注。 */
    @JvmStatic
    @JvmOverloads
    fun addInfoItem(parent: ViewGroup, title: CharSequence?, value: CharSequence?, note: CharSequence? = "",
                    onClick: (() -> Any?)? = null): LinearLayout = addFieldRow(parent, title, value, note, onClick)

    /** 标题、摘要两行，右侧附注，整行可点。 */
    @JvmStatic
    fun addInfoRow(parent: ViewGroup, title: CharSequence?, summary: CharSequence?, note: CharSequence?,
                   onClick: () -> Any?): LinearLayout {
        val ctx = parent.context
        val row = LinearLayout(ctx)
        row.orientation = LinearLayout.HORIZONTAL
        // Centred vertically, so the one-line note sits level with the title and summary block.
        row.gravity = Gravity.CENTER_VERTICAL
        row.setPadding(0, dp(ctx, 10), 0, dp(ctx, 10))
        val texts = LinearLayout(ctx)
        texts.orientation = LinearLayout.VERTICAL
        val t = TextView(ctx)
        t.text = title
        t.setTextColor(ContextCompat.getColor(ctx, R.color.ink))
        UrlRouter.setTextSizeRes(t, R.dimen.text_base)
        texts.addView(t)
        val s = TextView(ctx)
        s.text = summary
        s.setTextColor(ContextCompat.getColor(ctx, R.color.ink_faint))
        UrlRouter.setTextSizeRes(s, R.dimen.text_sm)
        // Whether the summary line is visible follows whether summary has text, so a row without a
        // summary shrinks to its title.
        UrlRouter.setVisible(s, !summary.isNullOrBlank())
        texts.addView(s)
        // The text block takes the remaining width (weight 1), which pushes the note to the right
        // edge.
        row.addView(texts, LinearLayout.LayoutParams(0, -2, 1f))
        val n = TextView(ctx)
        n.text = note
        n.setTextColor(ContextCompat.getColor(ctx, R.color.ink_sub))
        UrlRouter.setTextSizeRes(n, R.dimen.text_sm)
        row.addView(n)
        row.setOnClickListener { onClick() }
        parent.addView(row, LinearLayout.LayoutParams(-1, -2))
        return row
    }

    /**
     * The arguments are passed on in a different order: note becomes the summary line under the
     * title, and value becomes the text on the right.
     */
    @JvmStatic
    fun addSettingRow(parent: ViewGroup, title: CharSequence?, value: CharSequence?, note: CharSequence?,
                      onClick: () -> Any?): LinearLayout = addInfoRow(parent, title, note, value, onClick)

    /** 取/送地址块：标题、地址、联系人与电话。 */
    @JvmStatic
    fun addContactRows(parent: ViewGroup, title: CharSequence?, address: String?, name: String?, tel: String?) {
        // Heading without a divider, followed by an address row and a contact row.
        addSectionTitle(parent, title ?: "", false)
        addLabeledRow(parent, "地址", address)
        // The contact value joins name and tel with one space and skips blanks, so a tel without a
        // name shows just the number. The 拨打 action appears only when there is a tel, and it dials
        // through the row's Activity.
        addLabeledRow(parent, "联系人", listOf(name.orEmpty(), tel.orEmpty()).filter { it.isNotBlank() }.joinToString(" "),
            if (tel.isNullOrBlank()) "" else "拨打") { act -> dialNumber(act, tel) }
    }

    /** 文字标签视图（字号 sp，颜色，是否加粗）。 */
    @JvmStatic
    fun createLabelView(context: Context, sizeSp: Int, color: Int, bold: Boolean): TextView {
        // TextView.textSize takes sp, so sizeSp 15 becomes 15 sp. color is a colour value, not a
        // resource id. Bold is faked by the paint, the same way section titles are made bold.
        val tv = TextView(context)
        tv.textSize = sizeSp.toFloat()
        tv.setTextColor(color)
        tv.paint.isFakeBoldText = bold
        return tv
    }

    /**
     * Options come in several shapes. DjOpt and ValueLabel give their value, a Pair its first
     * part, and a List its first element. Anything else, null included, goes through toString, so
     * null becomes the text "null".
     */
    private fun optValue(o: Any?): String = when (o) {
        is DjOpt -> o.value
        is app.model.ValueLabel -> o.value
        is Pair<*, *> -> o.first.toString()
        is List<*> -> o.firstOrNull().toString()
        else -> o.toString()
    }

    /**
     * Label counterpart of optValue. A Pair gives its second part; a List gives its second
     * element, or its first when it has only one. listOf("1", "男") yields value 1 and label 男,
     * while listOf("x") yields x for both.
     */
    private fun optLabel(o: Any?): String = when (o) {
        is DjOpt -> o.label
        is app.model.ValueLabel -> o.label
        is Pair<*, *> -> o.second.toString()
        is List<*> -> o.getOrNull(1)?.toString() ?: o.firstOrNull().toString()
        else -> o.toString()
    }

    /**
     * One tag with 10 by 4 dp padding, styled by mark and appended to the flow.
     */
    private fun chip(flow: FlowLayout, text: String, on: Boolean): TextView {
        val ctx = flow.context
        val tv = TextView(ctx)
        tv.text = text
        UrlRouter.setTextSizeRes(tv, R.dimen.text_sm)
        tv.setPadding(dp(ctx, 10), dp(ctx, 4), dp(ctx, 10), dp(ctx, 4))
        mark(tv, on)
        flow.addView(tv)
        return tv
    }

    /**
     * Sets both the text colour and the border. A selected chip uses the brand colour for both;
     * others use the sub-ink text with a border in the line colour. A new drawable is built on
     * each call, so no two chips share a background.
     */
    private fun mark(tv: TextView, on: Boolean) {
        val ctx = tv.context
        val c = ContextCompat.getColor(ctx, if (on) R.color.brand else R.color.ink_sub)
        tv.setTextColor(c)
        tv.background = GradientDrawable().apply {
            setStroke(1, if (on) c else ContextCompat.getColor(ctx, R.color.line))
            cornerRadius = dp(ctx, 12).toFloat()
        }
    }

    private fun newFlow(parent: ViewGroup): FlowLayout {
        // Added with a 6 dp top margin below whatever the parent already holds.
        val flow = FlowLayout(parent.context, null)
        val lp = LinearLayout.LayoutParams(-1, -2)
        lp.topMargin = dp(parent.context, 6)
        parent.addView(flow, lp)
        return flow
    }

    /** 单选标签流：[selected] 判断某值是否选中，点按时交给 [onSelect] 并刷新选中状态。 */
    @JvmStatic
    fun addTagFlow(parent: ViewGroup, source: List<*>, selected: (String) -> Any?, onSelect: (String) -> Any?): FlowLayout {
        val flow = newFlow(parent)
        // Views are built in source order, so views[i] belongs to source[i]. A chip counts as
        // selected only when selected returns true; null or any value that is not a Boolean leaves
        // it unmarked.
        val views = source.map { o -> chip(flow, optLabel(o), selected(optValue(o)) == true) }
        source.forEachIndexed { i, o ->
            views[i].setOnClickListener {
                onSelect(optValue(o))
                // After onSelect, every chip is marked again by asking selected once more.
                // onSelect must therefore update whatever selected reads, and whether one chip or
                // several end up marked depends only on that state.
                source.forEachIndexed { k, p -> mark(views[k], selected(optValue(p)) == true) }
            }
        }
        return flow
    }

    /** 同上，调用方以 wrapLayout / chips / onAdd（是否选中）/ onRemove（选中回调）命名参数。 */
    @JvmName("addTagFlowNamed")
    fun addTagFlow(wrapLayout: ViewGroup, chips: List<*>?, onAdd: (String) -> Any?, onRemove: (String) -> Any?): FlowLayout =
        addTagFlow(wrapLayout, chips.orEmpty(), onAdd, onRemove)

    /** 图片行：先放已选图片（点按删除），不足 [maxCount] 张时末尾加“添加”格。 */
    @JvmStatic
    fun fillImageRow(row: LinearLayout, items: ArrayList<*>, maxCount: Int, onAdd: () -> Any?) {
        val ctx = row.context
        // Clears and rebuilds the whole row, so calling it again after the list changes redraws
        // the row.
        row.removeAllViews()
        val size = dp(ctx, 72)
        items.forEachIndexed { i, item ->
            val iv = ImageView(ctx)
            iv.scaleType = ImageView.ScaleType.CENTER_CROP
            // The item's text is used as the image address, and a null item gives an empty
            // address.
            ImageLoader.display(iv, item?.toString().orEmpty())
            // Each tile's listener is built from its index, the same list, the row, maxCount and
            // onAdd.
            iv.setOnClickListener(RemoveItemClickListener(i, items, row, maxCount, onAdd))
            val lp = LinearLayout.LayoutParams(size, size)
            lp.rightMargin = dp(ctx, 6)
            row.addView(iv, lp)
        }
        // The add tile appears only while there is room: with maxCount 9 and 9 items it is left
        // out, and with maxCount 0 it does not appear at all.
        if (items.size < maxCount) {
            val add = TextView(ctx)
            add.text = "+"
            add.gravity = Gravity.CENTER
            add.textSize = 28f
            add.setTextColor(ContextCompat.getColor(ctx, R.color.ink_faint))
            // A 1-pixel border with square corners, unlike the rounded chips.
            add.background = GradientDrawable().apply { setStroke(1, ContextCompat.getColor(ctx, R.color.line)) }
            add.setOnClickListener { onAdd() }
            row.addView(add, LinearLayout.LayoutParams(size, size))
        }
    }

    /**
     * Adapter for callbacks that take text and a count. The add tile calls onAdd with an empty
     * string and items.size, read at tap time, so the count includes any later changes to the
     * list.
     */
    fun fillImageRow(row: LinearLayout, items: ArrayList<*>, maxCount: Int, onAdd: (String, Int) -> Any?) =
        fillImageRow(row, items, maxCount, fun(): Any? = onAdd("", items.size))

    /** The add tile hands on the row's current items. */
    fun fillImageRow(row: LinearLayout, items: ArrayList<*>, maxCount: Int, onAdd: (ArrayList<*>) -> Any?) =
        fillImageRow(row, items, maxCount, fun(): Any? = onAdd(items))

    /**
     * Java-facing alias of fillImageRow with a callback that takes no arguments.
     */
    @JvmStatic
    fun renderPickedImages(row: LinearLayout, items: ArrayList<*>, maxCount: Int, onAdd: () -> Any?) =
        fillImageRow(row, items, maxCount, onAdd)

    @JvmStatic
    fun addImageRow(parent: ViewGroup, images: ArrayList<*>, maxCount: Int, onPick: () -> Any?): LinearLayout {
        // The row is attached to parent before it is filled. Callers keep the returned row so they
        // can redraw it later with fillImageRow.
        val row = LinearLayout(parent.context)
        row.orientation = LinearLayout.HORIZONTAL
        parent.addView(row, LinearLayout.LayoutParams(-1, -2))
        fillImageRow(row, images, maxCount, onPick)
        return row
    }

    // ---------------------------------------------------------------- navigation

    @JvmStatic
    fun openMainTab(ctx: Context, tab: String) = Navigator.openMainTab(ctx, tab)

    @JvmStatic
    fun openQz(qid: Int, hid: Int, ctx: Context, tab: String) = Navigator.openQz(qid, hid, ctx, tab)

    @JvmStatic
    fun openQzCircle(ctx: Context, qid: Int, name: String) = Navigator.openQzCircle(ctx, qid, name)

    @JvmStatic
    fun openQzPublish(ctx: Context, qid: Int, canCreate: Boolean, name: String, hid: Int, htName: String) =
        Navigator.openQzPublish(ctx, qid, canCreate, name, hid, htName)

    /**
     * Opens the circle screen through the same entry as openQz, with both ids 0.
     */
    @JvmStatic
    fun openQzTab(ctx: Context, tab: String) = Navigator.openQz(0, 0, ctx, tab)

    @JvmStatic
    fun openPostType(ctx: Context, cat: Int) = Navigator.openPostType(ctx, cat)

    /**
     * Publish screen for a new item: Navigator.openLocalPublish gets 0 for its last two ids.
     */
    @JvmStatic
    fun openLocalPublish(ctx: Context, cat: Int, sub: Int) = Navigator.openLocalPublish(ctx, cat, sub, 0, 0)

    /**
     * Edit mode opens LocalPublishActivity directly, with cid and lid as extras next to cat and
     * sub.
     */
    @JvmStatic
    fun openLocalEdit(ctx: Context, cat: Int, sub: Int, cid: Int, lid: Int) =
        start(ctx, Intent(ctx, LocalPublishActivity::class.java).putExtra("cat", cat).putExtra("sub", sub)
            .putExtra("cid", cid).putExtra("lid", lid))

    @JvmStatic
    fun openPtOrder(ctx: Context, id: Int, payUrl: String) = Navigator.openPtOrder(ctx, id, payUrl)

    @JvmStatic
    fun openPtMine(ctx: Context, status: Int) = Navigator.openPtMine(ctx, status)

    @JvmStatic
    fun openPaotui(ctx: Context, mod: String) = Navigator.openPaotui(ctx, mod)

    /**
     * Payment goes through Navigator.openPayWithMethod, which also receives the chosen method.
     */
    @JvmStatic
    fun openPay(ctx: Context, url: String, title: String, method: String) = Navigator.openPayWithMethod(ctx, url, title, method)

    @JvmStatic
    fun openMyPage(ctx: Context, key: String, url: String, name: String) = Navigator.openMyPage(ctx, key, url, name)

    /**
     * Defaults to the all tab with no keyword, and -1 is passed as Navigator's last argument.
     */
    @JvmStatic
    @JvmOverloads
    fun openShequ(ctx: Context, tab: String = "all", kw: String = "") = Navigator.openSq(ctx, tab, kw, -1)

    @JvmStatic
    fun openSqAdd(ctx: Context, fz: Int) = Navigator.openSqAdd(ctx, fz)

    @JvmStatic
    fun openSqAdmin(ctx: Context, tab: String) = Navigator.openSqAdmin(ctx, tab)

    @JvmStatic
    fun openWxq(ctx: Context, args: Map<String, String>) = Navigator.openWxq(ctx, args)

    @JvmStatic
    fun openWxqDetail(ctx: Context, id: Int, title: String) = Navigator.openWxqDetail(ctx, id, title)

    @JvmStatic
    fun openWxqHome(ctx: Context) = Navigator.openWxqDefault(ctx)

    /**
     * Chat opens with the peer id, and name and tip are sent even when null.
     */
    @JvmStatic
    fun openChat(ctx: Context, peer: Int, name: String?, tip: String?) =
        start(ctx, Intent(ctx, ChatActivity::class.java).putExtra("peer", peer).putExtra("name", name).putExtra("tip", tip))

    @JvmStatic
    fun openChannel(cat: Int, ctx: Context, chan: String?, name: String?, kw: String?) =
        start(ctx, Intent(ctx, ChannelActivity::class.java).putExtra("cat", cat).putExtra("chan", chan)
            .putExtra("name", name).putExtra("kw", kw))

    /**
     * Masked: bit 1 sends cat 0 and bit 2 sends an empty keyword. sqId is sent as passed, and a
     * null kw becomes empty text.
     */
    @JvmStatic
    fun openCity(ctx: Context, cat: Int, kw: String?, sqId: Int, mask: Int) =
        start(ctx, Intent(ctx, CityActivity::class.java).putExtra("cat", if (on(mask, 1)) 0 else cat)
            .putExtra("kw", if (on(mask, 2)) "" else kw.orEmpty()).putExtra("sq", sqId))

    @JvmStatic
    fun openCityPicker(ctx: Context, cat: Int, kw: String?, sqId: Int, mask: Int) = openCity(ctx, cat, kw, sqId, mask)

    /**
     * Bits 1, 2 and 3 reset type, kw and bid to empty, empty and 0; null text also becomes empty.
     */
    @JvmStatic
    fun openCoupons(ctx: Context, type: String?, kw: String?, bid: Int, mask: Int) =
        start(ctx, Intent(ctx, CouponActivity::class.java).putExtra("type", if (on(mask, 1)) "" else type.orEmpty())
            .putExtra("kw", if (on(mask, 2)) "" else kw.orEmpty()).putExtra("bid", if (on(mask, 3)) 0 else bid))

    @JvmStatic
    fun openCouponPage(ctx: Context, type: String?, kw: String?, bid: Int, mask: Int) = openCoupons(ctx, type, kw, bid, mask)

    @JvmStatic
    fun openBmxList(ctx: Context, args: Map<String, String>) = launchBmx(ctx, args)

    /**
     * Takes the same arguments as openBmxList but accepts any map type.
     */
    @JvmStatic
    fun launchBmx(ctx: Context, args: Map<*, *>) {
        // The map is flattened into one string array of alternating keys and values: {a=1, b=2}
        // becomes [a, 1, b, 2], in the map's iteration order. Keys and values go through toString,
        // so a null value is sent as "null", and the array length is twice the entry count.
        val flat = args.entries.flatMap { listOf(it.key.toString(), it.value.toString()) }.toTypedArray()
        start(ctx, Intent(ctx, BmxActivity::class.java).putExtra("args", flat))
    }

    /**
     * Bits 3 and 4 send id and parent_id as 0; bid, kind and title pass unchanged.
     */
    @JvmStatic
    fun openBrandAdmin(ctx: Context, bid: Int, kind: String?, id: Int, parentId: Int, title: String?, mask: Int) =
        start(ctx, Intent(ctx, BrandAdminFormActivity::class.java).putExtra("bid", bid).putExtra("kind", kind)
            .putExtra("id", if (on(mask, 3)) 0 else id).putExtra("parent_id", if (on(mask, 4)) 0 else parentId)
            .putExtra("title", title))

    /**
     * Opens the list at position 0 with no keyword. Mask bit 2 selects the fuwu tab; otherwise tab
     * is used, or empty text when it is null.
     */
    @JvmStatic
    fun openDj(ctx: Context, mask: Int, tab: String?) = openDjList(ctx, 0, if (on(mask, 2)) "fuwu" else tab.orEmpty(), "")

    @JvmStatic
    fun openDjList(ctx: Context, pos: Int, type: String?, kw: String?) =
        start(ctx, Intent(ctx, DjActivity::class.java).putExtra("pos", pos).putExtra("tab", type).putExtra("kw", kw))

    @JvmStatic
    fun openHdForm(ctx: Context, lid: Int, store: Int) =
        start(ctx, Intent(ctx, HdFormActivity::class.java).putExtra("lid", lid).putExtra("store", store))

    @JvmStatic
    fun openHdList(ctx: Context, tab: String?, kw: String?, cat: Int, uid: Int, store: Int) =
        start(ctx, Intent(ctx, HdActivity::class.java).putExtra("tab", tab).putExtra("kw", kw).putExtra("cat", cat)
            .putExtra("uid", uid).putExtra("store", store))

    /**
     * Mask bit 2 sends lid 0; the name extra is empty.
     */
    @JvmStatic
    fun openHdMine(lid: Int, mask: Int, ctx: Context, tab: String?) =
        start(ctx, Intent(ctx, HdMineActivity::class.java).putExtra("tab", tab).putExtra("lid", if (on(mask, 2)) 0 else lid)
            .putExtra("name", ""))

    /**
     * openModule and startEnrollment reach this same HdMineActivity intent.
     */
    @JvmStatic
    fun openHdEnrollments(ctx: Context, tab: String?, lid: Int, name: String?) =
        start(ctx, Intent(ctx, HdMineActivity::class.java).putExtra("tab", tab).putExtra("lid", lid).putExtra("name", name))

    @JvmStatic
    fun openModule(ctx: Context, tab: String?, lid: Int, name: String?) = openHdEnrollments(ctx, tab, lid, name)

    /**
     * Opens the enrollment list for lid with an empty name.
     */
    @JvmStatic
    fun startEnrollment(lid: Int, mask: Int, ctx: Context, tab: String?) = openHdEnrollments(ctx, tab, lid, "")

    /**
     * Opens the basic section unless another part is named.
     */
    @JvmStatic
    @JvmOverloads
    fun openJyForm(ctx: Context, part: String = "basic") =
        start(ctx, Intent(ctx, JyFormActivity::class.java).putExtra("part", part))

    @JvmStatic
    fun openBasicJyForm(ctx: Context) = openJyForm(ctx, "basic")

    @JvmStatic
    fun openJyList(ctx: Context, tab: String?, kw: String?) =
        start(ctx, Intent(ctx, JyActivity::class.java).putExtra("tab", tab).putExtra("kw", kw))

    /**
     * openJy, openJyAll and openJyHome each open the all tab with no keyword.
     */
    @JvmStatic
    fun openJy(ctx: Context) = openJyList(ctx, "all", "")

    @JvmStatic
    fun openJyAll(ctx: Context) = openJyList(ctx, "all", "")

    @JvmStatic
    fun openJyHome(ctx: Context) = openJyList(ctx, "all", "")

    @JvmStatic
    fun openLgList(ctx: Context, cat: Int, tab: String?, kw: String?) =
        start(ctx, Intent(ctx, LgActivity::class.java).putExtra("cat", cat).putExtra("tab", tab).putExtra("kw", kw))

    @JvmStatic
    @JvmOverloads
    fun openLgPublish(ctx: Context, lid: Int = 0) =
        start(ctx, Intent(ctx, LgPublishActivity::class.java).putExtra("lid", lid))

    /**
     * Masked: bit 1 sends lid 0, the same as the new-post call of the overload above.
     */
    @JvmStatic
    fun openLgPublish(ctx: Context, lid: Int, mask: Int) = openLgPublish(ctx, if (on(mask, 1)) 0 else lid)

    /** 求职简历表单；lid 为要投递的职位。 */
    @JvmStatic
    fun openResumeForm(rid: Int, lid: Int, ctx: Context, job: String?) =
        start(ctx, Intent(ctx, LgResumeFormActivity::class.java).putExtra("rid", rid).putExtra("lid", lid)
            .putExtra("job", job))

    /**
     * Resume form for resume rid, with no job to apply to.
     */
    fun openResumeForm(ctx: Context, rid: Int) = openResumeForm(rid, 0, ctx, "")

    @JvmStatic
    fun openLgResume(ctx: Context) = openResumeForm(0, 0, ctx, "")

    /**
     * Bits 1 and 2 reset rid and lid to 0; job is always empty here.
     */
    @JvmStatic
    fun openLgResumeForm(ctx: Context, rid: Int, lid: Int, mask: Int) =
        openResumeForm(if (on(mask, 1)) 0 else rid, if (on(mask, 2)) 0 else lid, ctx, "")

    /**
     * Masked route into handleMenuItemClick; mask bit 2 drops onDone.
     */
    @JvmStatic
    fun openNavItem(activity: Activity, item: NavItem, onDone: (() -> Any?)?, mask: Int) =
        handleMenuItemClick(activity, item, onDone, mask)

    /**
     * 菜单项按 key / url 打开对应页面；需要登录而未登录时先去登录。A native item (kind blank or
     * "native") opens its url when it has one, else the screen of its key; any other kind is the action.
     */
    @JvmStatic
    @JvmOverloads
    fun handleMenuItemClick(activity: Activity, item: NavItem, onDone: (() -> Any?)? = null) {
        // A login-only item with no session stops here after sending the user to log in, and
        // onDone is not called.
        if (item.needLogin && !AppPrefs.isLoggedIn()) {
            NavHelper.requireLogin(activity)
            return
        }
        // Choosing the action: a non-native kind is itself the action. A native item with no url
        // uses its key as the action, and a native item with a url passes an empty action. For
        // example, kind null, url empty and key fav give the action fav.
        val native = item.kind.isNullOrBlank() || item.kind == "native"
        val action = if (!native) item.kind else if (item.url.isNullOrBlank()) item.key.orEmpty() else ""
        // Only the space item gets an extra parameter, the current uid. When routeByType returns
        // false, the url is opened, or a toast is shown in its place.
        if (!NavHelper.routeByType(activity, action, item.key.orEmpty(), item.name.orEmpty(), 0, item.url.orEmpty(), if (item.key == "space") mapOf("uid" to AppPrefs.getUid().toString()) else emptyMap())) {
            NavHelper.openUrlOrToast(activity, item.url.orEmpty(), item.name.orEmpty())
        }
        // Runs after the item has been routed, whichever route was taken.
        onDone?.invoke()
    }

    @JvmStatic
    fun handleMenuItemClick(activity: Activity, item: NavItem, onDone: (() -> Any?)?, mask: Int) =
        handleMenuItemClick(activity, item, if (on(mask, 2)) null else onDone)

    /**
     * Opens DiyActivity with the page id and a keyword that is never null.
     */
    @JvmStatic
    fun openPage(id: Int, mask: Int, ctx: Context, kw: String?) =
        start(ctx, Intent(ctx, DiyActivity::class.java).putExtra("id", id).putExtra("kw", kw.orEmpty()))

    /** 按类型打开详情页；未知类型返回 false。 */
    @JvmStatic
    fun openDetailByType(activity: Activity, id: Int, type: String): Boolean {
        // Each known type opens its detail screen with an empty title, and srv and servicer share
        // one screen. For local, the intent is built here. An unknown type returns false before
        // anything opens, so callers can fall back to another route.
        when (type) {
            "dj" -> NavHelpersKt.openDjDetail(activity, id, "")
            "srv", "servicer" -> NavHelpersKt.openDjSrv(activity, id, "")
            "hd" -> NavHelpersKt.openHdDetail(activity, id, "")
            "jy" -> NavHelpersKt.openJyDetail(activity, id, "")
            "lg" -> NavHelper.openLgDetail(activity, id, "")
            "bmx" -> NavHelpersKt.openBmxDetail(activity, id, "")
            "wxq" -> Navigator.openWxqDetail(activity, id, "")
            "sq" -> SqNavigation.openSqDetail(activity, id, "")
            "goods" -> NavHelper.openScGoods(activity, id)
            "local" -> start(activity, Intent(activity, LocalActivity::class.java).putExtra("id", id))
            else -> return false
        }
        return true
    }

    // ---------------------------------------------------------------- fragments

    @JvmStatic
    fun newCityFragment(tab: String): Fragment = FeedFragment().apply { arguments = bundleOf("tab" to tab) }

    /**
     * The job list gets city and a non-null name as its arguments.
     */
    @JvmStatic
    fun newLaborFragment(city: Int, mask: Int, name: String?): Fragment =
        JobListFragment().apply { arguments = bundleOf("city" to city, "name" to name.orEmpty()) }

    @JvmStatic
    fun newServiceFragment(): Fragment = DaojiaFragment()

    /**
     * The activity list on the all tab, with no keyword and 0 for cat, uid and store.
     */
    @JvmStatic
    fun newAllStoreFragment(): Fragment = newStoreFragment("all", "", 0, 0, 0)

    /**
     * The arguments bundle holds tab, kw, cat, uid and store under those keys.
     */
    @JvmStatic
    fun newStoreFragment(tab: String, kw: String, cat: Int, uid: Int, store: Int): Fragment =
        ActivityListFragment().apply { arguments = bundleOf("tab" to tab, "kw" to kw, "cat" to cat, "uid" to uid, "store" to store) }

    // ---------------------------------------------------------------- errors

    @JvmStatic
    fun handleError(ctx: Context, e: Throwable, onRetry: () -> Any?) = SqNavigation.handleError(ctx, ex(e), onRetry)

    /** 出错时提示；有网页地址时可改到网页中查看。 */
    @JvmStatic
    fun handleError(ctx: Context, e: Throwable, webUrl: String) {
        // Only an API error other than 401 with a non-blank web address gets the dialog offering
        // the web page; a blank message shows 操作未完成. A 401, a blank address or any other exception
        // goes on to showError.
        if (e is ApiException && e.code != 401 && webUrl.isNotBlank()) {
            AlertDialog.Builder(ctx).setMessage(e.message.ifBlank { "操作未完成" })
                .setNegativeButton("知道了", null)
                .setPositiveButton("网页中查看") { _, _ -> SqNavigation.openWeb(ctx, webUrl, "") }
                .show()
            return
        }
        NavHelpersKt.showError(ctx, ex(e))
    }

    /**
     * Plain error display; a Throwable that is not an Exception is wrapped by ex first.
     */
    @JvmStatic
    fun handleSimpleError(ctx: Context, e: Throwable) = NavHelpersKt.showError(ctx, ex(e))

    @JvmStatic
    fun handleServicerError(ctx: Context, e: Throwable) {
        // A 403 is shown as a prompt to register as a servicer, and its button opens the servicer
        // form with kind srv and id 0. Every other error is shown as usual.
        if (e is ApiException && e.code == 403) {
            AlertDialog.Builder(ctx).setTitle("需要先入驻服务商").setMessage(e.message)
                .setNegativeButton("取消", null)
                .setPositiveButton("去入驻") { _, _ -> NavHelpersKt.openDjForm(ctx, "srv", 0) }
                .show()
            return
        }
        NavHelpersKt.showError(ctx, ex(e))
    }

    /** 积分不足（402）时提示去赚积分，其余同 [handleError]。 */
    @JvmStatic
    @JvmOverloads
    fun handleErrorWithPoints(ctx: Context, e: Throwable, onRetry: () -> Any? = {}) {
        // Only a 402 ApiException gets the earn-points prompt, whose button opens the rw page.
        // Everything else goes to SqNavigation.handleError together with onRetry.
        if (e is ApiException && e.code == 402) {
            AlertDialog.Builder(ctx).setMessage(e.message.ifBlank { "积分不足" })
                .setNegativeButton("取消", null)
                .setPositiveButton("去赚积分") { _, _ -> Navigator.openMyPage(ctx, "rw", "", "积分兑换") }
                .show()
            return
        }
        SqNavigation.handleError(ctx, ex(e), onRetry)
    }

    /** 需要会员（402/403 带 vip）时提示开通，其余同 [handleError]。 */
    @JvmStatic
    @JvmOverloads
    fun handleErrorWithVip(ctx: Context, e: Throwable, onRetry: (() -> Any?)? = null, onCancel: (() -> Any?)? = null) {
        // Both 402 and 403 count as needing membership here. The pay address comes from pay_url in
        // the error's data; with no data or a blank address, the button opens the VIP screen
        // instead. onCancel runs only from the cancel button.
        if (e is ApiException && (e.code == 402 || e.code == 403)) {
            val payUrl = e.data?.optString("pay_url").orEmpty()
            AlertDialog.Builder(ctx).setMessage(e.message.ifBlank { "需要开通会员" })
                .setNegativeButton("取消") { _, _ -> onCancel?.invoke() }
                .setPositiveButton("去开通") { _, _ ->
                    if (payUrl.isNotBlank()) SqNavigation.openWeb(ctx, payUrl, "") else NavHelper.openJyVip(ctx)
                }
                .show()
            return
        }
        // Other errors retry through onRetry when one was given. The wrapping lambda lets a null
        // onRetry go where a non-null callback is required.
        SqNavigation.handleError(ctx, ex(e)) { onRetry?.invoke() }
    }

    /**
     * Bits 2 and 3 drop onRetry and onCancel.
     */
    @JvmStatic
    fun handleErrorWithVip(ctx: Context, e: Throwable, onRetry: (() -> Any?)?, onCancel: (() -> Any?)?, mask: Int) =
        handleErrorWithVip(ctx, e, if (on(mask, 2)) null else onRetry, if (on(mask, 3)) null else onCancel)

    // ---------------------------------------------------------------- actions

    @JvmStatic
    fun dialNumber(ctx: Context, tel: String?) = NavHelpersKt.dialPhone(ctx, tel.orEmpty())

    @JvmStatic
    fun showCallDialog(ctx: Context, name: String?, tel: String?) {
        // A blank or null tel shows nothing; a blank name falls back to 拨打电话 as the title.
        if (tel.isNullOrBlank()) return
        AlertDialog.Builder(ctx).setTitle(if (name.isNullOrBlank()) "拨打电话" else name).setMessage(tel)
            .setNegativeButton("取消", null)
            .setPositiveButton("拨打") { _, _ -> dialNumber(ctx, tel) }
            .show()
    }

    @JvmStatic
    fun shareContent(ctx: Context, title: String?, url: String?) {
        // Title and url are joined by a newline with blanks dropped, so sharing only a url sends
        // the url alone.
        val intent = Intent(Intent.ACTION_SEND).setType("text/plain")
            .putExtra(Intent.EXTRA_TEXT, listOf(title.orEmpty(), url.orEmpty()).filter { it.isNotBlank() }.joinToString("\n"))
        // The chooser goes through start, so it also gets the new-task flag when ctx is not an
        // Activity.
        start(ctx, Intent.createChooser(intent, "分享"))
    }

    @JvmStatic
    fun launch(ctx: Context, block: Any?) = launchBlock(ctx, block)

    /**
     * The owner's scope is preferred when one is given; otherwise ctx is tried, and when neither
     * is a lifecycle owner nothing runs.
     */
    @JvmStatic
    fun launchTask(mask: Int, ctx: Context, owner: LifecycleOwner?, block: Any?) = launchBlock(owner ?: ctx, block)

    /** 已确认的订单操作：执行 [block]，出错时提示（有网页地址 [url] 时可到网页中查看）。mask 是调用的缺省参数掩码。 */
    @JvmStatic
    fun confirmAction(mask: Int, activity: Activity, url: String?, block: Any?) = runOrderAction(activity, block, url) { }

    /** 订单操作：执行 [block]，完成后回调 [onDone]。 */
    @JvmStatic
    fun runOrderAction(activity: Activity, block: Any?, url: String?, onDone: () -> Any?) {
        // Without a lifecycle scope the action is skipped, and nothing reports it.
        val s = scope(activity) ?: return
        s.launch {
            try {
                @Suppress("UNCHECKED_CAST")
                (block as suspend CoroutineScope.() -> Unit).invoke(this)
                onDone()
            } catch (e: Exception) {
                handleError(activity, e, url.orEmpty())
            }
        }
    }

    /** 登录后切换收藏，结果（是否已收藏）交给 [onResult]。 */
    @JvmStatic
    fun runWithLogin(id: Int, activity: Activity, type: String, onResult: (Boolean) -> Any?) {
        // No session means a trip to login and no request.
        if (!AppPrefs.isLoggedIn()) {
            NavHelper.requireLogin(activity)
            return
        }
        scope(activity)?.launch {
            try {
                // The result pairs the new favourite state with a message. A non-blank message is
                // shown as a toast first, then the state goes to onResult.
                val r = ApiClient.setFavorite(id, type)
                if (r.second.isNotBlank()) UrlRouter.showToast(activity, r.second)
                onResult(r.first)
            } catch (e: Exception) {
                NavHelpersKt.showError(activity, e)
            }
        }
    }

    // ---------------------------------------------------------------- menus and dialogs

    @JvmStatic
    fun <T> showLabelMenu(anchor: View, items: List<T>, label: (T) -> Any?, onPick: (T) -> Any?) {
        // Each item's position is used as both its id and its order, so the clicked item's id
        // indexes straight back into items. Returning true marks the click as handled.
        val menu = PopupMenu(anchor.context, anchor)
        items.forEachIndexed { i, it -> menu.menu.add(0, i, i, label(it)?.toString().orEmpty()) }
        menu.setOnMenuItemClickListener { mi -> onPick(items[mi.itemId]); true }
        menu.show()
    }

    @JvmStatic
    fun <T> showPopupMenu(anchor: View, items: List<T>, label: (T) -> Any?, onPick: (T) -> Any?) =
        showLabelMenu(anchor, items, label, onPick)

    /**
     * The menu items are indices, so onIndex receives the position of the chosen ActionItem.
     */
    @JvmStatic
    fun showPopupMenu(anchor: View, items: List<ActionItem>, onIndex: (Int) -> Any?) =
        showLabelMenu(anchor, items.indices.toList(), { items[it].name }, onIndex)

    @JvmStatic
    fun showFilteredMenu(anchor: View, items: List<NavItem>, onPick: (NavItem) -> Any?) =
        showLabelMenu(anchor, items, { it.name }, onPick)

    /** 分段选项：把 [options] 填进 [bar]，当前值加亮，点按回调值。 */
    @JvmStatic
    fun showKeyValueMenu(bar: LinearLayout, options: List<*>, current: String?, onPick: (String) -> Any?) {
        val ctx = bar.context
        bar.removeAllViews()
        // Only DjOpt entries become segments, and other objects are skipped. Each segment gets an
        // equal share of the width (weight 1). The highlight is set when the bar is filled, so a
        // tap shows the new choice only after the bar is filled again.
        for (o in options.filterIsInstance<DjOpt>()) {
            val tv = TextView(ctx)
            tv.text = o.label
            tv.gravity = Gravity.CENTER
            tv.setPadding(dp(ctx, 8), dp(ctx, 8), dp(ctx, 8), dp(ctx, 8))
            tv.setTextColor(ContextCompat.getColor(ctx, if (o.value == current) R.color.brand else R.color.ink_sub))
            tv.setOnClickListener { onPick(o.value) }
            bar.addView(tv, LinearLayout.LayoutParams(0, -2, 1f))
        }
    }

    @JvmStatic
    fun showOptionDialog(ctx: Context, title: String?, options: List<DjOpt>, current: String?, onPick: (String) -> Any?,
                         onDone: () -> Any?) {
        // indexOfFirst gives -1 when current matches nothing, and the list then shows no item
        // checked.
        val checked = options.indexOfFirst { it.value == current }
        AlertDialog.Builder(ctx).setTitle(title)
            .setSingleChoiceItems(options.map { it.label }.toTypedArray(), checked) { d, which ->
                onPick(options[which].value)
                // Order on a pick: onPick, then dismiss, then onDone through the dismiss listener.
                // Closing the dialog any other way also runs onDone, but without onPick.
                d.dismiss()
            }
            .setOnDismissListener { onDone() }
            .show()
    }

    @JvmStatic
    fun showInputDialog(ctx: Context, title: String?, hint: String?, number: Boolean, onText: (String) -> Any?) {
        val et = EditText(ctx)
        et.hint = hint
        // The number keyboard allows decimals. The text passed to onText is trimmed and may be
        // empty.
        if (number) et.inputType = InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_FLAG_DECIMAL
        AlertDialog.Builder(ctx).setTitle(title).setView(et)
            .setNegativeButton("取消", null)
            .setPositiveButton("确定") { _, _ -> onText(et.text.toString().trim()) }
            .show()
    }

    // ---------------------------------------------------------------- text helpers

    /** “取：地址 联系人 电话”形式的一行。 */
    @JvmStatic
    fun formatAddress(tag: String, address: String?, name: String?, tel: String?): String =
        tag + "：" + listOf(address.orEmpty(), name.orEmpty(), tel.orEmpty()).filter { it.isNotBlank() }.joinToString(" ")

    /** 数值文字保留两位小数；空或非正数返回 null。 */
    @JvmStatic
    fun formatPercent(value: String?): String? {
        // Null, blank or non-numeric text returns null here.
        val d = value?.trim()?.toDoubleOrNull() ?: return null
        // Zero and negative values return null. Otherwise there are always two decimals: 12.5
        // becomes 12.50 and 3 becomes 3.00.
        return if (d <= 0) null else String.format("%.2f", d)
    }

    /** 倒计时文字。 */
    @JvmStatic
    fun showCountdown(view: TextView, deadline: Int) = showCountdown(view, deadline.toLong())

    @JvmStatic
    fun showCountdown(view: TextView, deadline: Long) {
        // deadline is in epoch seconds, and time already past clamps to 0, shown as 0天00:00:00.
        // With 90061 seconds left the text is 1天01:01:01. The text is set once, so the caller has
        // to call again to refresh it.
        val left = (deadline - System.currentTimeMillis() / 1000).coerceAtLeast(0)
        view.text = String.format("%d天%02d:%02d:%02d", left / 86400, left % 86400 / 3600, left % 3600 / 60, left % 60)
    }

    @JvmStatic
    fun loadLogo(view: ImageView, url: String?, name: String?) {
        // The name also serves as the logo's accessibility description.
        view.contentDescription = name
        ImageLoader.display(view, url.orEmpty())
    }

    @JvmStatic
    fun bindDjCard(b: DjCardBinding, card: DjCard, color: Int) {
        b.title.text = card.title
        b.summary.text = card.summary
        UrlRouter.setVisible(b.summary, !card.summary.isNullOrBlank())
        b.name.text = card.username
        // Category, area and time are joined by " · " with blanks skipped, so no stray separators
        // appear.
        b.meta.text = listOf(card.category.orEmpty(), card.area.orEmpty(), card.time.orEmpty()).filter { it.isNotBlank() }.joinToString(" · ")
        b.price.text = card.priceText
        b.unit.text = card.unit
        b.wanted.text = card.wantedText
        b.state.text = card.stateText
        UrlRouter.setVisible(b.state, !card.stateText.isNullOrBlank())
        UrlRouter.setVisible(b.top, card.top)
        // The recommend badge shows for any recommended count above 0.
        UrlRouter.setVisible(b.recommend, card.recommended > 0)
        b.extra.text = card.solveText
        // 0 is the list's colour before the site's meta has come.
        if (color != 0) b.extra.setTextColor(color)
        ImageLoader.display(b.avatar, card.avatar.orEmpty())
        // The picture strip is cleared and rebuilt on every bind, so a recycled row does not keep
        // the previous card's images. At most three pictures are shown, each 72 dp square, and the
        // strip's visibility follows whether the card has pictures.
        b.pics.removeAllViews()
        val pics = card.pics ?: emptyList<Any>()
        for (p in pics.take(3)) {
            val iv = ImageView(b.root.context)
            iv.scaleType = ImageView.ScaleType.CENTER_CROP
            ImageLoader.display(iv, p.toString())
            val size = dp(b.root.context, 72)
            val lp = LinearLayout.LayoutParams(size, size)
            lp.rightMargin = dp(b.root.context, 4)
            b.pics.addView(iv, lp)
        }
        UrlRouter.setVisible(b.pics, pics.isNotEmpty())
    }

    @JvmStatic
    fun bindJobCard(b: JobItemBinding, job: Job) {
        (b.title as TextView).text = job.title
        (b.salary as TextView).text = job.salary
        b.company.text = job.company
        (b.meta as TextView).text = listOf(job.area.orEmpty(), job.type.orEmpty(), job.time.orEmpty()).filter { it.isNotBlank() }.joinToString(" · ")
        UrlRouter.setVisible(b.top, job.top)
        UrlRouter.setVisible(b.urgent, job.urgent)
        // Rebuilt on each bind, as on the service cards: up to three 72 dp pictures, with the
        // strip's visibility following whether the job has any.
        b.pics.removeAllViews()
        val pics = job.pictures ?: emptyList<Any>()
        for (p in pics.take(3)) {
            val iv = ImageView(b.root.context)
            iv.scaleType = ImageView.ScaleType.CENTER_CROP
            ImageLoader.display(iv, p.toString())
            val s = dp(b.root.context, 72)
            val lp = LinearLayout.LayoutParams(s, s)
            lp.rightMargin = dp(b.root.context, 4)
            b.pics.addView(iv, lp)
        }
        UrlRouter.setVisible(b.pics, pics.isNotEmpty())
    }

    /** 图标 + 名称的方块，点按执行 [onClick]。 */
    @JvmStatic
    fun createServiceCard(width: Int, ctx: Context, logoUrl: String?, name: String?, onClick: () -> Any?): View {
        val box = LinearLayout(ctx)
        box.orientation = LinearLayout.VERTICAL
        box.gravity = Gravity.CENTER_HORIZONTAL
        val iv = ImageView(ctx)
        ImageLoader.display(iv, logoUrl.orEmpty())
        // The icon is three fifths of the card width in pixels: a 216 px card gets a 129 px icon,
        // because 216 * 3 / 5 = 129.6 is truncated in integer maths.
        val s = width * 3 / 5
        box.addView(iv, LinearLayout.LayoutParams(s, s))
        val tv = TextView(ctx)
        tv.text = name
        tv.gravity = Gravity.CENTER
        tv.isSingleLine = true
        UrlRouter.setTextSizeRes(tv, R.dimen.text_xs)
        box.addView(tv, LinearLayout.LayoutParams(-1, -2))
        // The card carries its own layout params, so a plain addView by the container keeps the
        // fixed width.
        box.layoutParams = LinearLayout.LayoutParams(width, -2)
        box.setOnClickListener { onClick() }
        return box
    }

    /** 导航格子：每行 4 个。 */
    @JvmStatic
    fun fillCategoryGrid(container: LinearLayout, items: List<*>, onClick: (NavItem) -> Any?) {
        val ctx = container.context
        container.removeAllViews()
        val w = dp(ctx, 72)
        // Entries that are not NavItem are skipped. Each card is 72 dp wide and added straight to
        // container in list order.
        for (item in items.filterIsInstance<NavItem>()) {
            container.addView(createServiceCard(w, ctx, item.icon, item.name) { onClick(item) })
        }
    }

    // ---------------------------------------------------------------- 到家 dialogs

    private fun post(activity: Activity, action: String, params: Map<String, Any?>, onDone: (() -> Any?)?) {
        // Shared submit for the 到家 dialogs. A non-blank msg in the reply is shown as a toast, and
        // onDone runs only after success. Failures go to handleErrorWithPoints, so a 402 offers to
        // earn points. Without a lifecycle scope nothing is sent.
        scope(activity)?.launch {
            try {
                val r = ApiClient.post(action, params)
                val msg = r.optString("msg")
                if (msg.isNotBlank()) UrlRouter.showToast(activity, msg)
                onDone?.invoke()
            } catch (e: Exception) {
                handleErrorWithPoints(activity, e)
            }
        }
    }

    /** 报价：填写价格与备注后提交。 */
    @JvmStatic
    fun showBidDialog(activity: Activity, lid: Int, item: Any?, onDone: () -> Any?) {
        val box = LinearLayout(activity)
        box.orientation = LinearLayout.VERTICAL
        val pad = dp(activity, 16)
        box.setPadding(pad, pad, pad, 0)
        // The price field takes decimal numbers and is capped at 12 characters; the note is a
        // two-line field capped at 200.
        val price = input(box, "报价金额", "", true, false, 12, 0)
        val note = input(box, "备注（选填）", "", false, false, 200, 2)
        // The submit button gets a null listener here because a listener set through the builder
        // closes the dialog on every click. The real listener is attached after show, since
        // getButton returns null until the dialog is shown.
        val dialog = AlertDialog.Builder(activity).setTitle("我要报价").setView(box)
            .setNegativeButton("取消", null)
            .setPositiveButton("提交", null)
            .show()
        // The submit checks the price and keeps the dialog open while it is empty.
        dialog.getButton(android.content.DialogInterface.BUTTON_POSITIVE).setOnClickListener(PriceSubmitListener(price, activity, dialog, lid, note, onDone))
    }

    /** 查看一条报价，可选定该服务方。 */
    @JvmStatic
    fun showQuoteDialog(activity: Activity, lid: Int, bj: DjBj, onDone: () -> Any?) {
        // Service name, price, remark and status each take a line, and blank ones are skipped.
        val text = listOf(bj.serviceName.orEmpty(), bj.price.orEmpty(), bj.beizu.orEmpty(), bj.statusText.orEmpty())
            .filter { it.isNotBlank() }.joinToString("\n")
        AlertDialog.Builder(activity).setTitle(bj.username).setMessage(text)
            .setNegativeButton("关闭", null)
            .setPositiveButton("选TA", DialogClickListener2(activity, lid, bj, onDone, 0))
            .show()
    }

    /** 撤回报价（bid 为 0 时撤回自己的全部报价）。 */
    @JvmStatic
    fun showWithdrawDialog(activity: Activity, lid: Int, bid: Int, onDone: () -> Any?) {
        // The confirm button's listener is built from the activity, lid, bid and onDone.
        AlertDialog.Builder(activity).setMessage("确定撤回报价？")
            .setNegativeButton("取消", null)
            .setPositiveButton("撤回", ContextDoneClickListener(activity, lid, bid, onDone))
            .show()
    }

    /** 管理菜单：刷新、置顶、标记状态、删除。 */
    @JvmStatic
    fun showManageSheet(activity: Activity, lid: Int, kind: String, solve: Int, open: Boolean, meals: List<*>,
                        credit: String?, onDone: () -> Any?, onDeleted: () -> Any?) {
        // The sheet's labels also pick the action: the when below matches on the chosen text, so
        // renaming a label here means renaming it there too. The third entry depends on open.
        val items = mutableListOf("刷新", "置顶")
        items.add(if (open) "标记已解决" else "重新开启")
        items.add("删除")
        // The third entry is the only label the when does not name, so it sends do=solve when open
        // is true and do=open otherwise. 删除 asks for confirmation and then calls onDeleted rather
        // than onDone. 置顶 passes meals and credit on to the promo dialog.
        AlertDialog.Builder(activity).setItems(items.toTypedArray()) { _, which ->
            when (items[which]) {
                "刷新" -> post(activity, "djmanage", mapOf("kind" to kind, "lid" to lid, "do" to "refresh"), onDone)
                "置顶" -> showTopPromoDialog(activity, lid, kind, meals, credit, onDone)
                "删除" -> AlertDialog.Builder(activity).setMessage("确定删除？").setNegativeButton("取消", null)
                    .setPositiveButton("删除") { _, _ ->
                        post(activity, "djmanage", mapOf("kind" to kind, "lid" to lid, "do" to "del"), onDeleted)
                    }.show()
                else -> post(activity, "djmanage", mapOf("kind" to kind, "lid" to lid, "do" to if (open) "solve" else "open"), onDone)
            }
        }.show()
    }

    /** 置顶套餐：每项“天数|金额”，选定后交给 [onPick]（金额，天数，套餐序号）。 */
    fun showTopPromoDialog(ctx: Context, id: Int, kind: String, meals: List<*>, credit: String?,
                           onPick: (Double, Int, Int) -> Any?) {
        // Each meal is text in the form days|amount: "7|10.5" splits into days 7 and amount 10.5,
        // and shows as 置顶 7 天  10.5 followed by credit.
        val parts = meals.map { it.toString().split('|') }
        val labels = parts.map { p -> "置顶 ${p.getOrNull(0).orEmpty()} 天  ${p.getOrNull(1).orEmpty()} ${credit.orEmpty()}" }
        AlertDialog.Builder(ctx).setTitle("置顶推广")
            .setItems(labels.toTypedArray()) { _, which ->
                val p = parts[which]
                // A missing or unparsable part becomes 0, and which is the meal's position in
                // meals.
                onPick(p.getOrNull(1)?.toDoubleOrNull() ?: 0.0, p.getOrNull(0)?.toIntOrNull() ?: 0, which)
            }
            .setNegativeButton("取消", null)
            .show()
    }

    @JvmStatic
    fun showTopPromoDialog(ctx: Context, id: Int, kind: String, meals: List<*>, credit: String?, onDone: () -> Any?) {
        // Posting needs an Activity, so any other context shows no dialog.
        val activity = ctx as? Activity ?: return
        showTopPromoDialog(ctx, id, kind, meals, credit, fun(amount: Double, days: Int, pack: Int): Any? {
            // Sends djtop with kind, lid, days, amount and the meal's index, then calls onDone on
            // success.
            post(activity, "djtop", mapOf("kind" to kind, "lid" to id, "days" to days, "amount" to amount, "meal" to pack), onDone)
            return null
        })
    }

    /** 查看联系方式前的提示（可能需要支付），确认后执行 [onConfirm]。 */
    @JvmStatic
    fun showContactDialog(activity: Activity, lid: Int, tip: String?, name: String?, price: String?, onConfirm: () -> Any?) {
        // Tip and price each take a line; with both blank, the message asks 查看联系方式？.
        val msg = listOf(tip.orEmpty(), price.orEmpty()).filter { it.isNotBlank() }.joinToString("\n")
        AlertDialog.Builder(activity).setTitle(if (name.isNullOrBlank()) "联系方式" else name)
            .setMessage(msg.ifBlank { "查看联系方式？" })
            .setNegativeButton("取消", null)
            .setPositiveButton("查看", AddressPickClickListener(lid, activity, tip.orEmpty(), name.orEmpty()) { onConfirm() })
            .show()
    }

    /** 评论输入框，发送的文字交给 [onSend]。 */
    @JvmStatic
    fun showCommentDialog(host: Any?, ctx: Context, item: Any?, onSend: (String) -> Any?) {
        // Three-line field. A blank send shows a toast and the dialog still closes, because
        // builder buttons dismiss it after the click.
        val et = EditText(ctx)
        et.hint = "说点什么…"
        et.minLines = 3
        AlertDialog.Builder(ctx).setTitle("评论").setView(et)
            .setNegativeButton("取消", null)
            .setPositiveButton("发送") { _, _ ->
                val text = et.text.toString().trim()
                if (text.isBlank()) UrlRouter.showToast(ctx, "请输入内容") else onSend(text)
            }
            .show()
    }

    /** 运行一个请求：期间按钮不可点并显示进度，成功后交给 [onOk]。 */
    fun <R> runAction(button: View, progress: View, call: suspend () -> R, onOk: (R) -> Unit) {
        val ctx = button.context
        // The scope comes from the button's context, so a button whose context is not a lifecycle
        // owner returns here with nothing changed.
        val s = scope(ctx) ?: return
        // The button is disabled and the progress shown before the call. The finally block
        // restores both on success, failure or cancellation. An exception thrown by onOk is caught
        // and shown as well.
        button.isEnabled = false
        UrlRouter.setVisible(progress, true)
        s.launch {
            try {
                onOk(call())
            } catch (e: Exception) {
                NavHelpersKt.showError(ctx, e)
            } finally {
                button.isEnabled = true
                UrlRouter.setVisible(progress, false)
            }
        }
    }

    /** 操作按钮行：每项一个小按钮，点按回调该项。 */
    @JvmStatic
    fun fillChips(container: LinearLayout, actions: List<*>?, color: Int, onClick: (Any?) -> Any?) {
        val ctx = container.context
        container.removeAllViews()
        for (a in actions.orEmpty()) {
            val tv = TextView(ctx)
            // The label comes from ActionItem.name or PtAct.label, and from toString for anything
            // else.
            tv.text = if (a is ActionItem) a.name else if (a is app.model.PtAct) a.label else a.toString()
            tv.setTextColor(color)
            UrlRouter.setTextSizeRes(tv, R.dimen.text_sm)
            tv.setPadding(dp(ctx, 10), dp(ctx, 4), dp(ctx, 10), dp(ctx, 4))
            tv.background = GradientDrawable().apply {
                setStroke(1, color)
                cornerRadius = dp(ctx, 12).toFloat()
            }
            tv.setOnClickListener { onClick(a) }
            val lp = LinearLayout.LayoutParams(-2, -2)
            // Each chip keeps a 6 dp gap to its left, including the first one.
            lp.leftMargin = dp(ctx, 6)
            container.addView(tv, lp)
        }
        // The container is hidden when actions is null or empty, and shown otherwise, each time it
        // is filled.
        UrlRouter.setVisible(container, !actions.isNullOrEmpty())
    }

    // ---------------------------------------------------------------- dating form, regions, groups

    /** 交友资料表单各分段的字段表（分段名同 JyFormActivity.sectionTabs）。 */
    @JvmStatic
    fun getFormOptions(section: String?): List<FormFieldConfig> = when (section) {
        "basic" -> JyFormActivity.basicFields
        "more" -> JyFormActivity.moreFields
        "cond" -> JyFormActivity.conditionFields
        "contact" -> JyFormActivity.contactFields
        else -> emptyList()
    }

    /**
     * Node id for either tree type; anything else, null included, counts as 0.
     */
    private fun nodeValue(o: Any?): Int = when (o) {
        is RegionTreeNode -> o.value
        is AreaNode -> o.value
        else -> 0
    }

    /**
     * Node label for either tree type; anything else gives empty text, which the summary skips.
     */
    private fun nodeLabel(o: Any?): String = when (o) {
        is RegionTreeNode -> o.label
        is AreaNode -> o.label
        else -> ""
    }

    /** 已选路径的前三级（省、市、区县）及其名称合成的文字。 */
    @JvmStatic
    fun buildTopThreeSummary(chain: List<*>): JyRegion =
        JyRegion(nodeValue(chain.getOrNull(0)), nodeValue(chain.getOrNull(1)), nodeValue(chain.getOrNull(2)),
            chain.take(3).map { nodeLabel(it) }.filter { it.isNotBlank() }.joinToString(" "))

    /** 逐级选择地区：选中一项后记入 [path]，再由 listLoadJob 取下一级，没有下级时回调结果。 */
    @Suppress("UNCHECKED_CAST")
    @JvmStatic
    fun showRegionPicker(context: Context, items: List<AreaNode>, path: MutableList<AreaNode>, callback: Function1<*, *>) {
        // The first level is titled 选择省份. Deeper levels take the label of the last picked node, so
        // path must hold the earlier picks in order.
        val title = if (path.isEmpty()) "选择省份" else path.last().label
        AlertDialog.Builder(context).setTitle(title)
            .setItems(items.map { it.label }.toTypedArray()) { _, which ->
                val picked = items[which]
                // The pick is added to path before the next level loads, and backing out of a
                // later level leaves it there. listLoadJob gets the pick, the callback cast to a
                // DjRegion consumer, the path and the context. It runs only when the context has a
                // lifecycle scope.
                path.add(picked)
                scope(context)?.launch { listLoadJob(picked, callback as (DjRegion) -> Unit, path, context) }
            }
            .setNegativeButton("取消", null)
            .show()
    }

    /** 城市选择：先列热门城市与分组，选分组后再选其中的城市，结果以 RegionInfo 回调。 */
    @Suppress("UNCHECKED_CAST")
    @JvmStatic
    fun showAreaPicker(context: Context, groups: List<*>, hot: List<*>, onPick: Function1<*, *>) {
        // onPick receives a RegionInfo; the cast lets Java callers pass any Function1.
        val pick = onPick as (Any?) -> Any?
        val hotNodes = hot.filterIsInstance<CatNode>()
        val cityGroups = groups.filterIsInstance<CityGroup>()
        // Hot cities come first, then one row per group marked with ›. A tap index below
        // hotNodes.size is therefore a hot city, and the rest index the groups: with 3 hot cities,
        // row 4 is group 1.
        val labels = hotNodes.map { it.name } + cityGroups.map { it.name + " ›" }
        AlertDialog.Builder(context).setTitle("选择地区")
            .setItems(labels.toTypedArray()) { _, which ->
                if (which < hotNodes.size) {
                    val n = hotNodes[which]
                    // A hot city is saved as its province's list saves it, under the province whose cities hold it.
                    val g = cityGroups.firstOrNull { it.cities.any { c -> (c as? CatNode)?.id == n.id } }
                    // Without a matching group, the hot city's id goes in the province slot and
                    // its name in the first name slot.
                    pick(if (g == null) RegionInfo(n.id, 0, 0, n.name, "", "") else RegionInfo(g.id, n.id, 0, g.name, n.name, ""))
                    return@setItems
                }
                val g = cityGroups[which - hotNodes.size]
                // Only CatNode entries of the group are listed; the 返回 button just closes this
                // second dialog.
                val cities = g.cities.filterIsInstance<CatNode>()
                AlertDialog.Builder(context).setTitle(g.name)
                    .setItems(cities.map { it.name }.toTypedArray()) { _, i ->
                        pick(RegionInfo(g.id, cities[i].id, 0, g.name, cities[i].name, ""))
                    }
                    .setNegativeButton("返回", null)
                    .show()
            }
            .setNegativeButton("取消", null)
            .show()
    }

    /** 本地信息的联系方式：联系人、电话、微信、地址，可拨打。 */
    @JvmStatic
    fun showContactInfo(owner: LifecycleOwner?, context: Context, id: Int, info: LocalDetail) {
        // Each contact line appears only when its value is not blank, prefixed with its label.
        val lines = listOf("联系人：" to info.lxr, "电话：" to info.contact, "微信：" to info.wechat, "地址：" to info.address)
            .filter { !it.second.isNullOrBlank() }.joinToString("\n") { it.first + it.second }
        // When no contact line exists, the tel tips take their place, and the contact notice
        // follows after a blank line.
        val builder = AlertDialog.Builder(context).setTitle(info.title)
            .setMessage(listOf(lines.ifBlank { info.telTips.orEmpty() }, info.contactNotice.orEmpty())
                .filter { it.isNotBlank() }.joinToString("\n\n"))
            .setNegativeButton("关闭", null)
        // The dial button is offered only when there is a phone number.
        if (!info.contact.isNullOrBlank()) builder.setPositiveButton("拨打") { _, _ -> dialNumber(context, info.contact) }
        builder.show()
    }

    /** 信息更新后的提示：显示新的标题与状态。 */
    @JvmStatic
    fun showUpdate(owner: LifecycleOwner?, context: Context, color: Int, detail: LocalDetail) {
        // State words are joined by " · " with blanks dropped, so a solved and refreshed item
        // reads 已办结 · 已刷新.
        val state = listOf(detail.topTimeText.orEmpty(), if (detail.solved) "已办结" else "", if (detail.expired) "已过期" else "",
            if (detail.refreshed) "已刷新" else "").filter { it.isNotBlank() }.joinToString(" · ")
        // 15 sp text in the given colour, padded 20 dp on every side except the bottom.
        val tv = createLabelView(context, 15, color, false)
        tv.text = listOf(detail.title.orEmpty(), state).filter { it.isNotBlank() }.joinToString("\n")
        val pad = dp(context, 20)
        tv.setPadding(pad, pad, pad, 0)
        AlertDialog.Builder(context).setView(tv).setPositiveButton("知道了", null).show()
    }

    /** 入群方式：群（或群主）二维码、入群口令与群主微信，可复制。 */
    @JvmStatic
    fun showGroupQrDialog(activity: Activity, join: WxqJoin) {
        val box = LinearLayout(activity)
        box.orientation = LinearLayout.VERTICAL
        box.gravity = Gravity.CENTER_HORIZONTAL
        val pad = dp(activity, 18)
        box.setPadding(pad, pad, pad, 0)
        // The group's code image is preferred; the owner's is used only when the group's is blank.
        // With neither, no image view is added.
        val code = join.codeGroup.ifBlank { join.codeOwner }
        if (code.isNotBlank()) {
            val iv = ImageView(activity)
            ImageLoader.display(iv, code)
            val s = dp(activity, 200)
            box.addView(iv, LinearLayout.LayoutParams(s, s))
        }
        // The 口令 and 微信 lines appear only when they are not blank, and the tip follows them.
        val text = listOf("入群口令：" to join.kouling, "群主微信：" to join.weixin)
            .filter { it.second.isNotBlank() }.joinToString("\n") { it.first + it.second }
        val tv = createLabelView(activity, 14, ContextCompat.getColor(activity, R.color.ink), false)
        tv.text = listOf(text, join.tip).filter { it.isNotBlank() }.joinToString("\n")
        tv.setPadding(0, dp(activity, 10), 0, 0)
        box.addView(tv, LinearLayout.LayoutParams(-1, -2))
        // Copy takes the 口令 first and falls back to the 微信; with neither, the copy button is left
        // out.
        val copy = join.kouling.ifBlank { join.weixin }
        val builder = AlertDialog.Builder(activity).setTitle(join.title).setView(box).setNegativeButton("关闭", null)
        if (copy.isNotBlank()) builder.setPositiveButton("复制") { _, _ -> ActivityUiHelper.copyToClipboard(activity, copy) }
        builder.show()
    }

    /** 加入微信群：需付费时先确认并去支付，否则显示入群方式。 */
    @JvmStatic
    suspend fun joinGroupFlow(activity: Activity, groupId: Int) {
        // Any failure while loading the join info goes to the membership handler, so a 402 or 403
        // offers to open membership, and the flow stops.
        val join = try {
            ApiClient.joinWxGroup(groupId)
        } catch (e: Exception) {
            handleErrorWithVip(activity, e)
            return
        }
        // Payment is asked for only when needPay is set and a pay address exists. Otherwise, even
        // when needPay is set, the join details dialog is shown. A blank tip is replaced by the
        // fee with two decimals, 9.9 becoming 9.90.
        if (join.needPay && join.payUrl.isNotBlank()) {
            AlertDialog.Builder(activity).setTitle(join.title)
                .setMessage(join.tip.ifBlank { "入群需支付 " + String.format("%.2f", join.fee) + " 元" })
                .setNegativeButton("取消", null)
                .setPositiveButton("去支付") { _, _ -> Navigator.openPayWithMethod(activity, join.payUrl, join.title, "") }
                .show()
            return
        }
        showGroupQrDialog(activity, join)
    }

    @JvmStatic
    fun startPayment(activity: Activity?, url: String?, amount: Double, title: String?, method: String?, extra: String?,
                     continuation: Continuation<Any?>): Any? {
        // Opens the payment page only when there is an activity. It then returns Unit at once and
        // leaves the continuation alone, so a caller awaiting this as a suspend call goes on
        // straight away without waiting for the payment result.
        if (activity != null) Navigator.openPayWithMethod(activity, url.orEmpty(), title.orEmpty(), method.orEmpty())
        return kotlin.Unit
    }
}

/** [AppUi.handleErrorWithPoints] in the receiver form its callers use. */
fun Context.handleErrorWithPoints(e: Throwable, onRetry: () -> Any? = {}) = AppUi.handleErrorWithPoints(this, e, onRetry)

/** [AppUi.handleErrorWithVip] in the receiver form its callers use. */
fun Context.handleErrorWithVip(e: Throwable, onRetry: (() -> Any?)? = null) = AppUi.handleErrorWithVip(this, e, onRetry)
