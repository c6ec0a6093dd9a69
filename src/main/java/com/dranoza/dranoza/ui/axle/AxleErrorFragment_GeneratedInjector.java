/*
 * Declares the single method a dependency component implements to fill an AxleErrorFragment's
 * injected fields.
 */
package com.dranoza.dranoza.ui.axle;

public interface AxleErrorFragment_GeneratedInjector {
  void injectAxleErrorFragment(AxleErrorFragment axleErrorFragment);
}
