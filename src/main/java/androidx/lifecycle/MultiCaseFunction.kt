package androidx.lifecycle

import android.content.Intent
import app.ui.DiyFragment
import app.ui.HomeFragment
import app.ui.Navigator
import app.ui.NavHelper
import app.ui.OrderActionHandler
import app.ui.OrderAdapter
import app.model.ScoOrder
import app.model.ShopGood
import cn.velbedex.ui.ChannelDetailActivity
import cn.velbedex.ui.PtMineActivity
import cn.velbedex.ui.QzCircleActivity
import cn.velbedex.ui.ScOrdersActivity
import cn.velbedex.ui.ScShopActivity
import cn.velbedex.ui.SearchActivity

/** A group of small callbacks told apart by kind; target is the screen each one acts on. */
class MultiCaseFunction(@JvmField val kind: Int, @JvmField val target: Any?) : () -> Any? {

    override fun invoke(): Any? {
        when (kind) {
            // "拨打电话" in the channel detail's action sheet
            2 -> (target as ChannelDetailActivity).dialPhone()
            // the search button of a DIY page's title bar
            4 -> (target as DiyFragment).let { it.startActivity(Intent(it.requireContext(), SearchActivity::class.java)) }
            // back from the city picker: show the new city and hand it to the tabs
            8 -> (target as HomeFragment).refreshCityFragments()
            // an errand order action is done: reload the list
            13 -> (target as PtMineActivity).loadData(1)
            // the circle toolbar's "发圈"
            14 -> (target as QzCircleActivity).onPreferenceChanged("circle_write")
            // the shop order list's adapter: order row, shop name, action buttons, goods row
            17 -> {
                target as ScOrdersActivity
                return OrderAdapter(
                    { o: Any? -> Navigator.openScOrderDetail(target, (o as ScoOrder).oid) },
                    { o: Any? -> (o as ScoOrder).shop.let { target.startActivity(Intent(target, ScShopActivity::class.java).putExtra("shopId", it.bid).putExtra("name", it.name)) } },
                    OrderActionHandler(2, target, ScOrdersActivity::class.java, "onAction", "onAction(Lapp/model/ScoOrder;Lapp/model/ScoAct;)V", 0),
                    { g: Any? -> NavHelper.openScGoods(target, (g as ShopGood).gid) }
                )
            }
        }
        return Unit
    }
}
