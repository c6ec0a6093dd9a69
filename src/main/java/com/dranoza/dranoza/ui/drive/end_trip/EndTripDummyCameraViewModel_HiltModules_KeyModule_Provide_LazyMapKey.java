package com.dranoza.dranoza.ui.drive.end_trip;

public final class EndTripDummyCameraViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  /**
   * Must stay equal to the fully qualified name of EndTripDummyCameraViewModel.
   */
  public static String lazyClassKeyName = "com.dranoza.dranoza.ui.drive.end_trip.EndTripDummyCameraViewModel";

  static EndTripDummyCameraViewModel keepFieldType;
}
