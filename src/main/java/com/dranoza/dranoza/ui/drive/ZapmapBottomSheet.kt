/*
 * Draws a bottom sheet that the user can drag between three anchors, with an exit button that
 * rides along above it. ZapmapBottomSheet creates the one AnchoredDraggableState, sets its anchors
 * from the measured size of the sheet box, and passes it to whichever content the sheet type
 * selects. That content is either a paged list of charger locations or the connectors of one
 * selected location. Both lists read the state's currentValue so that they scroll only while the
 * sheet is fully expanded and return to their first item when it leaves that anchor.
 */
package com.dranoza.dranoza.ui.drive

import android.annotation.SuppressLint
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeOut
import androidx.compose.animation.shrinkVertically
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.gestures.AnchoredDraggableState
import androidx.compose.foundation.gestures.DraggableAnchors
import androidx.compose.foundation.gestures.Orientation
import androidx.compose.foundation.gestures.anchoredDraggable
import androidx.compose.foundation.layout.*
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.*
import androidx.compose.runtime.*
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.paging.LoadState
import androidx.paging.compose.LazyPagingItems
import androidx.paging.compose.itemKey
import com.dranoza.android.uicomponents.theme.*
import com.dranoza.libui.toPx
import com.dranoza.dranoza.R
import com.dranoza.dranoza.model.ChargerLocation
import com.dranoza.dranoza.model.ChargerStatus
import com.dranoza.dranoza.model.GeoPosition
import com.dranoza.dranoza.ui.shared.tooltip.ShowTooltip
import kotlin.math.roundToInt

/**
 * Hosts the exit button and the draggable sheet in one Box, sharing a single drag state between
 * them. The LOCATIONS type needs chargerLocations and onDirectionClick to be passed, because both
 * are asserted non-null. The CHARGERS type reads selectedLocation, onCloseClicked and
 * onChargerClick. Any other type still shows the exit button but draws no sheet content.
 */
