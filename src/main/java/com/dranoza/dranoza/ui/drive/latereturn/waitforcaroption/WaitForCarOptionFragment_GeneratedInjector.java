/*
 * Declares the single injection entry point that supplies a WaitForCarOptionFragment's
 * dependencies.
 */
package com.dranoza.dranoza.ui.drive.latereturn.waitforcaroption;

public interface WaitForCarOptionFragment_GeneratedInjector {
  void injectWaitForCarOptionFragment(WaitForCarOptionFragment waitForCarOptionFragment);
}
