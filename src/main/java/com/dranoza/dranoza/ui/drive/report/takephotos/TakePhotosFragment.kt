/*
 * Hosts the photo-taking screen: it shows the staged photos in a horizontal pager, launches the
 * camera through CameraTrampolineActivity, and returns the chosen photos to the previous screen as
 * a fragment result. User input (back, close, done, add, long press) goes to TakePhotosViewModel,
 * which owns all photo state. The fragment renders photosStateFlow and reacts to the
 * takePhotoAction and closeScreenEvent flows. Camera results come back through
 * cameraTrampolineLauncher and are passed to the ViewModel's onNavigationResult. In onViewCreated
 * the view is set up before observers start and before initialize, and onResume may open the
 * camera at once when there are no photos.
 */
package com.dranoza.dranoza.ui.drive.report.takephotos

import android.content.Intent
import android.content.pm.PackageManager.FEATURE_CAMERA_ANY
import android.net.Uri
import android.os.Bundle
import android.provider.MediaStore
import android.provider.Settings
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.addCallback
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.PagerSnapHelper
import com.dranoza.dranoza.helpers.REQUEST_SETTINGS
import com.dranoza.libui.viewBinding
import com.dranoza.sharedui.components.decorations.DotsPagingIndicatorDecoration
import com.dranoza.dranoza.R
import com.dranoza.dranoza.databinding.FragmentTakePhotosBinding
import com.dranoza.dranoza.helpers.CameraTrampolineActivity
import com.dranoza.dranoza.helpers.ImageHelper
import com.dranoza.dranoza.helpers.IntentHelper
import com.dranoza.dranoza.helpers.decorationApplied
import com.dranoza.dranoza.helpers.hide
import com.dranoza.dranoza.helpers.observe
import com.dranoza.dranoza.helpers.setSingleOnClickListener
import com.dranoza.dranoza.helpers.showZipSnackBar
import com.dranoza.dranoza.shared.PermissionsState
import com.dranoza.dranoza.shared.helpers.TAKE_PHOTO_PERMISSIONS
import com.dranoza.dranoza.ui.drive.report.takephotos.list.TakePhotosAdapter
import com.dranoza.dranoza.ui.drive.report.takephotos.model.PhotoData
import com.dranoza.dranoza.ui.drive.report.takephotos.model.TakePhotosViewState
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.launch

const val TAKE_PHOTOS_KEY = "TAKE_PHOTOS_KEY"
const val TAKE_PHOTOS_RESULT_KEY = "TAKE_PHOTOS_RESULT_KEY"

@AndroidEntryPoint
class TakePhotosFragment : Hilt_TakePhotosFragment<TakePhotosViewModel>()  {

    @Inject
    lateinit var imageHelper: ImageHelper

    @Inject
    lateinit var intentHelper: IntentHelper

    override val viewModel: TakePhotosViewModel by viewModels()
    override val binding: FragmentTakePhotosBinding by viewBinding(FragmentTakePhotosBinding::inflate)

