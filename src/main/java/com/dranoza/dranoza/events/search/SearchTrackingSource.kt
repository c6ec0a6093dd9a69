/*
 * Names what triggered a search, each with the label used in tracking events.
 */
package com.dranoza.dranoza.events.search

enum class SearchTrackingSource(val trackingString: String) {
    AUTO_SEARCH("Auto Search"),
    SEARCH_THIS_AREA("Search This Area"),
    DEEP_LINK("Deep Link"),
    FILTERED("Search Filter"),
    SELF_MOVE("Self Move")
}
