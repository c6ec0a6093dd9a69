/*
 * Lets a component fill the injectable fields of a TimelinessActivity.
 */
package com.dranoza.dranoza.ui.book.trips.timeliness;

public interface TimelinessActivity_GeneratedInjector {
  void injectTimelinessActivity(TimelinessActivity timelinessActivity);
}
