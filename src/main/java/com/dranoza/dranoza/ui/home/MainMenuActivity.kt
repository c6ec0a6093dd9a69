package com.dranoza.dranoza.ui.home

/**
 * Older name of the home shell; screens check the host's selected tab (currentMenuId) through it.
 */
typealias MainMenuActivity = HomeActivity
