/*
 * Lets a logged-in user write a post for a circle, with a title, body, pictures, emoji, a topic, a
 * declaration and an agreement checkbox. onCreate sends logged-out users to LoginActivity;
 * otherwise it builds the binding by hand, reads the circle and topic ids from the intent and
 * attaches numbered click listeners to every control. It then launches loadCircleMeta, and
 * onResume launches it again once whenever needsReload is set. The activity fields (circleId,
 * topicId, topicName, circles, topics, config, agreeChecked) are shared state. The companion
 * helpers read and write them when they fill list adapters and refresh the circle label and
 * agreement box.
 */
package cn.velbedex.ui

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.CheckBox
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.GridView
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.emoji2.text.MergedRowBinding
import androidx.emoji2.text.w_2
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import app.ui.binding.ModulesBinding
import cn.velbedex.R
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import common.AgreementCallbacks
import app.ui.ClickDispatcher
import app.ui.ClickRouter
import common.EmojiAdapter
import app.ui.FormTextWatcher
import app.ui.ItemRow
import app.ui.MultiTypeAdapter as MentionAdapter
import app.ui.MixedListAdapter
import app.ui.SimpleLambda
import app.ui.PublishItemClickListener
import app.ui.QzPublishClickListener
import app.ui.QzPublishPickerCallback
import app.ui.QzPublishLambda as TopicChipCallback
import app.ui.UrlRouter as ViewUtils
import app.ui.NavHelpersKt.addAgreementCheckBox
import cn.velbedex.ui.bindFilterChips
import app.ui.QzPublishListLoader
import app.ui.loadCircleMeta
import app.ui.loadQzTopic as resolveTopic
import app.api.AppPrefs
import app.api.ImageLoader
import app.api.ThemeColors
import app.ui.binding.QzPublishBinding
import kotlinx.coroutines.launch
import app.ui.listener.FocusDispatcher
import app.filter.PhotoPickerHolder
import app.model.Circle
import app.model.QzConfig
import app.model.QzPerson
import app.model.QzTopic

/** 圈子内容发布页。 */
class QzPublishActivity : BaseActivity() {

    /**
     * Assigned in onCreate after the login check; binding points at the same object.
     */
    lateinit var b: QzPublishBinding
    /** The listeners and loaders read the binding under this name. */
    lateinit var binding: QzPublishBinding
    lateinit var pics: PhotoPickerHolder

    /**
     * A value above 0 means a circle is preselected, and refreshCircleLabel then makes sure the
     * list contains it.
     */
    @JvmField
    var circleId = 0
    /**
     * 0 means no topic is chosen; selectTopicByName resets it to 0 for a blank name.
     */
    @JvmField var topicId = 0
    var moreVisible = false
    var hasAgreement = false
    /**
     * onResume reads this and clears it before reloading, so each set causes one reload.
     */
    var needsReload = false
    /**
     * Created at most once, by refreshAgreementBox, on the first call that finds a non-blank
     * agreement.
     */
    var agreeChecked: CheckBox? = null
    val agreeCheckBox: CheckBox? get() = agreeChecked
    /** Set while a publish is on its way, so a second tap on the button does nothing. */
    var loadPending = false
    var config = QzConfig()
    /** The circle settings as loadCircleMeta stores them. */
    var draft: QzConfig get() = config; set(value) { config = value }
    /**
     * May gain a placeholder entry at the front for the preselected circle (see
     * refreshCircleLabel).
     */
    var circles: List<Circle> = emptyList()
    var topics: List<QzTopic> = emptyList()
    @JvmField var topicName = ""
    @JvmField var searchKeyword = ""

    /**
     * The statement options: personal opinion, repost with source, AI-generated, fiction, and
     * contains advertising.
     */
    val declares = listOf(
        "个人观点，仅供参考",
        "来自转载(需在内容中标注来源信息)",
        "内容由AI生成",
        "虚构演绎，仅供娱乐",
        "内容包含营销广告"
    )

    /** The statement chosen in the declare sheet, appended to the content on publish. */
    @JvmField var statusText = ""

