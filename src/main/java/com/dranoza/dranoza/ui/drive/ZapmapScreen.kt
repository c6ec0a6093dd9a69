/*
 * Shows a map of charger locations from a paged list, grouped into clusters, with sliding bottom
 * sheets for locations and chargers, a confirmation dialog and a charging view on top.
 * ZapmapScreen keeps local UI state (the current screen state, visibility flags and the chosen
 * location and charger) and drives one transition that slides each panel between on-screen and
 * off-screen. GoogleMapView follows the outside ZapmapViewState: a new camera position is
 * animated, turning on locate-me flies to the user's location, and each new page snapshot rebuilds
 * the cluster items. Taps go out through callbacks in a fixed order: location sheet, then chargers
 * sheet, then dialog, then charging view, each step moving the screen state. Two previews feed
 * sample chargers through a one-item paging flow.
 */
package com.dranoza.dranoza.ui.drive

import android.annotation.SuppressLint
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.core.animateDp
import androidx.compose.animation.core.tween
import androidx.compose.animation.core.updateTransition
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.paging.LoadState
import androidx.paging.PagingData
import androidx.paging.compose.LazyPagingItems
import androidx.paging.compose.collectAsLazyPagingItems
import com.fullstory.compose.fsUnmask
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.model.CameraPosition
import com.google.android.gms.maps.model.LatLng
import com.google.maps.android.clustering.ClusterItem
import com.google.maps.android.clustering.ClusterManager
import com.google.maps.android.compose.CameraPositionState
import com.google.maps.android.compose.GoogleMap
import com.google.maps.android.compose.MapEffect
import com.google.maps.android.compose.Marker
import com.google.maps.android.compose.rememberCameraPositionState
import com.google.maps.android.compose.rememberMarkerState
import com.dranoza.android.uicomponents.RoundedButton
import com.dranoza.android.uicomponents.theme.DranozaTheme
import com.dranoza.dranoza.R
import com.dranoza.dranoza.helpers.bitmapDescriptorFromVector
import com.dranoza.dranoza.model.ChargerLocation
import com.dranoza.dranoza.model.GeoPosition
import com.dranoza.dranoza.ui.shared.DranozaAlertDialog
import kotlinx.coroutines.flow.flowOf

/**
 * Length in milliseconds of camera animations, used both for moving to a view-state camera
 * position and for flying to the user's location.
 */
private const val ANIMATE_TO_MARKER_DURATION = 1500
/**
 * Length in milliseconds of each panel's slide when the screen state changes.
 */
private const val ANIMATION_TRANSITION_DURATION = 500
/**
 * Added to the current zoom when a cluster is tapped; for example, a tap at zoom 12 passes 14 to
 * onClusterClicked.
 */
const val EXPAND_CLUSTER_ZOOM_BY = 2
/**
 * Zoom used when the camera flies to the user's location.
 */
const val LOCATE_ME_ZOOM = 16f
/**
 * Zoom of the first camera, centred on the first loaded charger.
 */
const val TEN_KM_ZOOM = 13f

/**
 * Wraps GoogleMap with three map effects. One animates to the view state's camera position, one
 * flies to myLocation when locate-me changes, and one rebuilds the cluster items from the current
 * paging snapshot. A camera-idle effect re-clusters after the camera stops, and a marker shows the
 * last known user location. Marker and cluster taps go out through the callbacks instead of the
 * map's default handling.
 */
