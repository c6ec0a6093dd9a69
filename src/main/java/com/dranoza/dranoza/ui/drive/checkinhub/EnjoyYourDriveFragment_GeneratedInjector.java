/*
 * Declares the one method that injects an EnjoyYourDriveFragment's fields.
 */
package com.dranoza.dranoza.ui.drive.checkinhub;

public interface EnjoyYourDriveFragment_GeneratedInjector {
  void injectEnjoyYourDriveFragment(EnjoyYourDriveFragment enjoyYourDriveFragment);
}
