/*
 * Contract for injecting fields into an existing LocationSearchFragment instance.
 */
package com.dranoza.dranoza.ui.shared.location;

public interface LocationSearchFragment_GeneratedInjector {
  void injectLocationSearchFragment(LocationSearchFragment locationSearchFragment);
}
