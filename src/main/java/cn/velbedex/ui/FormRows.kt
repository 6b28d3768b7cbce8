package cn.velbedex.ui

import android.view.Gravity
import android.view.ViewGroup
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import app.ui.AppUi
import app.ui.FormFieldConfig
import app.ui.NavHelper
import app.ui.setTextSizeRes
import cn.velbedex.R
import org.json.JSONArray
import org.json.JSONObject

/** The activities' receiver forms of the AppUi / NavHelper form-row builders. */
fun ViewGroup.addCard(): LinearLayout = AppUi.addCard(this)

fun ViewGroup.addRequiredField(label: CharSequence, isExpanded: Boolean): TextView =
    AppUi.addRequiredField(this, label, isExpanded)

fun ViewGroup.addClickableField(label: CharSequence?, hint: CharSequence?, onClick: () -> Any?): TextView =
    AppUi.addClickableField(this, label, hint, onClick)

fun ViewGroup.addEditField(hint: CharSequence?, value: CharSequence?, number: Boolean, phone: Boolean,
                           maxLength: Int, minLines: Int): EditText =
    AppUi.addEditField(this, hint, value, number, phone, maxLength, minLines)

fun ViewGroup.addTextField(hint: CharSequence?, value: CharSequence?, isNumber: Boolean = false, isPhone: Boolean = false,
                           maxLength: Int = 0, minLines: Int = 0): EditText =
    AppUi.addEditField(this, hint, value, isNumber, isPhone, maxLength, minLines)

fun ViewGroup.addImageRow(images: ArrayList<*>, maxCount: Int, onPick: () -> Any?): LinearLayout =
    AppUi.addImageRow(this, images, maxCount, onPick)

fun ViewGroup.addTagFlow(source: List<*>, selected: (String) -> Any?, onSelect: (String) -> Any?): FlowLayout =
    AppUi.addTagFlow(this, source, selected, onSelect)

fun ViewGroup.bindFilterChips(items: List<Pair<String, String>>, isOn: (String) -> Any?, onPick: (String) -> Any?) =
    NavHelper.bindFilterChips(this, items, { isOn(it) == true }, { onPick(it) })

/** A label / value row; a tap runs [onClick]. */
fun ViewGroup.addInfoRow(label: CharSequence?, value: CharSequence?, onClick: (() -> Any?)?): LinearLayout =
    AppUi.addFieldRow(this, label, value, "", onClick)

/** A card that opens with the field label of its first row. */
fun ViewGroup.wrapLayout(label: CharSequence, required: Boolean): LinearLayout =
    addCard().also { it.addRequiredField(label, required) }

/** A field label with a count on the right and a hint line under it. */
fun ViewGroup.addFieldHeader(label: CharSequence, count: CharSequence, hint: CharSequence): LinearLayout {
    val ctx = context
    val box = LinearLayout(ctx).apply { orientation = LinearLayout.VERTICAL }
    val row = LinearLayout(ctx).apply { orientation = LinearLayout.HORIZONTAL; gravity = Gravity.CENTER_VERTICAL }
    row.addView(TextView(ctx).apply {
        text = label
        setTextColor(ContextCompat.getColor(ctx, R.color.ink))
        setTextSizeRes(R.dimen.text_base)
    }, LinearLayout.LayoutParams(0, -2, 1f))
    row.addView(TextView(ctx).apply {
        text = count
        setTextColor(ContextCompat.getColor(ctx, R.color.ink_sub))
        setTextSizeRes(R.dimen.text_sm)
    })
    box.addView(row)
    box.addView(TextView(ctx).apply {
        text = hint
        setTextColor(ContextCompat.getColor(ctx, R.color.ink_faint))
        setTextSizeRes(R.dimen.text_sm)
    })
    addView(box, LinearLayout.LayoutParams(-1, -2))
    return box
}

/** The form field's label and dictionary, under the names JyFormActivity reads. */
val FormFieldConfig.label: String get() = key
val FormFieldConfig.dictName: String get() = dict

/** A count as the lists show it (12345 gives "1.2万"), as JsonModelParser.formatCount. */
fun Int.formatCount(): String = app.model.JsonModelParser.formatCount(this)

/** JSON readers: a missing key gives null (obj/arr) or the default. */
fun JSONObject?.obj(key: String): JSONObject? = this?.optJSONObject(key)

fun JSONObject?.arr(key: String): JSONArray? = this?.optJSONArray(key)

fun JSONObject.str(key: String, def: String): String = if (isNull(key)) def else optString(key, def)

fun JSONObject.bool(key: String, def: Boolean): Boolean = when (val v = opt(key)) {
    is Boolean -> v
    is Number -> v.toInt() != 0
    is String -> v == "1" || v.equals("true", true)
    else -> def
}

/** The value of [key], or [def] when missing, as JsonModelParser.getString. */
fun JSONObject?.getString(key: String, def: String): String = app.model.JsonModelParser.getString(this, key, def)

fun JSONArray?.toStringList(): List<String> =
    if (this == null) emptyList() else (0 until length()).map { optString(it) }
