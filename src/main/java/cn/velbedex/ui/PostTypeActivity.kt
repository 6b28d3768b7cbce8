/*
 * Shows the list of publish categories and routes a tap on one to the matching publish screen, web
 * page or refusal dialog. onCreate binds the layout by hand, throws if any view is missing, sets
 * up the toolbar, reads the requested category and starts PostTypeLoader in lifecycleScope. The
 * static handleItemClick decides each tapped node's outcome from the page-wide permission fields
 * held in selection, and falls back to openLocalPublish. handleUrlClick instead dispatches a cell
 * by markers in its link URL. Because the item handler reads selection, its outcome depends on
 * what is stored there when the tap happens.
 */
package cn.velbedex.ui

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView

import androidx.lifecycle.lifecycleScope
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import app.ui.listener.ClickDispatcher

import com.google.android.material.dialog.MaterialAlertDialogBuilder

import cn.velbedex.R


import kotlinx.coroutines.launch

import app.util.ViewUtils

import app.api.AppPrefs
import app.api.DialogActionListener
import app.api.ThemeColors

import app.model.PubCell
import app.model.PubTypeNode
import app.model.PubTypePage

import app.ui.binding.PostTypeBinding as SqPageBinding
import app.ui.binding.ToolbarBinding

import app.ui.BrandMembership
import app.ui.ModuleUi as ChannelNav
import app.ui.LocalPublishLauncher
import app.ui.NavHelper
import app.ui.PostTypeLoader
import app.ui.PostTypeSelectAction
import app.ui.ActivityCallbacks as RefreshDispatcher
import app.ui.SqNavigation
import app.ui.TitledItem
import app.ui.UrlRouter

class PostTypeActivity : BaseActivity() {

    /**
     * Category passed in the "cat" extra, 0 when the extra is absent; it is set once in onCreate.
     */
    var category: Int = 0
    /**
     * Page state the item handler reads: login, canPost, blockTip, rzUrl and mobileUrl decide
     * whether a tapped item may publish. Until another value is assigned, the handlers act on this
     * placeholder, which is built from a fixed title, empty strings and empty lists.
     */
    var selection: PubTypePage =
        PubTypePage(
            "请选择发布的栏目", "", 0, "", false, false, "", "", 0, 0,
            emptyList<Any>(), null, emptyList<Any>(), "", emptyList<Any>(),
        )
    var loading: Boolean = false
    var refreshing: Boolean = false

