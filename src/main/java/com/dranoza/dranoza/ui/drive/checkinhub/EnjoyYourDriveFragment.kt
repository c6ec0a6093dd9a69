package com.dranoza.dranoza.ui.drive.checkinhub

import android.annotation.SuppressLint
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import com.dranoza.dranoza.helpers.getEnjoyYourDriveResources

/**
 * mutableStateOf is called here without remember, so each recomposition builds a fresh state. That
 * is harmless because the value is built from constants and never changes, which is why the lint
 * check is suppressed.
 */
@SuppressLint("UnrememberedMutableState")
@Composable
private fun EnjoyYourTripScreenPreviewGBElectricFlex() {
    // The callbacks are empty lambdas, so tapping end-trip or customer service does nothing in
    // this rendering.
    EnjoyYourTripScreen(
        regionIsGB = true,
        onEndTrip = {},
        onCallCustomerService = {},
        isEnjoyYourDriveEnabledForFlexTrip = mutableStateOf(
            getEnjoyYourDriveResources(
                isBE = true,
                isFlexTrip = true,
                true,
                isEndTripEnabled = false
            )
        )
    )
}

@SuppressLint("UnrememberedMutableState")
@Composable
private fun EnjoyYourTripScreenPreviewGBElectricRT() {
    EnjoyYourTripScreen(
        regionIsGB = true,
        onEndTrip = {},
        onCallCustomerService = {},
        isEnjoyYourDriveEnabledForFlexTrip = mutableStateOf(
            getEnjoyYourDriveResources(
                isBE = true,
                isFlexTrip = false,
                true,
                isEndTripEnabled = false
            )
        )
    )
}

@SuppressLint("UnrememberedMutableState")
@Composable
private fun EnjoyYourTripScreenPreviewGBNonElectricFlex() {
    EnjoyYourTripScreen(
        regionIsGB = true,
        onEndTrip = {},
        onCallCustomerService = {},
        isEnjoyYourDriveEnabledForFlexTrip = mutableStateOf(
            getEnjoyYourDriveResources(
                isBE = false,
                isFlexTrip = true,
                true,
                isEndTripEnabled = false
            )
        )
    )
}

@SuppressLint("UnrememberedMutableState")
@Composable
private fun EnjoyYourTripScreenPreviewGBNonElectricRT() {
    EnjoyYourTripScreen(
        regionIsGB = true,
        onEndTrip = {},
        onCallCustomerService = {},
        isEnjoyYourDriveEnabledForFlexTrip = mutableStateOf(
            getEnjoyYourDriveResources(
                isBE = false,
                isFlexTrip = false,
                true, isEndTripEnabled = false
            )
        )
    )
}

/**
 * The third, unnamed argument is false here and in the two functions below, and true in the four
 * above. regionIsGB stays true throughout, so the two flags are set separately.
 */
@SuppressLint("UnrememberedMutableState")
@Composable
private fun EnjoyYourTripScreenPreviewNAElectricRT() {
    EnjoyYourTripScreen(
        regionIsGB = true,
        onEndTrip = {},
        onCallCustomerService = {},
        isEnjoyYourDriveEnabledForFlexTrip = mutableStateOf(
            getEnjoyYourDriveResources(
                isBE = true,
                isFlexTrip = false,
                false, isEndTripEnabled = false
            )
        )
    )
}

@SuppressLint("UnrememberedMutableState")
@Composable
private fun EnjoyYourTripScreenPreviewNANonElectricRT() {
    EnjoyYourTripScreen(
        regionIsGB = true,
        onEndTrip = {},
        onCallCustomerService = {},
        isEnjoyYourDriveEnabledForFlexTrip = mutableStateOf(
            getEnjoyYourDriveResources(
                isBE = false,
                isFlexTrip = false,
                false, isEndTripEnabled = false
            )
        )
    )
}

/**
 * This is the only variant with isEndTripEnabled = true. The other six keep it false.
 */
@SuppressLint("UnrememberedMutableState")
@Composable
private fun EnjoyYourTripScreenPreviewNANonElectricRTEndTrip() {
    EnjoyYourTripScreen(
        regionIsGB = true,
        onEndTrip = {},
        onCallCustomerService = {},
        isEnjoyYourDriveEnabledForFlexTrip = mutableStateOf(
            getEnjoyYourDriveResources(
                isBE = false,
                isFlexTrip = false,
                false, isEndTripEnabled = true
            )
        )
    )
}
