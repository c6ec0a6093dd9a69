/*
 * View model for the photo picker screen. onNewView sets the selection limit, seeds the selection
 * and loads photos from PhotosRepository on an IO coroutine. Each viewState assignment is posted
 * to liveViewState. The adapter calls selectionChanged and getMoreCanBeSelected, and each change
 * fires updateCameraButtonAction. saveMenuSelected returns the selection as an array in an Intent,
 * and onNavigationResult passes successful camera results on.
 */
package com.dranoza.dranoza.ui.drive.report

import com.dranoza.dranoza.helpers.CameraTrampolineActivity
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.MutableLiveData
import com.dranoza.libui.livedata.SingleLiveAction
import com.dranoza.dranoza.helpers.CameraHelper
import com.dranoza.dranoza.helpers.CoroutineDispatcherFactory
import com.dranoza.dranoza.ui.mvp.BaseViewModel
import com.dranoza.dranoza.ui.mvp.BaseViewModelTools
import com.dranoza.dranoza.ui.mvp.NavigationResult
import javax.inject.Inject
import kotlin.properties.Delegates
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch

class GalleryPresenter @Inject constructor(
    tools: BaseViewModelTools,
    private val cameraHelper: CameraHelper,
    private val photosRepository: PhotosRepository,
    private val dispatcherFactory: CoroutineDispatcherFactory
) : BaseViewModel(tools) {
    val liveViewState: MutableLiveData<GalleryViewState> = MutableLiveData()
    val updateCameraButtonAction: SingleLiveAction = SingleLiveAction()

    private val selection = SelectionHolder()
    private var selectionLimit: Int = 0
    /**
     * Cancelled in onCleared, so a gallery load still running stops when the view model is
     * cleared.
     */
    private var job = SupervisorJob()

    private val scope = CoroutineScope(dispatcherFactory.IO + job)

    /**
     * Every assignment, including those made from the IO coroutine, goes out through postValue,
     * which is allowed off the main thread. postValue keeps only the latest pending value, so
     * quick back-to-back assignments may reach observers as a single update.
     */
    internal var viewState: GalleryViewState by Delegates.observable(
        GalleryViewState(
            showLoading = true,
            images = listOf()
        )
    ) { _, _, _ ->
        liveViewState.postValue(viewState)
    }
        private set

    fun saveMenuSelected() {
        // Snapshot of the current selection as an array of Serializable items for the Intent
        // extra.
        val selectedItems = selection.selectedItems.toTypedArray()
        val result = Intent()
        result.putExtra(SELECTED_IMAGES_EXTRA, selectedItems)
        viewState = viewState.copy(showLoading = true)
        finishWithNavigationResult(NavigationResult(7942, result))
        viewState = viewState.copy(showLoading = false)
    }

    fun getMoreCanBeSelected(): Boolean {
        // For example, with a limit of 3 and 3 items selected this returns false. A limit of 0
        // blocks all new selections.
        return selection.selectionCount < selectionLimit
    }

    fun onNewView(
        selectionLimit: Int,
        resumingControllerSession: Boolean,
        items: Array<GalleryItem>? = null
    ) {
        this.selectionLimit = selectionLimit
        // Clears any earlier selection, so that only the passed items, if any, start out selected.
        selection.selectedItems.clear()

        items?.let {
            selection.selectedItems.addAll(it)
        }

        getGalleryData(resumingControllerSession)
    }

    fun selectionChanged(image: GalleryItem.MediaStoreImage, selected: Boolean) {
        if (selected) {
            selection.selectedItems.add(image)
        } else {
            selection.selectedItems.remove(image)
        }
        // Fired on both select and deselect.
        updateCameraButtonAction.call()
    }

    fun takePhoto(context: Context) {
        // The context must be a FragmentActivity, or the cast throws.
        val activity = context as FragmentActivity
        activity.startActivityForResult(
            Intent(activity, CameraTrampolineActivity::class.java)
                .putExtra(CameraTrampolineActivity.FILE_NAME_PREFIX_EXTRA, "dirty_vehicle"),
            CameraTrampolineActivity.CAMERA_TRAMPOLINE_REQUEST
        )
    }

    private fun getGalleryData(resumingControllerSession: Boolean) {
        // resumingControllerSession becomes selectFirstImage, which tells the adapter to
        // auto-select the first image.
        viewState =
            viewState.copy(showLoading = true, selectFirstImage = resumingControllerSession)

        scope.launch(dispatcherFactory.IO) {
            val items = photosRepository.getGalleryItems()

            viewState = viewState.copy(
                showLoading = false,
                images = items,
                isImageViewType = true,
                selectedItems = selection.selectedItems.toList()
            )
        }
    }

    override fun onCleared() {
        super.onCleared()
        job.cancel()
    }

    override fun onNavigationResult(
        requestCode: Int,
        resultCode: Int,
        data: Uri?,
        extras: Bundle?
    ): Boolean {
        // Results that are not OK are not handled and return false.
        if (resultCode != Activity.RESULT_OK) {
            return false
        }

        val intent = Intent()
        // A RESULT_OK result must carry extras, or the !! throws.
        intent.putExtras(extras!!)
        intent.setData(data)

        actionFinishWithNavigationResult.value = NavigationResult(7842, intent)
        return true
    }
}

const val SELECTED_IMAGES_EXTRA = "SELECTED_IMAGES_EXTRA"
