/*
 * Declares the hook through which Hilt injects dependencies into UpdateEmailFragment.
 */
package com.dranoza.dranoza.ui.account.personalinfo.update.email;

public interface UpdateEmailFragment_GeneratedInjector {
  void injectUpdateEmailFragment(UpdateEmailFragment updateEmailFragment);
}
