/*
 * Declares the hook through which the component fills DropOffMapFragment's injected fields.
 */
package com.dranoza.dranoza.ui.drive.dialogs;

public interface DropOffMapFragment_GeneratedInjector {
  void injectDropOffMapFragment(DropOffMapFragment dropOffMapFragment);
}
