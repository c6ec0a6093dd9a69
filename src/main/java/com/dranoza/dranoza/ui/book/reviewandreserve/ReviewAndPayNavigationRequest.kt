/*
 * Bundles a search selection, estimate, optional premium waiver and start and end times into one
 * navigation request.
 */
package com.dranoza.dranoza.ui.book.reviewandreserve

import com.dranoza.dranoza.model.DamageWaiver
import com.dranoza.dranoza.model.Estimate
import com.dranoza.dranoza.ui.mvp.NavigationRequest
import org.joda.time.DateTime

/**
 * Only premiumWaiver is nullable.
 */
data class ReviewAndPayNavigationRequest(
        val searchSelectionDetails: SearchSelectionDetails,
        val estimate: Estimate,
        val premiumWaiver: DamageWaiver?,
        val startTime: DateTime,
        val endTime: DateTime
) : NavigationRequest()
