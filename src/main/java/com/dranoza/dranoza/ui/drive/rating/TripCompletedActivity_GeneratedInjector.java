/*
 * The component implements this contract to fill a TripCompletedActivity's fields.
 */
package com.dranoza.dranoza.ui.drive.rating;

public interface TripCompletedActivity_GeneratedInjector {
    void injectTripCompletedActivity(TripCompletedActivity activity);
}
