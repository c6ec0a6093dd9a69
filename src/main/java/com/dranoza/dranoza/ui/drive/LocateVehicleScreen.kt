/*
 * Builds the locate-vehicle screen: a themed Scaffold with a flat top bar holding a title and a
 * close icon, above a placeholder text body. The onClose callback passes unchanged from
 * LocateVehicleScreen through LocateVehicleAppBar to the IconButton, and the screen keeps no state
 * of its own.
 */
package com.dranoza.dranoza.ui.drive

import android.annotation.SuppressLint
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.material.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.dranoza.android.uicomponents.theme.DranozaTheme
import com.dranoza.android.uicomponents.theme.bgBrand
import com.dranoza.dranoza.R

@Composable
fun LocateVehicleAppBar(onClose: () -> Unit) {
    // The bar takes the theme's primary color, and zero elevation drops its shadow.
    TopAppBar(
        title = {
            Text(
                text = stringResource(id = R.string.nav_menu_drive_locate_vehicle),
            )
        },
        navigationIcon = {
            IconButton(onClick = onClose) {
                // The content description gives screen readers a label for the icon-only button.
                Icon(
                    painter = painterResource(id = R.drawable.fds_icn_close),
                    contentDescription = stringResource(id = R.string.fds_close_content_description),
                )
            }
        },
        backgroundColor = MaterialTheme.colors.primary,
        elevation = 0.dp,
    )
}

/**
 * The lint warning is suppressed because the Scaffold content lambda does not use its padding
 * parameter.
 */
@SuppressLint("UnusedMaterialScaffoldPaddingParameter")
@Composable
fun LocateVehicleScreen(onClose: () -> Unit) {
    DranozaTheme {
        // Modifier order matters: background is applied before systemBarsPadding, so bgBrand fills
        // the area behind the system bars while the Scaffold is inset from them.
        Scaffold(
            modifier = Modifier
                .background(bgBrand, RectangleShape)
                .systemBarsPadding(),
            topBar = {
                LocateVehicleAppBar(onClose)
            }
        ) {
            Text(
                modifier = Modifier.padding(8.dp),
                text = "Locate Vehicle will go here"
            )
        }
    }
}

@SuppressLint("UnrememberedMutableState")
@Preview
@Composable
private fun LocateVehicleScreenPreview() {
    // The preview passes a no-op lambda because there is no parent to notify.
    LocateVehicleScreen({})
}
