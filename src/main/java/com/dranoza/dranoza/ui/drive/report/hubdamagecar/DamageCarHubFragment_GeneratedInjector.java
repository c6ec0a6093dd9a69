/*
 * Declares the single hook that hands a DamageCarHubFragment over for member injection.
 */
package com.dranoza.dranoza.ui.drive.report.hubdamagecar;

public interface DamageCarHubFragment_GeneratedInjector {
  void injectDamageCarHubFragment(DamageCarHubFragment damageCarHubFragment);
}
