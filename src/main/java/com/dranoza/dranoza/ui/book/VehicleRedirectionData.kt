/*
 * Holds search selection details with a tracking source string, compared by value.
 */
package com.dranoza.dranoza.ui.book

import com.dranoza.dranoza.ui.book.review.reviewandreserve.SearchSelectionDetails

data class VehicleRedirectionData(
        val searchSelectionDetails: SearchSelectionDetails,
        val trackingSource: String,
)
