/*
 * Renders search results as one scrolling list split into sections by location, where each section
 * is a sticky location header followed by the vehicle cards grouped under it. The sections come
 * from the state's pagerViewState map, and header and card clicks go to the caller's two
 * callbacks. A preview builds that map from fixture card states grouped by location id.
 */
package com.dranoza.dranoza.ui.book

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.tooling.preview.PreviewLightDark
import androidx.compose.ui.unit.dp

import com.dranoza.android.uicomponents.theme.bgNeutralMedium
import com.dranoza.android.uicomponents.theme.bgNeutralWeak
import com.dranoza.dranoza.model.Location
import com.dranoza.dranoza.model.VehicleWithLocation
import com.dranoza.dranoza.ui.dev.api.fixtures.cardStates

@OptIn(ExperimentalFoundationApi::class)
@Composable
fun SearchResultsListView(
    state: State<SearchViewState>,
    modifier: Modifier = Modifier,
    onVehicleClick: (VehicleWithLocation) -> Unit,
    onLocationClick: (Location) -> Unit
) {
    // Sections appear in the map's iteration order, so whoever builds this map decides the order
    // of locations on screen.
    val groupByLocation = state.value.pagerViewState.groupStatesByLocation

    LazyColumn(
        modifier = modifier
            .fillMaxSize()
            .background(bgNeutralMedium, RectangleShape)
    ) {
        // Each map entry emits one sticky header keyed by its location id, then one item per card
        // state in that group.
        groupByLocation.forEach { (locationId, groups) ->
            // Display a sticky header for list item
            stickyHeader(key = locationId) {
                // The header's location comes from the group's first card, so every group must be
                // non-empty, since first() throws on an empty list. The heart animation plays only
                // on the header whose id matches selectedLocationIdFromStickyHeader.
                VehicleLocationHeader(
                    modifier = Modifier
                        .fillMaxWidth()
                        .background(bgNeutralWeak, RectangleShape),
                    location = groups.first().vehicleWithLocation.nameableLocation.location,
                    onClick = onLocationClick,
                    showAnimation = state.value.showHeartAnimation && locationId == state.value.selectedLocationIdFromStickyHeader
                )
            }
            // The key joins the location id and vehicle id, so the same vehicle listed under two
            // locations still gets distinct keys.
            items(
                count = groups.size,
                key = { index -> "$locationId + ${groups[index].vehicleWithLocation.vehicle.id}" },
                itemContent = { index ->
                    val cardState = groups[index]
                    // Include push the card bottom downwards to provide spacing between this card and the next.
                    VehicleDetailsCardView(
                        cardState,
                        modifier = Modifier.padding(start = 16.dp, end = 16.dp, bottom = 10.dp),
                        onClick = { onVehicleClick(cardState.vehicleWithLocation) }
                    )
                }
            )
        }
    }
}

@PreviewLightDark
@Composable
fun SearchResultsListViewPreview(){
    // remember keeps the preview state across recompositions, and groupBy keeps the first-seen
    // order of location ids.
    val mockState = remember {
        val data = cardStates.groupBy { cardState -> cardState.vehicleWithLocation.nameableLocation.location.id }
        mutableStateOf(
            SearchViewState(
                pagerViewState = SearchResultsViewState(groupStatesByLocation = data)
            )
        )
    }

    // The click callbacks do nothing here, so the preview only shows the layout.
    SearchResultsListView(
        mockState,
        onVehicleClick = {},
        onLocationClick = {}
    )
}
