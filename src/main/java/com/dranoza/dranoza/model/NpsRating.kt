/*
 * Holds a mutable list of NPS entries, each a reason plus an optional intercept id.
 */
package com.dranoza.dranoza.model

data class NpsRating(
    var npsRatings: List<NpsData>,
) {
    class NpsData(val reason: String, val pririmexInterceptId: String?)
}
