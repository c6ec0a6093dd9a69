/*
 * Chooses what appears inside the charging button for each charging state. The start and stop
 * labels each show an icon followed by text. Both loading states show a small spinner, and the
 * done state shows plain text. The private helpers each draw one of these labels and are reached
 * through the state switch.
 */
package com.dranoza.dranoza.ui.drive

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import com.dranoza.android.uicomponents.theme.bgNeutralPressed
import com.dranoza.android.uicomponents.theme.subtitleMedium
import com.dranoza.android.uicomponents.theme.white
import com.dranoza.dranoza.R

// [REGION] Charging Button Label

@Composable
private fun RowScope.ChargingButtonLabel(state: ChargingState) {
    // Both loading states share one spinner, and any state not listed here draws nothing, which
    // leaves the button empty.
    when (state) {
        ChargingState.START -> ChargingStartLabel()
        ChargingState.STOP -> ChargingStopLabel()
        ChargingState.LOADING_START, ChargingState.LOADING_STOP -> ChargingLoadingLabel()
        ChargingState.DONE -> Text(text = stringResource(R.string.charging_done), style = subtitleMedium)
        else -> {}
    }
}

@Composable
private fun ChargingLoadingLabel() {
    // No progress value is passed, so the spinner keeps turning until the state changes.
    CircularProgressIndicator(
        modifier = Modifier.size(24.dp),
        color = white,
        backgroundColor = bgNeutralPressed,
        strokeWidth = 2.dp,
    )
}

@Composable
private fun ChargingStartLabel() {
    Row(horizontalArrangement = Arrangement.Start, verticalAlignment = Alignment.CenterVertically) {
        // A null content description marks the icon as decorative, so screen readers announce only
        // the text beside it.
        Icon(painterResource(R.drawable.ic_charging_start), null)
        Text(
            modifier = Modifier.padding(start = 8.dp),
            text = stringResource(R.string.charging_start),
            style = subtitleMedium
        )
    }
}

@Composable
private fun ChargingStopLabel() {
    Row(horizontalArrangement = Arrangement.Start, verticalAlignment = Alignment.CenterVertically) {
        // This uses the same layout as the start label, but with the stop icon and stop text.
        Icon(painterResource(R.drawable.ic_charging_stop), null)
        Text(
            modifier = Modifier.padding(start = 8.dp),
            text = stringResource(R.string.charging_stop),
            style = subtitleMedium
        )
    }
}
// [ENDREGION]
