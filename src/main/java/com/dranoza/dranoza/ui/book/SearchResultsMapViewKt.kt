/*
 * Shows search results as two stacked horizontal pagers: a header pager with one page per distinct
 * location and a card pager with one page per vehicle card. The card pager leads, and whenever its
 * current page changes the header scrolls to that card's location and the location id is reported
 * through onPageChanged. Indices from centerAtIndexFlow scroll the card pager, clamped to its page
 * range. A preview feeds fixture card states into the same view.
 */
package com.dranoza.dranoza.ui.book

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.dranoza.android.uicomponents.theme.bgNeutralMedium
import com.dranoza.dranoza.model.Location
import com.dranoza.dranoza.model.VehicleWithLocation
import com.dranoza.dranoza.ui.dev.api.fixtures.cardStates

import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first

@Composable
fun SearchResultsMapView(
    searchViewState: State<SearchViewState>,
    centerAtIndexFlow: Flow<Int>,
    onPageChanged: (String) -> Unit,
    onCardClicked: (VehicleWithLocation) -> Unit,
    onLocationClicked: (Location) -> Unit
) {
    val pagerViewState = searchViewState.value.pagerViewState
    val cardStates = pagerViewState.cardStates
    val vehiclePagerState = rememberPagerState { cardStates.size }
    // Get the unique location ids in order
    val uniqueLocationIds = remember(cardStates) {
        // toMutableSet keeps first-seen order while dropping repeats, so card location ids [A, B,
        // A, C] become [A, B, C], one header page each.
        val locationIds = cardStates.map { cardState ->
            cardState.vehicleWithLocation.nameableLocation.location.id
        }.toMutableSet().toList()
        locationIds
    }

    // Create pager state for header using the unique location ids
    val headerPagerState = rememberPagerState { uniqueLocationIds.size }

    // Maps each card index to its location's header page; with ids [A, B, A, C] this gives [0, 1,
    // 0, 2], and indexOf never returns -1 because every id came from the same cards.
    val locationMappings = remember(cardStates) {
        cardStates.map { cardState ->
            uniqueLocationIds.indexOf(cardState.vehicleWithLocation.nameableLocation.location.id)
        }
    }

    // Keyed on Unit, so one collector lives as long as this composable and is not restarted when
    // the state changes.
    LaunchedEffect(Unit) {
        centerAtIndexFlow.collect { index ->
            try {
                // Wait for pager to be initialized
                snapshotFlow { vehiclePagerState.pageCount }
                    .first { it > 0 }

                val pageCount = vehiclePagerState.pageCount
                if (pageCount == 0) return@collect
                // Clamps out-of-range requests: with 5 pages, index 7 scrolls to page 4 and -1
                // scrolls to page 0.
                val safeIndex = index.coerceIn(0, pageCount - 1)
                if (vehiclePagerState.pageCount > 0) {
                    vehiclePagerState.animateScrollToPage(safeIndex)
                }
            } catch (e: Exception) {
                // no-op
            }
        }
    }

    // Reruns when the visible card or the card list changes, keeping the header in step with the
    // card pager.
    LaunchedEffect(vehiclePagerState.currentPage, cardStates) {
        // Skips the sync when the current page lies outside the card list, which avoids indexing
        // past the end of locationMappings and cardStates.
        if (vehiclePagerState.currentPage < cardStates.size) {
            val targetLocationIndex = locationMappings[vehiclePagerState.currentPage]
            if (headerPagerState.currentPage != targetLocationIndex) {
                headerPagerState.animateScrollToPage(targetLocationIndex)
            }
            onPageChanged(cardStates[vehiclePagerState.currentPage].vehicleWithLocation.nameableLocation.location.id)
        }
    }

    Column(
        modifier = Modifier
            .background(bgNeutralMedium, RectangleShape)
    ) {
        HorizontalPager(
            state = headerPagerState,
            modifier = Modifier.fillMaxWidth()
        ) { page ->
            val locationId = uniqueLocationIds[page]
            // All cards for one location carry the same location id, so the first match is enough
            // to supply the header's location.
            val locationCardState = cardStates.first { it.vehicleWithLocation.nameableLocation.location.id == locationId }
            VehicleLocationHeader(
                modifier = Modifier.fillMaxWidth(),
                location = locationCardState.vehicleWithLocation.nameableLocation.location,
                onClick = onLocationClicked,
                showAnimation = searchViewState.value.showHeartAnimation
            )
        }

        // The larger end padding leaves more space after the current card than before it, so part
        // of the next card shows.
        HorizontalPager(
            state = vehiclePagerState,
            modifier = Modifier
                .fillMaxWidth()
                .padding(bottom = 16.dp),
            contentPadding = PaddingValues(
                start = 16.dp,
                end = 32.dp
            ),
            pageSpacing = 16.dp,
        ) { page ->
            val cardState = pagerViewState.cardStates[page]
            val vehicleWithLocation = cardState.vehicleWithLocation
            VehicleDetailsCardView(
                state = cardState,
                onClick = {
                    onCardClicked(vehicleWithLocation)
                },
                modifier = Modifier
            )
        }
    }
}

@Preview
@Composable
fun SearchResultsMapViewPreview() {
    // Fixture cards in remembered state; the shared flow never emits, so the preview does no
    // external scrolling.
    val state = remember {
        mutableStateOf(
            SearchViewState(
                pagerViewState = SearchResultsViewState(
                    cardStates = cardStates
                )
            )
        )
    }
    SearchResultsMapView(
        searchViewState = state,
        centerAtIndexFlow = MutableSharedFlow<Int>(),
        onPageChanged = {},
        onCardClicked = {},
        onLocationClicked = { }
    )
}
