/*
 * Draws one charger-location card in Jetpack Compose and previews it with sample data. The card is
 * themed and bordered, and its body depends on two inputs, checked in order. When isLoading is
 * true it shows a shimmering placeholder. When isLoading is false and a ChargerLocation is given,
 * it shows the name, a city/state/country line, an optional opening-status line and an
 * available-chargers line, with a directions button on the right. The card holds no state of its
 * own: everything it shows comes from its parameters on each recomposition, and a tap on
 * directions is passed back to the caller through onDirectionClick.
 */
package com.dranoza.dranoza.ui.drive

import android.annotation.SuppressLint
import androidx.compose.foundation.BorderStroke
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
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.fullstory.compose.fsUnmask
import com.dranoza.android.uicomponents.ImageButtonItem
import com.dranoza.android.uicomponents.theme.Body3
import com.dranoza.android.uicomponents.theme.BorderNeutral
import com.dranoza.android.uicomponents.theme.Subtitle3
import com.dranoza.android.uicomponents.theme.TextBrand
import com.dranoza.android.uicomponents.theme.TextNegative
import com.dranoza.android.uicomponents.theme.TextNeutral
import com.dranoza.android.uicomponents.theme.White
import com.dranoza.android.uicomponents.theme.DranozaTheme
import com.dranoza.android.uicomponents.utils.shimmerLoadingAnimation
import com.dranoza.dranoza.R
import com.dranoza.dranoza.model.ChargerLocation
import com.dranoza.dranoza.model.GeoPosition

/**
 * Closed-location preview. The opening hours set isClosed = true, so the status line is drawn in
 * TextNegative. The position, the charger counts and the id are fixed sample values. The
 * directions callback only returns true, so tapping it in the preview has no effect.
 */
@SuppressLint("UnrememberedMutableState")
@Preview(name = "Closed location", showBackground = true)
@Composable
fun PreviewClosedChargerCardView() {
    ZapmapLocationCard(
        location = ChargerLocation(
            null,
            position = GeoPosition(
                latitude = 53.46641,
                longitude = -2.852923
            ),
            true,
            detail = ChargerLocation.LocationDetail(
                openingHours = ChargerLocation.LocationDetail.OpeningHours(
                    isOpen24Hours = true,
                    openingTimes = listOf(
                        ChargerLocation.LocationDetail.OpeningHours.RegularHours(
                            day = "MONDAY",
                            opens = "08:00",
                            closes = "18:00"
                        ),
                        ChargerLocation.LocationDetail.OpeningHours.RegularHours(
                            day = "TUESDAY",
                            opens = "08:00",
                            closes = "18:00"
                        )
                    ),
                    status = "Closed • Opens 18:00",
                    isClosed = true
                ),
                country = "GB",
                city = "Knowsley",
                name = "Copper Pot Pub & Restaurant",
                state = "North West",
                address = "Knowsley",
                postCode = "L33 7TT"
            ),
            chargers = ChargerLocation.Chargers(6, 6, null),
            id = "HIT3B9J"
        ),
        onDirectionClick = { true }
    )
}

@Preview(name = "Loading State", showBackground = true)
@Composable
fun PreviewLoadingChargerCardView() {
    // The location is null on purpose: the isLoading branch is checked first and never reads
    // location, so this preview renders only the 112dp shimmer placeholder.
    ZapmapLocationCard(location = null, onDirectionClick = { true }, isLoading = true)
}

/**
 * Preview of an always-open location. isClosed is not passed, so it takes whatever default
 * OpeningHours declares. The card uses TextNegative only when that value is exactly true;
 * otherwise the status line is drawn in TextNeutral.
 */
@SuppressLint("UnrememberedMutableState")
@Preview(name = "Opened 24*7 location", showBackground = true)
@Composable
fun PreviewOpen24x7ChargerCardView() {
    ZapmapLocationCard(
        location = ChargerLocation(
            null,
            position = GeoPosition(
                latitude = 53.46641,
                longitude = -2.852923
            ),
            true,
            detail = ChargerLocation.LocationDetail(
                openingHours = ChargerLocation.LocationDetail.OpeningHours(
                    isOpen24Hours = true,
                    openingTimes = listOf(
                        ChargerLocation.LocationDetail.OpeningHours.RegularHours(
                            day = "MONDAY",
                            opens = "08:00",
                            closes = "18:00"
                        ),
                        ChargerLocation.LocationDetail.OpeningHours.RegularHours(
                            day = "TUESDAY",
                            opens = "08:00",
                            closes = "18:00"
                        )
                    ),
                    status = "Open 24 hrs"
                ),
                country = "GB",
                city = "Knowsley",
                name = "Charging Station Name",
                state = "North West",
                address = "Knowsley",
                postCode = "L33 7TT"
            ),
            chargers = ChargerLocation.Chargers(6, 6, null),
            id = "HIT3B9J"
        ),
        onDirectionClick = { true }
    )
}

