/*
 * Shows an introductory end-trip screen whose image, title and body come from the view model's
 * state, then opens the end-trip checklist with the same trip and home country arguments. During
 * view setup the toolbar is tied to navigation, a result listener is registered under
 * "END_TRIP_INFO_KEY", state is observed and the button is wired, all before the view model is
 * initialized with the trip. A result arriving under that key is repackaged under "CHECK_LIST_KEY"
 * for the parent fragment manager, and the screen then navigates up. A back press also just
 * navigates up.
 */
package com.dranoza.dranoza.ui.drive.end_trip

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.addCallback
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResultListener
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.navigation.ui.setupWithNavController
import com.dranoza.libui.viewBinding
import com.dranoza.dranoza.R
import com.dranoza.dranoza.databinding.FragmentEndTripInfoBinding
import com.dranoza.dranoza.helpers.navigate
import com.dranoza.dranoza.helpers.observe
import com.dranoza.dranoza.helpers.setSingleOnClickListener
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class EndTripInfoFragment : Hilt_EndTripInfoFragment<EndTripInfoViewModel>() {

    override val binding: FragmentEndTripInfoBinding by viewBinding(FragmentEndTripInfoBinding::inflate)
    override val viewModel: EndTripInfoViewModel by viewModels()

    val args: EndTripInfoFragmentArgs by navArgs()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        // The callback is bound to the view lifecycle, so it is removed with the view, and it
        // replaces default back handling with a plain navigate up.
        requireActivity().onBackPressedDispatcher
            .addCallback(viewLifecycleOwner) {
                findNavController().navigateUp()
            }

        return super.onCreateView(inflater, container, savedInstanceState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        with(binding.toolbar) {
            setupWithNavController(findNavController())
            setNavigationIcon(R.drawable.ic_cancel_24dp_green)
        }

        setFragmentResultListeners()
        observeLiveData()
        setListeners()

        // Runs after the observer is registered, so the state produced from the trip reaches
        // updateViewState.
        viewModel.initialize(args.trip)
    }

    private fun observeLiveData() {
        observe(viewModel.viewStateLiveData, ::updateViewState)
    }

    private fun setFragmentResultListeners() {
        setFragmentResultListener("END_TRIP_INFO_KEY", ::handleFragmentResult)
    }

    // Forwards the check list result to the parent and closes this screen
    @Suppress("UNUSED_PARAMETER")
    private fun handleFragmentResult(requestKey: String, bundle: Bundle) {
        finishWithResult(bundle)
    }

    private fun finishWithResult(data: Bundle) {
        // A missing int key reads as 0 and a missing completion flag as false, and these defaults
        // are forwarded. The two int keys are renamed from END_TRIP_INFO_* to CHECK_LIST_*, while
        // the reservation id, flag and error message keep their keys.
        val checkListRequestKey = data.getInt("END_TRIP_INFO_REQUEST_KEY")
        val checkListResultKey = data.getInt("END_TRIP_INFO_RESULT_KEY")
        val keyTripCompletedReservationId = data.getString("KEY_TRIP_COMPLETED_RESERVATION_ID")
        val keyTripCompleted = data.getBoolean("KEY_TRIP_COMPLETED", false)
        val errorMessage = data.getString("errorMessage")
        parentFragmentManager.setFragmentResult(
            "CHECK_LIST_KEY",
            bundleOf(
                "CHECK_LIST_REQUEST_KEY" to checkListRequestKey,
                "CHECK_LIST_RESULT_KEY" to checkListResultKey,
                "KEY_TRIP_COMPLETED_RESERVATION_ID" to keyTripCompletedReservationId,
                "KEY_TRIP_COMPLETED" to keyTripCompleted,
                "errorMessage" to errorMessage
            )
        )
        // The result is set first, so the parent's listener is ready to receive it once this
        // screen leaves the back stack.
        findNavController().navigateUp()
    }

    private fun setListeners() {
        binding.nextButton.setSingleOnClickListener {
            navigate(
                EndTripInfoFragmentDirections.actionEndTripInfoToCheckListEndTrip(
                    trip = args.trip,
                    homeCountryISO = args.homeCountryISO
                )
            )
        }
    }

    private fun updateViewState(viewState: EndTripViewState) {
        with(binding) {
            // The view state holds resource ids, not resolved text or drawables.
            image.setImageResource(viewState.imageId)
            title.setText(viewState.titleText)
            body.setText(viewState.descriptionText)
        }
    }
}
