package app.ui

import android.content.Context
import app.model.AreaNode

/**
 * The service-area picker that DjFormActivity's "添加服务区域" row starts (ActionDispatcher kind 8):
 * showRegionPicker walks the region levels below regionId, keeping the chosen ids in path, and hands
 * the picked path to onPick. selected holds the ids already chosen; RegionPickCallback keeps them
 * unique.
 */
@Suppress("UNCHECKED_CAST", "UNUSED_PARAMETER")
internal suspend fun regionPickJob(
    regionId: Int,
    context: Context,
    onPick: (ArrayList<Int>) -> Unit,
    path: ArrayList<Any>,
    level: Int,
    title: String,
    selected: ArrayList<Int>,
) = showRegionPicker(context, regionId, path as ArrayList<Int>, onPick, title, level, LinkedHashMap<Int, List<AreaNode>>())