@Composable
fun ZapmapBottomSheet(
    type: BottomSheetType,
    modifier: Modifier = Modifier,
    onExitClicked: () -> Unit,
    onCloseClicked: (() -> Unit)? = null,
    onDirectionClick: ((ChargerLocation) -> Boolean)? = null,
    onChargerClick: ((ChargerLocation.Chargers.ChargerDetails) -> Unit)? = null,
    selectedLocation: ChargerLocation? = null,
    chargerLocations: LazyPagingItems<ChargerLocation>? = null
) {

    val density = LocalDensity.current
    // After a slow drag, the sheet settles on the next anchor once it has passed half the gap to
    // it. For example, with anchors 400 px apart, releasing 210 px along moves on, while releasing
    // at 190 px falls back.
    val positionalThreshold = { distance: Float -> distance * 0.5f }
    // A fling faster than 100 dp per second, converted to pixels for the current density, settles
    // on the next anchor whatever distance was covered.
    val velocityThreshold = { with(density) { 100.dp.toPx() } }
    val defaultAnimationSpec = tween<Float>()

    // The Saver stores the settled anchor so it is restored after recreation. Keying on density
    // builds a fresh state whenever density changes, because the velocity threshold captures it.
    val state = rememberSaveable(
        density,
        saver = AnchoredDraggableState.Saver(
            positionalThreshold = positionalThreshold,
            velocityThreshold = velocityThreshold,
            animationSpec = defaultAnimationSpec
        )
    ) {
        // The sheet starts half expanded. Its offset only becomes readable once updateAnchors has
        // run in the onSizeChanged callback below.
        AnchoredDraggableState(
            initialValue = DragAnchors.HALF_EXPANDED,
            positionalThreshold = positionalThreshold,
            velocityThreshold = velocityThreshold,
            animationSpec = defaultAnimationSpec
        )
    }

    Box(
        modifier = modifier,
        contentAlignment = Alignment.TopStart,
    ) {
        // Exit button
        val screenWidth = LocalContext.current.resources.displayMetrics.widthPixels
        // Both values come from the toPx extension and are compared below with requireOffset,
        // which is in pixels. They are therefore treated as pixel values.
        val screenHeight = LocalConfiguration.current.screenHeightDp.toPx
        val exitButtonHeight = 36.toPx
        val exitButtonSideMargins = 16.toPx
        // The animation starts one screen width to the right, so the button slides in from off
        // screen. Because remember has no key, this happens only on the first composition.
        val xOffset = remember { Animatable(screenWidth.toFloat()) }
        // Runs once per entry into composition, animating the x offset to zero over one second.
        LaunchedEffect(Unit){
            xOffset.animateTo(0f, animationSpec = tween(durationMillis = 1000))
        }
        val colors = ButtonDefaults.buttonColors(
            containerColor = Color.White,
        )
        // The offset lambda runs during layout, so reading the sheet offset there moves the button
        // on every drag frame without recomposing.
        Button(
            onClick = onExitClicked,
            modifier = Modifier
                .height(36.dp)
                .offset {
                    // The button follows the sheet only while the sheet top is below 58% of the
                    // screen height minus the margin. Above that point it is pinned near
                    // mid-screen. For example, take height 2000, margin 40 and button 90: the
                    // limit is 1160 - 40 = 1120. A sheet offset of 1300 puts the button at 1300 -
                    // 40 - 90 = 1170, while an offset of 900 pins it at (2000 * 0.4975).toInt() =
                    // 995.
                    val yOffset = if (state.requireOffset().roundToInt() > screenHeight * 0.58 - exitButtonSideMargins) {
                        // The button sits one margin plus its own height above the sheet's top
                        // edge.
                        state.requireOffset().roundToInt() - exitButtonSideMargins - exitButtonHeight
                    } else {
                        (screenHeight * .4975).toInt()
                    }
                    // The side margin is added to the slide-in offset, so the button comes to rest
                    // one margin from the left edge when the animation ends at zero.
                    IntOffset(
                        x = exitButtonSideMargins + xOffset.value.toInt(),
                        y = yOffset
                    )
                },
            colors = colors,
            elevation = ButtonDefaults.buttonElevation(defaultElevation = 11.dp)
        ) {
            Row(
                verticalAlignment = Alignment.CenterVertically,
            ) {
                Icon(
                    painter = painterResource(R.drawable.ic_arrow_exit),
                    contentDescription = null,
                    modifier = Modifier.size(16.dp),
                    tint = iconBrand
                )
                // Only the locations sheet wraps the label in a tooltip. The details sheet shows
                // the same label plainly.
                if (type == BottomSheetType.LOCATIONS) {
                    ShowTooltip(
                        Modifier,
                        content = {
                            Text(
                                text = stringResource(R.string.exit),
                                modifier = Modifier.padding(start = 8.dp),
                                color = textBrand,
                                fontSize = 16.sp
                            )
                        },
                        title = stringResource(R.string.exit_tooltip_title),
                        text = stringResource(R.string.exit_tooltip_description)
                    )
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

        // Anchors depend on the measured height of this box, so they are recomputed whenever its
        // size changes. The exit button's requireOffset relies on at least one such update having
        // happened.
        Box(
            modifier = Modifier
                .onSizeChanged { size ->
                    val height = size.height
                    // Each anchor's pixel position comes from zapmapAnchors for the measured
                    // height, one field per anchor value.
                    val anchors = DraggableAnchors {
                        DragAnchors.HALF_EXPANDED at zapmapAnchors(height).dHalf
                        DragAnchors.COLLAPSED at zapmapAnchors(height).dCollapsed
                        DragAnchors.EXPANDED at zapmapAnchors(height).dExpanded
                    }
                    // updateAnchors keeps the current target anchor where it still exists, so a
                    // resize repositions the sheet without changing which anchor it is on.
                    state.updateAnchors(anchors)
                },
            contentAlignment = Alignment.TopStart,
        ) {
            // The content is as tall as the screen and is pushed down by the sheet offset.
            // Dragging anywhere on it changes that offset, so the part below the screen edge is
            // simply out of view.
            val contentModifier = Modifier
                .fillMaxWidth()
                .height(LocalConfiguration.current.screenHeightDp.dp)
                .offset { IntOffset(0, state.requireOffset().roundToInt()) }
                .anchoredDraggable(
                    state = state,
                    orientation = Orientation.Vertical
                )

            when (type) {
                BottomSheetType.LOCATIONS -> {
                    LocationsSearchContent(
                        modifier = contentModifier,
                        state = state,
                        chargerLocations = chargerLocations!!,
                        onDirectionClick = onDirectionClick!!,
                        loading = chargerLocations.loadState.refresh == LoadState.Loading
                    )
                }
                BottomSheetType.CHARGERS -> {
                    LocationDetailContent(
                        modifier = contentModifier,
                        state = state,
                        selectedLocation = selectedLocation,
                        onCloseClicked = onCloseClicked,
                        onChargerClick = onChargerClick
                    )
                }
                else -> {}
            }
        }
    }
}

/**
 * Wraps the location list in a borderless white card with a grab handle and a heading. The sheet
 * state is passed through so the list can tie its scrolling to the anchor.
 */
@Composable
fun LocationsSearchContent(
    modifier: Modifier,
    state: AnchoredDraggableState<DragAnchors>,
    chargerLocations: LazyPagingItems<ChargerLocation>,
    onDirectionClick: (ChargerLocation) -> Boolean,
    loading: Boolean = false,
) {

    val cardColors = CardDefaults.cardColors(containerColor = white)
    val elevation = CardDefaults.cardElevation(defaultElevation = 8.dp)

    Card(
        modifier = modifier,
        shape = RoundedCornerShape(0.dp),
        colors = cardColors,
        elevation = elevation
    ) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(
                    start = 16.dp,
                    top = 8.dp,
                    end = 16.dp,
                    bottom = 16.dp
                ),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // A small rounded bar centred at the top, drawn as the drag handle.
            Box(
                modifier =
                Modifier
                    .background(color = bgNeutralMedium, shape = RoundedCornerShape(50))
                    .size(width = 36.dp, height = 4.dp)
                    .align(Alignment.CenterHorizontally)
            )
            Spacer(modifier = Modifier.height(12.dp))
            Text(
                text = stringResource(R.string.search_current_location),
                style = subtitleMedium,
            )
            Spacer(modifier = Modifier.height(16.dp))
            ChargerLocationList(loading, state, chargerLocations, onDirectionClick)
        }
    }
}

/**
 * Builds the same card frame as the search content, but with the selected location's header and
 * its connector list.
 */
@Composable
fun LocationDetailContent(
    modifier: Modifier,
    state: AnchoredDraggableState<DragAnchors>,
    selectedLocation: ChargerLocation?,
    onCloseClicked: (() -> Unit)?,
    onChargerClick: ((ChargerLocation.Chargers.ChargerDetails) -> Unit)?
) {
    // State that is set to true when this composition is completely expanded
    var isExpanded by rememberSaveable { mutableStateOf(false) }

    // When it becomes completely expanded, set the state to true
    isExpanded = state.currentValue == DragAnchors.EXPANDED

    // Compose the content
    val cardColors = CardDefaults.cardColors(containerColor = white)
    val elevation = CardDefaults.cardElevation(defaultElevation = 8.dp)

    Card(
        modifier = modifier,
        shape = RoundedCornerShape(0.dp),
        colors = cardColors,
        elevation = elevation
    ) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(
                    start = 16.dp,
                    top = 8.dp,
                    end = 16.dp,
                    bottom = 16.dp
                ),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Box(
                modifier =
                Modifier
                    .background(color = bgNeutralMedium, shape = RoundedCornerShape(50))
                    .size(width = 36.dp, height = 4.dp)
                    .align(Alignment.CenterHorizontally)
            )
            Spacer(modifier = Modifier.height(12.dp))
            LocationDetailHeader(selectedLocation, onCloseClicked)
            Spacer(modifier = Modifier.height(24.dp))
            // The header is always drawn, while the connector list appears only when the location
            // and its details list are both present.
            selectedLocation?.chargers?.details?.let {
                ChargerDetailList(state, it, onChargerClick)
            }
        }
    }
}

