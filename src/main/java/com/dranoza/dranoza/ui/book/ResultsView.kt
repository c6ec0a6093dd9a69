/*
 * Two result view modes, each carrying a screen name string.
 */
package com.dranoza.dranoza.ui.book

enum class ResultsView(val screenName: String) {
    MAP_RESULTS_VIEW("Map"),
    LIST_RESULTS_VIEW("List")
}
