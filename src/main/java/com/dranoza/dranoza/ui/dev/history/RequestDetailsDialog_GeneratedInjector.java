/*
 * Lets a component set the fields of a RequestDetailsDialog instance.
 */
package com.dranoza.dranoza.ui.dev.history;

public interface RequestDetailsDialog_GeneratedInjector {
  void injectRequestDetailsDialog(RequestDetailsDialog requestDetailsDialog);
}
