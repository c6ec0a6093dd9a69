package com.dranoza.dranoza.ui.book.review.promotion;

/**
 * Members-injection entry point: when called, the implementer fills this fragment's injected
 * fields.
 */
public interface PromotionFragment_GeneratedInjector {
  void injectPromotionFragment(PromotionFragment promotionFragment);
}
