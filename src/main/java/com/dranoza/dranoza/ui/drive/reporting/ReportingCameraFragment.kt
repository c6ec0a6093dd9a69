/*
 * Shows a live back-camera preview with CameraX, takes report photos into app storage, and routes
 * navigation and results for the reporting flow. The view model makes the decisions. On each
 * resume the fragment asks it to check the camera permission, and its startCameraAction binds
 * preview and capture to this fragment. A capture tap goes to onCameraButtonClick, whose
 * takePhotoAction makes takePhoto write a JPEG and hand the view model a save callback. Each new
 * ReportingCameraViewState then refreshes the button, loading indicator, overlay banner, thumbnail
 * and toolbar. Results from the gallery or trip-completed screens are passed to the parent before
 * this screen is popped.
 */
package com.dranoza.dranoza.ui.drive.reporting

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.provider.Settings
import android.util.Log
import android.util.Size
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.activity.addCallback
import androidx.camera.core.CameraSelector
import androidx.camera.core.ImageCapture
import androidx.camera.core.Preview
import androidx.camera.core.resolutionselector.AspectRatioStrategy
import androidx.camera.core.resolutionselector.ResolutionSelector
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.fragment.app.setFragmentResultListener
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.google.android.material.snackbar.Snackbar
import com.google.common.util.concurrent.ListenableFuture
import com.dranoza.dranoza.R
import com.dranoza.dranoza.databinding.FragmentReportingCameraBinding
import com.dranoza.dranoza.helpers.ImageHelper
import com.dranoza.dranoza.helpers.IntentHelper
import com.dranoza.dranoza.helpers.gone
import com.dranoza.dranoza.helpers.navigate
import com.dranoza.dranoza.helpers.observe
import com.dranoza.dranoza.helpers.setSingleOnClickListener
import com.dranoza.dranoza.helpers.show
import com.dranoza.dranoza.helpers.showZipSnackBar
import com.dranoza.dranoza.shared.PermissionsState
import com.dranoza.dranoza.ui.drive.rating.TripCompletedNavigationRequest
import com.dranoza.dranoza.ui.shared.tooltip.TooltipHelper
import dagger.hilt.android.AndroidEntryPoint
import java.io.File
import java.text.SimpleDateFormat
import java.util.Locale
import javax.inject.Inject
import kotlinx.coroutines.launch
import android.Manifest
import androidx.annotation.Keep

/**
 * Fragment-result key under which this screen reports to its parent; finishWithResult uses the
 * same text as a literal.
 */
@Keep
const val REPORTING_CAMERA_KEY = "REPORTING_CAMERA_KEY"
/**
 * Bundle key for the request code inside the REPORTING_CAMERA_KEY result.
 */
@Keep
const val REPORTING_CAMERA_REQUEST_KEY = "REPORTING_CAMERA_REQUEST_KEY"
/**
 * Bundle key for the result code inside the REPORTING_CAMERA_KEY result.
 */
@Keep
const val REPORTING_CAMERA_RESULT_KEY = "REPORTING_CAMERA_RESULT_KEY"
private const val FILENAME_FORMAT = "yyyy-MM-dd-HH-mm-ss-SSS"
private const val DEFAULT_THUMBNAIL_SIZE = 70

/**
 * Log tag, used when binding the camera fails.
 */
val TAG = ReportingCameraFragment::class.java.name
/**
 * Camera permission set, shared by the fragment's state check and the view model's permission
 * requests.
 */
val CAMERA_PERMISSION = arrayOf(Manifest.permission.CAMERA)

/**
 * File-level guard that stops the camera being bound twice; it outlives any one fragment instance,
 * which is why onViewCreated resets it.
 */
private var cameraStarted = false

@AndroidEntryPoint
class ReportingCameraFragment : Hilt_ReportingCameraFragment<ReportingCameraViewModel>() {

    private var _binding: FragmentReportingCameraBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; reading it outside that window throws
     * because of the !! on the null backing field.
     */
    override val binding: FragmentReportingCameraBinding get() = _binding!!

    override val viewModel: ReportingCameraViewModel by viewModels()
    private val args by navArgs<ReportingCameraFragmentArgs>()

