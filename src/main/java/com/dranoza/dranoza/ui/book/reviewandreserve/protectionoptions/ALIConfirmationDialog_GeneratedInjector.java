/*
 * Declares the one method through which an ALIConfirmationDialog receives its injected fields.
 */
package com.dranoza.dranoza.ui.book.reviewandreserve.protectionoptions;

public interface ALIConfirmationDialog_GeneratedInjector {
  void injectALIConfirmationDialog(ALIConfirmationDialog aLIConfirmationDialog);
}
