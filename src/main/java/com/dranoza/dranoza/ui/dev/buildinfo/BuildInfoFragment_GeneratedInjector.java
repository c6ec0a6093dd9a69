/*
 * Declares the hook a Hilt component uses to inject a BuildInfoFragment.
 */
package com.dranoza.dranoza.ui.dev.buildinfo;

public interface BuildInfoFragment_GeneratedInjector {
  void injectBuildInfoFragment(BuildInfoFragment buildInfoFragment);
}
