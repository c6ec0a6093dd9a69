/*
 * Wires charger clustering and camera listeners onto the map, and may animate the camera to fit
 * both the user and the first loaded charger. The ClusterManager is kept in clusterManagerState,
 * so it and its renderer are created on the first call and reused after that. Each call adds the
 * loaded chargers and replaces the map's move-started and idle listeners. The move-started
 * listener sets movedByUser and the idle listener reads it.
 */
package com.dranoza.dranoza.ui.drive

import android.annotation.SuppressLint
import android.content.Context
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.paging.compose.LazyPagingItems
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import com.google.maps.android.clustering.ClusterManager
import com.google.maps.android.compose.CameraPositionState
import com.dranoza.dranoza.helpers.convertToLatLng
import com.dranoza.dranoza.model.ChargerLocation
import kotlinx.coroutines.CoroutineScope

@SuppressLint("PotentialBehaviorOverride")
@Suppress("UNUSED_PARAMETER")
suspend fun googleMapViewSetupClusters(scope: CoroutineScope,
                                       map: GoogleMap,
                                       viewState: State<ZapmapViewState>,
                                       context: Context,
                                       chargerLocations: LazyPagingItems<ChargerLocation>?,
                                       cameraPositionState: CameraPositionState,
                                       myLocationState: MutableState<LatLng?>,
                                       clusterManagerState: MutableState<ClusterManager<ChargerItem>?>,
                                       onMarkerClicked: (LatLng) -> Unit,
                                       onClusterClicked: (LatLng, Float) -> Unit,
                                       onCameraPositionChanged: (LatLng) -> Unit)
{
    val clusterManager: ClusterManager<ChargerItem>?
    // Later calls take the renderer from the manager, so listeners and updateZoom keep working.
    var clusterRenderer: ZapmapChargerClusterRender? = clusterManagerState.value?.renderer as? ZapmapChargerClusterRender
    // Each call captures its own flag, so the listeners set during a call share only that call's
    // value.
    var movedByUser = false

    // A known location overwrites the stored one, and a null location leaves the previous value in
    // place.
    viewState.value.myLocation?.let {
        myLocationState.value = it
    }


    if (clusterManagerState.value == null) {
        clusterManagerState.value = ClusterManager(context, map)

        clusterRenderer = ZapmapChargerClusterRender(context = context,
                                                     map = map,
                                                     clusterManager = clusterManagerState.value!!)

        clusterManagerState.value?.renderer = clusterRenderer
    }

    val handleClusterItemClick = googleMapViewClusterMarkerClickedHandler(onMarkerClicked)
    val handleClusterClick = googleMapViewClusterClickedHandler(onClusterClicked)

    clusterManager = clusterManagerState.value

    if (clusterManager != null) {
        // Only loaded items are added; placeholders and a null chargerLocations add none.
        clusterManager.addItems(chargerLocations?.itemSnapshotList?.items.orEmpty().map {
            it.toClusterItem()
        })

        // Gestures and developer animations both count as moves that should be reported
        map.setOnCameraMoveStartedListener {
            movedByUser = it == GoogleMap.OnCameraMoveStartedListener.REASON_GESTURE ||
                          it == GoogleMap.OnCameraMoveStartedListener.REASON_DEVELOPER_ANIMATION
        }

        clusterRenderer?.setOnClusterItemClickListener {
            handleClusterItemClick(it.position)

            true
        }

        // A null cluster or position calls nothing but still consumes the click. The zoom passed
        // is the camera zoom at the moment of the click.
        clusterRenderer?.setOnClusterClickListener {
            it?.position?.let { position ->
                handleClusterClick(position, map.cameraPosition.zoom)
            }

            true
        }

        map.setOnCameraIdleListener {
            if (movedByUser) {
                clusterRenderer?.updateZoom(map.cameraPosition.zoom)
                onCameraPositionChanged(map.cameraPosition.target)
            }

            // Runs on every idle, even after moves that are not reported, so clustering still
            // refreshes whenever the camera settles.
            clusterManager.onCameraIdle()
        }
    }


    // Only the first loaded charger is checked. With no loaded items, or a null chargerLocations,
    // nothing below runs.
    chargerLocations
        ?.itemSnapshotList
        ?.items
        ?.firstOrNull()
        ?.position
        ?.let {
            val chargePosition = it.convertToLatLng()
            val chagePositionWithinVisibleRegion = map.projection.visibleRegion.latLngBounds.contains(chargePosition)
            // Without a stored location this is false, and that alone satisfies the outer
            // condition.
            val locationWithinVisibleRegion = myLocationState.value?.let { loc ->
                map.projection.visibleRegion.latLngBounds.contains(loc)
            } ?: false

            if (!chagePositionWithinVisibleRegion || !locationWithinVisibleRegion) {
                // The camera moves only when locate-me is off and a location exists, so a null
                // location never reaches the !! below.
                if (viewState.value.locateMeState == false && myLocationState.value != null) {
                    val latLngBounds = LatLngBounds.builder()
                        .include(myLocationState.value!!)
                        .include(chargePosition)
                        .build()

                    // Fits both points with 100 pixels of padding, so a user and a charger at
                    // opposite corners end up 100 px inside the map edges.
                    val update = CameraUpdateFactory.newLatLngBounds(latLngBounds, 100)

                    cameraPositionState.animate(
                        update = update,
                        durationMs = 1500
                    )

                    // Reads the camera zoom after animate has returned, so the renderer gets the
                    // zoom that the fitted bounds produced.
                    clusterRenderer?.updateZoom(map.cameraPosition.zoom)
                }
            }
        }
}
