/*
 * Renders a draggable bottom sheet for the charger map that shows either a paged list of charger
 * locations or the details of one location with its chargers. ZapmapBottomSheet owns a single
 * AnchoredDraggableState and sets its anchors from the measured container height. It passes that
 * state to both content variants, so their lists scroll only while the sheet is EXPANDED and jump
 * back to the top otherwise. The state's offset also places the exit button, the tooltip button
 * and the logo through getYCoordinateForButtons. While placing the exit button, a padding value is
 * computed and forwarded to the caller's MutableStateFlow.
 */
package com.dranoza.dranoza.ui.drive.zapmap

import com.dranoza.dranoza.helpers.toPx
import android.annotation.SuppressLint
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.exponentialDecay
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeOut
import androidx.compose.animation.shrinkVertically
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.gestures.AnchoredDraggableState
import androidx.compose.foundation.gestures.DraggableAnchors
import androidx.compose.foundation.gestures.Orientation
import androidx.compose.foundation.gestures.anchoredDraggable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.unit.toSize
import androidx.paging.LoadState
import androidx.paging.compose.LazyPagingItems
import androidx.paging.compose.itemKey
import com.dranoza.android.uicomponents.theme.bgNeutralMedium
import com.dranoza.android.uicomponents.theme.body2
import com.dranoza.android.uicomponents.theme.borderNeutral
import com.dranoza.android.uicomponents.theme.iconBrand
import com.dranoza.android.uicomponents.theme.iconNeutralMedium
import com.dranoza.android.uicomponents.theme.label2
import com.dranoza.android.uicomponents.theme.textBrand
import com.dranoza.android.uicomponents.theme.textNegative
import com.dranoza.android.uicomponents.theme.textNeutral
import com.dranoza.android.uicomponents.theme.textNeutralMedium
import com.dranoza.android.uicomponents.theme.transparent
import com.dranoza.android.uicomponents.theme.white
import com.dranoza.dranoza.R
import com.dranoza.dranoza.model.ChargerLocation
import com.dranoza.dranoza.model.ChargerLocation.Chargers
import com.dranoza.dranoza.model.ChargerLocation.LocationDetail.OpeningHours
import com.dranoza.dranoza.model.ChargerStatus
import com.dranoza.dranoza.model.GeoPosition
import com.dranoza.dranoza.ui.shared.tooltip.ShowTooltip
import kotlinx.coroutines.flow.MutableStateFlow
import kotlin.math.roundToInt

/**
 * Height subtracted, together with exitButtonMargin, when getYCoordinateForButtons lifts the
 * buttons above the sheet's top edge.
 */
private val exitButtonHeight = 36.toPx
/**
 * Used as the horizontal inset of the exit button and the logo, and as the vertical gap between
 * the buttons and the sheet.
 */
private val exitButtonMargin = 16.toPx
/**
 * Share of screen height used as the buttons' Y while the sheet is pulled high, e.g. 2000 px gives
 * (2000 * 0.4975).toInt() = 995.
 */
private val exitButtonProportionToScreenY = 0.4975

/**
 * Lists a location's chargers as cards with dividers, and lets the user scroll only while the
 * shared sheet state rests at EXPANDED.
 */
@Composable
private fun ChargerDetailList(
    anchoredDraggableState: AnchoredDraggableState<DragAnchors>,
    chargers: List<ChargerLocation.Chargers.ChargerDetails>,
    onItemClick: ((ChargerLocation.Chargers.ChargerDetails) -> Unit)?
) {
    val listState = rememberLazyListState()
    val isScrollable = rememberSaveable { mutableStateOf(false) }
    // Recomputed from the sheet state on every recomposition, so the saved value is always
    // overwritten and in practice serves as the LaunchedEffect key.
    isScrollable.value = (anchoredDraggableState.currentValue == DragAnchors.EXPANDED)

    // Reruns whenever the expanded flag flips. On leaving EXPANDED it animates back to the first
    // item, so a partly shown sheet does not start mid-list. It also runs on first composition,
    // when the list is already at index 0.
    LaunchedEffect(isScrollable.value) {
        if (!isScrollable.value) {
            listState.animateScrollToItem(index = 0)
        }
    }

    // Touch scrolling is off unless the sheet is expanded, while programmatic scrolls such as the
    // reset above still work.
    LazyColumn(
        modifier = Modifier.fillMaxWidth(),
        state = listState,
        contentPadding = PaddingValues(vertical = 0.dp),
        userScrollEnabled = isScrollable.value
    ) {
        items(chargers.size) { index ->
            ZapmapChargerCard(
                chargers[index],
                onItemClick
            )
            // Every card gets a 1dp border line below it, including the last one.
            HorizontalDivider(
                thickness = 1.dp,
                color = borderNeutral
            )
            // The transparent 12dp divider adds a gap only between cards, e.g. three chargers give
            // three border lines and two gaps.
            if (index != chargers.size - 1)
                HorizontalDivider(
                    thickness = 12.dp,
                    color = transparent
                )
        }
    }
}

