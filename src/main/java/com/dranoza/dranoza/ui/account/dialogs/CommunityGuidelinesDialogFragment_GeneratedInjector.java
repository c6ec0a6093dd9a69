/*
 * Declares the method a Dagger component implements to inject a CommunityGuidelinesDialogFragment.
 */
package com.dranoza.dranoza.ui.account.dialogs;

public interface CommunityGuidelinesDialogFragment_GeneratedInjector {
  void injectCommunityGuidelinesDialogFragment(CommunityGuidelinesDialogFragment communityGuidelinesDialog);
}
