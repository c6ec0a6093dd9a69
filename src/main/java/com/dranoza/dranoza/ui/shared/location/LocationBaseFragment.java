/*
 * Base for fragments that need one device position and deliver it to subclasses through
 * onPositionUpdated. getLocation first tries LocationHelper's best last known position and
 * otherwise falls back to getCurrentLocation, which connects a GoogleApiClient. Once connected,
 * requestCurrentLocation asks for up to five low-power updates and arms a seven-second timeout.
 * The first sufficiently accurate update cancels both; if none arrives, onLocationTimeout is
 * called instead. locationPending marks an open lookup and is kept in saved state, while onStop
 * disconnects the client and drops all handler callbacks.
 */
package com.dranoza.dranoza.ui.shared.location;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.IntentSender;
import android.location.Location;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.FragmentActivity;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.location.LocationListener;
import com.google.android.gms.location.LocationRequest;
import com.dranoza.dranoza.R;
import com.dranoza.dranoza.helpers.LocationHelper;
import com.dranoza.dranoza.model.GeoPosition;
import com.dranoza.dranoza.ui.shared.BaseFragment;
import com.dranoza.dranoza.ui.shared.ErrorDialogFragment;

import javax.inject.Inject;
import javax.inject.Provider;

public abstract class LocationBaseFragment<T> extends BaseFragment<T> {

    /**
     * Accuracy bound, in meters, for live updates; subclasses can change it by overriding
     * maxAcceptedLocationAccuracyInMeters.
     */
    private final static int DEFAULT_LOCATION_MAX_ACCEPTED_ACCURACY_IN_METERS = 100;
    /**
     * Looser bound used by getLocation() for cached positions: a last known fix up to 2000 m off
     * is accepted before any live lookup starts.
     */
    public static final int MARKET_WIDE_LOCATION_ACCURACY_IN_METERS = 2000;

    public final static int LOCATION_MAX_UPDATES_NUMBER = 5;
    /**
     * Request code for a connection resolution; onActivityResult retries the lookup only for this
     * code combined with RESULT_OK.
     */
    public static final int CONNECTION_RESOLUTION_REQUEST = 9001;
    public static final long LOCATION_TIMEOUT_DELAY_MILLIS = 7000;
    public final static long LOCATION_UPDATE_INTERVAL = 1000;
    private static final String LOCATION_PENDING = "location pending";

    protected GoogleApiClient apiClient;

    @Inject public LocationHelper locationHelper;
    @Inject Provider<ErrorDialogFragment> errorDialogFragmentProvider;

    private boolean locationServicesPermitted;
    protected final GoogleApiClient.OnConnectionFailedListener connectionFailedListener = new OnConnectionFailedListener();
    private boolean locationPending;
    Handler handler = new Handler();

    /**
     * Runs LOCATION_TIMEOUT_DELAY_MILLIS after a request starts unless a usable fix removes it
     * first. The subclass callback is skipped when the fragment is detached, but pending is
     * cleared either way.
     */
    final Runnable locationTimeoutRunnable = () -> {
        cancelLocationUpdates();
        if (isAdded()) onLocationTimeout();
        locationPending = false;
    };

    protected final LocationListener locationListener = location -> {
        // Updates without accuracy or above the bound are ignored and leave the request running;
        // with the default 100 m, a 150 m fix is dropped and a 40 m fix ends the lookup.
        if (isAdded() && canUseLocation(location)) {
            handler.removeCallbacks(locationTimeoutRunnable);
            cancelLocationUpdates();
            notifyWithPosition(new GeoPosition(location.getLatitude(), location.getLongitude()));
        }
    };

    protected final GoogleApiClient.ConnectionCallbacks connectionCallbacks = new GoogleApiClient.ConnectionCallbacks() {
        @Override
        public void onConnected(Bundle bundle) {
            // Connecting is asynchronous, so the lookup marked pending in getCurrentLocation is
            // issued here once the client is up.
            requestCurrentLocation();
        }

        @Override
        public void onConnectionSuspended(int i) {
        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A lookup that was in progress when the state was saved is restarted in onActivityCreated.
        if (savedInstanceState != null) {
            locationPending = savedInstanceState.getBoolean(LOCATION_PENDING);
        }
    }

    @Override
    public void onStop() {
        super.onStop();

        disconnectApiClient();
        // Passing null removes every pending callback, including the timeout, so it cannot fire
        // after the client is gone; locationPending is left unchanged.
        handler.removeCallbacksAndMessages(null);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        checkIfLocationPermissionsPermitted();
        checkIfServiceAvailableAndShowErrorMessage();
        // Runs after the permission check so that getCurrentLocation sees the refreshed
        // locationServicesPermitted flag.
        if (savedInstanceState != null && locationPending) {
            getCurrentLocation();
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putBoolean(LOCATION_PENDING, locationPending);
    }

    public abstract void onLocationTimeout();

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == CONNECTION_RESOLUTION_REQUEST && resultCode == Activity.RESULT_OK) {
            getCurrentLocation();
        }
    }

