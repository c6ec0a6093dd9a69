/*
 * Declares the hook through which Hilt injects a TakePhotosFragment's fields.
 */
package com.dranoza.dranoza.ui.drive.report.takephotos;

public interface TakePhotosFragment_GeneratedInjector {
  void injectTakePhotosFragment(TakePhotosFragment takePhotosFragment);
}
