/*
 * Gives callers one object for reaching detail and personal-centre screens. Each method passes its
 * context and arguments unchanged to a NavHelpersKt function and returns its result. openBrandMine
 * is the only one whose target has a different name.
 */
package app.ui

import android.content.Context

/** 详情与个人中心页的入口，转到 [NavHelpersKt] 中的同名方法。 */
object DetailUi {
    /**
     * No id is range-checked here, so zero or negative values go straight through.
     */
    fun openBmxDetail(ctx: Context, id: Int, title: String) = NavHelpersKt.openBmxDetail(ctx, id, title)
    fun openBmxMine(ctx: Context, list: String) = NavHelpersKt.openBmxMine(ctx, list)
    fun openBrand(ctx: Context) = NavHelpersKt.openBrand(ctx)
    fun openBrandForm(ctx: Context, bid: Int) = NavHelpersKt.openBrandForm(ctx, bid)
    /**
     * There is no openBrandMine target, so this opens the same screen as openBrand, with the same
     * argument.
     */
    fun openBrandMine(ctx: Context) = NavHelpersKt.openBrand(ctx)
    fun openChannelDetail(ctx: Context, chan: String, id: Int, name: String) = NavHelpersKt.openChannelDetail(ctx, chan, id, name)
    fun openCollage(ctx: Context, type: Int, tab: String, kw: String) = NavHelpersKt.openCollage(ctx, type, tab, kw)
    fun openCouponDetail(ctx: Context, cid: Int) = NavHelpersKt.openCouponDetail(ctx, cid)
    fun openDjDetail(ctx: Context, lid: Int, title: String) = NavHelpersKt.openDjDetail(ctx, lid, title)
    /**
     * kind is a String, unlike the Int ids, and goes through unchanged, as openDjMine's kind does.
     */
    fun openDjForm(ctx: Context, kind: String, lid: Int) = NavHelpersKt.openDjForm(ctx, kind, lid)
    fun openDjMine(ctx: Context, kind: String) = NavHelpersKt.openDjMine(ctx, kind)
    fun openDjSrv(ctx: Context, lid: Int, title: String) = NavHelpersKt.openDjSrv(ctx, lid, title)
    fun openHdDetail(ctx: Context, lid: Int, title: String) = NavHelpersKt.openHdDetail(ctx, lid, title)
    fun openHdTicket(ctx: Context, oid: Int) = NavHelpersKt.openHdTicket(ctx, oid)
    fun openJf(ctx: Context, typeId: Int, kw: String) = NavHelpersKt.openJf(ctx, typeId, kw)
    fun openJfDetail(ctx: Context, gid: Int) = NavHelpersKt.openJfDetail(ctx, gid)
    fun openJfOrder(ctx: Context, oid: Int) = NavHelpersKt.openJfOrder(ctx, oid)
    fun openJyDetail(ctx: Context, uid: Int, name: String) = NavHelpersKt.openJyDetail(ctx, uid, name)
    fun openJyList(ctx: Context, type: String) = NavHelpersKt.openJyList(ctx, type)
    fun openJyMine(ctx: Context) = NavHelpersKt.openJyMine(ctx)
}