@Composable
fun GoogleMapView(
    modifier: Modifier = Modifier,
    cameraPositionState: CameraPositionState = rememberCameraPositionState(),
    onMapLoaded: () -> Unit,
    onCameraPositionChanged: (LatLng) -> Unit,
    viewState: State<ZapmapViewState>,
    onMarkerClicked: (LatLng) -> Unit,
    onClusterClicked: (LatLng, Float) -> Unit,
    chargerLocations: LazyPagingItems<ChargerLocation>?
) {
    // The content lambda runs inside the map's composition, so the state remembered here lives as
    // long as the map.
    GoogleMap(
        modifier = modifier,
        cameraPositionState = cameraPositionState,
        onMapLoaded = onMapLoaded,
        content = {
            val context = LocalContext.current
            var clusterManager by remember {
                // Null until the first snapshot effect runs, which creates the manager from that
                // map; kept in remembered state so later runs reuse it.
                mutableStateOf<ClusterManager<ClusterItem>?>(null)
            }
            var lastLatLng by remember { mutableStateOf<LatLng?>(null) }
            MapEffect(viewState.value.cameraPosition) { animateCameraPosition(viewState, cameraPositionState) }
            MapEffect(viewState.value.locateMeState) {
                // This effect is keyed only on locateMeState, so if myLocation arrives after the
                // flag has turned on, the camera does not move until the flag changes again.
                val myLocation = viewState.value.myLocation
                // Only a change to true with a known location animates; turning the flag off
                // leaves the camera where it is.
                if (viewState.value.locateMeState && myLocation != null) {
                    cameraPositionState.animate(
                        CameraUpdateFactory.newLatLngZoom(myLocation, LOCATE_ME_ZOOM),
                        ANIMATE_TO_MARKER_DURATION
                    )
                }
            }
            MapEffect(chargerLocations, viewState.value.myLocation, chargerLocations?.itemSnapshotList) { map ->
                lastLatLng = viewState.value.myLocation
                // The manager is created lazily here because it needs the GoogleMap instance,
                // which is only available inside MapEffect.
                val manager = clusterManager ?: ClusterManager<ClusterItem>(context, map).also {
                    clusterManager = it
                }
                // The listeners are set again on every run so they capture the current callbacks;
                // returning true marks the click as handled.
                manager.setOnClusterClickListener { cluster ->
                    onClusterClicked(cluster.position, cameraPositionState.position.zoom + EXPAND_CLUSTER_ZOOM_BY)
                    true
                }
                // A single charger tap reports only its position; the charger itself is not passed
                // on.
                manager.setOnClusterItemClickListener { item ->
                    onMarkerClicked(item.position)
                    true
                }
                // Without this, taps on the map's markers would not reach the manager's cluster
                // and item listeners.
                map.setOnMarkerClickListener(manager)
                // Clearing first makes the items match the current snapshot, so a new page or
                // reload adds no duplicates.
                manager.clearItems()
                // Entries with no position are dropped, so the number of items can be smaller than
                // the number of loaded chargers.
                manager.addItems(
                    chargerLocations?.itemSnapshotList?.items.orEmpty().mapNotNull { location ->
                        location.position?.let { geoPosition ->
                            object : ClusterItem {
                                // Built from the charger's GeoPosition each time the manager asks.
                                override fun getPosition() = LatLng(geoPosition.latitude, geoPosition.longitude)
                                // Title, snippet and z-index are left null.
                                override fun getTitle(): String? = null
                                override fun getSnippet(): String? = null
                                override fun getZIndex(): Float? = null
                            }
                        }
                    }
                )
                // Re-clusters at once so the new items show without waiting for the camera to
                // move.
                manager.cluster()
                // Reports the camera target after every rebuild, even when the camera has not
                // moved, so the caller sees the visible centre whenever the data or location
                // changes.
                onCameraPositionChanged(cameraPositionState.position.target)
            }
            LaunchedEffect(cameraPositionState.isMoving) {
                // The map's own camera-idle listener is not handed to the manager, so this is how
                // it learns to re-cluster for the new zoom; until the manager exists nothing
                // happens.
                if (!cameraPositionState.isMoving) {
                    clusterManager?.onCameraIdle()
                }
            }
            lastLatLng?.let {
                // lastLatLng is set only inside the snapshot effect, which is keyed on myLocation,
                // so the marker follows the user once that effect has run.
                val myLocationMarkerState = rememberMarkerState(position = it)
                // rememberMarkerState uses its position only the first time, so later locations
                // are pushed into the same marker state here.
                LaunchedEffect(it) { myLocationMarkerState.position = it }
                // Drawn as a plain composable marker, not a cluster item, so it is never grouped
                // with chargers.
                Marker(
                    state = myLocationMarkerState,
                    icon = bitmapDescriptorFromVector(LocalContext.current, R.drawable.ic_locate_me)
                )
            }
        }
    )
}

