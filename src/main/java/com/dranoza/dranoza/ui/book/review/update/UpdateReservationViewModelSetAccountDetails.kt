/*
 * Reloads the driver and applies it through handleDriverResult, reporting exceptions to onError
 * and always calling onFinally.
 */
package com.dranoza.dranoza.ui.book.review.update

suspend fun UpdateReservationViewModel.loadDriver(
    onError: ((Throwable) -> Unit)? = null,
    onFinally: (() -> Unit)? = null
) {
    try {
        handleDriverResult(driverRepository.getDriver(true))
    } catch (exception: Throwable) {
        onError?.invoke(exception)
    } finally {
        onFinally?.invoke()
    }
}
