/*
 * Builds a cost estimate request from the current picker times, the account, the vehicle and the
 * coupon state, then passes the repository's answer to handleCostEstimateResult. In edit mode it
 * first fetches the reservation's trip, so that the trip's coupon can supply the promo session.
 */
package com.dranoza.dranoza.ui.book.review.vehicledetails

import com.dranoza.dranoza.api.repositories.Result
import com.dranoza.dranoza.events.reservationestimate.CostEstimateRequest
import com.dranoza.dranoza.helpers.toZoned
import com.dranoza.dranoza.shared.StartOrEnd

internal suspend fun VehicleDetailsViewModel.runCostEstimateUpdate(showErrorBottomSheet: Boolean) {
    // currentTripResult keeps any result, failures included, so the trip is fetched at most once;
    // changeCar later reads that same result.
    if (isFromEdit && currentTripResult == null) {
        selectionDetails.reservationId?.let { reservationId ->
            currentTripResult = reservationRepository.getTripDetail(reservationId, true)
            when (val result = currentTripResult) {
                is Result.Success -> coupon = result.data?.coupon
                is Result.NetworkFailure -> handleNetworkFailure()
                is Result.Failure -> handleFailure(result.message)
                else -> Unit
            }
        }
    }
    val promoSessionId = if (isFromEdit) {
        coupon?.promoSessionId ?: ""
    } else {
        bookingDetailsPreserver?.selectedCoupon?.promoSessionId ?: ""
    }
    // The coupon in use is only sent when no promo session applies
    val couponInUse = if (promoSessionId.isEmpty()) rewardsHelper.getCouponInUse() else null
    // Both picker times must be set, or the !! throws. Products join as, for example, A,B, and
    // stay null when there is no preserver.
    val costEstimateRequest = CostEstimateRequest(
        timesSelectionManager.getDateTime(StartOrEnd.START)!!.toZoned(vehicle),
        timesSelectionManager.getDateTime(StartOrEnd.END)!!.toZoned(vehicle),
        getSelectedAccountId().orEmpty(),
        vehicle.poolId,
        selectionDetails.reservationId,
        bookingDetailsPreserver?.products?.joinToString(","),
        vehicle.id,
        couponInUse,
        null,
        promoSessionId,
        null,
        true,
        selectionDetails.isImpactedByLateness
    )
    handleCostEstimateResult(costEstimateRepository.getCostEstimate(costEstimateRequest), showErrorBottomSheet)
}