/**
 * Preview with sample chargers, camera at zoom 13, a false flag and no location in the view state.
 */
@SuppressLint("UnrememberedMutableState")
@Composable
fun ZapmapPreviewWithCharges() {
    // Sample chargers around two areas far enough apart that they group into separate clusters at
    // zoom 13.
    val chargers = listOf(
        ChargerLocation(
            1,
            GeoPosition(42.761171, -71.513564),
            true,
            null,
            ChargerLocation.Chargers(10, 10, null), "XW84E6U"
        ),
        ChargerLocation(
            2,
            GeoPosition(42.7571, -71.517661),
            true,
            null,
            ChargerLocation.Chargers(10, 10, null), "XW84E6V"
        ),
        ChargerLocation(
            3,
            GeoPosition(42.760477, -71.516064),
            true,
            null,
            ChargerLocation.Chargers(10, 10, null), "XW84E6X"
        ),
        ChargerLocation(
            4,
            GeoPosition(42.652357, -71.513564),
            true,
            null,
            ChargerLocation.Chargers(10, 10, null), "XW84E6Y"
        ),
        ChargerLocation(
            5,
            GeoPosition(42.761171, -70.985183),
            true,
            null,
            ChargerLocation.Chargers(10, 10, null), "XW84E6Z"
        ),
        ChargerLocation(
            5,
            GeoPosition(42.352017, -71.042348),
            true,
            null,
            ChargerLocation.Chargers(10, 10, null), "XW84RT6P"
        ),
        ChargerLocation(
            7,
            GeoPosition(42.362719, -71.044106),
            true,
            null,
            ChargerLocation.Chargers(10, 10, null), "XW84EF1"
        )
    )
    // The view state is a bare mutableStateOf, so the previews never change it after first
    // composition.
    ZapmapScreen(
        viewState = mutableStateOf(
            ZapmapViewState(
                CameraPoint(
                    LatLng(
                        42.760477,
                        -71.516064
                    ),
                    13f
                ),
                false,
                null,
                null,
                null,
                null,
                null,
                null,
                chargingState = ChargingState.START
            )
        ),
        onMapLoaded = {},
        onLocateMeClicked = {},
        onExitClicked = {},
        onCameraPositionChanged = {},
        onDirectionClick = { _ -> false },
        chargerLocations = flowOf(PagingData.from(chargers)).collectAsLazyPagingItems(),
        onMarkerClicked = {},
        onClusterClicked = { _, _ -> },
        onChargerClick = { _ -> },
        onChargingAction = { _ -> }
    )
}

/**
 * Preview like the one above, but with zoom 16, a true flag and a LatLng at the camera centre in
 * the next two view-state arguments.
 */