    @Inject
    lateinit var intentHelper: IntentHelper

    @Inject
    lateinit var imageHelper: ImageHelper

    private var tooltipHelper: TooltipHelper? = null
    private var imageCapture: ImageCapture? = null
    private var enableFlashMode = false

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflated before super.onCreateView runs, so the binding override is already non-null
        // when the base class is called.
        _binding = FragmentReportingCameraBinding.inflate(inflater, container, false)
        setFragmentResultListeners()
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    /**
     * The tooltip is dismissed before the binding is dropped, so no tooltip is left anchored to a
     * destroyed capture button.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        tooltipHelper?.dismissTooltip()
        _binding = null
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so coming back from the system settings screen re-checks the
        // permission and starts the camera once it is granted.
        checkAndInitializeCamera()
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)
        // Each new view starts unbound, so the first startCameraAction after this point binds the
        // camera again.
        cameraStarted = false

        // The system back press is tied to the view lifecycle and goes through the same view model
        // handler as the toolbar close button.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner) {
            viewModel.onBackButtonClicked()
        }

        initCameraOverlayBanner()
        observeLiveData()
        setupListeners()
        // Observers are registered above, so the view state that initialize sets reaches
        // updateView.
        viewModel.initialize(args.request)
        // Created after initialize; until then showMaxPhotosTakenTooltip does nothing because its
        // helper call is null-safe.
        tooltipHelper = TooltipHelper(requireActivity())
    }

    private fun observeLiveData() {
        viewModel.let {
            observe(it.viewState, ::updateView)
            observe(it.navigateToGalleryEvent, ::navigateToGallery)
            observe(it.navigateBackEvent, ::navigateBack)
            observe(it.tripCompletedNavigationEvent, ::navigateToTripCompleted)
            observe(it.showCarLockedSnackbarAction) { showCarLockedSnackbar() }
            observe(it.actionRequestPermissionsViaSettings) { showPhotoPermissionsSnackbar() }
            observe(it.startCameraAction) { startCameraIfNeeded() }
            observe(it.takePhotoAction) { takePhoto() }
            observe(it.showNoMorePhotos) { showMaxPhotosTakenTooltip() }
        }
    }

    private fun setupListeners() {
        binding.run {
            // Every tap reaches the view model, which chooses between starting a capture and
            // showing the photo-limit tooltip.
            cameraCaptureButton.setOnClickListener { viewModel.onCameraButtonClick() }

            flash.setSingleOnClickListener { setFlashMode() }

            info.setSingleOnClickListener { showCameraOverlay() }

            next.setSingleOnClickListener { viewModel.onNextButtonClicked() }
        }
    }

    private fun updateView(viewState: ReportingCameraViewState) {
        binding.run {
            // Only the activated look follows the flag; the view model's canAddPhoto check is what
            // actually refuses a capture at the limit.
            cameraCaptureButton.isActivated = viewState.captureCameraButtonIsEnabled
            loadingIndicatorView.loadingIndicator.isVisible = viewState.isLoadingIndicatorVisible
            infoBanner.setView(viewState)
            // A null recent photo leaves the current thumbnail in place.
            viewState.recentTakenPhoto?.let(::updateRecentTakenPhoto)

            setCameraOverlay(viewState.showCameraOverlayBanner)
            // Runs on every state update, so both the close icon and its click listener are
            // replaced each time.
            initToolbar(viewState.isFromEndTripFlow)
        }
    }

    private fun setCameraOverlay(showCameraOverlayBanner: Boolean) {
        if (showCameraOverlayBanner) {
            showCameraOverlay()
        } else {
            hideCameraOverlay()
        }
    }

    private fun initCameraOverlayBanner() {
        binding.infoBanner.initView(::onInfoBannerAction)
    }

    /**
     * Closing the banner hides it here and also records the dismissal in the view model, so later
     * state updates keep it hidden.
     */
    private fun onInfoBannerAction(action: CameraOverlayBannerAction) {
        when (action) {
            CameraOverlayBannerAction.CloseAction -> {
                hideCameraOverlay()
                viewModel.cameraOverlayDismissed()
            }
        }
    }

