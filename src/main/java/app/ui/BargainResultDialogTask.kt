/*
 * Cuts a kj entry for the viewing activity and reports the outcome in a dialog. The suspend
 * extension posts the signed kid to "kjcut" on the IO dispatcher. Back on the caller's context, it
 * builds either an error prompt or a result dialog by hand from layouts, images and spans, then
 * asks the activity to refresh. The activity's isPaused flag is cleared on every outcome before
 * any UI is shown. BargainActionTask wraps the extension as a coroutine block bound to one
 * activity, one KjInfo and one KjView.
 */
package app.ui

import android.app.AlertDialog
import android.app.Dialog
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.GradientDrawable
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.text.style.RelativeSizeSpan
import android.view.Gravity
import android.view.ViewGroup
import android.view.Window
import android.widget.ImageView
import android.widget.LinearLayout
import app.api.ApiClient
import app.api.ApiException
import app.model.KjInfo
import app.model.KjView
import cn.velbedex.R
import cn.velbedex.ui.BargainViewActivity
import cn.velbedex.ui.LoginActivity
import cn.velbedex.ui.ScGoodsDetailActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.json.JSONObject

/**
 * Must be started on the main thread. Only the request moves to Dispatchers.IO, and every view
 * below is built after withContext returns to the caller's context.
 */
