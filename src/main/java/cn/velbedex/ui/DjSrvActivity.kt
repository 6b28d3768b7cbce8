/*
 * Shows the detail page for one service provider. onCreate inflates the layout, attaches a
 * DjSrvClickHandler with a distinct index to each button, and reads the provider id from the "lid"
 * extra. It then calls loadData, which shows the progress view and runs a DjSrvLoader for this
 * activity inside lifecycleScope. The static bindDetail fills every view from a DjSrvDetail and
 * uses addField for the field rows, so binding must already be assigned. purchaseTop posts a
 * top-package purchase and reloads the page through the same loadData path.
 */
package cn.velbedex.ui

import android.os.Bundle
import android.view.LayoutInflater
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import cn.velbedex.R
import databinding.ActivityDjSrvBinding
import app.ui.binding.DjCardBinding
import app.api.AppPrefs
import app.api.ImageLoader
import app.api.RichTextUtils
import app.api.ThemeColors as ThemeHelper
import kotlinx.coroutines.launch
import app.model.DjServiceInfo
import app.model.DjSrvDetail
import app.model.UiHelper
import app.ui.AppUi
import app.ui.DjSrvClickHandler
import app.ui.DjSrvLoader
import app.ui.MultiClickListener3
import app.api.ThemeColors
import app.ui.UrlRouter as ViewUtils
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * 服务商详情页。
 * 展示头图、名称、徽章、认证状态、区域与统计、标签、服务介绍（HTML/纯文本）、
 * djFields 字段表、djGoodsBox 在售服务列表，以及底部操作栏
 * （djBtnFav / djBtnTel / djBtnChat / djBtnMain / djBtnShare）。
 */
class DjSrvActivity : BaseActivity() {

    // region Fields
    lateinit var binding: ActivityDjSrvBinding

    /**
     * Set from the "lid" intent extra; a missing extra leaves DEFAULT_ID, and onCreate then closes
     * the page.
     */
    var serviceId: Int = DEFAULT_ID
    /**
     * purchaseTop reads the lid from here first and falls back to serviceId while this is null.
     */
    @JvmField
    var serviceDetail: DjSrvDetail? = null
    // endregion