/**
 * Shows the name, opening-hours label and availability count of a location, with direction and
 * close icons overlaid at the top end. selectedLocation must not be null, because the availability
 * row asserts it.
 */
@Composable
fun LocationDetailHeader(
    selectedLocation: ChargerLocation?,
    onCloseClicked: (() -> Unit)?,
) {

    val detail = selectedLocation?.detail

    Box(
        modifier = Modifier,
        contentAlignment = Alignment.TopStart
    ) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .align(Alignment.CenterStart),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {

            // When the location has no detail, the name and hours are skipped but the availability
            // row still shows.
            detail?.let { detail ->
                Text(
                    text = detail.name,
                    modifier = Modifier.fillMaxWidth(),
                    color = textNeutral,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                    style = subtitle2
                )
                // An empty hours label leaves no blank line. When present, the label turns to the
                // negative colour while isClosed() reports true.
                if (detail.openingHours.chargingStationTimeLabel.isNotEmpty()) {
                    Text(
                        text = detail.openingHours.chargingStationTimeLabel,
                        modifier = Modifier.padding(top = 4.dp),
                        color = if (detail.openingHours.isClosed()) textNegative else textNeutral,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1,
                        style = body2
                    )
                }
            }

            Row(
                modifier = Modifier.padding(top = 4.dp),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically
            ) {
                Icon(
                    painter = painterResource(R.drawable.ic_charger_gray),
                    contentDescription = null
                )
                Spacer(modifier = Modifier.width(8.dp))
                // The string resource is filled with the available count first and the total
                // second.
                Text(
                    text = stringResource(
                        R.string.chargers_available,
                        selectedLocation!!.chargers.available,
                        selectedLocation.chargers.totalChargers
                    ),
                    color = textNeutral,
                    maxLines = 1,
                    style = body2
                )
            }
        }

        // Placed at TopEnd inside the same Box, this row draws over the right end of the
        // full-width column, so a long name can run under the icons before the ellipsis.
        Row(
            modifier = Modifier.align(Alignment.TopEnd),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            Box(modifier = Modifier.clickable(onClick = {})) {
                Icon(
                    painter = painterResource(R.drawable.ic_directions_non_filled),
                    contentDescription = null
                )
            }
            // The close action runs only when a callback was given. With none, tapping does
            // nothing.
            Box(
                modifier = Modifier
                    .padding(start = 16.dp)
                    .clickable(onClick = { onCloseClicked?.invoke() })
            ) {
                Icon(
                    painter = painterResource(R.drawable.ic_directions_close),
                    contentDescription = null
                )
            }
        }
    }
}

