/*
 * Interface through which the dependency graph fills the injected fields of an
 * UpdatePasswordFragment.
 */
package com.dranoza.dranoza.ui.account.personalinfo.update.password;

public interface UpdatePasswordFragment_GeneratedInjector {
  void injectUpdatePasswordFragment(UpdatePasswordFragment updatePasswordFragment);
}