/**
 * Shows paged search results as location cards, with the same expanded-only scrolling and
 * reset-to-top behaviour as ChargerDetailList.
 */
@Composable
private fun ChargerLocationList(
    isLoading: Boolean = false,
    anchoredDraggableState: AnchoredDraggableState<DragAnchors>,
    chargerLocations: LazyPagingItems<ChargerLocation>,
    onItemClick: (ChargerLocation) -> Unit,
    onNavigationToLocationDetails: (ZapmapLocatioDetailsNavigationData) -> Unit,
) {
    val listState = rememberLazyListState()
    val isScrollable = rememberSaveable { mutableStateOf(false) }
    isScrollable.value = (anchoredDraggableState.currentValue == DragAnchors.EXPANDED)

    LaunchedEffect(isScrollable.value) {
        if (!isScrollable.value) {
            listState.animateScrollToItem(index = 0)
        }
    }

    AnimatedVisibility(
        visible = isLoading,
        exit = fadeOut() + shrinkVertically()
    ) {
        Box {}
    }

    LazyColumn(
        modifier = Modifier.fillMaxWidth(),
        state = listState,
        contentPadding = PaddingValues(vertical = 0.dp),
        userScrollEnabled = isScrollable.value
    ) {
        // Items are keyed by locationId so cards keep their identity as pages load; LazyColumn
        // rejects duplicate keys, so ids must be unique across all loaded pages. Reading
        // chargerLocations[index] also tells Paging which item is being accessed, which can
        // trigger the next page load. A null placeholder draws nothing, not even a gap.
        items(
            count = chargerLocations.itemCount,
            key = chargerLocations.itemKey { it.locationId }
        ) { index ->
            chargerLocations[index]?.let { location ->
                ZapmapLocationCard(
                    location = location,
                    onClick = onItemClick,
                    onDirections = onNavigationToLocationDetails
                )
                // The gap is skipped after the current last item; when another page appends,
                // itemCount grows and the former last item gains its gap on recomposition.
                if (index != chargerLocations.itemCount - 1)
                    HorizontalDivider(
                        thickness = 12.dp,
                        color = transparent
                    )
            }
        }
    }
}

/**
 * Draws the detail sheet for one location: drag handle, header and charger list, where each
 * data-driven part is skipped when its data is null.
 */