// This is the part of the LocationDetail card that will be able to scroll
// Except for the header, which is always in the same place
@Composable
private fun ChargerDetailList(
    sheetState: AnchoredDraggableState<DragAnchors>,
    chargers: List<ChargerLocation.Chargers.ChargerDetails>,
    onChargerClick: ((ChargerLocation.Chargers.ChargerDetails) -> Unit)?
) {

    // handles scrolling back to the first item when we are no longer on the fully
    // expanded state
    val scrollState = rememberLazyListState()

    // State that is set to true when this composition is completely expanded
    var isExpanded by rememberSaveable { mutableStateOf(false) }

    // When it becomes completely expanded, set the state to true
    // So it can scroll.
    isExpanded = sheetState.currentValue == DragAnchors.EXPANDED

    // The effect restarts whenever isExpanded changes, and it scrolls back only on the change away
    // from EXPANDED.
    LaunchedEffect(isExpanded) {
        if (!isExpanded) {
            // scroll back to top
            scrollState.animateScrollToItem(0)
        }
    }

    // While scrolling is disabled, vertical drags on the list reach the sheet's anchoredDraggable
    // instead, so the list only scrolls once the sheet is fully expanded.
    LazyColumn(
        modifier = Modifier.fillMaxWidth(),
        state = scrollState,
        contentPadding = PaddingValues(
            vertical = 8.dp
        ),
        userScrollEnabled = isExpanded
    ) {
        // Items are indexed without keys, so each row's identity follows its position in the list.
        items(chargers.size) { index ->
            val charger = chargers[index]
            // Tapping anywhere on a connector card passes that connector to onChargerClick, if one
            // was given.
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .background(
                        color = bgNeutralWeak,
                        shape = RoundedCornerShape(size = 8.dp)
                    )
                    .clickable{ onChargerClick?.invoke(charger) }
            ) {

                //header
                Row(
                    modifier = Modifier.padding(
                        vertical = 16.dp,
                        horizontal = 12.dp
                    ),
                    horizontalArrangement = Arrangement.SpaceBetween,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    Icon(
                        painter = painterResource(R.drawable.ic_close),
                        contentDescription = null,
                        modifier = Modifier.size(20.dp),
                        tint = iconNeutral
                    )

                    // Weight 1 lets the standard text take whatever width the fixed-size icons and
                    // power column leave, wrapping to at most two lines.
                    Text(
                        text = "Type ${charger.ocpiStandard}",
                        color = textNeutral,
                        maxLines = 2,
                        modifier = Modifier
                            .weight(1f)
                            .padding(start = 8.dp),
                        style = subtitle4
                    )
                    Row(
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        Icon(
                            painter = painterResource(R.drawable.ic_information),
                            contentDescription = null,
                            modifier = Modifier
                                .clickable { }
                                .padding(end = 12.dp)
                        )
                        Column(
                            verticalArrangement = Arrangement.Bottom,
                            horizontalAlignment = Alignment.CenterHorizontally
                        ) {
                            Text(
                                text = charger.ocpiKw,
                                color = textNeutral,
                                style = subtitle4
                            )
                            Row(
                                verticalAlignment = Alignment.CenterVertically
                            ) {
                                Icon(
                                    painter = painterResource(R.drawable.ic_lightning_green),
                                    contentDescription = null,
                                    tint = iconNeutral,
                                    modifier = Modifier.size(16.dp)
                                )
                                Text(
                                    text = charger.currentType.uppercase(),
                                    color = textNeutral,
                                    modifier = Modifier.padding(start = 8.dp),
                                    style = body3
                                )
                            }
                        }
                    }
                    // The status icon picks one of three drawables. AVAILABLE and CHARGING each
                    // have their own icon, and every other status shares the out-of-service one.
                    when (charger.ocpiStatus) {
                        ChargerStatus.AVAILABLE -> {
                            Icon(
                                painter = painterResource(R.drawable.ic_available),
                                contentDescription = null,
                                modifier = Modifier.padding(start = 12.dp)
                            )
                        }
                        ChargerStatus.CHARGING -> {
                            Icon(
                                painter = painterResource(R.drawable.ic_in_use),
                                contentDescription = null,
                                modifier = Modifier.padding(start = 12.dp)
                            )
                        }
                        else -> {
                            Icon(
                                painter = painterResource(R.drawable.ic_out_of_service),
                                contentDescription = null,
                                modifier = Modifier.padding(start = 12.dp)
                            )
                        }
                    }
                }

                // body
                Row(
                    modifier = Modifier
                        .padding(bottom = 16.dp)
                        .fillMaxWidth(),
                    horizontalArrangement = Arrangement.Center,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // The card body follows the same three-way split: a start button for available
                    // connectors, a progress line for charging ones, and a last-detected line
                    // otherwise.
                    when (charger.ocpiStatus) {
                        ChargerStatus.AVAILABLE -> {
                            Button(
                                colors = ButtonDefaults.buttonColors().copy(
                                    containerColor = bgBrandRoot,
                                    contentColor = textOnBrand
                                ),
                                onClick = { },
                                modifier = Modifier
                                    .padding(horizontal = 12.dp)
                                    .fillMaxWidth()
                                    .height(54.dp)
                            ) {
                                Text(
                                    text = "Start charging",
                                    style = subtitle3
                                )
                            }
                        }
                        ChargerStatus.CHARGING -> {
                            Text(
                                text = "Charging in progress Expected at 70%",
                                maxLines = 2,
                                color = textNeutral,
                                modifier = Modifier.padding(horizontal = 16.dp),
                                style = body2
                            )
                        }
                        else -> {
                            // This branch uses OUTOFORDER's humanLabel for any status that reaches
                            // it, not the connector's own status.
                            Text(
                                text = "Last detected ${ChargerStatus.OUTOFORDER.humanLabel}",
                                color = textNeutralWeak,
                                style = body2
                            )
                        }
                    }
                }
            }
            // The spacer is emitted inside each item, so every card, including the last, is
            // followed by 32 dp of space.
            Spacer(modifier = Modifier.height(32.dp))
        }
    }
}

