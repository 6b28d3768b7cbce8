package views

import app.api.ApiClient
import app.api.ApiException
import app.api.AppPrefs
import app.model.SqAuth
import app.model.SqConf
import app.model.SqVip
import app.model.SqVipPack
import app.ui.UrlRouter
import cn.velbedex.R

/** Loads the community VIP page: its plans, the user's VIP, quota rules and tips. */
object SqVipLoader {
    /** The last pack loaded, handed back when a reload fails so the page keeps what it shows. */
    private var last: SqVipPack? = null

    suspend fun load(): SqVipPack = try {
        ApiClient.fetchVipInfo().also { last = it }
    } catch (e: Exception) {
        val context = AppPrefs.appContext
        UrlRouter.showToast(context, if (e is ApiException) e.message else context.getString(R.string.net_fail))
        last ?: SqVipPack(SqConf(), emptyList<Any>(), SqVip(), SqAuth(false, false), "", "¥", 0, 0, false, "")
    }
}
