/*
 * One shared callback object stands in for many small UI handlers: each instance carries a
 * receiver in target, a branch number in id and a captured value in arg, and invoke casts both to
 * the types that branch expects. The branches open image galleries, apply overflow-menu choices on
 * detail screens, swap an updated feed item into a list and its adapter, restyle tab rows, store
 * picked regions and cities, and open web or pay pages. Nothing is shared between instances, so a
 * wrong target or arg type for a given id fails with a ClassCastException only when the callback
 * fires.
 */
package actions

import android.app.Activity
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.graphics.drawable.GradientDrawable
import android.widget.LinearLayout
import android.widget.TextView
import androidx.lifecycle.lifecycleScope
import app.api.AppPrefs
import app.api.SyncScheduler
import app.api.ThemeColors
import app.model.BmxDetail
import app.model.BmxItem
import app.model.ChanCell
import app.model.ChanItem
import app.model.DjCard
import app.model.DjComment
import app.model.FeedItem
import app.model.GridItem
import app.model.HdAct
import app.model.HdCode
import app.model.HdDetail
import app.model.HomeData
import app.model.Job
import app.model.LgJobDetail
import app.model.LgResumeDetail
import app.model.LocalDetail
import app.model.LocalStyle
import app.model.NavItem
import app.model.TelRule
import app.model.copy
import app.scan.DialogClickHandler
import app.ui.ActivityUiHelper
import app.ui.AppUi
import app.ui.FeedFragment
import app.ui.FormFieldConfig
import app.ui.JyRegion
import app.ui.LocalFragment
import app.ui.MineFragment
import app.ui.NavHelper
import app.ui.Navigator
import app.ui.PickedLocation
import app.ui.PostAdapter
import app.ui.SqNavigation
import app.ui.BlockLayoutBuilder as UiKit
import app.ui.NavHelpersKt.openGallery
import app.ui.showToast
import cn.velbedex.R
import cn.velbedex.ui.BmxDetailActivity
import cn.velbedex.ui.ChannelDetailActivity
import cn.velbedex.ui.DjDetailActivity
import cn.velbedex.ui.HdBmActivity
import cn.velbedex.ui.HdDetailActivity
import cn.velbedex.ui.JyFormActivity
import cn.velbedex.ui.LgDetailActivity
import cn.velbedex.ui.LgResumeActivity
import cn.velbedex.ui.LocalActivity
import cn.velbedex.ui.LocalCenterActivity
import cn.velbedex.ui.WebActivity
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import kotlin.jvm.internal.Lambda
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.launch

/**
 * Shared one-argument callback used by many screens; [id] selects the behaviour,
 * [target] and [arg] are the values it captured.
 */
