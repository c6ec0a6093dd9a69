/*
 * Declares the hook through which Hilt injects members into a LocalTimePickerDialog.
 */
package com.dranoza.dranoza.ui.book;

public interface LocalTimePickerDialog_GeneratedInjector {
  void injectLocalTimePickerDialog(LocalTimePickerDialog localTimePickerDialog);
}
