/*
 * Runs one post-screen action for QzPostActivity, chosen by the action code given at construction,
 * and can be passed wherever a zero-argument function is expected. Code 0 builds and shows the
 * reward dialog. Code 1 shares the post text and link, 2 returns activity.postState, 3 loads the
 * next comment page, 4 opens the post's circle and 5 opens the more menu. Any other code falls
 * through to activity.reload(). Every branch except 2 returns Unit.
 */
package app.ui

import android.content.DialogInterface
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView

import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.lifecycleScope

import app.api.AppPrefs
import app.api.DialogChoiceListener
import app.model.UiHelper
import app.filter.PicturePanel

import cn.velbedex.R
import cn.velbedex.ui.LoginActivity
import cn.velbedex.ui.QzPostActivity

import java.util.ArrayList

import kotlinx.coroutines.launch

class QzPostActionHandler(
    private val action: Int,
    private val activity: QzPostActivity
) : () -> Any {

    /** The adapter and its click listeners run the action as a function. */
    override fun invoke(): Any = run()

    fun run(): Any {
        when (action) {
            0 -> {
                // Missing data or a missing post ends the action with no effect.
                val data = activity.data ?: return Unit
                val post = data.post ?: return Unit

                // A logged-out user gets a toast and the login screen instead of the dialog.
                if (!AppPrefs.isLoggedIn()) {
                    UrlRouter.showToast(activity, "请先登录")
                    activity.startActivity(Intent(activity, LoginActivity::class.java))
                    return Unit
                }

                val panelView = PicturePanel.inflate(activity.layoutInflater)
                val author = post.rewardLabel
                val summaryParts = ArrayList<String>()
                // The summary joins the reward label (the post's own, else the config's) and the
                // recipient text with " · ", skipping blank parts; if both labels are blank, only
                // the recipient part remains.
                val firstPart = if (author.isBlank()) activity.config.rewardLabel else author
                val secondPart = UiHelper.concatStringBuilder("给 ", post.author.displayName())
                for (part in listOf(firstPart, secondPart)) {
                    if (!part.isBlank()) {
                        summaryParts.add(part)
                    }
                }
                val summary = summaryParts.joinToString(" · ")
                panelView.lastKey.text = summary
                panelView.activity.text = "元"
                UrlRouter.setVisible(panelView.rewardReason, false)
                panelView.items.hint = "0"

                val options = ArrayList<View>()
                // Preset amounts come from the post, or from the config when the post has none.
                // Every chip's listener receives the same options list, which keeps filling as
                // later chips are added.
                val amountSource = if (post.rewardAmounts.isEmpty()) activity.config.rewardAmounts else post.rewardAmounts
                val optionContainer = panelView.rewardPresets
                for (value in amountSource) {
                    val amount = value.toInt()
                    val chip = LayoutInflater.from(activity)
                        .inflate(R.layout.view_chip, optionContainer, false) as TextView
                    chip.text = "¥$amount"
                    chip.setOnClickListener(ChipClickListener(panelView, amount, options, chip, 0))
                    optionContainer.addView(chip)
                    options.add(chip)
                }

                // Without presets the whole chip row is hidden.
                if (options.isEmpty()) {
                    UrlRouter.setVisible(optionContainer, false)
                }

                // The button text falls back from the post to the config and then to a fixed
                // default, and it doubles as the dialog title.
                var confirmText = post.rewardButtonText
                if (confirmText.isBlank()) {
                    confirmText = activity.config.rewardButtonText
                    if (confirmText.isBlank()) {
                        confirmText = "打赏"
                    }
                }

                val dialogBuilder = AlertDialog.Builder(activity)
                dialogBuilder.setTitle(confirmText)
                dialogBuilder.setView(panelView.root)
                val dialog = dialogBuilder.create()
                // setButton creates the positive button; its click handling is replaced after
                // show(), once getButton can return it.
                dialog.setButton(-1, confirmText, DialogChoiceListener(3))
                dialog.setButton(-2, "取消", null as DialogInterface.OnClickListener?)
                dialog.show()
                // The positive button gets its own listener so the dialog stays open until the input is handled
                dialog.getButton(-1).setOnClickListener(
                    OptionClickListener(
                        panelView,
                        activity,
                        dialog,
                        post,
                        confirmText,
                        6
                    )
                )
                return Unit
            }

            1 -> {
                val data = activity.data ?: return Unit
                val post = data.post
                // The share text is the title, or the content when the title is blank, then a
                // space and the link.
                var title = post.title
                if (title.isBlank()) {
                    title = post.content
                }

                var link = post.shareUrl
                if (link.isBlank()) {
                    link = activity.config.shareUrl
                }

                // The share count is loaded only when there is a link, in the activity's lifecycle
                // scope, and the chooser opens without waiting for it.
                if (!link.isBlank()) {
                    activity.lifecycleScope.launch {
                        activity.loadShareCount()
                    }
                }

                val sendIntent = Intent("android.intent.action.SEND")
                sendIntent.setType("text/plain")
                sendIntent.putExtra("android.intent.extra.SUBJECT", title)
                sendIntent.putExtra("android.intent.extra.TEXT", title + " " + link)
                activity.startActivity(Intent.createChooser(sendIntent, "分享圈子内容"))
                return Unit
            }

            2 -> return activity.postState
            3 -> {
                // The next page is requested only when no load is running and more pages exist;
                // page is incremented before the call, so page 2 leads to loading page 3.
                if (!activity.loading && activity.hasMore) {
                    activity.loadComments(++activity.page)
                }
                return Unit
            }

            4 -> {
                val data = activity.data ?: return Unit
                val circle = data.circle ?: return Unit
                val circleId = circle.id
                // Only a positive circle id opens the circle screen.
                if (circleId > 0) {
                    Navigator.openQzCircle(activity, circleId, circle.name)
                }
                return Unit
            }

            5 -> {
                activity.showMoreMenu()
                return Unit
            }
        }

        activity.reload()
        return Unit
    }
}
