/*
 * Screen showing one location's private directions, a map button and a row of photo thumbnails.
 * IntentBuilder writes the LocationDetails and a title resource id as intent extras, and onCreate
 * reads them back. Each onResume posts a LocationPhotosRequest on the bus until a
 * LocationPhotosAvailable event for this location has been stored. That stored event feeds the
 * thumbnail row; each thumbnail's listener opens LargeLocationPhotoActivity with the full URL list
 * and its own index. The map button hands the location's position to ExternalAppHelper.
 */
package com.dranoza.dranoza.ui.shared.location;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.squareup.otto.Subscribe;
import com.dranoza.dranoza.R;
import com.dranoza.dranoza.events.locationphotos.LocationPhotosAvailable;
import com.dranoza.dranoza.events.locationphotos.LocationPhotosEvent;
import com.dranoza.dranoza.events.locationphotos.LocationPhotosFailure;
import com.dranoza.dranoza.events.locationphotos.LocationPhotosRequest;
import com.dranoza.dranoza.helpers.ExternalAppHelper;
import com.dranoza.dranoza.helpers.ImageHelper;
import com.dranoza.dranoza.helpers.TextHelper;
import com.dranoza.dranoza.model.LocationDetails;
import com.dranoza.dranoza.ui.shared.BaseActivity;

import java.util.List;

import javax.inject.Inject;

public class LegacyLocationDetailsActivity extends BaseActivity {

    public static final String BUNDLE_TITLE = "title";
    public static final String BUNDLE_LOCATION = "Location";

    @Inject ImageHelper imageHelper;
    @Inject ExternalAppHelper externalAppHelper;

    private LocationDetails location;
    private LocationPhotosAvailable photosAvailable;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getTitle returns the string resource id stored by IntentBuilder.title, so setTitle
        // receives a resource id rather than text.
        setTitle(IntentBuilder.getTitle(getIntent()));
        setContentView(R.layout.activity_legacy_location_details);

        // location must be set before updateView and before any bus event is matched, since both
        // dereference it.
        location = IntentBuilder.getLocation(getIntent());

        updateView();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, but requestLocationPhotos skips the post once photos have been
        // received.
        requestLocationPhotos();
    }

    @Subscribe
    public void onLocationPhotosAvailable(LocationPhotosAvailable event) {
        // Events carry a location id, so results for other locations posted on the same bus are
        // ignored.
        if (matchesLoadedLocation(event)) {
            // Keeping the event lets later thumbnail clicks read the URL list and stops further
            // requests on resume.
            photosAvailable = event;
            updateLocationPhotos();
        }
    }

    @Subscribe
    public void onLocationPhotosFailure(LocationPhotosFailure event) {
        if (matchesLoadedLocation(event)) {
            showMessage(event.getMessage());
        }
    }

    private void updateView() {
        String privateDirections = location.getPrivateDirections();
        // Directions are rendered as HTML; an empty value hides the whole directions group instead
        // of leaving a blank text view.
        if (TextHelper.isEmpty(privateDirections)) {
            findViewById(R.id.directions_group).setVisibility(View.GONE);
        } else {
            ((TextView)findViewById(R.id.directions)).setText(Html.fromHtml(privateDirections));
        }

        findViewById(R.id.view_in_map).setOnClickListener(new DirectionsOnClickListener());
    }

    private void requestLocationPhotos() {
        if (photosAvailable == null) {
            getBus().post(new LocationPhotosRequest(location.getLocationId()));
        }
    }

    private void updateLocationPhotos() {
        // Clearing first keeps a second LocationPhotosAvailable event from appending a duplicate
        // row of thumbnails.
        removeAnyLoadedPhotos();
        int index = 0;
        for(String photoUrl : photosAvailable.getUrls()) {
            // The index matches the URL's position in getUrls, and the click listener passes it on
            // as the selected photo; for three URLs the views get 0, 1 and 2.
            addSinglePhoto(photoUrl, index++);
        }
    }

    private void addSinglePhoto(String photoUrl, int index) {
        ImageView view = addNewImageView();
        view.setOnClickListener(new LocationPhotoOnClickListener(index));
        imageHelper.loadImage(view, photoUrl, R.drawable.image_placeholder_gray);
    }

    private ImageView addNewImageView() {
        ViewGroup container = findImagesContainer();
        // Inflating with attachToRoot false returns the ImageView itself rather than the
        // container, so it is added explicitly on the next line.
        ImageView view = (ImageView) getLayoutInflater().inflate(R.layout.item_location_photo, container, false);
        container.addView(view);
        return view;
    }

    private ViewGroup findImagesContainer() {
        return (ViewGroup) findViewById(R.id.location_images_layout);
    }

    private void removeAnyLoadedPhotos() {
        findImagesContainer().removeAllViews();
    }

    private boolean matchesLoadedLocation(LocationPhotosEvent event) {
        return event.getLocationId().equals(location.getLocationId());
    }

    public static class IntentBuilder {

        private final Context context;
        private LocationDetails location;
        private int titleId;

        public static LocationDetails getLocation(Intent intent) {
            return (LocationDetails) intent.getExtras().get(BUNDLE_LOCATION);
        }

        public static int getTitle(Intent intent) {
            // getInt yields 0 when the title extra is absent; build never writes 0 because
            // validate rejects it.
            return intent.getExtras().getInt(BUNDLE_TITLE);
        }

        public IntentBuilder(Context context) {
            this.context = context;
        }

        public IntentBuilder title(int titleId) {
            this.titleId = titleId;
            return this;
        }

        public Intent build() {
            // Both extras are required: build throws IllegalArgumentException if location was
            // never set or the title id is still 0.
            validate();
            return new Intent(context, LegacyLocationDetailsActivity.class)
                    .putExtra(BUNDLE_TITLE, titleId)
                    .putExtra(BUNDLE_LOCATION, location);
        }

        public IntentBuilder location(LocationDetails location) {
            this.location = location;
            return this;
        }

        private void validate() {
            if (location == null) throw new IllegalArgumentException("You must provide a location");
            if (titleId == 0) throw new IllegalArgumentException("You must provide a title");
        }
    }

    private class LocationPhotoOnClickListener implements View.OnClickListener {
        private final int photoIndex;

        public LocationPhotoOnClickListener(int photoIndex) {
            this.photoIndex = photoIndex;
        }

        @Override
        public void onClick(View v) {
            // Read at click time rather than captured; these listeners are only attached in
            // updateLocationPhotos, after photosAvailable has been set.
            List<String> urls = photosAvailable.getUrls();
            Intent intent = new LargeLocationPhotoActivity.IntentBuilder(LegacyLocationDetailsActivity.this)
                    .setPhotoUrls(urls)
                    .setSelectedIndex(photoIndex)
                    .build();
            startActivity(intent);
        }
    }

    private class DirectionsOnClickListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            externalAppHelper.sendToMaps(location.getPosition());
        }
    }
}
