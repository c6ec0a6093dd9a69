/*
 * Builds a full-screen message made of three parts: a top bar with a clear icon, a title, body
 * text and item list read from an EnjoyYourTripResources state, and a confirm button at the
 * bottom. EnjoyYourTripScreen wraps the bar and a scrolling column in the app theme and a
 * Scaffold. It passes the same close callback to both the bar's icon and the button. The content
 * reads the state's value each time it composes, so a caller that later sets the state fills in
 * the text. Seven previews feed fixed resource sets built by getEnjoyYourDriveResources.
 */
package com.dranoza.dranoza.ui.drive.checkinhub

import android.annotation.SuppressLint
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Scaffold
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.material.TopAppBar
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Clear
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.fullstory.compose.fsUnmask
import com.dranoza.android.uicomponents.BottomButton
import com.dranoza.android.uicomponents.ItemList
import com.dranoza.android.uicomponents.theme.DranozaTheme
import com.dranoza.android.uicomponents.theme.body2
import com.dranoza.android.uicomponents.theme.heading1
import com.dranoza.dranoza.R
import com.dranoza.dranoza.helpers.EnjoyYourTripResources
import com.dranoza.dranoza.helpers.getEnjoyYourDriveResources

/**
 * The title is empty, the bar is painted in the surface color and its elevation is zero. It
 * therefore blends into the surface below it, and only the clear icon stands out.
 */
@Composable
fun EnjoyYourTripAppBar(onClose: () -> Unit) {
    TopAppBar(
        title = {},
        navigationIcon = {
            IconButton(onClick = onClose) {
                Icon(
                    imageVector = Icons.Default.Clear,
                    contentDescription = null
                )
            }
        },
        backgroundColor = MaterialTheme.colors.surface,
        elevation = 0.dp
    )
}

/**
 * Takes the State itself rather than its value, so the read happens inside this composable and a
 * change to the state recomposes this part of the screen.
 */
@Composable
private fun EnjoyYourTripContent(
    enjoyYourTripResources: State<EnjoyYourTripResources?>,
) {

    Column(verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
        // While the state holds null, nothing is drawn and the column stays empty, but the
        // screen's button still shows. Inside run, title, body and items come from the resources
        // object. Title and body pass through stringResource, so they are string resource ids.
        enjoyYourTripResources.value?.run {
            Text(
                text = stringResource(title),
                modifier = Modifier.padding(start = 16.dp, end = 16.dp, bottom = 16.dp),
                style = heading1,
            )

            Text(
                text = stringResource(body),
                modifier = Modifier.padding(horizontal = 16.dp),
                style = body2,
            )

            // The 32dp top padding separates the list from the body text. The list gets no
            // horizontal padding here, unlike the two texts above it.
            ItemList(items, Modifier.padding(top = 32.dp))
        }
    }
}

@SuppressLint("UnusedMaterialScaffoldPaddingParameter")
@Composable
fun EnjoyYourTripScreen(
    fromBannerClick: Boolean,
    close: () -> Unit,
    onSelect: (Int) -> Unit,
    enjoyYourTripResources: State<EnjoyYourTripResources?>,
) {
    DranozaTheme {
        Scaffold(
            topBar = { EnjoyYourTripAppBar(close) },
            content = {
                Surface(color = MaterialTheme.colors.surface, modifier = Modifier.fsUnmask()) {
                    // fillMaxHeight comes before verticalScroll, so the column is at least as tall
                    // as the screen. With SpaceBetween, short content stays at the top and the
                    // button sits at the bottom. Content taller than the screen pushes the button
                    // down and scrolls.
                    Column(
                        modifier = Modifier
                            .fillMaxHeight()
                            .verticalScroll(rememberScrollState()),
                        verticalArrangement = Arrangement.SpaceBetween,
                        horizontalAlignment = Alignment.Start
                    ) {
                        EnjoyYourTripContent(enjoyYourTripResources)
                        // The button reuses close, so dismissing here and through the app bar's
                        // close icon behave the same.
                        BottomButton(
                            buttonTitle = stringResource(id = R.string.dialog_got_it),
                            onClick = close
                        )
                    }
                }
            }
        )
    }
}

@SuppressLint("UnrememberedMutableState")
@Composable
@Preview(showBackground = true)
private fun EnjoyYourTripScreenPreviewGBElectricFlex() {
    // As the preview names pair them, the first argument is true only in the Electric previews,
    // the second only in Flex, the third only in GB and the fourth only in EndTrip. The state is
    // not remembered, so each composition builds a new holder. Nothing writes to it, so the
    // preview shows one fixed set of resources.
    EnjoyYourTripScreen(false, {}, {}, mutableStateOf(getEnjoyYourDriveResources(true, true, true, false)))
}

@SuppressLint("UnrememberedMutableState")
@Composable
@Preview(showBackground = true)
private fun EnjoyYourTripScreenPreviewGBElectricRT() {
    EnjoyYourTripScreen(false, {}, {}, mutableStateOf(getEnjoyYourDriveResources(true, false, true, false)))
}

@SuppressLint("UnrememberedMutableState")
@Composable
@Preview(showBackground = true)
private fun EnjoyYourTripScreenPreviewGBNonElectricFlex() {
    EnjoyYourTripScreen(false, {}, {}, mutableStateOf(getEnjoyYourDriveResources(false, true, true, false)))
}

@SuppressLint("UnrememberedMutableState")
@Composable
@Preview(showBackground = true)
private fun EnjoyYourTripScreenPreviewGBNonElectricRT() {
    EnjoyYourTripScreen(false, {}, {}, mutableStateOf(getEnjoyYourDriveResources(false, false, true, false)))
}

@SuppressLint("UnrememberedMutableState")
@Composable
@Preview(showBackground = true)
private fun EnjoyYourTripScreenPreviewNAElectricRT() {
    EnjoyYourTripScreen(false, {}, {}, mutableStateOf(getEnjoyYourDriveResources(true, false, false, false)))
}

@SuppressLint("UnrememberedMutableState")
@Composable
@Preview(showBackground = true)
private fun EnjoyYourTripScreenPreviewNANonElectricRT() {
    EnjoyYourTripScreen(false, {}, {}, mutableStateOf(getEnjoyYourDriveResources(false, false, false, false)))
}

@SuppressLint("UnrememberedMutableState")
@Composable
@Preview(showBackground = true)
private fun EnjoyYourTripScreenPreviewNANonElectricRTEndTrip() {
    EnjoyYourTripScreen(false, {}, {}, mutableStateOf(getEnjoyYourDriveResources(false, false, false, true)))
}
