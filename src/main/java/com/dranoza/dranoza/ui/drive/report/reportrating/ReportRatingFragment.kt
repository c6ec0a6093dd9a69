/*
 * Shows a list of rating options for a trip report and sends each selection, tap and submit click
 * to ReportRatingViewModel, which drives the screen through a view state and one-shot navigation
 * events. Those events open the damage, dirty or clean-car hub screens. Their results return here
 * as fragment results. A dirty, damage or clean-car result either lets the view model finish the
 * report or disables the confirm button, while a damage-hub result is repackaged for the parent
 * and closes this screen. Result listeners are registered in onCreateView. After that,
 * onViewCreated builds the list, attaches observers and only then initializes the view model with
 * the navigation argument.
 */
package com.dranoza.dranoza.ui.drive.report.reportrating

import android.app.Activity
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
import androidx.navigation.ui.setupWithNavController
import androidx.recyclerview.widget.LinearLayoutManager
import com.dranoza.libui.viewBinding
import com.dranoza.dranoza.R
import com.dranoza.dranoza.databinding.FragmentReportRatingBinding
import com.dranoza.dranoza.helpers.navigate
import com.dranoza.dranoza.helpers.observe
import com.dranoza.dranoza.model.Trip
import com.dranoza.dranoza.shared.featureflags.FeatureSwitch
import com.dranoza.dranoza.ui.architecture.observeViewModelActions
import com.dranoza.dranoza.ui.drive.checkin.RatingAdapter
import com.dranoza.dranoza.ui.drive.report.damagedcar.ReportDamagedCarNavigationRequest
import com.dranoza.dranoza.ui.drive.report.dirtycar.ReportDirtyCarNavigationData
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

const val REPORT_RATING_RESULT_KEY = "REPORT_RATING_RESULT_KEY"
const val REPORT_RATING_KEY = "REPORT_RATING_KEY"
const val REPORT_RATING_REQUEST_KEY = "REPORT_RATING_REQUEST_KEY"
const val DIRTY_CAR_KEY = "DIRTY_CAR_KEY"
const val DAMAGE_CAR_KEY = "DAMAGE_CAR_KEY"
const val DIRTY_CAR_RESULT_CODE_KEY = "DIRTY_CAR_RESULT_CODE_KEY"
const val DAMAGE_CAR_RESULT_CODE_KEY = "DAMAGE_CAR_RESULT_CODE_KEY"

@AndroidEntryPoint
class ReportRatingFragment : Hilt_ReportRatingFragment<ReportRatingViewModel>() {

    @Inject
    lateinit var featureSwitch: FeatureSwitch

    override val viewModel: ReportRatingViewModel by viewModels()
    override val binding: FragmentReportRatingBinding by viewBinding(FragmentReportRatingBinding::inflate)
    private var ratingAdapter: RatingAdapter? = null

    val args by navArgs<ReportRatingFragmentArgs>()

    /**
     * Runs for each reportRatingResultEvent: the bundle goes to the parent fragment manager under
     * the submit key, and then the screen is popped.
     */
    private fun finishWithReportResult(reportRatingResult: Bundle) {
        parentFragmentManager.setFragmentResult("REPORT_RATING_SUBMIT_RESULT_KEY", reportRatingResult)

        findNavController().navigateUp()
    }

    /**
     * Copies the trip-completion fields from data into a new bundle. If data is null, both values
     * are null. If data is present without the boolean, the boolean is false. For example,
     * requestCode 3 and resultCode -1 with no data give a bundle holding 3, -1, null and null.
     */
    private fun finishWithResult(requestCode: Int, resultCode: Int, data: Bundle? = null) {
        val resultData = bundleOf(
            "REPORT_RATING_REQUEST_KEY" to requestCode,
            "REPORT_RATING_RESULT_KEY" to resultCode,
            "KEY_TRIP_COMPLETED_RESERVATION_ID" to data?.getString("KEY_TRIP_COMPLETED_RESERVATION_ID"),
            "KEY_TRIP_COMPLETED" to data?.getBoolean("KEY_TRIP_COMPLETED", false)
        )

        parentFragmentManager.setFragmentResult("REPORT_RATING_KEY", resultData)

        findNavController().navigateUp()
    }

    /**
     * Activity.RESULT_OK is -1. Because Bundle.getInt returns 0 for a missing key, a result
     * without a code counts as RESULT_CANCELED (0) and disables the confirm button.
     */
    private fun handleReportResult(result: Int) {
        when (result) {
            Activity.RESULT_OK -> viewModel.finishWithReportResult()
            else -> binding.confirmButtonLayout.confirmButton.isEnabled = false
        }
    }

    private fun navigateToCleanCarHubScreen(trip: Trip) {
        navigate(ReportRatingFragmentDirections.reportRatingToCleanCarHub(trip))
    }

