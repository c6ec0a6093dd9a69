/*
 * Reads the gallery's start index and image URLs from the launching intent and publishes them once
 * as a LiveData view state that the activity observes.
 */
package com.dranoza.dranoza.ui.book.reviewandreserve

import android.content.Intent
import androidx.lifecycle.MutableLiveData
import com.dranoza.dranoza.ui.mvp.BaseViewModel
import com.dranoza.dranoza.ui.mvp.BaseViewModelTools
import javax.inject.Inject

class LocationGalleryPresenter @Inject constructor(
    tools: BaseViewModelTools
) : BaseViewModel(tools) {
    val viewState = MutableLiveData<LocationGalleryViewState>()

    override fun initialize(intent: Intent) {
        super.initialize(intent)
        // Both extras must be present, as getStartingIntent sets them; if either is missing, its
        // cast throws.
        val imageIndex = intent.getSerializableExtra(IMAGE_INDEX_EXTRA) as Int
        val imageUrls = (intent.getSerializableExtra(IMAGE_URLS_EXTRA) as Array<String>).toList()

        viewState.value = LocationGalleryViewState(imageIndex = imageIndex, imageUrls = imageUrls)
    }
}
