/*
 * Shows a paged list of stores in one RecyclerView below a hero header, filtered by tab, keyword,
 * category, sub-category, region and area. Every filter change, pull-to-refresh or tab click goes
 * through reload, which resets to page 1 and bumps requestSeq. loadPage appends a page only if its
 * seq is still the latest and the view still exists, so older responses are dropped. Scrolling to
 * the bottom loads the next page under the current seq. Metadata fetched once in onViewCreated
 * feeds the region and category menus, the title, the sub-category chips and the hero header.
 */
package app.ui

import android.app.AlertDialog
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.PopupMenu
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import app.api.ApiClient
import app.model.ShangquanMeta
import cn.velbedex.R
import cn.velbedex.databinding.FragmentShangquanBinding
import cn.velbedex.ui.PostTypeActivity as PublishActivity
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/** 商圈列表页：分类/地域筛选 + 推荐/最新/附近分页。 */
class BusinessCircleFragment : Fragment() {
    private var _b: FragmentShangquanBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; coroutines that may finish after the view
     * is gone check _b for null instead of using this getter.
     */
    private val b get() = requireNotNull(_b)
    /** _b under the name the goods-list loader reads. */
    val binding get() = _b
    // 列表区：热点头在上、列表在下，由 ConcatAdapter 串成一个 RecyclerView 滚动。
    lateinit var adapter: MultiTypeAdapter
    lateinit var heroAdapter: ForumAdapter
    val items = arrayListOf<Any>()
    @JvmField var tab = "rec"          // rec/new/lbs
    @JvmField var keyword = ""
    @JvmField var categoryId = 0
    @JvmField var subCategoryId = 0
    @JvmField var regionId = 0         // 一级地域
    @JvmField var areaId = 0           // 二级地域
    /**
     * Last page that loaded successfully; loadPage advances it only after a page arrives, so a
     * failed next-page load retries the same number.
     */
    var page = 1
    /**
     * Keeps the scroll listener to one next-page load at a time; loadPage clears it.
     */
    var loadingMore = false
    var loadJob: Job? = null  // 当前加载任务，筛选变化时取消旧请求（防回滚）
    var requestSeq = 0        // 请求序号：只渲染最后一次请求，旧请求丢弃结果（防回滚）

    // 商圈分类+地域。null=未拉取/失败。
    var regionData: ShangquanMeta? = null

