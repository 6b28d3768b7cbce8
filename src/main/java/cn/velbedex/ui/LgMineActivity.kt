/*
 * Shows the signed-in user's gig-work lists in one paged RecyclerView, with a row of filter chips
 * to switch between them: posted jobs, resumes, applications, interview invitations, favourites
 * and browsing history. onCreate picks the starting list from the "list" intent extra, wires the
 * adapter and refresh controls, and triggers refresh. loadData then fetches one page through
 * Api.loadLgMine, stores the returned counts and URLs, and appends rows that buildItems turns into
 * job, resume or key-value items. Key-value rows are remembered in itemsByKey, and in invites for
 * interviews, so onRecordClick can find the LgRow behind a tapped item.
 */
package cn.velbedex.ui

import android.content.Intent
import android.os.Bundle
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import app.api.ApiClient as Api
import app.api.AppPrefs
import app.api.ThemeColors
import app.ui.binding.ListFragmentBinding
import cn.velbedex.R
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import app.model.Job
import app.model.LgCounts
import app.model.LgMine
import app.model.LgRow
import app.model.ResumeItem
import app.recyclerview.scroll.ScrollDispatcher
import app.ui.JobItem
import app.ui.KeyValueItem
import app.ui.LgMineLambda
import app.ui.MixedListAdapter2
import app.ui.ResumeWrapper
import app.ui.UrlRouter
import cn.velbedex.ui.bindFilterChips

class LgMineActivity : BaseActivity() {

    lateinit var binding: ListFragmentBinding
    lateinit var adapter: MixedListAdapter2

    /**
     * Collects every page loaded for the current list; after each page the same list is handed to
     * the adapter.
     */
    val items = ArrayList<Any>()
    /**
     * Maps row keys ("ivt:", "recv:", "job:") to their LgRow. Only the interview, received and
     * sent lists fill it.
     */
    val itemsByKey = HashMap<String, LgRow>()
    /**
     * Next page to request. It is 1 for a fresh list and grows only after a successful load.
     */
    var page = 1
    var pendingCount = 0
    var hasMore = false
    /**
     * One of the SEGMENTS keys. It selects the request, how rows become items, and the empty text.
     */
    @JvmField
    var listType = "jobs"
    /**
     * Totals from the last response, shown in the chip labels; all zero until the first load.
     */
    var counts = LgCounts()
    var extraText = ""
    var fallbackUrl = ""
    @JvmField
    var memberUrl = ""
    /**
     * Set at the start of loadData and cleared only by the load that is still active. While set,
     * requests for later pages are refused.
     */
    var loading = false
    /** The running load, which a new list (refresh) cancels. */
    private var loadJob: kotlinx.coroutines.Job? = null
    /** The site's page for managing the lists (the "网页端管理" menu entry) and the user's resume id. */
    @JvmField
    var webUrl = ""
    @JvmField
    var resume = 0
    /** The interview invitations of the "interview" list by their row key, for the invite sheet. */
    @JvmField
    val invites = HashMap<String, app.model.InterviewInvite>()

