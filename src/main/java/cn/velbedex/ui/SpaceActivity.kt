/*
 * Shows one user's space: a header with name, avatar, level, gender, a meta line, a bio and four
 * counts, then three tabs listing threads, replies and profile fields. onCreate reads the uid,
 * wires the bar and tab clicks, and starts the load task in lifecycleScope, which later hands the
 * page to bindPage. The selected tab key in config and the page in hasLoaded are shared by
 * bindPage, showTab and updateTabs. Tabs can be switched before the page arrives, and bindPage
 * then re-shows whichever tab is current.
 */
package cn.velbedex.ui

import android.graphics.Typeface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import app.api.AppPrefs
import app.api.ImageLoader
import app.api.ThemeColors
import app.model.SpacePage
import app.model.FeedItem
import app.ui.ActionClickListener4
import app.ui.CheckFunctions
import app.ui.DefaultAdapterCallbacks
import app.ui.ItemWrapper2
import app.ui.PostAdapter
import app.ui.SimpleLambda
import app.ui.ThreadClickListener
import app.ui.binding.ActivitySpaceBinding
import app.ui.binding.FieldItemBinding
import app.ui.binding.ItemSpaceReplyBinding
import app.ui.setVisible
import app.ui.showToast
import cn.velbedex.R
import kotlinx.coroutines.launch
import app.ui.spaceLoadTask

/**
 * 用户空间：资料头部，以及主题 / 回帖 / 资料三个标签页。
 */
class SpaceActivity : BaseActivity() {

    /**
     * Assigned in onCreate before any other method here reads it, so bindPage, showTab and
     * updateTabs must not run earlier.
     */
    lateinit var b: ActivitySpaceBinding

    /**
     * The uid from the intent, defaulting to the signed-in uid; onCreate finishes when it is zero
     * or negative.
     */
    var activityId = 0
    /**
     * Key of the selected tab, one of "thread", "reply" or "info"; it starts on threads.
     */
    var config = "thread"
    /**
     * Null until a page is bound; while null, showTab only restyles the tabs.
     */
    var hasLoaded: SpacePage? = null
    /* The load task's names for the loaded page and the user whose space it is. */
    var spacePage: SpacePage? get() = hasLoaded; set(value) { hasLoaded = value }
    /* The JVM name avoids the framework's hidden Context.getUserId(). */
    @get:JvmName("getSpaceUserId")
    val userId: Int get() = activityId
    /**
     * Replaced by a new adapter on every bindPage call.
     */
    var isBusy: PostAdapter? = null

    private fun bindPage(data: SpacePage) {
        // A blank spacename falls back to username, and if that is blank too the title keeps the
        // generic label.
        val username = data.spacename.takeUnless { it.isBlank() } ?: data.username
        b.bar.title.text = username.takeUnless { it.isBlank() } ?: "个人空间"

        b.bar.btnAction.setImageResource(R.drawable.ic_chat)
        b.bar.btnAction.contentDescription = "私信"
        // The chat button is hidden when the space belongs to the signed-in user.
        b.bar.btnAction.setVisible(data.uid != AppPrefs.getUid())

        b.bar.btnAction.setOnClickListener(ActionClickListener4(this, 6, data))

        ImageLoader.display(b.spAvatar, data.avatar)

        val displayName = data.spacename.takeUnless { it.isBlank() } ?: data.username
        b.spName.text = displayName

        b.spLevel.setVisible(data.level > 0)
        // Text is only set for a positive level; otherwise the view is hidden and its old text is
        // left.
        if (data.level > 0) b.spLevel.text = "Lv.${data.level}"

        b.spGender.setVisible(data.gender == 1 || data.gender == 2)
        // Gender 2 gives ♀ and 1 gives ♂; other values also set ♂, but the view is hidden then.
        b.spGender.text = if (data.gender == 2) "♀" else "♂"

        val reg = if (!data.regdateText.isBlank()) "注册于 ${data.regdateText}" else ""
        // Blank parts are dropped before joining, e.g. group "会员", blank city and regdate text X
        // give "会员 · 注册于 X".
        val metaParts = listOf(data.groupname, data.city, reg).filter { !it.isBlank() }
        b.spMeta.text = metaParts.joinToString(" · ")

        val bio = data.bio
        b.spBio.setVisible(!bio.isBlank())
        b.spBio.text = bio

        b.spThreads.text = data.statThreads.toString()
        b.spReplies.text = data.statReplies.toString()
        b.spLocals.text = data.statLocals.toString()
        b.spFavorites.text = data.statFavorites.toString()

        // 设置列表
        isBusy = PostAdapter(
            ThreadClickListener(0, this),
            DefaultAdapterCallbacks.none,
            SimpleLambda.DEFAULT,
            null, null, null, false, true, 0x78
        )

        b.threadsList.layoutManager = LinearLayoutManager(this)
        b.threadsList.adapter = isBusy

        // The cast throws ClassCastException for any thread that is not a FeedItem.
        val wrappers = data.threads.map { thread -> ItemWrapper2(thread as FeedItem) }
        isBusy?.setItems(3, wrappers)

        // 填充回帖条目
        b.repliesBox.removeAllViews()
        val inflater = LayoutInflater.from(this)
        data.replies.forEach { reply ->
            val itemView = ItemSpaceReplyBinding.inflate(inflater, b.repliesBox, false)
            itemView.srTitle.text = reply.title
            itemView.srText.text = reply.text
            itemView.srTime.text = reply.timeAgo

            val type = 7
            val userData = reply

            itemView.root.setOnClickListener(ActionClickListener4(this, type, userData))
            b.repliesBox.addView(itemView.root)
        }

        // 填充详细资料菜单
        b.infoBox.removeAllViews()
        // Blank values are filtered out, so oltime 0 is omitted while oltime 5 shows "5 小时";
        // followBoards 0 still shows "未关注" because that text is not blank.
        val infoFields = listOf(
            "用户名" to data.username,
            "用户组" to data.groupname,
            "积分" to data.credits.toString(),
            "主题数" to data.statThreads.toString(),
            "回帖数" to data.statReplies.toString(),
            "同城信息" to data.statLocals.toString(),
            "收藏数" to data.statFavorites.toString(),
            "关注版块" to (if (data.followBoards > 0) "${data.followBoards} 个" else "未关注"),
            "城市" to data.city,
            "学历" to data.education,
            "职业" to data.occupation,
            "在线时长" to (if (data.oltime > 0) "${data.oltime} 小时" else ""),
            "注册时间" to data.regdateText,
            "最后访问" to data.lastactiveAgo
        ).filter { !it.second.isBlank() }

        infoFields.forEach { field ->
            val label = field.first
            val value = field.second
            val itemView = FieldItemBinding.inflate(inflater, b.infoBox)
            itemView.titleView.text = label
            itemView.valueView.text = value
            itemView.btnFieldUnlock.setVisible(false)
            b.infoBox.addView(itemView.root)
        }

        // Re-applies the tab chosen so far, which may have been picked before the data arrived.
        showTab(config)
    }

