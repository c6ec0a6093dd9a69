/*
 * Draws a map of charger locations with three bottom panels stacked over it: a locations sheet, a
 * chargers sheet and a charging view. The panels slide in and out according to the view state's
 * screenState. Everything the screen shows is read from one State<ZapmapViewState>, and every user
 * action leaves through a callback, so the caller owns all state changes except the last clicked
 * charger. The paged charger list feeds both the map and the locations sheet. Dialogs to confirm a
 * charger or stop charging appear when view-state flags turn on, and two previews drive the screen
 * with fixed sample data.
 */
package com.dranoza.dranoza.ui.drive.zapmap

import android.annotation.SuppressLint
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.core.FastOutSlowInEasing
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
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.paging.LoadState
import androidx.paging.PagingData
import androidx.paging.compose.LazyPagingItems
import androidx.paging.compose.collectAsLazyPagingItems
import com.fullstory.compose.fsUnmask
import com.google.android.gms.maps.model.CameraPosition
import com.google.android.gms.maps.model.LatLng
import com.google.maps.android.compose.rememberCameraPositionState
import com.dranoza.android.uicomponents.RoundedButton
import com.dranoza.android.uicomponents.theme.DranozaTheme
import com.dranoza.dranoza.R
import com.dranoza.dranoza.helpers.convertToLatLng
import com.dranoza.dranoza.model.ChargerLocation
import com.dranoza.dranoza.model.GeoPosition
import com.dranoza.dranoza.ui.shared.DranozaAlertDialog
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.flowOf

const val TEN_KM_ZOOM = 13f
const val LOCATE_ME_ZOOM = 16f
const val EXPAND_CLUSTER_ZOOM_BY = 2
/**
 * Shared by the three offset animations in ZapmapScreen, so all panels finish sliding together
 * after 500 ms.
 */
private const val ANIMATION_TRANSITION_DURATION = 500

/**
 * Builds mutableStateOf outside remember, which the lint suppression allows; the preview only
 * renders fixed values, so nothing needs to survive recomposition.
 */
@SuppressLint("UnrememberedMutableState")
@Composable
@Preview("ZapmapPreview")
fun ZapmapPreviewWithCharges() {
    // Sample locations to put markers on the map and rows in the locations sheet; each one is
    // active with the same charger counts.
    val fakeData = listOf(
        ChargerLocation(
            1,
            GeoPosition(42.761171, -71.513564),
            active = true,
            chargers = ChargerLocation.Chargers(10, 10, null),
            locationId = "XW84E6U"
        ),
        ChargerLocation(
            2,
            GeoPosition(42.757100, -71.517661),
            active = true,
            chargers = ChargerLocation.Chargers(10,10,null),
            locationId = "XW84E6V"
        ),
        ChargerLocation(
            3,
            GeoPosition(42.760477, -71.516064),
            active = true,
            chargers = ChargerLocation.Chargers(10,10,null),
            locationId = "XW84E6X"
        ),
        ChargerLocation(
            4,
            GeoPosition(42.652357, -71.513564),
            active = true,
            chargers = ChargerLocation.Chargers(10,10,null),
            locationId = "XW84E6Y"
        ),
        ChargerLocation(
            5,
            GeoPosition(42.761171, -70.985183),
            active = true,
            chargers = ChargerLocation.Chargers(10,10,null),
            locationId = "XW84E6Z"
        ),
        ChargerLocation(
            5,
            GeoPosition(42.352017, -71.042348),
            active = true,
            chargers = ChargerLocation.Chargers(10,10,null),
            locationId = "XW84RT6P"
        ),
        ChargerLocation(
            7,
            GeoPosition(42.362719, -71.044106),
            active = true,
            chargers = ChargerLocation.Chargers(10,10,null),
            locationId = "XW84EF1"
        )

    )
    // Starts on the default screenState with locate-me off and the camera at TEN_KM_ZOOM on the
    // third sample location.
    val viewState = mutableStateOf(
        ZapmapViewState(
            locateMeState = false,
            cameraPosition = CameraPoint(LatLng(42.760477, -71.516064), TEN_KM_ZOOM),
            myLocation = null,
            chargingButtonState = ChargingButtonState.START
        )
    )
    // Wrapping a single PagingData.from page in flowOf gives LazyPagingItems with no data source
    // behind them, so the preview needs no network.
    val fakes = flowOf(
        PagingData.from(fakeData)
    ).collectAsLazyPagingItems()

    // Every callback is a no-op, so taps in the preview change nothing.
    ZapmapScreen(
        state = viewState,
        onNext = { },
        onError = {},
        onSetTooltipState = {},
        onChargingOptionChanged = {},
        onSelect = {},
        onClose = {},
        onShowCharger = {},
        items = fakes,
        onLocateMe = { _, _ -> },
        onSelectCharger = { },
        onConfirmCharger = { },
        onChargingEvent = {},
        onTooltipRequest = { }
    )
}

