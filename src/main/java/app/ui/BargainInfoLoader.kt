/*
 * Fetches one bargain detail for the hosting activity and rebuilds its scrolling content from the
 * response. load awaits ApiService.loadKjDetail, then writes the returned values back onto
 * BargainViewActivity: the kind id, detail and theme colour. It then appends cards to the
 * activity's otherProvider container: goods, countdown and bargain status, helper logs, and rules.
 * Finally it aligns a countdown with the server clock using the activity's handler and
 * countdownTask. All view building happens on the activity passed in, so the class holds no state
 * of its own beyond that reference.
 */
package app.ui

import android.graphics.drawable.GradientDrawable
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.text.style.RelativeSizeSpan
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import app.api.ApiService
import app.api.ImageLoader
import app.api.RichTextUtils
import app.model.UiHelper
import cn.velbedex.R
import cn.velbedex.ui.BargainViewActivity

/**
 * Holds only the activity; every view it builds and every field it sets belongs to that activity,
 * so a loader is tied to one activity instance.
 */
class BargainInfoLoader(private val activity: BargainViewActivity) {

    /**
     * Suspends while the detail request runs and then builds views directly, so it has to resume
     * where touching the activity's views is allowed; each call clears otherProvider first and
     * then rebuilds every card.
     */
    suspend fun load() {
        // On any exception the loading flag is cleared and the error goes to handleLoadError; the
        // return skips all view building, so a failed load leaves the previous content in place.
        val response = try {
            ApiService.loadKjDetail(activity.goodsId, activity.kindId)
        } catch (e: Exception) {
            activity.isLoading = false
            BargainViewActivity.handleLoadError(activity, e)
            return
        }
        // The loading flag is cleared on success too, before the finishing check, so it is never
        // left set when the activity is closing.
        activity.isLoading = false
        
        // A response that arrives after the activity started finishing is dropped without touching
        // its views.
        if (activity.isFinishing) return

        val kjInfo = response.kj
        // kindId is overwritten only when the response carries a bargain with a positive kid;
        // otherwise the id from the request is kept.
        if (kjInfo != null && kjInfo.kid > 0) {
            activity.kindId = kjInfo.kid
        }

        activity.detail = response
        
        // 统一处理主题颜色初始化
        val themeColor = ViewUtils.parseHexColor(response.color, activity.getColor(R.color.hot))
        // The parsed colour is stored on the activity and also painted on the root, with
        // R.color.hot as the default handed to parseHexColor.
        activity.themeColor = themeColor
        activity.b.root.setBackgroundColor(themeColor)
        
        // 基础 UI 状态
        (activity.b.toolbar.titleView as TextView).text = if (response.name.isBlank()) "砍价" else response.name
        UrlRouter.setVisible(activity.b.toolbar.btnAction as ImageView, true)
        UrlRouter.setVisible(activity.b.tip, false)
        UrlRouter.setVisible(activity.b.scroll, true)
        // The banner view is shown only for a non-blank banner URL, and the image request is
        // issued only in that same case.
        UrlRouter.setVisible(activity.b.banner, !response.banner.isBlank())
        if (!response.banner.isBlank()) {
            ImageLoader.showImageDefault(activity.b.banner as ImageView, response.banner, 0, 24)
        }

        (activity.b.otherProvider as LinearLayout).removeAllViews()

        // 1. 商品卡片
        activity.createCardLayout().apply {
            // The goods card is a label row followed by a clickable horizontal row that holds a
            // fixed-size image column and a text column taking the rest of the width.
            addView(activity.wrapWithBanner(response, activity.createLabel(response, "商品")))
            val horizontalLayout = LinearLayout(activity).apply {
                orientation = LinearLayout.HORIZONTAL
                // 点击处理
                setOnClickListener(BargainClickListener(response, activity))
            }
            addView(horizontalLayout, LinearLayout.LayoutParams(-1, -2))
            
            // 图片部分
            val imageFrame = FrameLayout(activity).apply { clipChildren = false }
            val imageView = ImageView(activity).apply {
                scaleType = ImageView.ScaleType.CENTER_CROP
                ImageLoader.showImageDefault(this, response.goods.image, R.drawable.img_placeholder, 24)
            }
            // The 90dp image is offset by 7dp inside a 105dp-wide column, which leaves room around
            // it in the frame.
            val params = FrameLayout.LayoutParams(activity.dpToPx(90), activity.dpToPx(90)).apply {
                leftMargin = activity.dpToPx(7)
                topMargin = activity.dpToPx(7)
            }
            imageFrame.addView(imageView, params)
            horizontalLayout.addView(imageFrame, LinearLayout.LayoutParams(activity.dpToPx(105), -2))

            // 文字信息部分
            val textLayout = LinearLayout(activity).apply {
                orientation = LinearLayout.VERTICAL
                setPadding(0, activity.dpToPx(8), activity.dpToPx(10), activity.dpToPx(8))
            }
            // Zero width with weight 1 makes the text column fill whatever the image column
            // leaves.
            horizontalLayout.addView(textLayout, LinearLayout.LayoutParams(0, -2, 1f))
            
            val goodsName = response.goods
            
            val itemName = BargainViewActivity.createTextView(activity, 15, -14803426)
            itemName.text = goodsName.name
            textLayout.addView(itemName)
            
            val itemPrice = BargainViewActivity.createTextView(activity, 15, -14803426)
            val rawPrice = goodsName.price2
            val spannablePrice = SpannableStringBuilder("￥$rawPrice")
            // When hideStock is false a limited-quantity suffix is appended, and only that suffix
            // is recoloured and shrunk.
            if (!response.hideStock) {
                spannablePrice.append("（限量${goodsName.amount}份）")
                // Plus one skips the currency sign, so the spans start right after the price; for
                // price2 "9.9" the text "￥9.9" has length 4 and the suffix spans begin at index 4.
                val originalPriceLength = rawPrice.length + 1
                spannablePrice.setSpan(ForegroundColorSpan(-44991), originalPriceLength, spannablePrice.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                spannablePrice.setSpan(RelativeSizeSpan(0.8f), originalPriceLength, spannablePrice.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            }
            itemPrice.text = spannablePrice
            textLayout.addView(itemPrice)
            
            val itemStore = BargainViewActivity.createTextView(activity, 15, -14803426)
            itemStore.text = "赞助商：${goodsName.store}"
            textLayout.addView(itemStore)
            
            (activity.b.otherProvider as LinearLayout).addView(this)
        }

        // 2. 倒计时卡片
        val hitList = mutableListOf<TextView>()
        // price2 is read again here because the copies in the goods card are local to that apply
        // block; the status card below reuses them.
        val goodsName = response.goods
        val rawPrice = goodsName.price2
        activity.createCardLayout().apply {
            val countdownContainer = LinearLayout(activity).apply {
                orientation = LinearLayout.HORIZONTAL
                gravity = Gravity.CENTER
            }
            val units = listOf("天", "时", "分", "秒")
            // Four units times two cells gives eight digit TextViews, each starting at "0", with a
            // unit label after each pair; hitList keeps them in display order.
            for (i in 0 until 4) {
                repeat(2) { j ->
                    val isDay = (i == 0 || (i == 3 && j == 1))
                    val num = BargainViewActivity.createTextView(activity, 15, activity.getColor(R.color.white))
                    num.text = "0"
                    num.gravity = Gravity.CENTER
                    num.background = if (isDay) BargainViewActivity.createRoundedBackground(-120792, activity.floatDpToPx(2.5f))
                                   else GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, intArrayOf(-12303292, -16382458)).apply { cornerRadius = activity.floatDpToPx(2.5f) }
                    hitList.add(num)
                    countdownContainer.addView(num, LinearLayout.LayoutParams(activity.dpToPx(15), activity.dpToPx(25)).apply { marginEnd = activity.dpToPx(5) })
                }
                countdownContainer.addView(BargainViewActivity.createTextView(activity, 15, activity.getColor(R.color.white)).apply { text = units[i]; gravity = Gravity.CENTER }, LinearLayout.LayoutParams(-2, activity.dpToPx(30)).apply { marginEnd = activity.dpToPx(5) })
            }
            // The activity's list is replaced rather than appended to, so after a reload it holds
            // only the eight cells now on screen.
            activity.countdownViews.clear()
            activity.countdownViews.addAll(hitList)
            addView(activity.wrapWithBanner(response, countdownContainer))

            // 砍价状态卡片
            val bargainDiff = goodsName.price1
            // A missing bargain or status 7 shows the expired layout with a single button; every
            // other status takes the full progress branch.
            if (kjInfo == null || kjInfo.status == 7) {
                // 已过期或不存在
                val expiredLayout = LinearLayout(activity).apply {
                    orientation = LinearLayout.VERTICAL
                    setPadding(activity.dpToPx(15), activity.dpToPx(15), activity.dpToPx(15), activity.dpToPx(15))
                }
                UiHelper.addViewWithSize(-1, -2, this, expiredLayout)
                
                expiredLayout.addView(BargainViewActivity.createTextView(activity, 14, -14803426).apply { text = "砍价已过期或不存在"; gravity = Gravity.CENTER }, LinearLayout.LayoutParams(-1, -2))

                val bottomOptionsLayout = LinearLayout(activity).apply {
                    gravity = Gravity.CENTER_HORIZONTAL
                    setPadding(0, activity.dpToPx(15), 0, activity.dpToPx(15))
                }
                val newButton = activity.createStatusBadge(false, response).apply {
                    // The button text is buttonPrefix plus "免费拿" when the floor price is zero or
                    // below, otherwise "低价购".
                    text = response.buttonPrefix + if (bargainDiff <= 0) "免费拿" else "低价购"
                    setOnClickListener(BargainClickListener(this@BargainInfoLoader.activity, response))
                }
                bottomOptionsLayout.addView(newButton, LinearLayout.LayoutParams(-1, activity.dpToPx(35)))
                // The button row is 80 percent of the content width and centred.
                expiredLayout.addView(bottomOptionsLayout, LinearLayout.LayoutParams((activity.getContentWidth() * 0.8f).toInt(), -2).apply { gravity = Gravity.CENTER_HORIZONTAL })
            } else {
                val kjStatus = kjInfo!!.status
                val statusLayout = LinearLayout(activity).apply {
                    orientation = LinearLayout.VERTICAL
                    setPadding(activity.dpToPx(15), activity.dpToPx(15), activity.dpToPx(15), activity.dpToPx(15))
                }
                UiHelper.addViewWithSize(-1, -2, this, statusLayout)

                UiHelper.addTextViewWithSize(-1, -2, statusLayout, BargainViewActivity.createTextView(activity, 14, -14803426).apply { text = "亲："; gravity = Gravity.CENTER })
                
                UiHelper.addTextViewWithSize(-1, -2, statusLayout, BargainViewActivity.createTextView(activity, 14, -14803426).apply { 
                    text = "已经有 ${kjInfo.num} 位亲友帮助 ${kjInfo.username} 砍价了，"; gravity = Gravity.CENTER 
                })

                statusLayout.addView(BargainViewActivity.createTextView(activity, 14, -14803426).apply {
                    gravity = Gravity.CENTER
                    text = SpannableStringBuilder().apply {
                        val diffValue = kjInfo.price
                        // A price of zero or below counts as bargained to the floor, so only the
                        // success text is coloured; otherwise the remaining amount is coloured.
                        if (diffValue <= 0) {
                            append("砍价成功")
                            setSpan(ForegroundColorSpan(-59116), 0, length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                            append("，赶紧也来参与吧！")
                        } else {
                            append("还差 ")
                            // The start index is taken before the formatted amount is appended, so
                            // the span covers just the number and not "还差 " or the trailing
                            // sentence.
                            val diffStart = length
                            append(BargainViewActivity.formatPrice(diffValue))
                            setSpan(ForegroundColorSpan(-59116), diffStart, length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                            append(" 元至底价，赶紧邀请好友来砍价吧！")
                        }
                    }
                }, LinearLayout.LayoutParams(-1, -2))

                // 进度条气泡
                statusLayout.addView(FrameLayout(activity).apply {
                    setPadding(0, activity.dpToPx(40), 0, 0)
                    val percent = kjInfo.percent
                    // The bubble shows "砍价成功" when nothing remains, otherwise "差￥" followed by the
                    // formatted remaining amount; percent goes to BubbleView as a float.
                    val bubbleText = if (kjInfo.price <= 0) "砍价成功" else UiHelper.concatStringBuilder("差￥", BargainViewActivity.formatPrice(kjInfo.price))
                    addView(BubbleView(activity, percent.toFloat(), bubbleText), FrameLayout.LayoutParams(-1, activity.dpToPx(65)))
                }, LinearLayout.LayoutParams(-1, -2))

                // 价格对比
                statusLayout.addView(LinearLayout(activity).apply {
                    orientation = LinearLayout.VERTICAL
                    addView(LinearLayout(activity).apply {
                        orientation = LinearLayout.HORIZONTAL
                        addView(BargainViewActivity.createTextView(activity, 13, -14803426).apply {
                            gravity = Gravity.CENTER_VERTICAL
                            text = SpannableStringBuilder("原价：￥$rawPrice").apply {
                                // Index 3 is just past the three-character "原价：" prefix, so the
                                // colour starts at the currency sign and runs to the end.
                                setSpan(ForegroundColorSpan(-44991), 3, length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                            }
                        }, LinearLayout.LayoutParams(0, -1, 1f))
                        
                        addView(BargainViewActivity.createTextView(activity, 13, -14803426).apply {
                            gravity = Gravity.END or Gravity.CENTER_VERTICAL
                            // The same index-3 span applies here, skipping "底价：" so that only the
                            // formatted floor price is coloured.
                            text = SpannableStringBuilder("底价：${UiHelper.concatStringBuilder("￥", BargainViewActivity.formatPrice(bargainDiff))}").apply {
                                setSpan(ForegroundColorSpan(-44991), 3, length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                            }
                        }, LinearLayout.LayoutParams(-2, -1))
                    }, LinearLayout.LayoutParams(-1, activity.dpToPx(30)))
                    
                    addView(View(activity).apply { setBackgroundColor(-202633) }, LinearLayout.LayoutParams(-1, activity.dpToPx(1)))
                }, LinearLayout.LayoutParams((activity.getContentWidth() * 0.9f).toInt(), -2).apply { gravity = Gravity.CENTER_HORIZONTAL })

                // 底部按钮
                val buttonLayout = LinearLayout(activity).apply {
                    orientation = LinearLayout.HORIZONTAL
                    setPadding(0, activity.dpToPx(15), 0, activity.dpToPx(15))
                }
                
                // Each button gets half of the 80 percent row less 26dp, capped at 125dp; if
                // content width is 1080px and dpToPx gives 78 for 26 and 375 for 125, half is (864
                // - 78) / 2 = 393, so 375 is used.
                val halfWidth = ((activity.getContentWidth() * 0.8f).toInt() - activity.dpToPx(26)) / 2
                val maxButtonWidth = activity.dpToPx(125)
                val actualWidth = if (halfWidth > maxButtonWidth) maxButtonWidth else halfWidth
                val isMine = kjInfo.isMine
                
                buttonLayout.run {
                    addView(activity.createStatusBadge(false, response).apply { text = "我要报名" }, LinearLayout.LayoutParams(actualWidth, activity.dpToPx(35)))
                    addView(View(activity), LinearLayout.LayoutParams(0, 1, 1f))
                    addView(activity.createStatusBadge(true, response).apply {
                        // The branches are checked in order: status 1 on the user's own bargain
                        // gives buy or claim depending on price; statuses 2–6 on their own give
                        // "已领取商品"; statuses 1–6 on another's give "已砍到底价"; any other status on
                        // their own gives help-self, and otherwise help-friend.
                        text = when {
                            kjStatus in 1..6 && isMine && kjStatus == 1 -> if (kjInfo.price > 0) "立即购买" else "去领取"
                            kjStatus in 1..6 && isMine -> "已领取商品"
                            kjStatus in 1..6 -> "已砍到底价"
                            isMine -> "帮自己砍一刀"
                            else -> "帮好友砍一刀"
                        }
                        // A finished bargain owned by someone else gets a separate rounded
                        // background; every other case keeps the background createStatusBadge set.
                        background = if (kjStatus in 1..6 && !isMine) BargainViewActivity.createRoundedBackground(-2236963, activity.floatDpToPx(12.5f)) else background
                        // Only status 0, or status 1 on the user's own bargain, gets a click
                        // handler; the other button states display text only.
                        if (kjStatus == 0 || isMine && kjStatus == 1) {
                            setOnClickListener(ClickRouter(kjInfo, this@BargainInfoLoader.activity, response, 0))
                        }
                    }, LinearLayout.LayoutParams(actualWidth, activity.dpToPx(35)))
                }
                statusLayout.addView(buttonLayout, LinearLayout.LayoutParams((activity.getContentWidth() * 0.8f).toInt(), -2).apply { gravity = Gravity.CENTER_HORIZONTAL })
                
                // The success note appears for statuses 1 through 6, matching the states in which
                // the button reports the floor price as reached.
                if (kjStatus in 1..6) {
                    statusLayout.addView(BargainViewActivity.createTextView(activity, 13, -56284).apply {
                        text = "${kjInfo.username}已成功砍到底价"; gravity = Gravity.CENTER
                    }, LinearLayout.LayoutParams(-1, -2).apply { bottomMargin = activity.dpToPx(10) })
                }
            }
            (activity.b.otherProvider as LinearLayout).addView(this)
        }

        // 帮砍亲友卡片
        activity.createCardLayout().apply {
            // The tab bar background comes from titleBg, with the shown default passed to
            // parseHexColor.
            val bgColor = ViewUtils.parseHexColor(response.titleBg, -475893)
            
            val tabBar = FrameLayout(activity).apply {
                background = BargainViewActivity.createRoundedBackground(bgColor, activity.dpToPx(5).toFloat())
                layoutParams = LinearLayout.LayoutParams(-1, activity.dpToPx(40))
            }
            
            val tabsLayout = LinearLayout(activity).apply { orientation = LinearLayout.HORIZONTAL }
            listOf("帮砍亲友团", "砍掉价格").forEach { text ->
                val fgColor = ViewUtils.parseHexColor(response.titleFg, activity.getColor(R.color.white))
                tabsLayout.addView(BargainViewActivity.createTextView(activity, 15, fgColor).apply {
                    this.text = text
                    gravity = Gravity.CENTER
                }, LinearLayout.LayoutParams(0, -1, 1f))
            }
            tabBar.addView(tabsLayout, FrameLayout.LayoutParams(-1, -1))
            addView(tabBar)

            // Each log adds one row with the helper's name and the formatted price in two
            // equal-weight columns; with no logs the card contains only the tab bar.
            response.logs.forEach { log ->
                val row = LinearLayout(activity).apply { orientation = LinearLayout.HORIZONTAL }
                row.addView(BargainViewActivity.createTextView(activity, 13, -14803426).apply { text = log.username; gravity = Gravity.CENTER }, LinearLayout.LayoutParams(0, activity.dpToPx(30), 1f))
                row.addView(BargainViewActivity.createTextView(activity, 13, -14803426).apply { text = BargainViewActivity.formatPrice(log.price); gravity = Gravity.CENTER }, LinearLayout.LayoutParams(0, activity.dpToPx(30), 1f))
                addView(row, LinearLayout.LayoutParams(-1, activity.dpToPx(30)))
            }
            (activity.b.otherProvider as LinearLayout).addView(this)
        }

        // 3. 规则卡片
        activity.createCardLayout().apply {
            addView(activity.wrapWithBanner(response, activity.createLabel(response, "活动规则")))
            val ruleText = response.rule
            // The rules text view is added only for non-blank rule text, so an empty rule leaves
            // just the label in the card.
            if (!ruleText.isBlank()) {
                addView(BargainViewActivity.createTextView(activity, 13, -10729149).apply {
                    setLineSpacing(activity.dpToPx(6).toFloat(), 1f)
                    RichTextUtils.setRichText(this, ruleText, "")
                }, LinearLayout.LayoutParams(-1, -2).apply { setMargins(activity.dpToPx(8), activity.dpToPx(8), activity.dpToPx(8), activity.dpToPx(8)) })
            }
            (activity.b.otherProvider as LinearLayout).addView(this)
        }

        // 底部间距
        val space = View(activity)
        (activity.b.otherProvider as LinearLayout).addView(space, LinearLayout.LayoutParams(-1, activity.dpToPx(50)))

        // 倒计时逻辑启动
        val currentTime = BargainViewActivity.nowSeconds()
        // startTime is stored as the server's now minus the local nowSeconds, so local time plus
        // startTime approximates server time; with server 1000, local 990 and expire 1100, the
        // first remaining value is 1100 - (990 + 10) = 100.
        activity.run {
            startTime = response.now - currentTime
            // With no bargain the end time is 0, so the first remaining value goes to nonNegative
            // as a negative number, and no tick is scheduled.
            endTime = kjInfo?.expire ?: 0L
            
            // 重置倒计时状态
            isCountdownActive = false
            
            // 立即刷新一次剩余时间
            updateCountdown(
                SqNavigation.nonNegative(endTime - (BargainViewActivity.nowSeconds() + startTime))
            )
            
            // 未到期时每秒刷新倒计时
            handler.removeCallbacks(countdownTask)
            // Pending ticks are removed first so a repeated load never runs two countdowns at
            // once; the next tick is queued only while the end time is after the current
            // server-adjusted second.
            if (endTime > BargainViewActivity.nowSeconds() + startTime) handler.postDelayed(countdownTask, 1000)
        }
    }
}
