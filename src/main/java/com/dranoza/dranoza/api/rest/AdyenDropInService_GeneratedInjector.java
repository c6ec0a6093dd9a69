/*
 * Declares one callback that receives an AdyenDropInService for injection.
 */
package com.dranoza.dranoza.api.rest;

public interface AdyenDropInService_GeneratedInjector {
  void injectAdyenDropInService(AdyenDropInService adyenDropInService);
}