@Composable
fun LocationDetailContent(
    modifier: Modifier,
    anchoredDraggableState: AnchoredDraggableState<DragAnchors>,
    currentLocation: ChargerLocation?,
    onExitButtonClicked: (() -> Unit)?,
    onItemClick: ((ChargerLocation.Chargers.ChargerDetails) -> Unit)?,
    onNavigationToLocationDetails: ((ZapmapLocatioDetailsNavigationData) -> Unit)?,
    isExitButtonVisible: Boolean = true,
) {
    var isExpanded by rememberSaveable { mutableStateOf(false) }
    isExpanded = anchoredDraggableState.currentValue == DragAnchors.EXPANDED

    Card(
        modifier = modifier,
        shape = RoundedCornerShape(0.dp),
        colors = CardDefaults.cardColors(containerColor = white),
        elevation = CardDefaults.cardElevation()
    ) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = 8.dp, start = 16.dp, end = 16.dp, bottom = 16.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // Drag handle: a 36x4dp pill with fully rounded ends, centred at the top of the sheet.
            Box(
                modifier = Modifier
                    .background(color = bgNeutralMedium, shape = RoundedCornerShape(50))
                    .size(width = 36.dp, height = 4.dp)
                    .align(Alignment.CenterHorizontally)
            )

            Spacer(modifier = Modifier.height(12.dp))

            // The header is composed only for a present location, which also satisfies
            // LocationDetailHeader's need for a non-null location.
            currentLocation?.let {
                LocationDetailHeader(
                    location = it,
                    onNavigationToLocationDetails = onNavigationToLocationDetails,
                    onExitButtonClicked = onExitButtonClicked,
                    isExitButtonVisible = isExitButtonVisible
                )
            }

            Spacer(modifier = Modifier.height(24.dp))

            // The list is skipped when there is no location or no details list; an empty list
            // still composes an empty LazyColumn.
            currentLocation?.chargers?.details?.let {
                ChargerDetailList(
                    anchoredDraggableState = anchoredDraggableState,
                    chargers = it,
                    onItemClick = onItemClick
                )
            }
        }
    }
}

/**
 * Header for a location: name, opening-hours label and availability count stacked on the left,
 * with directions and optional close icons pinned to the top end.
 */
@Composable
fun LocationDetailHeader(
    location: ChargerLocation?,
    onNavigationToLocationDetails: ((ZapmapLocatioDetailsNavigationData) -> Unit)?,
    onExitButtonClicked: (() -> Unit)?,
    isExitButtonVisible: Boolean = true
) {
    // detail may be null; then the name and hours lines are omitted, but the charger count still
    // renders from location itself.
    val currentLocation = location?.detail

    Box(contentAlignment = Alignment.TopStart) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .align(Alignment.CenterStart),
            horizontalAlignment = Alignment.Start
        ) {
            currentLocation?.let {
                Text(
                    text = it.name,
                    modifier = Modifier.fillMaxWidth(),
                    color = textNeutral,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                    style = label2
                )
                // The hours line appears only for a non-empty label and is coloured textNegative
                // when isClosed is true.
                if (it.openingHours.chargingStationTimeLabel.isNotEmpty()) {
                    Text(
                        text = it.openingHours.chargingStationTimeLabel,
                        modifier = Modifier
                            .padding(top = 4.dp),
                        color = if (it.openingHours.isClosed) textNegative else textNeutralMedium,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1,
                        style = body2
                    )
                }
            }

            Row(
                modifier = Modifier.padding(top = 4.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                Icon(
                    painter = painterResource(R.drawable.ic_charger_gray),
                    contentDescription = null,
                    tint = iconNeutralMedium
                )
                Spacer(modifier = Modifier.width(8.dp))
                // Dereferences location with !!, so despite the nullable parameter a null location
                // throws here. The available and total counts are passed as format arguments to
                // the string resource.
                Text(
                    text =
                    stringResource(
                        R.string.chargers_available,
                        location!!.chargers.available,
                        location.chargers.totalChargers
                    ),
                    color = textNeutralMedium,
                    maxLines = 1,
                    style = body2
                )
            }
        }

        // Drawn after the full-width column in the same Box, so these icons sit on top of its
        // top-end corner.
        Row(modifier = Modifier.align(Alignment.TopEnd)) {
            Box(
                modifier = Modifier.clickable {
                    // Without a location or callback the tap does nothing. A missing detail falls
                    // back to empty name and address, while position always comes from the
                    // location.
                    if (location != null && onNavigationToLocationDetails != null) {
                        onNavigationToLocationDetails(
                            ZapmapLocatioDetailsNavigationData(
                                name = location.detail?.name ?: "",
                                address = location.detail?.fullAddress ?: "",
                                position = location.position
                            )
                        )
                    }
                }
            ) {
                Icon(
                    painter = painterResource(R.drawable.ic_directions_non_filled),
                    contentDescription = null,
                    tint = iconNeutralMedium
                )
            }

            // The close icon is left out entirely when hidden; when shown with a null callback,
            // tapping it does nothing.
            if (isExitButtonVisible) {
                Box(
                    modifier = Modifier
                        .padding(start = 16.dp)
                        .clickable { onExitButtonClicked?.invoke() }
                ) {
                    Icon(
                        painter = painterResource(R.drawable.ic_directions_close),
                        contentDescription = null,
                        tint = iconNeutralMedium
                    )
                }
            }
        }
    }
}

