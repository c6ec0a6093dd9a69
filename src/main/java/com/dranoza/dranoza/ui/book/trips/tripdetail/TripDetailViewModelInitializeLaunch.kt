/*
 * Loads the driver, handles that result, then wraps it in single-item Observables from which the
 * account list and selected-account streams are built and subscribed.
 */
package com.dranoza.dranoza.ui.book.trips.tripdetail

import rx.Observable

internal suspend fun TripDetailViewModel.initializeLaunch(
    onError: ((Throwable) -> Unit)?,
    onFinally: (() -> Unit)?
) {
    try {
        // Fetched once; both account lookups below receive this same result.
        val driverResult = driverRepository.getDriver()
        handleDriverResult(driverResult)
        subscribe(accountRepository.getDriverAccountsList(Observable.just(driverResult)), this::handleAccountsResult)
        subscribe(
            accountRepository.getSelectedDriverAccount(Observable.just(driverResult)),
            SelectAccountHandler(this)
        )
    } catch (e: Throwable) {
        onError?.invoke(e)
    } finally {
        onFinally?.invoke()
    }
}
