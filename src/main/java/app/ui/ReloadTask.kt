/*
 * Delegates straight to the fragment's loadUserInfo.
 */
package app.ui

internal suspend fun reloadTask(owner: MineFragment) {
    owner.loadUserInfo()
}
