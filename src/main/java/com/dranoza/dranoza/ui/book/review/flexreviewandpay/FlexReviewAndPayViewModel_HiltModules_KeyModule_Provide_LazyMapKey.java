/*
 * Holds the class-name string behind KeyModule's lazy map key, plus a static field typed as
 * FlexReviewAndPayViewModel.
 */
package com.dranoza.dranoza.ui.book.review.flexreviewandpay;

public final class FlexReviewAndPayViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  static FlexReviewAndPayViewModel keepFieldType;

  public static String lazyClassKeyName = "com.dranoza.dranoza.ui.book.review.flexreviewandpay.FlexReviewAndPayViewModel";
}
