/*
 * Declares the one method a component uses to fill a TakePhotosActivity's injected fields.
 */
package com.dranoza.dranoza.ui.drive.report.takephotos;

public interface TakePhotosActivity_GeneratedInjector {
  void injectTakePhotosActivity(TakePhotosActivity takePhotosActivity);
}
