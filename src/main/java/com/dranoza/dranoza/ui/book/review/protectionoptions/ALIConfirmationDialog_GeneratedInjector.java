/*
 * The contract through which a component injects dependencies into a given ALIConfirmationDialog.
 */
package com.dranoza.dranoza.ui.book.review.protectionoptions;

public interface ALIConfirmationDialog_GeneratedInjector {
  void injectALIConfirmationDialog(ALIConfirmationDialog aLIConfirmationDialog);
}
