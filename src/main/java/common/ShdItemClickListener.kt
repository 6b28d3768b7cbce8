package common

import android.view.View
import app.model.ShdCard
import app.model.ShdGoods
import app.ui.NavHelper
import app.ui.SqNavigation
import cn.velbedex.ui.ShdDetailActivity

/**
 * A tap on a headline's goods cell (kind 1, a ShdGoods: opens its link) or on a related headline
 * (kind 2, a ShdCard: opens that headline).
 */
class ShdItemClickListener(private val activity: ShdDetailActivity, private val kind: Int, private val item: Any) : View.OnClickListener {
    override fun onClick(v: View?) {
        if (kind == 1) {
            val goods = item as ShdGoods
            NavHelper.openRouteLink(activity, goods.link, goods.goodsName)
        } else {
            val card = item as ShdCard
            SqNavigation.openShdDetail(activity, card.nodeId, card.shop)
        }
    }
}
