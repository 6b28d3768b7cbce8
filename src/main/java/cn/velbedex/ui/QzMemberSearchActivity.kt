package cn.velbedex.ui

import android.content.Intent
import android.os.Bundle
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import app.ui.UrlRouter
import app.ui.binding.BarBinding
import cn.velbedex.R

/** 搜索圈子（qid）的圈友：输入名字后打开圈友列表（QzPeopleActivity 的 members，按 name 筛选）。 */
class QzMemberSearchActivity : BaseActivity() {
    var qid = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_qz_member_search)
        qid = intent.getIntExtra("qid", 0)
        val bar = BarBinding.bind(findViewById(R.id.bar))
        bar.title.text = "搜索圈友"
        bar.backButton.setOnClickListener { finish() }
        val input = findViewById<EditText>(R.id.qzSearchInput)
        input.setOnEditorActionListener { _, actionId, _ ->
            if (actionId != EditorInfo.IME_ACTION_SEARCH) return@setOnEditorActionListener false
            val kw = input.text.toString().trim()
            if (kw.isBlank()) {
                UrlRouter.showToast(this, "请输入圈友名字")
            } else {
                startActivity(Intent(this, QzPeopleActivity::class.java).putExtra("qid", qid).putExtra("kind", "members").putExtra("name", kw))
            }
            true
        }
    }
}