    lateinit var binding: SqPageBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        AppPrefs.init(this)
        val view = layoutInflater.inflate(R.layout.activity_post_type, null, false)
        // Bind the views by hand; the id of the first missing view is reported
        var missingId = R.id.bar
        val barView = ViewUtils.findChildViewById<View>(view, R.id.bar)
        if (barView != null) {
            val toolbar = ToolbarBinding.bind(barView)
            // missingId is moved forward before each lookup, so the throw below names exactly the
            // view that was not found; for example, if bar and empty exist but hint does not, the
            // message names R.id.hint.
            missingId = R.id.empty
            val empty = ViewUtils.findChildViewById<TextView>(view, R.id.empty)
            if (empty != null) {
                missingId = R.id.hint
                val hint = ViewUtils.findChildViewById<TextView>(view, R.id.hint)
                if (hint != null) {
                    missingId = R.id.list
                    val list = ViewUtils.findChildViewById<LinearLayout>(view, R.id.list)
                    if (list != null) {
                        missingId = R.id.refresh
                        val refresh = ViewUtils.findChildViewById<SwipeRefreshLayout>(view, R.id.refresh)
                        if (refresh != null) {
                            missingId = R.id.top
                            val top = ViewUtils.findChildViewById<LinearLayout>(view, R.id.top)
                            if (top != null) {
                                missingId = R.id.warn
                                val warn = ViewUtils.findChildViewById<TextView>(view, R.id.warn)
                                if (warn != null) {
                                    // The cast assumes the layout's root is a LinearLayout; any
                                    // other root fails with ClassCastException before binding is
                                    // assigned.
                                    val root = view as LinearLayout
                                    // binding is lateinit, so other members may touch it only
                                    // after this assignment has run.
                                    binding = SqPageBinding(root, toolbar, empty, hint, list, refresh, top, warn)
                                    setContentView(root)

                                    ThemeColors.applyThemeTints(binding.root)
                                    binding.toolbar.titleText.text = "发布信息"
                                    binding.toolbar.backButton.setOnClickListener(ClickDispatcher(20, this))
                                    // The shared toolbar's action button and quota badge are both
                                    // hidden on this page.
                                    UrlRouter.setVisible(binding.toolbar.btnAction, false)
                                    UrlRouter.setVisible(binding.toolbar.barQuota, false)

                                    // Read before the loader is launched, so its value is already
                                    // set when the loader coroutine runs.
                                    category = intent.getIntExtra("cat", 0)
                                    binding.refresh.setOnRefreshListener(RefreshDispatcher(17, this))

                                    // Runs in lifecycleScope, so the load is cancelled if the
                                    // activity is destroyed; onCreate returns without waiting for
                                    // it.
                                    lifecycleScope.launch { PostTypeLoader(this@PostTypeActivity)() }
                                    return
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when one lookup returned null; missingId then holds the id of that view.
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
    }

    /**
     * Routes a tapped cell by substrings of its link URL, testing them in order, so the first
     * matching branch wins and later ones are never tried. The first test needs the "aljtyh"
     * marker plus "a=addcoupon" compared ignoring case, so a URL with "A=AddCoupon" still opens
     * raw. An "aljtyh" URL without it falls through to the coupon screen further down. URLs that
     * match no marker go to NavHelper with the cell's name.
     */
    fun handleUrlClick(item: PubCell) {
        val link = item.link
        val url = link.url
        if (url.contains("aljtyh", false) && url.contains("a=addcoupon", true)) {
            UrlRouter.openRawUrl(this, url, "")
        } else if (url.contains("aljtsq", false)) {
            if (!"store".isBlank()) {
                val intent = Intent(this, ChannelPublishActivity::class.java)
                intent.putExtra("chan", "store")
                intent.putExtra("id", 0)
                intent.putExtra("name", "门店入驻申请")
                startActivity(intent)
            }
        } else if (url.contains("aljbd", false) && url.contains("act=attend", false)) {
            val intent = Intent(this, BrandFormActivity::class.java)
            intent.putExtra("bid", 0)
            startActivity(intent)
        } else if (url.contains("aljbd", false) && url.contains("act=member", false) &&
            !url.contains("act=member_view", false)
        ) {
            BrandMembership.open(this)
        } else if (url.contains("aljsfx", false)) {
            ChannelNav.openChannel(0, this, "fx", "微分销", "")
        } else if (url.contains("aljwxq", false)) {
            startActivity(Intent(this, WxqPostActivity::class.java).putExtra("id", 0))
        } else if (url.contains("aljbmx", false)) {
            if (!"bmx".isBlank()) {
                val intent = Intent(this, ChannelPublishActivity::class.java)
                intent.putExtra("chan", "bmx")
                intent.putExtra("id", 0)
                intent.putExtra("name", "提交电话本")
                startActivity(intent)
            }
        } else if (url.contains("aljtt", false)) {
            if (!"article".isBlank()) {
                val intent = Intent(this, ChannelPublishActivity::class.java)
                intent.putExtra("chan", "article")
                intent.putExtra("id", 0)
                intent.putExtra("name", "发布头条文章")
                startActivity(intent)
            }
        } else if (url.contains("aljtyh", false)) {
            ChannelNav.openCoupon(this)
        } else if (url.contains("act=addgoods", false)) {
            val uri = Uri.parse(link.url)
            // Missing or non-numeric parameters become 0:
            // "...act=addgoods&store_id=12&commodity_type=x" gives store 12 and type 0.
            val storeId = uri.getQueryParameter("store_id")?.toIntOrNull() ?: 0
            val commodityType = uri.getQueryParameter("commodity_type")?.toIntOrNull() ?: 0
            startActivity(
                Intent(this, ScGoodsActivity::class.java)
                    .putExtra("store_id", storeId)
                    .putExtra("commodity_type", commodityType),
            )
        } else {
            NavHelper.openRouteLink(this, link, item.name)
        }
    }

    /**
     * The positive button only dismisses the dialog. The neutral action button is added only when
     * url is non-blank, so a blank link leaves a one-button dialog.
     */
    fun showBlockedDialog(message: String, url: String, actionText: String) {
        val dialog = MaterialAlertDialogBuilder(this)
        dialog.setTitle("暂时不能发布")
        dialog.setMessage(message)
        dialog.setPositiveButton("知道了", null)
        if (!url.isBlank()) {
            dialog.setNeutralButton(actionText, DialogActionListener(this, 26, url))
        }
        dialog.show()
    }

    /**
     * Full width and content height, with an 8 dp gap above each item.
     */
    fun createItemLayoutParams(): LinearLayout.LayoutParams {
        val params =
            LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT,
            )
        params.topMargin = dpToPx(8)
        return params
    }

    /**
     * Truncates toward zero rather than rounding: at density 2.75, 8 dp gives 22 px and 3 dp gives
     * 8 px, since 8.25 is cut down.
     */
    fun dpToPx(value: Int): Int = (value * resources.displayMetrics.density).toInt()

    /**
     * A positive cat opens the publish form preset to that category, with sub and cid; a cat of 0
     * or below opens it with no category chosen.
     */
    fun openLocalPublish(option: PubTypeNode) {
        val cat = option.cat
        if (cat > 0) {
            LocalPublishLauncher.open(
                this, cat, option.sub, option.cid,
            )
        } else {
            LocalPublishLauncher.open(this)
        }
    }

    companion object {
        /* The constants the Java listeners read (their reads only load this class). */
        const val REQUEST_CODE = 0
        const val NONE = 0
        const val CLASS_INIT = 0
        /**
         * Decides what a tapped category does, in this order: the item's own blockTip, then the
         * page's login and canPost flags from selection, then the item kind. The item tip is
         * checked first, so a blocked item shows its tip even to a logged-out user, and its dialog
         * always links to rzUrl.
         */
        @JvmStatic
        fun handleItemClick(
            activity: PostTypeActivity,
            item: PubTypeNode,
        ) {
            if (!item.blockTip.isBlank()) {
                activity.showBlockedDialog(
                    item.blockTip,
                    activity.selection.rzUrl,
                    "去认证",
                )
                return
            }
            when {
                // when takes the first true branch, so a logged-out user is sent to login and
                // never sees the canPost dialog.
                !activity.selection.login -> {
                    UrlRouter.showToast(activity, "请先登录")
                    activity.startActivity(
                        Intent(
                            activity,
                            LoginActivity::class.java,
                        ),
                    )
                }

                !activity.selection.canPost -> {
                    // Prefers the binding link. When mobileUrl is set, the dialog links there with
                    // the bind label; otherwise it links to rzUrl with the verify label. If rzUrl
                    // is blank too, the dialog has no action button.
                    val mobileUrl = activity.selection.mobileUrl
                    val target =
                        if (mobileUrl.isBlank()) {
                            activity.selection.rzUrl
                        } else {
                            mobileUrl
                        }
                    activity.showBlockedDialog(
                        activity.selection.blockTip,
                        target,
                        if (!activity.selection.mobileUrl.isBlank()) {
                            "去绑定"
                        } else {
                            "去认证"
                        },
                    )
                }

                // A sheet with no children behaves like a plain item. Otherwise each child becomes
                // a sheet row showing its name and need, and a pick is handled by a
                // PostTypeSelectAction for that child.
                item.kind == "sheet" -> {
                    if (item.children.isEmpty()) {
                        activity.openLocalPublish(item)
                    } else {
                        SqNavigation.showItemSheet(
                            activity,
                            item.name,
                            item.children.map {
                                TitledItem(
                                    it.name,
                                    it.need,
                                    false,
                                    PostTypeSelectAction(
                                        activity,
                                        it,
                                    ),
                                )
                            },
                        )
                    }
                }

                // Link items open their URL directly; a blank URL gives a toast instead of opening
                // anything.
                item.kind == "link" -> {
                    if (!item.url.isBlank()) {
                        UrlRouter.openRawUrl(activity, item.url, "")
                    } else {
                        UrlRouter.showToast(activity, "该栏目暂未开放发布")
                    }
                }

                else -> activity.openLocalPublish(item)
            }
        }

        const val DEFAULT_VALUE = 0
    }
}
