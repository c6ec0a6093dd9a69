/*
 * Renders a card that summarises one charging location, along with three previews that feed it
 * sample locations. ZapmapLocationCard shows one of three states. While loading it shows a
 * fixed-height gradient placeholder. When the location is null and not loading, the card has no
 * content. Otherwise it shows a row with a tappable text column and a directions button. Tapping
 * the text column hands the location to onClick. The directions button goes through
 * navigateToDirections, which packs the id, name, full address and position into a
 * ZapmapLocatioDetailsNavigationData for onDirections. All colours and text styles come from the
 * theme wrapper around the card.
 */
package com.dranoza.dranoza.ui.drive.zapmap

import android.annotation.SuppressLint
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.fullstory.compose.fsUnmask
import com.dranoza.android.uicomponents.ImageButtonItem
import com.dranoza.android.uicomponents.theme.DranozaTheme
import com.dranoza.android.uicomponents.theme.bgNeutralMedium
import com.dranoza.android.uicomponents.theme.body3
import com.dranoza.android.uicomponents.theme.borderNeutral
import com.dranoza.android.uicomponents.theme.label3
import com.dranoza.android.uicomponents.theme.textBrand
import com.dranoza.android.uicomponents.theme.textNegative
import com.dranoza.android.uicomponents.theme.textNeutral
import com.dranoza.android.uicomponents.theme.white
import com.dranoza.dranoza.R
import com.dranoza.dranoza.helpers.clickableWithoutRipple
import com.dranoza.dranoza.model.ChargerLocation
import com.dranoza.dranoza.model.GeoPosition

/**
 * Previews the closed state with a sample location whose isClosed is true. The card reads only
 * chargingStationTimeLabel and isClosed from the opening hours, so the regularHours list here has
 * no effect on what is drawn.
 */
@SuppressLint("UnrememberedMutableState")
@Preview(showBackground = true)
@Composable
fun PreviewClosedChargerCardView() {
    // This preview sets isClosed = true together with twentyfourseven = true. The label colour follows
    // isClosed alone, so it is shown in the negative colour.
    val dummyLocation = ChargerLocation(
        null,
        GeoPosition(53.46641, -2.852923),
        true,
        detail = ChargerLocation.LocationDetail(
            country = "GB",
            city = "Knowsley",
            name = "Copper Pot Pub & Restaurant",
            state = "Knowsley",
            address = "North West",
            postalCode = "L33 7TT",
            openingHours = ChargerLocation.LocationDetail.OpeningHours(
                twentyfourseven = true,
                regularHours = listOf(ChargerLocation.LocationDetail.OpeningHours.RegularHours("MONDAY","08:00","18:00"),
                    ChargerLocation.LocationDetail.OpeningHours.RegularHours("TUESDAY","08:00","18:00")),
                chargingStationTimeLabel = "Closed • Opens 18:00",
                isClosed = true
            )
        ),
        chargers = ChargerLocation.Chargers(available = 6, totalChargers = 6, details = null),
        locationId = "HIT3B9J"
    )

    // Only location is passed, so isLoading is false and the content branch runs, and both
    // callbacks are no-ops.
    ZapmapLocationCard(
        location = dummyLocation
    )
}
/**
 * Previews the loading placeholder. Location is null, which is allowed here because the loading
 * branch never reads the location.
 */
@Preview(showBackground = true)
@Composable
fun PreviewLoadingChargerCardView() {
    ZapmapLocationCard(
        location = null,
        isLoading = true
    )
}

/**
 * Previews an always-open location. isClosed is not passed, so the label colour follows whatever
 * default the model gives that field.
 */
@SuppressLint("UnrememberedMutableState")
@Preview(showBackground = true)
@Composable
fun PreviewOpen24x7ChargerCardView() {
    val dummyLocation = ChargerLocation(
        null,
        GeoPosition(53.46641, -2.852923),
        true,
        detail = ChargerLocation.LocationDetail(
            country = "GB",
            city = "Knowsley",
            name = "Charging Station Name",
            state = "Knowsley",
            address = "North West",
            postalCode = "L33 7TT",
            openingHours = ChargerLocation.LocationDetail.OpeningHours(
                twentyfourseven = true,
                regularHours = listOf(ChargerLocation.LocationDetail.OpeningHours.RegularHours("MONDAY","08:00","18:00"),
                    ChargerLocation.LocationDetail.OpeningHours.RegularHours("TUESDAY","08:00","18:00")),
                chargingStationTimeLabel = "Open 24 hrs"
            )
        ),
        chargers = ChargerLocation.Chargers(available = 6, totalChargers = 6, details = null),
        locationId = "HIT3B9J"
    )

    ZapmapLocationCard(
        location = dummyLocation
    )
}

