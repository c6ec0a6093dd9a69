/*
 * Declares the hook through which a component fills a FeatureFlagsFragment's fields.
 */
package com.dranoza.dranoza.ui.dev.featureflags;

public interface FeatureFlagsFragment_GeneratedInjector {
  void injectFeatureFlagsFragment(FeatureFlagsFragment featureFlagsFragment);
}