    companion object {
        const val ZERO_VALUE = 0
        const val DEFAULT_ID = 0

        /**
         * 电话可用，且有完整号码或号码未打码（不含 '*'）时可直接拨打。
         */
        @JvmStatic
        fun canCallDirectly(data: DjServiceInfo): Boolean {
            // With telOk true and telFull blank, a tel of "12***" gives false because of the mask,
            // while "12345" gives true; telOk false always gives false.
            return data.telOk &&
                (
                    !data.telFull.isBlank() ||
                        (!data.tel.isBlank() && '*' !in data.tel)
                    )
        }

        /**
         * Both djFields and djGoodsList are cleared before they are refilled, so calling this
         * again after a reload does not duplicate rows or cards.
         */
        @JvmStatic
        fun bindDetail(activity: DjSrvActivity, detail: DjSrvDetail) {
            val binding = activity.binding
            val info = detail.srv

            // ----- 标题 / 头图 / 徽章 -----
            val fallbackTitle = "服务商"
            // A blank name falls back to the fixed title; the name view below falls back to
            // username instead.
            val title = info.name.let { if (it.isBlank()) fallbackTitle else it }
            binding.bar.actionButton.text = title

            ImageLoader.useRoundCorners(binding.djSrvPic)
            // Uses pic when it is set and avatar otherwise; the last two arguments are passed as
            // given.
            ImageLoader.showImageDefault(
                binding.djSrvPic, if (info.pic.isBlank()) info.avatar else info.pic,
                0,
                28
            )
            // 名称为空时显示用户名
            binding.djSrvName.text = if (info.name.isBlank()) info.username else info.name
            binding.djSrvGrade.apply { text = info.grade; ViewUtils.setVisible(this, !info.grade.isBlank()) }
            binding.djSrvVerify.apply {
                // 认证状态：优先使用 verify 文字；否则按 telUnlocked / telOk 生成
                var verifyText = info.verify
                // An explicit verify text wins; otherwise an unlocked or usable phone yields the
                // real-name label, and anything else leaves the text blank, which hides the view.
                if (verifyText.isBlank()) {
                    verifyText = if (info.telUnlocked || info.telOk) {
                        "实名认证"
                    } else {
                        ""
                    }
                }
                text = verifyText
            }

            // ----- 标签行：区域 / 统计 -----
            ViewUtils.setVisible(binding.djSrvVerify, !binding.djSrvVerify.text.isBlank())
            val statParts = ArrayList<String>()
            // Blank parts are skipped, and areaIdsName is used only when province, city and
            // district are all blank. For example, "A", "", "C" with address "D" gives "A C D".
            listOf(info.province, info.city, info.district).forEach { area ->
                if (!area.isBlank()) statParts.add(area)
            }
            if (statParts.isEmpty() && !info.areaIdsName.isBlank()) {
                statParts.add(info.areaIdsName)
            }
            if (!info.address.isBlank()) statParts.add(info.address)
            binding.djSrvArea.text = statParts.joinToString(" ")
            ViewUtils.setVisible(binding.djSrvArea, !statParts.isEmpty())
            val statParts2 = ArrayList<String>()
            // Zero counts, a zero rating and a blank distance are left out, but the view count is
            // always added, so the stat line is never empty. For example, jiedan 3, serviceNum 0
            // and pinfen 4.5 give "接单 3 · 评分 4.5 · … 次浏览".
            if (info.jiedan > 0) statParts2.add("接单 ${info.jiedan}")
            if (info.serviceNum > 0) statParts2.add("服务 ${info.serviceNum} 次")
            if (info.pinfen > 0.0) statParts2.add("评分 ${info.pinfen}")
            if (!info.distance.isBlank()) statParts2.add(info.distance)
            statParts2.add("${UiHelper.formatCount(info.views)} 次浏览")
            binding.djSrvStat.text = statParts2.joinToString(" · ")

            // ----- 标签行：标签 -----
            ThemeColors.bindTagRow(activity, binding.djSrvTags, info.cats, 6)

            // ----- 服务介绍 -----
            val content = info.content.ifBlank { info.summary }
            val html = info.contentHtml
            // HTML content takes priority over content/summary, and visibility follows whichever
            // source was actually used.
            if (!html.isBlank()) {
                RichTextUtils.setRichText(binding.djSrvContent, html, "")
            } else {
                binding.djSrvContent.text = content
            }
            ViewUtils.setVisible(binding.djSrvContent, !(if (!html.isBlank()) html else content).isBlank())

            // ----- 字段表 djFields -----
            binding.djFields.removeAllViews()
            val fields = binding.djFields
            // The table is shown only when lid is positive; rows whose value is blank are never
            // added.
            ViewUtils.setVisible(fields, info.lid > 0)
            activity.addField("服务项目", if (!info.typeidsName.isBlank()) info.typeidsName else info.cats.joinToString("、"))
            activity.addField("服务区域", info.areas.joinToString("、"))
            activity.addField("详细地址", info.address)
            activity.addField("联系人", info.lxr)
            activity.addField("联系电话", info.tel)
            activity.addField("微信号", info.wechat)
            // Any sfSex other than "1" or "2" maps to blank, so no gender row is added.
            activity.addField("性别", when (info.sfSex) {
                "1" -> "男"
                "2" -> "女"
                else -> ""
            })
            if (info.jingyan > 0) activity.addField("从业经验", "${info.jingyan} 年")
            if (info.platformFee > 0.0) activity.addField("平台服务费", "${info.platformFee}%")
            if (info.paymentDays > 0) activity.addField("结算周期", "${info.paymentDays} 天")
            if (info.openTelPrice > 0.0) activity.addField("查看电话", "${info.openTelPrice} 元/次")
            if (info.addtime > 0) {
                val fmt = SimpleDateFormat("yyyy-MM-dd", Locale.CHINA)
                // addtime is in seconds and is multiplied by 1000 to get the milliseconds that
                // Date expects.
                activity.addField("入驻时间", fmt.format(Date(info.addtime * 1000L)))
            }

            // ----- 在售服务 djGoodsBox -----
            val goodsList = detail.goods as List<app.model.DjCard>
            val goodsBox = binding.djGoodsBox
            ViewUtils.setVisible(goodsBox, !goodsList.isEmpty())
            // The title always carries the count, but when the count is zero the whole box is
            // hidden above.
            binding.djGoodsTitle.text = "在售服务（${goodsList.size}）"
            val goodsContainer = binding.djGoodsList
            goodsContainer.removeAllViews()
            if (!goodsList.isEmpty()) {
                val layoutInflater = LayoutInflater.from(activity)
                // Picks the dark-mode brand colour or the normal one and passes it to every card.
                val themeColor = ContextCompat.getColor(
                    activity,
                    if (ThemeColors.isDarkMode(activity)) {
                    R.color.local_brand
                } else {
                    R.color.brand
                }
                )
                goodsList.forEach { goods ->
                    val card = DjCardBinding.inflateDjCard(layoutInflater, goodsContainer)
                    AppUi.bindDjCard(card, goods, themeColor)
                    // Each card gets its own listener carrying its goods item.
                    card.root.setOnClickListener(MultiClickListener3(activity, 8, goods))
                    goodsContainer.addView(card.root)
                }
            }

            // ----- 底部操作栏（djBtnFav / djBtnTel / djBtnChat / djBtnMain） -----
            binding.djBtnFav.text = if (detail.isCollect) "已收藏" else "收藏"
            // 可直接拨号时显示「拨电话」；查看电话需付费时显示「付费查看」，否则「查看电话」
            binding.djBtnTel.text = if (canCallDirectly(info)) "拨电话"
                else if (info.openTelPrice > 0.0) "付费查看" else "查看电话"

            // djBtnChat：有发布者且不是本人时显示
            ViewUtils.setVisible(binding.djBtnChat, info.uid > 0 && !detail.isOwner)

            // 服务商主页 / 在售服务
            val goodsCount = goodsList.size
            // Listed goods take priority over the homepage URL for the main button's label.
            val hasOther = goodsCount > 0
            val url = info.url
            binding.djBtnMain.text = if (hasOther) "在售服务 $goodsCount"
                               else if (!url.isBlank()) "服务商主页" else "暂无更多服务"
            // The button is dimmed only when there are no goods and no URL, which matches the
            // "暂无更多服务" label.
            binding.djBtnMain.alpha = if (goodsList.isEmpty() && url.isBlank()) 0.5f else 1f
        }
    }

