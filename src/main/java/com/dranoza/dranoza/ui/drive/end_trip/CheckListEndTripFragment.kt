/*
 * Shows the end-trip checklist of four guidelines, forwards each checkbox change and the accept
 * tap to the view model, and renders the state the view model emits. The navigation arguments
 * supply the trip and home country, which are handed to the view model after listeners and
 * observers are attached. Results from the progress step arrive as either a fragment result or an
 * activity result. A network-failure code from either path shows an alert, and any other code goes
 * to handleResult, which passes it to the parent and pops this screen.
 */
package com.dranoza.dranoza.ui.drive.end_trip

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
import com.dranoza.dranoza.helpers.RESULT_END_TRIP_NETWORK_FAILURE_ERROR
import com.dranoza.libui.viewBinding
import com.dranoza.sharedui.components.CheckBoxMultiLineItem
import com.dranoza.dranoza.R
import com.dranoza.dranoza.databinding.FragmentCheckListEndTripBinding
import com.dranoza.dranoza.helpers.ParkingRulesHelper
import com.dranoza.dranoza.helpers.navigate
import com.dranoza.dranoza.helpers.observe
import com.dranoza.dranoza.model.Trip
import com.dranoza.dranoza.shared.featureflags.FeatureSwitch
import com.dranoza.dranoza.ui.architecture.observeViewModelActions
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

/**
 * These are the key names for the end-trip progress result. setFragmentResultListeners reads
 * string literals with the same text, so changing a value here without changing the matching
 * literal breaks the link.
 */
const val END_TRIP_PROGRESS_REQUEST_KEY = "END_TRIP_PROGRESS_REQUEST_KEY"
const val END_TRIP_PROGRESS_RESULT_KEY = "END_TRIP_PROGRESS_RESULT_KEY"
const val END_TRIP_PROGRESS_KEY = "END_TRIP_PROGRESS_KEY"

@AndroidEntryPoint
class CheckListEndTripFragment : Hilt_CheckListEndTripFragment<CheckListEndTripViewModel>() {

    override val binding: FragmentCheckListEndTripBinding by viewBinding(
        FragmentCheckListEndTripBinding::inflate
    )
    override val viewModel: CheckListEndTripViewModel by viewModels()

    val args: CheckListEndTripFragmentArgs by navArgs()

    @Inject
    lateinit var featureSwitch: FeatureSwitch

