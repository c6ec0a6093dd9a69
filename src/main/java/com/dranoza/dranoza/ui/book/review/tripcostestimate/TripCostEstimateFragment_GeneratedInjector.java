/*
 * Dagger component hook that fills an existing TripCostEstimateFragment's injected fields.
 */
package com.dranoza.dranoza.ui.book.review.tripcostestimate;

public interface TripCostEstimateFragment_GeneratedInjector {
  void injectTripCostEstimateFragment(TripCostEstimateFragment tripCostEstimateFragment);
}
