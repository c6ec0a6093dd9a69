/*
 * Turns a Trip plus optional reverse-geocoded pick-up and drop-off names into the view state for
 * the trip detail screen. Most choices split on whether the trip is floating. Floating trips can
 * show a drive button and a rate, and take their location text from the geocoded names or
 * fallbacks. Other trips show the memo and the cancel/edit buttons and use their stored addresses.
 * Strings come from ResourceHelper, times and money from FormatHelper, and the current time from
 * TimeHelper decides whether a hold has expired.
 */
package com.dranoza.dranoza.ui.book.trips.tripdetail;

import com.dranoza.dranoza.R;
import com.dranoza.dranoza.helpers.FormatHelper;
import com.dranoza.dranoza.helpers.ResourceHelper;
import com.dranoza.dranoza.helpers.SavedFloatingReservationHelper;
import com.dranoza.dranoza.helpers.TimeHelper;
import com.dranoza.dranoza.model.CostItem;
import com.dranoza.dranoza.model.ServiceType;
import com.dranoza.dranoza.model.Trip;

import java.util.List;

import java8.util.Optional;

import javax.inject.Inject;

class TripDetailConverter {

    private final FormatHelper formatHelper;
    private final TimeHelper timeHelper;
    private final ResourceHelper resourceHelper;
    private final SavedFloatingReservationHelper savedFloatingReservationHelper;

    @Inject
    public TripDetailConverter(
            FormatHelper formatHelper,
            TimeHelper timeHelper,
            ResourceHelper resourceHelper,
            SavedFloatingReservationHelper savedFloatingReservationHelper
    ) {
        this.formatHelper = formatHelper;
        this.timeHelper = timeHelper;
        this.resourceHelper = resourceHelper;
        this.savedFloatingReservationHelper = savedFloatingReservationHelper;
    }

    /**
     * Can be called again with the same trip whenever a geocoded name arrives; for a floating
     * trip, an absent name gives fallback text.
     */
    TripDetailViewState convert(
            Trip trip,
            Optional<String> pickUpLocation,
            Optional<String> dropOffLocation
    ) {
        String imageUrl = trip.vehicle().getImageUrl();

        String duration = formatHelper.getHumanReadableTripTime(
                trip.startTime(),
                trip.endTime(),
                trip.holdExpirationTime()
        );

        String vehicleMakeModel = formatHelper.formatVehicleMakeModel(trip.vehicle());

        // Argument order must match the TripDetailViewState constructor: several neighbouring
        // arguments are plain Strings or booleans, so a swap would still compile.
        return new TripDetailViewState(
                imageUrl,
                duration,
                trip.vehicle().getName(),
                vehicleMakeModel,
                getCostBreakdown(trip),
                getViewCost(trip),
                showDriveButton(trip),
                getPickUpLocation(trip, pickUpLocation),
                getDropOffLocation(trip, dropOffLocation),
                showMemo(trip),
                trip.memo(),
                showCancelEditButtons(trip)
        );
    }

    private boolean showDriveButton(Trip trip) {
        // Example: a floating trip that is neither completed nor missed, and whose hold has not
        // expired at the current time, shows the button. A non-floating trip never does.
        return trip.isFloating() && isStillActive(trip);
    }

    private boolean isStillActive(Trip trip) {
        return !trip.isCompletedOrMissed() && !trip.hasHoldExpired(timeHelper.getCurrentDateTime());
    }

    private boolean showCancelEditButtons(Trip trip) {
        // Floating trips never show cancel/edit; other trips show them until they are completed or
        // missed.
        if (trip.isFloating()) {
            return false;
        }
        return !trip.isCompletedOrMissed();
    }

    private boolean showMemo(Trip trip) {
        // An empty memo hides the memo group even for non-floating trips.
        return !trip.isFloating() && !trip.memo().isEmpty();
    }

    private TripDetailViewCost getViewCost(Trip trip) {
        // Floating trips that are not completed show the vehicle's floating rate under the rate
        // label. Only isCompleted is checked here, so a missed floating trip also takes this
        // branch.
        if (trip.isFloating() && !trip.isCompleted()) {
            return new TripDetailViewCost(
                    string(R.string.rate),
                    formatHelper.getFormattedRate(trip.vehicle(), ServiceType.FLOATING)
            );
        }
        return new TripDetailViewCost(
            string(trip.isCompletedOrMissed() ? R.string.completed_trip_cost_label : R.string.cost),
            formatHelper.getFormattedCost(trip.cost())
        );
    }

    private Optional<List<CostItem>> getCostBreakdown(Trip trip) {
        List<CostItem> costBreakdown = trip.costBreakdown();
        // An empty breakdown is mapped to empty, so a present value always holds at least one
        // item.
        if (costBreakdown.isEmpty()) {
            return Optional.empty();
        }
        return Optional.of(costBreakdown);
    }

    private String getPickUpLocation(Trip trip, Optional<String> pickUpLocation) {
        if (trip.isFloating()) {
            // The fallback runs only when no geocoded name is present. It uses the saved
            // reservation's location name if the saved id matches this trip, and otherwise the
            // generic on-street text.
            return pickUpLocation.orElseGet(() -> {
                if (savedFloatingReservationHelper.isSameAsReservationId(trip.reservationId())) {
                    return savedFloatingReservationHelper.getReservationLocationName();
                } else {
                    return string(R.string.on_street);
                }
            });
        } else {
            return trip.startLocation().getStreetAddressOrDescription();
        }
    }

    private String getDropOffLocation(Trip trip, Optional<String> dropOffLocation) {
        if (trip.isFloating()) {
            // Example: a geocoded street S becomes the on-street string followed by ": S". With no
            // street, the on-street-in-zone text is used.
            return dropOffLocation
                    .map(street -> String.format(string(R.string.on_street) + ": %s", street))
                    .orElseGet(() -> string(R.string.on_street_in_zone));
        } else {
            return trip.endLocation().getStreetAddressOrDescription();
        }
    }

    private String string(int resId) {
        return resourceHelper.getString(resId);
    }
}
