package cn.velbedex.ui

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.view.children

/**
 * A bar's icon button with its word: the word reads the icon's contentDescription (else its own text)
 * and shows only while the icon shows an image, so the code that sets or hides the icon needs no word of its own.
 */
class IconWord(context: Context, attrs: AttributeSet?) : LinearLayout(context, attrs) {

    /** The word is part of the button: its tap goes to the icon, or to the parent that takes the icon's taps. */
    override fun onFinishInflate() {
        super.onFinishInflate()
        children.first { it is TextView }.setOnClickListener { tapIcon(children.first { it is ImageView }) }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val icon = children.first { it is ImageView } as ImageView
        val word = children.first { it is TextView } as TextView
        val said = icon.contentDescription?.toString()
        if (!said.isNullOrEmpty() && said != word.text.toString()) word.text = said
        val show = icon.visibility == VISIBLE && icon.drawable != null && word.text.isNotEmpty()
        word.visibility = if (show) VISIBLE else GONE
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
    }

    companion object {
        /** A tap on an icon's word: the icon's click, or that of the nearest parent that takes the icon's taps. */
        @JvmStatic
        fun tapIcon(icon: View) {
            var target = icon
            while (!target.hasOnClickListeners() && target.parent is View) target = target.parent as View
            target.performClick()
        }
    }
}
