/*
 * Declares the hook a Hilt component uses to inject a BleOperationsFragment.
 */
package com.dranoza.dranoza.ui.dev.ble;

public interface BleOperationsFragment_GeneratedInjector {
  void injectBleOperationsFragment(BleOperationsFragment bleOperationsFragment);
}