    private fun navigateToDamageCar(reportDamagedCarNavigationRequest: ReportDamagedCarNavigationRequest) {
        navigate(ReportRatingFragmentDirections.reportRatingToDamageCarHub(reportDamagedCarNavigationRequest))
    }

    private fun navigateToDirtyCar(reportDirtyCarNavigationData: ReportDirtyCarNavigationData) {
        navigate(ReportRatingFragmentDirections.reportRatingToDirtyCarHub(reportDirtyCarNavigationData))
    }

    private fun observeLiveData() {
        observeViewModelActions(this, viewModel)

        with(viewModel) {
            observe(viewState, this@ReportRatingFragment::updateView)
            observe(reportRatingResultEvent, this@ReportRatingFragment::finishWithReportResult)
            observe(damageCarNavigationEvent, this@ReportRatingFragment::navigateToDamageCar)
            observe(dirtyCarNavigationEvent, this@ReportRatingFragment::navigateToDirtyCar)
            observe(cleanCarHubNavigationEvent, this@ReportRatingFragment::navigateToCleanCarHubScreen)
        }
    }

    /**
     * These listeners are tied to this fragment's lifecycle and receive results only while it is
     * at least STARTED. The hub screens must set their results on the same fragment manager under
     * these exact keys.
     */
    private fun setFragmentResultListeners() {
        setFragmentResultListener("DIRTY_CAR_KEY") { _, bundle ->
            handleReportResult(bundle.getInt("DIRTY_CAR_RESULT_CODE_KEY"))
        }

        setFragmentResultListener("DAMAGE_CAR_KEY") { _, bundle ->
            handleReportResult(bundle.getInt("DAMAGE_CAR_RESULT_CODE_KEY"))
        }

        // The whole incoming bundle is passed on so that finishWithResult can copy the reservation
        // id and trip-completed flag to the parent.
        setFragmentResultListener("DAMAGE_CAR_HUB_KEY") { _, bundle ->
            finishWithResult(
                bundle.getInt("DAMAGE_CAR_HUB_REQUEST_KEY"),
                bundle.getInt("DAMAGE_CAR_HUB_RESULT_KEY"),
                bundle
            )
        }

        setFragmentResultListener("CLEAN_CAR_HUB_REQUEST_KEY") { _, bundle ->
            handleReportResult(bundle.getInt("CLEAN_CAR_HUB_RESULT_KEY"))
        }
    }

    /**
     * This creates a new adapter each time the view is built. Selection and tap callbacks go
     * straight to the view model, so the adapter holds no rating logic of its own.
     */
    private fun setupView() {
        with(binding) {
            confirmButtonLayout.confirmButton.text = getString(R.string.next_button_text)
            ratingAdapter = RatingAdapter(
                context = requireContext(),
                ratingSelectedHandler = viewModel::onIsRatingOptionSelected,
                ratingTappedHandler = viewModel::ratingTapped
            )
            carCleanList.adapter = ratingAdapter
            carCleanList.layoutManager = LinearLayoutManager(requireContext())
            confirmButtonLayout.confirmButton.setOnClickListener { viewModel.onSubmitRatingClicked() }
        }
    }

    private fun updateView(
        viewState: ReportRatingViewState
    ) {
        with(binding) {
            loadingIndicatorView.loadingIndicator.isVisible = viewState.showLoading
            // The safe call skips the update if the adapter has not been created. In
            // onViewCreated, setupView runs before observeLiveData, so the first state already
            // finds an adapter.
            ratingAdapter?.ratingList = viewState.reportRatingList
            confirmButtonLayout.confirmButton.isEnabled = viewState.ratingButtonEnabled
            title.text = viewState.ratingTitleText
            titleText.text = viewState.ratingSubTitleText
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Registering the listeners here, before the view exists, means results from a hub screen
        // are caught once this fragment is started again.
        setFragmentResultListeners()

        // The callback is scoped to the view lifecycle, so it is removed when the view is
        // destroyed. While it is active, back always navigates up within the nav graph.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner) {
            findNavController().navigateUp()
        }

        return super.onCreateView(inflater, container, savedInstanceState)
    }

    /**
     * This runs on every stop, including when a hub screen is opened or the app goes to the
     * background, so tracking can fire more than once per visit.
     */
    override fun onStop() {
        super.onStop()
        viewModel.trackRating()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        with(binding) {
            val navController = findNavController()

            toolbar.setupWithNavController(navController)

            toolbar.setNavigationIcon(R.drawable.ic_arrow_back_24dp_green)

            setupView()
            observeLiveData()
            // Initialization comes last so that the observers are already attached when the view
            // model emits its first state or event.
            viewModel.initialize(args.request)
        }
    }
}
