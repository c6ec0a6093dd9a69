/*
 * Passes the camera-idle event to the cluster manager once the camera has stopped; while it is
 * still moving, or before a manager exists, nothing happens.
 */
package com.dranoza.dranoza.ui.drive

import androidx.compose.runtime.MutableState
import com.google.maps.android.clustering.ClusterManager
import com.google.maps.android.compose.CameraPositionState

fun googleMapViewCameraIdleUpdate(cameraPositionState: CameraPositionState,
                                  clusterManagerState: MutableState<ClusterManager<ChargerItem>?>)
{
    if (!cameraPositionState.isMoving) {
        clusterManagerState.value?.onCameraIdle()
    }
}
