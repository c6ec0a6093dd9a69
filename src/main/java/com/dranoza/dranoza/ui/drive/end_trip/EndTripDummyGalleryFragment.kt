/*
 * Runs an end-of-trip screen whose toolbar cancel icon and two buttons each hand the navigation
 * argument `request` to the view model, or simply go back. When the view model emits a
 * trip-completed navigation event, the fragment starts `TripCompletedActivity` for a result. It
 * then repackages that result as a fragment result and pops itself off the back stack.
 */
package com.dranoza.dranoza.ui.drive.end_trip

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.dranoza.dranoza.helpers.REQUEST_TRIP_COMPLETED
import com.dranoza.libui.ViewHelper
import com.dranoza.libui.viewBinding
import com.dranoza.dranoza.R
import com.dranoza.dranoza.databinding.FragmentEndTripDummyGalleryBinding
import com.dranoza.dranoza.helpers.observe
import com.dranoza.dranoza.ui.drive.rating.TripCompletedActivity
import com.dranoza.dranoza.ui.drive.rating.TripCompletedNavigationRequest
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class EndTripDummyGalleryFragment :
    Hilt_EndTripDummyGalleryFragment<EndTripDummyGalleryViewModel>() {

    override val binding: FragmentEndTripDummyGalleryBinding by viewBinding(
        FragmentEndTripDummyGalleryBinding::inflate
    )
    override val viewModel: EndTripDummyGalleryViewModel by viewModels()

    /**
     * Registered as a property initializer so it exists before the fragment is created; this
     * launcher is what routes the activity's result into `handleActivityResult`.
     */
    private val resultLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult(),
        ::handleActivityResult
    )

    /**
     * Resolved lazily, so it is first read inside click listeners after the view exists.
     */
    val args: EndTripDummyGalleryFragmentArgs by navArgs()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        with(binding) {
            with(toolbar) {
                setNavigationIcon(R.drawable.ic_cancel_24dp_green)
                setNavigationOnClickListener {
                    viewModel.showSkipInspectionDialog(request = args.request)
                }
            }
        }

        setListeners()
        // Each request emitted by the view model leads to launching the completion activity.
        observe(viewModel.tripCompletedNavigationEvent, ::navigateToTripCompleted)
    }

    private fun setListeners() {
        with(binding.galleryButtons.binding) {
            ViewHelper.setSingleOnClickListener(negativeButton) {
                findNavController().navigateUp()
            }

            ViewHelper.setSingleOnClickListener(positiveButton) {
                viewModel.showNoPhotosBottomSheet(args.request)
            }
        }
    }

    private fun navigateToTripCompleted(request: TripCompletedNavigationRequest) {
        Intent(requireContext(), TripCompletedActivity::class.java).apply {
            // The request travels as a Serializable inside a nested bundle, so the launched
            // activity must unwrap both keys to get it.
            putExtra(
                "EXTRA_TRIP_COMPLETED_DATA", Bundle().apply {
                    putSerializable("BUNDLE_TRIP_COMPLETED_REQUEST", request)
                }
            )
            resultLauncher.launch(this)
        }
    }

    private fun handleActivityResult(activityResult: ActivityResult) {
        val resultCode = activityResult.resultCode
        val data = activityResult.data

        // With no returned intent, for example a plain back press giving RESULT_CANCELED (0), both
        // extras here are null rather than false. The false default applies only when an intent
        // exists without the boolean.
        val resultBundle = bundleOf(
            "END_TRIP_DUMMY_GALLERY_REQUEST_KEY" to REQUEST_TRIP_COMPLETED,
            "END_TRIP_DUMMY_GALLERY_RESULT_KEY" to resultCode,
            "KEY_RATING_SUBMITTED_TRIP_RESERVATION_ID" to data?.getStringExtra(
                "KEY_RATING_SUBMITTED_TRIP_RESERVATION_ID"
            ),
            "KEY_TRIP_COMPLETED" to data?.getBooleanExtra("KEY_TRIP_COMPLETED", false)
        )
        // The result is set before `navigateUp` so the previous destination can receive it under
        // this key.
        setFragmentResult("END_TRIP_DUMMY_GALLERY_KEY", resultBundle)
        findNavController().navigateUp()
    }
}

/**
 * These constants repeat the literals used in `handleActivityResult`, so changing one without the
 * other breaks any listener.
 */
const val END_TRIP_DUMMY_GALLERY_KEY = "END_TRIP_DUMMY_GALLERY_KEY"

const val END_TRIP_DUMMY_GALLERY_REQUEST_KEY = "END_TRIP_DUMMY_GALLERY_REQUEST_KEY"

const val END_TRIP_DUMMY_GALLERY_RESULT_KEY = "END_TRIP_DUMMY_GALLERY_RESULT_KEY"
