/*
 * onCreate sets no layout and only starts TipRepositoryLoader in the lifecycle scope, which is
 * cancelled when the activity is destroyed.
 */
package cn.velbedex.ui

import android.os.Bundle
import androidx.lifecycle.lifecycleScope
import app.ui.TipRepositoryLoader
import kotlinx.coroutines.launch

/** 编辑页：跟随城市切换（AppPrefs.emptyLong 变化）由 TipRepositoryLoader 处理。 */
class EditActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        lifecycleScope.launch { TipRepositoryLoader(this@EditActivity).invoke() }
    }
}
