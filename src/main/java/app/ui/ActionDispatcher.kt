/*
 * Runs one UI action per invocation, chosen by an integer kind fixed at construction, against a
 * target and a payload whose types depend on that kind. Each branch casts both values to the types
 * it expects, so a kind paired with the wrong objects throws ClassCastException only when the
 * action runs. Kinds 0 to 28 have their own branches and every other value falls to the store-link
 * branch. Most branches only hand their cast values to navigation, toast or dialog helpers. The
 * few that change state touch the target screen's own fields, list or adapter. Only kind 25
 * returns a value; every other kind returns Unit.
 */
package app.ui

import android.app.Activity
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import androidx.lifecycle.lifecycleScope
import app.api.ApiClient
import app.api.DialogActionListener
import app.api.RichTextUtils
import app.model.BmxTel
import app.model.DjBj
import app.model.DjCard
import app.model.DjMeta
import app.model.DjServiceInfo
import app.model.FeedItem
import app.model.Goods2
import app.model.HdAct
import app.model.HdCard
import app.model.IntegralGoodsDetail
import app.model.JyMeal
import app.model.JyRank
import app.model.LgPostBtn
import app.model.LgResumeDetail
import app.model.LocalDetail
import app.model.MineInfo2
import app.model.PublishField
import app.model.QgCategory
import app.model.QzTopic
import app.model.Region as RegionNode
import app.model.ScCartGroup
import app.model.Store
import app.model.DiyChromeItem
import app.ui.binding.CityPickerDialog
import app.ui.City as DistrictEntry
import app.ui.NavHelpersKt.openDjDetail
import app.ui.NavHelpersKt.openJyList
import app.ui.PickedLocation as DistrictRequest
import app.ui.PostAdapter as FeedListAdapter
import app.ui.SqNavigation.openWeb as openWebPage
import cn.velbedex.R
import cn.velbedex.ui.ActListActivity
import cn.velbedex.ui.BmxDetailActivity
import cn.velbedex.ui.DjDetailActivity
import cn.velbedex.ui.DjFormActivity
import cn.velbedex.ui.DjMineActivity
import cn.velbedex.ui.DjSrvActivity
import cn.velbedex.ui.FollowActivity
import cn.velbedex.ui.HdDetailActivity
import cn.velbedex.ui.JfDetailActivity
import cn.velbedex.ui.JyMineActivity
import cn.velbedex.ui.JyVipActivity
import cn.velbedex.ui.LgResumeActivity
import cn.velbedex.ui.LocalActivity
import cn.velbedex.ui.LocalCenterActivity
import cn.velbedex.ui.ScCartActivity
import cn.velbedex.ui.ScCatsActivity
import cn.velbedex.ui.SpaceActivity
import kotlinx.coroutines.launch

/**
 * Holds no state of its own beyond the three constructor values, so invoking the same instance
 * twice repeats the same action.
 */