/**
 * Same sample data as the preview above, but with locate-me active and myLocation set. This shows
 * the active locate-me icon and the camera at LOCATE_ME_ZOOM.
 */
@SuppressLint("UnrememberedMutableState")
@Composable
@Preview("ZapmapPreview")
fun ZapmapPreviewWithSelectedMyLocation() {
    val fakeData = listOf(
        ChargerLocation(
            1,
            GeoPosition(42.761171, -71.513564),
            active = true,
            chargers = ChargerLocation.Chargers(10, 10, null),
            locationId = "XW84E6U"
        ),
        ChargerLocation(
            2,
            GeoPosition(42.757100, -71.517661),
            active = true,
            chargers = ChargerLocation.Chargers(10,10,null),
            locationId = "XW84E6V"
        ),
        ChargerLocation(
            3,
            GeoPosition(42.760477, -71.516064),
            active = true,
            chargers = ChargerLocation.Chargers(10,10,null),
            locationId = "XW84E6X"
        ),
        ChargerLocation(
            4,
            GeoPosition(42.652357, -71.513564),
            active = true,
            chargers = ChargerLocation.Chargers(10,10,null),
            locationId = "XW84E6Y"
        ),
        ChargerLocation(
            5,
            GeoPosition(42.761171, -70.985183),
            active = true,
            chargers = ChargerLocation.Chargers(10,10,null),
            locationId = "XW84E6U"
        ),
        ChargerLocation(
            5,
            GeoPosition(42.352017, -71.042348),
            active = true,
            chargers = ChargerLocation.Chargers(10,10,null),
            locationId = "XW84RT6P"
        ),
        ChargerLocation(
            7,
            GeoPosition(42.362719, -71.044106),
            active = true,
            chargers = ChargerLocation.Chargers(10,10,null),
            locationId = "XW84EF1"
        )

    )
    // myLocation and the camera centre are the same point, so the user's location sits in the
    // middle of the map.
    val viewState = mutableStateOf(
        ZapmapViewState(
            locateMeState = true,
            cameraPosition = CameraPoint(LatLng(42.760477, -71.516064), LOCATE_ME_ZOOM),
            myLocation = LatLng(42.760477, -71.516064),
            chargingButtonState = ChargingButtonState.START
        )
    )
    val fakes = flowOf(
        PagingData.from(fakeData)
    ).collectAsLazyPagingItems()

    ZapmapScreen(
        state = viewState,
        onNext = { },
        onError = {},
        onSetTooltipState = {},
        onChargingOptionChanged = {},
        onSelect = {},
        onClose = {},
        onShowCharger = {},
        items = fakes,
        onLocateMe = { _, _ -> },
        onSelectCharger = { },
        onConfirmCharger = { },
        onChargingEvent = {},
        onTooltipRequest = { }
    )
}

/**
 * Lays out the map, the two sheets, the charging view, a white loading overlay and two dialogs in
 * one Box. Later children draw on top of earlier ones. The view state decides which panel is on
 * screen and which dialogs are open. Only the last clicked charger and the map-loaded flag are
 * kept locally. Parameters with defaults can be left out by callers that don't use those actions.
 */
