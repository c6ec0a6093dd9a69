/*
 * Hosts a check-in screen where the user opens exterior and interior report options, submits a
 * report, calls for help, or skips the check-in. onCreateView registers result listeners and the
 * back handler. onViewCreated then wires the clicks, subscribes to the view model's state and
 * events, and only afterwards passes the navigation request to the view model. The view model's
 * state redraws the options, and its events open report rating or close the screen. On closing,
 * the screen hands a fragment result to the parent under CHECK_IN_HUB_KEY or ENJOY_YOUR_TRIP_KEY
 * and then navigates up.
 */
package com.dranoza.dranoza.ui.drive.checkinhub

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
import com.dranoza.dranoza.R
import com.dranoza.dranoza.databinding.FragmentCheckInHubBinding
import com.dranoza.dranoza.helpers.navigate
import com.dranoza.dranoza.helpers.observe
import com.dranoza.dranoza.helpers.setSingleOnClickListener
import com.dranoza.dranoza.shared.featureflags.FeatureSwitch
import com.dranoza.dranoza.ui.architecture.observeViewModelActions
import com.dranoza.dranoza.ui.drive.report.reportrating.ReportRatingNavigationRequest
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class CheckInHubFragment : Hilt_CheckInHubFragment<CheckInHubViewModel>() {

    override val viewModel: CheckInHubViewModel by viewModels()
    override val binding by viewBinding(FragmentCheckInHubBinding::inflate)
    /**
     * Carries the request that onViewCreated hands to viewModel.initialize.
     */
    val args: CheckInHubFragmentArgs by navArgs()
    @Inject
    lateinit var featureSwitch: FeatureSwitch

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // These listeners are set before any view exists, so results sent while report rating was
        // on top arrive once this fragment is started again.
        setFragmentResultListeners()
        // Back press asks before skipping the check-in
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner) {
            showSkipDialog()
        }
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.toolbar.apply {
            setNavigationIcon(R.drawable.ic_cancel_24dp_green)
            setNavigationOnClickListener { showSkipDialog() }
        }
        setListeners()
        observeLiveData()
        // Initialization runs after observeLiveData, so the first state and events the view model
        // emits already have subscribers.
        viewModel.initialize(args.request)
    }

    override fun onDestroyView() {
        // The view model is told before super tears the view down.
        viewModel.onDestroy()
        super.onDestroyView()
    }

    private fun setFragmentResultListeners() {
        setFragmentResultListener("REPORT_RATING_SUBMIT_RESULT_KEY") { _, bundle ->
            val requestCode = bundle.getInt("REPORT_REQUEST_CODE_EXTRA")
            // The whole bundle goes along with its request code, leaving it to the view model to
            // decide what the result means.
            viewModel.handleOnResult(requestCode, bundle)
        }
        // A result under this key ends the hub and relays the outcome upward instead of staying on
        // this screen.
        setFragmentResultListener("REPORT_RATING_KEY") { _, bundle ->
            finishWithResult(bundle)
        }
    }

    private fun observeLiveData() {
        observeViewModelActions(viewModel)
        with(viewModel) {
            observe(viewState, ::updateView)
            observe(actionFinishCheckInHub) { finishAndNavigate() }
            observe(navigateToReportRatingEvent, ::navigateToReportRating)
            observe(actionFinish) { findNavController().navigateUp() }
        }
    }

    private fun setListeners() {
        with(binding) {
            callLayout.setSingleOnClickListener { viewModel.onCallDranozaClicked() }
            exteriorView.setSingleOnClickListener { viewModel.onExteriorViewClicked() }
            interiorView.setSingleOnClickListener { viewModel.onInteriorViewClicked() }
            submitReport.setSingleOnClickListener { viewModel.onSubmitButtonClicked() }
        }
    }

    private fun showSkipDialog() {
        viewModel.showSkipCheckInBottomSheet()
    }

    /**
     * Copies the report rating outcome into a bundle under the hub's own keys. Missing int keys
     * read as 0, a missing boolean as false and a missing reservation id as null, so the parent
     * always receives all four entries.
     */
    private fun finishWithResult(bundle: Bundle) {
        val reportRatingRequestCode = bundle.getInt("REPORT_RATING_REQUEST_KEY")
        val reportRatingResultCode = bundle.getInt("REPORT_RATING_RESULT_KEY")
        val reservationId = bundle.getString("KEY_TRIP_COMPLETED_RESERVATION_ID")
        val isTripComplete = bundle.getBoolean("KEY_TRIP_COMPLETED", false)
        val finishResult = bundleOf(
            "CHECK_IN_HUB_REQUEST_KEY" to reportRatingRequestCode,
            "CHECK_IN_HUB_RESULT_KEY" to reportRatingResultCode,
            "KEY_TRIP_COMPLETED_RESERVATION_ID" to reservationId,
            "KEY_TRIP_COMPLETED" to isTripComplete
        )
        parentFragmentManager.setFragmentResult("CHECK_IN_HUB_KEY", finishResult)
        // The result is set before navigating up, so the parent's listener has it when it resumes.
        findNavController().navigateUp()
    }

    private fun finishAndNavigate() {
        // The bundle is empty because the parent only needs to know that this key fired.
        val result = bundleOf()
        parentFragmentManager.setFragmentResult("ENJOY_YOUR_TRIP_KEY", result)
        findNavController().navigateUp()
    }

    private fun updateView(viewState: CheckInHubViewState) {
        with(binding) {
            exteriorView.detailText = viewState.exteriorDetailText
            // A false flag hides the disclosure arrow and makes the row unclickable. A true flag
            // only sets the arrow and does not add a click listener itself.
            updateExteriorOptionState(viewState.updateExteriorView)
            updateInteriorOptionState(viewState.updateInteriorView)
            interiorView.detailText = viewState.interiorDetailText
            exteriorView.centerDrawable = viewState.exteriorImageDrawable
            interiorView.centerDrawable = viewState.interiorImageDrawable
            submitReport.isEnabled = viewState.enableSubmitButton
            // The spinner is shown or hidden purely from showLoading. It does not block clicks,
            // and the submit button's state comes only from enableSubmitButton.
            loadingIndicatorView.loadingIndicator.isVisible = viewState.showLoading
        }
    }

    private fun updateInteriorOptionState(updateInteriorView: Boolean) {
        with(binding.interiorView) {
            disclosureArrow = updateInteriorView
            if (!updateInteriorView) {
                disableOnClickForInterior()
            }
        }
    }

    /**
     * Clearing the listener and setting isClickable to false together make taps on the row do
     * nothing.
     */
    private fun disableOnClickForInterior() {
        binding.interiorView.apply {
            setOnClickListener(null)
            isClickable = false
        }
    }

    private fun updateExteriorOptionState(updateExteriorView: Boolean) {
        with(binding.exteriorView) {
            disclosureArrow = updateExteriorView
            if (!updateExteriorView) {
                disableOnClickForExterior()
            }
        }
    }

    private fun disableOnClickForExterior() {
        binding.exteriorView.apply {
            setOnClickListener(null)
            isClickable = false
        }
    }

    /**
     * The request object is sent inside the generated directions, so the report rating screen gets
     * it as its navigation argument.
     */
    private fun navigateToReportRating(request: ReportRatingNavigationRequest) {
        navigate(CheckInHubFragmentDirections.checkInHubToReportRating(request))
    }
}
