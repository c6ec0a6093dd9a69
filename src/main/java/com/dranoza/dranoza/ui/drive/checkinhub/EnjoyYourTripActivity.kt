/*
 * Hosts a Compose screen for a trip passed in through its launch intent. getStartingIntent writes
 * the trip and home country code as extras, and the activity reads them back lazily under the same
 * keys. onCreate hands both values to the view model, then composes EnjoyYourTripScreen over the
 * view model's state. Link taps go back to the view model as resolved strings. The private
 * previews render the same screen from fixed resource combinations, with no activity or view
 * model.
 */
package com.dranoza.dranoza.ui.drive.checkinhub

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import com.dranoza.dranoza.model.Trip
import com.dranoza.dranoza.ui.architecture.BaseVmActivity
import com.dranoza.dranoza.ui.architecture.observeViewModelActions
import android.annotation.SuppressLint
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.tooling.preview.Preview
import com.dranoza.dranoza.helpers.getEnjoyYourTripResources

/**
 * Hosts the enjoy-your-trip Compose screen for the trip passed in the intent,
 * forwarding link taps to the view model.
 */
class EnjoyYourTripActivity : BaseVmActivity<EnjoyYourTripViewModel>() {

    companion object {
        /**
         * Builds the only intent shape this activity can read: both extra keys must match the ones
         * read by trip and homeCountryISO, or those reads come back empty.
         */
        fun getStartingIntent(
            context: Context,
            trip: Trip,
            homeCountryIso: String
        ): Intent = Intent(context, EnjoyYourTripActivity::class.java)
            .apply {
                // Trip is put as a Serializable extra, and the activity reads it back with
                // getSerializableExtra.
                putExtra("trip", trip)
                putExtra("homeCountryISO", homeCountryIso)
            }
    }

    override val viewModel: EnjoyYourTripViewModel by viewModels()

    /**
     * Read on first use; a launch without this extra fails on the cast the first time trip is
     * touched, which is in onCreate.
     */
    private val trip by lazy { intent.getSerializableExtra("trip") as Trip }
    /**
     * getStringExtra returns a nullable String, so a missing extra reaches initialise as null
     * rather than failing.
     */
    private val homeCountryISO by lazy {
        intent.getStringExtra("homeCountryISO")
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Runs before setContent, so the view model has the trip and country before the screen
        // first reads enjoyYourTripData.
        viewModel.initialise(trip, homeCountryISO)
        setContent {
            // The third argument takes a string resource id from the screen and resolves it with
            // the activity's getString before passing the text to onUrlClicked.
            EnjoyYourTripScreen(
                fromBannerClick = false,
                close = ::finish,
                { resId -> viewModel.onUrlClicked(getString(resId)) },
                viewModel.enjoyYourTripData
            )
        }
        // Starts observing view model actions only after the content is set.
        observeViewModelActions(this, viewModel)
    }
}

/**
 * Each preview wraps its data in mutableStateOf directly inside the composable, and this
 * suppression silences the lint warning about state not held by remember.
 */
@SuppressLint("UnrememberedMutableState")
@Preview
@Composable
private fun EnjoyYourTripScreenPreviewGBElectricFlex() {
    EnjoyYourTripScreen(false, {}, {}, mutableStateOf(getEnjoyYourTripResources(true, true, true, false)))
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
    // This call and the next pass a fifth argument that the other previews omit, so
    // getEnjoyYourTripResources takes four or five arguments.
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