    public abstract void onPositionUpdated(GeoPosition position);

    protected int maxAcceptedLocationAccuracyInMeters() {
        return DEFAULT_LOCATION_MAX_ACCEPTED_ACCURACY_IN_METERS;
    }

    public void getLocation() {
        getLocation(MARKET_WIDE_LOCATION_ACCURACY_IN_METERS);
    }

    public void getLocation(int maxAccuracy) {
        // A cached position ends the lookup at once; only when none qualifies does a live lookup
        // begin.
        locationHelper.bestLastKnownPosition(maxAccuracy)
                      .ifPresentOrElse(this::notifyWithPosition, this::getCurrentLocation);
    }

    public void getCurrentLocation() {
        // Without permission nothing happens and locationPending stays unchanged, so callers get
        // neither a position nor a timeout.
        if (locationServicesPermitted) {
            locationPending = true;
            if (isApiClientConnected()) {
                requestCurrentLocation();
            } else {
                // The client is created once and reused; later calls only reconnect it.
                if (apiClient == null) apiClient = locationHelper.createLocationClient(connectionCallbacks, connectionFailedListener);
                apiClient.connect();
            }
        }
    }

    public boolean isLocationPending() {
        return locationPending;
    }

    public void checkIfServiceAvailableAndShowErrorMessage() {
        if (!locationHelper.activeLocationServicesEnabled()) {
            optionallyShowEnableLocationServicesMessage();
        } else {
            int servicesAvailable = locationHelper.isGooglePlayServicesAvailable();
            if (servicesAvailable != ConnectionResult.SUCCESS) {
                showErrorDialog(servicesAvailable);
            }
        }
    }

    public void checkIfLocationPermissionsPermitted() {
        locationServicesPermitted = locationHelper.locationServicesPermitted();

        if (!locationServicesPermitted) {
            showMessage(getString(R.string.permit_location_services_message));
        }
    }

    protected void optionallyShowEnableLocationServicesMessage() {
        showMessage(getString(R.string.enable_location_services_message));
    }

    protected void requestCurrentLocation() {
        if (locationServicesPermitted) {
            startTimeoutTimer();
            locationHelper.requestUpdates(apiClient, createLocationRequest(), locationListener);
        }
    }

    protected LocationRequest createLocationRequest() {
        // Five updates one second apart at low-power priority; against the 7000 ms timeout, the
        // lookup ends on the first usable fix or on timeout.
        return new LocationRequest()
                .setPriority(LocationRequest.PRIORITY_LOW_POWER)
                .setInterval(LOCATION_UPDATE_INTERVAL)
                .setFastestInterval(LOCATION_UPDATE_INTERVAL)
                .setNumUpdates(LOCATION_MAX_UPDATES_NUMBER);
    }

    protected void showErrorDialog(int servicesAvailable) {
        FragmentActivity activity = getActivity();
        if (activity != null) {
            Dialog dialog = locationHelper.getErrorDialog(servicesAvailable, activity, 0);
            // When getErrorDialog returns null, no dialog is shown.
            if (dialog != null) {
                ErrorDialogFragment errorDialogFragment = errorDialogFragmentProvider.get();
                errorDialogFragment.setDialog(dialog);
                errorDialogFragment.show(activity.getSupportFragmentManager(), null);
            }
        }
    }

    private void cancelLocationUpdates() {
        if (isApiClientConnected()) {
            locationHelper.cancelLocationUpdates(apiClient, locationListener);
        }
    }

    private void startTimeoutTimer() {
        handler.postDelayed(locationTimeoutRunnable, LOCATION_TIMEOUT_DELAY_MILLIS);
    }

    private boolean canUseLocation(Location location) {
        return location != null && location.hasAccuracy() && location.getAccuracy() <= maxAcceptedLocationAccuracyInMeters();
    }

    private boolean isApiClientConnected() {
        return apiClient != null && apiClient.isConnected();
    }

    private void notifyWithPosition(GeoPosition position) {
        onPositionUpdated(position);
        // Cleared after the subclass callback, so isLocationPending still reads true inside
        // onPositionUpdated.
        locationPending = false;
    }

    private void disconnectApiClient() {
        if (isApiClientConnected()) apiClient.disconnect();
    }

    private class OnConnectionFailedListener implements GoogleApiClient.OnConnectionFailedListener {
        @Override
        public void onConnectionFailed(ConnectionResult result) {
            // Resolvable failures start the resolution flow, whose result returns through
            // onActivityResult with CONNECTION_RESOLUTION_REQUEST; other failures show the dialog
            // for their error code.
            if (result.hasResolution()) {
                resolve(result);
            } else {
                showErrorDialog(result.getErrorCode());
            }
        }

        private void resolve(ConnectionResult result) {
            FragmentActivity activity = getActivity();
            if (activity != null) {
                try {
                    result.startResolutionForResult(activity, CONNECTION_RESOLUTION_REQUEST);
                } catch (IntentSender.SendIntentException e) {
                    loggingHelper.logIfRelevant(e);
                }
            }
        }
    }
}
