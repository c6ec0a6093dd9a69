package com.dranoza.dranoza.ui.book.review.reviewandreserve;

/**
 * Holds the ViewModel class name as a {@link String} key for the lazy map.
 */
public final class LocationDetailsViewModel_HiltModules_BindsModule_Binds_LazyMapKey {

  /**
   * A field of the ViewModel type ties this key class to it; it is never assigned here.
   */
  static LocationDetailsViewModel keepFieldType;

  /**
   * Equals LocationDetailsViewModel's fully qualified name, so renaming or moving it changes the
   * key.
   */
  public static String lazyClassKeyName = "com.dranoza.dranoza.ui.book.review.reviewandreserve.LocationDetailsViewModel";
}
