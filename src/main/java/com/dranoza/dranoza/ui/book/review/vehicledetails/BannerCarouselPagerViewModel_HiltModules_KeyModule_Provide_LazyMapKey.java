/*
 * Exposes BannerCarouselPagerViewModel's fully qualified class name as a static string key, beside
 * a static field of that type.
 */
package com.dranoza.dranoza.ui.book.review.vehicledetails;

public final class BannerCarouselPagerViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static String lazyClassKeyName = "com.dranoza.dranoza.ui.book.review.vehicledetails.BannerCarouselPagerViewModel";

  static BannerCarouselPagerViewModel keepFieldType;
}
