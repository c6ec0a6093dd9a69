/*
 * Declares the one method through which an injector fills a CostBreakdownView's injected fields.
 */
package com.dranoza.dranoza.ui.book.trips;

public interface CostBreakdownView_GeneratedInjector {
  void injectCostBreakdownView(CostBreakdownView costBreakdownView);
}
