/*
 * A headless location fragment that forwards each position update to its host activity and ignores
 * location timeouts.
 */
package com.dranoza.dranoza.ui.home;

import com.dranoza.dranoza.model.GeoPosition;
import com.dranoza.dranoza.ui.shared.location.LocationBaseFragment;

public class LocationFragment extends LocationBaseFragment<LocationFragment.LocationUpdate> {

    @Override
    public void onPositionUpdated(GeoPosition geoPosition) {
        getHostActivity().onPositionUpdated(geoPosition);
    }

    @Override
    public void onLocationTimeout() {
        // Do nothing
    }

    /**
     * The host activity is typed by this interface through the base class parameter, so hosts such
     * as BaseLocationActivity must implement it.
     */
    public interface LocationUpdate {
        void onPositionUpdated(GeoPosition geoPosition);
    }
}
