/*
 * Collects banner inputs from the view model, posts the resulting carousel states, and sends any
 * failure to the optional callbacks.
 */
package com.dranoza.dranoza.ui.book.review.vehicledetails

import com.dranoza.dranoza.helpers.isUkVehicle
import com.dranoza.dranoza.ui.shared.fuelIncluded.CaseType

internal suspend fun VehicleDetailsViewModel.checkAndShowBannersCarousel(
        errorCallback: ((Throwable) -> Unit)?,
        finallyCallback: (() -> Unit)?
) {
    try {

        // Null when no cost estimate is loaded, and passed on unchanged.
        val totalPriceModifierBanner = costEstimate?.nextBestTPM
        // All three checks must hold, and the use case is only asked once the account and vehicle
        // checks pass.
        val isGasFeeBannerAvailable = selectedAccount.gasIncluded &&
                !vehicle.electric &&
                fuelIncludedUseCase.isFuelBannerAvailable(CaseType.DETAILS)
        // When the feature is off, null reaches both helper calls.
        val vehicleBanners = if (isUberCarSeatFeatureEnabled()) getVehicleBanners() else null
        // A null or empty list clears any earlier sheet states.
        vehicleBannerBottomViewStates =
                if (!vehicleBanners.isNullOrEmpty()) vehicleBannersCarouselHelper.mapVehicleBannersBottomSheetStates(vehicleBanners)
                else null

        showBannersEvent.postValue(vehicleBannersCarouselHelper.createVehicleBannersStates(
                vehicleBanners,
                totalPriceModifierBanner,
                isGasFeeBannerAvailable,
                vehicle.dailyOnly,
                vehicleCountryCode.isUkVehicle()
        ))
    } catch (throwable: Throwable) {
        // Any Throwable is caught and not rethrown.
        errorCallback?.invoke(throwable)
    } finally {
        // Runs after both success and failure.
        finallyCallback?.invoke()
    }
}