    // •••••• Tab 切换 ••••••

    fun showTab(s: String) {
        config = s
        updateTabs()
        // config and tab styling are updated before this check, so a choice made while loading is
        // kept for bindPage.
        val data = hasLoaded ?: return

        b.threadsList.setVisible(s == "thread" && data.threads.isNotEmpty())
        b.repliesBox.setVisible(s == "reply" && data.replies.isNotEmpty())
        b.infoBox.setVisible(s == "info")

        // Only the thread and reply tabs can be empty, e.g. "reply" with no replies hides
        // repliesBox and shows spEmpty with the reply message.
        val empty = when (s) {
            "thread" -> data.threads.isEmpty()
            "reply" -> data.replies.isEmpty()
            else -> false
        }
        b.spEmpty.setVisible(empty)
        b.spEmpty.text = if (s == "reply") "TA 还没有回复过帖子" else "TA 还没有发表过主题"
    }

    fun updateTabs() {
        val tabs = listOf(
            Triple(b.tabThreadText, b.tabThreadLine, "thread"),
            Triple(b.tabReplyText, b.tabReplyLine, "reply"),
            Triple(b.tabInfoText, b.tabInfoLine, "info")
        )
        tabs.forEach { (label, line, key) ->
            val active = config == key
            label.setTextColor(getColor(if (active) R.color.g_ink else R.color.g_sub))
            label.setTypeface(null, if (active) Typeface.BOLD else Typeface.NORMAL)
            // INVISIBLE rather than GONE keeps each underline's space so the tab row does not
            // shift.
            line.visibility = if (active) View.VISIBLE else View.INVISIBLE
        }
    }

    // •••••• 生命周期 ••••••

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Initialised before getUid is read below and in bindPage.
        AppPrefs.init(this)

        ActivitySpaceBinding.inflate(layoutInflater).apply {
            b = this
            setContentView(root)
            ThemeColors.applyThemeTints(root)
        }

        activityId = intent.getIntExtra("uid", AppPrefs.getUid())
        if (activityId <= 0) {
            // Returning stops the listeners and the load from being set up for a finishing
            // activity.
            showToast("用户不存在"); finish(); return
        }

        b.bar.backButton.setOnClickListener { finish() }
        b.bar.title.text = "个人空间"
        b.tabThread.setOnClickListener { showTab("thread") }
        b.tabReply.setOnClickListener { showTab("reply") }
        b.tabInfo.setOnClickListener { showTab("info") }

        // Styles the default thread tab before any data exists.
        updateTabs()

        lifecycleScope.launch {
            // loads the space of activityId into hasLoaded and shows it with bindPage
            spaceLoadTask(this@SpaceActivity)
        }
    }

    companion object {
        /* The constants the Java listeners read (their reads only load this class). */
        const val CLASS_FLAGS = 0
        const val DEFAULT_VALUE = 0
        /** Shows a loaded space (the load task's form of bindPage). */
        @JvmStatic
        fun bindSpace(activity: SpaceActivity, data: SpacePage) = activity.bindPage(data)
    }
}
