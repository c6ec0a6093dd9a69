/*
 * Animates the camera from the view state only while locate-me mode is on, and otherwise returns
 * at once without touching the camera.
 */
package com.dranoza.dranoza.ui.drive

import androidx.compose.runtime.State
import com.google.android.gms.maps.GoogleMap
import com.google.maps.android.compose.CameraPositionState
import kotlinx.coroutines.CoroutineScope

@Suppress("UNUSED_PARAMETER")
suspend fun googleMapViewAnimateCameraIfLocateMe(scope: CoroutineScope,
                                                 map: GoogleMap,
                                                 viewState: State<ZapmapViewState>,
                                                 cameraPositionState: CameraPositionState)
{
    // Reads the state's current value once, so a later toggle does not affect a call already past
    // this check.
    if (viewState.value.locateMeState) {
        animateCameraPosition(viewState = viewState,
                              cameraPositionState = cameraPositionState)
    }
}
