/*
 * Builds the permission soft-prompt screen, which asks for location and Bluetooth, in Jetpack
 * Compose. SoftPromptScreen wraps SoftPromptContent in a Scaffold with a coloured top bar and an
 * optional back button. SoftPromptContent renders a fixed illustration and heading, a subtitle
 * with a tappable link, and one row per permission. ToItem turns each row's ItemState into either
 * a status indicator or a button. The screen holds no state of its own: the caller supplies every
 * state value and every click callback, and must recompose with new ItemState values for the rows
 * to change.
 */
package com.dranoza.dranoza.ui.shared.permissions

import android.annotation.SuppressLint
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.IconButton
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Scaffold
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.material.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.fullstory.compose.fsUnmask
import com.zc.android.R as commonR
import com.dranoza.android.uicomponents.ImageButtonItem
import com.dranoza.android.uicomponents.LabelledItem
import com.dranoza.android.uicomponents.PrimaryButton
import com.dranoza.android.uicomponents.RoundedIndicator
import com.dranoza.android.uicomponents.TextButtonItem
import com.dranoza.android.uicomponents.theme.green0
import com.dranoza.android.uicomponents.theme.green50
import com.dranoza.android.uicomponents.theme.heading3
import com.dranoza.android.uicomponents.theme.body2
import com.dranoza.android.uicomponents.theme.yellow80
import com.dranoza.dranoza.R
import com.dranoza.dranoza.ui.shared.DranozaLinkedText

/**
 * Stateless body of the prompt. The copy and trailing control of each permission row come only
 * from its ItemState. Every user action is forwarded to the matching callback.
 */
@Composable
private fun SoftPromptContent(
    locationState: ItemState,
    bluetoothState: ItemState,
    locationClick: () -> Unit,
    bluetoothClick: () -> Unit,
    continueClick: () -> Unit,
    enableContinue: Boolean,
    linkClick: () -> Unit
) {
    Surface(
        modifier = Modifier.fsUnmask(),
        color = MaterialTheme.colors.background
    ) {
        // verticalScroll lets the content grow past the screen height and scroll instead of
        // clipping. Arranging two inner columns lets the intro and permission rows be laid out
        // apart from the continue button group.
        Column(
            modifier = Modifier
                .fillMaxSize()
                .verticalScroll(rememberScrollState()),
            verticalArrangement = Arrangement.SpaceBetween,
            horizontalAlignment = Alignment.Start
        ) {
            Column(
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // contentDescription is null, so accessibility services treat the illustration as
                // decorative and skip it.
                Image(
                    painter = painterResource(id = R.drawable.ic_illustration_permissions_drive),
                    contentDescription = null,
                    modifier = Modifier.fillMaxWidth(1.0f),
                    contentScale = ContentScale.FillWidth
                )
                Spacer(modifier = Modifier.height(16.dp))
                Text(
                    text = stringResource(id = R.string.drive_permissions_title),
                    style = heading3,
                    modifier = Modifier.padding(horizontal = 16.dp)
                )
                Spacer(modifier = Modifier.height(8.dp))
                // Taps on the link text are forwarded to linkClick, so the caller decides what the
                // link opens.
                DranozaLinkedText(
                    text = stringResource(id = R.string.drive_permissions_subtitle),
                    linkText = stringResource(id = R.string.drive_permissions_subtitle_link),
                    url = "",
                    style = body2,
                    onClick = { linkClick() },
                    modifier = Modifier.padding(horizontal = 16.dp)
                )
                Spacer(modifier = Modifier.height(24.dp))
                // ENABLED and NEEDS_ENABLING share the normal location title and body, and only
                // NEEDS_SETTINGS switches to the "disabled" strings. For example, the
                // SoftPromptContentPreview call passes NEEDS_SETTINGS for location, so this row
                // uses permissions_location_disabled_title with permissions_location_disabled_body
                // and gets the settings icon button from ToItem.
                LabelledItem(
                    label = stringResource(
                        id = when (locationState) {
                            ItemState.ENABLED,
                            ItemState.NEEDS_ENABLING -> R.string.permissions_location_title
                            ItemState.NEEDS_SETTINGS -> R.string.permissions_location_disabled_title
                        }
                    ),
                    value = stringResource(
                        id = when (locationState) {
                            ItemState.ENABLED,
                            ItemState.NEEDS_ENABLING -> R.string.permissions_location_body
                            ItemState.NEEDS_SETTINGS -> R.string.permissions_location_disabled_body
                        }
                    ),
                    content = {
                        ToItem(locationState, locationClick)
                    }
                )
                Spacer(modifier = Modifier.height(24.dp))
                // Mirrors the location row for Bluetooth, with the same mapping from state to
                // strings, and bluetoothClick is passed to ToItem.
                LabelledItem(
                    label = stringResource(
                        id = when (bluetoothState) {
                            ItemState.ENABLED,
                            ItemState.NEEDS_ENABLING -> R.string.permissions_bluetooth_title
                            ItemState.NEEDS_SETTINGS -> R.string.permissions_bluetooth_disabled_title
                        }
                    ),
                    value = stringResource(
                        id = when (bluetoothState) {
                            ItemState.ENABLED,
                            ItemState.NEEDS_ENABLING -> R.string.permissions_bluetooth_body
                            ItemState.NEEDS_SETTINGS -> R.string.permissions_bluetooth_disabled_body
                        }
                    ),
                    content = {
                        ToItem(bluetoothState, bluetoothClick)
                    }
                )
            }

            // The continue button sits between two 32.dp spacers, so it keeps a gap from the
            // permission rows above and from the bottom edge below.
            Column(
                verticalArrangement = Arrangement.Bottom,
                horizontalAlignment = Alignment.Start
            ) {
                Spacer(modifier = Modifier.height(32.dp))
                // The button's enabled flag comes only from enableContinue, so the caller decides
                // when continuing is allowed, apart from the two ItemState values.
                PrimaryButton(
                    text = stringResource(id = R.string.permissions_continue),
                    modifier = Modifier.padding(horizontal = 16.dp),
                    enabled = enableContinue,
                    onClick = continueClick
                )
                Spacer(modifier = Modifier.height(32.dp))
            }
        }
    }
}

