/*
 * The one method a component implements to inject TripCostEstimateActivity.
 */
package com.dranoza.dranoza.ui.book.review.tripcostestimate;

public interface TripCostEstimateActivity_GeneratedInjector {

  void injectTripCostEstimateActivity(TripCostEstimateActivity tripCostEstimateActivity);
}