@SuppressLint("UnrememberedMutableState")
@Composable
fun ZapmapPreviewWithSelectedMyLocation() {
    // Same sample chargers as the first preview.
    val chargers = listOf(
        ChargerLocation(
            1,
            GeoPosition(42.761171, -71.513564),
            true,
            null,
            ChargerLocation.Chargers(10, 10, null), "XW84E6U"
        ),
        ChargerLocation(
            2,
            GeoPosition(42.7571, -71.517661),
            true,
            null,
            ChargerLocation.Chargers(10, 10, null), "XW84E6V"
        ),
        ChargerLocation(
            3,
            GeoPosition(42.760477, -71.516064),
            true,
            null,
            ChargerLocation.Chargers(10, 10, null), "XW84E6X"
        ),
        ChargerLocation(
            4,
            GeoPosition(42.652357, -71.513564),
            true,
            null,
            ChargerLocation.Chargers(10, 10, null), "XW84E6Y"
        ),
        ChargerLocation(
            5,
            GeoPosition(42.761171, -70.985183),
            true,
            null,
            ChargerLocation.Chargers(10, 10, null), "XW84E6U"
        ),
        ChargerLocation(
            5,
            GeoPosition(42.352017, -71.042348),
            true,
            null,
            ChargerLocation.Chargers(10, 10, null), "XW84RT6P"
        ),
        ChargerLocation(
            7,
            GeoPosition(42.362719, -71.044106),
            true,
            null,
            ChargerLocation.Chargers(10, 10, null), "XW84EF1"
        )
    )
    // Passes the camera centre as the location, so the user marker sits on a charger.
    ZapmapScreen(
        viewState = mutableStateOf(
            ZapmapViewState(
                CameraPoint(
                    LatLng(
                        42.760477,
                        -71.516064
                    ),
                    16f
                ),
                true,
                LatLng(42.760477, -71.516064),
                null,
                null,
                null,
                null,
                null,
                chargingState = ChargingState.START
            )
        ),
        onMapLoaded = {},
        onLocateMeClicked = {},
        onExitClicked = {},
        onCameraPositionChanged = {},
        onDirectionClick = { _ -> false },
        chargerLocations = flowOf(PagingData.from(chargers)).collectAsLazyPagingItems(),
        onMarkerClicked = {},
        onClusterClicked = { _, _ -> },
        onChargerClick = { _ -> },
        onChargingAction = { _ -> }
    )
}

/**
 * Builds the map screen and its panels; each panel's position comes from screenState, while
 * whether the chargers sheet and charging view exist also depends on fields the caller fills in
 * the view state.
 */
