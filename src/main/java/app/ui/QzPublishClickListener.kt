/*
 * Handles clicks on the publish screen through one listener class, where an action code fixed at
 * construction picks the behaviour. The behaviours are: closing, toggling the emoji and more
 * panels (each hides the other), inserting tags or a link, publishing, and opening pickers for
 * topics, circles, declarations, mentions, city and pictures. The listener keeps no state itself.
 * Publishing reads circleId, circles, statusText, hasAgreement and the checkbox from the activity,
 * then marks loadPending before launching the publish coroutine. Each bottom-sheet picker inflates
 * its layout and looks up its required child views in order. If one is absent, it throws.
 */
package app.ui

import android.app.AlertDialog
import android.text.InputType
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.emoji2.text.MergedRowBinding
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.model.Circle
import app.model.QzPerson
import app.model.UiHelper
import app.ui.binding.SearchBarBinding
import cn.velbedex.R
import cn.velbedex.ui.QzPublishActivity
import androidx.core.content.ContextCompat as ColorCompat
import androidx.core.content.ContextCompat as DrawableRes
import com.google.android.material.bottomsheet.BottomSheetDialog as SheetDialog
import kotlinx.coroutines.launch
import androidx.viewbinding.ViewBindings

/**
 * onClick branches on action: codes 0 to 13 have fixed cases, and any other value falls through to
 * the mention picker. Codes 1 and 10 both open the topic picker.
 */