    private var photosAdapter: TakePhotosAdapter? = null
    val args: TakePhotosFragmentArgs by navArgs()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Back presses go to the ViewModel, which either closes at once or asks for confirmation;
        // tying the callback to viewLifecycleOwner removes it when the view is destroyed.
        requireActivity().onBackPressedDispatcher.addCallback(
            viewLifecycleOwner
        ) {
            viewModel.onBackButtonClicked()
        }
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, including returns from the camera or from settings; the ViewModel
        // opens the camera only when there are no photos and no returned picture is still being
        // processed.
        viewModel.takePhotoWhenEmptyWithPermission(permissionsState())
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupLayout()
        setupAdapter()
        setupListeners()
        observeLiveData()
        // Runs on each view creation; a photo list found in the saved state replaces the one in
        // the request (see initialize).
        viewModel.initialize(args.request)
    }

    /**
     * Created lazily because requireContext only works once the fragment is attached, and a plain
     * initializer would run at construction.
     */
    private val listIndicatorDecorator by lazy {
        DotsPagingIndicatorDecoration(requireContext())
    }

    /**
     * True only when the device reports a camera and intentHelper.isIntentSafe accepts an
     * image-capture intent; otherwise takePicture shows the no-camera alert.
     */
    private fun canTakePicture() = (
        requireContext().packageManager.hasSystemFeature(FEATURE_CAMERA_ANY) &&
            intentHelper.isIntentSafe(Intent(MediaStore.ACTION_IMAGE_CAPTURE))
        )

    private fun closeWithSelectedPhotos(photosData: List<PhotoData>) {
        // The literal keys have the same values as TAKE_PHOTOS_KEY and TAKE_PHOTOS_RESULT_KEY; the
        // list is copied into an ArrayList, which bundleOf can store as a Serializable value.
        parentFragmentManager.setFragmentResult(
            "TAKE_PHOTOS_KEY",
            bundleOf("TAKE_PHOTOS_RESULT_KEY" to ArrayList(photosData))
        )
        findNavController().navigateUp()
    }

    /**
     * Registered as a property initializer because the Activity Result API requires registration
     * before the fragment reaches the created state; registering later throws.
     */
    private val cameraTrampolineLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { activityResult ->
        handleCameraResult(activityResult)
    }

    private fun handleCameraResult(activityResult: ActivityResult?) {
        // A null result is ignored; otherwise the result code and returned extras are passed on
        // with a fixed request code and no URI, and the ViewModel decides from the result code
        // what happened.
        activityResult?.let { result ->
            viewModel.onNavigationResult(
                101,
                result.resultCode,
                null,
                result.data?.extras
            )
        }
    }

    private fun handleViewState(viewState: TakePhotosViewState) {
        // Size of the list shown now, read before submitList so the callback can tell whether the
        // count changed.
        val photosSize = photosAdapter?.currentList?.size ?: 0
        binding.takePhotoAdd.isEnabled = viewState.addPhotoButtonEnabled

        photosAdapter?.submitList(viewState.photos) {
            // The callback runs after the diff is committed. Callbacks that arrive once the
            // fragment has dropped below STARTED skip these view updates.
            if (lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)) {
                val photosCount = viewState.photos.size
                // Scrolls to the newest photo whenever the count changed: going from 2 to 3 photos
                // scrolls to position 2, and a deletion from 3 to 2 scrolls to position 1; an
                // empty list never scrolls.
                if (photosCount > 0 && photosCount != photosSize) {
                    binding.imagesList.smoothScrollToPosition(viewState.photos.size - 1)
                }

                showPageIndicator(viewState.pagingIndicatorVisible)
                binding.emptyStateCard.isVisible = viewState.emptyStateVisible
                binding.imagesList.isVisible = !viewState.emptyStateVisible
                binding.takePhotoAdd.setText(viewState.takePhotoButtonText)
            }
        }
    }

    private fun navigateToCameraTrampoline() {
        val intent = Intent(activity, CameraTrampolineActivity::class.java)
        intent.putExtra("FILE_NAME_PREFIX_EXTRA", args.request.photoPrefix)
        cameraTrampolineLauncher.launch(intent)
    }

    private fun observeLiveData() {
        observe(viewModel.actionRequestPermissionsViaSettings) { showPhotoPermissionsSnackbar() }

        val photosStateFlow = viewModel.photosStateFlow
        // repeatOnLifecycle stops collecting below STARTED and starts again on return;
        // photosStateFlow is a StateFlow, so the latest state is rendered again on each restart.
        viewLifecycleOwner.lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                photosStateFlow.collect { handleViewState(it) }
            }
        }

        val takePhotoAction = viewModel.takePhotoAction
        viewLifecycleOwner.lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                // Each takePhotoAction goes through takePicture, which checks for a usable camera
                // before launching anything.
                takePhotoAction.collect { takePicture() }
            }
        }

        val closeScreenEvent = viewModel.closeScreenEvent
        viewLifecycleOwner.lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                closeScreenEvent.collect { closeWithSelectedPhotos(it) }
            }
        }
    }

    /**
     * Evaluated at the moment of each request (resume or add click), so the ViewModel gets the
     * current grant state of TAKE_PHOTO_PERMISSIONS.
     */
    private fun permissionsState(): PermissionsState {
        return permissionsHelper.getPermissionsState(
            requireActivity(),
            *TAKE_PHOTO_PERMISSIONS
        )
    }

    private fun photoPermissionAction() {
        // Opens this app's details page in system settings, the route used once permissions are
        // permanently denied; nothing starts if isIntentSafe rejects the intent.
        val uri = Uri.parse("package:" + requireActivity().packageName)
        val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, uri)

        if (intentHelper.isIntentSafe(intent)) {
            startActivityForResult(intent, REQUEST_SETTINGS)
        }
    }

    private fun setupAdapter() {
        // A long press on a photo goes to the ViewModel, which asks for confirmation before
        // deleting it.
        photosAdapter = TakePhotosAdapter(
            imageHelper,
            { photoData ->
                viewModel.onItemLongPressed(photoData)
            }
        )

        with(binding.imagesList) {
            isNestedScrollingEnabled = false
            // A horizontal list combined with the PagerSnapHelper below snaps scrolling to one
            // item at a time.
            layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
            adapter = photosAdapter
            setHasFixedSize(true)
        }

        PagerSnapHelper().attachToRecyclerView(binding.imagesList)
    }

    private fun setupLayout() {
        val request = args.request
        binding.takePhotoTitle.setText(getString(request.titleRes))
        // A null subtitleRes hides the subtitle view.
        request.subtitleRes?.let { subtitle ->
            binding.takePhotoSubtitle.setText(getString(subtitle))
        } ?: run {
            binding.takePhotoSubtitle.hide()
        }
    }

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
    }

    private fun showPageIndicator(show: Boolean) {
        with(binding.imagesList) {
            // Each change is guarded by decorationApplied, so the dots decoration is only added or
            // removed when its state differs from show.
            if (show && !decorationApplied()) addItemDecoration(listIndicatorDecorator)
            if (!show && decorationApplied()) removeItemDecoration(listIndicatorDecorator)
        }
    }

    private fun showPhotoPermissionsSnackbar() {
        // Anchored on the activity's content view; the snackbar action opens the app settings
        // page.
        requireActivity().findViewById<View>(android.R.id.content).let { contentView ->
            contentView.showZipSnackBar(
                message = getString(R.string.snackbar_photos_permission),
                action = { photoPermissionAction() }
            )
        }
    }

    private fun takePicture() {
        // Without a usable camera, the ViewModel shows an alert instead of launching the
        // trampoline.
        if (canTakePicture()) {
            navigateToCameraTrampoline()
        } else {
            viewModel.showNoCameraAlert()
        }
    }
}