    override fun onCreateView(inflater: LayoutInflater, c: ViewGroup?, s: Bundle?): View {
        _b = FragmentShangquanBinding.inflate(inflater, c, false)
        return b.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _b = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // 读入口传入的 tab/kw/cat/back 参数
        tab = (arguments?.getString("tab") ?: "").ifBlank { "rec" }
        keyword = arguments?.getString("kw") ?: ""
        categoryId = arguments?.getInt("cat", 0) ?: 0
        val fromHome = arguments?.getBoolean("back") == true

        UrlRouter.setVisible(b.sqBack, fromHome)
        if (fromHome) {
            b.sqBack.setOnClickListener { requireActivity().onBackPressedDispatcher.onBackPressed() }
        }

        // List rows open their store; the hero's banners and nav follow links, its ticker opens a store by id.
        adapter = MultiTypeAdapter(items, ShangquanActionLambda(this, 0))
        heroAdapter = ForumAdapter(ShangquanActionLambda(this, 1), ShangquanActionLambda(this, 2))
        val lm = LinearLayoutManager(requireContext())
        b.sqList.layoutManager = lm
        // 单 RecyclerView：hero 头 + 列表，随页面整体滚动
        b.sqList.adapter = ConcatAdapter(heroAdapter, adapter)
        // 滑到底部时续页加载
        b.sqList.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                // Only a downward scroll that has reached the end of the list starts a load. For
                // example, at page 2 with no load running it requests page 3 under the current
                // requestSeq without bumping it, so a reload in the meantime makes that result
                // stale.
                if (dy <= 0 || loadingMore || recyclerView.canScrollVertically(1)) return
                loadingMore = true
                val p = page + 1
                val seq = requestSeq
                // This job is not stored in loadJob, so reload does not cancel it; the seq check
                // in loadPage discards its result instead.
                lifecycleScope.launch { loadPage(p, seq) }
            }
        })
        b.sqRefresh.setOnRefreshListener { reload() }

        b.sqRegionBtn.setOnClickListener { v ->
            val regions = regionData?.regions.orEmpty()
            val menu = PopupMenu(requireContext(), v)
            // Menu item ids are list indexes, so the click handler maps itemId back into the same
            // regions list captured here; with no metadata the menu is empty.
            regions.forEachIndexed { i, r -> menu.menu.add(0, i, i, r.name) }
            menu.setOnMenuItemClickListener { mi ->
                regionId = regions[mi.itemId].id
                // A new region resets areaId to 0, which updateCategories treats as no area.
                areaId = 0
                updateCategories()
                reload()
                true
            }
            menu.show()
        }
        b.sqFilterBtn.setOnClickListener { v ->
            val cats = regionData?.categories.orEmpty()
            val menu = PopupMenu(requireContext(), v)
            cats.forEachIndexed { i, cat -> menu.menu.add(0, i, i, cat.name) }
            menu.setOnMenuItemClickListener { mi ->
                categoryId = cats[mi.itemId].id
                // Picking a category clears the sub-category, so the chip row starts with 全部
                // active.
                subCategoryId = 0
                updateCategories()
                reload()
                true
            }
            menu.show()
        }
        b.sqSearch.setOnClickListener {
            val input = EditText(requireContext())
            input.setText(keyword)
            AlertDialog.Builder(requireContext())
                .setView(input)
                .setPositiveButton(android.R.string.ok) { _, _ ->
                    keyword = input.text.toString().trim()
                    reload()
                }
                .setNegativeButton(android.R.string.cancel, null)
                .show()
        }
        b.sqPublishBtn.setOnClickListener {
            startActivity(Intent(requireContext(), PublishActivity::class.java))
        }

        buildTabs()
        // Draws the title and chips before metadata arrives; while regionData is still null the
        // title is just 商圈 and the chip box is hidden.
        updateCategories()
        // 拉商圈分类+地域，供分类/地域菜单；失败保持旧数据
        lifecycleScope.launch {
            try {
                regionData = ApiClient.instance.getShangquanMeta()
                // The view may be gone by the time the request returns, so the title and chips are
                // redrawn only while the binding exists.
                if (_b != null) updateCategories()
                // The hero header shows the same metadata's banners, nav links and newest stores.
                heroAdapter.detail = regionData
                heroAdapter.notifyItemChanged(0)
            } catch (_: Exception) {
            }
        }
        reload()
    }

    private fun addChip(text: String, active: Boolean, onClick: () -> Unit) {
        val tv = TextView(requireContext())
        tv.text = text
        tv.textSize = 13f
        // The padding and the end margin below are raw pixels, not dp.
        tv.setPadding(20, 8, 20, 8)
        tv.layoutParams = LinearLayout.LayoutParams(
            ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT,
        ).apply { marginEnd = 8 }
        if (active) {
            tv.setTextColor(ContextCompat.getColor(requireContext(), R.color.white))
            tv.background = ContextCompat.getDrawable(requireContext(), R.drawable.bg_brand_pill)
        } else {
            tv.setTextColor(ContextCompat.getColor(requireContext(), R.color.ink_sub))
            tv.background = ContextCompat.getDrawable(requireContext(), R.drawable.bg_tag)
        }
        tv.setOnClickListener { onClick() }
        b.sqCat.addView(tv)
    }

    fun reload() {
        loadJob?.cancel()   // 取消上一次未完成的加载（筛选快速切换时避免交错渲染）
        page = 1
        items.clear()
        adapter.setItems(items)
        UrlRouter.setVisible(b.sqProgress, true)
        val p = page
        // Pre-incrementing gives this request a seq newer than every earlier one, including
        // pending scroll loads. For example, seq 4 causes any result tagged 3 to be dropped, and
        // because the cancel above happens first, the cancelled request wakes up with an outdated
        // seq.
        val seq = ++requestSeq
        loadJob = lifecycleScope.launch { loadPage(p, seq) }
    }

    // 按当前筛选拉第 page 页并追加；seq 不是最新请求时丢弃结果。
    private suspend fun loadPage(page: Int, seq: Int) {
        try {
            val list = ApiClient.instance.getShangquanList(
                tab, keyword, categoryId, subCategoryId, regionId, areaId, page
            )
            // Checked after the suspend call returns, because a reload or view destruction may
            // have happened while it was waiting.
            if (seq != requestSeq || _b == null) return
            items.addAll(list)
            // The field follows only successful loads; elsewhere in this method the parameter
            // shadows it.
            this.page = page
            adapter.setItems(items)
            UrlRouter.setVisible(b.sqEmpty, items.isEmpty())
        } catch (e: Exception) {
            val msg = e.message
            val ctx = context
            // A toast appears only for the latest request and only while the fragment still has a
            // context.
            if (seq == requestSeq && msg != null && ctx != null) UrlRouter.showToast(ctx, msg)
        } finally {
            // Only the latest request may hide the spinner and the refresh indicator, so a stale
            // request that finishes late cannot hide them while a newer one is still loading.
            if (seq == requestSeq && _b != null) {
                UrlRouter.setVisible(b.sqProgress, false)
                b.sqRefresh.isRefreshing = false
            }
            // Cleared only by the scroll-started page load that set it, stale or not.
            if (page > 1) loadingMore = false
        }
    }

    /** 标题拼上当前分类/地域，并渲染当前分类的子分类 chip。 */
    fun updateCategories() {
        val meta = regionData
        // An unknown id or missing metadata leaves cat null, which drops the category from the
        // title and hides the chip box.
        val cat = (meta?.categories ?: emptyList()).firstOrNull { it.id == categoryId }
        val catName = cat?.name
        val title = StringBuilder("商圈")
        if (categoryId > 0 && catName != null) {
            title.append("·$catName")
        }
        var area = ""
        val regions = meta?.regions
        if (regions != null) {
            // The first region in list order wins if it has id regionId or has a child with id
            // areaId. A match on regionId shows region·child when areaId > 0 names one of its
            // children, and otherwise the region alone; for example, region 3 with areaId 0 gives
            // just its name.
            for (r in regions) {
                if (r.id == regionId) {
                    if (areaId > 0) {
                        val sub = r.children.firstOrNull { it.id == areaId }
                        if (sub != null) {
                            area = r.name + "·" + sub.name
                            break
                        }
                    }
                    area = r.name
                    break
                }
                val sub = r.children.firstOrNull { it.id == areaId }
                if (sub != null) {
                    area = r.name + "·" + sub.name
                    break
                }
            }
        }
        // For example, category A and region B with no area give the title 商圈·A·B.
        if (area.isNotBlank()) {
            title.append("·$area")
        }
        b.sqTitle.text = title.toString()

        val subs = cat?.subs ?: emptyList()
        // Chips are rebuilt from scratch on every call, so the active highlight always follows
        // subCategoryId.
        b.sqCat.removeAllViews()
        if (subs.isNotEmpty()) {
            // The 全部 chip stands for subCategoryId 0.
            addChip("全部", subCategoryId == 0) {
                subCategoryId = 0
                updateCategories()
                reload()
            }
            for (s in subs) {
                addChip(s.name, subCategoryId == s.id) {
                    subCategoryId = s.id
                    updateCategories()
                    reload()
                }
            }
            UrlRouter.setVisible(b.sqCatBox, true)
        } else {
            UrlRouter.setVisible(b.sqCatBox, false)
        }
    }

    /** buildTabs and reload under the names the tab click dispatcher calls. */
    fun renderTabs() = buildTabs()
    fun loadData() = reload()

    /** 渲染「推荐/最新/附近」分页，当前 tab 用品牌色，点击切 tab 并 reload。 */
    private fun buildTabs() {
        val tabs = listOf("rec" to "推荐", "new" to "最新", "lbs" to "附近")
        // Rebuilt on each tab click so the colors match the new tab; the tab set is fixed at three
        // keys.
        b.sqSeg.removeAllViews()
        for ((key, label) in tabs) {
            val tv = TextView(requireContext())
            tv.text = label
            tv.setPadding(28, 14, 28, 14)
            tv.textSize = 15f
            tv.setTextColor(
                ContextCompat.getColor(requireContext(), if (key == tab) R.color.brand else R.color.ink_sub)
            )
            tv.setOnClickListener {
                tab = key
                // Tabs are redrawn before reload so the highlight changes at once, while the list
                // empties and refetches for the new key.
                buildTabs()
                reload()
            }
            b.sqSeg.addView(tv)
        }
    }
}
