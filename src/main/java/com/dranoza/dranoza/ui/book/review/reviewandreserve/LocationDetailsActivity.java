/*
 * Shows one TripLocation passed in the launch intent. onCreate reads the location first, then
 * starts the async map load and fills the text rows and thumbnails. onMapReady and the button
 * handler both rely on that field already being set. IntentBuilder writes the extra under the same
 * key that onCreate reads back.
 */
package com.dranoza.dranoza.ui.book.review.reviewandreserve;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.MapFragment;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.dranoza.dranoza.R;
import com.dranoza.dranoza.databinding.ActivityLocationDetailsBinding;
import com.dranoza.dranoza.helpers.ExternalAppHelper;
import com.dranoza.dranoza.helpers.ImageHelper;
import com.dranoza.dranoza.helpers.MapHelper;
import com.dranoza.dranoza.map.MapLocationsManager;
import com.dranoza.dranoza.model.TripLocation;
import com.dranoza.dranoza.tracking.TrackedScreenKt;
import com.dranoza.dranoza.tracking.Tracker;

import java8.util.stream.StreamSupport;

import javax.inject.Inject;

public class LocationDetailsActivity extends Hilt_LocationDetailsActivity implements OnMapReadyCallback {

    /**
     * Extras key shared by IntentBuilder.build() and onCreate; changing it in one place alone
     * breaks the hand-off.
     */
    public static final String EXTRA_LOCATION = "location";
    /**
     * Zoom level passed with the location's position when the camera is moved in onMapReady.
     */
    public static final float PARKING_LEVEL_ZOOM = 18;

    ActivityLocationDetailsBinding binding;
    @Inject ImageHelper imageHelper;
    @Inject MapHelper mapHelper;
    @Inject ExternalAppHelper externalAppHelper;
    /**
     * Filled by injection along with the other helpers, but none of the methods here read it.
     */
    @Inject MapLocationsManager locationsManager;
    @Inject Tracker tracker;
    private TripLocation location;

    /**
     * Inflates one thumbnail with attachToRoot false, so the container's layout params are used,
     * starts the image load, and appends the view. Called once per URL, so thumbnails appear in
     * list order.
     */
    private void loadImage(String url) {
        ImageView photo = (ImageView) getLayoutInflater().inflate(R.layout.location_details_photo, binding.thumbnails, false);
        imageHelper.loadImage(photo, url);
        binding.thumbnails.addView((photo));
    }

    private void populateView() {
        // The address is shown only when the location has a non-empty street address. Otherwise
        // the row is hidden.
        if (location.getStreetAddress() != null && !location.getStreetAddress().isEmpty()) {
            binding.address.setText(location.getStreetAddress());
        } else {
            binding.address.setVisibility(View.GONE);
        }
        binding.description.setText(location.getDescription());
        // Directions are treated as HTML, so markup in them is shown as styled text rather than
        // raw tags.
        binding.directions.setText(Html.fromHtml(location.getDirections()));
        // An empty thumbnail list simply adds no views.
        StreamSupport.stream(location.getThumbnailUrls()).forEach(this::loadImage);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = ActivityLocationDetailsBinding.inflate(LayoutInflater.from(this));
        setContentView(binding.getRoot());

        tracker.trackScreenView(TrackedScreenKt.trackingName(this));

        setTitle(R.string.activity_location_details_title);

        // Must come before getMapAsync and populateView, since both onMapReady and the view
        // filling read this field.
        location = (TripLocation) getIntent().getExtras().getSerializable(EXTRA_LOCATION);

        MapFragment mapFragment = (MapFragment) getFragmentManager()
                .findFragmentById(R.id.map);
        // onMapReady is called back later, after onCreate has finished.
        mapFragment.getMapAsync(this);

        populateView();
        binding.sendToMapsButton.setOnClickListener(l -> onSendToMap());
    }

    /**
     * Centres the camera on the location at PARKING_LEVEL_ZOOM, turns off every gesture so the map
     * stays a static preview, and places a parking marker at that same point.
     */
    @Override
    public void onMapReady(GoogleMap googleMap) {
        mapHelper.moveCameraToLatLngWithZoom(googleMap, location.getPosition(), PARKING_LEVEL_ZOOM);
        mapHelper.disableAllGestures(googleMap);
        mapHelper.addParkingMarker(googleMap, location.getPosition());
    }

    /**
     * Records the SEND_TO_MAPS action before handing the position to the external maps app.
     */
    void onSendToMap() {
        tracker.track(Tracker.TrackableAction.SEND_TO_MAPS);
        externalAppHelper.sendToMaps(location.getPosition());
    }

    /**
     * Builds the launch intent: set the location with location(...) before build(), otherwise the
     * extra is stored as null.
     */
    public static class IntentBuilder {

        private Context context;
        private TripLocation location;

        public IntentBuilder(Context context) {
            this.context = context;
        }

        public Intent build() {
            Intent intent = new Intent(context, LocationDetailsActivity.class);
            intent.putExtra(LocationDetailsActivity.EXTRA_LOCATION, location);
            return intent;
        }

        public IntentBuilder location(TripLocation location) {
            this.location = location;
            return this;
        }

    }

}