/**
 * Search-results sheet: same card shell and drag handle as the detail sheet, a fixed title, then
 * the paged ChargerLocationList.
 */
@Composable
fun LocationsSearchContent(
    modifier: Modifier,
    anchoredDraggableState: AnchoredDraggableState<DragAnchors>,
    chargerLocations: LazyPagingItems<ChargerLocation>,
    onItemClick: (ChargerLocation) -> Unit,
    onNavigationToLocationDetails: (ZapmapLocatioDetailsNavigationData) -> Unit,
    isLoading: Boolean = false
) {
    Card(
        modifier = modifier,
        shape = RoundedCornerShape(0.dp),
        colors = CardDefaults.cardColors(containerColor = white),
        elevation = CardDefaults.cardElevation()
    ) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = 8.dp, start = 16.dp, end = 16.dp, bottom = 16.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Box(
                modifier = Modifier
                    .background(color = bgNeutralMedium, shape = RoundedCornerShape(50))
                    .size(width = 36.dp, height = 4.dp)
                    .align(Alignment.CenterHorizontally)
            )

            Spacer(modifier = Modifier.height(12.dp))

            Text(
                text = stringResource(R.string.search_current_location),
                style = label2
            )

            Spacer(modifier = Modifier.height(16.dp))

            ChargerLocationList(
                isLoading = isLoading,
                anchoredDraggableState = anchoredDraggableState,
                chargerLocations = chargerLocations,
                onItemClick = onItemClick,
                onNavigationToLocationDetails = onNavigationToLocationDetails
            )
        }
    }
}

/**
 * Places an elevated, transparent button that carries the location-details tooltip, positioned
 * from the same Y coordinate as the other buttons.
 */
@Composable
private fun ShowLocationDetailsTooltip(
    draggableState: AnchoredDraggableState<DragAnchors>,
    updateTooltipVisibility: (TooltipType) -> Unit
) {
    // Uses the same toPx conversion of screenHeightDp as ZapmapBottomSheet, so both compute
    // identical button positions.
    val screenHeightPx = LocalConfiguration.current.screenHeightDp.toPx

    // onClick is empty; the button only serves as a transparent, elevated container for the
    // tooltip.
    Button(
        onClick = { },
        modifier = Modifier
            .height(30.dp)
            .padding(start = 152.dp)
            .offset {
                // Computed in the placement phase, so the tooltip follows the sheet during a drag
                // without recomposition. Example: screenHeightPx 2000 with the sheet pulled high
                // gives y = 995 + 140 = 1135.
                IntOffset(
                    x = 0,
                    y = getYCoordinateForButtons(draggableState, screenHeightPx) + 140
                )
            },
        colors = ButtonDefaults.buttonColors(containerColor = transparent),
        elevation = ButtonDefaults.buttonElevation(defaultElevation = 11.dp)
    ) {
        // The trailing lambda passed to ShowTooltip reports LOCATION_DETAILS back through
        // updateTooltipVisibility.
        ShowTooltip(
            Modifier,
            { iconModifier ->
                Icon(
                    painter = painterResource(R.drawable.ic_zapmap_logo),
                    contentDescription = null,
                    modifier = iconModifier
                )
            },
            stringResource(R.string.location_details_tooltip_title),
            stringResource(R.string.location_details_tooltip_description)
        ) {
            updateTooltipVisibility(TooltipType.LOCATION_DETAILS)
        }
    }
}

/**
 * Builds the shared drag state, then stacks the exit button, the optional details tooltip, the
 * logo and the sheet content chosen by bottomSheetType.
 */
