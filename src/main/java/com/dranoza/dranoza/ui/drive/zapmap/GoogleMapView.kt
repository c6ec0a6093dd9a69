/*
 * Renders the charger map in Compose: a Google map whose charger locations are grouped by a
 * ClusterManager with a custom renderer, plus a separate highlighted marker for the selected
 * location and a marker for the user's own location. State kept across recompositions (cluster
 * manager, selected item and marker, last known user location) lives inside the map content and is
 * changed only from MapEffect blocks. Those blocks are keyed on view-state fields, the selected
 * location and the paged items. Camera moves come from the view state through
 * animateCameraPosition, and idle and click events flow back out through the callbacks. The
 * selected location is kept out of the clusters so it is drawn once with its own icon.
 */
package com.dranoza.dranoza.ui.drive.zapmap

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.drawable.LayerDrawable
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.paging.compose.LazyPagingItems
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.BitmapDescriptor
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.CameraPosition
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.MarkerOptions
import com.google.maps.android.clustering.ClusterManager
import com.google.maps.android.compose.CameraPositionState
import com.google.maps.android.compose.GoogleMap
import com.google.maps.android.compose.MapEffect
import com.google.maps.android.compose.MapUiSettings
import com.google.maps.android.compose.Marker
import com.google.maps.android.compose.rememberCameraPositionState
import com.google.maps.android.compose.rememberMarkerState
import com.dranoza.dranoza.R
import com.dranoza.dranoza.helpers.bitmapDescriptorFromVector
import com.dranoza.dranoza.helpers.convertToLatLng
import com.dranoza.dranoza.model.ChargerLocation
import com.dranoza.dranoza.shared.helpers.Validator

/**
 * Length in milliseconds of both kinds of camera animation started here: view-state moves and the
 * fit-to-bounds move.
 */
private const val ANIMATE_TO_MARKER_DURATION = 1500

