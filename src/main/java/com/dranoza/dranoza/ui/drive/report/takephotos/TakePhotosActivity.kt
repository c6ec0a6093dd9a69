/*
 * Shows the photos captured for a report as a horizontal, one-per-page list and returns the chosen
 * photos to the screen that launched it. A caller starts it with the intent from getIntent.
 * onCreate reads the request, hands it to the view model, then wires up the layout, adapter, click
 * listeners and flow collectors. User actions go to the view model. The activity renders what it
 * emits: view state, camera launch requests, a settings-permission event and a close event.
 * Activity results from the camera trampoline and the settings screen are passed back to the view
 * model.
 */
package com.dranoza.dranoza.ui.drive.report.takephotos

import com.dranoza.dranoza.helpers.CameraTrampolineActivity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.provider.Settings
import androidx.activity.addCallback
import androidx.activity.viewModels
import androidx.core.view.isVisible
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView
import com.dranoza.libui.setSingleOnClickListener
import com.dranoza.sharedui.components.decorations.DotsPagingIndicatorDecoration
import com.dranoza.dranoza.R
import com.dranoza.dranoza.databinding.ActivityTakePhotosBinding
import com.dranoza.dranoza.helpers.CameraHelper
import com.dranoza.dranoza.helpers.ImageHelper
import com.dranoza.dranoza.helpers.IntentHelper
import com.dranoza.dranoza.helpers.observe
import com.dranoza.dranoza.helpers.decorationApplied
import com.dranoza.dranoza.helpers.showZipSnackBar
import com.dranoza.dranoza.shared.PermissionsState
import com.dranoza.dranoza.shared.helpers.TAKE_PHOTO_PERMISSIONS
import com.dranoza.dranoza.ui.architecture.NavigationResult
import com.dranoza.dranoza.ui.drive.report.takephotos.dialog.DeleteConfirmationDialog
import com.dranoza.dranoza.ui.drive.report.takephotos.dialog.DeleteConfirmationDialogCallback
import com.dranoza.dranoza.ui.drive.report.takephotos.list.TakePhotosAdapter
import com.dranoza.dranoza.ui.drive.report.takephotos.model.PhotoData
import com.dranoza.dranoza.ui.drive.report.takephotos.model.TakePhotosNavigationRequest
import com.dranoza.dranoza.ui.drive.report.takephotos.model.TakePhotosViewState
import javax.inject.Inject
import kotlinx.coroutines.launch

class TakePhotosActivity : Hilt_TakePhotosActivity<TakePhotosViewModel>(), DeleteConfirmationDialogCallback {

