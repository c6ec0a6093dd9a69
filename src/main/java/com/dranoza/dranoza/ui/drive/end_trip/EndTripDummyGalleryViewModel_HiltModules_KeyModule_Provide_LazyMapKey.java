package com.dranoza.dranoza.ui.drive.end_trip;

public final class EndTripDummyGalleryViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  /**
   * Must stay equal to the fully qualified name of EndTripDummyGalleryViewModel.
   */
  public static String lazyClassKeyName = "com.dranoza.dranoza.ui.drive.end_trip.EndTripDummyGalleryViewModel";

  static EndTripDummyGalleryViewModel keepFieldType;
}
