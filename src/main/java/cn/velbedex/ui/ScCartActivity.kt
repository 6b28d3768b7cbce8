/*
 * Shows the shopping cart grouped by shop, with quantity, delete and checkout controls. onResume
 * launches CartLoader unless loading is set, and render rebuilds every row from the cart field.
 * changeQuantity checks the new count against a minimum of 1 and the item's stock, then sets
 * loading and launches CartItemUpdater. The same loading flag blocks a second update and the
 * reload on resume while it is set.
 */
package cn.velbedex.ui

import android.os.Bundle
import android.widget.LinearLayout
import android.widget.TextView
import androidx.lifecycle.lifecycleScope
import app.model.ScCart
import app.model.ScCartGroup
import app.model.ScCartItem
import app.ui.ActionClickListener3
import app.ui.ActionDispatcher
import app.ui.CartItemClickHandler
import app.ui.CartItemUpdater
import app.ui.CartLoader
import app.ui.CartQuantityAction
import app.ui.UrlRouter
import app.ui.binding.ToolbarBinding
import app.ui.listener.ClickDispatcher
import cn.velbedex.R
import kotlinx.coroutines.launch

/** 购物车：按店铺分组，改数量、删除、去结算。 */
class ScCartActivity : BaseActivity() {
    /**
     * Null until loaded; render does nothing while it is null.
     */
    var cart: ScCart? = null
    var loading = false
    @JvmField var busy = false
    lateinit var groupsView: LinearLayout
    lateinit var totalView: TextView
    lateinit var emptyView: TextView

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_sc_cart)
        val toolbar = ToolbarBinding.bind(findViewById(R.id.bar))
        (toolbar.titleView as TextView).text = "购物车"
        toolbar.backButton.setOnClickListener(ClickDispatcher(24, this))
        groupsView = findViewById(R.id.cart_groups)
        totalView = findViewById(R.id.cart_total)
        emptyView = findViewById(R.id.cart_empty)
    }

    override fun onResume() {
        super.onResume()
        // Reloads on each resume, but not while loading is set.
        if (!loading) lifecycleScope.launch { CartLoader(this@ScCartActivity).load() }
    }

    fun refreshCart() = render()

    fun render() {
        val c = cart ?: return
        groupsView.removeAllViews()
        // The empty text shows only when there are no groups; the totals line is written either
        // way.
        UrlRouter.setVisible(emptyView, c.groups.isEmpty())
        totalView.text = "共 ${c.num} 件  合计 ¥${c.total}"
        for (g in c.groups) {
            g as ScCartGroup
            val head = TextView(this)
            head.text = "${g.name}  ¥${g.sum}  去结算"
            // The group head is the checkout entry for that shop's group.
            head.setOnClickListener(ActionClickListener3(ActionDispatcher(this, 28, g), 28))
            groupsView.addView(head)
            for (it in g.items) {
                val item = it as ScCartItem
                val row = LinearLayout(this)
                val title = TextView(this)
                title.text = "${item.title} ${item.spec}  ¥${item.price}"
                title.layoutParams = LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1f)
                title.setOnClickListener(CartItemClickHandler(this, item, 1))
                row.addView(title)
                // The quantity actions are created on tap with the item captured at render time;
                // the count between the buttons changes only on the next render.
                row.addView(button("－") { CartQuantityAction(this, item, 0).invoke() })
                row.addView(TextView(this).apply { text = " ${item.num} " })
                row.addView(button("＋") { CartQuantityAction(this, item, 1).invoke() })
                row.addView(TextView(this).apply { text = " 删除"; setOnClickListener(CartItemClickHandler(this@ScCartActivity, item, 0)) })
                groupsView.addView(row)
            }
        }
    }

    private fun button(label: String, onClick: () -> Unit) = TextView(this).apply {
        text = label
        setPadding(16, 8, 16, 8)
        setOnClickListener { onClick() }
    }

    companion object {
        const val DEFAULT_ID = 0
        const val DEFAULT_VALUE = 0
        const val DEFAULT_FLAG = 0

        /** 改数量：库存内且至少 1 件才提交。 */
        @JvmStatic
        fun changeQuantity(activity: ScCartActivity, item: ScCartItem, num: Int) {
            // With stock 3, num 4 is ignored and num 3 is sent. With stock 0 the upper check is
            // skipped, so any num of 1 or more is sent. num 0 is always ignored, so going below 1
            // needs the delete link.
            if (num < 1 || (item.stock > 0 && num > item.stock) || activity.loading) return
            // Set before the launch, so taps during the request are dropped.
            activity.loading = true
            activity.lifecycleScope.launch { CartItemUpdater(item.id, "num", num, activity).run() }
        }
    }
}