    /**
     * Forty entries shown by EmojiAdapter in emojiGrid; item clicks go to
     * PublishItemClickListener.
     */
    val emojis = listOf(
        "😀","😂","🤣","😊","😍","😘","😜","🤔","😎","😭",
        "😅","🙄","😴","🥺","😡","👍","👎","👏","🙏","💪",
        "🎉","\u2764\ufe0f","💔","🔥","🌟","✨","💯","✅","❓","❗",
        "💡","📌","🚀","🌈","☕","🍻","🎁","💰","🌹","🐶"
    )

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        AppPrefs.init(this)
        if (!AppPrefs.isLoggedIn()) {
            ViewUtils.showToast(this, "请先登录")
            startActivity(Intent(this, LoginActivity::class.java))
            finish(); return
        }
        // Inflated with no parent; the root is cast to LinearLayout below, which throws
        // ClassCastException if the layout root changes type.
        val view = layoutInflater.inflate(R.layout.activity_qz_publish, null, false)
        val btnSubmit = requireChild<TextView>(view, R.id.btnSubmit)
        val emojiGrid = requireChild<GridView>(view, R.id.emojiGrid)
        val inputAddr = requireChild<TextView>(view, R.id.inputAddr)
        val inputBody = requireChild<EditText>(view, R.id.inputBody)
        val inputTitle = requireChild<EditText>(view, R.id.inputTitle)
        val morePanel = requireChild<LinearLayout>(view, R.id.morePanel)
        val mpLink = requireChild<LinearLayout>(view, R.id.mpLink)
        val mpLong = requireChild<LinearLayout>(view, R.id.mpLong)
        val mpRepost = requireChild<LinearLayout>(view, R.id.mpRepost)
        val mpVote = requireChild<LinearLayout>(view, R.id.mpVote)
        val picHint = requireChild<TextView>(view, R.id.picHint)
        val picRow = requireChild<LinearLayout>(view, R.id.picRow)
        val pubAvatar = requireChild<ImageView>(view, R.id.pubAvatar)
        val pubBack = requireChild<ImageView>(view, R.id.pubBack)
        // This and the other lookups whose result is dropped only check that the view exists, and
        // they throw if it is missing; these views are not stored in the binding.
        requireChild<TextView>(view, R.id.pubSub)
        val pubUser = requireChild<TextView>(view, R.id.pubUser)
        val qbAt = requireChild<FrameLayout>(view, R.id.qbAt)
        val qbEmoji = requireChild<FrameLayout>(view, R.id.qbEmoji)
        val qbImage = requireChild<FrameLayout>(view, R.id.qbImage)
        val qbMore = requireChild<FrameLayout>(view, R.id.qbMore)
        val qbTopic = requireChild<FrameLayout>(view, R.id.qbTopic)
        val quickZone = requireChild<LinearLayout>(view, R.id.quickZone)
        val qzAgreeBox = requireChild<LinearLayout>(view, R.id.qzAgreeBox)
        val qzCircleHint = requireChild<TextView>(view, R.id.qzCircleHint)
        requireChild<LinearLayout>(view, R.id.qzCircles)
        val qzDeclareHint = requireChild<TextView>(view, R.id.qzDeclareHint)
        val qzTip = requireChild<TextView>(view, R.id.qzTip)
        val qzTopicBox = requireChild<LinearLayout>(view, R.id.qzTopicBox)
        requireChild<TextView>(view, R.id.qzTopicName)
        val qzTopics = requireChild<LinearLayout>(view, R.id.qzTopics)
        val rowCircle = requireChild<LinearLayout>(view, R.id.rowCircle)
        val rowDoc = requireChild<LinearLayout>(view, R.id.rowDoc)
        val rowLocation = requireChild<LinearLayout>(view, R.id.rowLocation)
        val rowTopic = requireChild<LinearLayout>(view, R.id.rowTopic)
        val root = view as LinearLayout
        b = QzPublishBinding(
            root, btnSubmit, emojiGrid, inputAddr, inputBody, inputTitle, morePanel, mpLink, mpLong,
            mpRepost, mpVote, picHint, picRow, pubAvatar, pubBack, pubUser, qbAt, qbEmoji, qbImage,
            qbMore, qbTopic, quickZone, qzAgreeBox, qzCircleHint, qzDeclareHint, qzTip, qzTopicBox,
            qzTopics, rowCircle, rowDoc, rowLocation, rowTopic
        )
        // Both names must be set before any listener or loader runs, because those read the
        // binding under either name.
        binding = b
        setContentView(root)
        ThemeColors.applyThemeTints(b.root)

