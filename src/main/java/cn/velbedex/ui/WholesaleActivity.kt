package cn.velbedex.ui

import android.view.View
import app.api.ApiClient
import app.model.Goods2
import app.model.QgPage
import app.ui.ActionClickListener4

/** 商品批发列表（type, kw）。 */
class WholesaleActivity : ActListActivity() {
    override suspend fun loadPage(page: Int): QgPage =
        ApiClient.loadGoodsPage(page, listType, listId, listKeyword, listOrder.ifBlank { "pf" })

    override fun createItemView(item: Goods2): View = simpleCard(item, item.sales, ActionClickListener4(this, 19, item))

    override fun pageTitle(): String = "商品批发"

    companion object {
        const val defaultTab = 0
    }
}