/**
 * Preview with a longer address string next to a multi-word name, for checking how long text lays
 * out. The name Text has no maxLines and may wrap, while the second line is held to one line with
 * an ellipsis.
 */
@SuppressLint("UnrememberedMutableState")
@Preview(name = "Open location (Ellipsis on open time)", showBackground = true)
@Composable
fun PreviewOpenWithElipsisTextChargerCardView() {
    ZapmapLocationCard(
        location = ChargerLocation(
            null,
            position = GeoPosition(
                latitude = 53.46641,
                longitude = -2.852923
            ),
            true,
            detail = ChargerLocation.LocationDetail(
                openingHours = ChargerLocation.LocationDetail.OpeningHours(
                    isOpen24Hours = true,
                    openingTimes = listOf(
                        ChargerLocation.LocationDetail.OpeningHours.RegularHours(
                            day = "MONDAY",
                            opens = "08:00",
                            closes = "18:00"
                        ),
                        ChargerLocation.LocationDetail.OpeningHours.RegularHours(
                            day = "TUESDAY",
                            opens = "08:00",
                            closes = "18:00"
                        )
                    ),
                    status = "Open • Closes 22:00"
                ),
                country = "GB",
                city = "Knowsley",
                name = "Copper Pot Pub & Restaurant",
                state = "North West",
                address = "Victoria Street, Knowsley, Bristol, North",
                postCode = "L33 7TT"
            ),
            chargers = ChargerLocation.Chargers(6, 6, null),
            id = "HIT3B9J"
        ),
        onDirectionClick = { true }
    )
}

/**
 * Renders the card for an optional location. isLoading wins over location: when it is true, the
 * location is ignored. When isLoading is false and location is null, only the empty bordered Card
 * is drawn, with wrapContentHeight and no children. onDirectionClick receives the same
 * ChargerLocation that was displayed. Its default only returns true, so a caller that omits it
 * gets a button that does nothing.
 */
