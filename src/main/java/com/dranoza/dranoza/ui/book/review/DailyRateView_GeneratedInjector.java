/*
 * Declares the hook through which a component injects a DailyRateView's dependencies.
 */
package com.dranoza.dranoza.ui.book.review;

public interface DailyRateView_GeneratedInjector {
  void injectDailyRateView(DailyRateView dailyRateView);
}
