/*
 * Lets a Hilt component inject dependencies into a SimpleFragment instance.
 */
package com.dranoza.dranoza.ui.shared;

public interface SimpleFragment_GeneratedInjector {
  void injectSimpleFragment(SimpleFragment simpleFragment);
}
