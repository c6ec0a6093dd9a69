package com.dranoza.dranoza.ui.drive.checkinhub

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.dranoza.dranoza.helpers.ResourceHelper
import com.dranoza.dranoza.helpers.getEnjoyYourDriveResources
import com.dranoza.dranoza.ui.architecture.observeViewModelActions
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

/**
 * The enjoy-your-drive rules shown once the trip has started (nav destination enjoy_your_drive,
 * reached from the drive screen and the reporting hub). It hosts [EnjoyYourTripScreen] for the
 * request's trip; closing it goes back, and a tapped link opens in a custom tab.
 */
@AndroidEntryPoint
class EnjoyYourDriveFragment : Hilt_EnjoyYourDriveFragment() {

    @Inject
    lateinit var resourceHelper: ResourceHelper

    private val viewModel: EnjoyYourTripViewModel by viewModels()

    private val args: EnjoyYourDriveFragmentArgs by navArgs()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModel.initialise(args.request.trip, args.request.homeCountryIso)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = ComposeView(requireContext()).apply {
        setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
        setContent {
            EnjoyYourTripScreen(
                fromBannerClick = false,
                close = { findNavController().navigateUp() },
                onSelect = { resId -> viewModel.onUrlClicked(resourceHelper.getString(resId)) },
                enjoyYourTripResources = viewModel.enjoyYourTripData
            )
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        observeViewModelActions(viewModel)
    }
}

/**
 * mutableStateOf is called here without remember, so each recomposition builds a fresh state. That
 * is harmless because the value is built from constants and never changes, which is why the lint
 * check is suppressed.
 */
@SuppressLint("UnrememberedMutableState")
@Composable
private fun EnjoyYourTripScreenPreviewGBElectricFlex() {
    // The callbacks are empty lambdas, so tapping close or a link does nothing in this rendering.
    EnjoyYourTripScreen(false, {}, {}, mutableStateOf(getEnjoyYourDriveResources(true, true, true, false)))
}

@SuppressLint("UnrememberedMutableState")
@Composable
private fun EnjoyYourTripScreenPreviewGBElectricRT() {
    EnjoyYourTripScreen(false, {}, {}, mutableStateOf(getEnjoyYourDriveResources(true, false, true, false)))
}

@SuppressLint("UnrememberedMutableState")
@Composable
private fun EnjoyYourTripScreenPreviewGBNonElectricFlex() {
    EnjoyYourTripScreen(false, {}, {}, mutableStateOf(getEnjoyYourDriveResources(false, true, true, false)))
}

@SuppressLint("UnrememberedMutableState")
@Composable
private fun EnjoyYourTripScreenPreviewGBNonElectricRT() {
    EnjoyYourTripScreen(false, {}, {}, mutableStateOf(getEnjoyYourDriveResources(false, false, true, false)))
}

/**
 * The third argument (isGB) is false here and in the two functions below, and true in the four
 * above.
 */
@SuppressLint("UnrememberedMutableState")
@Composable
private fun EnjoyYourTripScreenPreviewNAElectricRT() {
    EnjoyYourTripScreen(false, {}, {}, mutableStateOf(getEnjoyYourDriveResources(true, false, false, false)))
}

@SuppressLint("UnrememberedMutableState")
@Composable
private fun EnjoyYourTripScreenPreviewNANonElectricRT() {
    EnjoyYourTripScreen(false, {}, {}, mutableStateOf(getEnjoyYourDriveResources(false, false, false, false)))
}

/**
 * This is the only variant with isEndOfTripPhotosEnabled = true. The other six keep it false.
 */
@SuppressLint("UnrememberedMutableState")
@Composable
private fun EnjoyYourTripScreenPreviewNANonElectricRTEndTrip() {
    EnjoyYourTripScreen(false, {}, {}, mutableStateOf(getEnjoyYourDriveResources(false, false, false, true)))
}