class QzPublishClickListener(val activity: QzPublishActivity, val action: Int) : View.OnClickListener {
	override fun onClick(view: View) {
		when (action) {
			0  -> {activity.finish()}
			1  -> {activity.showTopicPicker()}
			2  -> {
				// 表情面板切换，同时收起更多面板
				UrlRouter.setVisible(activity.binding.emojiGrid, !activity.binding.emojiGrid.isVisible)
				UrlRouter.setVisible(activity.binding.morePanel, false)
			}
			3  -> {
				// 更多面板切换
				UrlRouter.setVisible(activity.binding.morePanel, !activity.binding.morePanel.isVisible)
				UrlRouter.setVisible(activity.binding.emojiGrid, false)
			}
			4  -> {
				// Inserts a literal tag at the editor and closes the more panel; code 7 does the
				// same with a different tag.
				activity.insertText("[投票]")
				UrlRouter.setVisible(activity.binding.morePanel, false)
			}
			5  -> {
				val input = EditText(activity)
				input.hint = "粘贴链接地址（含 http）"
				input.inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_URI
				// The EditText itself is handed to ActionDialogListener for the positive button.
				// Cancel has no listener and only closes the dialog.
				AlertDialog.Builder(activity)
					.setTitle("插入链接")
					.setView(input)
					.setPositiveButton("插入", ActionDialogListener(input, activity))
					.setNegativeButton("取消", null)
					.show()
				// show() does not block, so the panel is hidden right after the dialog appears.
				UrlRouter.setVisible(activity.binding.morePanel, false)
			}
			6  -> {
				UrlRouter.showToast(activity, "已开启长文模式")
				UrlRouter.setVisible(activity.binding.morePanel, false)
			}
			7  -> {
				activity.insertText("[转载]")
				UrlRouter.setVisible(activity.binding.morePanel, false)
			}
			8  -> {
				// 发布按钮
				if (activity.loadPending) return
				if (activity.circleId <= 0) {
					UrlRouter.showToast(activity, "请选择要发布到哪个圈子")
					return
				}
				var finalContent = UiHelper.trimmedText(activity.binding.content)
				// The length is checked before the declaration is appended, so a declaration never
				// helps the text reach the 2-character minimum.
				if (finalContent.length < 2) {
					UrlRouter.showToast(activity, "内容至少 2 个字")
					return
				}
				if (!activity.statusText.isBlank()) {
					// For example, content "ab" with statusText "X" becomes "ab\n\n【声明】X".
					finalContent = finalContent + "\n\n【声明】" + activity.statusText
				}
				var selectedCircle: Circle? = null
				// Linear search for the chosen id. If nothing matches, selectedCircle stays null,
				// the paid-join check below is skipped, and publishing goes ahead.
				for (c in activity.circles) {
					if (c.id == activity.circleId) {
						selectedCircle = c
						break
					}
				}
				// 强制必须点击同意协议才能继续
				if (activity.hasAgreement) {
					val checkbox = activity.agreeCheckBox
					// A missing checkbox counts as not agreed. Whenever hasAgreement is true and
					// no checkbox exists, publishing is always blocked.
					if (checkbox == null || !checkbox.isChecked) {
						UrlRouter.showToast(activity, "请先阅读并同意公约条款")
						return
					}
				}
				// 付费圈未加入时先支付加入
				if (selectedCircle != null && selectedCircle.isPaid() && !selectedCircle.joined) {
					UrlRouter.showToast(activity, "加入圈子后才能发布内容")
					// needsReload is set before the payment coroutine starts, and this tap returns
					// without publishing, so publishing needs another tap after joining.
					activity.needsReload = true
					val actionLabel = "付费加入" + selectedCircle.name
					val payTask: suspend kotlinx.coroutines.CoroutineScope.() -> Unit = { activity.payReward(0, selectedCircle.id, 2, 0.0, actionLabel) }
					activity.lifecycleScope.launch(block = payTask)
					return
				}
				// Set before launch so that a second tap during submission stops at the guard
				// above.
				activity.loadPending = true
				activity.binding.sendButton.text = "提交中…"
				activity.lifecycleScope.launch { PostPublisher2((activity), finalContent).publish() }
			}
			9  -> {
				// 选择圈子弹窗
				val pickerView = activity.layoutInflater.inflate(R.layout.dialog_circle_picker, null, false)
				// missingId always names the view currently being looked up. When a lookup returns
				// null, the exception below reports that first absent id.
				var missingId = R.id.circle_list
				val circleList = ViewBindings.findChildViewById<View>(pickerView, R.id.circle_list) as RecyclerView?
				if (circleList != null) {
					missingId = R.id.circle_search
					val circleSearch = ViewBindings.findChildViewById<View>(pickerView, R.id.circle_search) as EditText?
					if (circleSearch != null) {
						val root = pickerView as LinearLayout
						val pickerBinding = SearchBarBinding(root, circleList, circleSearch)
						val sheetDialog = SheetDialog(activity)
						sheetDialog.setContentView(root)
						// The picker lists the activity's circles, filtered by the search text
						// through FormTextWatcher, and the empty query shows everything loaded
						// locally.
						val adapter = MixedListAdapter(QzPublishPickerCallback(sheetDialog, activity, 0))
						circleList.layoutManager = LinearLayoutManager(activity)
						circleList.adapter = adapter
						// 搜索过滤
						circleSearch.addTextChangedListener(FormTextWatcher(activity, adapter, 1))
						// 首屏展示本地已加载的圈子列表
						QzPublishActivity.filterCircles(activity, adapter, "")
						// 本地为空时从接口补拉一次
						if (activity.circles.isEmpty()) {
							// Fetched only when nothing is cached. Otherwise the picker shows just
							// the local list filtered above.
							activity.lifecycleScope.launch { QzPublishSubmit((activity), pickerBinding, adapter) }
						}
						activity.setupSheetHeight(sheetDialog, root)
						sheetDialog.show()
						return
					}
				}
				// Reached only when a lookup returned null. getResourceName turns the id into its
				// resource name for the message.
				val resourceName = pickerView.resources.getResourceName(missingId)
				throw NullPointerException("Missing required view with ID: $resourceName")
			}
			10 -> {
				activity.showTopicPicker()
			}
			11 -> {
				// 选择声明弹窗
				val declareView = activity.layoutInflater.inflate(R.layout.dialog_declare, null, false)
				var missingId = R.id.declareClose
				val declareClose = ViewBindings.findChildViewById<View>(declareView, R.id.declareClose) as TextView?
				if (declareClose != null) {
					missingId = R.id.declareList
					val declareList = ViewBindings.findChildViewById<View>(declareView, R.id.declareList) as LinearLayout?
					if (declareList != null) {
						val root = declareView as LinearLayout
						val sheetDialog = SheetDialog(activity)
						sheetDialog.setContentView(root)
						// Rows are rebuilt from activity.declares each time the sheet opens, with
						// one inflated row per entry.
						declareList.removeAllViews()
						for (item in activity.declares) {
							val row = activity.layoutInflater.inflate(R.layout.item_declare_row, declareList, false) as ViewGroup
							val rowText = row.findViewById<TextView>(R.id.declareText)
							rowText.text = item
							val rowCheck = row.findViewById<TextView>(R.id.declareCheck)
							// Selection is an exact string match against statusText, so any entry
							// equal to it is marked.
							val isSelected = activity.statusText == item
							if (isSelected) {
								rowCheck.text = "✓"
								rowCheck.setTextColor(ColorCompat.getColor(activity, android.R.color.white))
								// ColorCompat and DrawableRes are both aliases of ContextCompat.
								rowCheck.setBackground(DrawableRes.getDrawable(activity, R.drawable.bg_circle_accent))
							} else {
								rowCheck.text = ""
								// Unselected rows clear their mark and background but keep the
								// text color from the row layout.
								rowCheck.setBackground(null)
							}
							// Each row's listener receives whether it was selected when built, its
							// text and the sheet, so the choice is fixed when the sheet opens.
							row.setOnClickListener(ActionClickListener5(activity, isSelected, item, sheetDialog, 1))
							declareList.addView(row)
						}
						declareClose.setOnClickListener(DismissClickListener(sheetDialog, 5))
						activity.setupSheetHeight(sheetDialog, root)
						sheetDialog.show()
						return
					}
				}
				val resourceName = declareView.resources.getResourceName(missingId)
				throw NullPointerException("Missing required view with ID: $resourceName")
			}
			12 -> {
				// The city picker runs in a coroutine, and the value it yields is passed to
				// QzPublishLambda(activity, 0).
				activity.lifecycleScope.launch { cityPickerDialogCoroutine((activity), { QzPublishLambda(activity, 0)(it) }) }
			}
			13 -> {
				activity.pics.openPicker()
			}
			else -> {
				// @提及选择弹窗
				val pickView = activity.layoutInflater.inflate(R.layout.dialog_mention, null, false)
				var missingId = R.id.mentionEmpty
				val mentionEmpty = ViewBindings.findChildViewById<View>(pickView, R.id.mentionEmpty) as TextView?
				if (mentionEmpty != null) {
					missingId = R.id.mentionList
					val mentionList = ViewBindings.findChildViewById<View>(pickView, R.id.mentionList) as RecyclerView?
					if (mentionList != null) {
						missingId = R.id.mentionSearch
						val mentionSearch = ViewBindings.findChildViewById<View>(pickView, R.id.mentionSearch) as EditText?
						if (mentionSearch != null) {
							val root = pickView as LinearLayout
							val pickBinding = MergedRowBinding(root, mentionEmpty, mentionList, mentionSearch)
							val sheetDialog = SheetDialog(activity)
							sheetDialog.setContentView(root)
							// This one list instance is given to both the search watcher and the
							// loader, so filtering sees whatever the loader has added.
							val userList = arrayListOf<QzPerson>()
							val adapter = MultiTypeAdapter(QzPublishPickerCallback(sheetDialog, activity, 1))
							mentionList.layoutManager = LinearLayoutManager(activity)
							mentionList.adapter = adapter
							// 搜索过滤
							mentionSearch.addTextChangedListener(FormTextWatcher2(userList, adapter, pickBinding, 1))
							// 启动协程拉取列表
							activity.lifecycleScope.launch { QzPublishFollowLoader(userList, pickBinding, adapter).load() }
							activity.setupSheetHeight(sheetDialog, root)
							sheetDialog.show()
							return
						}
					}
				}
				val resourceName = pickView.resources.getResourceName(missingId)
				throw NullPointerException("Missing required view with ID: $resourceName")
			}
		}
	}
}
