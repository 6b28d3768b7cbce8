/*
 * Withdrawal-record list page that reuses the shared list base and only retitles its bar.
 */
package cn.velbedex.ui

import android.os.Bundle

/**
 * 股东佣金提现记录页。
 */
class GdCashlogActivity : GdListActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        bar.title.text = "提现记录"
    }
}
