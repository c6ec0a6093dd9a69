package com.dranoza.dranoza.ui.drive;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.squareup.otto.Subscribe;
import com.dranoza.dranoza.R;
import com.dranoza.dranoza.events.trip.TripDetailEvent.TripDetailFailure;
import com.dranoza.dranoza.events.trip.TripDetailRequest;
import com.dranoza.dranoza.events.trip.TripDetailEvent.TripDetailSuccess;
import com.dranoza.dranoza.helpers.AppNavigationHelper;
import com.dranoza.dranoza.helpers.FormatHelper;
import com.dranoza.dranoza.helpers.ImageHelper;
import com.dranoza.dranoza.helpers.MapHelper;
import com.dranoza.dranoza.helpers.TimeHelper;
import com.dranoza.dranoza.map.MapLocationsManager;
import com.dranoza.dranoza.model.GeoPosition;
import com.dranoza.dranoza.model.Trip;
import com.dranoza.dranoza.model.Vehicle;
import com.dranoza.dranoza.ui.shared.BaseActivity;

import java8.util.Optional;

import javax.inject.Inject;

import org.joda.time.DateTime;
import org.joda.time.Duration;

/**
 * Shows a finished trip's vehicle, cost, times and pickup and drop-off markers. The trip is
 * fetched by reservation id over the event bus and kept across recreation.
 */
public class TripSummaryActivity extends BaseActivity implements OnMapReadyCallback {
  public static final String RESERVATION_ID_EXTRA = "RESERVATION_ID_EXTRA";
  public static final String VEHICLE_EXTRA = "VEHICLE_EXTRA";
  public static final String TRIP_EXTRA = "TRIP_EXTRA";

  @Inject
  MapLocationsManager locationsManager;
  @Inject
  TimeHelper timeHelper;
  @Inject
  MapHelper mapHelper;
  @Inject
  ImageHelper imageHelper;
  @Inject
  FormatHelper formatHelper;
  @Inject
  AppNavigationHelper appNavigationHelper;

  // TODO: Remove package private modifiers.
  GoogleMap map;
  String reservationId;
  Vehicle vehicle;

  Trip trip;

  @BindView(R.id.swipe_refresh)
  SwipeRefreshLayout swipeRefreshLayout;
  @BindView(R.id.vehicle_info)
  TextView vehicleInfoText;
  @BindView(com.zc.android.R.id.vehicle_image)
  ImageView vehicleImage;
  @BindView(R.id.summary_actual_cost)
  TextView summaryCost;
  @BindView(R.id.driving_times)
  TextView drivingTimes;
  @BindView(R.id.driving_time_total)
  TextView totalDrivingTime;
  @BindView(R.id.on_demand_end_summary)
  View summaryView;

  private boolean fetchFailed;

  @Override
  protected boolean usesActionbarLoadingIndicator() {
    return true;
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_trip_summary);
    setTitle(getString(R.string.trip_summary));
    swipeRefreshLayout.setColorSchemeResources(R.color.colorPrimaryVariant1);
    // Pull-to-refresh requests the trip details again.
    swipeRefreshLayout.setOnRefreshListener(this::postTripDetailsRequest);

    SupportMapFragment mapFragment = (SupportMapFragment)
        getSupportFragmentManager().findFragmentById(R.id.map);
    // Both this callback and updateView call addMarkers, so markers are added whichever of the map
    // and the trip arrives last.
    mapFragment.getMapAsync(this);

    reservationId = getIntent().getStringExtra(RESERVATION_ID_EXTRA);
    // The intent must carry a vehicle: updateView reads it in onResume before any trip has loaded.
    vehicle = (Vehicle) getIntent().getSerializableExtra(VEHICLE_EXTRA);

