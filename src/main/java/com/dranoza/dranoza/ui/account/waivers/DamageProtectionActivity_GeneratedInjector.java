package com.dranoza.dranoza.ui.account.waivers;

/**
 * Hilt's component implements this to set the activity's injected fields.
 */
public interface DamageProtectionActivity_GeneratedInjector {
  void injectDamageProtectionActivity(DamageProtectionActivity damageProtectionActivity);
}
