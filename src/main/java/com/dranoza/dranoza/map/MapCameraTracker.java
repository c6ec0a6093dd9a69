/*
 * Turns the map's stream of camera-change events into occasional "settled" reports for a listener.
 * Each onCameraChange stores the newest position, removes any callback still pending on the
 * handler and posts a fresh one 500 ms later, so during a continuous drag only the last change
 * ever runs notifyListener. That callback reports only if the camera target lies more than 100 m
 * from the last reported target. The constructor registers itself with the listener through
 * setMapTracker before any event can arrive.
 */
package com.dranoza.dranoza.map;

import android.location.Location;
import android.os.Handler;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.dranoza.dranoza.shared.helpers.NumbersComparisonHelper;

public class MapCameraTracker implements GoogleMap.OnCameraChangeListener {
    public final static float DELTA_IN_METERS = 100;
    public final static int DELAY_INTERVAL = 500;

    /**
     * The no-argument Handler binds to the Looper of the thread that builds this tracker, so
     * construct it on the main thread where camera callbacks arrive.
     */
    private final Handler handler = new Handler();
    /**
     * Starting at (0, 0) means the first settle anywhere farther than 100 m from that point is
     * reported.
     */
    private LatLng lastSettledPosition = new LatLng(0, 0);
    private CameraPosition lastMovedPosition;

    private final Runnable runnable = this::notifyListener;
    private final SettledListener listener;
    /**
     * Updated on every delayed callback, not only on reported ones, so hasZoomed compares against
     * the zoom at the previous settle check.
     */
    private float lastZoomLevel;

    public interface SettledListener {
        void onMapSettled(CameraPosition cameraPosition, boolean hasZoomed);

        void setMapTracker(MapCameraTracker tracker);
    }

    public MapCameraTracker(SettledListener listener) {
        this.listener = listener;
        listener.setMapTracker(this);
    }

    public float distanceInMeters(LatLng point1, LatLng point2) {
        // Same float precision as LocationHelper.getDistanceInMeters, which needs injected
        // dependencies this plain listener does not have.
        float[] result = new float[1];
        Location.distanceBetween((float) point1.latitude, (float) point1.longitude,
                (float) point2.latitude, (float) point2.longitude, result);
        return result[0];
    }

    @Override
    public void onCameraChange(CameraPosition cameraPosition) {
        lastMovedPosition = cameraPosition;

        cancelPendingMapUpdates();
        handler.postDelayed(runnable, DELAY_INTERVAL);
    }

    public void cancelPendingMapUpdates() {
        if (handler != null) {
            handler.removeCallbacks(runnable);
        }
    }

    private void notifyListener() {
        // Example: a 60 m pan is below the 100 m limit, so nothing is reported and
        // lastSettledPosition stays put; a later 50 m pan in the same direction makes 110 m in
        // total and is reported.
        if (distanceInMeters(lastMovedPosition.target, lastSettledPosition) > DELTA_IN_METERS) {
            listener.onMapSettled(lastMovedPosition, hasZoomed());
            // Set after the listener call, so inside onMapSettled the previous settled target is
            // still stored here.
            lastSettledPosition = lastMovedPosition.target;
        }
        // A zoom without a 100 m move still overwrites lastZoomLevel, so the next reported settle
        // can have hasZoomed false even though the zoom changed since the last report.
        lastZoomLevel = lastMovedPosition.zoom;
    }

    private boolean hasZoomed() {
        return NumbersComparisonHelper.hasZoomLevelChanged(lastMovedPosition.zoom, lastZoomLevel);
    }
}
