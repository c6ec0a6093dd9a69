/*
 * Declares the single method a dependency component implements to fill an
 * AxleInsuranceConnectedFragment's fields.
 */
package com.dranoza.dranoza.ui.axle;

public interface AxleInsuranceConnectedFragment_GeneratedInjector {
  void injectAxleInsuranceConnectedFragment(AxleInsuranceConnectedFragment axleInsuranceConnectedFragment);
}
