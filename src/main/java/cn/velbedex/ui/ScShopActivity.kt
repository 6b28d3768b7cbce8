/*
 * Reuses the product feed for one merchant by copying shopId into "bid" and supplying a default
 * title before the feed starts.
 */
package cn.velbedex.ui

import android.os.Bundle

/** 店铺页（shopId）：该商家的商品列表。 */
class ScShopActivity : ScFeedActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        intent.putExtra("bid", intent.getIntExtra("shopId", 0))
        if (intent.getStringExtra("name").isNullOrBlank()) intent.putExtra("name", "商家商品")
        super.onCreate(savedInstanceState)
    }
}