    // A restored trip makes onResume skip the fetch.
    if (savedInstanceState != null) {
      trip = (Trip) savedInstanceState.getSerializable(TRIP_EXTRA);
    }
  }

  @Override
  protected void onResume() {
    super.onResume();
    updateView();

    // A failed fetch leaves trip null, so each resume tries again.
    if (trip == null) {
      postTripDetailsRequest();
    }
  }

  public static Intent createTripSummaryIntent(Context context, String reservationId,
      Vehicle vehicle) {
    Intent intent = new Intent(context, TripSummaryActivity.class);
    intent.putExtra(TripSummaryActivity.RESERVATION_ID_EXTRA, reservationId);
    intent.putExtra(TripSummaryActivity.VEHICLE_EXTRA, vehicle);
    return intent;
  }

  @Override
  public void onMapReady(GoogleMap googleMap) {
    map = googleMap;
    mapHelper.disableMapToolbar(map);
    mapHelper.disableAllGestures(map);
    addMarkers();
  }

  @Override
  public void onBackPressed() {
    appNavigationHelper.goToReserveScreen(this);
    finish();
  }

  @Subscribe
  public void onTripDetailFailure(TripDetailFailure event) {
    showActionBarLoadingIndicator(false);
    // Switches the placeholders from the loading text to the unavailable text.
    fetchFailed = true;
    showMessage(getString(R.string.trip_summary_unavailable), Toast.LENGTH_LONG);
    updateView();
  }

  @Subscribe
  public void onTripDetailSuccess(TripDetailSuccess event) {
    trip = event.getTrip();
    fetchFailed = false;
    showActionBarLoadingIndicator(false);
    populateEndResponseData();
  }

  @Override
  protected void onSaveInstanceState(Bundle outState) {
    super.onSaveInstanceState(outState);
    outState.putSerializable(TripSummaryActivity.TRIP_EXTRA, trip);
  }

  @Override
  protected void onUpPressed() {
    onBackPressed();
  }

  // TODO: Remove package private modifiers.
  void postTripDetailsRequest() {
    // The swipe spinner is hidden at once. Progress shows in the action bar instead.
    swipeRefreshLayout.setRefreshing(false);
    showActionBarLoadingIndicator(true);
    post(new TripDetailRequest(reservationId));
  }

  private void populateEndResponseData() {
    // The trip's vehicle replaces the one passed in the intent.
    vehicle = trip.vehicle();
    updateView();
  }

  private void updateView() {
    addMarkers();

    imageHelper.loadImage(vehicleImage, vehicle.getImageUrl(), R.drawable.vehicle_placeholder);
    vehicleInfoText.setText(formatHelper.formatFullVehicleInfo(vehicle));

    totalDrivingTime.setText(getDurationInDaysHoursAndMinutes());
    drivingTimes.setText(getDrivingTimesAsString());
    summaryCost.setText(getFormattedCost());
  }

  private void addMarkers() {
    // Needs a trip because the start and end locations come from its ride.
    if (trip != null) {
      locationsManager.addPickupAndDropOffMarkers(map, getStartLocation(), getEndLocation());
    }
  }

  private Optional<GeoPosition> getStartLocation() {
    // Locations may be missing; a null becomes an empty Optional.
    return Optional.ofNullable(trip.ride().getStartLocation());
  }

  private Optional<GeoPosition> getEndLocation() {
    return Optional.ofNullable(trip.ride().getEndLocation());
  }

  private String getFormattedCost() {
    // A failure wins over any trip still held from an earlier load.
    if (fetchFailed) {
      return getString(R.string.unavailable);
    } else if (trip != null) {
      return formatHelper.getFormattedCost(trip.cost());
    }
    return getString(R.string.value_loading_message);
  }

  /**
   * Carries the raw start and end in its message so the logged error shows both.
   */
  public static class NegativeBillingDurationException extends Exception {
    private NegativeBillingDurationException(DateTime start, DateTime end) {
      super("start, end: " + start + ", " + end);
    }
  }

  // Rounds both times down to the minute; a zero-length duration is shown as one minute.
  public String getFriendlyDuration(DateTime start, DateTime end)
      throws NegativeBillingDurationException {
    // Flooring drops seconds and millis. For 10:04:50 to 10:05:10, the floors are 10:04 and 10:05,
    // giving 1 minute.
    DateTime flooredStart = start.minuteOfHour().roundFloorCopy();
    DateTime flooredEnd = end.minuteOfHour().roundFloorCopy();

    Duration billingDuration = new Duration(flooredStart, flooredEnd);

    // Negative only when end is before start after flooring. The caller logs this and shows the
    // unavailable text.
    if (billingDuration.getStandardMinutes() < 0) {
      throw new NegativeBillingDurationException(start, end);
    }

    // For 10:04:10 to 10:04:50, both floor to 10:04, and 0 becomes 1 minute.
    if (billingDuration.getStandardMinutes() == 0) {
      billingDuration = Duration.standardMinutes(1);
    }

    return timeHelper.formatFriendlyDuration(billingDuration);
  }

  private boolean rideHasTimes() {
    if (trip == null) {
      return false;
    }
    return trip.ride().hasTimes();
  }

  private boolean waitingForResponse() {
    // Loading only while there is no trip and no failure.
    return trip == null && !fetchFailed;
  }

  private String getDrivingTimesAsString() {
    if (waitingForResponse()) {
      return getString(R.string.value_loading_message);
    }
    if (rideHasTimes()) {
      return timeHelper.friendlyFormatStartEndTime(
          trip.ride().getStartTime(), trip.ride().getEndTime());
    }

    return getString(R.string.unavailable);
  }

  private String getDurationInDaysHoursAndMinutes() {
    if (waitingForResponse()) {
      return getString(R.string.value_loading_message);
    }
    if (rideHasTimes()) {
      try {
        return getFriendlyDuration(trip.ride().getStartTime(), trip.ride().getEndTime());
      } catch (NegativeBillingDurationException e) {
        // After logging, falls through to the unavailable text.
        loggingHelper.logException(e);
      }
    }
    return getString(R.string.unavailable);
  }
}