@Composable
fun GoogleMapView(
    modifier: Modifier = Modifier,
    state: CameraPositionState = rememberCameraPositionState(),
    onMapLoaded: () -> Unit,
    onCameraPositionChanged: (LatLng) -> Unit,
    viewState: State<ZapmapViewState>,
    onMarkerClicked: (String) -> Unit,
    onClusterClicked: (LatLng, Float) -> Unit,
    items: LazyPagingItems<ChargerLocation>?,
    location: ChargerLocation?,
    bottomPadding: Float,
    isMarkersResizeEnabled: Boolean
) {
    val density = LocalDensity.current
    // bottomPadding is taken as pixels and converted to Dp for PaddingValues; for example 300f at
    // density 2 gives 150.dp of bottom content padding.
    val contentPadding = PaddingValues(
        bottom = with(density) {
            bottomPadding.toDp()
        }
    )
    // Default settings are remembered once; zoom controls are switched off on a copy at each
    // recomposition.
    val uiSettings = remember { MapUiSettings() }
    val context = LocalContext.current

    GoogleMap(
        modifier = modifier,
        cameraPositionState = state,
        uiSettings = uiSettings.copy(zoomControlsEnabled = false),
        onMapLoaded = onMapLoaded,
        contentPadding = contentPadding
    ) {
        var selectedItem by remember { mutableStateOf<ChargerItem?>(null) }
        // Created by the items-and-location effect on its first run and reused afterwards; while
        // it is null, the cluster steps in the other effects do nothing.
        var clusterManager by remember { mutableStateOf<ClusterManager<ChargerItem>?>(null) }
        var selectedMarker by remember { mutableStateOf<Marker?>(null) }

        // Holds the last non-null user location from the view state; a later null does not clear
        // it, so the marker below stays where it was.
        var myLocation by remember { mutableStateOf<LatLng?>(null) }

        // Shows the selected location with its own marker and keeps it out of the clusters
        fun handleSelectedLocationForMarkersPresentation(map: GoogleMap) {
            // With a selection, a previously selected item with a different id goes back into the
            // clusters, the old highlight marker is removed, and the new location is drawn with
            // its own icon and taken out of the clusters. Without a selection, the highlight is
            // removed and the last selected item returns to the clusters.
            if (location != null) {
                selectedItem?.let { item ->
                    if (item.id != location.locationId) {
                        clusterManager?.addItem(item)
                    }
                }
                selectedMarker?.remove()
                selectedItem = location.toClusterItem()
                selectedItem?.let { item ->
                    selectedMarker = map.addMarker(
                        MarkerOptions().apply {
                            position(item.position)
                            icon(createSelectedLocationMarker(context))
                        }
                    )
                    clusterManager?.removeItem(item)
                }
            } else {
                selectedMarker?.remove()
                selectedItem?.let { item ->
                    clusterManager?.addItem(item)
                }
            }
            // Re-clustering applies the adds and removes above to the drawn markers.
            clusterManager?.cluster()
        }

        // Re-runs whenever the target camera position in the view state changes; a null position
        // leaves the camera where it is.
        MapEffect(viewState.value.cameraPosition) {
            animateCameraPosition(viewState, state)
        }

        // Turning locate-me on re-animates to the stored camera position even when that position
        // itself has not changed, which the effect above would not react to.
        MapEffect(viewState.value.locateMeState) {
            if (viewState.value.locateMeState) {
                animateCameraPosition(viewState, state)
            }
        }

        MapEffect(location) { map ->
            handleSelectedLocationForMarkersPresentation(map)
        }

        MapEffect(viewState.value.chargingButtonState) { map ->
            when (viewState.value.chargingButtonState) {
                ChargingButtonState.STOP -> {
                    clusterManager?.let {
                        val clusterItems = items?.itemSnapshotList?.map { item ->
                            item?.toClusterItem()
                        }
                        it.removeItems(clusterItems)
                    }
                    map.clear()
                    clusterManager?.cluster()
                    location?.let {
                        selectedMarker = map.addMarker(
                            MarkerOptions().apply {
                                position(it.position.convertToLatLng())
                                icon(createSelectedLocationMarker(context))
                            }
                        )
                    }
                }

                // DONE brings the loaded items back into the clusters, skipping the selected
                // location, which already has its own marker.
                ChargingButtonState.DONE -> {
                    clusterManager?.let {
                        val clusterItems = items?.itemSnapshotList?.filter {
                            it?.locationId != location?.locationId
                        }?.map { item ->
                            item?.toClusterItem()
                        }
                        it.addItems(clusterItems)
                    }
                    clusterManager?.cluster()
                }

                else -> {}
            }
        }

        // Runs when the paged items or the user's location change, and each run replaces the map
        // listeners, so they all share the isMovedByUser flag of the latest run.
        MapEffect(items, viewState.value.myLocation) { map ->
            var clusterRenderer: ZapmapChargerClusterRender? = clusterManager?.renderer as? ZapmapChargerClusterRender
            var isMovedByUser = false
            viewState.value.myLocation?.let {
                myLocation = it
            }
            if (clusterManager == null) {
                clusterManager = ClusterManager(context, map)
                // The renderer is created with the manager; later runs take it from the manager,
                // so click listeners and updateZoom keep working.
                clusterRenderer = ZapmapChargerClusterRender(context, map, clusterManager!!, isMarkersResizeEnabled)
                clusterManager?.renderer = clusterRenderer
            }
            // The flag is set afresh at every move start: gestures and developer animations set it
            // true, other reasons set it false.
            clusterManager?.let { manager ->
                map.setOnCameraMoveStartedListener { reason ->
                    isMovedByUser = GoogleMap.OnCameraMoveStartedListener.REASON_GESTURE == reason ||
                        GoogleMap.OnCameraMoveStartedListener.REASON_DEVELOPER_ANIMATION == reason
                }
                // Returning true consumes the click so the map's default marker handling does not
                // run; only the item id is passed up.
                clusterRenderer?.setOnClusterItemClickListener { item ->
                    onMarkerClicked(item.id)
                    true
                }
                // Cluster clicks report the cluster centre together with the zoom at the moment of
                // the click.
                clusterRenderer?.setOnClusterClickListener { cluster ->
                    cluster?.position?.let {
                        onClusterClicked(it, map.cameraPosition.zoom)
                    }
                    true
                }
                // After a counted move the renderer gets the new zoom and the new target is
                // reported; onCameraIdle is forwarded in every case so clusters recompute.
                map.setOnCameraIdleListener {
                    if (isMovedByUser) {
                        clusterRenderer?.updateZoom(map.cameraPosition.zoom)
                        onCameraPositionChanged(map.cameraPosition.target)
                    }
                    manager.onCameraIdle()
                }
            }

            // itemSnapshotList.items skips unloaded placeholders, so this is the first loaded
            // charger, if any.
            val firstLocation = items?.itemSnapshotList?.items?.firstOrNull()?.position?.convertToLatLng()
            val isFirstLocationVisible = firstLocation?.let {
                map.projection.visibleRegion.latLngBounds.contains(it)
            } ?: false
            val isMyLocationVisible = myLocation?.let {
                map.projection.visibleRegion.latLngBounds.contains(it)
            } ?: false
            // The camera is left alone when both points are already on screen, when locate-me is
            // active, or when either point is missing; with the user visible and the first charger
            // off screen, it goes on to fit both.
            if (isFirstLocationVisible && isMyLocationVisible || viewState.value.locateMeState ||
                firstLocation == null || myLocation == null
            ) {
                return@MapEffect
            }
            // Fit both the user's location and the first charger location on screen
            val bounds = LatLngBounds.builder()
                .include(myLocation!!)
                .include(firstLocation)
                .build()
            // Gap in pixels kept between the bounds and the map edges.
            val padding = 100
            val cameraUpdate = CameraUpdateFactory.newLatLngBounds(bounds, padding)
            state.animate(cameraUpdate, ANIMATE_TO_MARKER_DURATION)
            // animate suspends until the move ends, so this reads the zoom reached after fitting.
            clusterRenderer?.updateZoom(map.cameraPosition.zoom)
        }

        // Keyed on the loaded item list, so each new page rebuilds the cluster contents: clearing
        // first avoids duplicates, and the selected location is left out.
        MapEffect(items?.itemSnapshotList?.items) {
            clusterManager?.let {
                val clusterItems = items?.itemSnapshotList?.filter { item ->
                    item?.locationId != location?.locationId
                }?.map { item -> item?.toClusterItem() }
                it.clearItems()
                it.addItems(clusterItems)
            }
            clusterManager?.cluster()
        }

        // Also tells the manager the camera is idle each time isMoving turns false, alongside the
        // idle listener set above.
        LaunchedEffect(state.isMoving) {
            if (!state.isMoving) {
                clusterManager?.onCameraIdle()
            }
        }

        myLocation?.let {
            // rememberMarkerState uses its position only when first remembered, so the effect
            // below moves the marker when the location changes.
            val myLocationMarkerState = rememberMarkerState(position = it)
            LaunchedEffect(it) { myLocationMarkerState.position = it }
            Marker(
                state = myLocationMarkerState,
                icon = bitmapDescriptorFromVector(LocalContext.current, R.drawable.ic_locate_me)
            )
        }
    }
}

