/*
 * Shows the reporting photos in a two-column grid, along with a progress bar and a countdown
 * label, and turns user taps into view-model calls. Positive, negative, system-back and
 * toolbar-close presses all go to the view model. Its observed events lead to the camera, rating,
 * reporting hub, trip-completed or drive screens. Results coming back from the camera or
 * trip-completed screens arrive through fragment result listeners and are re-published under
 * REPORTING_GALLERY_KEY before this screen pops itself. The view model's initialize(args.request)
 * call comes last in onViewCreated, after observers, listeners and the adapter are set up.
 */
package com.dranoza.dranoza.ui.drive.reporting

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.addCallback
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.fragment.app.setFragmentResultListener
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.GridLayoutManager
import com.dranoza.libui.viewBinding
import com.dranoza.dranoza.R
import com.dranoza.dranoza.databinding.FragmentReportingGalleryBinding
import com.dranoza.dranoza.helpers.ImageHelper
import com.dranoza.dranoza.helpers.TimeHelper
import com.dranoza.dranoza.helpers.navigate
import com.dranoza.dranoza.helpers.observe
import com.dranoza.dranoza.helpers.setSingleOnClickListener
import com.dranoza.dranoza.ui.drive.rating.TripCompletedNavigationRequest
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.launch

/**
 * finishWithResult sets its result under this same string, so a listener registered with this
 * constant receives the gallery's result.
 */
const val REPORTING_GALLERY_KEY: String = "REPORTING_GALLERY_KEY"

const val REPORTING_GALLERY_REQUEST_KEY = "REPORTING_GALLERY_REQUEST_KEY"

const val REPORTING_GALLERY_RESULT_KEY = "REPORTING_GALLERY_RESULT_KEY"

private const val COLUMN_LIMIT = 2

@AndroidEntryPoint
class ReportingGalleryFragment : Hilt_ReportingGalleryFragment<ReportingGalleryViewModel>() {

    private companion object {
        /**
         * Number of columns in the photo grid built by initializeAdapter.
         */
        private const val GRID_LAYOUT_SPAN_COUNT = 2
    }

    @Inject
    internal lateinit var imageHelper: ImageHelper

    @Inject
    lateinit var timeHelper: TimeHelper

    val args: ReportingGalleryFragmentArgs by navArgs()

    override val binding: FragmentReportingGalleryBinding by viewBinding(FragmentReportingGalleryBinding::inflate)

    override val viewModel: ReportingGalleryViewModel by viewModels()

    /**
     * Stays null until initializeAdapter runs, so updateViews writes to it through a safe call and
     * a state applied earlier leaves the list unset.
     */
    private var adapter: ReportingGalleryAdapter? = null

    private var layoutManager: GridLayoutManager? = null

    internal fun addPhotoAction(nav: ReportingNavigationRequest) {
        navigate(ReportingGalleryFragmentDirections.reportingGalleryToCameraAction(nav))
    }

    /**
     * Copies the codes plus the trip-completed reservation ID and flag into one bundle, then
     * navigates up. If extras is null, both extra entries are null. If extras lacks
     * "KEY_TRIP_COMPLETED", getBoolean falls back to false. For example, a camera bundle with only
     * the two codes yields a null reservation ID and false.
     */
    private fun finishWithResult(requestCode: Int, resultCode: Int, extras: Bundle? = null) {
        val bundle = bundleOf(
            "REPORTING_GALLERY_REQUEST_KEY" to requestCode,
            "REPORTING_GALLERY_RESULT_KEY" to resultCode,
            "KEY_TRIP_COMPLETED_RESERVATION_ID" to extras?.getString("KEY_TRIP_COMPLETED_RESERVATION_ID"),
            "KEY_TRIP_COMPLETED" to extras?.getBoolean("KEY_TRIP_COMPLETED", false)
        )
        parentFragmentManager.setFragmentResult("REPORTING_GALLERY_KEY", bundle)
        // Pops this screen once the result is set, so the screen below receives it.
        findNavController().navigateUp()
    }

    internal fun handleProgress(progress: Int) {
        binding.reportProgress.progress = progress
    }

    internal fun handleTimer(timerOn: Int) {
        // The raw timer value is formatted by TimeHelper before it is shown.
        binding.reviewTimeLeftLabel.text = timeHelper.getSimpleMinuteSecondFormat(timerOn)
    }

