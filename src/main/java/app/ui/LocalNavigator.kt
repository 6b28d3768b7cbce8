package app.ui

import app.api.AppPrefs
import kotlinx.coroutines.flow.drop

/**
 * Follows the city switches made elsewhere while the local list is open (AppPrefs.emptyLong counts
 * them): a switch to another city or town hands it to [owner] the way a city pick does.
 */
class LocalNavigator(private val owner: LocalFragment) {

    suspend operator fun invoke() {
        AppPrefs.emptyLong.drop(1).collect {
            val cityId = AppPrefs.getCityId()
            // A town name is used only when a town id is set, as in LocalFragment.onResume.
            val town = if (AppPrefs.getTownId() > 0) AppPrefs.getTownName() else ""
            if (owner.cityId != cityId || owner.town != town) owner.store(town, cityId)
        }
    }
}
