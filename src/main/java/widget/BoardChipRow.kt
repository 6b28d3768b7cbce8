package widget

import android.view.LayoutInflater
import android.widget.LinearLayout
import android.widget.TextView
import app.ui.BoardItem
import cn.velbedex.R

/** The one-line row of board chips on a compose form. */
object BoardChipRow {

    /**
     * Fills [row] with one chip per board, its name over its subtitle; the chip whose id is
     * [selectedId] is shown selected. Tapping a chip hands its item to [onPick].
     */
    @JvmStatic
    fun show(row: LinearLayout, chips: List<BoardItem>, selectedId: Int, onPick: (BoardItem) -> Any?) {
        row.removeAllViews()
        val inflater = LayoutInflater.from(row.context)
        for (item in chips) {
            val chip = inflater.inflate(R.layout.view_chip, row, false) as TextView
            chip.text = if (item.subtitle.isNullOrBlank()) item.label else item.label + "\n" + item.subtitle
            chip.isSelected = item.id == selectedId
            chip.setOnClickListener { onPick(item) }
            row.addView(chip)
        }
    }
}