    @Inject
    lateinit var parkingRulesHelper: ParkingRulesHelper

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // System back takes the same route as the toolbar arrow. The callback is bound to
        // viewLifecycleOwner, so it is removed together with the view.
        requireActivity()
            .onBackPressedDispatcher
            .addCallback(viewLifecycleOwner) {
                navigateBack()
            }
        // Registered before the view is returned, so a result posted while this fragment was
        // stopped is delivered once it starts again.
        setFragmentResultListeners()
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    @Deprecated(
        "Deprecated in Java",
        ReplaceWith("super.onActivityResult(requestCode, resultCode, data)")
    )
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // 8205 is the result code reported when the network connection is lost
        if (resultCode == RESULT_END_TRIP_NETWORK_FAILURE_ERROR){
            viewModel.showNetworkConnectionAlert()
        } else
            handleResult(requestCode, resultCode, data?.extras)
    }

    /**
     * Builds one bundle for the parent. A North American trip uses the END_TRIP_INFO_* keys and
     * any other trip uses the CHECK_LIST_* keys. The reservation id, completion flag and error
     * message are copied from data, and each becomes a null entry when data is null. For example,
     * a non-North-American trip with resultCode 3 produces the result key CHECK_LIST_KEY holding
     * CHECK_LIST_RESULT_KEY=3. The screen is popped after the result is set.
     */
    private fun handleResult(requestCode: Int, resultCode: Int, data: Bundle? = null) {
        val northAmerican = args.trip.isNorthAmerican
        parentFragmentManager.setFragmentResult(
            if (northAmerican) "END_TRIP_INFO_KEY" else "CHECK_LIST_KEY",
            bundleOf(
                (if (northAmerican) "END_TRIP_INFO_REQUEST_KEY" else "CHECK_LIST_REQUEST_KEY") to requestCode,
                (if (northAmerican) "END_TRIP_INFO_RESULT_KEY" else "CHECK_LIST_RESULT_KEY") to resultCode,
                "KEY_TRIP_COMPLETED_RESERVATION_ID" to data?.getString(
                    "KEY_TRIP_COMPLETED_RESERVATION_ID"
                ),
                "KEY_TRIP_COMPLETED" to data?.getBoolean("KEY_TRIP_COMPLETED"),
                "errorMessage" to data?.getString("errorMessage")
            )
        )
        findNavController().navigateUp()
    }

    /**
     * North American trips go back to the previous destination. Every other trip jumps to the
     * drive menu destination instead of popping.
     */
    private fun navigateBack() {
        if (args.trip.isNorthAmerican)
            findNavController().navigateUp()
        else
            findNavController().navigate(R.id.menu_drive)
    }

    override fun onResume() {
        super.onResume()
        viewModel.onResume()
    }

    override fun onPause() {
        super.onPause()
        viewModel.onPause()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.newEndTripToolbar.apply {
            setNavigationOnClickListener {
                navigateBack()
            }
            setNavigationIcon(R.drawable.ic_arrow_back_24dp_green)
            title = getString(R.string.end_trip_title)
        }

        setListeners()
        observeLiveData()

        // initialise receives the trip and home country from the navigation arguments, and it runs
        // after listeners and observers are in place.
        with(viewModel) {
            initialise(args.trip, args.homeCountryISO)
        }
    }

    private fun observeLiveData() {
        with(viewModel) {
            observeViewModelActions(viewModel)
            observe(viewState, ::updateView)
            observe(navigateToEndTripProgressEvent, ::navigateToEndTripProgress)
        }
    }

    private fun setFragmentResultListeners() {
        // The literal key has the same text as END_TRIP_PROGRESS_KEY. A network-failure code only
        // shows the alert and keeps this screen open. Any other code is passed to handleResult
        // together with the whole bundle, and the trip completion fields are read from that
        // bundle.
        setFragmentResultListener("END_TRIP_PROGRESS_KEY") { _, bundle ->
            val resultCode = bundle.getInt("END_TRIP_PROGRESS_RESULT_KEY")
            if (resultCode == RESULT_END_TRIP_NETWORK_FAILURE_ERROR){
                viewModel.showNetworkConnectionAlert()
            } else
                handleResult(
                    bundle.getInt("END_TRIP_PROGRESS_REQUEST_KEY"),
                    resultCode,
                    bundle
                )

        }
    }


    /**
     * Each of the four checkboxes reports to its own view model method. The accept button's
     * enabled state comes back through updateView.
     */
    private fun setListeners() {
        with(binding) {
            guidelineLineItem.setCheckedListener(object : CheckBoxMultiLineItem.CheckBoxSingleLineListener {
                override fun checkedChange(checked: Boolean) {
                    viewModel.onGuidelineOneChecked(checked)
                }
            })

            guidelineLineItem2.setCheckedListener(object : CheckBoxMultiLineItem.CheckBoxSingleLineListener {
                override fun checkedChange(checked: Boolean) {
                    viewModel.onGuidelineTwoChecked(checked)
                }
            })

            guidelineLineItem3.setCheckedListener(object : CheckBoxMultiLineItem.CheckBoxSingleLineListener {
                override fun checkedChange(checked: Boolean) {
                    viewModel.onGuidelineThreeChecked(checked)
                }
            })

            guidelineLineItem4.setCheckedListener(object : CheckBoxMultiLineItem.CheckBoxSingleLineListener {
                override fun checkedChange(checked: Boolean) {
                    viewModel.onGuidelineFourChecked(checked)
                }
            })

            acceptButton.setOnClickListener {
                viewModel.onEndTripGuidelinesAccepted()
            }
        }
    }

    internal fun updateView(endTripViewState: CheckListEndTripViewState) {
        with(binding) {
            with(endTripViewState) {
                // The progress indicator and the texts change only when endTripResources is
                // present, while the accept button is set on every state. The first guideline
                // shows the parking text when that text is non-empty and falls back to the
                // guideline1 string resource otherwise.
                endTripResources?.let {
                    reportProgress.isVisible = showReportProgress
                    guidelineLineItem.labelText =
                        if (it.parkingText.fullText.isEmpty()) getString(it.guideline1) else it.parkingText.fullText
                    guidelineLineItem2.labelText = getString(it.guideline2)
                    guidelineLineItem3.labelText = getString(it.guideline3)
                    guidelineLineItem4.labelText = getString(it.guideline4)
                }
                acceptButton.isEnabled = enableAcceptButton
            }
        }
    }

    /**
     * Triggered by navigateToEndTripProgressEvent, and the trip is the progress destination's only
     * argument.
     */
    internal fun navigateToEndTripProgress(trip: Trip) {
        navigate(CheckListEndTripFragmentDirections.checkListEndTripToEndTripProgress(trip))
    }
}
