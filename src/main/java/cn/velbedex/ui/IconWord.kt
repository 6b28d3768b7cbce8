package cn.velbedex.ui

import android.content.Context
import android.util.AttributeSet
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.view.children

/**
 * 栏上的图标按钮与它的字：字写图标的 contentDescription（没有时用自己的字），
 * 只在图标显示且有图时显示，所以设图、隐藏图标的代码不必管字。
 */
class IconWord(context: Context, attrs: AttributeSet?) : LinearLayout(context, attrs) {

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val icon = children.first { it is ImageView } as ImageView
        val word = children.first { it is TextView } as TextView
        val said = icon.contentDescription?.toString()
        if (!said.isNullOrEmpty() && said != word.text.toString()) word.text = said
        val show = icon.visibility == VISIBLE && icon.drawable != null && word.text.isNotEmpty()
        word.visibility = if (show) VISIBLE else GONE
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
    }
}
