/*
 * Declares the entry point that fills a HomeActivity's injected dependencies.
 */
package com.dranoza.dranoza.ui.home;

public interface HomeActivity_GeneratedInjector {
  void injectHomeActivity(HomeActivity homeActivity);
}
