/*
 * Declares the single hook through which an ErrorFragment instance receives its injected
 * dependencies.
 */
package com.dranoza.dranoza.ui.drive.latereturn.error;

public interface ErrorFragment_GeneratedInjector {
  void injectErrorFragment(ErrorFragment errorFragment);
}
