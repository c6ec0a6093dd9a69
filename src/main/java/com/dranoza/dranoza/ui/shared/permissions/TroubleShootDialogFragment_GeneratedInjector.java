/*
 * Declares the hook a component calls to inject fields into a TroubleShootDialogFragment.
 */
package com.dranoza.dranoza.ui.shared.permissions;

public interface TroubleShootDialogFragment_GeneratedInjector {
  void injectTroubleShootDialogFragment(TroubleShootDialogFragment troubleShootDialogFragment);
}