/**
 * Lists paged charger locations with an optional updating banner above them. Each row has
 * directions and secondary buttons, and scrolling follows the same expanded-only rule as the
 * connector list.
 */
@Composable
private fun ChargerLocationList(
    loading: Boolean = false,
    sheetState: AnchoredDraggableState<DragAnchors>,
    chargerLocations: LazyPagingItems<ChargerLocation>,
    onDirectionClick: (ChargerLocation) -> Boolean,
) {
    // handles scrolling back to the first item when we are no longer on the fully
    // expanded state
    val scrollState = rememberLazyListState()

    // State that is set to true when this composition is completely expanded
    var isExpanded by rememberSaveable { mutableStateOf(false) }

    // When it becomes completely expanded, set the state to true
    // So it can scroll.
    isExpanded = sheetState.currentValue == DragAnchors.EXPANDED

    LaunchedEffect(isExpanded) {
        if (!isExpanded) {
            // scroll back to top
            scrollState.animateScrollToItem(0)
        }
    }

    // The banner is shown while the refresh load runs. When loading ends it fades and collapses,
    // so the list below moves up smoothly.
    AnimatedVisibility(
        visible = loading,
        exit = fadeOut() + shrinkVertically()
    ) {
        Column {
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 16.dp)
                    .background(
                        color = bgNeutralWeak,
                        shape = RoundedCornerShape(8.dp)
                    ),
            ) {
                Text(
                    modifier = Modifier.fillMaxWidth().padding(8.dp),
                    text = stringResource(R.string.updating_list_using_new_location),
                    textAlign = TextAlign.Center,
                    color = textNeutralStrong,
                    style = body2,
                    maxLines = 1,
                )
            }
            Spacer(modifier = Modifier.height(8.dp))
        }
    }


    // The list scrolls only at the EXPANDED anchor; otherwise drags go to the sheet.
    LazyColumn(
        modifier = Modifier.fillMaxWidth(),
        state = scrollState,
        contentPadding = PaddingValues(
            vertical = 8.dp
        ),
        userScrollEnabled = isExpanded
    ) {
        // Keying rows by location id keeps each row's state attached to its location as pages load
        // or the list refreshes.
        items(
            count = chargerLocations.itemCount,
            key = chargerLocations.itemKey { it.id }
        ) { index ->
            val location = chargerLocations[index]
            // The colour is worked out before the null check, and the safe calls make a missing
            // location count as open.
            val openingHoursColor = if (location?.detail?.openingHours?.isClosed() == true) {
                textNegative
            } else {
                textNeutralWeak
            }
            // Placeholder slots render nothing until their data arrives.
            location?.let {
                Column {
                    // An indeterminate progress bar is drawn above the first row only, as long as
                    // that row is present.
                    if (index == 0) {
                        LinearProgressIndicator(
                            color = bgBrandRoot,
                            trackColor = white,
                            modifier = Modifier.fillMaxWidth().height(2.dp)
                        )
                        Spacer(modifier = Modifier.height(8.dp))
                    }
                    Row(
                        modifier = Modifier
                            .fillMaxWidth()
                            .background(
                                color = bgNeutralWeak,
                                shape = RoundedCornerShape(size = 8.dp)
                            )
                            .padding(16.dp)
                    ) {
                        // The weights split the row's remaining width 1 to 0.2. With 328 dp left
                        // after padding, the text column gets about 273 dp and the button column
                        // about 55 dp.
                        Column(
                            modifier = Modifier.weight(1f),
                            verticalArrangement = Arrangement.Top,
                            horizontalAlignment = Alignment.Start
                        ) {
                            Text(
                                text = location.detail.name,
                                color = textNeutral,
                                style = subtitle2
                            )
                            // Unlike the detail header, this row shows the hours label even when
                            // it is empty.
                            Text(
                                text = location.detail.openingHours.chargingStationTimeLabel,
                                modifier = Modifier.padding(top = 4.dp),
                                color = openingHoursColor,
                                style = body2
                            )
                            Row(
                                verticalAlignment = Alignment.CenterVertically
                            ) {
                                Icon(
                                    painter = painterResource(R.drawable.ic_charger_gray),
                                    contentDescription = null
                                )
                                Text(
                                    text = stringResource(
                                        R.string.chargers_available,
                                        location.chargers.available,
                                        location.chargers.totalChargers
                                    ),
                                    modifier = Modifier.padding(start = 8.dp),
                                    color = textNeutral,
                                    style = body2
                                )
                            }
                        }
                        Column(
                            modifier = Modifier.weight(.2f),
                            verticalArrangement = Arrangement.spacedBy(8.dp),
                            horizontalAlignment = Alignment.CenterHorizontally
                        ) {
                            // The tapped location is passed to onDirectionClick. Its Boolean
                            // result is not used here.
                            Button(
                                onClick = { onDirectionClick(it) },
                                colors = ButtonDefaults.buttonColors().copy(
                                    containerColor = bgBrandMinimal,
                                    contentColor = textBrand
                                ),
                                shape = RoundedCornerShape(size = 8.dp),
                                modifier = Modifier.fillMaxWidth(),
                                elevation = null
                            ) {
                                Icon(
                                    modifier = Modifier.padding(2.dp).size(20.dp),
                                    painter = painterResource(R.drawable.ic_directions),
                                    contentDescription = null,
                                    tint = iconBrand
                                )
                            }

                            OutlinedButton(
                                onClick = { },
                                colors = ButtonDefaults.buttonColors().copy(
                                    containerColor = white,
                                    contentColor = textBrand
                                ),
                                border = BorderStroke(
                                    width = 1.dp,
                                    color = bgBrandRoot
                                ),
                                shape = RoundedCornerShape(size = 8.dp),
                                modifier = Modifier.fillMaxWidth()
                            ) {
                                Text(
                                    text = stringResource(R.string.airports_and_car_rental)
                                )
                            }
                        }
                    }
                    Spacer(modifier = Modifier.height(16.dp))
                }
            }
        }
    }
}

