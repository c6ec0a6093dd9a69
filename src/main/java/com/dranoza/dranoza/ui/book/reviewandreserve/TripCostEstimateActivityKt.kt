/*
 * Builds the intent that opens the trip cost estimate screen, optionally carrying search selection
 * details as an extra.
 */
@file:JvmName("TripCostEstimateActivityKt")

package com.dranoza.dranoza.ui.book.reviewandreserve

import android.content.Context
import android.content.Intent

fun getTripCostEstimateActivityIntent(context: Context, searchDetails: SearchSelectionDetails? = null): Intent {
    val intent = Intent(context, TripCostEstimateActivity::class.java)

    return intent.putExtra("SEARCH_SELECTION_DETAILS_EXTRA", searchDetails)
}
