/*
 * Runs the end-of-trip step: it passes the trip from the navigation arguments to its view model,
 * draws each view state, and opens the damage-car, camera or trip-completed screen when the view
 * model emits the matching event. Results those screens send back as fragment results, and
 * unhandled errors from the view model, are repacked under END_TRIP_PROGRESS_KEY for the parent
 * fragment manager, and then the screen pops itself. Result listeners are registered in
 * onCreateView, and the view model is initialized only after every observer is attached.
 */
package com.dranoza.dranoza.ui.drive.end_trip

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.addCallback
import androidx.annotation.VisibleForTesting
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.fragment.app.setFragmentResultListener
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.dranoza.libui.viewBinding
import com.dranoza.dranoza.databinding.FragmentEndTripProgressBinding
import com.dranoza.dranoza.helpers.navigate
import com.dranoza.dranoza.helpers.observe
import com.dranoza.dranoza.ui.architecture.observeViewModelActions
import com.dranoza.dranoza.ui.drive.rating.TripCompletedNavigationRequest
import com.dranoza.dranoza.ui.drive.report.damagedcar.ReportDamagedCarNavigationRequest
import com.dranoza.dranoza.ui.drive.reporting.ReportingNavigationRequest
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class EndTripProgressFragment : Hilt_EndTripProgressFragment<EndTripProgressViewModel>() {
    val args: EndTripProgressFragmentArgs by navArgs()
    override val viewModel: EndTripProgressViewModel by viewModels()

    override val binding: FragmentEndTripProgressBinding by viewBinding(FragmentEndTripProgressBinding::inflate)

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Back press only pops the screen; unlike the cancel button, it does not call
        // unsubscribeFromEndEvents and sets no result.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner) {
            findNavController().navigateUp()
        }

        // Registered on each view creation so results sent by a child screen are received when
        // navigation returns here; registering again for the same key replaces the earlier
        // listener.
        setFragmentResultListeners()

        return super.onCreateView(inflater, container, savedInstanceState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setListeners()
        observeLiveData()
        // Runs last, so the observers above are attached before the view model starts producing
        // states and events.
        viewModel.initialize(args.trip)
    }

    private fun setListeners() {
        binding.gotItButton.setOnClickListener {
            viewModel.gotItButtonClicked()
        }

        binding.cancelEndButton.setOnClickListener {
            // Stops the end events before leaving, so the view model does not keep handling them
            // after the user cancels.
            viewModel.unsubscribeFromEndEvents()
            findNavController().navigateUp()
        }
    }

    private fun observeLiveData() {
        observeViewModelActions(viewModel)
        observe(viewModel.viewState, ::updateView)
        observe(viewModel.finishWithUnhandledErrorEvent, ::finishWithAnErrorResult)
        // This exit sends no fragment result, so the parent only sees the screen close.
        observe(viewModel.finishLiveAction) { findNavController().navigateUp() }
        observe(
            viewModel.navigateToTripCompletedEvent,
            ::navigateToTripCompleted
        )
        observe(
            viewModel.navigateToDamageCarEvent,
            ::navigateToDamageCarHub
        )
        observe(
            viewModel.navigateToCameraEvent,
            ::navigateToCameraScreen
        )
    }

    private fun navigateToDamageCarHub(navigationRequest: ReportDamagedCarNavigationRequest) {
        navigate(EndTripProgressFragmentDirections.endTripProgressToDamageCarHub(navigationRequest))
    }

    private fun navigateToCameraScreen(navigationRequest: ReportingNavigationRequest) {
        navigate(
            EndTripProgressFragmentDirections.endTripProgressToCamera(
                navigationRequest
            )
        )
    }

    private fun navigateToTripCompleted(navigationRequest: TripCompletedNavigationRequest) {
        navigate(
            EndTripProgressFragmentDirections.endTripProgressToTripCompleted(navigationRequest)
        )
    }

    // Results from child screens are forwarded to the parent and this screen is closed
    private fun setFragmentResultListeners() {
        // Each child reports under its own keys; getInt returns 0 for a missing key, which equals
        // RC_UNDEFINED.
        setFragmentResultListener("DAMAGE_CAR_HUB_KEY") { _, bundle ->
            finishWithResult(
                bundle.getInt("DAMAGE_CAR_HUB_REQUEST_KEY"),
                bundle.getInt("DAMAGE_CAR_HUB_RESULT_KEY"),
                bundle
            )
        }

        setFragmentResultListener("REPORTING_CAMERA_KEY") { _, bundle: Bundle ->
            finishWithResult(
                bundle.getInt("REPORTING_CAMERA_REQUEST_KEY"),
                bundle.getInt("REPORTING_CAMERA_RESULT_KEY"),
                bundle
            )
        }

        setFragmentResultListener("TRIP_COMPLETED_KEY") { _, bundle ->
            finishWithResult(
                bundle.getInt("TRIP_COMPLETED_REQUEST_KEY"),
                bundle.getInt("TRIP_COMPLETED_RESULT_KEY"),
                bundle
            )
        }
    }

    /**
     * Rebuilds a single result bundle for the parent. Example: a trip-completed bundle carrying a
     * reservation id and true is forwarded with both values. On the error path the bundle is null,
     * so the reservation id and the completed flag are stored as null, and only the error message
     * is set.
     */
    private fun finishWithResult(
        requestCode: Int,
        resultCode: Int,
        bundle: Bundle? = null,
        end_trip_message: String? = null
    ) {
        val result = bundleOf(
            END_TRIP_PROGRESS_REQUEST_KEY to requestCode,
            END_TRIP_PROGRESS_RESULT_KEY to resultCode,
            KEY_TRIP_COMPLETED_RESERVATION_ID to bundle?.getString(KEY_TRIP_COMPLETED_RESERVATION_ID),
            KEY_TRIP_COMPLETED to bundle?.getBoolean(
                KEY_TRIP_COMPLETED,
                false
            ),
            KEY_END_TRIP_MESSAGE to end_trip_message
        )
        // The result is set before navigateUp, so the parent's listener for END_TRIP_PROGRESS_KEY
        // gets it as it comes back into view.
        parentFragmentManager.setFragmentResult(END_TRIP_PROGRESS_KEY, result)
        findNavController().navigateUp()
    }

    private fun finishWithAnErrorResult(clientSideError: EndTripUnhandledError) {
        // Errors carry no child request, so the request code is RC_UNDEFINED, and the error
        // supplies the result code and the message.
        finishWithResult(
            requestCode = RC_UNDEFINED,
            resultCode = clientSideError.resultCode,
            end_trip_message = clientSideError.message
        )
    }

    @VisibleForTesting
    fun updateView(viewState: EndTripProgressViewState) {
        with(binding) {
            progressToolbar.isVisible = viewState.showReportProgress
            reportProgress.isVisible = viewState.showReportProgress
            mainMessage.text = viewState.mainMessage
            secondaryMessage.text = viewState.secondaryMessage
            // Cancel is offered only while loading without report progress; for example, isLoading
            // true with showReportProgress false shows it, and showReportProgress true hides it
            // even while loading.
            cancelEndButton.isVisible = viewState.isLoading && !viewState.showReportProgress
            gotItButton.isVisible = viewState.showGotItButton
            endScreenLoadingIndicator.isVisible = viewState.isLoading
            // The icon is replaced on every state, even when hasError keeps it hidden, so
            // iconResource must always be a valid drawable.
            messageIcon.setImageDrawable(
                getResources().getDrawable(
                    viewState.iconResource,
                    null
                )
            )
            messageIcon.isVisible = viewState.hasError
        }
    }

    companion object {
        const val KEY_TRIP_COMPLETED_RESERVATION_ID = "KEY_TRIP_COMPLETED_RESERVATION_ID"
        const val KEY_TRIP_COMPLETED = "KEY_TRIP_COMPLETED"
        /**
         * Holds the same string as INTENT_EXTRA_END_TRIP_ERROR_MESSAGE, so both constants read and
         * write the same bundle entry.
         */
        const val KEY_END_TRIP_MESSAGE = "errorMessage"
        /**
         * Zero, which is also what getInt returns when a child result lacks its request-code key.
         */
        const val RC_UNDEFINED = 0
        const val END_TRIP_PROGRESS_KEY =
            "END_TRIP_PROGRESS_KEY"
        const val END_TRIP_PROGRESS_REQUEST_KEY = "END_TRIP_PROGRESS_REQUEST_KEY"
        const val END_TRIP_PROGRESS_RESULT_KEY = "END_TRIP_PROGRESS_RESULT_KEY"
    }
}

const val INTENT_EXTRA_END_TRIP_ERROR_MESSAGE = "errorMessage"