private suspend fun BargainViewActivity.BargainResultDialogTask(kidInfo: KjInfo, userInfo: KjView) {
    val kid = kidInfo.id
    val isMine = kidInfo.mine
    // Only the request itself is guarded; failures show the error dialogs below
    val result = try {
        // The id is sent as a string, and the whole map is passed through signParams before
        // posting, so any extra request field has to be added to baseParams to be signed.
        val baseParams = mapOf("kid" to kid.toString())
        val params = ApiClient.signParams(baseParams)
        withContext(Dispatchers.IO) {
            ApiClient.postForm("kjcut", params)
        }
    } catch (e: Exception) {
        // Cleared here as well as on the success path, because this catch block returns early.
        isPaused = false
        // A 401 shows a toast and opens the login screen without any dialog.
        if (e is ApiException && e.code == 401) {
            showToast(this, "请先登录")
            startActivity(Intent(this, LoginActivity::class.java))
        } else if (e is ApiException && e.code == 403) {
            // For a 403 the server's message is shown, and the gate value on the KjView picks the
            // buttons: only "phone" offers the bind-phone screen plus a cancel button, while
            // anything else gets a single acknowledge button.
            val gate = userInfo.gate
            val dialogBuilder = AlertDialog.Builder(this)
                .setTitle("提示")
                .setMessage(e.msg)

            if (gate == "phone") {
                dialogBuilder.setPositiveButton("去绑定手机号") { _, _ ->
                    startActivity(Intent(this, BindPhoneActivity::class.java))
                }
                    .setNegativeButton("取消", null)
            } else {
                dialogBuilder.setPositiveButton("知道了", null)
            }

            dialogBuilder.show()
        } else {
            // Any other failure, including exceptions that are not ApiException, uses the same
            // hand-built layout as the success dialog, but with the error text and one dismiss
            // button. A null message falls back to the generic retry text.
            val errorMsg = e.message ?: "砍价失败，请重试"
            val dialog = Dialog(this)
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
            val rootLayout = LinearLayout(this).apply {
                orientation = LinearLayout.VERTICAL
                gravity = Gravity.CENTER_HORIZONTAL
                clipChildren = false
            }
            val cutImg = ImageView(this).apply {
                setImageResource(R.drawable.art_4356c90028)
                scaleType = ImageView.ScaleType.FIT_XY
            }
            rootLayout.addView(cutImg,
                LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, dpToPx(90)))
            val contentLayout = LinearLayout(this).apply {
                orientation = LinearLayout.VERTICAL
                gravity = Gravity.CENTER_HORIZONTAL
                setPadding(dpToPx(20), dpToPx(12), dpToPx(20), dpToPx(20))
                setBackgroundResource(R.drawable.bg_dialog_flat)
            }
            rootLayout.addView(contentLayout,
                LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT).apply { topMargin = -dpToPx(35) })
            val titleIcon = ImageView(this).apply {
                setImageResource(R.drawable.art_d681f3d34c)
                scaleType = ImageView.ScaleType.FIT_CENTER
            }
            contentLayout.addView(titleIcon,
                LinearLayout.LayoutParams(dpToPx(175), ViewGroup.LayoutParams.WRAP_CONTENT))

            val contentText = BargainViewActivity.createTextView(this, 15, -14803426).apply {
                text = errorMsg
                gravity = Gravity.CENTER
            }
            contentLayout.addView(contentText,
                LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT).apply { topMargin = dpToPx(10) })

            val closeBtn = BargainViewActivity.createTextView(this, 13, getColor(R.color.white)).apply {
                text = "我知道了"
                gravity = Gravity.CENTER
                background = BargainViewActivity.createRoundedBackground(-44991, floatDpToPx(100f))
            }
            closeBtn.setOnClickListener { dialog.dismiss() }
            contentLayout.addView(closeBtn,
                LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, dpToPx(25)).apply {
                    topMargin = dpToPx(22)
                })

            dialog.setContentView(rootLayout)
            dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            dialog.show()
            val dialogWidth = (resources.displayMetrics.widthPixels * 0.8f).toInt()
            dialog.window?.setLayout(dialogWidth, ViewGroup.LayoutParams.WRAP_CONTENT)
        }
        // Returning here keeps the success path from running without a result.
        return
    }

    isPaused = false
    // If the activity started finishing while the request ran, no dialog is shown and no refresh
    // happens.
    if (isFinishing) return
    val json: JSONObject = result
    // A missing or non-numeric price becomes 0.0, so the dialog still shows a zero amount instead
    // of failing.
    val price: Double = json.optDouble("price", 0.0)
    val dialog = Dialog(this)
    dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
    val rootLayout = LinearLayout(this).apply {
        orientation = LinearLayout.VERTICAL
        gravity = Gravity.CENTER_HORIZONTAL
        clipChildren = false
    }
    val cutImg = ImageView(this).apply {
        setImageResource(R.drawable.art_4356c90028)
        scaleType = ImageView.ScaleType.FIT_XY
    }
    rootLayout.addView(cutImg,
        LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, dpToPx(90)))
    val contentLayout = LinearLayout(this).apply {
        orientation = LinearLayout.VERTICAL
        gravity = Gravity.CENTER_HORIZONTAL
        setPadding(dpToPx(20), dpToPx(12), dpToPx(20), dpToPx(20))
        setBackgroundResource(R.drawable.bg_dialog_flat)
    }
    // The negative top margin pulls the panel 35dp up over the 90dp banner. The panel therefore
    // starts 55dp below the root's top and covers the image's lower part.
    rootLayout.addView(contentLayout,
        LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT).apply { topMargin = -dpToPx(35) })
    val titleIcon =
        ImageView(this).apply {
            setImageResource(R.drawable.art_68944a76cc)
            scaleType = ImageView.ScaleType.FIT_CENTER
        }
    contentLayout.addView(titleIcon,
        LinearLayout.LayoutParams(dpToPx(175), ViewGroup.LayoutParams.WRAP_CONTENT))

    val contentText = BargainViewActivity.createTextView(this, 15, -14803426).apply {
        gravity = Gravity.CENTER
    }

    // Both opening phrases are nine characters long. After the four-character line break and label
    // are appended, valueStart is 13 either way.
    val builder = SpannableStringBuilder(
        if (isMine) "恭喜您已成功为自己" else "恭喜您已成功帮好友"
    )
    builder.append("\n砍掉 ")
    val valueStart: Int = builder.length
    builder.append(BargainViewActivity.formatPrice(price))
    // Both spans cover only the formatted price. EXCLUSIVE_EXCLUSIVE keeps the unit appended
    // afterwards from taking on the colour and the 1.15x size.
    builder.setSpan(ForegroundColorSpan(-44991), valueStart, builder.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
    builder.setSpan(RelativeSizeSpan(1.15f), valueStart, builder.length,
        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
    builder.append(" 元")

    contentText.text = builder

    contentLayout.addView(contentText,
        LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT).apply { topMargin = dpToPx(10) })


    val buttonRow = LinearLayout(this).apply {
        orientation = LinearLayout.HORIZONTAL
    }
    contentLayout.addView(buttonRow,
        LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT).apply { topMargin = dpToPx(22) })

    // The close button starts out outlined; for the user's own entry it is restyled below as a
    // filled button with white text.
    val closeBtn = BargainViewActivity.createTextView(this, 13, -44991).apply {
        text = "知道了"
        gravity = Gravity.CENTER
        val radius = floatDpToPx(100f)
        val shape = GradientDrawable().apply {
            cornerRadius = radius
            setStroke(dpToPx(1), -44991)
        }
        background = shape
    }
    closeBtn.setOnClickListener { dialog.dismiss() }
    // Zero width with weight 1 makes the close button fill the row on its own, or share it equally
    // with the goods button once that is added.
    buttonRow.addView(closeBtn,
        LinearLayout.LayoutParams(0, dpToPx(25), 1f))
    // Own entries get only the filled close button, while helping a friend adds a second button
    // leading to the goods detail screen.
    if (isMine) {
        closeBtn.setBackground(BargainViewActivity.createRoundedBackground(-44991,
            floatDpToPx(100f)))
        closeBtn.setTextColor(getColor(R.color.white))
    } else {
        val goodsBtn = BargainViewActivity.createTextView(this, 13, getColor(R.color.white)).apply {
            text = "去商品详情"
            gravity = Gravity.CENTER
            background = BargainViewActivity.createRoundedBackground(-44991, floatDpToPx(100f))
        }
        goodsBtn.setOnClickListener {
            dialog.dismiss()
            // The id passed under "gid" is the activity's goodsId, not a field of the KjInfo. The
            // dialog is dismissed before the new screen starts.
            startActivity(Intent(this, ScGoodsDetailActivity::class.java).putExtra("gid", goodsId))
        }

        val goodsParams = LinearLayout.LayoutParams(0, dpToPx(25), 1f).apply {
            marginStart = dpToPx(15)
        }
        buttonRow.addView(goodsBtn, goodsParams)
    }

    dialog.setContentView(rootLayout)
    // The transparent window background lets only the banner and the panel's own drawable show,
    // including around the overlap.
    dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    dialog.show()
    // The width is 80% of the screen, e.g. 1080 px gives 864 px. It is applied after show(), and
    // the height follows the content.
    val dialogWidth = (resources.displayMetrics.widthPixels * 0.8f).toInt()
    dialog.window?.setLayout(dialogWidth, ViewGroup.LayoutParams.WRAP_CONTENT)
    // A refresh is requested only after a successful cut, once the result dialog is already
    // showing.
    refreshBargain()
}

/** The block the cut button launches: cuts this bargain, then shows the result. */
class BargainActionTask(private val kj: KjInfo, private val activity: BargainViewActivity, private val view: KjView, completion: kotlin.coroutines.Continuation<*>?) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    /**
     * Runs the whole cut-and-dialog flow with the stored activity as receiver, so isPaused, the
     * dialogs and the refresh all act on that activity.
     */
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) = activity.BargainResultDialogTask(kj, view)
}
