/*
 * Pairs the lazy class key name of PromotionViewModel's Binds entry, as a string, with a field of
 * that type that keeps the class referenced.
 */
package com.dranoza.dranoza.ui.book.review.promotion_rewards;

public final class PromotionViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  static PromotionViewModel keepFieldType;

  public static String lazyClassKeyName = "com.dranoza.dranoza.ui.book.review.promotion_rewards.PromotionViewModel";

}
