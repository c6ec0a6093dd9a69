/*
 * Declares the hook that injects dependencies into a DayPickerWidgetFragment.
 */
package com.dranoza.dranoza.widgets.daypicker;

public interface DayPickerWidgetFragment_GeneratedInjector {
  void injectDayPickerWidgetFragment(DayPickerWidgetFragment dayPickerWidgetFragment);
}