    /** loadData under the name the retry action calls. */
    fun refresh() = loadData()

    fun loadData() {
        ViewUtils.setVisible(binding.djProgress, true)
        // lifecycleScope cancels the loader when the activity is destroyed.
        lifecycleScope.launch { DjSrvLoader(this@DjSrvActivity)() }
    }

    /** Buys the picked top package ("djtop") for this servicer, then reloads the page. */
    fun purchaseTop(amount: Int, packageId: Int) {
        // Prefers the lid of the loaded detail, so the purchase targets the shown provider even
        // before serviceDetail would change.
        val lid = serviceDetail?.srv?.lid ?: serviceId
        lifecycleScope.launch {
            try {
                // On success the message from the response is shown and the page reloads; any
                // exception, including a failed post, goes to handleServicerError and no reload
                // happens.
                val result = app.api.ApiClient.post("djtop", mapOf("kind" to "servicer", "lid" to lid, "amount" to amount, "meal" to packageId))
                ViewUtils.showToast(this@DjSrvActivity, result.optString("msg"))
                loadData()
            } catch (e: Exception) {
                AppUi.handleServicerError(this@DjSrvActivity, e)
            }
        }
    }

    fun addField(label: String, value: String) {
        // Blank values add no row, which keeps empty fields out of the table.
        if (value.isBlank()) return
        AppUi.addLabeledRow(binding.djFields, label, value)
    }

    // region onCreate
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Prefs are initialised before any view or handler that may read them is created.
        AppPrefs.init(this)
        val rootView = layoutInflater.inflate(R.layout.activity_dj_srv, null, false)
        binding = ActivityDjSrvBinding.bind(rootView)
        setContentView(binding.root)

        // Tints are applied to the inflated root before the handlers are attached.
        ThemeHelper.applyThemeTints(rootView)

        // ----- 自定义 actionBar -----
        binding.bar.backButton.setOnClickListener(DjSrvClickHandler(this, 0))
        binding.bar.moreBox.setImageResource(R.drawable.ic_menu)
        binding.bar.moreBox.setOnClickListener(DjSrvClickHandler(this, 1))

        // ----- 底部按钮 -----
        binding.djBtnFav.setOnClickListener(DjSrvClickHandler(this, 2))
        binding.djBtnShare.setOnClickListener(DjSrvClickHandler(this, 3))
        binding.djBtnChat.setOnClickListener(DjSrvClickHandler(this, 4))
        binding.djBtnTel.setOnClickListener(DjSrvClickHandler(this, 5))
        binding.djBtnMain.setOnClickListener(DjSrvClickHandler(this, 6))

        // ----- 数据就绪 -----
        serviceId = intent.getIntExtra("lid", DEFAULT_ID)
        // Shows the title from the intent, or a default, until bindDetail replaces it with the
        // loaded name.
        binding.bar.actionButton.text = intent.getStringExtra("title").orEmpty()
            .ifBlank { "服务商" }
        // A non-positive id closes the page, and the return stops loadData from running for it.
        if (serviceId <= 0) {
            ViewUtils.showToast(this, "服务商不存在")
            finish()
            return
        }
        loadData()
    }
    // endregion
}
