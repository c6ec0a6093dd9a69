/*
 * Declares the one call a component implements to fill a MaintenanceFragment's injected fields.
 */
package com.dranoza.dranoza.ui.account;

public interface MaintenanceFragment_GeneratedInjector {
  void injectMaintenanceFragment(MaintenanceFragment maintenanceFragment);
}