    /**
     * The banner and the info button are shown one at a time; the info button reopens the banner.
     */
    private fun showCameraOverlay() {
        binding.infoBanner.show()
        binding.info.gone()
    }

    private fun hideCameraOverlay() {
        binding.infoBanner.gone()
        binding.info.show()
    }

    /**
     * Forward route to the gallery, used by the Next button with the request the view model
     * supplies.
     */
    internal fun navigateToGallery(request: ReportingNavigationRequest) {
        navigate(ReportingCameraFragmentDirections.reportingCameraToGalleryAction(request))
    }

    /**
     * The source on the request picks the screen to return to. REPORTING_HUB and any unlisted
     * source go back to the hub, CATEGORIES goes back to categories, and GALLERY goes forward to
     * the gallery with the same request.
     */
    internal fun navigateBack(request: ReportingNavigationRequest) {
        when (request.navigationSource) {
            ReportingNavigationSource.REPORTING_HUB -> {
                navigate(
                    ReportingCameraFragmentDirections.reportingCameraToReportingHubBackAction(
                        request
                    )
                )
            }
            ReportingNavigationSource.CATEGORIES -> {
                navigate(
                    ReportingCameraFragmentDirections.reportingCameraToCategoriesBackAction(
                        request
                    )
                )
            }
            ReportingNavigationSource.GALLERY -> {
                navigate(ReportingCameraFragmentDirections.reportingCameraToGalleryAction(request))
            }
            else -> {
                navigate(
                    ReportingCameraFragmentDirections.reportingCameraToReportingHubBackAction(
                        request
                    )
                )
            }
        }
    }

    private fun showCarLockedSnackbar() {
        binding.root.showZipSnackBar(
            message = getString(R.string.car_is_locked_message),
            showIcon = true,
            drawableId = R.drawable.icon_snackbar_done
        )
    }

    private fun showMaxPhotosTakenTooltip() {
        // Runs in lifecycleScope so it is cancelled with the fragment. Any existing tooltip is
        // dismissed first, so only one is ever shown.
        lifecycleScope.launch {
            tooltipHelper?.run {
                dismissTooltip()
                // 18 fills the message's format argument and matches the per-mode limit in the
                // view model's canAddPhoto.
                val tooltipText = getString(R.string.max_photos_taken_message, 18)
                showTooltipAbove(
                    textMessage = tooltipText,
                    anchor = binding.cameraCaptureButton,
                    whiteBackgroundDrawable = requireContext().getDrawable(R.drawable.shape_tooltip_white)
                )
            }
        }
    }

    /**
     * The snackbar is indefinite, so it stays until its action opens the app's settings page or it
     * is dismissed.
     */
    private fun showPhotoPermissionsSnackbar() {
        binding.root.run {
            showZipSnackBar(
                message = getString(R.string.snackbar_photos_permission),
                actionName = getString(R.string.snackbar_photos_permission_action),
                duration = Snackbar.LENGTH_INDEFINITE,
                action = ::photoPermissionAction
            )
        }
    }

    private fun setFragmentResultListeners() {
        // Results from the gallery and trip-completed screens are both forwarded upward through
        // finishWithResult.
        setFragmentResultListener("REPORTING_GALLERY_KEY") { _, args ->
            finishWithResult(
                args.getInt("REPORTING_GALLERY_REQUEST_KEY"),
                args.getInt("REPORTING_GALLERY_RESULT_KEY"),
                args
            )
        }
        setFragmentResultListener("TRIP_COMPLETED_KEY") { _, args ->
            finishWithResult(
                args.getInt("TRIP_COMPLETED_REQUEST_KEY"),
                args.getInt("TRIP_COMPLETED_RESULT_KEY"),
                args
            )
        }
    }

