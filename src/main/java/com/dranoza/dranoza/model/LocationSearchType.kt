package com.dranoza.dranoza.model

/**
 * How the location of a search was chosen.
 */
enum class LocationSearchType {
    SEARCHED_ADDRESS,
    CURRENT_LOCATION,
    SUGGESTION,
    USER_ADDRESS,
    MAP_MOVED,
    MAP_REFRESH;

    /**
     * Marks code that depends on the kind of search location.
     */
    @MustBeDocumented
    @Retention(AnnotationRetention.SOURCE)
    annotation class SearchLocationType
}