@Composable
fun ZapmapLocationCard(
    modifier: Modifier = Modifier,
    location: ChargerLocation? = null,
    onDirectionClick: (ChargerLocation) -> Boolean = { _ -> true },
    isLoading: Boolean = false
) {
    // The card applies DranozaTheme itself, so previews and hosts get the theme without wrapping
    // it.
    DranozaTheme {
        // The caller's modifier goes on this outer Box, not on the Card, so callers control size
        // and placement from outside. The Card always fills the Box's width. fsUnmask is the
        // FullStory Compose modifier that marks this subtree as unmasked for session capture.
        Box(modifier = modifier.fsUnmask()) {
            // elevation = 0.dp leaves no shadow, so the 1dp BorderNeutral stroke and the 8dp
            // rounded corners alone outline the card. wrapContentHeight lets each branch below set
            // the height: a fixed 112dp while loading, the text content otherwise.
            Card(
                modifier = Modifier
                    .wrapContentHeight()
                    .fillMaxWidth(),
                shape = RoundedCornerShape(8.dp),
                border = BorderStroke(color = BorderNeutral, width = 1.dp),
                elevation = 0.dp,
                content = {
                    if (isLoading) {
                        // A fixed-height placeholder that fills the width. Its shimmer cycles
                        // LightGray → White → LightGray along the configured axis. The 112dp
                        // height gives the card a fixed size while loading, whatever the loaded
                        // content will need.
                        Box(
                            modifier = Modifier
                                .fillMaxWidth()
                                .height(112.dp)
                                .shimmerLoadingAnimation(
                                    isLoadingCompleted = true,
                                    angleOfAxisY = 0f,
                                    colors = listOf(
                                        Color.LightGray,
                                        Color.White,
                                        Color.LightGray
                                    )
                                )
                        )
                    } else {
                        // Inside this block it is the non-null ChargerLocation. Nested lambdas
                        // that need a second value name it it1, so it keeps pointing at the
                        // location all the way down to the directions onClick.
                        location?.let {
                            // The Row has 16dp padding at the start and none at the end. The text
                            // column adds its own 16dp end padding, so that gap sits between the
                            // text and the button rather than at the card edge. Because of
                            // weight(1f), the text column takes the width left after the fixed
                            // 65dp button column. Example: on a card 360dp wide, 360 − 16 − 65 =
                            // 279dp goes to the text column, and its 16dp end padding leaves 263dp
                            // for text. CenterVertically keeps the button centred whatever the
                            // text height is.
                            Row(
                                modifier = Modifier
                                    .padding(
                                        start = 16.dp,
                                        top = 12.dp,
                                        end = 0.dp,
                                        bottom = 12.dp
                                    ),
                                horizontalArrangement = Arrangement.Start,
                                verticalAlignment = Alignment.CenterVertically,
                                content = {
                                    Column(
                                        modifier = Modifier
                                            .fillMaxWidth()
                                            .weight(1f)
                                            .padding(
                                                start = 0.dp,
                                                top = 0.dp,
                                                end = 16.dp,
                                                bottom = 0.dp
                                            ),
                                        verticalArrangement = Arrangement.Top,
                                        horizontalAlignment = Alignment.Start,
                                        content = {
                                            it.detail?.name?.let { it1 ->
                                                Text(
                                                    text = it1,
                                                    modifier = Modifier.fillMaxWidth(),
                                                    color = TextBrand,
                                                    style = Subtitle3
                                                )
                                            }
                                            val secondLineText =
                                                "${it.detail?.city},  ${it.detail?.state}, ${it.detail?.country}"
                                            Text(
                                                text = secondLineText,
                                                modifier = Modifier
                                                    .fillMaxWidth()
                                                    .padding(vertical = 2.dp),
                                                color = TextNeutral,
                                                overflow = TextOverflow.Ellipsis,
                                                maxLines = 1,
                                                style = Body3
                                            )
                                            val openingStatus =
                                                it.detail?.openingHours?.chargingStationTimeLabel
                                            if (openingStatus.isNullOrEmpty().not()) {
                                                // This line appears only when
                                                // chargingStationTimeLabel is neither null nor
                                                // empty; if either is the case, no status row is
                                                // drawn and the space is lost. That check is what
                                                // lets the !! below go through. The colour test
                                                // compares with true, so an isClosed of null or
                                                // false, or a missing detail or openingHours, gives
                                                // TextNeutral, and only an explicit true gives
                                                // TextNegative. The charger line after it fills
                                                // R.string.chargers_available with
                                                // it.chargers.available and then
                                                // it.chargers.totalChargers, in that order, as
                                                // format arguments. The directions button sits in a
                                                // fixed 65dp square column, right-aligned and
                                                // centred vertically.
                                                Text(
                                                    text = openingStatus!!,
                                                    color = if (it.detail?.openingHours?.isClosed == true) TextNegative else TextNeutral,
                                                    style = Body3
                                                )
                                            }
                                            Spacer(
                                                Modifier
                                                    .height(8.dp)
                                            )
                                            Row(
                                                modifier = Modifier
                                                    .padding(
                                                        start = 0.dp,
                                                        top = 8.dp,
                                                        end = 0.dp,
                                                        bottom = 0.dp
                                                    ),
                                                horizontalArrangement = Arrangement.Start,
                                                verticalAlignment = Alignment.CenterVertically,
                                                content = {
                                                    Icon(
                                                        painter = painterResource(R.drawable.ic_charger_gray),
                                                        contentDescription = null
                                                    )
                                                    Spacer(
                                                        modifier = Modifier
                                                            .width(8.dp)
                                                    )
                                                    Text(
                                                        text = stringResource(
                                                            R.string.chargers_available,
                                                            it.chargers.available,
                                                            it.chargers.totalChargers
                                                        ),
                                                        color = TextNeutral,
                                                        style = Body3
                                                    )
                                                }
                                            )
                                        }
                                    )
                                    Column(
                                        modifier = Modifier
                                            .width(65.dp)
                                            .height(65.dp),
                                        verticalArrangement = Arrangement.Center,
                                        horizontalAlignment = Alignment.End,
                                        content = {
                                            ImageButtonItem(
                                                image = R.drawable.ic_directions_filled,
                                                backgroundColor = White,
                                                onClick = { onDirectionClick(it) }
                                            )
                                        }
                                    )
                                }
                            )
                        }
                    }
                }
            )
        }
    }
}
