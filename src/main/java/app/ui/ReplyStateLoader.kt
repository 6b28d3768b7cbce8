/*
 * Joins a circle through joinQzone and replaces its row in the QzFragment adapter with a copy
 * built from the returned pair, second value first. Failures go to showError.
 */
package app.ui

import app.api.ApiClient
import app.model.Circle

class ReplyStateLoader(private val circle: Circle, private val fragment: QzFragment) {
    suspend operator fun invoke() {
        try {
            val result = ApiClient.instance.joinQzone(circle.id)
            fragment.adapter.updateItem(CircleHolder(Circle.`copy$default`(circle, result.second, result.first)))
        } catch (e: Exception) {
            fragment.showError(e)
        }
    }
}
