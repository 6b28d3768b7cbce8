/*
 * Opens the site's phone-binding page through SqNavigation.openWeb, then finishes straight away so
 * this activity never stays on screen.
 */
package app.ui

import android.os.Bundle
import app.api.ApiClient
import cn.velbedex.ui.BaseActivity

/** 绑定手机号：打开站点的绑定页（与砍价页“去绑定”同一页）后关闭自身。 */
class BindPhoneActivity : BaseActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // trimEnd drops any trailing slash so the path is not doubled, e.g. a site URL ending in
        // "/" still yields a single "/" before "plugin.php".
        val url = ApiClient.getAppConfig().siteUrl.trimEnd('/') + "/plugin.php?id=aljyzm:advanced&act=mbindphone"
        SqNavigation.openWeb(this, url, "绑定手机号")
        finish()
    }
}
