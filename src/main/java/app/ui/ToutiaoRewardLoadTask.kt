/*
 * Fetches reward info for articleId, stores it in rewardInfo and binds it; any exception from the
 * fetch or the bind goes to showError.
 */
package app.ui

import androidx.lifecycle.lifecycleScope
import app.api.ApiService
import cn.velbedex.ui.ToutiaoRewardActivity
import kotlinx.coroutines.launch

fun ToutiaoRewardActivity.loadToutiaoRewardTask() {
    lifecycleScope.launch {
        try {
            rewardInfo = ApiService.fetchToutiaoReward(articleId)
            bindRewardInfo(rewardInfo!!)
        } catch (exception: Exception) {
            showError(exception)
        }
    }
}