        // Both ids default to 0 (nothing selected) when the extra is absent.
        circleId = intent.getIntExtra("qid", 0)
        topicId = intent.getIntExtra("hid", 0)
        topicName = intent.getStringExtra("ht_name") ?: ""
        intent.getBooleanExtra("can_create", false)

        // 发布人昵称，未设置时显示「我」
        val uname = AppPrefs.getUsername()
        b.pubUser.text = if (uname.isBlank()) "我" else uname
        ImageLoader.display(b.pubAvatar, AppPrefs.getAvatar())

        // Each view gets its own code: 0 through 14 are each used exactly once across these
        // listeners.
        b.pubBack.setOnClickListener(QzPublishClickListener(this, 0))
        b.btnSubmit.setOnClickListener(QzPublishClickListener(this, 8))
        b.rowCircle.setOnClickListener(QzPublishClickListener(this, 9))
        b.rowTopic.setOnClickListener(QzPublishClickListener(this, 10))
        b.rowDoc.setOnClickListener(QzPublishClickListener(this, 11))
        b.rowLocation.setOnClickListener(QzPublishClickListener(this, 12))
        // The picture row is refreshed here and again in every onResume.
        pics = PhotoPickerHolder(this, b.picRow, b.picHint, SimpleLambda.SLOT_11)
        pics.refresh()

