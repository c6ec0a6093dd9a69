/*
 * Interface through which the dependency graph fills the injected fields of an UpdateNameFragment.
 */
package com.dranoza.dranoza.ui.account.personalinfo.update.name;

public interface UpdateNameFragment_GeneratedInjector {
  void injectUpdateNameFragment(UpdateNameFragment updateNameFragment);
}
