/*
 * Builds the Intent that opens TripCostEstimateActivity, passing the search selection as an extra.
 */
package com.dranoza.dranoza.ui.book.review.tripcostestimate

import android.content.Context
import android.content.Intent

import com.dranoza.dranoza.ui.book.review.reviewandreserve.SearchSelectionDetails

/**
 * With no details given, the extra key is still put, holding null.
 */
fun getTripCostEstimateActivityIntent(context: Context, searchSelectionDetails: SearchSelectionDetails? = null): Intent =
    Intent(context, TripCostEstimateActivity::class.java)
        .putExtra("SEARCH_SELECTION_DETAILS_EXTRA", searchSelectionDetails)