@Composable
fun ZapmapBottomSheet(
    bottomSheetType: BottomSheetType,
    modifier: Modifier = Modifier,
    onExitButtonClicked: () -> Unit,
    onCloseButtonClicked: () -> Unit = {},
    onItemClick: (ChargerLocation) -> Unit = {},
    onNavigationToLocationDetails: (ZapmapLocatioDetailsNavigationData) -> Unit = {},
    onChargerItemClicked: (ChargerLocation.Chargers.ChargerDetails) -> Unit = {},
    currentLocation: ChargerLocation? = null,
    chargerLocations: LazyPagingItems<ChargerLocation>? = null,
    isZipnavEnabled: Boolean = false,
    paddingForGoogleLogoUpdate: MutableStateFlow<Float>,
    updateTooltipVisibility: (TooltipType) -> Unit,
    showLocationDetailsTooltip: Boolean,
    showExitTooltip: Boolean,
    showExitButton: Boolean = false,
    showCloseButton: Boolean = true
) {
    val density = LocalDensity.current
    val decayAnimationSpec = exponentialDecay<Float>()
    val localConfiguration = LocalConfiguration.current

    // A released drag moves to the next anchor only after covering half the distance between
    // anchors, e.g. 400 px of an 800 px gap, unless the fling beats the velocity threshold.
    val positionalThreshold: (Float) -> Float = { distance -> distance * 0.5f }
    // A fling speed of 100dp per second, converted to pixels with the current density each time it
    // is read.
    val velocityThreshold: () -> Float = { with(density) { 100.dp.toPx() } }
    val spec = tween<Float>()
    val screenHeightPx = localConfiguration.screenHeightDp.toPx
    val defaultLogoOffsetPx = 100.toPx

    // The Saver lets the anchor the sheet rests on survive configuration changes and recreation.
    // Keying on density means a density change builds a fresh state that starts at HALF_EXPANDED
    // again.
    val anchoredDraggableState = rememberSaveable(
        density,
        saver = AnchoredDraggableState.Saver(
            snapAnimationSpec = spec,
            decayAnimationSpec = decayAnimationSpec,
            positionalThreshold = positionalThreshold,
            velocityThreshold = velocityThreshold
        )
    ) {
        // No anchors exist at creation; requireOffset throws until updateAnchors in onSizeChanged
        // below has supplied them.
        AnchoredDraggableState(
            initialValue = DragAnchors.HALF_EXPANDED,
            positionalThreshold = positionalThreshold,
            velocityThreshold = velocityThreshold,
            snapAnimationSpec = spec,
            decayAnimationSpec = exponentialDecay()
        )
    }

    // Physical screen width in pixels, used both as the slide-in start and to right-align the
    // logo.
    val screenWidthPx = LocalContext.current.resources.displayMetrics.widthPixels
    // With isZipnavEnabled the exit button starts one screen width to the right and slides in;
    // otherwise it starts at 0 and the animation below leaves it in place.
    val animationStartValue = if (isZipnavEnabled) screenWidthPx.toFloat() else 0f

    // remember has no keys, so the start value is fixed at first composition; later changes to
    // isZipnavEnabled do not restart the slide.
    val buttonXOffset = remember {
        Animatable(animationStartValue)
    }

    // Stays null until the logo has been laid out once; until then the logo uses
    // defaultLogoOffsetPx.
    val zapmapLogoSize = remember { mutableStateOf<Size?>(null) }

    // Written from the exit button's offset lambda during placement; the LaunchedEffect below
    // forwards each new value.
    var paddingForGoogleLogo by remember { mutableFloatStateOf(0f) }

    // Keyed on Unit, so the 1000 ms slide runs once each time this composable enters composition.
    LaunchedEffect(Unit) {
        buttonXOffset.animateTo(
            targetValue = 0f,
            animationSpec = tween(durationMillis = 1000)
        )
    }

    // Restarts whenever the padding changes. emit on a MutableStateFlow never suspends, and a
    // value equal to the current one is not delivered again to collectors.
    LaunchedEffect(paddingForGoogleLogo) {
        paddingForGoogleLogoUpdate.emit(paddingForGoogleLogo)
    }

    Box(
        contentAlignment = Alignment.TopStart,
        modifier = modifier
    ) {
        if (showExitButton) {
            Button(
                onClick = onExitButtonClicked,
                modifier = Modifier
                    .height(36.dp)
                    .offset {
                        // Reading the sheet offset inside offset {} keeps the work in the
                        // placement phase, so dragging moves the button without recomposition.
                        val bottomSheetYCoordinate = anchoredDraggableState.requireOffset().roundToInt()
                        val buttonYCoordinate = getYCoordinateForButtons(
                            anchoredDraggableState,
                            screenHeightPx
                        )
                        // Example with screenHeightPx 2000: if the sheet top is above 1160 minus
                        // exitButtonMargin, the button sits at 995 and the padding is 995. If the
                        // sheet is lower, the button sits exitButtonMargin plus exitButtonHeight
                        // above the sheet top, and the padding is 2000 minus that Y.
                        paddingForGoogleLogo =
                            if (bottomSheetYCoordinate < screenHeightPx * 0.58 - exitButtonMargin) {
                                buttonYCoordinate.toFloat()
                            } else {
                                (screenHeightPx - buttonYCoordinate).toFloat()
                            }
                        // X adds the sliding offset to the margin, so once the animation ends the
                        // button rests exitButtonMargin from the start edge.
                        IntOffset(
                            x = exitButtonMargin + buttonXOffset.value.toInt(),
                            y = buttonYCoordinate
                        )
                    },
                colors = ButtonDefaults.buttonColors(containerColor = Color.White),
                elevation = ButtonDefaults.buttonElevation(defaultElevation = 11.dp),
            ) {
                Row(verticalAlignment = Alignment.CenterVertically) {
                    Icon(
                        painter = painterResource(R.drawable.ic_arrow_exit),
                        contentDescription = null,
                        modifier = Modifier.size(16.dp),
                        tint = iconBrand
                    )
                    // On the locations sheet the text label is replaced by the exit tooltip, which
                    // receives showExitTooltip; its trailing lambda reports EV_CHARGING_EXIT.
                    if (bottomSheetType == BottomSheetType.LOCATIONS_SHEET) {
                        ShowTooltip(
                            Modifier,
                            { iconModifier ->
                                Icon(
                                    painter = painterResource(R.drawable.ic_arrow_exit),
                                    contentDescription = null,
                                    modifier = iconModifier
                                )
                            },
                            stringResource(R.string.exit_tooltip_title),
                            stringResource(R.string.exit_tooltip_description),
                            showExitTooltip
                        ) {
                            updateTooltipVisibility(TooltipType.EV_CHARGING_EXIT)
                        }
                    } else {
                        Text(
                            text = stringResource(R.string.exit),
                            modifier = Modifier.padding(start = 8.dp),
                            color = textBrand,
                            fontSize = 16.sp
                        )
                    }
                }
            }
        }

        // The details tooltip appears only with the chargers sheet, and only when
        // showLocationDetailsTooltip is true.
        if (bottomSheetType == BottomSheetType.CHARGERS_SHEET && showLocationDetailsTooltip) {
            ShowLocationDetailsTooltip(anchoredDraggableState, updateTooltipVisibility)
        }

        // The logo shares the buttons' Y coordinate, so it tracks the sheet in the same way the
        // exit button does.
        Image(
            painter = painterResource(id = R.drawable.ic_zapmap_logo),
            contentDescription = null,
            modifier = Modifier
                .wrapContentHeight()
                .onGloballyPositioned { coordinates ->
                    zapmapLogoSize.value = coordinates.size.toSize()
                }
                .offset {
                    // The width stored by onGloballyPositioned is read here, so one placement can
                    // use the fallback before the next uses the real width. For example, a 300 px
                    // logo on a 1080 px screen lands at x = 1080 - exitButtonMargin - 300.
                    val logoYCoordinate = getYCoordinateForButtons(anchoredDraggableState, screenHeightPx)
                    // Keeps the logo at the end edge once its measured width is known
                    val logoOffsetFromEnd = zapmapLogoSize.value?.let {
                        exitButtonMargin + it.width.toInt()
                    } ?: defaultLogoOffsetPx
                    IntOffset(
                        x = screenWidthPx - logoOffsetFromEnd,
                        y = logoYCoordinate
                    )
                }
        )

        // Gets the same modifier as the outer Box; its measured height is what the anchor
        // fractions are multiplied by.
        Box(
            modifier = modifier
                .onSizeChanged { size ->
                    // Anchors are placed at each DragAnchors fraction of the measured height
                    val height = size.height
                    // Runs on every size change and keeps the current anchor value while
                    // recomputing its pixel offset for the new height.
                    anchoredDraggableState.updateAnchors(
                        DraggableAnchors {
                            DragAnchors.entries.forEach { anchor ->
                                anchor at anchor.fraction * height
                            }
                        }
                    )
                }
        ) {
            // The sheet is as tall as the screen and is pushed down by the drag offset, e.g. an
            // offset of 1000 px starts its top edge 1000 px down inside the box. anchoredDraggable
            // turns vertical drags on the sheet into changes of that offset.
            val sheetModifier = Modifier
                .fillMaxWidth()
                .height(LocalConfiguration.current.screenHeightDp.dp)
                .offset {
                    IntOffset(
                        x = 0,
                        y = anchoredDraggableState.requireOffset().roundToInt()
                    )
                }
                .anchoredDraggable(anchoredDraggableState, Orientation.Vertical)

            when (bottomSheetType) {
                BottomSheetType.LOCATIONS_SHEET -> {
                    // LOCATIONS_SHEET needs chargerLocations; the !! throws if the caller passed
                    // null.
                    val loadState = chargerLocations!!.loadState.refresh
                    // Only the refresh state counts, so appending further pages does not set
                    // isLoading.
                    val isLoading = loadState == LoadState.Loading

                    LocationsSearchContent(
                        modifier = sheetModifier,
                        anchoredDraggableState = anchoredDraggableState,
                        chargerLocations = chargerLocations,
                        onItemClick = onItemClick,
                        onNavigationToLocationDetails = onNavigationToLocationDetails,
                        isLoading = isLoading
                    )
                }

                BottomSheetType.CHARGERS_SHEET -> {
                    // The header's close icon is wired to onCloseButtonClicked rather than
                    // onExitButtonClicked, and its visibility follows showCloseButton.
                    LocationDetailContent(
                        modifier = sheetModifier,
                        anchoredDraggableState = anchoredDraggableState,
                        currentLocation = currentLocation,
                        onExitButtonClicked = onCloseButtonClicked,
                        onItemClick = onChargerItemClicked,
                        onNavigationToLocationDetails = onNavigationToLocationDetails,
                        isExitButtonVisible = showCloseButton
                    )
                }
            }
        }
    }
}

