package labels

import app.ui.HomeFragment
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator

/**
 * Names each tab that a TabLayoutMediator creates. Kind 29 is the home fragment's channel tabs:
 * the title of the key/title pair at the tab's position in HomeFragment.tabKeys.
 */
class TabTitleStrategy(private val kind: Int, private val owner: Any) : TabLayoutMediator.TabConfigurationStrategy {
    override fun onConfigureTab(tab: TabLayout.Tab, position: Int) {
        if (kind == 29) {
            tab.text = (owner as HomeFragment).tabKeys.getOrNull(position)?.second.orEmpty()
        }
    }
}