@Composable
fun ZapmapScreen(
    state: State<ZapmapViewState>,
    onNext: (() -> Unit)? = null,
    onError: () -> Unit,
    onClose: () -> Unit,
    onChargingOptionChanged: (ZapmapScreenState) -> Unit,
    onSelect: (LatLng) -> Unit,
    onShowCharger: (String) -> Unit,
    onSetTooltipState: (ZapmapLocatioDetailsNavigationData) -> Unit,
    items: LazyPagingItems<ChargerLocation>,
    onLocateMe: (LatLng, Float) -> Unit,
    onSelectCharger: (ChargerLocation.Chargers.ChargerDetails) -> Unit,
    onConfirmCharger: (ChargerLocation.Chargers.ChargerDetails) -> Unit,
    onChargingEvent: (ChargingEvent) -> Unit,
    onTooltipRequest: (TooltipType) -> Unit,
    showTooltip: Boolean = false,
    onStartCharging: () -> Unit = {},
    onConfirmStopCharging: () -> Unit = {},
    onDismissConfirmCharger: () -> Unit = {},
    onDismissStopCharging: () -> Unit = {},
    onExit: () -> Unit = {}
) {
    // Reading state.value during composition subscribes this screen to it, so a new screenState
    // recomposes the screen and retargets the transition below.
    val screen = state.value.screenState
    // Set only by the chargers sheet's item click, before onSelectCharger runs. The confirm dialog
    // reads it because the view state carries only the showConfirmCharger flag, not which charger
    // to show.
    var currentCharger by remember { mutableStateOf<ChargerLocation.Chargers.ChargerDetails?>(null) }
    // Remembered so the same flow lives across recompositions. Both sheets receive the flow
    // itself, while the map gets only its collected value, so a value emitted into it recomposes
    // the map.
    val loadingTimer = remember { MutableStateFlow(0F) }
    val loadingProgress by loadingTimer.collectAsState()
    // Only true for the first composition of the locations sheet
    var isFirstLoad by remember { mutableStateOf(true) }
    // One transition keyed on screen drives all three offsets, so a change of screenState starts
    // their animations at the same moment.
    val transition = updateTransition(targetState = screen)

    // The full configuration height in dp, used as the offset that pushes a panel below the
    // visible area.
    val screenheight = LocalConfiguration.current.screenHeightDp.toFloat()
    // Each panel rests at offset 0 only for its own state and at the screen height otherwise. For
    // example, with an 800dp screen, going from LOCATIONS to CHARGERS moves this sheet from 0 to
    // 800dp while the chargers sheet moves from 800dp to 0.
    val animatedContentHeight by transition.animateDp(
        transitionSpec = {
            tween(
                durationMillis = ANIMATION_TRANSITION_DURATION,
                easing = FastOutSlowInEasing
            )
        }
    ) { enabledState ->
        when (enabledState) {
            ZapmapScreenState.LOCATIONS -> 0.dp
            else -> screenheight.dp
        }
    }
    val chargersContentHeight by transition.animateDp(
        transitionSpec = {
            tween(
                durationMillis = ANIMATION_TRANSITION_DURATION,
                easing = FastOutSlowInEasing
            )
        }
    ) { enabledState ->
        when (enabledState) {
            ZapmapScreenState.CHARGERS -> 0.dp
            else -> screenheight.dp
        }
    }
    val chargingContentHeight by transition.animateDp(
        transitionSpec = {
            tween(
                durationMillis = ANIMATION_TRANSITION_DURATION,
                easing = FastOutSlowInEasing
            )
        }
    ) { enabledState ->
        when (enabledState) {
            ZapmapScreenState.CHARGING -> 0.dp
            else -> screenheight.dp
        }
    }

    DranozaTheme {
        // Stays false until the map reports it has loaded; it also keeps the map composed after
        // that, whatever the paging state.
        var isMapLoaded by remember { mutableStateOf(false) }
        Box(modifier = Modifier.fsUnmask()) {
            // The map, both corner buttons and the camera exist once the first paged item has a
            // position, or once the first load has ended without one; then the camera starts at
            // the map's default and the view state's camera position moves it. Either way the map
            // loads, so isMapLoaded turns true and the white overlay below fades; a loaded map
            // stays while the list reloads.
            val position = items.itemSnapshotList.items.firstOrNull()?.position
            // While the first refresh is still loading and no item has arrived, only the sheets
            // and the white overlay are composed.
            if (position != null || isMapLoaded || items.loadState.refresh !is LoadState.Loading) {
                // The initializer runs once, when this state is first remembered. A position that
                // arrives later does not move the camera from here; with no position, the camera
                // starts at the map's default.
                val cameraPositionState = rememberCameraPositionState {
                    position?.let {
                        this.position = CameraPosition(it.convertToLatLng(), TEN_KM_ZOOM, 0f, 0f)
                    }
                }
                // The load callback sets isMapLoaded before calling onNext, so the overlay starts
                // fading even when onNext is null.
                GoogleMapView(
                    Modifier.matchParentSize(),
                    cameraPositionState,
                    {
                        isMapLoaded = true
                        onNext?.invoke()
                    },
                    onSelect,
                    state,
                    onShowCharger,
                    onLocateMe,
                    items,
                    state.value.selectedChargerLocation,
                    loadingProgress,
                    showTooltip
                )
                // The icon reflects locateMeState from the view state; the previews show both
                // variants.
                val locateMeIcon =
                    if (state.value.locateMeState) {
                        R.drawable.ic_map_location_active
                    } else {
                        R.drawable.ic_map_location_passive
                    }
                // The 76dp top padding places this button under the help button, which sits at
                // 16dp in the same corner.
                RoundedButton(
                    locateMeIcon,
                    Modifier
                        .align(Alignment.TopEnd)
                        .padding(end = 16.dp, top = 76.dp),
                    0.dp,
                    0.dp,
                    isMapLoaded,
                    onError
                )

                RoundedButton(
                    R.drawable.ic_help,
                    Modifier
                        .align(Alignment.TopEnd)
                        .padding(end = 16.dp, top = 16.dp),
                    0.dp,
                    0.dp,
                    false,
                    {}
                )

            }
            // Offset by animatedContentHeight, so it is on screen only in LOCATIONS. A tapped
            // location sends only its locationId to onShowCharger. This sheet always asks for the
            // exit button, while the chargers sheet's close button depends on the view state.
            ZapmapBottomSheet(
                bottomSheetType = BottomSheetType.LOCATIONS_SHEET,
                modifier = Modifier
                    .offset(y = animatedContentHeight)
                    .fillMaxHeight()
                    .align(Alignment.Center),
                onExitButtonClicked = onExit,
                onCloseButtonClicked = onClose,
                onItemClick = { location -> onShowCharger(location.locationId) },
                onNavigationToLocationDetails = onSetTooltipState,
                chargerLocations = items,
                paddingForGoogleLogoUpdate = loadingTimer,
                updateTooltipVisibility = onTooltipRequest,
                showLocationDetailsTooltip = state.value.showLocationDetailsTooltip,
                showExitTooltip = state.value.showEvChargingTooltip,
                showExitButton = true
            )
            isFirstLoad = false
            // Offset by chargersContentHeight, so it is on screen only in CHARGERS. It shows
            // state.value.selectedChargerLocation instead of the paged list. An item click stores
            // the details in currentCharger before calling onSelectCharger, so the confirm dialog
            // has them when the caller turns showConfirmCharger on.
            ZapmapBottomSheet(
                bottomSheetType = BottomSheetType.CHARGERS_SHEET,
                modifier = Modifier
                    .offset(y = chargersContentHeight)
                    .fillMaxHeight()
                    .align(Alignment.Center),
                onExitButtonClicked = onExit,
                onCloseButtonClicked = onClose,
                onNavigationToLocationDetails = onSetTooltipState,
                onChargerItemClicked = { details ->
                    currentCharger = details
                    onSelectCharger(details)
                },
                currentLocation = state.value.selectedChargerLocation,
                paddingForGoogleLogoUpdate = loadingTimer,
                updateTooltipVisibility = onTooltipRequest,
                showLocationDetailsTooltip = state.value.showLocationDetailsTooltip,
                showExitTooltip = state.value.showEvChargingTooltip,
                showCloseButton = state.value.showCloseBottomSheet
            )
            // Composed only in CHARGING and only when selectedCharger is non-null. When it enters,
            // chargingContentHeight is still animating from the screen height to 0, so the view
            // slides up. When screen changes, it leaves the composition at once.
            if (screen == ZapmapScreenState.CHARGING) {
                state.value.selectedCharger?.let {
                    ChargingView(
                        Modifier
                            .align(Alignment.BottomCenter)
                            .offset(y = chargingContentHeight),
                        it,
                        state.value.chargingButtonState,
                        onChargingEvent,
                        onClose,
                        onStartCharging,
                        state.value.chargingState,
                        state.value.showStopChargingTooltip,
                        onTooltipRequest
                    )
                }
            }

            // EnterTransition.None shows the overlay fully from the first frame. Because it is
            // drawn after the map and sheets, it covers them until isMapLoaded turns true and
            // fadeOut removes it.
            AnimatedVisibility(
                visible = !isMapLoaded,
                modifier = Modifier.matchParentSize(),
                enter = EnterTransition.None,
                exit = fadeOut()
            ) {
                Box(
                    modifier = Modifier
                        .fillMaxSize()
                        .background(DranozaTheme.colors.whiteSmoke100)
                )
            }

            // Visibility comes from the view state but the content from currentCharger. If the
            // flag is on before any charger item was clicked, nothing is drawn.
            AnimatedVisibility(
                visible = state.value.showConfirmCharger
            ) {
                currentCharger?.let { charger ->
                    ConfirmChargerDialog(
                        details = charger,
                        onConfirm = onConfirmCharger,
                        onDismiss = onDismissConfirmCharger
                    )
                }
            }
            // Shown while showConfirmStopCharging is true; confirm and dismiss go to the caller,
            // which must clear the flag to close it.
            AnimatedVisibility(
                visible = state.value.showConfirmStopCharging,
            ) {
                DranozaAlertDialog(
                    "STOP_CHARGING_ALERT",
                    title = stringResource(id = R.string.stop_charging_dialog_title),
                    text = stringResource(id = R.string.stop_charging_dialog_description),
                    confirmText = stringResource(id = R.string.stop_charging_dialog_confirm_label),
                    onConfirm = onConfirmStopCharging,
                    onDismiss = onDismissStopCharging,
                    dismissable = true
                )
            }

        }
    }
}

/**
 * Asks the user to confirm a charger, putting its deviceName into the description, and passes the
 * same details back to onConfirm. details is forced non-null with !!, which throws on null.
 * ZapmapScreen only calls this from inside currentCharger?.let, so there it is never null.
 */
@Composable
private fun ConfirmChargerDialog(
    details: ChargerLocation.Chargers.ChargerDetails?,
    onConfirm: (ChargerLocation.Chargers.ChargerDetails) -> Unit,
    onDismiss: () -> Unit
) {
    val dialogTitle = stringResource(id = R.string.charger_dialog_title)
    val dialogDescription = stringResource(id = R.string.charger_dialog_description, details!!.deviceName)
    val dialogConfirmLabel = stringResource(id = R.string.charger_dialog_confirm_label)

    DranozaAlertDialog(
        "CONFIRM_CHARGER_ALERT",
        title = dialogTitle,
        text = dialogDescription,
        confirmText = dialogConfirmLabel,
        onConfirm = { onConfirm(details) },
        onDismiss = onDismiss,
        dismissable = true
    )
}
