/*
 * Four followed lists (users, posts, boards, circles) in a ViewPager2, with TabLayoutMediator
 * naming the tabs from TAB_NAMES. Keyword tags are stored in AppPrefs as newline-joined text under
 * TAGS_KEY, drawn by renderTags and saved by saveTags. applyTags and updateTags set or clear the
 * current page's filter. currentPage picks the fragment for the pager's current item out of the
 * adapter's source array, and refresh, reload and refreshList all reload that page from page 1.
 */
package cn.velbedex.ui

import android.os.Bundle
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.viewpager2.widget.ViewPager2
import app.api.AppPrefs
import app.ui.FollowClickListener
import app.ui.FollowListFragment
import app.ui.MultiActionClickListener2
import app.ui.MultiClickListener
import app.ui.TabCallback
import app.ui.TabPagerAdapter
import app.ui.binding.ToolbarBinding
import cn.velbedex.R
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator

/** 我的关注：用户 / 帖子 / 版块 / 圈子 四个列表，可用保存的关键词标签筛选。 */
class FollowActivity : BaseActivity() {
    /**
     * Assigned in onCreate; currentPage reads it.
     */
    lateinit var pager: ViewPager2
    lateinit var pagerAdapter: TabPagerAdapter
    /* The setter's JVM name leaves setTags to the saving function below. */
    @set:JvmName("setTagsField")
    var tags = ArrayList<String>()

    override fun onCreate(savedInstanceState: Bundle?) {
        // The tab fragments take their tab in the constructor (FollowListFragment), so a recreated
        // screen (a font change, a restore) builds them anew instead of restoring them.
        super.onCreate(null)
        setContentView(R.layout.activity_follow)
        val toolbar = ToolbarBinding.bind(findViewById(R.id.bar))
        (toolbar.titleView as TextView).text = "我的关注"
        toolbar.backButton.setOnClickListener(FollowClickListener(this, 0))
        // btn_more is the shared "more" menu (BaseActivity), so the refresh sits on btn_action.
        (toolbar.actionButton as ImageView).setImageResource(R.drawable.ic_refresh)
        (toolbar.actionButton as ImageView).contentDescription = "刷新"
        (toolbar.actionButton as ImageView).setOnClickListener(FollowClickListener(this, 1))
        pager = findViewById(R.id.follow_pager)
        // Like the null passed to super.onCreate, this keeps the pager from saving state for a
        // restore.
        pager.isSaveEnabled = false
        pagerAdapter = TabPagerAdapter(this)
        pager.adapter = pagerAdapter
        val tabs = findViewById<TabLayout>(R.id.follow_tabs)
        // Tab i takes TAB_NAMES[i], so the adapter can hold at most these four pages.
        TabLayoutMediator(tabs, pager) { tab, i -> tab.text = TAB_NAMES[i] }.attach()
        tabs.addOnTabSelectedListener(TabCallback(0, this))
        val container = findViewById<LinearLayout>(R.id.follow_tags)
        val input = findViewById<EditText>(R.id.follow_input)
        // Splits on newlines and drops blank parts: "a\n\nb" gives [a, b], and a missing value
        // gives an empty list.
        tags = ArrayList((AppPrefs.sp.getString(TAGS_KEY, "") ?: "").split('\n').filter { it.isNotBlank() })
        renderTags(container, tags, this, this)
        // The add button gets the input, the live tags list and the tag container, with action
        // code 3.
        findViewById<TextView>(R.id.follow_add).setOnClickListener(MultiClickListener(input, tags, this, container, this, 3))
    }

    /**
     * source must be an array of FollowListFragment. An index past its end gives null, so the
     * callers do nothing.
     */
    fun currentPage(): FollowListFragment? = (pagerAdapter.source as Array<*>).getOrNull(pager.currentItem) as FollowListFragment?

    fun refreshList() {
        // Does nothing when there is no current page.
        currentPage()?.loadPage(1)
    }

    fun refresh() = refreshList()

    /** The user id ActionDispatcher sets before it reloads the current list. */
    var uid = ""

    fun reload() = refreshList()

    /**
     * Replaces the field and writes the list joined by newlines, the reverse of the split in
     * onCreate; apply() saves asynchronously.
     */
    fun saveTags(list: ArrayList<String>) {
        tags = list
        AppPrefs.sp.edit().putString(TAGS_KEY, list.joinToString("\n")).apply()
    }

    fun setTags(list: ArrayList<String>) = saveTags(list)

    /** 用最新加入的标签筛选当前列表。 */
    fun applyTags(list: ArrayList<String>) {
        // Example: ["a", "b"] filters by "b". An empty list passes null, which clears the filter.
        currentPage()?.applyFilter(list.lastOrNull())
    }

    /** 标签被删除后，当前筛选词不在标签里就清除筛选。 */
    fun updateTags(list: ArrayList<String>) {
        val page = currentPage() ?: return
        // Example: with the filter on "b", deleting "b" clears it, while deleting "a" leaves it in
        // place.
        if (page.keyword != null && page.keyword !in list) page.applyFilter(null)
    }

    companion object {
        const val FLAG = 0
        const val DEFAULT_FLAG = 0
        const val DEFAULT_ID = 0
        const val DEFAULT_VALUE = 0
        const val CLASS_INIT = 0
        /**
         * onCreate and saveTags both use this key.
         */
        const val TAGS_KEY = "follow_tags"
        val TAB_NAMES = arrayOf("用户", "帖子", "版块", "圈子")

        /** 画出标签行：点标签按它筛选，点 × 删除。 */
        @JvmStatic
        fun renderTags(container: LinearLayout, tags: ArrayList<String>, ctx: FollowActivity, activity: FollowActivity) {
            // Removes the old chips first, so every call redraws the whole row.
            container.removeAllViews()
            tags.forEachIndexed { i, tag ->
                val chip = TextView(ctx)
                chip.text = "$tag ×"
                chip.setPadding(24, 12, 24, 12)
                // Returning true consumes the long press, so no click follows it.
                chip.setOnLongClickListener { activity.currentPage()?.applyFilter(tag); true }
                // The index i is fixed when the chip is drawn, so the row must be redrawn whenever
                // tags changes to keep the indexes matching.
                chip.setOnClickListener(MultiActionClickListener2(tags, i, activity, container, ctx))
                container.addView(chip)
            }
        }
    }
}
