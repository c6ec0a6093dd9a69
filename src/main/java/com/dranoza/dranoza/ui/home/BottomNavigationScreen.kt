/*
 * Ties each of the five bottom navigation screens to the resource id of its menu item.
 */
package com.dranoza.dranoza.ui.home

import com.dranoza.dranoza.R

enum class BottomNavigationScreen(
    val itemId: Int
) {
    SEARCH(R.id.menu_search),
    DRIVE(R.id.menu_drive),
    TRIPS(R.id.menu_trips),
    REWARDS(R.id.menu_rewards),
    ACCOUNT(R.id.menu_account)
}