    /**
     * Reads the trip-completed flag and reservation id from the child result (false and null when
     * absent) and republishes them with the two codes under REPORTING_CAMERA_KEY on the parent
     * manager. It then pops this screen. The listeners pass getInt values, which are 0 when a key
     * is missing.
     */
    private fun finishWithResult(requestKey: Int, resultKey: Int, bundle: Bundle? = null) {
        val isTripCompleted = bundle?.getBoolean("KEY_TRIP_COMPLETED", false)
        val reservationId = bundle?.getString("KEY_TRIP_COMPLETED_RESERVATION_ID")
        parentFragmentManager.setFragmentResult(
            "REPORTING_CAMERA_KEY",
            bundleOf(
                "REPORTING_CAMERA_REQUEST_KEY" to requestKey,
                "REPORTING_CAMERA_RESULT_KEY" to resultKey,
                "KEY_TRIP_COMPLETED_RESERVATION_ID" to reservationId,
                "KEY_TRIP_COMPLETED" to isTripCompleted
            )
        )
        findNavController().navigateUp()
    }

    internal fun navigateToTripCompleted(tripCompletedNavigationRequest: TripCompletedNavigationRequest) {
        navigate(
            ReportingCameraFragmentDirections.reportingCameraToTripCompleted(
                tripCompletedNavigationRequest
            )
        )
    }

