/*
 * Hosts a placeholder camera step at the end of a trip and passes outcomes back to the previous
 * screen. The close button asks the view model to show the no-photos sheet, and the next button
 * opens the placeholder gallery with the same request. When the view model emits a trip-completed
 * event, TripCompletedActivity is launched and its result is repacked. A result from the gallery
 * is repacked the same way. Both results are posted under END_TRIP_DUMMY_CAMERA_KEY, and the
 * fragment then pops itself.
 */
package com.dranoza.dranoza.ui.drive.end_trip

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts.StartActivityForResult
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.setFragmentResultListener
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.dranoza.dranoza.helpers.REQUEST_TRIP_COMPLETED
import com.dranoza.libui.setSingleOnClickListener
import com.dranoza.libui.viewBinding
import com.dranoza.dranoza.databinding.FragmentEndTripDummyCameraBinding
import com.dranoza.dranoza.helpers.navigate
import com.dranoza.dranoza.helpers.observe
import com.dranoza.dranoza.ui.drive.rating.TripCompletedActivity
import com.dranoza.dranoza.ui.drive.rating.TripCompletedNavigationRequest
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class EndTripDummyCameraFragment : Hilt_EndTripDummyCameraFragment<EndTripDummyCameraViewModel>() {
  override val binding by viewBinding(FragmentEndTripDummyCameraBinding::inflate)
  override val viewModel: EndTripDummyCameraViewModel by viewModels()

  val args: EndTripDummyCameraFragmentArgs by navArgs()
  /**
   * Registered as a property initializer because AndroidX requires launchers to be registered
   * before the fragment is started; results arrive in handleActivityResult.
   */
  private val resultLauncher = registerForActivityResult(
    StartActivityForResult(),
    ::handleActivityResult
  )

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)

    binding.closeButton.setSingleOnClickListener {
      viewModel.showNoPhotosBottomSheet(args.request)
    }

    binding.buttonNext.setSingleOnClickListener {
      navigate(
        EndTripDummyCameraFragmentDirections.dummyCameraToDummyGallery(args.request)
      )
    }

    observe(viewModel.tripCompletedNavigationEvent, ::navigateToTripCompleted)
    setFragmentResultListeners()
  }

  /**
   * Registering again for the same key replaces the earlier listener, so repeated onViewCreated
   * calls leave only one.
   */
  private fun setFragmentResultListeners() {
    setFragmentResultListener("END_TRIP_DUMMY_GALLERY_KEY") { _, bundle ->
      finishWithResult(bundle)
    }
  }

  fun navigateToTripCompleted(request: TripCompletedNavigationRequest) {
    val intent = Intent(requireContext(), TripCompletedActivity::class.java)

    // The request must be Serializable, since putSerializable takes only Serializable values.
    val tripCompletedBundle = Bundle().apply {
      putSerializable("BUNDLE_TRIP_COMPLETED_REQUEST", request)
    }
    intent.putExtra("EXTRA_TRIP_COMPLETED_DATA", tripCompletedBundle)

    resultLauncher.launch(intent)
  }

  /**
   * The request key is always REQUEST_TRIP_COMPLETED here, which lets the receiver tell this path
   * from the gallery path. If the activity returned no Intent, the reservation id and completed
   * flag are sent as null.
   */
  private fun handleActivityResult(result: ActivityResult) {
    val resultCode = result.resultCode
    val data = result.data

    setFragmentResult(
      "END_TRIP_DUMMY_CAMERA_KEY",
      bundleOf(
        "END_TRIP_DUMMY_CAMERA_REQUEST_KEY" to REQUEST_TRIP_COMPLETED,
        "END_TRIP_DUMMY_CAMERA_RESULT_KEY" to resultCode,
        "KEY_RATING_SUBMITTED_TRIP_RESERVATION_ID" to data?.getStringExtra("KEY_RATING_SUBMITTED_TRIP_RESERVATION_ID"),
        "KEY_TRIP_COMPLETED" to data?.getBooleanExtra("KEY_TRIP_COMPLETED", false)
      )
    )

    // The result is posted before popping, so the listener on the previous screen gets it once
    // that screen is started again.
    findNavController().navigateUp()
  }

  private fun finishWithResult(bundle: Bundle) {
    // getInt gives 0 when the gallery omitted a key.
    val requestCode = bundle.getInt("END_TRIP_DUMMY_GALLERY_REQUEST_KEY")
    val resultCode = bundle.getInt("END_TRIP_DUMMY_GALLERY_RESULT_KEY")

    // Only this path forwards errorMessage.
    setFragmentResult(
      "END_TRIP_DUMMY_CAMERA_KEY",
      bundleOf(
        "END_TRIP_DUMMY_CAMERA_REQUEST_KEY" to requestCode,
        "END_TRIP_DUMMY_CAMERA_RESULT_KEY" to resultCode,
        "KEY_RATING_SUBMITTED_TRIP_RESERVATION_ID" to bundle.getString("KEY_RATING_SUBMITTED_TRIP_RESERVATION_ID"),
        "KEY_TRIP_COMPLETED" to bundle.getBoolean("KEY_TRIP_COMPLETED", false),
        "errorMessage" to bundle.getString("errorMessage")
      )
    )

    findNavController().navigateUp()
  }
}

/**
 * These values must stay equal to the string literals used above.
 */
const val END_TRIP_DUMMY_CAMERA_KEY: String = "END_TRIP_DUMMY_CAMERA_KEY"

const val END_TRIP_DUMMY_CAMERA_REQUEST_KEY: String =
    "END_TRIP_DUMMY_CAMERA_REQUEST_KEY"

const val END_TRIP_DUMMY_CAMERA_RESULT_KEY: String =
    "END_TRIP_DUMMY_CAMERA_RESULT_KEY"
