/*
 * Rescales a TextView's image spans through resizeImageSpans whenever its laid-out width changes;
 * changes to height alone are ignored.
 */
package app.api

import android.view.View
import android.widget.TextView
import app.api.RichTextUtils.resizeImageSpans

class TextLayoutChangeListener : View.OnLayoutChangeListener {
    override fun onLayoutChange(view: View, left: Int,top: Int,right: Int,bottom: Int, oldLeft: Int,oldTop: Int,oldRight: Int,oldBottom: Int) {
        // 仅当宽度发生变化时才重新缩放
        val widthChanged = (right - left) != (oldRight - oldLeft)
        if (widthChanged) {
            // Attach only to a TextView; the cast throws otherwise.
            resizeImageSpans(view as TextView)
        }
    }
}
