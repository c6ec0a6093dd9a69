/*
 * Forwards the view state and camera state to the suspending animateCameraPosition, so the caller
 * stays suspended for as long as that call does.
 */
package com.dranoza.dranoza.ui.drive

import androidx.compose.runtime.State
import com.google.android.gms.maps.GoogleMap
import com.google.maps.android.compose.CameraPositionState
import kotlinx.coroutines.CoroutineScope

/**
 * The scope and map parameters are never read, hence the suppression.
 */
@Suppress("UNUSED_PARAMETER")
suspend fun googleMapViewAnimateCamera(scope: CoroutineScope,
                                       map: GoogleMap,
                                       viewState: State<ZapmapViewState>,
                                       cameraPositionState: CameraPositionState)
{
    animateCameraPosition(viewState = viewState, cameraPositionState = cameraPositionState)
}
