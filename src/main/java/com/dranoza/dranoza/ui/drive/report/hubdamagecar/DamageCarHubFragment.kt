/*
 * Hosts the car-damage photo hub, with six tappable car areas, a save button and a back or discard
 * flow, all driven by DamageCarHubViewModel. On view creation it wires click listeners, subscribes
 * to the view model's state and one-shot events, and only then calls initialize with the
 * navigation request, so the observers are in place before the first values are posted. Tapping an
 * area asks the view model to open the photo screen. The photos come back through the
 * TAKE_PHOTOS_KEY fragment result and are handed to handlePhotos. The hub is left by posting a
 * fragment result to the parent fragment manager and navigating up, either with an OK or CANCELED
 * code or by relaying the trip-completed screen's result.
 */
package com.dranoza.dranoza.ui.drive.report.hubdamagecar

import android.app.Activity.RESULT_CANCELED
import android.app.Activity.RESULT_OK
import android.os.Build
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
import com.dranoza.dranoza.databinding.FragmentDamageCarHubBinding
import com.dranoza.dranoza.helpers.IntentHelper
import com.dranoza.dranoza.helpers.ResourceHelper
import com.dranoza.dranoza.helpers.navigate
import com.dranoza.dranoza.helpers.observe
import com.dranoza.dranoza.ui.architecture.BaseFragment
import com.dranoza.dranoza.ui.architecture.observeViewModelActions
import com.dranoza.dranoza.ui.drive.rating.TripCompletedNavigationRequest
import com.dranoza.dranoza.ui.drive.report.takephotos.model.PhotoData
import com.dranoza.dranoza.ui.drive.report.takephotos.model.TakePhotosNavigationRequest
import com.dranoza.dranoza.ui.shared.BottomSheetData
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

/**
 * Holds the same string that finishWithResult writes as a literal for the result code, so a
 * listener can read the bundle with either.
 */
const val DAMAGE_CAR_HUB_RESULT_KEY = "DAMAGE_CAR_HUB_RESULT_KEY"

const val DAMAGE_CAR_HUB_REQUEST_KEY = "DAMAGE_CAR_HUB_REQUEST_KEY"

/**
 * Fragment result key under which finishWithResult posts its bundle to the parent fragment
 * manager.
 */
const val DAMAGE_CAR_HUB_KEY = "DAMAGE_CAR_HUB_KEY"

@AndroidEntryPoint
class DamageCarHubFragment : Hilt_DamageCarHubFragment<DamageCarHubViewModel>() {

    override val viewModel: DamageCarHubViewModel by viewModels()
    override val binding: FragmentDamageCarHubBinding by viewBinding(FragmentDamageCarHubBinding::inflate)
    /**
     * Holds the required non-null request, which onViewCreated passes to initialize.
     */
    val args: DamageCarHubFragmentArgs by navArgs()

    @Inject
    lateinit var intentHelper: IntentHelper

