/*
 * Deletes the canceled reservation through the booking use case, passing any thrown error to
 * onError and calling onFinally whether or not it failed.
 */
package com.dranoza.dranoza.ui.book.review.reviewandpay

suspend fun ReviewAndPayViewModel.deletePreBookingLaunch(onError: ((Throwable) -> Unit)?, onFinally: (() -> Unit)?) {
    try {
      bookingUseCase.deleteCanceledReservation()
    } catch (error: Throwable) {
      if (onError != null) {
        onError(error)
      }
    } finally {
      if (onFinally != null) {
        onFinally()
      }
    }
}
