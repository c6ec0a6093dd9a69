/*
 * Clears the model's selected location. Only when the given state is CHARGERS does it also restore
 * paging and switch the view state back to LOCATIONS. Errors go to onError, and onFinally runs in
 * every case.
 */
package com.dranoza.dranoza.ui.drive.zapmap

@Suppress("unused")
class ZapmapViewModelOnBottomSheetCloseClickedLaunch(
    private val onError: ((Throwable) -> Unit)?,
    private val onFinally: (() -> Unit)?,
    private val model: ZapmapViewModel,
    private val state: ZapmapScreenState,
) {
    fun run() {
        try {
            // This runs for every state, not only for CHARGERS.
            model.selectedLocationId = null
            when (state) {
                ZapmapScreenState.CHARGERS -> {
                    model.pagingSource?.restoreLoading()
                    // copy keeps the other view-state fields. A null cameraPosition stays null;
                    // otherwise only its zoom changes, to 13.
                    model._viewState.value = model._viewState.value.copy(
                        screenState = ZapmapScreenState.LOCATIONS,
                        cameraPosition = model._viewState.value.cameraPosition?.copy(
                            zoom = 13.0f
                        ),
                        isLoading = false,
                        selectedChargerLocation = null,
                    )
                }
                else -> {
                    //do nothing
                }
            }
        } catch (t: Throwable) {
            onError?.invoke(t)
        } finally {
            onFinally?.invoke()
        }
    }
}
