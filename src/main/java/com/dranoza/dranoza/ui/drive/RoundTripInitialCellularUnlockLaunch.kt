/*
 * When the view model holds a trip, runs its FIRST_UNLOCK action with bleAlreadyPrompted and the
 * inverse of rangeChecked. Every emitted state goes to handleUnlockState, flagged as the initial
 * unlock.
 */
package com.dranoza.dranoza.ui.drive

/**
 * Performs the first unlock of a round trip and forwards each state to the view model.
 */
data class RoundTripInitialCellularUnlockLaunch(
    val viewModel: DriveViewModel,
    val onError: ((Throwable) -> Unit)? = null,
    val onFinally: (() -> Unit)? = null
) {
    suspend operator fun invoke() {
        try {
            viewModel.trip?.let { trip ->
                viewModel.vehicleInteractor.doAction(
                    trip,
                    VehicleAction.FIRST_UNLOCK,
                    viewModel.bleAlreadyPrompted,
                    !viewModel.rangeChecked
                ).collect { actionState ->
                    viewModel.handleUnlockState(actionState, wasInitialUnlock = true)
                }
                // This runs only after the flow completes normally. If the flow throws, or there
                // is no trip, the pending flag keeps its value.
                viewModel.isPendingFirstRoundTripUnlock = false
            }
        } catch (e: Throwable) {
            onError?.invoke(e)
        } finally {
            onFinally?.invoke()
        }
    }
}