/**
 * Previews the details sheet for a single sample location. Its five connectors cover the
 * AVAILABLE, CHARGING and OUTOFORDER branches of the card. The lint suppression silences the
 * warning about mutable state created outside remember.
 */
@SuppressLint("UnrememberedMutableState")
@Preview
@Composable
fun ZapmapBottomSheetDetailsPreview() {
    // Only the CHARGERS arguments are given, since that branch never reads chargerLocations or
    // onDirectionClick.
    ZapmapBottomSheet(
        type = BottomSheetType.CHARGERS,
        onExitClicked = {},
        selectedLocation = ChargerLocation(
            id = 1,
            location = GeoPosition(lat = 42.761171, lng = -71.513564),
            isZapmapNetwork = true,
            detail = ChargerLocation.LocationDetail(
                country = "GB",
                openingHours = ChargerLocation.LocationDetail.OpeningHours(
                    isT24Service = true,
                    regularHours = listOf(
                        ChargerLocation.LocationDetail.OpeningHours.RegularHours(
                            weekday = "MONDAY",
                            periodBegin = "08:00",
                            periodEnd = "18:00"
                        ),
                        ChargerLocation.LocationDetail.OpeningHours.RegularHours(
                            weekday = "TUESDAY",
                            periodBegin = "08:00",
                            periodEnd = "18:00"
                        ),
                        ChargerLocation.LocationDetail.OpeningHours.RegularHours(
                            weekday = "WEDNESDAY",
                            periodBegin = "08:00",
                            periodEnd = "18:00"
                        ),
                        ChargerLocation.LocationDetail.OpeningHours.RegularHours(
                            weekday = "THURSDAY",
                            periodBegin = "08:00",
                            periodEnd = "18:00"
                        ),
                        ChargerLocation.LocationDetail.OpeningHours.RegularHours(
                            weekday = "FRIDAY",
                            periodBegin = "08:00",
                            periodEnd = "18:00"
                        ),
                        ChargerLocation.LocationDetail.OpeningHours.RegularHours(
                            weekday = "SATURDAY",
                            periodBegin = "08:00",
                            periodEnd = "18:00"
                        ),
                        ChargerLocation.LocationDetail.OpeningHours.RegularHours(
                            weekday = "SUNDAY",
                            periodBegin = "08:00",
                            periodEnd = "18:00"
                        )
                    )
                ),
                address = "High Street",
                name = "Copper Pot Pub & Restaurant",
                city = "Knowsley",
                state = "North West",
                postalCode = "L33 7TT"
            ),
            chargers = ChargerLocation.Chargers(
                available = 10,
                totalChargers = 10,
                details = listOf(
                    ChargerLocation.Chargers.ChargerDetails(
                        ocpiStandard = "IEC_62196_T2_COMBO",
                        id = "98132e17702f4ca297e0150c115f28c3",
                        locationId = "a34df238e0d34c3e9d6255e692fd361f",
                        connectorId = "MFG0469001",
                        ocpiMaxElectricPower = 150000,
                        currentType = "DC",
                        ocpiStatus = ChargerStatus.AVAILABLE,
                        ocpiKw = "Available"
                    ),
                    ChargerLocation.Chargers.ChargerDetails(
                        ocpiStandard = "IEC_62196_T2_COMBO",
                        id = "98132e17702f4ca297e0150c115f28c3",
                        locationId = "a34df238e0d34c3e9d6255e692fd361f",
                        connectorId = "MFG0469002",
                        ocpiMaxElectricPower = 150000,
                        currentType = "DC",
                        ocpiStatus = ChargerStatus.CHARGING,
                        ocpiKw = "In use"
                    ),
                    ChargerLocation.Chargers.ChargerDetails(
                        ocpiStandard = "IEC_62196_T2_COMBO",
                        id = "98132e17702f4ca297e0150c115f28c3",
                        locationId = "a34df238e0d34c3e9d6255e692fd361f",
                        connectorId = "MFG0469003",
                        ocpiMaxElectricPower = 150000,
                        currentType = "DC",
                        ocpiStatus = ChargerStatus.OUTOFORDER,
                        ocpiKw = "Out of service"
                    ),
                    ChargerLocation.Chargers.ChargerDetails(
                        ocpiStandard = "IEC_62196_T2_COMBO",
                        id = "98132e17702f4ca297e0150c115f28c3",
                        locationId = "a34df238e0d34c3e9d6255e692fd361f",
                        connectorId = "MFG0469004",
                        ocpiMaxElectricPower = 150000,
                        currentType = "DC",
                        ocpiStatus = ChargerStatus.AVAILABLE,
                        ocpiKw = "Available"
                    ),
                    ChargerLocation.Chargers.ChargerDetails(
                        ocpiStandard = "IEC_62196_T2_COMBO",
                        id = "98132e17702f4ca297e0150c115f28c3",
                        locationId = "a34df238e0d34c3e9d6255e692fd361f",
                        connectorId = "MFG0469005",
                        ocpiMaxElectricPower = 150000,
                        currentType = "DC",
                        ocpiStatus = ChargerStatus.AVAILABLE,
                        ocpiKw = "Available"
                    )
                )
            ),
            partyId = "XW84E6U"
        ),
    )
}
