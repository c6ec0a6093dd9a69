/*
 * Declares the single hook that hands a DirtyCarHubFragment over for member injection.
 */
package com.dranoza.dranoza.ui.drive.report.hubdirtycar;

public interface DirtyCarHubFragment_GeneratedInjector {
  void injectDirtyCarHubFragment(DirtyCarHubFragment dirtyCarHubFragment);
}
