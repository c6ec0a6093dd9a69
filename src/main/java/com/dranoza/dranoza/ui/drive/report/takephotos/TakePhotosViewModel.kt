/*
 * Holds the photo-taking screen's state: the photos passed in plus those taken here, the photo
 * limit and the file name prefix, all set by initialize. Staged photos live in _photosStateFlow as
 * a map from photo to FreshlyTaken, shown to the fragment as TakePhotosViewState. The plain photos
 * list tracks the same photos and is saved to savedStateHandle after each change. Camera results
 * arrive through onNavigationResult and are resized and added, or replace the only photo when the
 * limit is one. Taking a photo passes a permission check before takePhotoAction fires, and closing
 * emits a photo list on closeScreenEvent.
 */
package com.dranoza.dranoza.ui.drive.report.takephotos

import android.net.Uri
import android.os.Build
import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import com.dranoza.dranoza.R
import com.dranoza.dranoza.helpers.isFound
import com.dranoza.dranoza.helpers.map
import com.dranoza.dranoza.shared.PermissionsState
import com.dranoza.dranoza.shared.helpers.PermissionsHelper
import com.dranoza.dranoza.shared.helpers.TAKE_PHOTO_PERMISSIONS
import com.dranoza.dranoza.ui.architecture.BaseViewModel
import com.dranoza.dranoza.ui.architecture.BaseViewModelTools
import com.dranoza.dranoza.ui.architecture.SavedStateDelegate
import com.dranoza.dranoza.ui.drive.report.MediaStoreImage
import com.dranoza.dranoza.ui.drive.report.takephotos.model.PhotoData
import com.dranoza.dranoza.ui.drive.report.takephotos.model.TakePhotosNavigationRequest
import com.dranoza.dranoza.ui.drive.report.takephotos.model.TakePhotosViewState
import com.dranoza.dranoza.ui.shared.AlertDialogData
import com.dranoza.dranoza.ui.shared.BottomSheetData
import java.io.File
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

const val MINIMUM_PHOTO_COUNT_TO_SHOW_PAGER = 2
private const val SAVED_PHOTOS_KEY = "SAVED_PHOTOS_KEY"

