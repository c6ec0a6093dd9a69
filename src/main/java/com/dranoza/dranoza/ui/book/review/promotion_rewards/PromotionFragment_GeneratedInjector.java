/*
 * The contract through which a component injects dependencies into a given PromotionFragment
 * instance.
 */
package com.dranoza.dranoza.ui.book.review.promotion_rewards;

public interface PromotionFragment_GeneratedInjector {
  void injectPromotionFragment(PromotionFragment promotionFragment);
}