// Places the buttons just above the sheet once it is low enough, otherwise at a fixed share of the screen height
private fun getYCoordinateForButtons(
    draggableState: AnchoredDraggableState<DragAnchors>,
    screenHeightPx: Int
): Int {
    // requireOffset throws before anchors exist. Example with screenHeightPx 2000: the switch
    // point is 1160 minus exitButtonMargin. A sheet top at 1500 returns 1500 - exitButtonMargin -
    // exitButtonHeight, and a top at 800 returns 995.
    val bottomSheetYCoordinate = draggableState.requireOffset().roundToInt()

    return if (bottomSheetYCoordinate > (0.58 * screenHeightPx - exitButtonMargin)) {
        (bottomSheetYCoordinate - exitButtonMargin - exitButtonHeight)
    } else {
        (screenHeightPx * exitButtonProportionToScreenY).toInt()
    }
}

/**
 * Preview of the chargers sheet with a sample location and five chargers. chargerLocations can
 * stay null because only LOCATIONS_SHEET dereferences it.
 */
@SuppressLint("UnrememberedMutableState")
@Composable
fun ZapmapBottomSheetDetailsPreview() {
    // Remembered flow that receives the padding values the sheet emits during placement.
    val paddingForGoogleLogo = remember { MutableStateFlow(20f) }
    ZapmapBottomSheet(
        bottomSheetType = BottomSheetType.CHARGERS_SHEET,
        onExitButtonClicked = {},
        currentLocation = ChargerLocation(
            id = 1,
            position = GeoPosition(
                42.761171,
                -71.513564
            ),
            active = true,
            detail = ChargerLocation.LocationDetail(
                country = "GB",
                openingHours = ChargerLocation.LocationDetail.OpeningHours(
                    twentyfourseven = true,
                    regularHours =
                    listOf(
                        OpeningHours.RegularHours(
                            weekday = "MONDAY",
                            beginTime = "08:00",
                            endTime = "18:00"
                        ),
                        OpeningHours.RegularHours(
                            weekday = "TUESDAY",
                            beginTime = "08:00",
                            endTime = "18:00"
                        ),
                        OpeningHours.RegularHours(
                            weekday = "WEDNESDAY",
                            beginTime = "08:00",
                            endTime = "18:00"
                        ),
                        OpeningHours.RegularHours(
                            weekday = "THURSDAY",
                            beginTime = "08:00",
                            endTime = "18:00"
                        ),
                        OpeningHours.RegularHours(
                            weekday = "FRIDAY",
                            beginTime = "08:00",
                            endTime = "18:00"
                        ),
                        OpeningHours.RegularHours(
                            weekday = "SATURDAY",
                            beginTime = "08:00",
                            endTime = "18:00"
                        ),
                        OpeningHours.RegularHours(
                            weekday = "SUNDAY",
                            beginTime = "08:00",
                            endTime = "18:00"
                        )
                    ),
                    chargingStationTimeLabel = stringResource(R.string.open_24_hrs)
                ),
                address = "High Street",
                name = "Copper Pot Pub & Restaurant",
                city = "Knowsley",
                state = "North West",
                postalCode = "L33 7TT"
            ),

            chargers = Chargers(
                available = 10,
                totalChargers = 10,
                details = listOf(
                    Chargers.ChargerDetails(
                        standard = "IEC_62196_T2_COMBO",
                        uuid = "98132e17702f4ca297e0150c115f28c3",
                        evsesUuid = "a34df238e0d34c3e9d6255e692fd361f",
                        deviceName = "MFG0469001",
                        maxElectricPower = 150000,
                        powerType = "DC",
                        status = ChargerStatus.AVAILABLE,
                        chargerStatusLabel = "Available"
                    ),
                    Chargers.ChargerDetails(
                        standard = "IEC_62196_T2_COMBO",
                        uuid = "98132e17702f4ca297e0150c115f28c3",
                        evsesUuid = "a34df238e0d34c3e9d6255e692fd361f",
                        deviceName = "MFG0469002",
                        maxElectricPower = 150000,
                        powerType = "DC",
                        status = ChargerStatus.CHARGING,
                        chargerStatusLabel = "In use"
                    ),
                    Chargers.ChargerDetails(
                        standard = "IEC_62196_T2_COMBO",
                        uuid = "98132e17702f4ca297e0150c115f28c3",
                        evsesUuid = "a34df238e0d34c3e9d6255e692fd361f",
                        deviceName = "MFG0469003",
                        maxElectricPower = 150000,
                        powerType = "DC",
                        status = ChargerStatus.OUTOFORDER,
                        chargerStatusLabel = "Out of service"
                    ),
                    Chargers.ChargerDetails(
                        standard = "IEC_62196_T2_COMBO",
                        uuid = "98132e17702f4ca297e0150c115f28c3",
                        evsesUuid = "a34df238e0d34c3e9d6255e692fd361f",
                        deviceName = "MFG0469004",
                        maxElectricPower = 150000,
                        powerType = "DC",
                        status = ChargerStatus.AVAILABLE,
                        chargerStatusLabel = "Available"
                    ),
                    Chargers.ChargerDetails(
                        standard = "IEC_62196_T2_COMBO",
                        uuid = "98132e17702f4ca297e0150c115f28c3",
                        evsesUuid = "a34df238e0d34c3e9d6255e692fd361f",
                        deviceName = "MFG0469005",
                        maxElectricPower = 150000,
                        powerType = "DC",
                        status = ChargerStatus.AVAILABLE,
                        chargerStatusLabel = "Available"
                    )
                )
            ),
            locationId = "XW84E6U"
        ),
        isZipnavEnabled = false,
        paddingForGoogleLogoUpdate = paddingForGoogleLogo,
        updateTooltipVisibility = {},
        showLocationDetailsTooltip = true,
        showExitTooltip = false
    )
}