class TakePhotosViewModel @Inject constructor(
    tools: BaseViewModelTools,
    private val useCase: ImageProcessingHelper,
    private val permissionsHelper: PermissionsHelper,
    override val savedStateHandle: SavedStateHandle
) : BaseViewModel(tools) {

    // Screen initialization
    private var photos: List<PhotoData> = emptyList()
    /**
     * Largest number of photos the add button allows; a value of 1 switches the screen to retake
     * mode (see shouldAllowRetakePhoto).
     */
    private var maxPhotos = 0
    /**
     * Set while a returned picture is being resized and stored, so
     * takePhotoWhenEmptyWithPermission does not open the camera again during that time.
     */
    private var newPictureToProcess = false
    private var imagePrefix = ""

    /**
     * A MutableSharedFlow with no replay or buffer: a value reaches only collectors active when it
     * is emitted, and emit waits for them.
     */
    private val _closeScreenEvent = MutableSharedFlow<List<PhotoData>>()
    val closeScreenEvent: Flow<List<PhotoData>> = _closeScreenEvent

    private val _takePhotoAction = MutableSharedFlow<Unit>()
    val takePhotoAction: Flow<Unit> = _takePhotoAction

    // Staged photos for displaying
    private val _photosStateFlow = MutableStateFlow<Map<PhotoData, FreshlyTaken>>(
        photos.associateWith { FreshlyTaken(false) }
    )
    /**
     * Example: with maxPhotos 3 and 3 photos the add button is disabled; with maxPhotos 1 and 1
     * photo it stays enabled and reads as retake. The pager dots show from 2 photos on, and the
     * empty state shows only for an empty map.
     */
    val photosStateFlow: StateFlow<TakePhotosViewState> =
        _photosStateFlow
            .map(viewModelScope) { photoMap ->
                TakePhotosViewState(
                    photos = photoMap.keys.toList(),
                    addPhotoButtonEnabled = shouldAllowRetakePhoto(photoMap.size) || photoMap.size < maxPhotos,
                    pagingIndicatorVisible = photoMap.size >= 2,
                    emptyStateVisible = photoMap.isEmpty(),
                    takePhotoButtonText = getTakePhotoButtonText(photoMap.size)
                )
            }

    // Photos kept in the saved state
    private var savedPhotos by SavedStateDelegate<List<PhotoData>?>(
        "SAVED_PHOTOS_KEY"
    )

    private fun createPromptMessage(): String {
        // Example: with nothing passed in and one photo taken it picks take_photos_photo; with
        // photos passed in and two taken it picks take_photos_last_photos. The chosen word is
        // inserted into the bottom sheet prompt.
        val photoString = when {
            // No old photos means nothing was passed in, so the wording covers all photos;
            // isOnePhotoTaken picks the singular form.
            getAllOldPhotos().isEmpty() && isOnePhotoTaken() -> R.string.take_photos_photo
            getAllOldPhotos().isEmpty() -> R.string.take_photos_photos
            isOnePhotoTaken() -> R.string.take_photos_last_photo
            else -> R.string.take_photos_last_photos
        }
        return resourceHelper.getString(
            R.string.take_photos_cancel_bottom_sheet_text,
            resourceHelper.getString(photoString)
        )
    }

    /**
     * Entries whose FreshlyTaken flag is false, i.e. those filled in by initialize; this is the
     * list a confirmed close returns.
     */
    private fun getAllOldPhotos(): List<PhotoData> =
        _photosStateFlow.value.filter { photoMap -> !photoMap.value.freshlyTaken }.keys.toList()

    private fun getAllPhotos(): List<PhotoData> = _photosStateFlow.value.keys.toList()

    private fun getTakePhotoButtonText(photosCount: Int) = resourceHelper.getString(
        if (shouldAllowRetakePhoto(photosCount)) {
            R.string.take_photos_retake_button_text
        } else {
            R.string.take_photos_take_more_photos_button_text
        }
    )

    private fun handleCloseScreen() {
        // The bottom sheet appears only when some photo was taken on this screen; otherwise the
        // screen closes at once with the old photos.
        if (shouldShowCloseConfirmDialog()) {
            showBottomSheet(
                BottomSheetData(
                    titleText = resourceHelper.getString(R.string.take_photos_cancel_bottom_sheet_title),
                    promptText = createPromptMessage(),
                    buttonLabel = resourceHelper.getString(R.string.take_photos_cancel_bottom_sheet_positive_button_text),
                    confirmAction = ::onCloseConfirmed,
                    cancelButtonLabel = resourceHelper.getString(R.string.take_photos_cancel_bottom_sheet_negative_button_text)
                )
            )
        } else {
            onCloseConfirmed()
        }
    }

    private fun handleTakenPicture(picture: MediaStoreImage) {
        // Raised before the coroutine starts so a resume during resizing does not launch the
        // camera again; reset after the new map is emitted.
        newPictureToProcess = true
        viewModelScope.launch {
            val file: File = useCase.resizeAndUseReceivedImage(picture, imagePrefix)
            val photoOriginalTime = useCase.getPhotoOriginalTime(picture.imageUri)

            // The current map is read after the suspending resize, so any change made in the
            // meantime is included.
            val photoMap = _photosStateFlow.value
            val newPhoto = PhotoData(file, photoOriginalTime)
            // In retake mode (limit 1, one photo shown), the shown photo is removed from the list
            // before the new one is appended, so the list keeps a single entry; otherwise the new
            // photo is appended.
            photos = (if (shouldAllowRetakePhoto(photoMap.size)) photos - photoMap.keys else photos) + newPhoto

            savePhotos()

            val newPhotoMap =
                if (shouldAllowRetakePhoto(photoMap.size)) {
                    // Retake replaces the whole map with the new photo and deletes the old file
                    // from disk, whether it was passed in or taken here.
                    photoMap.keys.forEach { oldPhoto ->
                        useCase.deletePhoto(oldPhoto.file)
                    }
                    mapOf(Pair(newPhoto, FreshlyTaken(true)))
                } else {
                    photoMap + Pair(newPhoto, FreshlyTaken(true))
                }
            _photosStateFlow.emit(newPhotoMap)
            newPictureToProcess = false
        }
    }

    private fun isOnePhotoTaken() =
        _photosStateFlow.value.count { photoMap -> photoMap.value.freshlyTaken } == 1

    /**
     * Returns only photos not taken on this screen; freshly taken ones are left out of the result.
     */
    private fun onCloseConfirmed() {
        viewModelScope.launch {
            _closeScreenEvent.emit(getAllOldPhotos())
        }
    }

    private fun populatePhotos() {
        viewModelScope.launch {
            val photoHashmap = mutableMapOf<PhotoData, FreshlyTaken>()
            // Every photo in the list is marked FreshlyTaken(false), so after initialize none of
            // them triggers the close confirmation.
            photos.forEach { photo -> photoHashmap[photo] = FreshlyTaken(false) }
            _photosStateFlow.emit(photoHashmap)
        }
    }

    private fun requestActionWithPermission(
        permissionsState: PermissionsState,
        action: () -> Unit
    ) {
        viewModelScope.launch {
            // Granted runs the action now; denied or not yet requested hands the action to the
            // system-dialog request; permanently denied goes the settings route, which the
            // fragment shows as a snackbar.
            when (permissionsState) {
                PermissionsState.ALL_GRANTED -> {
                    action()
                }

                PermissionsState.DENIED, PermissionsState.NOT_REQUESTED -> {
                    requestPermission(action)
                }

                PermissionsState.PERMANENTLY_DENIED -> {
                    requestPermissionInSettings()
                }
            }
        }
    }

    private suspend fun requestPermission(action: () -> Unit) {
        permissionsHelper.requestPermissionsViaSystemDialog(
            actionRequestPermissions,
            TAKE_PHOTO_PERMISSIONS,
            action
        )
    }

    private suspend fun requestPermissionInSettings() =
        permissionsHelper.requestPermissionsInSettings(
            actionRequestPermissionsViaSettings,
            TAKE_PHOTO_PERMISSIONS
        )

    private fun restorePhotos() {
        savedPhotos?.let { savedArrayList -> photos = savedArrayList }
    }

    private fun savePhotos() {
        savedPhotos = photos
    }

    /**
     * True only when the limit is 1 and exactly one photo is shown: maxPhotos 1 with 1 photo gives
     * true, and maxPhotos 2 with 1 photo gives false.
     */
    private fun shouldAllowRetakePhoto(photosCount: Int) =
        maxPhotos == 1 && photosCount == 1

    private fun shouldShowCloseConfirmDialog() =
        _photosStateFlow.value.values.indexOfFirst { freshlyTaken -> freshlyTaken.freshlyTaken }.isFound()


    private fun showDeletePhotoAlert(photoData: PhotoData) {
        showAlert(
            AlertDialogData(
                tag = "DELETE_PHOTO_ALERT",
                message = resourceHelper.getString(R.string.take_photos_delete_confirmation_text),
                confirmLabel = resourceHelper.getString(R.string.take_photos_delete_confirmation_positive),
                cancelLabel = resourceHelper.getString(R.string.take_photos_delete_confirmation_negative),
                confirmAction = { onDeletePhotoConfirmed(photoData) }
            )
        )
    }

    private fun takePhotoWithPermission(permissionsState: PermissionsState) {
        requestActionWithPermission(permissionsState) {
            // The emit is launched separately because the action passed in is a plain function,
            // not a suspend one.
            viewModelScope.launch {
                _takePhotoAction.emit(Unit)
            }
        }
    }

    /**
     * Saved photos are read before savePhotos overwrites the saved key with the current list.
     */
    fun initialize(request: TakePhotosNavigationRequest) {
        photos = request.photos
        // A saved list from savedStateHandle, if present, replaces request.photos.
        restorePhotos()
        maxPhotos = request.photosLimit
        imagePrefix = request.photoPrefix
        savePhotos()
        // For an empty list, populatePhotos is skipped and the initial empty map stays, so the
        // empty state shows.
        if (photos.isNotEmpty()) {
            populatePhotos()
        }
    }

    fun onBackButtonClicked() {
        handleCloseScreen()
    }

    fun onCloseButtonClicked() {
        handleCloseScreen()
    }

    fun onDeletePhotoConfirmed(photoData: PhotoData) {
        // Works on a copy; the removed photo's file is deleted before the new map is emitted.
        val photoMap = _photosStateFlow.value.toMutableMap()
        photoMap.remove(photoData)
        photos = photos - photoData
        savePhotos()
        val newPhotoMapReadOnly =
            when (photoMap.size) {
                0 -> {
                    mapOf()
                }

                1 -> {
                    val (key, value) = photoMap.entries.iterator().next()
                    mapOf(key to value)
                }

                else -> photoMap
            }
        useCase.deletePhoto(photoData.file)
        viewModelScope.launch {
            _photosStateFlow.emit(newPhotoMapReadOnly)
        }
    }

    fun onItemLongPressed(photoData: PhotoData) {
        viewModelScope.launch {
            showDeletePhotoAlert(photoData)
        }
    }


    override fun onNavigationResult(
        requestCode: Int,
        resultCode: Int,
        uri: Uri?,
        data: Bundle?
    ): Boolean {
        // Only two result codes are handled, and both are reported as consumed with true; any
        // other code returns false.
        when (resultCode) {
            7842 -> {
                (data?.let {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                        it.getSerializable("PHOTO_DATA_EXTRA", MediaStoreImage::class.java)
                    } else {
                        @Suppress("DEPRECATION")
                        (it.getSerializable("PHOTO_DATA_EXTRA") as? MediaStoreImage)
                    }
                })?.let {
                    handleTakenPicture(it)
                }
                return true
            }

            -2 -> {
                // Closes the screen with an empty list only when nothing was passed in or taken;
                // when photos exist, the result is only consumed.
                if (photos.isEmpty() && _photosStateFlow.value.isEmpty()) {
                    viewModelScope.launch {
                        _closeScreenEvent.emit(getAllPhotos())
                    }
                }
                return true
            }
        }

        return false
    }

    fun onTakeMorePhotosClicked(permissionsState: PermissionsState) {
        takePhotoWithPermission(permissionsState)
    }

    /**
     * Done returns every staged photo, both old and freshly taken.
     */
    fun onTakePhotosDoneClicked() {
        viewModelScope.launch {
            _closeScreenEvent.emit(getAllPhotos())
        }
    }

    fun showNoCameraAlert() {
        showAlert(
            AlertDialogData(
                tag = "NO_CAMERA_ALERT",
                message = resourceHelper.getString(R.string.no_camera),
                confirmLabel = resourceHelper.getString(R.string.dialog_ok)
            )
        )
    }

    fun takePhotoWhenEmptyWithPermission(permissionsState: PermissionsState) {
        // Opens the camera by itself only for an empty list with no picture in progress; returning
        // from the camera while a picture is still resizing leaves this condition false.
        if (photos.isEmpty() && !newPictureToProcess) {
            takePhotoWithPermission(permissionsState)
        }
    }
}