    @Inject
    lateinit var resourceHelper: ResourceHelper

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The callback is tied to viewLifecycleOwner, so it is removed when the view is destroyed.
        // System back opens the view model's discard flow instead of popping the screen at once.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner) {
            viewModel.showDiscardDialog()
        }
        // The listeners are registered during view creation, so results posted by the camera or
        // trip-completed screen find a listener when this fragment comes back.
        setFragmentResultListener()
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.toolbar.apply {
            setNavigationIcon(R.drawable.ic_arrow_back_24dp_green)
            setNavigationOnClickListener {
                // The toolbar's navigation icon behaves exactly like system back.
                viewModel.showDiscardDialog()
            }
        }
        setListeners()
        observeLiveData()
        // This runs after observeLiveData, so the header state and first view state posted by
        // initialize reach the view.
        viewModel.initialize(args.request)
    }

    /**
     * Relays a trip-completed outcome to whatever opened this hub: the request and result codes,
     * plus the reservation id and completed flag copied from extras. With null extras, both of
     * those entries are stored as null. The result is set before navigateUp so the previous
     * destination can receive it when it resumes.
     */
    private fun finishWithResult(response: Int, responseCode: Int, extras: Bundle? = null) {
        val bundle = bundleOf(
            "DAMAGE_CAR_HUB_REQUEST_KEY" to response,
            "DAMAGE_CAR_HUB_RESULT_KEY" to responseCode,
            "KEY_TRIP_COMPLETED_RESERVATION_ID" to extras?.getString("KEY_TRIP_COMPLETED_RESERVATION_ID"),
            "KEY_TRIP_COMPLETED" to extras?.getBoolean("KEY_TRIP_COMPLETED", false),
        )
        parentFragmentManager.setFragmentResult(
            "DAMAGE_CAR_HUB_KEY",
            bundle
        )
        findNavController().navigateUp()
    }

    /**
     * Each car area has two touch targets, its count badge and its outline view, and both map to
     * the same SelectPhotoLocation.
     */
    private fun setListeners() {
        with(binding) {
            damageHubView.carFrontImageCountView.setOnClickListener {
                handleLocationPress(SelectPhotoLocation.FRONT)
            }
            damageHubView.viewFront.setOnClickListener {
                handleLocationPress(SelectPhotoLocation.FRONT)
            }
            damageHubView.carRearImageCountView.setOnClickListener {
                handleLocationPress(SelectPhotoLocation.REAR)
            }
            damageHubView.viewBottom.setOnClickListener {
                handleLocationPress(SelectPhotoLocation.REAR)
            }
            damageHubView.carFrontDriverImageCountView.setOnClickListener {
                handleLocationPress(SelectPhotoLocation.FRONT_LEFT)
            }
            damageHubView.viewTopLeft.setOnClickListener {
                handleLocationPress(SelectPhotoLocation.FRONT_LEFT)
            }
            damageHubView.carFrontPassengerImageCountView.setOnClickListener {
                handleLocationPress(SelectPhotoLocation.FRONT_RIGHT)
            }
            damageHubView.viewTopRight.setOnClickListener {
                handleLocationPress(SelectPhotoLocation.FRONT_RIGHT)
            }
            damageHubView.carRearDriverImageCountView.setOnClickListener {
                handleLocationPress(SelectPhotoLocation.REAR_LEFT)
            }
            damageHubView.viewRearLeft.setOnClickListener {
                handleLocationPress(SelectPhotoLocation.REAR_LEFT)
            }
            damageHubView.carRearPassengerImageCountView.setOnClickListener {
                handleLocationPress(SelectPhotoLocation.REAR_RIGHT)
            }
            damageHubView.viewRearRight.setOnClickListener {
                handleLocationPress(SelectPhotoLocation.REAR_RIGHT)
            }
            saveButton.setOnClickListener { viewModel.onSaveButtonClicked() }
        }
    }

    private fun handleLocationPress(selectedSide: SelectPhotoLocation) {
        viewModel.onCarAreaPressed(selectedSide)
    }

    private fun observeLiveData() {
        with(viewModel) {
            observeViewModelActions(this)
            observe(viewState, ::updateView)
            observe(actionShowConfirmDialog) { showConfirmDialog() }
            observe(descriptionsConfigViewState, ::updateEndTripTextView)
            observe(takePhotosNavigationEvent, ::navigateToCameraScreen)
            observe(tripCompletedNavigationEvent, ::navigateToTripCompleted)
            // Both actions end the hub with a code for the report flow: OK after a saved report
            // and CANCELED after a discard or skip.
            observe(confirmReportSavedAction) { navigateToReportRatingWithResult(RESULT_OK) }
            observe(canceledNavigationAction) { navigateToReportRatingWithResult(RESULT_CANCELED) }
        }
    }

    /**
     * TRIP_COMPLETED_KEY forwards the trip-completed screen's codes upward and closes this hub.
     * TAKE_PHOTOS_KEY passes the returned photo list to the view model.
     */
    private fun setFragmentResultListener() {
        setFragmentResultListener("TRIP_COMPLETED_KEY") { _, bundle ->
            val request = bundle.getInt("TRIP_COMPLETED_REQUEST_KEY")
            val result = bundle.getInt("TRIP_COMPLETED_RESULT_KEY")
            finishWithResult(request, result, extras = bundle)
        }

        setFragmentResultListener("TAKE_PHOTOS_KEY") { _, bundle ->
            val photos: List<PhotoData> =
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    bundle.getParcelableArrayList(
                        "TAKE_PHOTOS_RESULT_KEY",
                        PhotoData::class.java
                    )
                } else {
                    @Suppress("DEPRECATION")
                    bundle.getParcelableArrayList<PhotoData>("TAKE_PHOTOS_RESULT_KEY")
                }?.toList()
                    ?: listOf()
            viewModel.handlePhotos(photos)
        }
    }

    fun navigateToCameraScreen(request: TakePhotosNavigationRequest) {
        navigate(DamageCarHubFragmentDirections.damageCarHubToTakePhotos(request))
    }

    /**
     * Posts the code under DAMAGE_CAR_RESULT_CODE_KEY with the DAMAGE_CAR_KEY request key, then
     * leaves the hub, mirroring finishWithResult but for the report flow.
     */
    private fun navigateToReportRatingWithResult(resultCode: Int) {
        val bundle = bundleOf("DAMAGE_CAR_RESULT_CODE_KEY" to resultCode)
        parentFragmentManager.setFragmentResult(
            "DAMAGE_CAR_KEY",
            bundle
        )
        findNavController().navigateUp()
    }

    fun navigateToTripCompleted(request: TripCompletedNavigationRequest) {
        navigate(DamageCarHubFragmentDirections.damageCarHubToTripCompleted(request))
    }

    /**
     * The sheet is built with cancelableFlag false and a visible cancel view. Only the confirm
     * button is wired, to onDiscardButtonClicked, which lets the view model choose between trip
     * completed and a canceled result.
     */
    private fun showConfirmDialog() {
        val bottomSheetData = BottomSheetData(
            titleText = getString(R.string.discard_hub_dialog_title),
            promptText = getString(R.string.discard_hub_dialog_message),
            cancelButtonLabel = getString(R.string.cancel_discard),
            buttonLabel = getString(R.string.confirm_discard),
            confirmAction = ::onDiscardButtonClicked,
            cancelableFlag = false,
            showCancelView = true,
        )
        showBottomSheet(
            bottomSheetData = bottomSheetData,
            fragmentManager = childFragmentManager,
        )
    }

    fun onDiscardButtonClicked() {
        viewModel.discardReport()
    }

    /**
     * The cancel icon replaces the back arrow only when updateToolBar is set, which the view model
     * does for the end-trip flow. Nothing here switches the icon back.
     */
    fun updateEndTripTextView(descriptionVieState: DamageCarHubDescriptionConfigViewState) = with(binding) {
        titleText.setText(descriptionVieState.titleText)
        subTitleText.setText(descriptionVieState.subText)
        if (descriptionVieState.updateToolBar) {
            toolbar.setNavigationIcon(
                R.drawable.ic_cancel_24dp_green,
            )
        }
    }

    /**
     * Renders one complete DamageCarHubViewState: the loading spinner, six per-area count texts,
     * and the save button's text, color, enabled flag and background.
     */
    fun updateView(state: DamageCarHubViewState) = with(binding) {
        loadingIndicatorView.loadingIndicator.isVisible = state.showLoading
        damageHubView.frontImageCount.text = state.frontCarImageSizeText
        damageHubView.backImageCount.text = state.rearCarImageSizeText
        damageHubView.frontLeft.text = state.frontDriverCarImageSizeText
        damageHubView.frontRight.text = state.frontPassengerCarImageSizeText
        damageHubView.rearLeft.text = state.rearDriverCarImageSizeText
        damageHubView.rearRight.text = state.rearPassengerCarImageSizeText
        saveButton.text = state.saveButtonText
        // saveButtonTextStyle is a color resource id, resolved to a color through the context.
        saveButton.setTextColor(requireContext().getColor(state.saveButtonTextStyle))
        saveButton.isEnabled = state.saveButtonEnabled
        saveButton.setBackgroundResource(state.saveButtonStyle)
        setBackgroundForSelectedImages(state)
    }

    /**
     * An area's highlight overlay is visible only when that area has at least one photo; for
     * example, frontCarImageSize 0 hides it and 1 shows it. The badge backgrounds arrive as
     * drawable ids chosen by the view model.
     */
    private fun setBackgroundForSelectedImages(viewState: DamageCarHubViewState) = with(binding.damageHubView) {
        selectedCarFrontImageView.isVisible = viewState.frontCarImageSize > 0
        selectedCarRearImageView.isVisible = viewState.rearCarImageSize > 0
        selectedCarFrontDriverImageView.isVisible = viewState.frontDriverCarImageSize > 0
        selectedCarFrontPassengerImageView.isVisible = viewState.frontPassengerCarImageSize > 0
        selectedCarRearDriverImageView.isVisible = viewState.rearDriverCarImageSize > 0
        selectedCarRearPassengerImageView.isVisible = viewState.rearPassengerCarImageSize > 0
        frontImageCount.setBackgroundResource(viewState.frontCountImageResource)
        backImageCount.setBackgroundResource(viewState.rearCountImageResource)
        frontLeft.setBackgroundResource(viewState.frontLeftCountImageResource)
        frontRight.setBackgroundResource(viewState.frontRightCountImageResource)
        rearLeft.setBackgroundResource(viewState.rearLeftCountImageResource)
        rearRight.setBackgroundResource(viewState.rearRightCountImageResource)
    }
}