    private fun initializeAdapter() {
        layoutManager = GridLayoutManager(requireContext(), GRID_LAYOUT_SPAN_COUNT)
        binding.addPhotosRecyclerView.layoutManager = layoutManager
        // Remove taps go to onPhotoRemoveClicked and add taps go to navigateToCamera, so the
        // adapter holds no state logic of its own.
        adapter = ReportingGalleryAdapter(viewModel::onPhotoRemoveClicked, viewModel::navigateToCamera, imageHelper)
        binding.addPhotosRecyclerView.adapter = adapter
    }

    private fun navigateBackToDrive() {
        // Jumps to the drive menu destination with no arguments, options or extras.
        findNavController().navigate(R.id.menu_drive, null, null, null)
    }

    internal fun navigateToRating(nav: ReportingNavigationRequest) {
        navigate(ReportingGalleryFragmentDirections.reportingGalleryToRatingAction(nav))
    }

    internal fun navigateToReportingHub(nav: ReportingNavigationRequest) {
        navigate(ReportingGalleryFragmentDirections.reportingGalleryToReportingHubAction(nav))
    }

    internal fun navigateToTripCompleted(nav: TripCompletedNavigationRequest) {
        navigate(ReportingGalleryFragmentDirections.reportingGalleryToTripCompleted(nav))
    }

    private fun observeLiveData() {
        // Timer updates are only collected while the fragment is at least started
        viewLifecycleOwner.lifecycleScope.launch {
            // Collection is cancelled when the view drops below STARTED and restarts from scratch
            // when it returns.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.inspectionTimerFlow.collect { handleTimer(it) }
            }
        }
        observe(viewModel.progressLiveData, ::handleProgress)
        observe(viewModel.navigateToRatingEvent, ::navigateToRating)
        observe(viewModel.navigateToReportingHubEvent, ::navigateToReportingHub)
        observe(viewModel.saveAndExitAction) { navigateBackToDrive() }
        observe(viewModel.viewState, ::updateViews)
        observe(viewModel.addPhotoAction, ::addPhotoAction)
        observe(viewModel.tripCompletedNavigationEvent, ::navigateToTripCompleted)
    }

    private fun setFragmentResultListeners() {
        // getInt returns 0 for a missing key. The whole camera bundle is passed as extras, so any
        // reservation ID or trip-completed flag it carries is forwarded upward.
        setFragmentResultListener("REPORTING_CAMERA_KEY") { _, bundle ->
            val requestCode = bundle.getInt("REPORTING_CAMERA_REQUEST_KEY")
            val resultCode = bundle.getInt("REPORTING_CAMERA_RESULT_KEY")
            finishWithResult(requestCode, resultCode, bundle)
        }
        // Handled the same way as the camera result, using the trip-completed screen's own key
        // names.
        setFragmentResultListener("TRIP_COMPLETED_KEY") { _, bundle ->
            val requestCode = bundle.getInt("TRIP_COMPLETED_REQUEST_KEY")
            val resultCode = bundle.getInt("TRIP_COMPLETED_RESULT_KEY")
            finishWithResult(requestCode, resultCode, bundle)
        }
    }

    private fun setListeners() {
        binding.galleryButtons.binding.negativeButton.setSingleOnClickListener {
            viewModel.onBackPressed()
        }
        binding.galleryButtons.binding.positiveButton.setSingleOnClickListener {
            viewModel.onNextClicked()
        }
    }

    internal fun updateViews(updateState: ReportingGalleryViewState) {
        binding.reportProgress.isVisible = updateState.isProgressPresented
        binding.reviewTimeLeftContainer.isVisible = updateState.isTimerPresented
        // Assigning replaces the whole list the adapter shows.
        adapter?.photoList = updateState.photoList
        binding.toolbar.title = updateState.screenTitle
        binding.noPhotosTakenView.isVisible = updateState.noPhotosTakenViewVisible
        binding.galleryButtons.binding.positiveButton.text = updateState.positiveButtonText
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // System back is routed to the same onBackPressed as the negative button, and the callback
        // is removed when the view lifecycle ends.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner) {
            viewModel.onBackPressed()
        }
        // Registered while the view is being created, so results sent while this screen was
        // covered are delivered once it is started again.
        setFragmentResultListeners()
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so the progress is refreshed after returning from the camera or
        // other screens.
        viewModel.fetchReportProgress()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.toolbar.apply {
            setNavigationIcon(R.drawable.ic_cancel_24dp_green)
            setNavigationOnClickListener { viewModel.onCloseClicked() }
        }
        observeLiveData()
        setListeners()
        initializeAdapter()
        // Called last, after the adapter exists and observers are registered, so the states and
        // events it triggers have views and handlers ready.
        viewModel.initialize(args.request)
    }
}
