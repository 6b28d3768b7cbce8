/*
 * Shows the group-buy rules page. The layout is inflated by hand, and its toolbar, text, image and
 * scroll views are packed into a ModulesBinding. collageRule then fills the page in a coroutine,
 * and the play extra (false when absent) selects which rule it shows.
 */
package cn.velbedex.ui

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.lifecycle.lifecycleScope
import app.ui.CollageRuleClickListener
import app.ui.binding.ModulesBinding
import app.ui.binding.ToolbarBinding
import app.ui.collageRule
import cn.velbedex.R
import kotlinx.coroutines.launch

/** 拼团规则 / 玩法说明（UrlRouter 以 play 区分 ptrule 与 rule）。 */
class CollageRuleActivity : BaseActivity() {
    lateinit var binding: ModulesBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The view is inflated without a parent so that the binding can be built from root before
        // setContentView.
        val root = layoutInflater.inflate(R.layout.activity_collage_rule, null, false)
        binding = ModulesBinding(root, ToolbarBinding.bind(root.findViewById(R.id.bar)), root.findViewById<TextView>(R.id.ruleBody),
            root.findViewById<ImageView>(R.id.ruleImg), root.findViewById<View>(R.id.ruleScroll), 0)
        setContentView(root)
        binding.toolbar.backButton.setOnClickListener(CollageRuleClickListener(this, 0))
        // Launched last, once binding is set, because collageRule receives the activity and works
        // through it.
        lifecycleScope.launch { collageRule(intent.getBooleanExtra("play", false), this@CollageRuleActivity) }
    }

    companion object {
        const val DEFAULT_VALUE = 0
    }
}
