package com.dranoza.dranoza.helpers

import com.dranoza.dranoza.api.repositories.ParkingRulesRepository

import java.util.Objects

import javax.inject.Inject

import rx.Observable

/**
 * Helper used to fetch and display the correct parking rules to the user.
 */
class ParkingRulesHelper @Inject constructor(
    val webRedirectHelper: WebRedirectHelper,
    private val parkingRulesRepository: ParkingRulesRepository,
    val rxSchedulerFactory: RxSchedulerFactory
) {

    /**
     * Fetches the parking rules url, starting with a loading status and mapping errors to an error status.
     */
    private fun getParkingRules(): Observable<ParkingRulesDisplayStatus> {
        // cast widens the stream type so startWith can emit Loading first. A null url makes
        // requireNonNull throw inside map, and onErrorReturn turns that, like any upstream error,
        // into one Error emission.
        return parkingRulesRepository.getParkingRulesUrl()
            .map { rulesUrl -> ParkingRulesDisplayStatus.ParkingRulesLoaded(Objects.requireNonNull<String>(rulesUrl)) }
            .cast(ParkingRulesDisplayStatus::class.java)
            .startWith(ParkingRulesDisplayStatus.ParkingRulesLoading)
            .onErrorReturn { ParkingRulesDisplayStatus.ParkingRulesError }
    }

    /**
     * Fetches the parking rules and reports the loading, error and loaded states through the given callbacks.
     */
    fun displayParkingRules(showLoading: () -> Unit,
                            hideLoading: () -> Unit,
                            showError: () -> Unit,
                            loaded: (rulesUrl: String) -> Unit) {
        // Every callback runs on the main thread. onErrorReturn means the onNext-only subscribe
        // never receives an upstream error.
        getParkingRules()
                .observeOn(rxSchedulerFactory.mainThread())
                .subscribe { displayStatus ->
                    when (displayStatus) {
                        is ParkingRulesDisplayStatus.ParkingRulesLoading -> showLoading.invoke()
                        is ParkingRulesDisplayStatus.ParkingRulesError -> {
                            hideLoading.invoke()
                            showError.invoke()
                        }
                        is ParkingRulesDisplayStatus.ParkingRulesLoaded ->
                        {
                            // Loaded calls loaded before hideLoading, while Error hides the
                            // loading indicator before showError.
                            loaded.invoke(displayStatus.rulesUrl)
                            hideLoading.invoke()
                        }
                    }
                }

    }

}
