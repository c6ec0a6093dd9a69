package com.dranoza.dranoza.ui.drive.checkinhub

import android.annotation.SuppressLint
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.tooling.preview.Preview
import com.dranoza.dranoza.helpers.getEnjoyYourTripResources

/**
 * mutableStateOf is called without remember, so every recomposition builds a fresh state holding
 * the same resources; the lint check is suppressed for that in each preview below.
 */
@SuppressLint("UnrememberedMutableState")
@Preview
@Composable
private fun EnjoyYourTripScreenPreviewGBElectricFlex() {
    // Every preview passes false first and no-op callbacks, so the previews differ only in the
    // flags given to getEnjoyYourTripResources.
    EnjoyYourTripScreen(false, {}, {}, mutableStateOf(getEnjoyYourTripResources(true, false, false, false)))
}

@SuppressLint("UnrememberedMutableState")
@Preview
@Composable
private fun EnjoyYourTripScreenPreviewGBElectricRT() {
    EnjoyYourTripScreen(false, {}, {}, mutableStateOf(getEnjoyYourTripResources(true, false, true, false)))
}

@SuppressLint("UnrememberedMutableState")
@Preview
@Composable
private fun EnjoyYourTripScreenPreviewGBNonElectricFlex() {
    EnjoyYourTripScreen(false, {}, {}, mutableStateOf(getEnjoyYourTripResources(false, true, true, false)))
}

@SuppressLint("UnrememberedMutableState")
@Preview
@Composable
private fun EnjoyYourTripScreenPreviewGBNonElectricRT() {
    EnjoyYourTripScreen(false, {}, {}, mutableStateOf(getEnjoyYourTripResources(false, false, true, false)))
}

@SuppressLint("UnrememberedMutableState")
@Preview
@Composable
private fun EnjoyYourTripScreenPreviewNAElectricRT() {
    EnjoyYourTripScreen(false, {}, {}, mutableStateOf(getEnjoyYourTripResources(true, false, false, false)))
}

@SuppressLint("UnrememberedMutableState")
@Preview
@Composable
private fun EnjoyYourTripScreenPreviewNANonElectricNoGasRT() {
    // This call and the next pass a fifth flag, differing only in it; the other previews use the
    // four-argument form.
    EnjoyYourTripScreen(false, {}, {}, mutableStateOf(getEnjoyYourTripResources(false, false, false, false, false)))
}

@SuppressLint("UnrememberedMutableState")
@Preview
@Composable
private fun EnjoyYourTripScreenPreviewNANonElectricRT() {
    EnjoyYourTripScreen(false, {}, {}, mutableStateOf(getEnjoyYourTripResources(false, false, false, false, true)))
}

@SuppressLint("UnrememberedMutableState")
@Preview
@Composable
private fun EnjoyYourTripScreenPreviewNANonElectricRTEndTrip() {
    EnjoyYourTripScreen(false, {}, {}, mutableStateOf(getEnjoyYourTripResources(false, false, false, true)))
}
