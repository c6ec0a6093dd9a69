/*
 * Declares the hook that injects dependencies into a WaitForCarOptionFragment instance.
 */
package com.dranoza.dranoza.ui.drive.latereturn.latereviewoption;

public interface WaitForCarOptionFragment_GeneratedInjector {
  void injectWaitForCarOptionFragment(WaitForCarOptionFragment waitForCarOptionFragment);
}
