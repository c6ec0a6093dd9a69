/*
 * Hosts a Google map in a child SupportMapFragment and places search-result markers on it once the
 * map has fully loaded. Results given to updateResults collect in pendingResults until onMapLoaded
 * sets mapLoaded; each update after that hands them to MapLocationsManager and clears the queue.
 * Only the first update may select the closest marker and move the camera to fit the markers, and
 * later updates leave the camera where it is. The hosting activity must implement
 * MappingFragmentListener, which receives camera callbacks and is asked to refresh on every
 * resume. The camera position is carried across recreation through the saved state.
 */
package com.dranoza.dranoza.ui.book.reviewandreserve;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.Marker;
import com.dranoza.dranoza.R;
import com.dranoza.dranoza.helpers.MapHelper;
import com.dranoza.dranoza.map.MapCameraTracker;
import com.dranoza.dranoza.map.MapLocationsManager;
import com.dranoza.dranoza.model.Mappable;
import com.dranoza.dranoza.model.SearchLocation;
import com.dranoza.dranoza.ui.shared.BaseFragment;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class LegacyMappingFragment<T> extends BaseFragment<T> implements GoogleMap.OnMapLoadedCallback {

    private static final String BUNDLE_INITIAL_SEARCH_LOCATION = "INITIAL_SEARCH_LOCATION";
    private static final String BUNDLE_CAMERA_POSITION = "CAMERA_POSITION";
    private static final String BUNDLE_SELECT_CLOSEST_MARKER = "SELECT_CLOSEST_MARKER";
    private static final String BUNDLE_LOGO_PADDING = "LOGO_PADDING";

    @Inject MapLocationsManager locationsManager;
    @Inject MapHelper mapHelper;

    /**
     * Results waiting for the map to load; emptied each time markers are added.
     */
    protected List<Mappable> pendingResults = new ArrayList<>();
    protected SearchLocation initialSearchLocation;
    protected boolean selectClosestMarker;
    /**
     * Set only by onMapLoaded, which is registered on the map in ConfigureMap, so map is non-null
     * whenever this is true.
     */
    protected boolean mapLoaded;
    private int logoOffset;
    /**
     * Becomes true after the first update on a loaded map; from then on the camera is not moved
     * and the closest marker is not selected again.
     */
    private boolean mapUpdatedAtLeastOnce;
    private GoogleMap map;
    private MappingFragmentListener listener;
    private OnMapReadyCallback mapReadyListener;

    @Override public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Fails early unless the activity implements MappingFragmentListener, so the cast below
        // holds.
        assertActivityImplements(MappingFragmentListener.class);
        listener = (MappingFragmentListener)activity;
    }

    @Override public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Arguments come from newInstance; a missing logo padding defaults to 0.
        initialSearchLocation = (SearchLocation)getArguments().getSerializable(BUNDLE_INITIAL_SEARCH_LOCATION);
        selectClosestMarker = getArguments().getBoolean(BUNDLE_SELECT_CLOSEST_MARKER);
        logoOffset = getArguments().getInt(BUNDLE_LOGO_PADDING, 0);

        CameraPosition cameraPosition = null;
        // A restored fragment reopens at the saved camera target and zoom. A fresh one must have
        // an initial search location, otherwise an IllegalStateException is thrown before
        // getPosition is reached.
        if (savedInstanceState != null) {
            cameraPosition = savedInstanceState.getParcelable(BUNDLE_CAMERA_POSITION);
        } else {
            ensureInitialSearchLocationIsSet();
        }
        SupportMapFragment mapFragment = SupportMapFragment.newInstance(
                cameraPosition == null ? mapHelper.createInitialMapOptions(getInitialSearchLocation().getPosition()) :
                        mapHelper.createMapOptions(cameraPosition.target, cameraPosition.zoom));
        // The map fragment goes into the R.id.map container of this fragment's layout, and
        // getAndConfigureMap looks it up by that id.
        getChildFragmentManager().beginTransaction().replace(R.id.map, mapFragment).commit();
    }

    @Override public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_results_map, container, false);
    }

    @Override public void onResume() {
        super.onResume();
        // Map callbacks are set up again on each resume, and the activity is asked to refresh so
        // that new results can arrive.
        getAndConfigureMap();
        listener.refresh(this);
    }

    /**
     * Builds the argument bundle that onCreate reads; logoOffset becomes the map's bottom padding.
     */
    public static LegacyMappingFragment newInstance(SearchLocation mapCenterLocation, boolean selectClosestMarker, int logoOffset) {
        LegacyMappingFragment fragment = new LegacyMappingFragment();
        Bundle args = new Bundle();
        args.putSerializable(BUNDLE_INITIAL_SEARCH_LOCATION, mapCenterLocation);
        args.putBoolean(BUNDLE_SELECT_CLOSEST_MARKER, selectClosestMarker);
        args.putInt(BUNDLE_LOGO_PADDING, logoOffset);
        fragment.setArguments(args);

        return fragment;
    }

    @Override public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putSerializable(BUNDLE_INITIAL_SEARCH_LOCATION, getInitialSearchLocation());
        // The camera position is saved only once the map has been obtained; without it a recreated
        // fragment falls back to the initial search location.
        if (map != null) {
            outState.putParcelable(BUNDLE_CAMERA_POSITION, map.getCameraPosition());
        }
    }

    @Override public void onMapLoaded() {
        mapLoaded = true;
        // Flushes results that arrived before the map finished loading.
        if (!pendingResults.isEmpty()) {
            updateMap();
        }
    }

    public SearchLocation getInitialSearchLocation() {
        return initialSearchLocation;
    }

    public void setOnMapReadyListener(OnMapReadyCallback listener) {
        this.mapReadyListener = listener;
    }

    protected void updateResults(List<Mappable> results) {
        // Results are appended, not replaced, so several calls made before the map loads are all
        // drawn on the first update.
        pendingResults.addAll(results);
        updateMap();
    }

    protected List<Marker> addMarkersToMap(GoogleMap map) {
        // Pending results are drawn and then dropped, so each result becomes a marker once.
        List<Marker> markers = locationsManager.addMarkers(map, pendingResults);
        pendingResults.clear();

        // Select closest marker if first load.
        if (!mapUpdatedAtLeastOnce && selectClosestMarker) {
            updateClosestLocationSelection();
        }
        return markers;
    }

    protected void updateMap() {
        // Before the map loads this does nothing, and the results stay pending for onMapLoaded.
        if (mapLoaded) {
            List<Marker> markers = addMarkersToMap(map);
            // Example: on the first update with three markers where the second lies outside the
            // visible bounds, the check returns false and the camera is moved to show them all; on
            // later updates the flag short-circuits the check and the camera stays put.
            boolean allMarkersAreVisible = mapUpdatedAtLeastOnce || allMarkersAreVisible(markers);
            if (!allMarkersAreVisible) {
                mapHelper.moveCameraToShowAllMarkers(markers, map);
            }
            mapUpdatedAtLeastOnce = true;
        }
    }

    protected boolean allMarkersAreVisible(List<Marker> markers) {
        // Returns false while the map is not loaded; on a loaded map an empty marker list counts
        // as all visible. The loop stops at the first marker outside the visible region.
        boolean allVisible = false;
        if (mapLoaded) {
            LatLngBounds bounds = map.getProjection().getVisibleRegion().latLngBounds;
            allVisible = true;
            for (Marker marker : markers) {
                allVisible = bounds.contains(marker.getPosition());
                if (!allVisible) {
                    break;
                }
            }
        }
        return allVisible;
    }

    protected SupportMapFragment findMapFragment() {
        return (SupportMapFragment) getChildFragmentManager().findFragmentById(R.id.map);
    }

    /**
     * Does nothing if the child map fragment is not present yet; otherwise the map is configured
     * asynchronously in ConfigureMap.
     */
    protected synchronized void getAndConfigureMap() {
        final SupportMapFragment mapFragment = (SupportMapFragment)getChildFragmentManager().findFragmentById(R.id.map);
        if (mapFragment != null) {
            mapFragment.getMapAsync(new ConfigureMap());
        }
    }

    private void updateClosestLocationSelection() {
        locationsManager.selectClosestMarker();
    }

    private void ensureInitialSearchLocationIsSet() {
        if (getInitialSearchLocation() == null) {
            throw new IllegalStateException("Initial search location not set");
        }
    }

    public interface MappingFragmentListener extends MapCameraTracker.SettledListener {
        void refresh(LegacyMappingFragment mappingFragment);
    }

    private class ConfigureMap implements OnMapReadyCallback {
        @Override public void onMapReady(GoogleMap googleMap) {
            map = googleMap;
            // Turning on the my-location layer requires that the location permission has already
            // been granted.
            map.setMyLocationEnabled(true);
            // Registering this fragment here is what later sets mapLoaded and flushes pending
            // results.
            map.setOnMapLoadedCallback(LegacyMappingFragment.this);
            map.setOnMarkerClickListener(locationsManager);
            // Camera changes reach the activity listener through a MapCameraTracker.
            map.setOnCameraChangeListener(new MapCameraTracker(listener));
            // Bottom padding of logoOffset moves the map's logo and controls up by that amount.
            map.setPadding(0, 0, 0, logoOffset);

            // An outside ready listener gets the map only after this fragment's own setup; it must
            // be set before the map becomes ready, or it is not called.
            if (mapReadyListener != null) {
                mapReadyListener.onMapReady(map);
            }
        }
    }
}
