/*
 * Contract for injecting fields into an existing LocationFragment instance.
 */
package com.dranoza.dranoza.ui.shared.location;

public interface LocationFragment_GeneratedInjector {
  void injectLocationFragment(LocationFragment locationFragment);
}