    companion object {
        // List keys with their tab labels
        val SEGMENTS = listOf(
            "jobs" to "我发布的",
            "resumes" to "我的简历",
            "sent" to "我的投递",
            "received" to "收到的报名",
            "interview" to "面试邀请",
            "collect_job" to "收藏招工",
            "collect_resume" to "收藏简历",
            "footprint" to "浏览足迹"
        )

        /** The top-right menu (刷新, 我的简历, 发布招工, 网页端管理, 开通会员), shown again after an unknown pick. */
        @JvmStatic
        fun showMenu(activity: LgMineActivity) {
            app.ui.LgMineClickListener(activity, 1).onClick(activity.binding.bar.moreBox)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Prefs must be ready before the login check and the first request below.
        AppPrefs.init(this)

        binding = ListFragmentBinding.inflate(layoutInflater)
        setContentView(binding.root)
        ThemeColors.applyThemeTints(binding.root)

        binding.bar.actionButton.setText("我的零工")
        binding.bar.backButton.setOnClickListener { finish() }
        binding.bar.moreBox.setImageResource(R.drawable.ic_menu)
        binding.bar.moreBox.contentDescription = "会员"
        // In this screen the top-right button opens the membership page directly, rather than the
        // menu.
        binding.bar.moreBox.setOnClickListener { openMember() }

        // A missing, blank or unknown extra falls back to "jobs", so a value such as "abc" still
        // shows the posted-jobs list.
        listType = intent.getStringExtra("list").orEmpty().ifBlank { "jobs" }
        if (SEGMENTS.none { it.first == listType }) listType = "jobs"

        adapter = MixedListAdapter2(::onJobClick, ::onResumeClick, ::onRecordClick)
        binding.lgList.layoutManager = LinearLayoutManager(this)
        binding.lgList.adapter = adapter
        binding.lgList.addOnScrollListener(ScrollDispatcher(17, this))
        binding.lgRefresh.setOnRefreshListener { refresh() }
        binding.lgEmpty.setOnClickListener { refresh() }
        // Chips are drawn before any data arrives, so they first show plain labels with no counts.
        updateSegments()

        // Without a login, the screen sends the user to LoginActivity and closes; the return keeps
        // refresh from running.
        if (!AppPrefs.isLoggedIn()) {
            UrlRouter.showToast(this, "请先登录")
            startActivity(Intent(this, LoginActivity::class.java))
            finish()
            return
        }
        refresh()
    }

    fun updateSegments() {
        binding.lgSeg.bindFilterChips(
            SEGMENTS.map { (value, _) ->
                val label = SEGMENTS.firstOrNull { it.first == value }?.second ?: value
                // The interview chip adds sent and received invitations; any key not listed counts
                // as footprint.
                val count = when (value) {
                    "jobs" -> counts.jobs
                    "resumes" -> counts.resumes
                    "sent" -> counts.sent
                    "received" -> counts.received
                    "interview" -> counts.inviteSent + counts.inviteRecv
                    "collect_job" -> counts.collectJob
                    "collect_resume" -> counts.collectResume
                    else -> counts.footprint
                }
                // For example, "jobs" with 3 gives "我发布的(3)", while a count of 0 leaves the label
                // bare.
                value to if (count > 0) "$label($count)" else label
            },
            { it == listType },
            ::switchList
        )
    }

    override fun onResume() {
        super.onResume()
        // On first start this runs right after onCreate's refresh. Because page is back to 1,
        // loadData cancels that earlier request and starts again.
        if (AppPrefs.isLoggedIn()) refresh()
    }

    /** refresh under the name the menu and invite actions call. */
    fun reload() = refresh()

    /** Drops the rows of the old list and marks the new tab, before the list is loaded again. */
    fun resetList() {
        page = 1
        items.clear()
        itemsByKey.clear()
        updateSegments()
    }

    fun refresh() {
        page = 1
        items.clear()
        itemsByKey.clear()
        loadData()
    }

    private fun switchList(type: String) {
        // Tapping the chip that is already selected does nothing, so the list is not reloaded.
        if (type == listType) return
        listType = type
        refresh()
        // Moves the chip selection to the new list; the counts stay those of the previous response
        // until the new one arrives.
        updateSegments()
    }

    fun loadData() {
        // While a request is running, a further page returns without fetching. This keeps pages
        // from being requested twice; a new list (page 1) cancels that request instead.
        if (loading && page > 1) return
        // Cancels any earlier request. Its finally block sees the coroutine as inactive and leaves
        // loading, the spinner and the refresh state to this new load.
        loadJob?.cancel()
        loading = true
        // The spinner shows only while the list is empty; later pages load behind the rows already
        // shown.
        if (items.isEmpty()) UrlRouter.setVisible(binding.lgProgress, true)
        loadJob = lifecycleScope.launch {
            try {
                val data = Api.loadLgMine(listType, page)
                counts = data.counts
                extraText = data.messageText
                fallbackUrl = data.fallbackUrl
                memberUrl = data.memberUrl
                webUrl = data.webUrl
                // Set to 0 when the response carries no resume.
                resume = data.resume?.id ?: 0
                hasMore = data.hasMore
                updateSegments()
                items.addAll(buildItems(data))
                // Incremented only after the rows are added, so a failed page is asked for again
                // with the same number.
                page++
                adapter.submitList(items)
                binding.lgEmpty.text = getEmptyMessage()
                // The empty view shows only when the whole list, not just this page, has no rows.
                UrlRouter.setVisible(binding.lgEmpty, items.isEmpty())
            } catch (e: Exception) {
                // On a failed load, rows already shown stay in place. The error text only appears
                // when there is nothing to show; a cancelled load leaves all to the newer one.
                if (items.isEmpty() && isActive) {
                    binding.lgEmpty.text = "数据加载失败"
                    UrlRouter.setVisible(binding.lgEmpty, true)
                }
            } finally {
                // A cancelled load must not clear flags that now belong to the load that replaced
                // it.
                if (isActive) {
                    loading = false
                    binding.lgRefresh.isRefreshing = false
                    UrlRouter.setVisible(binding.lgProgress, false)
                }
            }
        }
    }

    fun buildItems(data: LgMine) = ArrayList<Any>().apply {
        when (listType) {
            "interview" -> for (row in data.rows) {
                val infoLine = ArrayList<String>()
                if (row.name.isNotBlank()) infoLine.add("联系人 " + row.name)
                if (row.interviewTime.isNotBlank()) infoLine.add("面试时间 " + row.interviewTime)
                if (row.address.isNotBlank()) infoLine.add(row.address)
                if (row.phone.isNotBlank()) infoLine.add(row.phone)
                if (row.remarks.isNotBlank()) infoLine.add(row.remarks)
                // The label follows row.sent: true uses the "收到面试邀请" prefix, false the "我发出的面试邀请"
                // prefix.
                val label = if (row.sent) "收到面试邀请：" else "我发出的面试邀请："
                // A missing job gives an empty title; a job whose title is blank shows "已删除的招工".
                val title = row.job?.title?.ifBlank { "已删除的招工" } ?: ""
                // For example, rowId 5, listId 9 and sent true give "ivt:5:9:1".
                val itemId = "ivt:${row.rowId}:${row.listId}:${if (row.sent) "1" else "0"}"
                // When no status text is sent, it falls back to the status tag (0 unread to 3
                // rejected); other tags give an empty status.
                val status = row.statusText.ifBlank {
                    when (row.statusTag) {
                        0 -> "未读"; 1 -> "已读"; 2 -> "已同意"; 3 -> "已拒绝"; else -> ""
                    }
                }.let { if (row.job == null) "$it（招工已删除）" else it }
                itemsByKey[itemId] = row
                invites[itemId] = app.model.InterviewInvite(row)
                add(KeyValueItem(itemId, label + title, infoLine.joinToString(" · "), status, row.time))
            }
            "resumes" -> for (resume in data.resumes) add(ResumeWrapper(resume))
            "collect_resume" -> for (resume in data.resumes) add(ResumeWrapper(resume))
            "received" -> for (row in data.rows) {
                val resume = row.resume
                // A missing resume shows "已删除的简历"; a resume with a blank name falls back to the
                // row title.
                val resumeName = resume?.name?.ifBlank { row.title } ?: "已删除的简历"
                // Drops null and blank parts, so the info line has no empty " · " segments.
                val infoLine = listOfNotNull(resume?.position, resume?.area, row.date)
                    .filter { it.isNotBlank() }
                val status = row.statusText + (if (resume == null) "（已删除）" else "")
                itemsByKey["recv:${row.rowId}:${row.recordId}"] = row
                add(KeyValueItem("recv:${row.rowId}:${row.recordId}", resumeName, infoLine.joinToString(" · "), status, row.time))
            }
            "sent" -> for (row in data.rows) {
                val infoLine = listOfNotNull(row.company, row.job?.area, row.date)
                    .filter { it.isNotBlank() }
                // The key uses only listId, so two rows with the same listId share one itemsByKey
                // entry, and the later row wins.
                val itemId = "job:${row.listId}"
                val jobTitle = row.title.ifBlank { "已删除的招工" }
                val status = row.statusText + (if (row.job == null) "（已删除）" else "")
                itemsByKey[itemId] = row
                add(KeyValueItem(itemId, jobTitle, infoLine.joinToString(" · "), status, row.time))
            }
            "footprint" -> for (row in data.rows) {
                // A row that has a resume is shown as a resume, even if it also has a job; rows
                // with neither are left out.
                val resume = row.resume
                if (resume != null) {
                    add(ResumeWrapper(resume))
                    continue
                }
                val job = row.job
                if (job != null) {
                    add(JobItem(job))
                }
            }
            "collect_job" -> for (job in data.jobs) add(JobItem(job))
            else -> for (job in data.jobs) add(JobItem(job))
        }
    }

    fun openMember() {
        // The member URL from the server is used first; a blank one falls back to fallbackUrl, and
        // if both are blank only a toast appears.
        val url = memberUrl.ifBlank { fallbackUrl }
        if (url.isNotBlank()) {
            val intent = Intent(this, WebActivity::class.java)
            intent.putExtra("url", url)
            intent.putExtra("title", "零工会员")
            startActivity(intent)
        } else {
            UrlRouter.showToast(this, "暂无法开通会员")
        }
    }

    private fun onRecordClick(rawId: Any) {
        val id = (rawId as KeyValueItem).key
        // Only key-value items are expected here. A key missing from itemsByKey, such as one from
        // a list that has since been reloaded, is ignored.
        val row = itemsByKey[id] ?: return
        when {
            // Interview rows are handed to LgMineLambda with the tapped item; applications open as
            // received (false) or sent (true) records.
            id.startsWith("ivt:") -> LgMineLambda(this, 2).invoke(rawId)
            id.startsWith("recv:") -> UrlRouter.openRecordDetail(this, row, false)
            id.startsWith("job:") -> UrlRouter.openRecordDetail(this, row, true)
        }
    }

    private fun onJobClick(job: Job) {
        UrlRouter.openJobDetail(this, job)
    }

    private fun onResumeClick(resume: ResumeItem) {
        UrlRouter.openResumeDetail(this, resume)
    }

    /**
     * The text matches the selected list; any key not listed gets the browsing-history text.
     */
    fun getEmptyMessage(): String = when (listType) {
        "jobs" -> "还没有发布过招工，去「发布招工」试试"
        "resumes" -> "还没有求职简历，点右上角「我的简历」创建一份"
        "sent" -> "还没有投递过简历"
        "received" -> "还没有人报名你的招工"
        "interview" -> "还没有面试邀请"
        "collect_job" -> "还没有收藏的招工"
        "collect_resume" -> "还没有收藏的简历"
        else -> "还没有浏览记录"
    }
}
