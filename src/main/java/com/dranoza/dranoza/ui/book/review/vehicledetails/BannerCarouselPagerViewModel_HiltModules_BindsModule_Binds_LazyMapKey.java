package com.dranoza.dranoza.ui.book.review.vehicledetails;

/**
 * The key string equals BannerCarouselPagerViewModel's fully qualified name. It must be updated if the
 * class is renamed or moved.
 */
public final class BannerCarouselPagerViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  public static String lazyClassKeyName = "com.dranoza.dranoza.ui.book.review.vehicledetails.BannerCarouselPagerViewModel";

  static BannerCarouselPagerViewModel keepFieldType;
}
