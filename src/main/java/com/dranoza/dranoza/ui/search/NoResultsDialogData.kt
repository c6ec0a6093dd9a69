/*
 * Pairs title and message string resource IDs for a no-results dialog, one pair per search mode.
 */
package com.dranoza.dranoza.ui.search

import com.dranoza.dranoza.R

enum class NoResultsDialogData(val title: Int, val message: Int) {
    ROUND_TRIP(R.string.no_cars_available_title, R.string.no_cars_available_message),
    FLEX(R.string.no_flex_cars_available_title, R.string.no_flex_cars_available_message)
}
