package com.dranoza.dranoza.ui.book.review.reviewandpay;

/**
 * Holds the ViewModel class name as a {@link String} key for the lazy map.
 */
public final class ReviewAndPayViewModel_HiltModules_KeyModule_Provide_LazyMapKey {

  /**
   * A field of the ViewModel type ties this key class to it; it is never assigned here.
   */
  static ReviewAndPayViewModel keepFieldType;

  /**
   * Equals ReviewAndPayViewModel's fully qualified name, so renaming or moving that class changes
   * the key.
   */
  public static String lazyClassKeyName = "com.dranoza.dranoza.ui.book.review.reviewandpay.ReviewAndPayViewModel";
}
