package common

import android.content.Context
import android.widget.ArrayAdapter

/** The emoji panel's grid: one cell per emoji, in the order of the list. */
class EmojiAdapter(context: Context, emojis: List<String>) :
    ArrayAdapter<String>(context, android.R.layout.simple_list_item_1, emojis)