/**
 * Builds the highlight icon by drawing the charger glyph over the dark background into a bitmap of
 * the background's intrinsic size.
 */
private fun createSelectedLocationMarker(context: Context): BitmapDescriptor {
    val icon = context.getDrawable(R.drawable.ic_charger_white)
    val background = context.getDrawable(R.drawable.ic_charger_bg_black)
    Validator(icon).checkForNull(icon, "item marker icon")
    Validator(background).checkForNull(background, "item marker background")

    val bitmap = Bitmap.createBitmap(
        background!!.intrinsicWidth,
        background.intrinsicHeight,
        Bitmap.Config.ARGB_8888
    )
    val layerDrawable = LayerDrawable(arrayOf(background, icon))
    val canvas = Canvas(bitmap)

    // Vertical free space is split one third above and two thirds below, lifting the icon, while
    // horizontal space is split evenly; a 60x90 background with a 30x30 icon gives insets of 15
    // left and right, 20 top and 40 bottom.
    val iconMargin = (background.intrinsicHeight - icon!!.intrinsicHeight) / 3
    val iconHorizontalMargin = (background.intrinsicWidth - icon.intrinsicWidth) / 2

    // The background layer fills the whole bitmap.
    layerDrawable.setLayerInset(0, 0, 0, 0, 0)
    layerDrawable.setLayerInset(
        1,
        iconHorizontalMargin,
        iconMargin,
        iconHorizontalMargin,
        2 * iconMargin
    )

    // Bounds match the bitmap so both layers are laid out at its size before drawing.
    layerDrawable.setBounds(0, 0, canvas.width, canvas.height)
    layerDrawable.draw(canvas)

    return BitmapDescriptorFactory.fromBitmap(bitmap)
}

/**
 * Animates to the view state's camera position with tilt and bearing set to 0, so the map ends
 * flat and north-up; nothing happens when the position is null.
 */
suspend fun animateCameraPosition(
    viewState: State<ZapmapViewState>,
    cameraPositionState: CameraPositionState
) {
    viewState.value.cameraPosition?.let { position ->
        cameraPositionState.animate(
            update = CameraUpdateFactory.newCameraPosition(
                CameraPosition(
                    position.position,
                    position.zoom,
                    0F,
                    0F
                )
            ),
            durationMs = ANIMATE_TO_MARKER_DURATION
        )
    }
}
