/*
 * Loads the driver and posts a camera target from CenteredLocationWithZoom.byCountryCode, using
 * the driver's home country ISO code.
 */
package com.dranoza.dranoza.ui.book

import com.dranoza.dranoza.api.repositories.DriverResult

// Centers the camera on the driver's home country, or the default location when unknown.
internal suspend fun SearchViewModel.defineCenteredCameraLocationLaunch(
    onError: ((Throwable) -> Unit)? = null,
    onFinally: (() -> Unit)? = null,
) {
    try {
        var countryCode: String? = null

        // Any result other than Success, or a missing driver, keeps countryCode null. The target
        // is still posted, so only a thrown error stops it.
        when (val result = driverRepository.getDriver()) {
            is DriverResult.Success -> countryCode = result.driver?.homeCountryIso
        }
        cameraCenteredLocationEvent.postValue(
            CenteredLocationWithZoom.byCountryCode(
                countryCode
            )
        )
    } catch (throwable: Throwable) {
        onError?.invoke(throwable)
    } finally {
        onFinally?.invoke()
    }
}