/**
 * The state string is long enough that the joined address overflows one line. This exercises the
 * ellipsis on the address text, giving "Knowsley,  Victoria Street, Knowsley, Bristol, North, GB"
 * cut off at the card edge.
 */
@SuppressLint("UnrememberedMutableState")
@Preview(showBackground = true)
@Composable
fun PreviewOpenWithElipsisTextChargerCardView() {
    val dummyLocation = ChargerLocation(
        null,
        GeoPosition(53.46641, -2.852923),
        true,
        detail = ChargerLocation.LocationDetail(
            country = "GB",
            city = "Knowsley",
            name = "Copper Pot Pub & Restaurant",
            state = "Victoria Street, Knowsley, Bristol, North",
            address = "North West",
            postalCode = "L33 7TT",
            openingHours = ChargerLocation.LocationDetail.OpeningHours(
                twentyfourseven = true,
                regularHours = listOf(ChargerLocation.LocationDetail.OpeningHours.RegularHours("MONDAY","08:00","18:00"),
                    ChargerLocation.LocationDetail.OpeningHours.RegularHours("TUESDAY","08:00","18:00")),
                chargingStationTimeLabel = "Open • Closes 22:00"
            )
        ),
        chargers = ChargerLocation.Chargers(available = 6, totalChargers = 6, details = null),
        locationId = "HIT3B9J"
    )

    ZapmapLocationCard(
        location = dummyLocation
    )
}

/**
 * Draws one location card. The modifier is applied to the outer box only. The location is needed
 * only when isLoading is false. onClick receives the location itself. onDirections receives a
 * navigation data object built from it, so callers never read the location fields themselves.
 */
