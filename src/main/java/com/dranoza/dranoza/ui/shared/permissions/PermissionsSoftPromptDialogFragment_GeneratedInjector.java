/*
 * Declares the hook a component calls to inject fields into a PermissionsSoftPromptDialogFragment.
 */
package com.dranoza.dranoza.ui.shared.permissions;

public interface PermissionsSoftPromptDialogFragment_GeneratedInjector {
  void injectPermissionsSoftPromptDialogFragment(PermissionsSoftPromptDialogFragment permissionsSoftPromptDialogFragment);
}