/**
 * Preview with location needing a settings visit, Bluetooth granted and continue enabled, so the
 * "disabled" copy and the indicator both appear.
 */
@Preview
@Composable
fun SoftPromptContentPreview() {
    SoftPromptContent(ItemState.NEEDS_SETTINGS, ItemState.ENABLED, {}, {}, {}, true, {})
}

/**
 * Public entry point: adds the coloured Scaffold, the top bar and the back navigation around
 * SoftPromptContent. The lint suppression is there because the Scaffold content lambda does not
 * use the inner padding that Scaffold supplies.
 */
@SuppressLint("UnusedMaterialScaffoldPaddingParameter")
@Composable
fun SoftPromptScreen(
    locationState: ItemState,
    bluetoothState: ItemState,
    locationClick: () -> Unit,
    bluetoothClick: () -> Unit,
    continueClick: () -> Unit,
    backClick: () -> Unit,
    enableContinue: Boolean,
    linkClick: () -> Unit,
    showBack: Boolean = true
) {
    // background comes before systemBarsPadding in the modifier chain, so the colour also fills
    // the inset area behind the system bars while the content is inset from them.
    Scaffold(
        modifier = Modifier
            .background(Color(0xFF55A646), RectangleShape)
            .systemBarsPadding(),
        topBar = {
            TopAppBar(
                navigationIcon = if (showBack) {
                    {
                        IconButton(onClick = backClick) {
                            BackImageButtonItem(
                                backgroundColor = green0
                            )
                        }
                    }
                } else {
                    null
                },
                title = {},
                backgroundColor = Color(0xFF55A646),
                elevation = 0.dp
            )
        }
    ) {
        Box(
            modifier = Modifier.padding(0.dp),
            contentAlignment = Alignment.TopStart
        ) {
            // Passes every argument straight through except backClick and showBack, which only the
            // top bar uses.
            SoftPromptContent(
                locationState = locationState,
                bluetoothState = bluetoothState,
                locationClick = locationClick,
                bluetoothClick = bluetoothClick,
                continueClick = continueClick,
                enableContinue = enableContinue,
                linkClick = linkClick
            )
        }
    }
}

/**
 * Preview with showBack false and continue disabled, showing the bar without a back icon and the
 * NEEDS_ENABLING button on the location row.
 */
@Preview
@Composable
fun SoftPromptScreenPreview() {
    SoftPromptScreen(
        locationState = ItemState.NEEDS_ENABLING,
        bluetoothState = ItemState.ENABLED,
        locationClick = {},
        bluetoothClick = {},
        continueClick = {},
        backClick = {},
        enableContinue = false,
        linkClick = {},
        showBack = false
    )
}

/**
 * Chooses the trailing control for one permission row. onClick is wired only in the two states
 * that show a button. ENABLED shows a plain indicator, so onClick is never invoked there.
 */
@Composable
fun ToItem(itemState: ItemState, onClick: () -> Unit) {
    when (itemState) {
        // Granted state: a green indicator with nothing to tap.
        ItemState.ENABLED -> RoundedIndicator(
            color = green0
        )
        // Can be requested in place: an "enable" text button that calls onClick, which the caller
        // can use to start the request.
        ItemState.NEEDS_ENABLING ->
            TextButtonItem(
                text = stringResource(id = R.string.permissions_enable),
                onClick = onClick,
                backgroundColor = green50,
                textColor = green0
            )
        // Cannot be requested in place: a warning icon on a yellow background whose onClick lets
        // the caller send the user to settings.
        ItemState.NEEDS_SETTINGS ->
            ImageButtonItem(
                icon = commonR.drawable.ic_bang_gray90,
                onClick = onClick,
                backgroundColor = yellow80
            )
    }
}
