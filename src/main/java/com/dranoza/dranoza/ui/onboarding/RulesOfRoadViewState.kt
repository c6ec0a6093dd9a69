/*
 * Immutable page index plus whether the got-it button should show.
 */
package com.dranoza.dranoza.ui.onboarding

data class RulesOfRoadViewState(
    val currentPage: Int,
    val isGotItButtonVisible: Boolean
) {
}
