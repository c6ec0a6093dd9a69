/*
 * Holds the same fully qualified class name, used as the lazy map key for the KeyModule's key-set
 * entry.
 */
package com.dranoza.dranoza.ui.book.review.tripcostestimate;

public final class TripCostEstimateViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  static TripCostEstimateViewModel keepFieldType;

  public static String lazyClassKeyName = "com.dranoza.dranoza.ui.book.review.tripcostestimate.TripCostEstimateViewModel";
}
