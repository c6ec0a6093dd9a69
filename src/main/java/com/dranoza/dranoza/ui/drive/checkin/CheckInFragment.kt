/*
 * Shows the check-in screen for a trip and passes its outcome back to the previous destination.
 * Navigation arguments supply the check-in request, whose trip and tracking attributes go to
 * CheckInViewModel. The fragment then renders view states and follows the navigation events the
 * view model emits. Dirty-car report results, arriving either as a fragment result or as an
 * activity result, are forwarded to the parent fragment manager before navigating up. Back presses
 * are replaced by a skip alert, and onStart/onStop bracket the time tracked as viewed.
 */
package com.dranoza.dranoza.ui.drive.checkin

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.addCallback
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.fragment.app.setFragmentResultListener
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.dranoza.libui.viewBinding
import com.dranoza.dranoza.databinding.FragmentCheckInBinding
import com.dranoza.dranoza.helpers.navigate
import com.dranoza.dranoza.helpers.observe
import com.dranoza.dranoza.model.Trip
import com.dranoza.dranoza.ui.architecture.observeViewModelActions
import com.dranoza.dranoza.ui.drive.report.dirtycar.ReportDirtyCarNavigationData
import com.dranoza.dranoza.ui.helpcenter.HelpNavigationRequest
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class CheckInFragment : Hilt_CheckInFragment<CheckInViewModel>() {

    override val binding: FragmentCheckInBinding by viewBinding(FragmentCheckInBinding::inflate)

    override val viewModel: CheckInViewModel by viewModels()

    val args: CheckInFragmentArgs by navArgs()

    private fun navigateToVehicleReport(request: HelpNavigationRequest) {
        navigate(CheckInFragmentDirections.actionCheckInToHelp(request))
    }

    private fun navigateToDirtyCarReport(request: ReportDirtyCarNavigationData) {
        navigate(CheckInFragmentDirections.actionCheckInToReportDirty(request))
    }

    private fun observeLiveData() {
        observeViewModelActions(viewModel)
        observe(viewModel.viewState, ::updateView)
        observe(viewModel.navigateToVehicleReportAction, ::navigateToVehicleReport)
        observe(viewModel.eventToDirtyCarReport, ::navigateToDirtyCarReport)
        // Skipping navigates up without setting any fragment result, so the parent receives
        // neither check-in key.
        observe(viewModel.skipCheckInAction) { skipCheckin() }
    }

    private fun setFragmentResultListener() {
        // A completed dirty-car report is reported upward as RESULT_CHECK_IN with an empty bundle,
        // not as RESULT_REPORT_DIRTY, and then this screen is popped.
        setFragmentResultListener(RESULT_OK_DIRTY_CAR_REPORT) { _, _ ->
            parentFragmentManager.setFragmentResult(RESULT_CHECK_IN, bundleOf())
            findNavController().navigateUp()
        }
    }

    /**
     * Both listeners capture the trip from the navigation arguments, so help requests use that
     * trip even after later view-state updates.
     */
    private fun setupButtons(trip: Trip) = with(binding) {
        helpButton.setOnClickListener { viewModel.onHelpClicked(trip) }
        inspectCarButton.setOnClickListener { viewModel.inspectCarTapped() }
    }

    private fun skipCheckin() {
        findNavController().navigateUp()
    }

    @Suppress("DEPRECATION")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // The outer switch is on resultCode. RESULT_OK is acted on only for
        // REPORT_DIRTY_REQUEST_CODE; other request codes with RESULT_OK do nothing and skip super.
        // Result code 5001 counts as a check-in whatever the request code, and anything else goes
        // to super.
        when (resultCode) {
            Activity.RESULT_OK -> when (requestCode) {
                REPORT_DIRTY_REQUEST_CODE -> {
                    parentFragmentManager.setFragmentResult(RESULT_REPORT_DIRTY, bundleOf())
                    findNavController().navigateUp()
                }
            }
            VEHICLE_CHECKIN_RESULT_CODE -> {
                parentFragmentManager.setFragmentResult(RESULT_CHECK_IN, bundleOf())
                findNavController().navigateUp()
            }
            else -> super.onActivityResult(requestCode, resultCode, data)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        setFragmentResultListener()

        // Bound to viewLifecycleOwner, the callback is removed with the view; while active it
        // replaces default back navigation, so back only asks for the skip alert.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner) {
            viewModel.showSkipCheckInAlert()
        }
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    override fun onStart() {
        super.onStart()
        // The start time set here is read by trackViewedTime in onStop, so each visible period is
        // measured from the latest start.
        viewModel.setStartTime()
    }

    override fun onStop() {
        viewModel.trackViewedTime()
        super.onStop()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        observeLiveData()
        // The same checkInRequest feeds the buttons and initialize, which receives trip, source,
        // entry method and home country ISO.
        val checkInRequest = args.checkInRequest
        setupButtons(checkInRequest.trip)
        viewModel.initialize(
            checkInRequest.trip,
            checkInRequest.trackingSourceAttribute,
            checkInRequest.trackingEntryMethodAttribute,
            checkInRequest.homeCountryIso
        )
    }

    fun updateView(checkInViewState: CheckInViewState) {
        // Loading visibility is updated for every state, but the texts change only when
        // checkInResources is non-null, so a null keeps the previous text. Return-by title is a
        // ready string; the rest are resource ids resolved with getString.
        binding.loadingIndicatorView.loadingIndicator.isVisible = checkInViewState.showLoading
        checkInViewState.checkInResources?.let {
            binding.titleText.text = getString(it.caCleantitleId)
            binding.bodyText.text = getString(it.carCleanbodyId)
            binding.returnByTitleText.text = it.returnByTimeText
            binding.fuelUpTitleText.text = getString(it.fuelLevelTitleId)
            binding.fuelUpBodyText.text = getString(it.fuelLevelBodyId)
            binding.returnByBodyText.text = getString(it.returnByDescriptionId)
        }
    }

    companion object {
        const val RESULT_CHECK_IN = "RESULT_CHECK_IN"
        private const val RESULT_REPORT_DIRTY = "RESULT_REPORT_DIRTY"
        const val REPORT_DIRTY_REQUEST_CODE = 1302
        const val RESULT_OK_DIRTY_CAR_REPORT = "RESULT_OK_DIRTY_CAR_REPORT"
        const val VEHICLE_CHECKIN_RESULT_CODE = 5001
    }
}

/**
 * These top-level constants hold the same strings as the companion keys, so either reference
 * matches the same fragment result.
 */
const val RESULT_CHECK_IN = "RESULT_CHECK_IN"
const val RESULT_REPORT_DIRTY = "RESULT_REPORT_DIRTY"