class ClickAction(val target: Any?, val id: Int, val arg: Any?) : Lambda<Any>(1), Function1<Any?, Any> {
  /**
   * The value passed in is cast per branch, and the result is always Unit. Callers must pair id,
   * target and arg exactly as the matching branch casts them.
   */
  override fun invoke(value: Any?): Any {
    when (id) {
      0 -> {
        // Cancels a pending Runnable on the handler's own Handler, so the captured arg must be the
        // same instance that was posted.
        val handler = target as StartLoginHandler
        val callback = arg as Runnable
        handler.handler.removeCallbacks(callback)
      }
      1 -> {
        val index = (value as Number).toInt()
        // Gallery branches like this one turn the clicked position into an Int and open the
        // captured picture list starting at that index.
        openGallery(target as BmxDetailActivity, (arg as BmxItem).pics, index)
      }
      2 -> {
        val action = value as String?
        val data = arg as BmxDetail
        val act = target as BmxDetailActivity
        when (action) {
          "复制名称和号码" -> {
            val item = data.item
            val name = item.title
            // The display text for the phone number wins over the raw tel field unless it is
            // blank.
            val phone = if (item.telText.isBlank()) item.tel else item.telText
            val copyText = "$name $phone"
            if (copyText.isBlank()) {
              showToast(act, "这条记录还没有号码")
            } else {
              val clipboard = act.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
              clipboard.setPrimaryClip(ClipData.newPlainText("号码", copyText))
              showToast(act, "已复制号码")
            }
          }
          "举报" -> {
            NavHelper.openReport(data.item.id, act, data.item.url)
          }
          "刷新" -> {
            act.loadDetail()
          }
          else -> {
            // Any menu label not matched above, including null, opens the submit page built from
            // the item URL with its fragment removed.
            val url = data.item.url
            val target = url.substringBefore("#")
            if (target.isBlank()) {
              showToast(act, "暂时打不开提交页")
            } else {
              val normalized = target.replace("act=view", "act=post")
              // For the user's own record the tid parameter is rewritten to lid with the same id,
              // and the page title switches to the edit wording.
              val finalUrl = if (data.isMine) {
                normalized.replace("tid=" + data.item.id, "lid=" + data.item.id)
              } else {
                normalized
              }
              val title = if (data.isMine) "编辑号码" else "提交号码"
              if (finalUrl.isNotBlank()) {
                val intent = Intent(act, WebActivity::class.java)
                intent.putExtra("url", finalUrl)
                intent.putExtra("title", title)
                act.startActivity(intent)
              }
            }
          }
        }
      }
      3 -> {
        val index = (value as Number).toInt()
        openGallery(target as ChannelDetailActivity, (arg as ChanCell).pics, index)
      }
      4 -> {
        val index = (value as Number).toInt()
        openGallery(target as ChannelDetailActivity, (arg as ChanItem).pics, index)
      }
      5 -> {
        val selected = (value as Number).toInt()
        val tabList = target as ArrayList<TextView>
        val context = arg as Context
        // The tab at the selected index gets white text on an accent fill, and every other tab
        // gets theme text on the card colour with a 1dp line-coloured stroke; all corners use a
        // 14dp radius.
        tabList.forEachIndexed { i, view ->
          view.setTextColor(if (i == selected) context.getColor(R.color.white) else ThemeColors.textColor(context))
          val activeState = i == selected
          view.background = GradientDrawable().apply {
            cornerRadius = UiKit.dp(context, 14).toFloat()
            setColor(context.getColor(if (activeState) R.color.accent else R.color.card))
            if (!activeState) {
              setStroke(UiKit.dp(context, 1), context.getColor(R.color.line))
            }
          }
        }
      }
      6 -> {
        val index = (value as Number).toInt()
        openGallery(target as DjDetailActivity, (arg as DjComment).pics, index)
      }
      7 -> {
        val index = (value as Number).toInt()
        openGallery(target as DjDetailActivity, (arg as DjCard).pics, index)
      }
      8 -> {
        val index = (value as Number).toInt()
        openGallery(target as Context, (arg as DjCard).pics, index)
      }
      9 -> {
        // The incoming value is an index into UiKit.localActions, so it must stay within that
        // list's range.
        val action = UiKit.localActions[value as Int]
        (target as PostAdapter).onLocalAction.invoke(arg as FeedItem, action)
      }
      10 -> {
        val updatedItem = value as FeedItem
        val fragment = target as FeedFragment
        // The row is found by the id of the item captured at bind time, not the updated one; if no
        // row matches, neither the list nor the adapter changes.
        val itemIndex = fragment.items.indexOfFirst { it.id == (arg as FeedItem).id }
        if (itemIndex >= 0) {
          fragment.items[itemIndex] = updatedItem
          fragment.adapter.updateItem(updatedItem)
        }
      }
      11 -> {
        val action = value as String
        // Only three keys are mapped to a menu label and sent to the shared menu handler, and any
        // other key goes to the callback captured in arg.
        val menuItemId = when (action) {
          "scan" -> "扫码"
          "publish" -> "发布"
          "notice" -> "消息"
          else -> null
        }
        if (menuItemId != null) {
          val artificial = NavItem(action, menuItemId)
          AppUi.handleMenuItemClick(target as Activity, artificial)
        } else {
          (arg as (String) -> Any?).invoke(action)
        }
        // The notice key also requests a sync refresh in addition to being sent to the menu
        // handler.
        if (action == "notice") {
          SyncScheduler.requestRefresh()
        }
      }
      12 -> {
        val idText = value as String
        val ticketId = idText.toIntOrNull()
        if (ticketId != null) {
          val act = target as HdBmActivity
          // Re-selecting the ticket type already in use does nothing, which avoids resetting the
          // quantity the user has chosen.
          if (ticketId != act.ticketTypeId) {
            act.ticketTypeId = ticketId
            // The quantity resets to the new ticket's minimum, raised to at least 1: minNum 0
            // gives 1, minNum 3 gives 3, and no selected ticket gives 1. clampQuantity then
            // adjusts the value before the four render passes.
            act.quantity = act.getSelectedTicket()?.minNum?.let { if (it < 1) 1 else it } ?: 1
            val data = arg as HdDetail
            act.clampQuantity(data)
            act.renderTags(data)
            act.renderForm(data)
            act.renderTicketInfo(data)
            act.renderPayCard(data)
          }
        }
      }
      13 -> {
        val index = (value as Number).toInt()
        openGallery(target as HdDetailActivity, arg as List<String>, index)
      }
      14 -> {
        val action = value as HdAct
        val code = arg as HdCode?
        val ctx = target as Context
        if (action.key == "copy") {
          val pwd = code?.password ?: ""
          ActivityUiHelper.copyToClipboard(ctx, pwd)
        } else if (action.key == "web") {
          val url = code?.webUrl ?: ""
          SqNavigation.openWeb(ctx, url, "核销页")
        }
      }
      15 -> {
        val selected = value as JyRegion
        val act = target as JyFormActivity
        if (act.currentSection == "basic") {
          // In the basic section each region level is stored as its numeric id, and an id of 0 or
          // less is stored as an empty string.
          act.fieldValues["rid0"] = if (selected.province > 0) selected.province.toString() else ""
          act.fieldValues["rid1"] = if (selected.city > 0) selected.city.toString() else ""
          act.fieldValues["rid2"] = if (selected.district > 0) selected.district.toString() else ""
          act.fieldValues[(arg as FormFieldConfig).title] = selected.text
        } else {
          // Outside the basic section the level names come from splitting the display text on
          // spaces, so "A B" fills province A and city B and leaves the district empty.
          val parts = selected.text.split(" ")
          act.fieldValues["resideprovince"] = parts.getOrNull(0) ?: ""
          act.fieldValues["residecity"] = parts.getOrNull(1) ?: ""
          act.fieldValues["residedist"] = parts.getOrNull(2) ?: ""
          act.fieldValues[(arg as FormFieldConfig).title] = selected.text
        }
        act.renderForm()
      }
      16 -> {
        val index = (value as Number).toInt()
        openGallery(target as LgDetailActivity, (arg as Job).pictures, index)
      }
      17 -> {
        val action = value as String?
        val act = target as LgDetailActivity
        when (action) {
          "复制链接" -> {
            val detail = arg as LgJobDetail
            val actionUrl = detail.webUrl
            val url = if (actionUrl.isBlank()) detail.job.url else actionUrl
            act.copyToClipboard(url)
          }
          "刷新" -> {
            act.loadDetail()
          }
          "编辑信息" -> {
            val detail = arg as LgJobDetail
            AppUi.openLgPublish(act, detail.job.id)
          }
          "刷新信息" -> {
            act.promote("refresh", 0)
          }
          "设为急招" -> {
            act.promote("urgent", 0)
          }
          "置顶推广" -> {
            act.promote("top", 0)
          }
          "下架信息" -> {
            act.promote("offline", 0)
          }
          "重新开放" -> {
            val detail = arg as LgJobDetail
            // These two labels share the same logic: the solve state is the opposite of the job's
            // current solved flag, 0 when solved and 1 otherwise.
            val state = if (detail.job.solved) 0 else 1
            act.promote("solve", state)
          }
          "结束招聘" -> {
            val detail = arg as LgJobDetail
            val state = if (detail.job.solved) 0 else 1
            act.promote("solve", state)
          }
          "举报" -> {
            val detail = arg as LgJobDetail
            NavHelper.openReport(detail.job.id, act, detail.webUrl)
          }
          else -> {
            // Any unmatched label, null included, falls through to the delete confirmation. The
            // dialog appears only while the activity still holds a job.
            if (act.job != null) {
              val builder = MaterialAlertDialogBuilder(act)
              builder.setTitle("删除这条招工")
              builder.setMessage("删除后无法恢复，报名记录仍会保留。")
              builder.setPositiveButton("删除", DialogClickHandler(9, act))
              builder.setNegativeButton("取消", null)
              builder.create().show()
            }
          }
        }
      }
      18 -> {
        val action = value as String?
        val act = target as LgResumeActivity
        when (action) {
          "公开简历", "隐藏简历" -> {
            val detail = arg as LgResumeDetail
            // The target visibility flips the captured resume's flag, 1 to 0 and anything else to
            // 1, while the request itself uses the activity's current resumeDetail.
            val nextStatus = if (detail.resume.visibility == 1) 0 else 1
            val resume = act.resumeDetail
            // If no resume is loaded or canOperate refuses, the branch returns early without
            // launching a request.
            if (resume == null || !act.canOperate()) return Unit
            act.lifecycleScope.launch {
              act.submitResumeOp(resume, "privacy", nextStatus)
            }
          }
          "复制链接" -> {
            val detail = arg as LgResumeDetail
            act.copyToClipboard(detail.webUrl)
          }
          "编辑简历" -> {
            val detail = arg as LgResumeDetail
            AppUi.openResumeForm(act, detail.resume.id)
          }
          "刷新" -> {
            act.loadDetail()
          }
          "刷新简历" -> {
            val resume = act.resumeDetail
            if (resume == null || !act.canOperate()) return Unit
            act.lifecycleScope.launch {
              act.submitResumeOp(resume, "refresh", 0)
            }
          }
          "举报" -> {
            val detail = arg as LgResumeDetail
            NavHelper.openReport(detail.resume.id, act, detail.webUrl)
          }
          else -> {
            val builder = MaterialAlertDialogBuilder(act)
            builder.setTitle("删除这份简历")
            builder.setMessage("删除后简历与报名记录会一起失效，无法恢复。")
            builder.setPositiveButton("删除", DialogClickHandler(10, act))
            builder.setNegativeButton("取消", null)
            builder.create().show()
          }
        }
      }
      19 -> {
        val index = (value as Number).toInt()
        openGallery(target as Context, (arg as Job).pictures, index)
      }
      20 -> {
        val url = value as String
        val act = target as LocalActivity
        if (url.isBlank()) {
          showToast(act, "页面地址不可用")
        } else {
          // The reload flag is set before leaving for the web page.
          act.needsReload = true
          SqNavigation.openWeb(act, url, if ((arg as String?) == "money") "付费查看" else "查看")
        }
      }
      21 -> {
        val updatedItem = value as FeedItem
        val act = target as LocalActivity
        val detail = act.detail
        if (detail != null) {
          // The related item with the matching id is replaced in a copy of the detail and only the
          // related section is redrawn; the stored detail is not reassigned here.
          val updatedRelated = detail.related.map { if (it.id == updatedItem.id) updatedItem else it }
          act.renderRelated(detail.copy(related = updatedRelated), arg as LocalStyle)
        }
      }
      22 -> {
        val index = (value as Number).toInt()
        openGallery(target as LocalActivity, (arg as LocalDetail).images, index)
      }
      23 -> {
        val updatedItem = value as FeedItem
        val act = target as LocalCenterActivity
        val itemIndex = act.items.indexOfFirst { it.id == (arg as FeedItem).id }
        if (itemIndex >= 0) {
          act.items[itemIndex] = updatedItem
          act.adapter.updateItem(updatedItem)
        }
      }
      24 -> {
        val updatedItem = value as FeedItem
        val fragment = target as LocalFragment
        val itemIndex = fragment.items.indexOfFirst { it.id == (arg as FeedItem).id }
        if (itemIndex >= 0) {
          fragment.items[itemIndex] = updatedItem
          fragment.adapter.updateItem(updatedItem)
        }
      }
      25 -> {
        val container = value as LinearLayout
        // Blocks from the captured home data are drawn into the container handed in by the caller,
        // and the final argument is passed as 0.
        UiKit.renderBlocks((target as LocalFragment).requireActivity(), container, (arg as HomeData).blocks, 0)
      }
      26 -> {
        val url = value as String
        val ctx = target as Context
        if (url.isBlank()) {
          showToast(ctx, "页面地址不可用")
        } else {
          val data = arg as TelRule
          // The pay page is used only when the clicked URL equals a non-blank payUrl. Other URLs
          // open as web pages, titled for paid viewing when the rule's state is "money".
          if (data.payUrl.isNotBlank() && url == data.payUrl) {
            Navigator.openPayPage(ctx, url, "付费查看")
          } else {
            SqNavigation.openWeb(ctx, url, if (data.state == "money") "付费查看" else "查看")
          }
        }
      }
      27 -> {
        val pageOffset = (value as Number).toInt()
        // The target callback receives the shared position plus the offset, so an element of 3
        // with an offset of -1 invokes it with 2.
        val position = arg as Ref.IntRef
        (target as (Int) -> Any?).invoke(position.element + pageOffset)
      }
      28 -> {
        val location = value as PickedLocation
        AppPrefs.setCityId(location.cityId)
        val cityName = location.cityName
        AppPrefs.setCityName(cityName)
        AppPrefs.sp.edit().putInt("town_id", location.townId).apply()
        val townName = location.townName
        AppPrefs.sp.edit().putString("town_name", townName).apply()
        // The city and town are saved first, and emptyLong is then incremented by one.
        AppPrefs.emptyLong.value = AppPrefs.emptyLong.value + 1L
        // The toast shows the town name, falls back to the city name when the town is blank, and
        // uses the all-cities text when both are blank.
        val displayTown = if (townName.isBlank()) cityName else townName
        val displayText = if (displayTown.isBlank()) "全部城市" else displayTown
        showToast(target as Activity, "已切换到 $displayText")

        // The completion callback is optional and runs only after the preferences are saved and
        // the toast is shown.
        val callback = arg as (() -> Any?)?
        callback?.invoke()
      }
      else -> {
        // Every id not listed above reaches this branch. The grid cell's position indexes the
        // captured list, and an out-of-range position or a non-menu entry is ignored; after the
        // menu action finishes, the fragment is refreshed.
        val cell = value as GridItem
        val list = target as List<*>
        val item = list.getOrNull(cell.position) as NavItem?
        if (item != null) {
          val fragment = arg as MineFragment
          AppUi.handleMenuItemClick(fragment.requireActivity(), item, onDone = { fragment.refresh() })
        }
      }
    }
    // Unit is returned even after a branch that returned early.
    return Unit
  }
}
