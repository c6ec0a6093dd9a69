/*
 * Entry point the component implements to fill the injected fields of a CameraTrampolineActivity.
 */
package com.dranoza.dranoza.helpers;

public interface CameraTrampolineActivity_GeneratedInjector {
  void injectCameraTrampolineActivity(CameraTrampolineActivity cameraTrampolineActivity);
}
