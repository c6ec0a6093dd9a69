/*
 * Hilt's component implements this to inject a DamageProtectionConfirmationDialog's fields.
 */
package com.dranoza.dranoza.ui.account.waivers;

public interface DamageProtectionConfirmationDialog_GeneratedInjector {
  void injectDamageProtectionConfirmationDialog(DamageProtectionConfirmationDialog damageProtectionConfirmationDialog);
}
