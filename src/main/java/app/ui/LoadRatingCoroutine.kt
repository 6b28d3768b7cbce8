/*
 * Loads the rating config into rateState and renders it. On any failure except cancellation, it
 * renders a local default with a single blank score option instead.
 */
package app.ui

import app.api.ApiClient
import app.model.DjRateMeta
import app.model.DjScoreOpt
import cn.velbedex.ui.DjRateActivity
import java.util.concurrent.CancellationException

suspend fun loadRatingCoroutine(activity: DjRateActivity) {
                try {
                    activity.rateState = ApiClient.instance.fetchScoreConfig()
                    activity.renderScores()
                } catch (e: Exception) {
                    if (e is CancellationException) return
                    activity.rateState = DjRateMeta(14, listOf(DjScoreOpt()))
                    activity.renderScores()
                }
            }
