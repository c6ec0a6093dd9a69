/*
 * Shows an account-suspended alert with a "got it" affirmative button and a "learn more"
 * dismissive button. It passes true so the base class unmasks the dialog's decor view. The
 * learn-more press is forwarded to whichever host implements AccountSuspendedDialogHost.
 */
package com.dranoza.dranoza.ui.shared

import android.os.Bundle
import com.dranoza.dranoza.R

class AccountSuspendedDialog : BaseAlertDialogFragment(true) {

  /**
   * This only clears the flag that onCreateDialog reads, so it affects how the dialog is next
   * built, including after restore from saved state.
   */
  override fun handleAction() {
    hideNegativeButton()
  }

  override fun handleNegativeAction() {
    // The activity is used only when the dialog has no parent fragment. If neither host implements
    // the interface, the press does nothing.
    if (parentFragment == null && activity is AccountSuspendedDialogHost) {
      (activity as AccountSuspendedDialogHost).onLearnMoreButtonClicked()
    } else if (parentFragment is AccountSuspendedDialogHost) {
      (parentFragment as AccountSuspendedDialogHost).onLearnMoreButtonClicked()
    }
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    // These setters run before onCreateDialog builds the alert. setDismissive also turns the
    // negative button back on.
    setTitle(getString(R.string.account_suspended_dialog_title))
    setMessage(getString(R.string.account_suspended_dialog_message))
    setAffirmative(R.string.account_suspended_dialog_got_it_botton)
    setDismissive(R.string.account_suspended_dialog_learn_more_button)
  }

  companion object {
    fun newInstance(): AccountSuspendedDialog {
      return AccountSuspendedDialog()
    }
  }
}