@Composable
fun ZapmapLocationCard(
    modifier: Modifier = Modifier,
    location: ChargerLocation? = null,
    onClick: (ChargerLocation) -> Unit = { },
    onDirections: (ZapmapLocatioDetailsNavigationData) -> Unit = { },
    isLoading: Boolean = false
) {
    DranozaTheme {
        // The caller's modifier is extended with fsUnmask here, while the card inside always fills
        // the full width of this box.
        Box(
            modifier = modifier.fsUnmask(),
            contentAlignment = Alignment.TopStart
        ) {
            Card(
                modifier = Modifier
                    .wrapContentHeight()
                    .fillMaxWidth(1f),
                shape = RoundedCornerShape(8.dp),
                border = BorderStroke(
                    1.dp,
                    color = borderNeutral
                )

            ) {
                // The loading branch is checked before the location, so a non-null location is
                // ignored while isLoading is true.
                if (isLoading) {
                    // The placeholder has a fixed height of 112dp, so the card keeps a stable size
                    // before real content arrives. Its gradient runs medium, white, medium from
                    // left to right.
                    Box(
                        modifier = Modifier
                            .fillMaxWidth()
                            .height(112.dp)
                            .composed {
                                Modifier.background(
                                    brush = Brush.horizontalGradient(
                                        listOf(
                                            bgNeutralMedium,
                                            Color.White,
                                            bgNeutralMedium
                                        )
                                    )
                                )
                            }
                    )
                } else {
                    // When the location is null and isLoading is false, nothing is drawn inside
                    // the card. Only the rounded shape and its 1dp border remain.
                    location?.let {
                        Row(
                            modifier = Modifier.padding(
                                start = 16.dp,
                                end = 0.dp,
                                top = 12.dp,
                                bottom = 12.dp
                            ),
                            horizontalArrangement = Arrangement.Start,
                            verticalAlignment = Alignment.CenterVertically
                        ) {
                            // weight(1f) gives this column all the width left after the fixed 65dp
                            // button column. The click handler sits on this column only, so taps
                            // on the directions button never reach onClick.
                            Column(
                                modifier = Modifier
                                    .fillMaxWidth()
                                    .weight(1f)
                                    .padding(end = 16.dp)
                                    .clickableWithoutRipple {
                                        onClick(location)
                                    },
                                verticalArrangement = Arrangement.Top,
                                horizontalAlignment = Alignment.Start
                            ) {
                                // The name line is omitted entirely when detail or name is null.
                                // The address line below then becomes the first line.
                                location.detail?.name?.let { name ->
                                    Text(
                                        text = name,
                                        modifier = Modifier.fillMaxWidth(1f),
                                        color = textBrand,
                                        style = label3
                                    )
                                }
                                val city: String? = location.detail?.city
                                val state: String? = location.detail?.state
                                // Nullable parts are joined by string concatenation, so a missing
                                // value appears as the text "null". For example, city "Knowsley",
                                // state "Knowsley" and country "GB" give "Knowsley,  Knowsley,
                                // GB", with two spaces after the first comma. A null detail gives
                                // "null,  null, null".
                                val address = city+",  "+state + ", "+location.detail?.country
                                // The address is limited to one line and cut with an ellipsis, so
                                // long state values never push the rows below it down.
                                Text(
                                    text = address,
                                    modifier = Modifier
                                        .fillMaxWidth(1f)
                                        .padding(vertical = 2.dp),
                                    color = textNeutral,
                                    overflow = TextOverflow.Ellipsis,
                                    maxLines = 1,
                                    style = body3
                                )
                                // The hours label is shown only when opening hours exist and the
                                // label is neither null nor empty. Otherwise the charger row
                                // follows the address directly.
                                location.detail?.openingHours?.let {
                                    val label = it.chargingStationTimeLabel
                                    if (!label.isNullOrEmpty()) {
                                        // Only an explicit true selects the negative colour, so a
                                        // false or null isClosed shows the label in the neutral
                                        // colour. The label text itself is not checked, so the
                                        // colour can disagree with its wording.
                                        val textColor = if (location.detail?.openingHours?.isClosed == true) {
                                            textNegative
                                        } else {
                                            textNeutral
                                        }
                                        Text(
                                            text = label,
                                            color = textColor,
                                            style = body3
                                        )
                                    }
                                }
                                // This 8dp spacer plus the 8dp top padding on the row below give a
                                // 16dp gap above the charger count.
                                Spacer(modifier = Modifier.height(8.dp))

                                Row(
                                    modifier = Modifier
                                        .padding(
                                            top = 8.dp
                                        ),
                                    horizontalArrangement = Arrangement.Start,
                                    verticalAlignment = Alignment.CenterVertically
                                ) {
                                    // The charger icon is decorative, so contentDescription is
                                    // null and only the text is announced.
                                    Icon(
                                        painter = painterResource(id = R.drawable.ic_charger_gray),
                                        contentDescription = null
                                    )
                                    Spacer(modifier = Modifier.width(8.dp))

                                    // The two values are supplied in the order available, then
                                    // total, and the string resource's placeholders take them in
                                    // that order. For example, 6 and 6 from the previews fill both
                                    // slots.
                                    val chargerAvailability = stringResource(
                                        id = R.string.chargers_available,
                                        location.chargers.available,
                                        location.chargers.totalChargers
                                    )

                                    Text(
                                        text = chargerAvailability,
                                        color = textNeutral,
                                        style = body3
                                    )
                                }
                            }

                            // A fixed 65dp square that aligns its button to the end. Because the
                            // row's end padding is 0, the button sits at the card's right edge.
                            Column(
                                modifier = Modifier
                                    .width(65.dp)
                                    .height(65.dp),
                                verticalArrangement = Arrangement.Center,
                                horizontalAlignment = Alignment.End
                            ) {

                                // The button's onClick uses the non-null location captured inside
                                // the let block, so navigateToDirections never receives null.
                                ImageButtonItem(
                                    icon = R.drawable.ic_directions_filled,
                                    backgroundColor = white,
                                    onClick = {
                                        navigateToDirections(location, onDirections)
                                    }
                                )
                            }
                        }
                    }
                }

            }
        }
    }
}

/**
 * Builds the directions payload from the location. A missing name or fullAddress becomes an empty
 * string, while locationId and position are passed as they are. The constructor arguments go in
 * the order id, title, address, position.
 */
private fun navigateToDirections(
    location: ChargerLocation,
    onDirections: (ZapmapLocatioDetailsNavigationData) -> Unit
) {
    val locationId = location.locationId
    val title = location.detail?.name ?: ""
    val address = location.detail?.fullAddress ?: ""
    val position = location.position
    onDirections(ZapmapLocatioDetailsNavigationData(locationId, title, address, position))
}
