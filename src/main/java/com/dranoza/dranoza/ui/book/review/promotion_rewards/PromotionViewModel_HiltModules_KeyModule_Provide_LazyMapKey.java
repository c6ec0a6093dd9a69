/*
 * Pairs the lazy class key name of the KeyModule provide entry, as a string, with a field of
 * PromotionViewModel type that keeps the class referenced.
 */
package com.dranoza.dranoza.ui.book.review.promotion_rewards;

public final class PromotionViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  static PromotionViewModel keepFieldType;

  public static String lazyClassKeyName = "com.dranoza.dranoza.ui.book.review.promotion_rewards.PromotionViewModel";

}