class ActionDispatcher(
    private val target: Any,
    private val kind: Int,
    private val payload: Any,
) : () -> Any? {
    /**
     * The return type is Any? so that kind 25 can return an Int count; all other kinds reach the
     * final Unit return.
     */
    override fun invoke(): Any? {
        when (kind) {
            0 -> {
                val cat = target as QgCategory
                val activity = payload as ActListActivity
                // Tapping the category already shown does nothing, which avoids a redundant
                // reload; otherwise the id is stored before loadList(1) so the load sees the new
                // category.
                if (cat.categoryId != activity.currentCategoryId) {
                    activity.currentCategoryId = cat.categoryId
                    activity.loadList(1)
                }
            }
            1 -> {
                val tel = (payload as BmxTel).tel
                val activity = target as BmxDetailActivity
                // isBlank also treats whitespace-only numbers as missing, so no empty clip is ever
                // copied.
                if (tel.isBlank()) UrlRouter.showToast(activity, "这条记录还没有" + "号码")
                else {
                    val cm = activity.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                    cm.setPrimaryClip(ClipData.newPlainText("号码", tel))
                    UrlRouter.showToast(activity, "已复制" + "号码")
                }
            }
            2 -> {
                // Kinds 2 and 3 both send the same result type to the picker dialog, built from an
                // entry's name and code or from a region node's regionName and regionId.
                val e = payload as DistrictEntry
                (target as CityPickerDialog).deliverResult(DistrictRequest(e.name, e.code))
            }
            3 -> {
                val n = payload as RegionNode
                (target as CityPickerDialog).deliverResult(DistrictRequest(n.regionName, n.regionId))
            }
            4 -> {
                val it = payload as DiyChromeItem
                NavHelper.openRouteLink(target as Activity, it.link, it.name)
            }
            5 -> UrlRouter.openFeedItem(target as Activity, payload as FeedItem)
            6 -> {
                val g = payload as Goods2
                NavHelper.openRouteLink(target as Activity, g.link, g.title)
            }
            7 -> {
                val a = target as DjDetailActivity
                AppUi.showQuoteDialog(a, a.listingId, payload as DjBj, DjDetailRefreshTask(a, 5))
            }
            8 -> {
                val activity = target as DjFormActivity
                val region = activity.selectedRegions
                val meta = payload as DjMeta
                // The pick callback is built before the job starts, and the job begins with an
                // empty path list plus the screen's currently selected regions.
                val onPick = MultiSelectCallback(9, RegionPickCallback(activity, 1, meta))
                val path = ArrayList<Any>()
                // Launching in lifecycleScope ties the region-pick job to the form screen, so the
                // job is cancelled if that screen is destroyed.
                activity.lifecycleScope.launch {
                    regionPickJob(0, activity, onPick, path, 0, "选择服务区域", region)
                }
            }
            9 -> {
                val id = (payload as DjCard).listingId
                val activity = target as DjMineActivity
                // The list can hold two row types that refer to the same listing in different
                // fields, so both are matched. indexOfFirst gives -1 when nothing matches, and
                // only the first match is removed.
                val pos = activity.items.indexOfFirst { (it is DjCard && it.listingId == id) || (it is DjServiceInfo && it.lid == id) }
                if (pos >= 0) {
                    activity.items.removeAt(pos)
                    // The adapter is told about the same position that was just removed, keeping
                    // it in step with the list. The empty message is refreshed and shown only once
                    // the list has no rows left.
                    activity.adapter.notifyItemRemoved(pos)
                    activity.b.djEmpty.text = activity.getEmptyMessage()
                    UrlRouter.setVisible(activity.b.djEmpty, activity.items.isEmpty())
                }
            }
            10 -> {
                val c = payload as DjCard
                openDjDetail(target as DjSrvActivity, c.listingId, c.title)
            }
            11 -> {
                ((target as FeedListAdapter).onItemClick)(payload as FeedItem)
            }
            12 -> {
                val a = target as FollowActivity
                // The uid is replaced before reload so the reload runs for the new user.
                a.uid = payload as String
                a.reload()
            }
            13 -> {
                // open space
                val h = target as HdDetailActivity
                h.startActivity(
                    android.content.Intent(h, SpaceActivity::class.java)
                        .putExtra("uid", (payload as HdCard).uid)
                )
            }
            14 -> HdDetailActivity.handleAction(target as HdDetailActivity, (payload as HdAct).v)
            15 -> {
                val a = target as JfDetailActivity
                val dlg = android.app.Dialog(a)
                dlg.requestWindowFeature(android.view.Window.FEATURE_NO_TITLE)
                val box = android.widget.LinearLayout(a).apply {
                    orientation = android.widget.LinearLayout.VERTICAL
                    setBackgroundResource(R.drawable.bg_dialog_flat)
                    // Dialog padding is given in dp and converted with dpToPx, so it scales with
                    // screen density.
                    setPadding(a.dpToPx(16), a.dpToPx(14), a.dpToPx(16), a.dpToPx(10))
                }
                val c = a.getColor(R.color.ink)
                val title = android.widget.TextView(a).apply {
                    textSize = 16f
                    setTextColor(c)
                    setTypeface(getTypeface(), android.graphics.Typeface.BOLD)
                    text = "兑换规则"
                    gravity = android.view.Gravity.CENTER
                }
                // The -1 and -2 values are Android's MATCH_PARENT and WRAP_CONTENT, so the title
                // spans the dialog width at its natural height.
                box.addView(title, android.widget.LinearLayout.LayoutParams(-1, -2))
                val scroll = android.widget.ScrollView(a)
                val tv = a.createTextView(14, a.getColor(R.color.ink_sub)).apply {
                    setLineSpacing(a.dpToPx(5).toFloat(), 1f)
                    // A blank rule falls back to a fixed placeholder text, so the dialog never
                    // shows an empty body.
                    RichTextUtils.setRichText(this, (payload as IntegralGoodsDetail).rule.ifBlank { "暂无兑换规则" }, "")
                }
                scroll.addView(tv, android.widget.FrameLayout.LayoutParams(-1, -2))
                scroll.isFillViewport = true
                // The rule area has a fixed 280dp height and scrolls, so long rules never push the
                // button off screen; fillViewport stretches short text to fill that height.
                box.addView(scroll, android.widget.LinearLayout.LayoutParams(-1, a.dpToPx(280)).apply {
                    topMargin = a.dpToPx(10)
                })
                val ok = a.createTextView(15, a.hotColor).apply {
                    text = "知道了"
                    gravity = android.view.Gravity.CENTER
                    setPadding(0, a.dpToPx(12), 0, a.dpToPx(12))
                    setOnClickListener(DismissDialogListener(dlg, 8))
                }
                box.addView(ok, android.widget.LinearLayout.LayoutParams(-1, -2))
                dlg.setContentView(box)
                // A transparent window background lets the box's own drawable show without the
                // default dialog frame behind it.
                dlg.window?.setBackgroundDrawableResource(android.R.color.transparent)
                // The width is 86% of the screen, truncated to whole pixels; for example, a 1080px
                // screen gives 928px, while the height wraps the content.
                dlg.window?.setLayout((a.resources.displayMetrics.widthPixels * 0.86f).toInt(), -2)
                dlg.show()
            }
            16 -> {
                openJyList(target as JyMineActivity, payload as String)
            }
            17 -> {
                val url = (payload as MineInfo2).webUrl
                val a = target as JyMineActivity
                // A "#" link is treated like a missing one, so the user sees the not-open toast
                // instead of a useless page.
                if (url.isNotBlank() && url != "#") {
                    openWebPage(a, url, "交友中心")
                } else UrlRouter.showToast(a, "「交友中心」暂未开放")
            }
            18 -> {
                val a = target as JyVipActivity
                // When checkLogin returns false, no dialog is shown.
                if (a.checkLogin()) {
                    val r = payload as JyRank
                    // Any price not above zero counts as free, including 0, negatives and NaN,
                    // since every comparison with NaN is false.
                    val free = !(r.price > 0.0)
                    val msg = if (free) "确认免费开通「${r.title}」吗？" else "「${r.title}」需支付 ${r.priceLabel}，确认开通吗？"
                    androidx.appcompat.app.AlertDialog.Builder(a)
                        .setTitle("开通会员")
                        .setMessage(msg)
                        .setPositiveButton("开通", DialogActionListener(a, 17, r))
                        .setNegativeButton("再想想", null)
                        .show()
                }
            }
            19 -> {
                (target as JyVipActivity).pinItem(payload as JyMeal)
            }
            20 -> {
                // Only the exact action "lg_resume" opens the resume screen; any other action
                // value opens the publish screen.
                val isResume = (target as LgPostBtn).action == "lg_resume"
                val frag = payload as JobListFragment
                val c = frag.requireContext()
                if (isResume) AppUi.openLgResume(c) else AppUi.openLgPublish(c)
            }
            21 -> UrlRouter.openExternal(target as LgResumeActivity, (payload as LgResumeDetail).resfile)
            22 -> UrlRouter.openFeedItem(target as LocalActivity, payload as FeedItem)
            23 -> {
                // An offline item sends 0 and any other item sends 1 for the "updown" action.
                val off = (payload as LocalDetail).offline
                (target as LocalActivity).likeItem("updown", if (off) 0 else 1)
            }
            24 -> {
                val a = target as LocalCenterActivity
                val d = payload as LocalDetail
                // When the item has no URL of its own, a view link is built from the configured
                // site URL with the item id as lid.
                val url = d.url.ifBlank { "${ApiClient.getAppConfig().siteUrl}app.php?id=aljtc&act=view&lid=${d.id}" }
                val i = android.content.Intent(android.content.Intent.ACTION_SEND).apply {
                    type = "text/plain"
                    putExtra(android.content.Intent.EXTRA_TEXT, "${ApiClient.getAppConfig().siteName}·${d.title} $url")
                }
                // If the chooser cannot be started, the catch copies the link to the clipboard
                // instead, so the user still has it.
                try {
                    a.startActivity(android.content.Intent.createChooser(i, "分享"))
                } catch (e: Exception) {
                    a.copyAndToast(url, "链接已复制")
                }
            }
            25 -> {
                // Returns how many values the field holds: the list size, or 1 whenever change is
                // true. For example, a three-element list gives 3, or 1 with change set, and an
                // empty list gives 0.
                val isSingle = (target as PublishField).change
                var p1 = (payload as List<*>).size
                if (isSingle) p1 = 1
                return p1
            }
            26 -> ActivityUiHelper.dialPhone(target as Context, payload as String)
            27 -> {
                val frag = target as QzFragment
                val c = frag.requireContext()
                val ft = frag.forumType
                val t = payload as QzTopic
                // The topic's id and name are passed along with the fragment's forum type.
                NavHelper.openTopicByTag(c, t.id, ft, t.name)
            }
            28 -> {
                val g = payload as ScCartGroup
                NavHelper.openRouteLink(target as ScCartActivity, g.checkout, g.name)
            }
            else -> {
                val c = payload as Store
                val link = c.link
                val a = target as ScCatsActivity
                // A category with a blank link shows a not-open toast instead of routing.
                if (link.isBlank()) UrlRouter.showToast(a, "该分类暂未开放")
                else NavHelper.openRouteLink(a, link, c.name)
            }
        }
        return Unit
    }
}

/** Puts text on the clipboard and shows toast, for a share that no app could take. */
private fun Context.copyAndToast(text: String, toast: String) {
    // The clip is labelled as a link, which matches its only use here, the share fallback.
    val cm = getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
    cm.setPrimaryClip(ClipData.newPlainText("链接", text))
    UrlRouter.showToast(this, toast)
}
