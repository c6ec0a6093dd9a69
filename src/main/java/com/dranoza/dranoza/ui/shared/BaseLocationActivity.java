/*
 * A base activity that keeps one headless LocationFragment attached and asks it for the device
 * location on every resume. Each position the fragment reports is turned into a reverse geocode
 * request and passed to post.
 */
package com.dranoza.dranoza.ui.shared;

import android.os.Bundle;

import com.dranoza.dranoza.events.geo.ReverseGeocodeRequest;
import com.dranoza.dranoza.model.GeoPosition;
import com.dranoza.dranoza.ui.home.LocationFragment;

public class BaseLocationActivity extends BaseActivity implements LocationFragment.LocationUpdate {
    public static final String LOCATION_FRAGMENT_TAG = "locationFragmentTag";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        addNonUILocationFragment();
    }

    @Override
    protected void onResume() {
        super.onResume();
        requestDeviceLocation();
    }

    @Override
    public void onPositionUpdated(GeoPosition geoPosition) {
        post(new ReverseGeocodeRequest(geoPosition));
    }

    private void addNonUILocationFragment() {
        // After the activity is recreated, the fragment manager restores the tagged fragment by
        // itself. Checking the tag first keeps a second copy from being added.
        if (getSupportFragmentManager().findFragmentByTag(LOCATION_FRAGMENT_TAG) == null) {
            getSupportFragmentManager().beginTransaction().add(new LocationFragment(), LOCATION_FRAGMENT_TAG).commit();
        }
    }

    private void requestDeviceLocation() {
        LocationFragment fragment = (LocationFragment) getSupportFragmentManager().findFragmentByTag(LOCATION_FRAGMENT_TAG);
        fragment.getLocation();
    }
}
