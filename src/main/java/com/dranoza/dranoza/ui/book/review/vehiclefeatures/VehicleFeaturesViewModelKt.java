/*
 * Holds two private string constants, each equal to its own name.
 */
package com.dranoza.dranoza.ui.book.review.vehiclefeatures;

public final class VehicleFeaturesViewModelKt {
    private static final String VEHICLE_FEATURES = "VEHICLE_FEATURES";
    private static final String EVENT_ATTRIBUTE = "EVENT_ATTRIBUTE";
}
