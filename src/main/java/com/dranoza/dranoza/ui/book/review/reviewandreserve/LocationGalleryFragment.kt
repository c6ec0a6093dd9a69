/*
 * Shows a set of zoomable photos in a paged view with a page indicator, opened as a frameless
 * full-screen dialog. newInstance stores a serialized LocationGalleryData in the arguments.
 * onViewCreated reads it back and passes it to the view model. The view model's viewState LiveData
 * then drives updateView, which builds the photo pages only once. The toolbar close button and the
 * back button both dismiss the dialog.
 */
package com.dranoza.dranoza.ui.book.review.reviewandreserve

import android.annotation.SuppressLint
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.activity.addCallback
import androidx.fragment.app.viewModels
import com.github.chrisbanes.photoview.PhotoView
import com.dranoza.dranoza.R
import com.dranoza.dranoza.databinding.FragmentLocationGalleryBinding
import com.dranoza.dranoza.helpers.ImageHelper
import com.dranoza.dranoza.helpers.observe
import com.dranoza.dranoza.ui.architecture.observeViewModelActions
import com.dranoza.dranoza.widgets.SimpleImagePager
import javax.inject.Inject

class LocationGalleryFragment : Hilt_LocationGalleryFragment() {

    //region View binding
    private var _binding: FragmentLocationGalleryBinding? = null
    /**
     * Non-null accessor that throws if it is used before onCreateView has set _binding.
     */
    private val binding get() = _binding!!
    //endregion

    @Inject lateinit var imageHelper: ImageHelper
    private val viewModel: LocationGalleryViewModel by viewModels()
    /**
     * Pages are kept here across view state updates, and while the list is not empty updateView
     * will not build the pager again.
     */
    private val imageViews = mutableListOf<ImageView>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NO_FRAME, R.style.FullScreenDialogTheme)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The callback is tied to viewLifecycleOwner, so it is removed along with the view, and a
        // back press closes the dialog instead of reaching the activity.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner) {
            dismiss()
        }
        return FragmentLocationGalleryBinding.inflate(inflater, container, false)
            .also { _binding = it }.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initToolbar()
        observeLiveData()
        // If the arguments or the data are missing, initialize is never called, viewState stays
        // unset and the pager stays empty.
        arguments?.getLocationData()?.let {
            viewModel.initialize(it)
        }
    }

    private fun initToolbar() {
        binding.toolbar.apply {
            setNavigationIcon(R.drawable.ic_close_white_24dp)
            setNavigationOnClickListener { dismiss() }
        }
    }

    @SuppressLint("InflateParams")
    private fun loadImage(url: String) {
        // Inflated without a parent, which is why the InflateParams lint warning is suppressed.
        val imageView = layoutInflater.inflate(R.layout.location_gallery_photo, null) as PhotoView
        // Every page gets the same transition name.
        imageView.transitionName = getString(R.string.vehicle_location_image_name)
        imageHelper.loadImage(imageView, url)
        imageViews.add(imageView)
    }

    private fun observeLiveData() = with(viewModel) {
        this@LocationGalleryFragment.observe(viewState, ::updateView)
        observeViewModelActions(this@LocationGalleryFragment, this)
    }

    private fun updateView(locationGalleryViewState: LocationGalleryViewState) {
        with(locationGalleryViewState) {
            // Once pages exist, later emissions are ignored, even if they carry different URLs.
            if (imageViews.isEmpty()) {
                imageUrls.forEach(::loadImage)
                binding.viewPager.adapter = SimpleImagePager(imageViews)
                // Opens at the requested photo; for example, an imageIndex of 2 shows the third
                // URL first.
                binding.viewPager.currentItem = imageIndex
                binding.indicator.setupWithViewPager(binding.viewPager)
            }
        }
    }

    /**
     * API 33 and above use the typed getSerializable. Older versions cast the untyped result with
     * as?, which yields null when the type is wrong.
     */
    private fun Bundle.getLocationData() =
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            getSerializable(LOCATION_GALLERY_DATA, LocationGalleryData::class.java)
        } else {
            getSerializable(LOCATION_GALLERY_DATA) as? LocationGalleryData
        }

    companion object {
        /**
         * Use this to create the dialog so that the gallery data reaches onViewCreated through the
         * arguments.
         */
        fun newInstance(data: LocationGalleryData) = LocationGalleryFragment().apply {
            arguments = Bundle().apply {
                putSerializable(LOCATION_GALLERY_DATA, data)
            }
        }
    }
}

const val LOCATION_GALLERY_TAG = "LOCATION_GALLERY_TAG"
private const val LOCATION_GALLERY_DATA = "LOCATION_GALLERY_DATA"
