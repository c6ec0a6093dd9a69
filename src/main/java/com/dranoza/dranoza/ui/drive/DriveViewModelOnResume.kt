package com.dranoza.dranoza.ui.drive

internal suspend fun DriveViewModel.onResume(
  onError: (Throwable.() -> Unit)? = null,
  onFinally: (() -> Unit)? = null
) {
  try {
    // collect suspends for as long as the flow emits, so onFinally runs only once it completes or
    // fails.
    cantFindCarUseCase.waitingForCarBannerFlow.collect { bannerData ->
      // The banner is only shown while still waiting for the car; the still-waiting
      // banner is dismissed through hideWaitingForCarBanner
      if (cantFindCarUseCase.isWaitingCar) {
        driveViewBannerEvent.postValue(
          if (bannerData?.tag == "STILL_WAITING_FOR_CAR_TAG") {
            bannerData.copy(onRightIconClick = { hideWaitingForCarBanner() })
          } else {
            bannerData
          }
        )
      } else {
        // Once no longer waiting, any emitted banner is cleared rather than shown.
        driveViewBannerEvent.postValue(null)
      }
    }
  } catch (t: Throwable) {
    onError?.invoke(t)
  } finally {
    onFinally?.invoke()
  }
}