        b.inputBody.onFocusChangeListener = FocusDispatcher(3, this)
        b.qbImage.setOnClickListener(QzPublishClickListener(this, 13))
        b.qbAt.setOnClickListener(QzPublishClickListener(this, 14))
        b.qbTopic.setOnClickListener(QzPublishClickListener(this, 1))
        b.qbEmoji.setOnClickListener(QzPublishClickListener(this, 2))
        b.qbMore.setOnClickListener(QzPublishClickListener(this, 3))
        b.mpVote.setOnClickListener(QzPublishClickListener(this, 4))
        b.mpLink.setOnClickListener(QzPublishClickListener(this, 5))
        b.mpLong.setOnClickListener(QzPublishClickListener(this, 6))
        b.mpRepost.setOnClickListener(QzPublishClickListener(this, 7))
        b.emojiGrid.adapter = EmojiAdapter(this, emojis)
        b.emojiGrid.setOnItemClickListener(PublishItemClickListener(this))
        // Runs in lifecycleScope, so the load is cancelled if the activity is destroyed.
        lifecycleScope.launch { loadCircleMeta() }
    }

    override fun onResume() {
        super.onResume()
        pics.refresh()
        if (needsReload) {
            needsReload = false
            lifecycleScope.launch { loadCircleMeta() }
        }
    }

    /** 取布局中指定 ID 的子 View，缺失时抛出 NullPointerException。 */
    private fun <T : View> requireChild(root: View, id: Int): T =
        ViewBindings.findChildViewById<T>(root, id)
            ?: throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(id))

    /** 把 emoji 等文本插入当前光标位置（有选区时替换选区）。 */
    fun insertText(text: String) {
        // selectionStart and selectionEnd can be -1 when there is no cursor, so both are clamped
        // to 0. min/max handles a backwards selection: a selection from 5 to 2 replaces 2..5, and
        // inserting "👍" (two UTF-16 chars) leaves the cursor at 4.
        val edit = b.inputBody
        val ed = edit.editableText
        val s = edit.selectionStart.coerceAtLeast(0)
        val e = edit.selectionEnd.coerceAtLeast(0)
        ed.replace(minOf(s, e), maxOf(s, e), text)
        edit.setSelection(minOf(s, e) + text.length)
        edit.requestFocus()
    }

    /**
     * Rebuilds the topic chips from the first 20 loaded topics, then an entry for a pending new
     * topicName, then a search/create entry. The two TopicChipCallback instances differ only by
     * code 1 and 2.
     */
    fun refreshTopicChips() {
        val items = ArrayList<Pair<String, String>>()
        topics.take(20).forEach { w_2.t(w_2.i("h:", it.id), "#" + it.name, items) }
        if (topicName.isNotBlank()) w_2.t("new", w_2.k("#", topicName, "（新话题）"), items)
        w_2.t("pick", "🔍 搜索 / 新建话题", items)
        b.qzTopics.bindFilterChips(items, TopicChipCallback(this, 1), TopicChipCallback(this, 2))
    }

    /**
     * Opens the topic search sheet. The input starts with the name of the current topicId when
     * that topic is loaded, otherwise with topicName.
     */
    fun showTopicPicker() {
        val view = layoutInflater.inflate(R.layout.dialog_topic_picker, null, false)
        val topicClear = requireChild<TextView>(view, R.id.topic_clear)
        val topicDone = requireChild<TextView>(view, R.id.topic_done)
        val topicInput = requireChild<EditText>(view, R.id.topic_input)
        val topicList = requireChild<RecyclerView>(view, R.id.topic_list)
        requireChild<TextView>(view, R.id.topic_title)
        val root = view as LinearLayout
        val bind = ModulesBinding(root, topicClear, topicDone, topicInput, topicList, 5)
        val dialog = BottomSheetDialog(this)
        dialog.setContentView(root)
        val preset = topics.firstOrNull { it.id == topicId }?.name ?: ""
        topicInput.setText(if (preset.isBlank()) topicName else preset)
        val listAdapter = MixedListAdapter(QzPublishPickerCallback(dialog, this, 2), 0.toByte())
        topicList.layoutManager = LinearLayoutManager(this)
        topicList.adapter = listAdapter
        topicInput.addTextChangedListener(FormTextWatcher(this, listAdapter, 2))
        // Filters once with the prefilled text so the list matches the input before the user
        // types.
        filterTopics(this, listAdapter, topicInput.text.toString())
        topicClear.setOnClickListener(ClickDispatcher(dialog, 1, this))
        topicDone.setOnClickListener(ClickRouter(dialog, this, bind, 25))
        setupSheetHeight(dialog, root)
        dialog.show()
    }

    /** 底部面板占屏幕高度 60% 并直接展开。 */
    fun setupSheetHeight(sheet: BottomSheetDialog, view: View) {
        // On a 2400 px tall screen h is 1440, used as both minimum content height and peek height,
        // so the expanded sheet does not collapse to a short strip.
        val h = (resources.displayMetrics.heightPixels * 0.6).toInt()
        view.minimumHeight = h
        val bh = sheet.behavior
        bh.peekHeight = h
        bh.state = BottomSheetBehavior.STATE_EXPANDED
    }

    /**
     * Three outcomes: a blank name clears the topic, a loaded exact match takes its id and clears
     * topicName, and anything else is looked up in the background. In that last case topicId and
     * topicName stay unchanged until resolveTopic finishes.
     */
    fun selectTopicByName(name: String) {
        if (name.isBlank()) { topicId = 0; topicName = ""; refreshTopicChips(); return }
        val found = topics.firstOrNull { it.name == name }
        if (found != null) { topicId = found.id; topicName = ""; refreshTopicChips(); return }
        // 不在已加载的话题列表中，交给后台查找
        lifecycleScope.launch { resolveTopic(this@QzPublishActivity, name) }
    }

    /* loadCircleMeta refreshes the circle label and the agreement box in these forms. */
    fun refreshCircleLabel() = refreshCircleLabel(this)
    fun refreshAgreementBox() = refreshAgreementBox(this)

    companion object {
        /* The constants the Java listeners read (their reads only load this class). */
        const val DEFAULT_VALUE = 0
        const val NO_ID = 0

        // Trims the query; a blank query shows everyone, otherwise a case-insensitive substring
        // match, so " ann " matches "Joanna". Field b of the sheet is shown only when nothing
        // matches.
        @JvmStatic
        fun filterMentions(people: ArrayList<QzPerson>, adapter: MentionAdapter, sheet: MergedRowBinding, query: String) {
            val q = query.trim()
            val shown: List<QzPerson> =
                if (q.isBlank()) people else people.filter { it.name.contains(q, ignoreCase = true) }
            adapter.items.clear()
            adapter.items.addAll(shown)
            adapter.notifyDataSetChanged()
            ViewUtils.setVisible(sheet.b as TextView, shown.isEmpty())
        }

        @JvmStatic
        fun refreshCircleLabel(activity: QzPublishActivity) {
            // 从圈子页进入但列表里还没有该圈子时，先补一项当前圈子
            if (activity.circleId > 0 && activity.circles.none { it.id == activity.circleId }) {
                // The placeholder uses the intent's "name" extra, or "当前圈子" when it is blank. The
                // none{} check keeps repeated calls from adding it twice.
                val name = activity.intent.getStringExtra("name") ?: ""
                val label = if (name.isBlank()) "当前圈子" else name
                activity.circles = listOf(Circle(activity.circleId, -4, label)) + activity.circles
            }
            // The hint falls back to "请选择圈子" (choose a circle) when no circle matches circleId.
            val seg = activity.circles.firstOrNull { it.id == activity.circleId }
            activity.b.qzCircleHint.text = seg?.name ?: "请选择圈子"
            // After the prepend above the list is non-empty whenever circleId > 0, so the loader
            // only runs when no circle is preselected and none are loaded yet.
            if (activity.circles.isEmpty()) activity.lifecycleScope.launch { QzPublishListLoader(activity).load() }
        }

        @JvmStatic
        fun refreshAgreementBox(activity: QzPublishActivity) {
            // The tip text, saying posts appear only after admin review, is reset on every call.
            activity.b.qzTip.text = "内容提交后由管理员审核通过才会在圈子内展示。"
            activity.hasAgreement = activity.config.agreement.isNotBlank()
            ViewUtils.setVisible(activity.b.qzAgreeBox, activity.hasAgreement)
            // The box is hidden when the agreement text is blank, and the checkbox is left as it
            // is.
            if (activity.hasAgreement) {
                if (activity.agreeChecked == null) {
                    var title = activity.config.agreementTitle.trim()
                    // 去掉书名号
                    if (title.length >= 2 && title.startsWith("《") && title.endsWith("》")) {
                        // "《公约》" becomes "公约"; "《》" becomes blank and then falls back to "圈子公约".
                        title = title.substring(1, title.length - 1)
                    }
                    if (title.isBlank()) title = "圈子公约"
                    activity.agreeChecked = addAgreementCheckBox(
                        activity.b.qzAgreeBox, "我已阅读并同意", title, activity.config.agreement,
                        AgreementCallbacks.DEFAULT
                    )
                }
                // Runs on every call, so the checkbox follows config.agreed even after it has been
                // created.
                activity.agreeChecked?.isChecked = activity.config.agreed
            }
        }

        // Trims the query and fills the adapter with all circles, or with case-insensitive
        // substring matches. selectedId is set to the current circleId so the chosen circle can be
        // marked.
        @JvmStatic
        fun filterCircles(activity: QzPublishActivity, adapter: MixedListAdapter, query: String) {
            val q = query.trim()
            val list: List<Circle> = if (q.isBlank()) activity.circles
            else activity.circles.filter { it.name.contains(q, ignoreCase = true) }
            val selected = activity.circleId
            adapter.items.clear()
            adapter.items.addAll(list)
            adapter.selectedId = selected
            adapter.notifyDataSetChanged()
        }

        @JvmStatic
        fun filterTopics(activity: QzPublishActivity, adapter: MixedListAdapter, query: String) {
            val q = query.trim()
            val rows = ArrayList<ItemRow>()
            // 输入的话题名不在已有列表中时，首行提供「新建」
            if (q.isNotBlank() && activity.topics.none { it.name == q }) rows += ItemRow(-1, q, true)
            // The list is capped at 30 rows, plus the optional new-topic row, which has id -1 and
            // a true flag.
            val base = if (q.isBlank()) activity.topics.take(30)
            else activity.topics.filter { it.name.contains(q, ignoreCase = true) }.take(30)
            rows += base.map { ItemRow(it.id, it.name, false) }
            adapter.selectedId = activity.topicId
            adapter.items.clear()
            adapter.items.addAll(rows)
            adapter.notifyDataSetChanged()
        }
    }
}
