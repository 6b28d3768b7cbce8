/*
 * Builds the posting screen. onCreate reads mode and fid from the intent, sets the bar title and
 * tip text for that mode, and wires the buttons through ComposeClickListener with codes 0 to 2. It
 * then starts ComposeLoadJob on lifecycleScope. The board list, the picked picture paths and
 * forumId are shared state, which the load job, the companion's static entry points and the
 * callbacks read and change. A logged-out user is sent to LoginActivity before submit, pick or
 * loading are set up.
 */
package cn.velbedex.ui

import android.content.Intent
import android.os.Bundle
import androidx.lifecycle.lifecycleScope
import app.ui.listener.RefreshListener as UiCallbacks
import app.api.AppPrefs as AppSession
import core.SystemBars
import androidx.activity.result.contract.ActivityResultContracts
import databinding.ActivityComposeBinding
import kotlinx.coroutines.launch
import app.model.Board as Forum
import app.ui.BoardItem as BoardChip
import widget.BoardChipRow
import app.ui.ComposeClickListener
import app.ui.ComposeCallback as ComposeItemCallback
import app.ui.ComposeLoadJob as ComposeLoadTask
import widget.ThumbStrip
import app.ui.UrlRouter as Ui
import java.util.ArrayList

// 发帖页：mode=thread|group|question 决定标题与提示；fid 为预选版块。
class ComposeActivity : BaseActivity() {

    companion object {
        const val FLAG_NONE = 0x00000000

        @JvmStatic
        fun onBoardPicked(activity: ComposeActivity, board: Forum) = activity.selectBoard(board)

        /** Redraws the picked-picture strip. */
        @JvmStatic
        fun setupPicScroll(activity: ComposeActivity) = activity.renderPics()

        //版块加载失败后点击重试
        @JvmStatic
        fun onTimeClicked(activity: ComposeActivity) {
            // The retry starts a fresh load job on the activity's lifecycle scope, so it is
            // cancelled with the activity, like the one launched in onCreate.
            activity.lifecycleScope.launch { ComposeLoadTask(activity).run() }
        }
    }

    lateinit var b: ActivityComposeBinding
    var mode = "thread"
    /* The preset board, the locked-board flag and the post kind under the names ComposeLoadJob reads. */
    val presetBoardId get() = forumId
    /**
     * boardFixed reads and writes pickingBoard. When it is true, selectBoard hides the picker and
     * shows the board name in the bar instead of redrawing the chip row.
     */
    var boardFixed: Boolean
        get() = pickingBoard
        set(value) { pickingBoard = value }
    val postType get() = mode
    @JvmField
    var forumId = 0
    @JvmField
    var boards: ArrayList<Forum> = arrayListOf()
    var pickingBoard = false
    @JvmField
    var submitting = false
    @JvmField
    var boardsLoaded = false
    @JvmField
    val picPaths = arrayListOf<String>()

    @JvmField
    val pickImages = registerForActivityResult(ActivityResultContracts.PickMultipleVisualMedia(9), UiCallbacks(13, this))

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // AppPrefs is initialised here because isLoggedIn is queried further down.
        AppSession.init(this)
        b = ActivityComposeBinding.inflate(layoutInflater)
        setContentView(b.root)
        SystemBars.applyInsets(b.root)

        // A missing mode falls back to "thread", and a missing fid gives 0, so no board is preset.
        mode = intent.getStringExtra("mode") ?: "thread"
        forumId = intent.getIntExtra("fid", 0)

        b.bar.barTitle.text = when (mode) {
            "question" -> "求助提问"; "group" -> "圈子话题"; else -> "发布帖子"
        }
        b.bar.btnBack.setOnClickListener(ComposeClickListener(this, 0))
        Ui.setVisible(b.bar.btnAction, false)

        // Returning here skips wiring submit and pick and skips the board load, so a logged-out
        // user never triggers a load job.
        if (!AppSession.isLoggedIn()) {
            Ui.showToast(this, "请先登录"); startActivity(Intent(this, LoginActivity::class.java)); finish(); return
        }

        b.btnSubmit.setOnClickListener(ComposeClickListener(this, 1))
        b.btnPick.setOnClickListener(ComposeClickListener(this, 2))
        b.composeTip.text = when (mode) {
            "question" -> "提问请写清背景与诉求，方便邻居们回答。"
            "group" -> "选择圈子下的版块发布话题。"; else -> "发布内容将进入论坛审核规则校验，含敏感词可能被屏蔽。"
        }
        lifecycleScope.launch { ComposeLoadTask(this@ComposeActivity).run() }
    }

    // 刷新已选图片的缩略预览区
    fun renderPics() {
        ThumbStrip.render(b.picScroll, b.picRow, picPaths, ComposeItemCallback(this, 0))
    }

    // 选中版块：选择模式下收起版块选择区并把标题换成版块名，否则重绘版块按钮行
    fun selectBoard(board: Forum) {
        forumId = board.boardId
        if (pickingBoard) {
            Ui.setVisible(b.boardPicker, false)
            val name = board.name
            // A blank board name keeps the default title; for example, name "" shows 发布帖子.
            b.bar.barTitle.text = if (name.isBlank()) "发布帖子" else name
        } else {
            renderBoardRow()
        }
    }

    // 横向一行按钮选版块：每项显示帖子数，没有时显示今日发帖数，当前 fid 高亮。
    fun renderBoardRow() {
        // With 5 boards the label reads "共 5 个，可左右滑动", and an empty list clears it.
        b.boardCount.text = if (boards.isEmpty()) "" else "共 ${boards.size} 个，可左右滑动"
        // Thread count wins over today's count. For example, threads 0 and todayPosts 3 gives "今日
        // 3", and both 0 gives an empty subtitle.
        val chips = boards.map { board ->
            val sub = if (board.threads > 0) {
                "${board.threads} 帖"
            } else if (board.todayPosts > 0) {
                "今日 ${board.todayPosts}"
            } else {
                ""
            }
            BoardChip(board.boardId, board.name, sub, board.icon)
        }
        // forumId is read at render time, so the highlight follows the latest selectBoard call.
        BoardChipRow.show(b.boardRow, chips, forumId, ComposeItemCallback(this, 1))
    }

    // 拉平版块树，只收集 id > 0 的叶子版块。
    fun collectLeafBoards(list: List<Forum>) {
        // The walk is depth-first and appends to boards without clearing it, so a second call on
        // the same tree adds every leaf again.
        list.forEach { b ->
            if (b.children.isEmpty()) {
                // Leaves with id 0 or less are dropped, and a branch is never added itself, only
                // its descendants.
                if (b.id > 0) boards.add(b)
            } else collectLeafBoards(b.children as List<Forum>)
        }
    }
}