    companion object {
        /**
         * Key under which getIntent stores the request and onCreate reads it back.
         */
        private const val TAKE_PHOTOS_ARGS_EXTRA = "TAKE_PHOTOS_ARGS_EXTRA"
        /**
         * Request code for the app details settings screen; its result also reaches
         * onActivityResult and is offered to the view model first.
         */
        private const val TAKE_PHOTOS_REQUEST_CODE_APP_SETTINGS = 3000

        /**
         * closeWithSelectedPhotos writes the photo list under this key and getPhotos reads it
         * back, so both must use the same key.
         */
        const val TAKE_PHOTOS_RESULT_EXTRA = "TAKE_PHOTOS_RESULT_EXTRA"
        const val TAKE_PHOTOS_REQUEST_CODE = 3001

        /**
         * Callers must start the screen with this intent, because onCreate throws when the request
         * extra is absent.
         */
        fun getIntent(context: Context, args: TakePhotosNavigationRequest): Intent {
            val intent = Intent(context, TakePhotosActivity::class.java)
            intent.putExtra(TAKE_PHOTOS_ARGS_EXTRA, args)
            return intent
        }

        /**
         * The photos in a result of this screen, or null when it returned none (cancelled).
         */
        fun getPhotos(data: Intent?): List<PhotoData>? =
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                // From API 33 the typed overload is used and older releases fall back to the
                // deprecated untyped one; a null data intent gives null on both paths.
                data?.getParcelableArrayListExtra(TAKE_PHOTOS_RESULT_EXTRA, PhotoData::class.java)
            } else {
                @Suppress("DEPRECATION")
                data?.getParcelableArrayListExtra(TAKE_PHOTOS_RESULT_EXTRA)
            }
    }

    /**
     * Unsynchronized lazy, first touched by setContentView in onCreate on the main thread.
     */
    val binding by lazy(LazyThreadSafetyMode.NONE) { ActivityTakePhotosBinding.inflate(layoutInflater) }
    override val viewModel: TakePhotosViewModel by viewModels()
    /**
     * One instance is kept so showPageIndicator can remove exactly the decoration it added.
     */
    private val listIndicatorDecorator by lazy { DotsPagingIndicatorDecoration(applicationContext) }
    /**
     * Assigned in onCreate before any setup method runs; setupLayout and the camera launch both
     * read it.
     */
    private lateinit var request: TakePhotosNavigationRequest

    @Inject
    internal lateinit var cameraHelper: CameraHelper

    @Inject
    lateinit var intentHelper: IntentHelper

    @Inject
    lateinit var imageHelper: ImageHelper

    private lateinit var photosAdapter: TakePhotosAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(binding.root)

        // A missing or wrongly typed extra ends creation with IllegalArgumentException before any
        // view or view model setup.
        request = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            intent.getParcelableExtra(TAKE_PHOTOS_ARGS_EXTRA, TakePhotosNavigationRequest::class.java)
        } else {
            intent.getParcelableExtra<Parcelable>(TAKE_PHOTOS_ARGS_EXTRA) as? TakePhotosNavigationRequest
        } ?: throw IllegalArgumentException("Required value was null.")

        // The view model receives the request before the collectors in setupObservers start
        // reading its flows.
        viewModel.initialize(request)

        setupLayout()
        setupAdapter()
        setupListeners()
        setupObservers()
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, including the return from the camera or settings, so permission
        // state is re-read each time; the view model decides whether a photo is taken.
        viewModel.takePhotoWhenEmptyWithPermission(permissionsState())
    }

    private fun permissionsState(): PermissionsState =
        permissionsHelper.getPermissionsState(this,
            *TAKE_PHOTO_PERMISSIONS
        )

    private fun setupListeners() {
        binding.takePhotosCloseButton.setSingleOnClickListener {
            viewModel.onCloseButtonClicked()
        }

        binding.takePhotoDone.setSingleOnClickListener {
            viewModel.onTakePhotosDoneClicked()
        }

        binding.takePhotoAdd.setSingleOnClickListener {
            viewModel.onTakeMorePhotosClicked(permissionsState())
        }

        // Back presses go to the view model instead of finishing the activity; the callback stays
        // enabled, so default back handling doesn't run.
        onBackPressedDispatcher.addCallback(this) {
            viewModel.onBackButtonClicked()
        }
    }

    private fun setupLayout() {
        binding.apply {
            takePhotoTitle.text = getString(request.titleRes)

            request.subtitleRes?.let { res ->
                takePhotoSubtitle.text = getString(res)
            }

            // Hidden when the request has no subtitle, so the placeholder text isn't shown.
            takePhotoSubtitle.isVisible = request.subtitleRes != null
        }
    }

    private fun setupAdapter() {
        // A long-pressed item goes to the view model; a confirmed deletion returns through
        // onDeleteConfirmed.
        photosAdapter = TakePhotosAdapter(imageHelper) { photoData ->
            viewModel.onItemLongPressed(photoData)
        }

        binding.imagesList.apply {
            isNestedScrollingEnabled = false
            layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
            adapter = photosAdapter

            setHasFixedSize(true)
        }

        // With a horizontal layout manager, the snap helper makes the list settle on one photo at
        // a time, like a pager.
        PagerSnapHelper().attachToRecyclerView(binding.imagesList)
    }

    private fun setupObservers() {
        viewModel.apply {
            observe(this@TakePhotosActivity, actionRequestPermissionsViaSettings) {
                showPhotoPermissionsSnackbar()
            }

            // Each collector runs only while the activity is at least STARTED and restarts on
            // return, so no event is handled while the screen is stopped.
            lifecycleScope.launch {
                repeatOnLifecycle(Lifecycle.State.STARTED) {
                    closeScreenEvent.collect {
                        closeWithSelectedPhotos(it)
                    }
                }
            }

            lifecycleScope.launch {
                repeatOnLifecycle(Lifecycle.State.STARTED) {
                    photosStateFlow.collect {
                        handleViewState(it)
                    }
                }
            }

            lifecycleScope.launch {
                repeatOnLifecycle(Lifecycle.State.STARTED) {
                    takePhotoAction.collect {
                        // The result comes back with CAMERA_TRAMPOLINE_REQUEST to
                        // onActivityResult, which forwards it to the view model.
                        startActivityForResult(
                            Intent(this@TakePhotosActivity, CameraTrampolineActivity::class.java)
                                .putExtra(CameraTrampolineActivity.FILE_NAME_PREFIX_EXTRA, request.photoPrefix),
                            CameraTrampolineActivity.CAMERA_TRAMPOLINE_REQUEST
                        )
                    }
                }
            }
        }
    }

    // region VIEW SECTION //

    private fun closeWithSelectedPhotos(result: List<PhotoData>) {
        val data = Intent().apply {
            // Copied into an ArrayList because putParcelableArrayListExtra only accepts that type.
            putParcelableArrayListExtra(TAKE_PHOTOS_RESULT_EXTRA, ArrayList(result))
        }

        finishWithNavigationResult(NavigationResult(7843, data = data))
    }

    private fun handleViewState(state: TakePhotosViewState) {
        // The size is read before submitList because the adapter swaps its list asynchronously. In
        // the commit callback, going from 2 to 3 photos gives 3 != 2 and scrolls to index 2, the
        // newest photo. A deletion from 3 to 2 scrolls to index 1. An equal size doesn't scroll.
        val previousPhotosSize = photosAdapter.currentList.size

        binding.takePhotoAdd.isEnabled = state.addPhotoButtonEnabled

        // The remaining UI updates run in the commit callback, so visibility and the indicator
        // match the list actually displayed.
        photosAdapter.submitList(state.photos) {
            if (state.photos.isNotEmpty() && state.photos.size != previousPhotosSize) {
                binding.imagesList.smoothScrollToPosition(state.photos.size - 1)
            }

            // Show page indicator circles
            showPageIndicator(state.pagingIndicatorVisible)

            // Show the card empty or the list of photos depending on the amount of photos
            binding.emptyStateCard.isVisible = state.emptyStateVisible
            binding.imagesList.isVisible = !state.emptyStateVisible

            // Update button label
            binding.takePhotoAdd.text = state.takePhotoButtonText
        }
    }

    private fun showPageIndicator(show: Boolean) {
        binding.imagesList.apply {
            // The decorationApplied checks stop the same decoration from being added twice or
            // removed when absent.
            if (show && !decorationApplied()) {
                addItemDecoration(listIndicatorDecorator)
            } else {
                if (!show && decorationApplied()) {
                    removeItemDecoration(listIndicatorDecorator)
                }
            }
        }
    }

    private fun photoPermissionAction() {
        // A package: URI makes the settings intent open this app's own details page.
        val uri = Uri.parse("package:$packageName")
        val photoSettingsIntent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, uri)

        // Nothing opens when isIntentSafe returns false.
        if (intentHelper.isIntentSafe(photoSettingsIntent)) {
            startActivityForResult(photoSettingsIntent, TAKE_PHOTOS_REQUEST_CODE_APP_SETTINGS)
        }
    }

    // endregion //

    // region DELETE FLOW SECTION //

    override fun onDeleteConfirmed(photoData: PhotoData) {
        // The view model performs the removal and emits a new state, which handleViewState then
        // renders.
        viewModel.onDeletePhotoConfirmed(photoData)
    }

    // endregion //

    // region Camera Helper /////////////////////////////////////////////////////////////////

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // The view model gets only the result's URI and extras; when it returns false, the result
        // falls through to the default handling.
        if (!viewModel.onNavigationResult(requestCode, resultCode, data?.data, data?.extras)) {
            super.onActivityResult(requestCode, resultCode, data)
        }
    }

    private fun showPhotoPermissionsSnackbar() {
        // The snackbar action opens the app's settings page through photoPermissionAction.
        binding.container.showZipSnackBar(
            getString(R.string.snackbar_photos_permission),
            action = ::photoPermissionAction
        )
    }

    // endregion //
}
