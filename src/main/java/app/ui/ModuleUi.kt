package app.ui

import android.content.Context
import android.content.Intent
import cn.velbedex.ui.DiyActivity
import cn.velbedex.ui.ShdActivity

/**
 * Opens the module screens that NavHelper routes to (dating, events, odd jobs, home services,
 * coupons, phone book, channels, city, DIY pages). Each screen is started by AppUi.
 */
object ModuleUi {

    fun openJiaoyou(ctx: Context, tab: String, kw: String) = AppUi.openJyList(ctx, tab, kw)

    fun openJiaoyouHome(ctx: Context) = AppUi.openJyHome(ctx)

    fun openJyForm(ctx: Context, part: String) = AppUi.openJyForm(ctx, part)

    fun openHdForm(ctx: Context, lid: Int, store: Int) = AppUi.openHdForm(ctx, lid, store)

    fun openHuodong(ctx: Context, tab: String, kw: String, cat: Int, uid: Int, store: Int) =
        AppUi.openHdList(ctx, tab, kw, cat, uid, store)

    fun openHuodongHome(ctx: Context) = AppUi.openHdList(ctx, "all", "", 0, 0, 0)

    fun openHdMine(ctx: Context, tab: String, lid: Int, name: String) = AppUi.openHdEnrollments(ctx, tab, lid, name)

    fun openHdMineTab(ctx: Context, tab: String) = AppUi.openHdEnrollments(ctx, tab, 0, "")

    fun openCoupon(ctx: Context, type: String = "", kw: String = "", bid: Int = 0) = AppUi.openCoupons(ctx, type, kw, bid, 0)

    fun openCouponHome(ctx: Context) = AppUi.openCoupons(ctx, "", "", 0, 0)

    fun openDaojia(ctx: Context, pos: Int, tab: String, kw: String) = AppUi.openDjList(ctx, pos, tab, kw)

    fun openDaojiaTab(ctx: Context, tab: String = "fuwu") = AppUi.openDjList(ctx, 0, tab, "")

    fun openLinggong(ctx: Context, cat: Int, tab: String, kw: String) = AppUi.openLgList(ctx, cat, tab, kw)

    fun openLinggongTab(ctx: Context, tab: String = "job") = AppUi.openLgList(ctx, 0, tab, "")

    fun openLgResumeForm(rid: Int, lid: Int, ctx: Context, job: String) = AppUi.openResumeForm(rid, lid, ctx, job)

    fun openBmx(ctx: Context, args: Map<String, String>) = AppUi.openBmxList(ctx, args)

    /** A channel's list; "shd" is the shop-headlines list (ShdActivity). */
    fun openChannel(cat: Int, ctx: Context, chan: String, name: String, kw: String) =
        if (chan == "shd") ctx.startActivity(Intent(ctx, ShdActivity::class.java).putExtra("name", name).putExtra("kw", kw))
        else AppUi.openChannel(cat, ctx, chan, name, kw)

    fun openCity(ctx: Context, cat: Int, kw: String) = AppUi.openCity(ctx, cat, kw, 0, 0)

    /** A DIY page by its page key; the name is the label of the link that opened it. */
    fun openDiy(ctx: Context, key: String, name: String) =
        ctx.startActivity(Intent(ctx, DiyActivity::class.java).putExtra("type", "diy").putExtra("key", key))

    /** A DIY page by its page type (an action no other screen handles); url is the link it came with. */
    fun openDiyPage(ctx: Context, type: String, title: String, url: String = "") =
        ctx.startActivity(Intent(ctx, DiyActivity::class.java).putExtra("type", type).putExtra("name", title).putExtra("url", url))
}
