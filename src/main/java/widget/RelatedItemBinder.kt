package widget

import app.model.FeedItem
import app.model.LocalStyle
import app.ui.NavHelper
import app.ui.binding.ItemLocalBinding

/**
 * Binds one related item of the local detail page as a local list row (NavHelper.bindPostItem),
 * taking the page's callbacks as they are typed there.
 */
object RelatedItemBinder {
    @JvmStatic
    fun bind(
        row: ItemLocalBinding,
        item: FeedItem,
        theme: LocalStyle,
        expanded: Set<String>,
        onOpen: () -> Any?,
        onAction: (Int) -> Any?,
        onToggleExpand: () -> Any?,
    ) {
        NavHelper.bindPostItem(row, item, theme, expanded, { onOpen() }, { onAction(it) }, { onToggleExpand() })
    }
}
