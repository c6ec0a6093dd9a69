/*
 * Shows one TripLocation passed in the launching intent: a fixed map centred on its position with
 * a parking marker, its street address, description, HTML directions and photo thumbnails. It also
 * has a button that hands the position to an external maps app. onCreate reads the location before
 * requesting the map and filling the views, so onMapReady and the click handler can rely on it
 * being set. IntentBuilder is the counterpart that puts the location into the intent under
 * EXTRA_LOCATION. The helpers and tracker arrive by field injection, and the four view fields by
 * view binding.
 */
package com.dranoza.dranoza.ui.book.reviewandreserve;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.MapFragment;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.dranoza.dranoza.R;
import com.dranoza.dranoza.helpers.ExternalAppHelper;
import com.dranoza.dranoza.helpers.ImageHelper;
import com.dranoza.dranoza.helpers.MapHelper;
import com.dranoza.dranoza.map.MapLocationsManager;
import com.dranoza.dranoza.model.TripLocation;
import com.dranoza.dranoza.tracking.Tracker;
import com.dranoza.dranoza.ui.shared.BaseActivity;

import java8.util.stream.StreamSupport;

import javax.inject.Inject;

public class LocationDetailsActivity extends BaseActivity implements OnMapReadyCallback {
  public static final String EXTRA_LOCATION = "location";

  /**
   * Zoom level 18, used to centre the map closely on the location.
   */
  public static final float PARKING_LEVEL_ZOOM = 18;

  @Inject ImageHelper imageHelper;
  @Inject MapHelper mapHelper;
  @Inject ExternalAppHelper externalAppHelper;
  @Inject MapLocationsManager locationsManager;
  @Inject Tracker tracker;

  @BindView(R.id.address) TextView address;
  @BindView(com.zc.android.R.id.description) TextView description;
  @BindView(R.id.directions) TextView directions;
  @BindView(com.zc.android.R.id.thumbnails) ViewGroup thumbnailsContainer;

  private TripLocation location;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    setContentView(R.layout.activity_location_details);
    setTitle(R.string.activity_location_details_title);

    // getExtras returns null when the intent has no extras, so the activity must be started with a
    // Serializable TripLocation under EXTRA_LOCATION, as IntentBuilder does, or this line throws.
    location = (TripLocation) getIntent().getExtras().getSerializable(EXTRA_LOCATION);

    MapFragment mapFragment = (MapFragment) getFragmentManager().findFragmentById(R.id.map);
    // getMapAsync calls onMapReady later, after onCreate has finished, so location is already
    // assigned when the camera moves.
    mapFragment.getMapAsync(this);

    populateView();
  }

  @Override
  public void onMapReady(GoogleMap map) {
    mapHelper.moveCameraToLatLngWithZoom(map, location.getPosition(), PARKING_LEVEL_ZOOM);
    // With all gestures off, the map stays fixed on the marker at zoom 18 and acts as a static
    // preview.
    mapHelper.disableAllGestures(map);
    mapHelper.addParkingMarker(map, location.getPosition());
  }

  @OnClick(R.id.send_to_maps_button)
  void onSendToMap() {
    // The action is tracked before the hand-off to the maps app.
    tracker.track(Tracker.TrackableAction.SEND_TO_MAPS);

    externalAppHelper.sendToMaps(location.getPosition());
  }

  private void populateView() {
    // An empty street address hides the address row. Otherwise the street address is shown.
    if (TextUtils.isEmpty(location.getStreetAddress())) {
      address.setVisibility(View.GONE);
    } else {
      address.setText(location.getStreetAddress());
    }

    description.setText(location.getDescription());
    // The directions text is parsed as HTML, so markup in it becomes formatting instead of showing
    // as tags.
    directions.setText(Html.fromHtml(location.getDirections()));

    // Each thumbnail URL adds one ImageView in list order, and an empty list leaves the container
    // without photos.
    StreamSupport.stream(location.getThumbnailUrls())
        .forEach(this::loadImage);
  }

  private void loadImage(String url) {
    // attachToRoot is false so the container's layout params apply while the view is added
    // explicitly below. With true, inflate would return the container itself and the ImageView
    // cast would fail.
    ImageView imageView = (ImageView)getLayoutInflater()
        .inflate(R.layout.location_details_photo, thumbnailsContainer, false);

    imageHelper.loadImage(imageView, url);
    thumbnailsContainer.addView(imageView);
  }

  /**
   * Builds the intent that starts this activity. If location is never called, the extra is null
   * and onCreate fails on the null location.
   */
  public static class IntentBuilder {
    private Context context;
    private TripLocation location;

    public IntentBuilder(Context context) {
      this.context = context;
    }

    public IntentBuilder location(TripLocation location) {
      this.location = location;
      return this;
    }

    public Intent build() {
      Intent intent = new Intent(context, LocationDetailsActivity.class);
      // putExtra stores the location as a Serializable, matching the getSerializable read in
      // onCreate.
      intent.putExtra(EXTRA_LOCATION, location);

      return intent;
    }
  }
}