@Composable
fun ZapmapScreen(
    viewState: State<ZapmapViewState>,
    onMapLoaded: (() -> Unit)? = null,
    onLocateMeClicked: () -> Unit,
    onExitClicked: () -> Unit,
    onCameraPositionChanged: (LatLng?) -> Unit,
    onDirectionClick: (String) -> Boolean,
    chargerLocations: LazyPagingItems<ChargerLocation>,
    onMarkerClicked: (LatLng) -> Unit,
    onClusterClicked: (LatLng, Float) -> Unit,
    onChargerClick: (ChargerLocation.Chargers.ChargerDetails) -> Unit,
    onChargingAction: (ChargerLocation.Chargers.ChargerDetails?) -> Unit
) {
    // The single source for panel positions; LOCATIONS, CHARGERS and CHARGING each slide one panel
    // into view.
    var screenState by remember { mutableStateOf(ZapmapScreenState.LOCATIONS) }
    // Set by a location tap and cleared by back; the chargers sheet also needs the view state's
    // selected location.
    var chargersSheetVisible by remember { mutableStateOf(false) }
    // Set only by confirming the dialog.
    var chargingViewVisible by remember { mutableStateOf(false) }
    // Written on a location tap but not read elsewhere here.
    var selectedLocation: ChargerLocation? by remember { mutableStateOf(null) }
    // Local choice that opens the confirmation dialog; separate from viewState.selectedCharger,
    // which feeds the charging view.
    var selectedCharger: ChargerLocation.Chargers.ChargerDetails? by remember {
        mutableStateOf(null)
    }
    // One transition drives all three offsets, so the outgoing and incoming panels move together
    // over the same 500 ms.
    val sheetTransition = updateTransition(screenState)
    val visibleOffset = 0.dp
    // The screen height in dp pushes a panel fully below the visible area.
    val hiddenOffset = LocalConfiguration.current.screenHeightDp.dp
    val locationsTransitionOffset by sheetTransition.animateDp(
        transitionSpec = { tween(durationMillis = ANIMATION_TRANSITION_DURATION) },
        label = ""
    ) {
        // For example, going to CHARGERS moves this sheet from 0 dp down to the screen height
        // while the chargers sheet moves up to 0.
        if (it == ZapmapScreenState.LOCATIONS) visibleOffset else hiddenOffset
    }
    val chargersTransitionOffset by sheetTransition.animateDp(
        transitionSpec = { tween(durationMillis = ANIMATION_TRANSITION_DURATION) },
        label = ""
    ) {
        // Only the chargers sheet sits at 0 while the state is CHARGERS.
        if (it == ZapmapScreenState.CHARGERS) visibleOffset else hiddenOffset
    }
    val chargingTransitionOffset by sheetTransition.animateDp(
        transitionSpec = { tween(durationMillis = ANIMATION_TRANSITION_DURATION) },
        label = ""
    ) {
        // Only the charging view sits at 0 while the state is CHARGING.
        if (it == ZapmapScreenState.CHARGING) visibleOffset else hiddenOffset
    }
    DranozaTheme {
        // Set by the map's load callback; it turns on the locate-me button and fades out the white
        // cover, and stays true for this composition.
        var mapLoaded by remember { mutableStateOf(false) }
        Box(modifier = Modifier.fsUnmask()) {
            // The map and its buttons exist once the first loaded charger has a position, or once
            // the first load has ended without one; until then only the sheets and the white cover
            // are composed. The initial camera centres on that charger at TEN_KM_ZOOM, or with
            // none stays at the map's default until the view state's camera position moves it, and
            // is not moved if the first item later changes. A loaded map stays while the list
            // reloads.
            val firstPosition = chargerLocations.itemSnapshotList.items.firstOrNull()?.position
            if (firstPosition != null || mapLoaded || chargerLocations.loadState.refresh !is LoadState.Loading) {
                val cameraPositionState = rememberCameraPositionState {
                    firstPosition?.let {
                        position = CameraPosition.fromLatLngZoom(
                            LatLng(it.latitude, it.longitude),
                            TEN_KM_ZOOM
                        )
                    }
                }
                // The load lambda is remembered per caller callback, so the map does not get a new
                // listener on every recomposition.
                GoogleMapView(
                    modifier = Modifier.matchParentSize(),
                    cameraPositionState = cameraPositionState,
                    onMapLoaded = remember(onMapLoaded) {
                        {
                            // The caller is told first; then local state switches the screen out
                            // of its loading look.
                            onMapLoaded?.invoke()
                            mapLoaded = true
                        }
                    },
                    onCameraPositionChanged = onCameraPositionChanged,
                    viewState = viewState,
                    onMarkerClicked = onMarkerClicked,
                    onClusterClicked = onClusterClicked,
                    chargerLocations = chargerLocations
                )
                // Disabled until the map has loaded; its icon shows whether locate-me is on.
                RoundedButton(
                    onClick = onLocateMeClicked,
                    modifier = Modifier.align(Alignment.TopEnd).padding(top = 76.dp, end = 16.dp),
                    enabled = mapLoaded,
                    icon = if (viewState.value.locateMeState) {
                        R.drawable.ic_map_location_active
                    } else {
                        R.drawable.ic_map_location_passive
                    }
                )
                RoundedButton(
                    onClick = {},
                    modifier = Modifier.align(Alignment.TopEnd).padding(top = 16.dp, end = 16.dp),
                    enabled = false,
                    icon = R.drawable.ic_help
                )
            }

            // Always composed; the offset alone hides it when another panel is active.
            ZapmapBottomSheet(
                type = BottomSheetType.LOCATIONS,
                modifier = Modifier.offset(y = locationsTransitionOffset).fillMaxHeight()
                    .align(Alignment.Center),
                onDismiss = onExitClicked,
                onLocationClick = remember(onDirectionClick) {
                    { location ->
                        selectedLocation = location
                        // The local state changes before the callback, so the slide starts
                        // whatever the callback does; its Boolean result is ignored.
                        chargersSheetVisible = true
                        screenState = ZapmapScreenState.CHARGERS
                        // Only the location's id is passed out; the chosen location is expected
                        // back as viewState.selectedChargerLocation.
                        onDirectionClick(location.locationId)
                    }
                },
                chargerLocations = chargerLocations
            )

            // Needs both the local flag and the view state's location, so after a tap the sheet
            // appears only once the caller has filled that field, while its offset may already be
            // sliding.
            if (chargersSheetVisible && viewState.value.selectedChargerLocation != null) {
                ZapmapBottomSheet(
                    type = BottomSheetType.CHARGERS,
                    modifier = Modifier.offset(y = chargersTransitionOffset).fillMaxHeight()
                        .align(Alignment.Center),
                    onDismiss = onExitClicked,
                    onBackClicked = remember {
                        {
                            // Clearing the flag removes this sheet from composition at once, so it
                            // disappears rather than sliding out while the locations sheet slides
                            // back up.
                            chargersSheetVisible = false
                            screenState = ZapmapScreenState.LOCATIONS
                        }
                    },
                    onChargerClick = remember(onChargerClick) {
                        { charger ->
                            selectedCharger = charger
                            // Setting selectedCharger first opens the confirmation dialog below;
                            // the caller is told at the same time.
                            onChargerClick(charger)
                        }
                    },
                    chargerLocation = viewState.value.selectedChargerLocation
                )
            }
            // The charging view shows the view state's selected charger, not the locally chosen
            // one, so it appears only once the caller supplies it.
            if (chargingViewVisible) {
                viewState.value.selectedCharger?.let {
                    ChargingView(
                        modifier = Modifier.align(Alignment.BottomCenter)
                            .offset(y = chargingTransitionOffset),
                        charger = it,
                        chargingState = viewState.value.chargingState,
                        onChargingAction = onChargingAction,
                        onExitClicked = onExitClicked,
                        onDismiss = remember {
                            {
                                // Back goes to the chargers sheet; the charging view is removed at
                                // once while the chargers sheet slides in.
                                chargingViewVisible = false
                                screenState = ZapmapScreenState.CHARGERS
                            }
                        }
                    )
                }
            }
            // Covers the map until it has finished loading
            AnimatedVisibility(
                visible = !mapLoaded,
                modifier = Modifier.matchParentSize(),
                enter = EnterTransition.None,
                exit = fadeOut()
            ) {
                // Plain white cover; it shows at once on entry and fades out when the map reports
                // it has loaded.
                Box(modifier = Modifier.fillMaxSize().background(Color.White))
            }
            // Drawn last, so the dialog sits above the map, sheets and cover while a charger is
            // chosen.
            selectedCharger?.let {
                DranozaAlertDialog(
                    title = stringResource(R.string.charger_dialog_title),
                    description = stringResource(R.string.charger_dialog_description, it.deviceName),
                    confirmLabel = stringResource(R.string.charger_dialog_confirm_label),
                    onConfirm = remember {
                        {
                            // Clearing the choice closes the dialog; then the charging view is
                            // shown and the state moves to CHARGING to slide it in.
                            selectedCharger = null
                            chargingViewVisible = true
                            screenState = ZapmapScreenState.CHARGING
                        }
                    },
                    onDismiss = remember {
                        {
                            // Dismissing only closes the dialog; the screen state and sheets are
                            // unchanged.
                            selectedCharger = null
                        }
                    }
                )
            }
        }
    }
}

/**
 * Animates the camera to the view state's camera position, doing nothing when it is null. Tilt and
 * bearing are forced to 0, so any tilt or rotation the user applied is reset. It is started from a
 * MapEffect keyed on the camera position, so a newer position restarts the effect and cancels an
 * animation still running.
 */
suspend fun animateCameraPosition(
    viewState: State<ZapmapViewState>,
    cameraPositionState: CameraPositionState
) {
    viewState.value.cameraPosition?.let {
        val update = CameraUpdateFactory.newCameraPosition(
            CameraPosition(
                it.position,
                it.zoom,
                0f,
                0f
            )
        )
        // Suspends until the animation ends or its coroutine is cancelled.
        cameraPositionState.animate(
            update = update,
            durationMs = ANIMATE_TO_MARKER_DURATION
        )
    }
}
