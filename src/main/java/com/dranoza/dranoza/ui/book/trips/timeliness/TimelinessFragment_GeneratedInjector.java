/*
 * Declares the hook that fills a TimelinessFragment's injected fields.
 */
package com.dranoza.dranoza.ui.book.trips.timeliness;

public interface TimelinessFragment_GeneratedInjector {
  void injectTimelinessFragment(TimelinessFragment arg0);
}
