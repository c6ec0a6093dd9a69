/*
 * Declares the hook through which Hilt injects members into a LocalDatePickerDialog.
 */
package com.dranoza.dranoza.ui.book;

public interface LocalDatePickerDialog_GeneratedInjector {
  void injectLocalDatePickerDialog(LocalDatePickerDialog localDatePickerDialog);
}
