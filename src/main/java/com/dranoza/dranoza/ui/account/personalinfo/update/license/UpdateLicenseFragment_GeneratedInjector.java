/*
 * Declares the hook through which Hilt injects dependencies into UpdateLicenseFragment.
 */
package com.dranoza.dranoza.ui.account.personalinfo.update.license;

public interface UpdateLicenseFragment_GeneratedInjector {
  void injectUpdateLicenseFragment(UpdateLicenseFragment updateLicenseFragment);
}
