/*
 * Shows the details of a trip location passed in as a navigation argument: a non-interactive map
 * centred on its position with a parking marker, plus address, description, HTML directions and
 * photo thumbnails. During view setup it adds a map fragment whose async callback lands in
 * onMapReady, subscribes updateView to the view model's state, wires the send-to-maps button, and
 * only then initializes the view model with the location. Each state update refills the text
 * fields and appends thumbnails, and the button hands the position to an external maps app.
 */
package com.dranoza.dranoza.ui.book.review.reviewandreserve

import android.os.Bundle
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.activity.addCallback
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.navigation.ui.setupWithNavController
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.SupportMapFragment
import com.dranoza.libui.viewBinding
import com.dranoza.dranoza.R
import com.dranoza.dranoza.databinding.FragmentLocationDetailsBinding
import com.dranoza.dranoza.helpers.ExternalAppHelper
import com.dranoza.dranoza.helpers.ImageHelper
import com.dranoza.dranoza.helpers.MapHelper
import com.dranoza.dranoza.helpers.observe
import com.dranoza.dranoza.tracking.Tracker
import com.dranoza.dranoza.ui.architecture.observeViewModelActions
import dagger.hilt.android.AndroidEntryPoint
import java8.util.stream.StreamSupport
import javax.inject.Inject

@AndroidEntryPoint
class LocationDetailsFragment : Hilt_LocationDetailsFragment<LocationDetailsViewModel>(), OnMapReadyCallback {
    @Inject
    lateinit var mapHelper: MapHelper

    @Inject
    lateinit var imageHelper: ImageHelper

    @Inject
    lateinit var externalAppHelper: ExternalAppHelper

    override val viewModel: LocationDetailsViewModel by viewModels()
    override val binding by viewBinding(FragmentLocationDetailsBinding::inflate)

    private val args: LocationDetailsFragmentArgs by navArgs()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // The back callback is tied to the view lifecycle, so it is removed when the view is
        // destroyed and always navigates up rather than finishing the activity.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner) { findNavController().navigateUp() }
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.toolbar.apply {
            setupWithNavController(findNavController())
            setNavigationIcon(R.drawable.ic_arrow_back_24dp)
        }

        setUpMapFragment()
        observeLiveData()
        setupListeners()
        viewModel.initialize(args.tripLocation)
    }

    /**
     * Called once the map from setUpMapFragment is ready.
     */
    override fun onMapReady(googleMap: GoogleMap) {
        mapHelper.moveCameraToLatLngWithZoom(googleMap, args.tripLocation.position, 18.0f)
        // Gestures are off so the map acts as a fixed preview of the spot.
        mapHelper.disableAllGestures(googleMap)
        mapHelper.addParkingMarker(googleMap, args.tripLocation.position)
    }

    fun updateView(viewState: LocationDetailsViewState) {
        // GONE rather than INVISIBLE, so a hidden address takes no layout space.
        binding.address.visibility = if (viewState.isAddressVisible) View.VISIBLE else View.GONE
        binding.address.text = viewState.streetAddress.orEmpty()
        binding.description.text = viewState.description
        // Directions arrive as HTML markup and are rendered as styled text.
        binding.directions.text = Html.fromHtml(viewState.directions, Html.FROM_HTML_MODE_LEGACY)
        // Each URL inflates its own ImageView, appended to the thumbnails container in list order.
        StreamSupport.stream(viewState.thumbnailUrls).forEach { loadImage(it) }
    }

    private fun loadImage(thumbUrl: String) {
        // Inflating with attach set to false gives the view the container's layout params without
        // adding it; addView below attaches it.
        val view: ImageView = layoutInflater.inflate(R.layout.location_details_photo, binding.thumbnails, false) as ImageView
        imageHelper.loadImage(view, thumbUrl)
        binding.thumbnails.addView(view)
    }

    private fun observeLiveData() {
        with(viewModel) {
            observe(viewState, ::updateView)
            observeViewModelActions(this)
        }
    }

    private fun onSendToMap() {
        // The action is tracked before control passes to the external app.
        tracker.track(Tracker.TrackableAction.SEND_TO_MAPS)
        externalAppHelper.sendToMaps(args.tripLocation.position)
    }

    private fun setUpMapFragment() {
        // A new map fragment is created on each view creation; getMapAsync registers this fragment
        // as the ready callback.
        val mapFragment = SupportMapFragment()
        mapFragment.getMapAsync(this)

        val transaction = childFragmentManager.beginTransaction()
        // replace swaps out any map fragment already in the container, so only one stays attached.
        transaction.replace(R.id.map, mapFragment, null)
        transaction.commit()
    }

    private fun setupListeners() {
        binding.sendToMapsButton.setOnClickListener { onSendToMap() }
    }
}

const val PARKING_LEVEL_ZOOM = 18.0f
