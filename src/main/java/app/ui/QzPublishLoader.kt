/*
 * Loads the community settings for the publishing screen, stores the draft config, topics and
 * circle list, and then redraws the views. Any failure only shows a retry message.
 */
package app.ui

import app.api.ApiClient
import cn.velbedex.ui.QzPublishActivity

suspend fun QzPublishActivity.loadCircleMeta() {
        try {
            val meta = ApiClient.instance.loadCommunityMeta()
            draft = meta.conf
            topics = meta.topics
            // distinctBy keeps the first entry per id, so a circle that is both joined and created
            // keeps its joined copy.
            circles = (meta.myCircles + meta.myCreated).distinctBy { it.id }
            binding.qzTopicBox.visible(true)
            refreshCircleLabel()
            refreshTopicChips()
            refreshAgreementBox()
        } catch (e: Exception) {
            binding.statusView.text = "圈子加载失败，点击重试"
        }
    }
