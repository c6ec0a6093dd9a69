/*
 * Waits DELAY_BOTTOM_NAVIGATION_MENU_SELECTED (300 ms), then selects the Drive tab; cancelling the
 * coroutine during the wait skips the navigation.
 */
package com.dranoza.dranoza.ui.home

import kotlinx.coroutines.delay

private suspend fun HomeActivity.showDriveTabAfterDelay() {
    delay(DELAY_BOTTOM_NAVIGATION_MENU_SELECTED)
    navigateToBottomTab(BottomNavigationScreen.DRIVE)
}
