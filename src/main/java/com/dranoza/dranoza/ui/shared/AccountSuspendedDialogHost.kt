/*
 * Implemented by an activity or parent fragment to receive the learn-more press.
 */
package com.dranoza.dranoza.ui.shared

interface AccountSuspendedDialogHost {
  fun onLearnMoreButtonClicked()
}
