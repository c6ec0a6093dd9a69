package com.dranoza.dranoza.ui.home

/**
 * Older name of the activity-scoped view model the home tabs share.
 */
typealias SharedViewModel = HomeViewModel