    internal fun photoPermissionAction() {
        val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS).apply {
            data = Uri.parse("package:${requireActivity().packageName}")
        }
        // The settings screen opens only when intentHelper accepts the intent; otherwise the
        // snackbar action does nothing.
        if (intentHelper.isIntentSafe(intent)) {
            startActivityForResult(intent, PHOTO_SETTINGS_REQUEST_CODE)
        }
    }

    /**
     * Current state of the camera permission alone, which the view model turns into grant, request
     * or settings paths.
     */
    private fun permissionsState(): PermissionsState {
        return permissionsHelper.getPermissionsState(
            requireActivity(),
            *CAMERA_PERMISSION
        )
    }

    private fun checkAndInitializeCamera() {
        viewModel.takePhotoWithPermission(permissionsState())
    }

    /**
     * The flag is set as soon as binding is requested, not when the provider finishes loading, so
     * repeated startCameraAction calls in between do not queue a second bind.
     */
    private fun startCameraIfNeeded() {
        if (!cameraStarted) {
            startCamera()
            cameraStarted = true
        }
    }

    private fun startCamera() {
        // The view may already be destroyed, in which case there is nothing to bind to.
        _binding ?: return
        val context = requireContext()
        // Getting the provider is asynchronous; binding continues in the listener, which runs on
        // the main thread.
        val cameraProviderFuture = ProcessCameraProvider.getInstance(context)

        val cameraProviderFutureWithCallback = cameraProviderFuture
        cameraProviderFutureWithCallback.addListener(
            { startCameraFutureCallback(cameraProviderFuture) },
            ContextCompat.getMainExecutor(context)
        )
    }

    private fun startCameraFutureCallback(cameraProviderFuture: ListenableFuture<ProcessCameraProvider>) {
        // The view may have been destroyed while the provider was loading.
        _binding ?: return
        // Inside the listener the future is complete, so get() returns without blocking.
        val cameraProvider: ProcessCameraProvider = cameraProviderFuture.get()
        val previewBuilder = Preview.Builder().build().also {
            it.setSurfaceProvider(binding.cameraPreview.surfaceProvider)
        }

        val imageCaptureBuilder = ImageCapture.Builder().apply {
            // Picks a 16:9 capture resolution, or whatever the camera supports when 16:9 is not
            // available.
            setResolutionSelector(ResolutionSelector.Builder().setAspectRatioStrategy(AspectRatioStrategy.RATIO_16_9_FALLBACK_AUTO_STRATEGY).build())
        }
        // Kept in a field because takePhoto captures through this instance; it stays null until
        // the camera has been set up at least once.
        imageCapture = imageCaptureBuilder.build()
        try {
            // Clears any use cases bound earlier so the preview and capture pair can be bound
            // again to this fragment's lifecycle.
            cameraProvider.unbindAll()
            val camera = cameraProvider.bindToLifecycle(
                this@ReportingCameraFragment,
                CameraSelector.DEFAULT_BACK_CAMERA,
                previewBuilder,
                imageCapture
            )

            // When the range is unknown both bounds fall back to 1. Example: range 0.6 to 10
            // contains 1.0, so 1.0 is set; range 1.5 to 4 does not, so 1.5 is set.
            val zoomState = camera.cameraInfo.zoomState
            val minZoom = zoomState.value?.minZoomRatio ?: 1f
            val maxZoom = zoomState.value?.maxZoomRatio ?: 1f

            val zoomRatio = 1.0f
            if (minZoom <= zoomRatio && zoomRatio <= maxZoom) {
                camera.cameraControl.setZoomRatio(zoomRatio)
            } else {
                camera.cameraControl.setZoomRatio(minZoom)
            }
        } catch (exc: Exception) {
            // Binding failures are only logged; the preview stays blank and imageCapture keeps the
            // instance built above.
            Log.e(TAG, "Use case binding failed", exc)
        }
    }

    private fun takePhoto() {
        // When the permission is granted this only turns on the loading indicator; otherwise it
        // starts the permission flow, which ends by starting the camera.
        viewModel.checkPermissionWhenTakePhotosTapped(permissionsState())

        // The US locale keeps the timestamp digits ASCII on any device; the name has millisecond
        // precision plus a .jpg suffix.
        val photoFile = File(
            getOutputDirectory(),
            SimpleDateFormat(
                "yyyy-MM-dd-HH-mm-ss-SSS",
                Locale.US
            ).format(System.currentTimeMillis()) + ".jpg"
        )

        val outputOptions = ImageCapture.OutputFileOptions.Builder(photoFile).build()

        // Flash is applied to each capture from the toggle's current value, not when the toggle is
        // tapped.
        if (enableFlashMode) imageCapture?.setFlashMode(ImageCapture.FLASH_MODE_ON) else imageCapture?.setFlashMode(
            ImageCapture.FLASH_MODE_OFF
        )

        // Set up image capture listener, which is triggered after photo has
        // been taken
        imageCapture?.takePicture(
            outputOptions,
            ContextCompat.getMainExecutor(requireContext()),
            viewModel.handleCaptureResult(photoFile)
        )
    }

    /**
     * Uses an app-named folder in the first external media directory, creating it if needed. It
     * falls back to internal filesDir when there is no such directory or it could not be created.
     */
    private fun getOutputDirectory(): File {
        val appContext = requireContext()
        val mediaDir = appContext.externalMediaDirs.firstOrNull()?.let {
            File(it, resources.getString(R.string.app_name)).apply { mkdirs() }
        }
        return if (mediaDir != null && mediaDir.exists()) mediaDir else appContext.filesDir
    }

    private fun updateRecentTakenPhoto(file: File?) {
        file?.let { photoFile ->
            createThumbnail(photoFile)
        }
    }

    /**
     * Loads the photo into the 70 by 70 thumbnail with a placeholder drawable;
     * updateRecentTakenPhoto ignores the returned view.
     */
    private fun createThumbnail(imageFile: File): View {
        val thumbnailView: ImageView = binding.capturedImage
        imageHelper.loadImageFromFile(
            imageView = thumbnailView,
            imageFile = imageFile,
            size = Size(70, 70),
            defaultImage = R.drawable.captured_image_background
        )
        return thumbnailView
    }

    /**
     * Flips the toggle and its icon; takePhoto reads the flag at the next capture.
     */
    private fun setFlashMode() {
        enableFlashMode = !enableFlashMode
        if (enableFlashMode) binding.flash.setBackgroundResource(R.drawable.flash_on) else binding.flash.setBackgroundResource(
            R.drawable.flash_off
        )
    }

    private fun initToolbar(isFromEndTripFlow: Boolean) {
        binding.run {
            // A close icon is shown in the end-trip flow and a back arrow otherwise; both call the
            // same back handler.
            close.setImageResource(if (isFromEndTripFlow) R.drawable.ic_close_white_24dp else R.drawable.ic_arrow_back_24dp)
            close.setSingleOnClickListener {
                viewModel.onBackButtonClicked()
            }
        }
    }

    companion object {
        /**
         * Request code sent with the app-settings intent.
         */
        private const val PHOTO_SETTINGS_REQUEST_CODE = 3000
    }
}
