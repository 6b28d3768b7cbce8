/*
 * Fills ActListActivity with group-buy goods: pages come from ApiClient.loadGoodsPage and each
 * item becomes a simpleCard.
 */
package cn.velbedex.ui

import android.view.View
import app.api.ApiClient
import app.model.Goods2
import app.model.QgPage
import app.ui.CollageClickListener

/** 拼团商品列表（type, t, kw）。 */
class CollageActivity : ActListActivity() {
    override suspend fun loadPage(page: Int): QgPage =
        ApiClient.loadGoodsPage(page, listType, listId, listKeyword, listOrder.ifBlank { "pt" })

    override fun createItemView(item: Goods2): View =
        simpleCard(item, if (item.groupNum > 0) "${item.groupNum}人团" else item.groupSales, CollageClickListener(this, item, 0))

    override fun pageTitle(): String = "拼团"
}
