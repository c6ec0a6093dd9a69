/*
 * Runs the reporting hub screen: it shows an inspection countdown, report progress and
 * exterior/interior completion marks, and forwards user actions to ReportingHubViewModel. The view
 * model answers through a timer flow, a view state and navigation events, which the fragment turns
 * into navigation actions. onCreateView registers the back handler; onViewCreated sets up the
 * toolbar, subscribes to the view model and wires the click listeners before it calls startCheckIn
 * with the navigation argument. Each onResume asks the view model to refresh the report state.
 */
package com.dranoza.dranoza.ui.drive.reporting

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.addCallback
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.navigation.ui.setupWithNavController

import com.dranoza.libui.setSingleOnClickListener
import com.dranoza.libui.viewBinding
import com.dranoza.dranoza.R
import com.dranoza.dranoza.databinding.FragmentReportingHubBinding
import com.dranoza.dranoza.helpers.TimeHelper
import com.dranoza.dranoza.helpers.navigate
import com.dranoza.dranoza.helpers.observe
import com.dranoza.dranoza.ui.architecture.observeViewModelActions
import com.dranoza.dranoza.ui.drive.checkinhub.CHECKED_DRAWABLE_RES
import com.dranoza.dranoza.ui.drive.checkinhub.EnjoyYourTripNavigationRequest

import dagger.hilt.android.AndroidEntryPoint

import javax.inject.Inject

import kotlinx.coroutines.launch

@AndroidEntryPoint
class ReportingHubFragment : Hilt_ReportingHubFragment<ReportingHubViewModel>() {

    override val binding by viewBinding(FragmentReportingHubBinding::inflate)
    override val viewModel: ReportingHubViewModel by viewModels()

    /**
     * Injected by Hilt and used only to format the remaining seconds of the timer.
     */
    @Inject
    lateinit var timeHelper: TimeHelper

    /**
     * Supplies the request passed to startCheckIn.
     */
    val args: ReportingHubFragmentArgs by navArgs()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        with(binding.toolbar) {
            setupWithNavController(findNavController())
            setNavigationIcon(R.drawable.ic_cancel_24dp_green)
            title = getString(R.string.reporting_hub_toolbar_title)
            // The toolbar close icon goes through the view model, while the system back button
            // navigates up directly.
            setNavigationOnClickListener { viewModel.onCloseClicked() }
        }
        observeLiveData()
        setupListeners()
        // Runs every time the view is created, including when the view is recreated after a back
        // navigation to this screen.
        viewModel.startCheckIn(args.request)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Tied to viewLifecycleOwner, so the callback is removed when the view is destroyed and is
        // not added twice when the view is recreated.
        requireActivity().onBackPressedDispatcher.addCallback(
            viewLifecycleOwner,
            onBackPressed = { navigateBackToDrive() },
        )
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    override fun onResume() {
        super.onResume()
        // Refreshes on every resume, so state changed while another destination was on top is
        // picked up when this screen returns.
        viewModel.fetchReportState()
    }

    private fun observeLiveData() {
        observeViewModelActions(viewModel = viewModel)

        with(viewModel) {
            // Collect the timer only while the fragment is at least started
            viewLifecycleOwner.lifecycleScope.launch {
                viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                    inspectionTimerFlow.collect { handleTimer(it) }
                }
            }

            observe(navigateToCameraEvent, ::navigateToCamera)
            observe(navigateToGalleryEvent, ::navigateToGallery)
            observe(navigateToRatingEvent, ::navigateToRating)
            observe(navigateToCategoriesEvent, ::navigateToCategories)
            // The event payload is ignored; only its arrival triggers the navigation.
            observe(navigateBackAction) {
                navigateBackToDrive()
            }
            observe(viewStateLiveData, ::handleReportState)
            observe(navigateToEnjoyDriveEvent, ::navigateToEnjoyYourDrive)
        }
    }

    /**
     * The Boolean reports whether navigateUp popped a destination; neither caller uses it.
     */
    private fun navigateBackToDrive(): Boolean {
        return findNavController().navigateUp()
    }

    private fun setupListeners() {
        with(binding) {
            callLayout.setSingleOnClickListener { viewModel.onCallDranozaClicked() }
            // Both tiles call the same handler and differ only in the ReportingMode they pass.
            exteriorView.setSingleOnClickListener { viewModel.onReportViewClicked(reportReportingMode = ReportingMode.EXTERIOR) }
            interiorView.setSingleOnClickListener { viewModel.onReportViewClicked(reportReportingMode = ReportingMode.INTERIOR) }
            submitReport.setSingleOnClickListener { viewModel.onSubmitButtonClicked() }
        }
    }

    private fun handleTimer(seconds: Int) {
        with(binding) {
            reviewTimeLeftLabel.text = timeHelper.getSimpleMinuteSecondFormat(seconds)
        }
    }

    /**
     * Enabled and visible are set independently. For example, progress 65 with
     * isSubmitButtonAvailable true shows a disabled button, and progress 70 enables it.
     */
    private fun handleReportState(viewState: ReportingHubViewState) {
        with(binding) {
            reportProgress.progress = viewState.progress
            reportProgress.isVisible = viewState.isProgressPresented

            // Submitting is enabled once the progress reaches 70
            submitReport.isEnabled = viewState.progress >= 70
            submitReport.isVisible = viewState.isSubmitButtonAvailable

            // Marks are only ever set, never cleared, so once shown they stay for the life of this
            // view. A null ratingData leaves both tiles unchanged.
            if (viewState.ratingData?.hasExteriorRating() == true) {
                exteriorView.centerDrawable = CHECKED_DRAWABLE_RES
            }
            if (viewState.ratingData?.hasInteriorRating() == true) {
                interiorView.centerDrawable = CHECKED_DRAWABLE_RES
            }
        }
    }

    /**
     * Each navigation helper passes the view model's request through unchanged to the matching
     * generated action.
     */
    private fun navigateToCamera(navigationRequest: ReportingNavigationRequest) {
        navigate(
            ReportingHubFragmentDirections.reportingHubToCameraAction(
                navigationRequest,
            ),
        )
    }

    private fun navigateToGallery(navigationRequest: ReportingNavigationRequest) {
        navigate(
            ReportingHubFragmentDirections.reportingHubToGalleryAction(
                navigationRequest,
            ),
        )
    }

    private fun navigateToCategories(navigationRequest: ReportingNavigationRequest) {
        navigate(
            ReportingHubFragmentDirections.reportingHubToCategoriesAction(
                navigationRequest,
            ),
        )
    }

    private fun navigateToRating(navigationRequest: ReportingNavigationRequest) {
        navigate(
            ReportingHubFragmentDirections.reportingHubToRatingAction(navigationRequest),
        )
    }

    /**
     * Takes the check-in hub's EnjoyYourTripNavigationRequest rather than a
     * ReportingNavigationRequest.
     */
    private fun navigateToEnjoyYourDrive(navigationRequest: EnjoyYourTripNavigationRequest) {
        navigate(
            ReportingHubFragmentDirections.actionReportingHubToEnjoyYourDrive(navigationRequest),
        )
    }
}
